/*
 * Holds a tree of plain, mutable value objects. At the top is a response with an integer code, a
 * text message and a DataBean; DataBean's only field is a list of TypeListBean entries, and each
 * entry carries lists of RecommendListBean and FilterTypeListBean items. WeekListBean,
 * BannerListBean, AppPageSettingBeanX and ConfigBean follow the same pattern, but no field here is
 * declared with their types. Every class has a public no-argument constructor, getters and
 * setters, and equals, hashCode and toString built over all of its fields, so comparison, hashing
 * and printing recurse through nested beans and lists. No method checks its input, so any
 * reference field may be null and any number zero.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder: a numeric code, a message and the DataBean payload. Two instances are equal
 * only when all three match, with the payload compared deeply through DataBean.equals and, in
 * turn, List.equals on its entries.
 */
public class NewClassBean {

    /**
     * Stays null until setData is called. The null-safe checks in equals, hashCode and toString
     * treat a missing payload as a normal value, so null never raises an exception here.
     */
    private DataBean data;
    private String msg;
    /**
     * Being a primitive int, this defaults to 0, so a freshly built bean cannot be told apart from
     * one whose code was set to 0 on purpose.
     */
    private int code;

    /**
     * Leaves data and msg null and code at 0; all state is filled in afterwards through the
     * setters, in any order.
     */
    public NewClassBean() {}

    /**
     * Part of the symmetric equality check: equals asks the other object whether it accepts this
     * one. A subclass that adds fields can override this to return false for plain NewClassBean
     * instances, which keeps a.equals(b) and b.equals(a) in agreement.
     */
    public boolean canEqual(final Object other) {
        return other instanceof NewClassBean;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is always equal, which also skips walking a possibly large payload when
        // an object is compared with itself.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(o instanceof NewClassBean)) return false;
        final NewClassBean other = (NewClassBean) o;
        // Asking the other side's canEqual rather than this side's is what keeps equality
        // symmetric when one operand is a subclass with its own canEqual rule.
        if (!other.canEqual((Object) this)) return false;
        // The primitive field is compared first; on a mismatch the method returns before the
        // nested payload is walked.
        if (this.getCode() != other.getCode()) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Null-safe comparison: when both sides are null the fields count as equal; when only this
        // side is null they differ; otherwise the decision goes to DataBean.equals. The same shape
        // repeats for every reference field in this file.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        return true;
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Combines the fields in the same order and with the same inputs that equals checks, so equal
     * beans always hash alike. Fields are mutable, so changing one after the bean is put into a
     * HashSet or used as a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        // Worked example: code 0, data null and msg "a" (whose String hash is 97) give 1*59+0 =
        // 59, then 59*59+43 = 3524, then 3524*59+97 = 208013.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCode();
        final Object $data = this.getData();
        // A null field adds the fixed value 43 rather than calling hashCode, which is how null is
        // hashed without an exception; every class below uses the same 59 and 43 constants.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        return result;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    /**
     * Stores the given object itself, so later changes made through the caller's reference show up
     * in this bean and in its equals and hashCode results.
     */
    public void setData(final DataBean data) {
        this.data = data;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // String concatenation calls DataBean.toString, which prints its list, which prints each
        // TypeListBean, so the whole tree is rendered in one string; null fields print as the word
        // null.
        return "NewClassBean(data=" + this.getData() + ", msg=" + this.getMsg() + ", code=" + this.getCode() + ")";
    }


    /**
     * Payload wrapper whose only field is the list of type entries; the nested static classes
     * declared inside it do not depend on an enclosing instance and can be built on their own.
     */
    public static class DataBean {
        /**
         * Each element is a TypeListBean; the list may be null, empty or hold duplicates, and none
         * of these cases is rejected or normalised.
         */
        private List<TypeListBean> type_list;

        public DataBean() {}

        /**
         * Same role as NewClassBean.canEqual: a subclass overriding it can refuse equality with
         * plain DataBean objects in both directions.
         */
        public boolean canEqual(final Object other) {
            return other instanceof DataBean;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$type_list = this.getType_list();
            final Object other$type_list = other.getType_list();
            // With both lists non-null this defers to List.equals, which needs equal sizes and
            // pairwise-equal elements in the same order, so the same entries in a different order
            // make two DataBeans unequal.
            if (this$type_list == null ? other$type_list != null : !this$type_list.equals(other$type_list)) return false;
            return true;
        }

        public List<TypeListBean> getType_list() {
            return this.type_list;
        }

        /**
         * Worked example: a null list gives 1*59+43 = 102, while an empty list gives 1*59+1 = 60,
         * because an empty List hashes to 1; null and empty therefore hash differently, just as
         * equals treats them as different.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $type_list = this.getType_list();
            result = result * PRIME + ($type_list == null ? 43 : $type_list.hashCode());
            return result;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so adding to that list afterwards
         * changes this bean's equality and hash.
         */
        public void setType_list(final List<TypeListBean> type_list) {
            this.type_list = type_list;
        }

        @Override
        public String toString() {
            // Delegates to the list's toString, which in turn prints each TypeListBean through its
            // own toString.
            return "NewClassBean.DataBean(type_list=" + this.getType_list() + ")";
        }

        /**
         * Groups a name, a number and an untyped list; because week_list is declared List<?>, its
         * elements are compared and hashed by whatever equals and hashCode their runtime class
         * supplies.
         */
        public static class WeekListBean {
            private String week_name;
            /**
             * A primitive, so it defaults to 0 and takes part in equality and hashing even when
             * never set.
             */
            private int week_num;
            /**
             * Declared with a wildcard, so the getter can only hand elements back as Object and
             * callers must cast to use them.
             */
            private List<?> week_list;

            public WeekListBean() {}

            public boolean canEqual(final Object other) {
                return other instanceof WeekListBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof WeekListBean)) return false;
                final WeekListBean other = (WeekListBean) o;
                if (!other.canEqual((Object) this)) return false;
                // Primitive fields go first in this class's equals as well, so a differing number
                // returns false before the name or list is examined.
                if (this.getWeek_num() != other.getWeek_num()) return false;
                final Object this$week_name = this.getWeek_name();
                final Object other$week_name = other.getWeek_name();
                if (this$week_name == null ? other$week_name != null : !this$week_name.equals(other$week_name)) return false;
                final Object this$week_list = this.getWeek_list();
                final Object other$week_list = other.getWeek_list();
                // Element order matters here because List.equals compares position by position.
                if (this$week_list == null ? other$week_list != null : !this$week_list.equals(other$week_list)) return false;
                return true;
            }

            public List<?> getWeek_list() {
                return this.week_list;
            }

            public String getWeek_name() {
                return this.week_name;
            }

            public int getWeek_num() {
                return this.week_num;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Worked example: week_num 2 with name and list both null gives 1*59+2 = 61, then
                // 61*59+43 = 3642, then 3642*59+43 = 214921.
                result = result * PRIME + this.getWeek_num();
                final Object $week_name = this.getWeek_name();
                result = result * PRIME + ($week_name == null ? 43 : $week_name.hashCode());
                final Object $week_list = this.getWeek_list();
                result = result * PRIME + ($week_list == null ? 43 : $week_list.hashCode());
                return result;
            }

            /**
             * Accepts a list of any element type and keeps the reference as given.
             */
            public void setWeek_list(final List<?> week_list) {
                this.week_list = week_list;
            }

            public void setWeek_name(final String week_name) {
                this.week_name = week_name;
            }

            public void setWeek_num(final int week_num) {
                this.week_num = week_num;
            }

            @Override
            public String toString() {
                // Prints fields in declaration order; week_list is rendered through the list's own
                // toString.
                return "NewClassBean.DataBean.WeekListBean(week_name=" + this.getWeek_name() + ", week_num=" + this.getWeek_num() + ", week_list=" + this.getWeek_list() + ")";
            }
        }

        /**
         * Flat record of one item: an integer id followed by twelve text fields. Equality requires
         * all thirteen to match, so two records with the same id but any differing text are not
         * equal.
         */
        public static class BannerListBean {
            /**
             * The only numeric field; it defaults to 0, and a record with no id set is therefore
             * treated like one whose id is 0.
             */
            private int vod_id;
            private String vod_name;
            private String vod_pic;
            private String vod_pic_slide;
            private String vod_remarks;
            private String vod_sub;
            private String vod_class;
            private String vod_actor;
            /**
             * Kept as text rather than a number, so equals compares it character by character:
             * "8.0" and "8" count as different values.
             */
            private String vod_score;
            /**
             * Also text, so its range or format is never checked here.
             */
            private String vod_year;
            private String vod_lang;
            private String vod_area;
            private String vod_blurb;

            public BannerListBean() {}

            public boolean canEqual(final Object other) {
                return other instanceof BannerListBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof BannerListBean)) return false;
                final BannerListBean other = (BannerListBean) o;
                if (!other.canEqual((Object) this)) return false;
                // The id is checked first; when ids differ the twelve string comparisons are
                // skipped.
                if (this.getVod_id() != other.getVod_id()) return false;
                final Object this$vod_name = this.getVod_name();
                final Object other$vod_name = other.getVod_name();
                if (this$vod_name == null ? other$vod_name != null : !this$vod_name.equals(other$vod_name)) return false;
                final Object this$vod_pic = this.getVod_pic();
                final Object other$vod_pic = other.getVod_pic();
                if (this$vod_pic == null ? other$vod_pic != null : !this$vod_pic.equals(other$vod_pic)) return false;
                final Object this$vod_pic_slide = this.getVod_pic_slide();
                final Object other$vod_pic_slide = other.getVod_pic_slide();
                // Each string pair follows the same null-safe rule: both null is equal, one null
                // is unequal, otherwise String.equals decides case-sensitively.
                if (this$vod_pic_slide == null ? other$vod_pic_slide != null : !this$vod_pic_slide.equals(other$vod_pic_slide)) return false;
                final Object this$vod_remarks = this.getVod_remarks();
                final Object other$vod_remarks = other.getVod_remarks();
                if (this$vod_remarks == null ? other$vod_remarks != null : !this$vod_remarks.equals(other$vod_remarks)) return false;
                final Object this$vod_sub = this.getVod_sub();
                final Object other$vod_sub = other.getVod_sub();
                if (this$vod_sub == null ? other$vod_sub != null : !this$vod_sub.equals(other$vod_sub)) return false;
                final Object this$vod_class = this.getVod_class();
                final Object other$vod_class = other.getVod_class();
                if (this$vod_class == null ? other$vod_class != null : !this$vod_class.equals(other$vod_class)) return false;
                final Object this$vod_actor = this.getVod_actor();
                final Object other$vod_actor = other.getVod_actor();
                if (this$vod_actor == null ? other$vod_actor != null : !this$vod_actor.equals(other$vod_actor)) return false;
                final Object this$vod_score = this.getVod_score();
                final Object other$vod_score = other.getVod_score();
                if (this$vod_score == null ? other$vod_score != null : !this$vod_score.equals(other$vod_score)) return false;
                final Object this$vod_year = this.getVod_year();
                final Object other$vod_year = other.getVod_year();
                if (this$vod_year == null ? other$vod_year != null : !this$vod_year.equals(other$vod_year)) return false;
                final Object this$vod_lang = this.getVod_lang();
                final Object other$vod_lang = other.getVod_lang();
                if (this$vod_lang == null ? other$vod_lang != null : !this$vod_lang.equals(other$vod_lang)) return false;
                final Object this$vod_area = this.getVod_area();
                final Object other$vod_area = other.getVod_area();
                if (this$vod_area == null ? other$vod_area != null : !this$vod_area.equals(other$vod_area)) return false;
                final Object this$vod_blurb = this.getVod_blurb();
                final Object other$vod_blurb = other.getVod_blurb();
                // Reaching this line means every field matched, so the method can only return true
                // from here.
                if (this$vod_blurb == null ? other$vod_blurb != null : !this$vod_blurb.equals(other$vod_blurb)) return false;
                return true;
            }

            public String getVod_actor() {
                return this.vod_actor;
            }

            public String getVod_area() {
                return this.vod_area;
            }

            public String getVod_blurb() {
                return this.vod_blurb;
            }

            public String getVod_class() {
                return this.vod_class;
            }

            public int getVod_id() {
                return this.vod_id;
            }

            public String getVod_lang() {
                return this.vod_lang;
            }

            public String getVod_name() {
                return this.vod_name;
            }

            public String getVod_pic() {
                return this.vod_pic;
            }

            public String getVod_pic_slide() {
                return this.vod_pic_slide;
            }

            public String getVod_remarks() {
                return this.vod_remarks;
            }

            public String getVod_score() {
                return this.vod_score;
            }

            public String getVod_sub() {
                return this.vod_sub;
            }

            public String getVod_year() {
                return this.vod_year;
            }

            /**
             * Folds thirteen values into an int; with this many steps the product overflows and
             * wraps around, which Java int arithmetic allows and which leaves the hash
             * deterministic.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Worked example: vod_id 7 starts the fold at 1*59+7 = 66; each following null
                // string then does result*59+43, so the next step is 66*59+43 = 3937.
                result = result * PRIME + this.getVod_id();
                final Object $vod_name = this.getVod_name();
                result = result * PRIME + ($vod_name == null ? 43 : $vod_name.hashCode());
                final Object $vod_pic = this.getVod_pic();
                result = result * PRIME + ($vod_pic == null ? 43 : $vod_pic.hashCode());
                final Object $vod_pic_slide = this.getVod_pic_slide();
                result = result * PRIME + ($vod_pic_slide == null ? 43 : $vod_pic_slide.hashCode());
                final Object $vod_remarks = this.getVod_remarks();
                result = result * PRIME + ($vod_remarks == null ? 43 : $vod_remarks.hashCode());
                final Object $vod_sub = this.getVod_sub();
                result = result * PRIME + ($vod_sub == null ? 43 : $vod_sub.hashCode());
                final Object $vod_class = this.getVod_class();
                result = result * PRIME + ($vod_class == null ? 43 : $vod_class.hashCode());
                final Object $vod_actor = this.getVod_actor();
                result = result * PRIME + ($vod_actor == null ? 43 : $vod_actor.hashCode());
                final Object $vod_score = this.getVod_score();
                result = result * PRIME + ($vod_score == null ? 43 : $vod_score.hashCode());
                final Object $vod_year = this.getVod_year();
                result = result * PRIME + ($vod_year == null ? 43 : $vod_year.hashCode());
                final Object $vod_lang = this.getVod_lang();
                result = result * PRIME + ($vod_lang == null ? 43 : $vod_lang.hashCode());
                final Object $vod_area = this.getVod_area();
                result = result * PRIME + ($vod_area == null ? 43 : $vod_area.hashCode());
                final Object $vod_blurb = this.getVod_blurb();
                result = result * PRIME + ($vod_blurb == null ? 43 : $vod_blurb.hashCode());
                return result;
            }

            public void setVod_actor(final String vod_actor) {
                this.vod_actor = vod_actor;
            }

            public void setVod_area(final String vod_area) {
                this.vod_area = vod_area;
            }

            public void setVod_blurb(final String vod_blurb) {
                this.vod_blurb = vod_blurb;
            }

            public void setVod_class(final String vod_class) {
                this.vod_class = vod_class;
            }

            /**
             * Accepts any int, including negatives and 0, without checking.
             */
            public void setVod_id(final int vod_id) {
                this.vod_id = vod_id;
            }

            public void setVod_lang(final String vod_lang) {
                this.vod_lang = vod_lang;
            }

            public void setVod_name(final String vod_name) {
                this.vod_name = vod_name;
            }

            public void setVod_pic(final String vod_pic) {
                this.vod_pic = vod_pic;
            }

            public void setVod_pic_slide(final String vod_pic_slide) {
                this.vod_pic_slide = vod_pic_slide;
            }

            public void setVod_remarks(final String vod_remarks) {
                this.vod_remarks = vod_remarks;
            }

            public void setVod_score(final String vod_score) {
                this.vod_score = vod_score;
            }

            public void setVod_sub(final String vod_sub) {
                this.vod_sub = vod_sub;
            }

            public void setVod_year(final String vod_year) {
                this.vod_year = vod_year;
            }

            @Override
            public String toString() {
                // Lists all thirteen fields in declaration order, the same order equals and
                // hashCode use in this class.
                return "NewClassBean.DataBean.BannerListBean(vod_id=" + this.getVod_id() + ", vod_name=" + this.getVod_name() + ", vod_pic=" + this.getVod_pic() + ", vod_pic_slide=" + this.getVod_pic_slide() + ", vod_remarks=" + this.getVod_remarks() + ", vod_sub=" + this.getVod_sub() + ", vod_class=" + this.getVod_class() + ", vod_actor=" + this.getVod_actor() + ", vod_score=" + this.getVod_score() + ", vod_year=" + this.getVod_year() + ", vod_lang=" + this.getVod_lang() + ", vod_area=" + this.getVod_area() + ", vod_blurb=" + this.getVod_blurb() + ")";
            }
        }

        /**
         * Pairs a typed nested settings object with a text field and an untyped list; equality
         * descends into AppPageSettingBean.equals for the first field.
         */
        public static class AppPageSettingBeanX {

            /**
             * Null until set; when both sides are non-null, comparison and hashing defer to
             * AppPageSettingBean's own methods.
             */
            private AppPageSettingBean app_page_setting;
            private String search_vod_rule;
            /**
             * Wildcard-typed list, so elements come back as Object and their equality depends on
             * their runtime class.
             */
            private List<?> app_tab_setting_list;

            public AppPageSettingBeanX() {}

            public boolean canEqual(final Object other) {
                return other instanceof AppPageSettingBeanX;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof AppPageSettingBeanX)) return false;
                final AppPageSettingBeanX other = (AppPageSettingBeanX) o;
                // The same symmetric canEqual handshake as the outer classes, applied to this
                // nested type.
                if (!other.canEqual((Object) this)) return false;
                final Object this$app_page_setting = this.getApp_page_setting();
                final Object other$app_page_setting = other.getApp_page_setting();
                // Here the nested settings object is compared first, unlike the classes with a
                // leading primitive field.
                if (this$app_page_setting == null ? other$app_page_setting != null : !this$app_page_setting.equals(other$app_page_setting)) return false;
                final Object this$search_vod_rule = this.getSearch_vod_rule();
                final Object other$search_vod_rule = other.getSearch_vod_rule();
                if (this$search_vod_rule == null ? other$search_vod_rule != null : !this$search_vod_rule.equals(other$search_vod_rule)) return false;
                final Object this$app_tab_setting_list = this.getApp_tab_setting_list();
                final Object other$app_tab_setting_list = other.getApp_tab_setting_list();
                if (this$app_tab_setting_list == null ? other$app_tab_setting_list != null : !this$app_tab_setting_list.equals(other$app_tab_setting_list)) return false;
                return true;
            }

            public AppPageSettingBean getApp_page_setting() {
                return this.app_page_setting;
            }

            public List<?> getApp_tab_setting_list() {
                return this.app_tab_setting_list;
            }

            public String getSearch_vod_rule() {
                return this.search_vod_rule;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $app_page_setting = this.getApp_page_setting();
                // Uses AppPageSettingBean.hashCode for a non-null value, so equal nested settings
                // add equal contributions, keeping hashCode consistent with equals.
                result = result * PRIME + ($app_page_setting == null ? 43 : $app_page_setting.hashCode());
                final Object $search_vod_rule = this.getSearch_vod_rule();
                result = result * PRIME + ($search_vod_rule == null ? 43 : $search_vod_rule.hashCode());
                final Object $app_tab_setting_list = this.getApp_tab_setting_list();
                result = result * PRIME + ($app_tab_setting_list == null ? 43 : $app_tab_setting_list.hashCode());
                return result;
            }

            public void setApp_page_setting(final AppPageSettingBean app_page_setting) {
                this.app_page_setting = app_page_setting;
            }

            /**
             * Keeps the list reference exactly as passed; null is accepted and later prints as
             * null.
             */
            public void setApp_tab_setting_list(final List<?> app_tab_setting_list) {
                this.app_tab_setting_list = app_tab_setting_list;
            }

            public void setSearch_vod_rule(final String search_vod_rule) {
                this.search_vod_rule = search_vod_rule;
            }

            @Override
            public String toString() {
                // The nested settings object prints through its own toString, giving a nested
                // parenthesised string.
                return "NewClassBean.DataBean.AppPageSettingBeanX(app_page_setting=" + this.getApp_page_setting() + ", search_vod_rule=" + this.getSearch_vod_rule() + ", app_tab_setting_list=" + this.getApp_tab_setting_list() + ")";
            }

            /**
             * Holds one int and four boolean flags; all default to 0 and false, so an untouched
             * instance equals any other untouched instance.
             */
            public static class AppPageSettingBean {

                /**
                 * Integer selector compared with != and added straight into the hash; no range is
                 * enforced, so any int value is stored as given.
                 */
                private int app_vod_source_type;
                /**
                 * Boolean fields here use isX getters instead of getX, and equals, hashCode and
                 * toString all read them through those getters.
                 */
                private boolean app_page_version_hide;
                private boolean app_page_vod_detail_pic_hide;
                private boolean app_page_mine_bg_hide;
                private boolean app_page_homepage_indicator;

                public AppPageSettingBean() {}

                public boolean canEqual(final Object other) {
                    return other instanceof AppPageSettingBean;
                }

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof AppPageSettingBean)) return false;
                    final AppPageSettingBean other = (AppPageSettingBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    // All five fields are primitive, so equals needs no null handling and returns
                    // false at the first mismatch.
                    if (this.getApp_vod_source_type() != other.getApp_vod_source_type()) return false;
                    if (this.isApp_page_version_hide() != other.isApp_page_version_hide()) return false;
                    if (this.isApp_page_vod_detail_pic_hide() != other.isApp_page_vod_detail_pic_hide()) return false;
                    if (this.isApp_page_mine_bg_hide() != other.isApp_page_mine_bg_hide()) return false;
                    if (this.isApp_page_homepage_indicator() != other.isApp_page_homepage_indicator()) return false;
                    return true;
                }

                public int getApp_vod_source_type() {
                    return this.app_vod_source_type;
                }

                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    result = result * PRIME + this.getApp_vod_source_type();
                    // A boolean adds 79 when true and 97 when false. Worked example: source type 0
                    // gives 1*59+0 = 59, and a false flag then gives 59*59+97 = 3578, while a true
                    // flag would give 3560.
                    result = result * PRIME + (this.isApp_page_version_hide() ? 79 : 97);
                    result = result * PRIME + (this.isApp_page_vod_detail_pic_hide() ? 79 : 97);
                    result = result * PRIME + (this.isApp_page_mine_bg_hide() ? 79 : 97);
                    result = result * PRIME + (this.isApp_page_homepage_indicator() ? 79 : 97);
                    return result;
                }

                /**
                 * Plain read of the flag; nothing in this class derives or changes it apart from
                 * its setter.
                 */
                public boolean isApp_page_homepage_indicator() {
                    return this.app_page_homepage_indicator;
                }

                public boolean isApp_page_mine_bg_hide() {
                    return this.app_page_mine_bg_hide;
                }

                public boolean isApp_page_version_hide() {
                    return this.app_page_version_hide;
                }

                public boolean isApp_page_vod_detail_pic_hide() {
                    return this.app_page_vod_detail_pic_hide;
                }

                public void setApp_page_homepage_indicator(final boolean app_page_homepage_indicator) {
                    this.app_page_homepage_indicator = app_page_homepage_indicator;
                }

                public void setApp_page_mine_bg_hide(final boolean app_page_mine_bg_hide) {
                    this.app_page_mine_bg_hide = app_page_mine_bg_hide;
                }

                public void setApp_page_version_hide(final boolean app_page_version_hide) {
                    this.app_page_version_hide = app_page_version_hide;
                }

                public void setApp_page_vod_detail_pic_hide(final boolean app_page_vod_detail_pic_hide) {
                    this.app_page_vod_detail_pic_hide = app_page_vod_detail_pic_hide;
                }

                /**
                 * Takes any int, including negative values, with no check.
                 */
                public void setApp_vod_source_type(final int app_vod_source_type) {
                    this.app_vod_source_type = app_vod_source_type;
                }

                @Override
                public String toString() {
                    // Prints the integer and the four flags as true or false, in the same order
                    // that equals and hashCode use.
                    return "NewClassBean.DataBean.AppPageSettingBeanX.AppPageSettingBean(app_vod_source_type=" + this.getApp_vod_source_type() + ", app_page_version_hide=" + this.isApp_page_version_hide() + ", app_page_vod_detail_pic_hide=" + this.isApp_page_vod_detail_pic_hide() + ", app_page_mine_bg_hide=" + this.isApp_page_mine_bg_hide() + ", app_page_homepage_indicator=" + this.isApp_page_homepage_indicator() + ")";
                }
            }
        }


        /**
         * Flat settings record of twenty fields: nine booleans, two ints and nine strings.
         * Equality requires all twenty to match, and the boolean and int fields default to false
         * and 0 when never set.
         */
        public static class ConfigBean {

            private boolean system_third_danmu_status;
            private boolean system_vpn_check_status;
            private boolean system_third_danmu_url_type;
            private boolean system_config_top_comment_status;
            private boolean ad_splash_status;
            private boolean ad_home_page_insert_status;
            /**
             * A plain int with no unit or range enforced; 0 and negative values are stored as
             * given.
             */
            private int ad_back_insert_interval_time;
            private boolean ad_mine_page_banner_status;
            private boolean ad_detail_page_banner_status;
            private boolean ad_search_page_banner_status;
            /**
             * Second int field; like the first it is compared with != and added directly into the
             * hash.
             */
            private int ad_detail_page_reward_interval_time;
            /**
             * Kept as a String, unlike the boolean flags above it, so equality here is an exact
             * text match and null is a possible value distinct from any text.
             */
            private String system_danmu_status;
            private String system_comment_status;
            private String system_register_user_status;
            private String system_user_avatar_status;
            private String app_share_text;
            private String app_contact_text;
            private String app_contact_url;
            private String third_danmu_url;
            private String app_extra_find_url;

            public ConfigBean() {}

            public boolean canEqual(final Object other) {
                return other instanceof ConfigBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof ConfigBean)) return false;
                final ConfigBean other = (ConfigBean) o;
                if (!other.canEqual((Object) this)) return false;
                // All primitive fields are compared before any string, so a differing flag or int
                // returns false without touching the nine string comparisons.
                if (this.isSystem_third_danmu_status() != other.isSystem_third_danmu_status()) return false;
                if (this.isSystem_vpn_check_status() != other.isSystem_vpn_check_status()) return false;
                if (this.isSystem_third_danmu_url_type() != other.isSystem_third_danmu_url_type()) return false;
                if (this.isSystem_config_top_comment_status() != other.isSystem_config_top_comment_status()) return false;
                if (this.isAd_splash_status() != other.isAd_splash_status()) return false;
                if (this.isAd_home_page_insert_status() != other.isAd_home_page_insert_status()) return false;
                // The int fields sit in the middle of the boolean checks, following declaration
                // order rather than being grouped by type.
                if (this.getAd_back_insert_interval_time() != other.getAd_back_insert_interval_time()) return false;
                if (this.isAd_mine_page_banner_status() != other.isAd_mine_page_banner_status()) return false;
                if (this.isAd_detail_page_banner_status() != other.isAd_detail_page_banner_status()) return false;
                if (this.isAd_search_page_banner_status() != other.isAd_search_page_banner_status()) return false;
                if (this.getAd_detail_page_reward_interval_time() != other.getAd_detail_page_reward_interval_time()) return false;
                // From here on each string follows the null-safe rule: both null is equal, one
                // null is unequal, otherwise String.equals decides.
                final Object this$system_danmu_status = this.getSystem_danmu_status();
                final Object other$system_danmu_status = other.getSystem_danmu_status();
                if (this$system_danmu_status == null ? other$system_danmu_status != null : !this$system_danmu_status.equals(other$system_danmu_status)) return false;
                final Object this$system_comment_status = this.getSystem_comment_status();
                final Object other$system_comment_status = other.getSystem_comment_status();
                if (this$system_comment_status == null ? other$system_comment_status != null : !this$system_comment_status.equals(other$system_comment_status)) return false;
                final Object this$system_register_user_status = this.getSystem_register_user_status();
                final Object other$system_register_user_status = other.getSystem_register_user_status();
                // The condition is split across two lines only for length; it behaves exactly like
                // the one-line checks around it.
                if (this$system_register_user_status == null ? other$system_register_user_status != null : !this$system_register_user_status.equals(other$system_register_user_status))
                    return false;
                final Object this$system_user_avatar_status = this.getSystem_user_avatar_status();
                final Object other$system_user_avatar_status = other.getSystem_user_avatar_status();
                if (this$system_user_avatar_status == null ? other$system_user_avatar_status != null : !this$system_user_avatar_status.equals(other$system_user_avatar_status))
                    return false;
                final Object this$app_share_text = this.getApp_share_text();
                final Object other$app_share_text = other.getApp_share_text();
                if (this$app_share_text == null ? other$app_share_text != null : !this$app_share_text.equals(other$app_share_text)) return false;
                final Object this$app_contact_text = this.getApp_contact_text();
                final Object other$app_contact_text = other.getApp_contact_text();
                if (this$app_contact_text == null ? other$app_contact_text != null : !this$app_contact_text.equals(other$app_contact_text)) return false;
                final Object this$app_contact_url = this.getApp_contact_url();
                final Object other$app_contact_url = other.getApp_contact_url();
                if (this$app_contact_url == null ? other$app_contact_url != null : !this$app_contact_url.equals(other$app_contact_url)) return false;
                final Object this$third_danmu_url = this.getThird_danmu_url();
                final Object other$third_danmu_url = other.getThird_danmu_url();
                if (this$third_danmu_url == null ? other$third_danmu_url != null : !this$third_danmu_url.equals(other$third_danmu_url)) return false;
                final Object this$app_extra_find_url = this.getApp_extra_find_url();
                final Object other$app_extra_find_url = other.getApp_extra_find_url();
                if (this$app_extra_find_url == null ? other$app_extra_find_url != null : !this$app_extra_find_url.equals(other$app_extra_find_url)) return false;
                return true;
            }

            public int getAd_back_insert_interval_time() {
                return this.ad_back_insert_interval_time;
            }

            public int getAd_detail_page_reward_interval_time() {
                return this.ad_detail_page_reward_interval_time;
            }

            public String getApp_contact_text() {
                return this.app_contact_text;
            }

            public String getApp_contact_url() {
                return this.app_contact_url;
            }

            public String getApp_extra_find_url() {
                return this.app_extra_find_url;
            }

            public String getApp_share_text() {
                return this.app_share_text;
            }

            public String getSystem_comment_status() {
                return this.system_comment_status;
            }

            public String getSystem_danmu_status() {
                return this.system_danmu_status;
            }

            public String getSystem_register_user_status() {
                return this.system_register_user_status;
            }

            public String getSystem_user_avatar_status() {
                return this.system_user_avatar_status;
            }

            public String getThird_danmu_url() {
                return this.third_danmu_url;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Each boolean contributes 79 when true and 97 when false. Worked example: with
                // the first flag false the fold becomes 1*59+97 = 156, and a second false flag
                // gives 156*59+97 = 9301.
                result = result * PRIME + (this.isSystem_third_danmu_status() ? 79 : 97);
                result = result * PRIME + (this.isSystem_vpn_check_status() ? 79 : 97);
                result = result * PRIME + (this.isSystem_third_danmu_url_type() ? 79 : 97);
                result = result * PRIME + (this.isSystem_config_top_comment_status() ? 79 : 97);
                result = result * PRIME + (this.isAd_splash_status() ? 79 : 97);
                result = result * PRIME + (this.isAd_home_page_insert_status() ? 79 : 97);
                // The int contributes its own value, so with everything else fixed, raising it by
                // 1 changes the hash by 59 raised to the number of fields folded in after it, with
                // int wraparound.
                result = result * PRIME + this.getAd_back_insert_interval_time();
                result = result * PRIME + (this.isAd_mine_page_banner_status() ? 79 : 97);
                result = result * PRIME + (this.isAd_detail_page_banner_status() ? 79 : 97);
                result = result * PRIME + (this.isAd_search_page_banner_status() ? 79 : 97);
                // Same for the second int; the twenty-step fold wraps around the int range many
                // times, which is expected and keeps the result deterministic.
                result = result * PRIME + this.getAd_detail_page_reward_interval_time();
                final Object $system_danmu_status = this.getSystem_danmu_status();
                result = result * PRIME + ($system_danmu_status == null ? 43 : $system_danmu_status.hashCode());
                final Object $system_comment_status = this.getSystem_comment_status();
                result = result * PRIME + ($system_comment_status == null ? 43 : $system_comment_status.hashCode());
                final Object $system_register_user_status = this.getSystem_register_user_status();
                result = result * PRIME + ($system_register_user_status == null ? 43 : $system_register_user_status.hashCode());
                final Object $system_user_avatar_status = this.getSystem_user_avatar_status();
                result = result * PRIME + ($system_user_avatar_status == null ? 43 : $system_user_avatar_status.hashCode());
                final Object $app_share_text = this.getApp_share_text();
                result = result * PRIME + ($app_share_text == null ? 43 : $app_share_text.hashCode());
                final Object $app_contact_text = this.getApp_contact_text();
                result = result * PRIME + ($app_contact_text == null ? 43 : $app_contact_text.hashCode());
                final Object $app_contact_url = this.getApp_contact_url();
                result = result * PRIME + ($app_contact_url == null ? 43 : $app_contact_url.hashCode());
                final Object $third_danmu_url = this.getThird_danmu_url();
                result = result * PRIME + ($third_danmu_url == null ? 43 : $third_danmu_url.hashCode());
                final Object $app_extra_find_url = this.getApp_extra_find_url();
                result = result * PRIME + ($app_extra_find_url == null ? 43 : $app_extra_find_url.hashCode());
                // The result matches for any two ConfigBeans that equals calls equal, because both
                // methods read the same twenty fields.
                return result;
            }

            public boolean isAd_detail_page_banner_status() {
                return this.ad_detail_page_banner_status;
            }

            public boolean isAd_home_page_insert_status() {
                return this.ad_home_page_insert_status;
            }

            public boolean isAd_mine_page_banner_status() {
                return this.ad_mine_page_banner_status;
            }

            public boolean isAd_search_page_banner_status() {
                return this.ad_search_page_banner_status;
            }

            public boolean isAd_splash_status() {
                return this.ad_splash_status;
            }

            public boolean isSystem_config_top_comment_status() {
                return this.system_config_top_comment_status;
            }

            public boolean isSystem_third_danmu_status() {
                return this.system_third_danmu_status;
            }

            public boolean isSystem_third_danmu_url_type() {
                return this.system_third_danmu_url_type;
            }

            public boolean isSystem_vpn_check_status() {
                return this.system_vpn_check_status;
            }

            /**
             * Stores any int, including 0 and negatives, with no check.
             */
            public void setAd_back_insert_interval_time(final int ad_back_insert_interval_time) {
                this.ad_back_insert_interval_time = ad_back_insert_interval_time;
            }

            public void setAd_detail_page_banner_status(final boolean ad_detail_page_banner_status) {
                this.ad_detail_page_banner_status = ad_detail_page_banner_status;
            }

            public void setAd_detail_page_reward_interval_time(final int ad_detail_page_reward_interval_time) {
                this.ad_detail_page_reward_interval_time = ad_detail_page_reward_interval_time;
            }

            public void setAd_home_page_insert_status(final boolean ad_home_page_insert_status) {
                this.ad_home_page_insert_status = ad_home_page_insert_status;
            }

            public void setAd_mine_page_banner_status(final boolean ad_mine_page_banner_status) {
                this.ad_mine_page_banner_status = ad_mine_page_banner_status;
            }

            public void setAd_search_page_banner_status(final boolean ad_search_page_banner_status) {
                this.ad_search_page_banner_status = ad_search_page_banner_status;
            }

            public void setAd_splash_status(final boolean ad_splash_status) {
                this.ad_splash_status = ad_splash_status;
            }

            public void setApp_contact_text(final String app_contact_text) {
                this.app_contact_text = app_contact_text;
            }

            public void setApp_contact_url(final String app_contact_url) {
                this.app_contact_url = app_contact_url;
            }

            public void setApp_extra_find_url(final String app_extra_find_url) {
                this.app_extra_find_url = app_extra_find_url;
            }

            public void setApp_share_text(final String app_share_text) {
                this.app_share_text = app_share_text;
            }

            public void setSystem_comment_status(final String system_comment_status) {
                this.system_comment_status = system_comment_status;
            }

            public void setSystem_config_top_comment_status(final boolean system_config_top_comment_status) {
                this.system_config_top_comment_status = system_config_top_comment_status;
            }

            public void setSystem_danmu_status(final String system_danmu_status) {
                this.system_danmu_status = system_danmu_status;
            }

            public void setSystem_register_user_status(final String system_register_user_status) {
                this.system_register_user_status = system_register_user_status;
            }

            public void setSystem_third_danmu_status(final boolean system_third_danmu_status) {
                this.system_third_danmu_status = system_third_danmu_status;
            }

            public void setSystem_third_danmu_url_type(final boolean system_third_danmu_url_type) {
                this.system_third_danmu_url_type = system_third_danmu_url_type;
            }

            public void setSystem_user_avatar_status(final String system_user_avatar_status) {
                this.system_user_avatar_status = system_user_avatar_status;
            }

            public void setSystem_vpn_check_status(final boolean system_vpn_check_status) {
                this.system_vpn_check_status = system_vpn_check_status;
            }

            public void setThird_danmu_url(final String third_danmu_url) {
                this.third_danmu_url = third_danmu_url;
            }

            @Override
            public String toString() {
                // Prints all twenty fields in declaration order; booleans appear as true or false
                // and null strings as null.
                return "NewClassBean.DataBean.ConfigBean(system_third_danmu_status=" + this.isSystem_third_danmu_status() + ", system_vpn_check_status=" + this.isSystem_vpn_check_status() + ", system_third_danmu_url_type=" + this.isSystem_third_danmu_url_type() + ", system_config_top_comment_status=" + this.isSystem_config_top_comment_status() + ", ad_splash_status=" + this.isAd_splash_status() + ", ad_home_page_insert_status=" + this.isAd_home_page_insert_status() + ", ad_back_insert_interval_time=" + this.getAd_back_insert_interval_time() + ", ad_mine_page_banner_status=" + this.isAd_mine_page_banner_status() + ", ad_detail_page_banner_status=" + this.isAd_detail_page_banner_status() + ", ad_search_page_banner_status=" + this.isAd_search_page_banner_status() + ", ad_detail_page_reward_interval_time=" + this.getAd_detail_page_reward_interval_time() + ", system_danmu_status=" + this.getSystem_danmu_status() + ", system_comment_status=" + this.getSystem_comment_status() + ", system_register_user_status=" + this.getSystem_register_user_status() + ", system_user_avatar_status=" + this.getSystem_user_avatar_status() + ", app_share_text=" + this.getApp_share_text() + ", app_contact_text=" + this.getApp_contact_text() + ", app_contact_url=" + this.getApp_contact_url() + ", third_danmu_url=" + this.getThird_danmu_url() + ", app_extra_find_url=" + this.getApp_extra_find_url() + ")";
            }
        }


        /**
         * One entry of DataBean's list: an integer id, two text fields and three lists. Two of the
         * lists have typed elements and banner_list is untyped; equality recurses into each list.
         */
        public static class TypeListBean {

            /**
             * Primitive id, defaulting to 0 and compared first in equals.
             */
            private int type_id;
            private String type_name;
            /**
             * Plain text with no parsing here; equality is an exact string match.
             */
            private String type_extend;
            /**
             * Each element is a RecommendListBean, so comparing two entries compares their
             * recommendation lists element by element with RecommendListBean.equals.
             */
            private List<RecommendListBean> recommend_list;
            /**
             * Each element is a FilterTypeListBean, compared by name and inner string list.
             */
            private List<FilterTypeListBean> filter_type_list;
            /**
             * Declared with a wildcard, so its elements come back as Object, and equality uses
             * whatever equals their runtime class has.
             */
            private List<?> banner_list;

            public TypeListBean() {}

            public boolean canEqual(final Object other) {
                return other instanceof TypeListBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof TypeListBean)) return false;
                final TypeListBean other = (TypeListBean) o;
                if (!other.canEqual((Object) this)) return false;
                // A differing id returns false at once, before any of the three lists is walked.
                if (this.getType_id() != other.getType_id()) return false;
                final Object this$type_name = this.getType_name();
                final Object other$type_name = other.getType_name();
                if (this$type_name == null ? other$type_name != null : !this$type_name.equals(other$type_name)) return false;
                final Object this$type_extend = this.getType_extend();
                final Object other$type_extend = other.getType_extend();
                if (this$type_extend == null ? other$type_extend != null : !this$type_extend.equals(other$type_extend)) return false;
                // Lists are compared in the order banner, recommend, filter, which differs from
                // declaration order; toString and hashCode use the same order.
                final Object this$banner_list = this.getBanner_list();
                final Object other$banner_list = other.getBanner_list();
                if (this$banner_list == null ? other$banner_list != null : !this$banner_list.equals(other$banner_list)) return false;
                // List.equals needs equal sizes and equal elements at each position, so reordering
                // recommendations makes two entries unequal.
                final Object this$recommend_list = this.getRecommend_list();
                final Object other$recommend_list = other.getRecommend_list();
                if (this$recommend_list == null ? other$recommend_list != null : !this$recommend_list.equals(other$recommend_list)) return false;
                final Object this$filter_type_list = this.getFilter_type_list();
                final Object other$filter_type_list = other.getFilter_type_list();
                if (this$filter_type_list == null ? other$filter_type_list != null : !this$filter_type_list.equals(other$filter_type_list)) return false;
                return true;
            }

            public List<?> getBanner_list() {
                return this.banner_list;
            }

            public List<FilterTypeListBean> getFilter_type_list() {
                return this.filter_type_list;
            }

            public List<RecommendListBean> getRecommend_list() {
                return this.recommend_list;
            }

            public String getType_extend() {
                return this.type_extend;
            }

            public int getType_id() {
                return this.type_id;
            }

            public String getType_name() {
                return this.type_name;
            }

            /**
             * Reads the same six fields as equals, in the same order, so equal entries always hash
             * alike.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Worked example: type_id 3 gives 1*59+3 = 62, and a null type_name then gives
                // 62*59+43 = 3701.
                result = result * PRIME + this.getType_id();
                final Object $type_name = this.getType_name();
                result = result * PRIME + ($type_name == null ? 43 : $type_name.hashCode());
                final Object $type_extend = this.getType_extend();
                result = result * PRIME + ($type_extend == null ? 43 : $type_extend.hashCode());
                final Object $banner_list = this.getBanner_list();
                // A null list adds 43, while an empty list adds 1 because an empty List hashes to
                // 1, so null and empty lists lead to different hashes.
                result = result * PRIME + ($banner_list == null ? 43 : $banner_list.hashCode());
                final Object $recommend_list = this.getRecommend_list();
                result = result * PRIME + ($recommend_list == null ? 43 : $recommend_list.hashCode());
                final Object $filter_type_list = this.getFilter_type_list();
                result = result * PRIME + ($filter_type_list == null ? 43 : $filter_type_list.hashCode());
                return result;
            }

            /**
             * Stores the given list itself; elements of any type are accepted.
             */
            public void setBanner_list(final List<?> banner_list) {
                this.banner_list = banner_list;
            }

            /**
             * Stores the caller's list reference, so later additions through that reference change
             * this entry's equality and hash.
             */
            public void setFilter_type_list(final List<FilterTypeListBean> filter_type_list) {
                this.filter_type_list = filter_type_list;
            }

            public void setRecommend_list(final List<RecommendListBean> recommend_list) {
                this.recommend_list = recommend_list;
            }

            public void setType_extend(final String type_extend) {
                this.type_extend = type_extend;
            }

            public void setType_id(final int type_id) {
                this.type_id = type_id;
            }

            public void setType_name(final String type_name) {
                this.type_name = type_name;
            }

            @Override
            public String toString() {
                // Prints fields in the banner, recommend, filter order used by equals, with each
                // list rendered through its elements' toString.
                return "NewClassBean.DataBean.TypeListBean(type_id=" + this.getType_id() + ", type_name=" + this.getType_name() + ", type_extend=" + this.getType_extend() + ", banner_list=" + this.getBanner_list() + ", recommend_list=" + this.getRecommend_list() + ", filter_type_list=" + this.getFilter_type_list() + ")";
            }


            /**
             * A named group of text options, and the only class here that implements Serializable.
             * Its two fields are a String and a List, so whether serialization succeeds depends on
             * the runtime list class being serializable as well.
             */
            public static class FilterTypeListBean implements Serializable {

                /**
                 * Label of the group; may be null, and null is handled by the null-safe checks
                 * below.
                 */
                private String name;
                /**
                 * The option texts; order and duplicates are kept as given and matter for
                 * equality.
                 */
                private List<String> list;

                /**
                 * No-argument constructor that leaves both fields null; the two-argument
                 * constructor at the end sets both at once.
                 */
                public FilterTypeListBean() {}

                public boolean canEqual(final Object other) {
                    return other instanceof FilterTypeListBean;
                }

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof FilterTypeListBean)) return false;
                    final FilterTypeListBean other = (FilterTypeListBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    final Object this$name = this.getName();
                    final Object other$name = other.getName();
                    // Null-safe name check: both null is equal, one null is unequal, otherwise
                    // String.equals decides.
                    if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                    final Object this$list = this.getList();
                    final Object other$list = other.getList();
                    // List.equals compares the strings position by position, so ["a","b"] and
                    // ["b","a"] make two groups unequal.
                    if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
                    return true;
                }

                public List<String> getList() {
                    return this.list;
                }

                public String getName() {
                    return this.name;
                }

                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    // Worked example: a null name gives 1*59+43 = 102, and an empty list then
                    // gives 102*59+1 = 6019.
                    final Object $name = this.getName();
                    result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                    final Object $list = this.getList();
                    result = result * PRIME + ($list == null ? 43 : $list.hashCode());
                    return result;
                }

                /**
                 * Keeps the caller's list, so changes made to it afterwards show through this
                 * object.
                 */
                public void setList(final List<String> list) {
                    this.list = list;
                }

                public void setName(final String name) {
                    this.name = name;
                }

                @Override
                public String toString() {
                    // Prints the name and the list in the list's own bracketed format.
                    return "NewClassBean.DataBean.TypeListBean.FilterTypeListBean(name=" + this.getName() + ", list=" + this.getList() + ")";
                }

                /**
                 * Sets both fields in one call; neither argument is checked, and the list is
                 * stored by reference, not copied.
                 */
                public FilterTypeListBean(final String name, final List<String> list) {
                    this.name = name;
                    this.list = list;
                }
            }


            /**
             * A shorter item record than BannerListBean: an integer id and six text fields.
             * Equality needs all seven to match, compared in an order where vod_pic_slide comes
             * last.
             */
            public static class RecommendListBean {

                /**
                 * Primitive id defaulting to 0; it is the first field compared and the first
                 * folded into the hash.
                 */
                private int vod_id;
                private String vod_name;
                private String vod_pic;
                /**
                 * Declared fourth but compared, hashed and printed last; the three methods agree
                 * with each other, so equal objects still hash alike.
                 */
                private String vod_pic_slide;
                private String vod_remarks;
                private String vod_actor;
                private String vod_blurb;

                public RecommendListBean() {}

                public boolean canEqual(final Object other) {
                    return other instanceof RecommendListBean;
                }

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof RecommendListBean)) return false;
                    final RecommendListBean other = (RecommendListBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    // A differing id returns false before any of the six string comparisons.
                    if (this.getVod_id() != other.getVod_id()) return false;
                    final Object this$vod_name = this.getVod_name();
                    final Object other$vod_name = other.getVod_name();
                    if (this$vod_name == null ? other$vod_name != null : !this$vod_name.equals(other$vod_name)) return false;
                    final Object this$vod_pic = this.getVod_pic();
                    final Object other$vod_pic = other.getVod_pic();
                    if (this$vod_pic == null ? other$vod_pic != null : !this$vod_pic.equals(other$vod_pic)) return false;
                    final Object this$vod_remarks = this.getVod_remarks();
                    final Object other$vod_remarks = other.getVod_remarks();
                    if (this$vod_remarks == null ? other$vod_remarks != null : !this$vod_remarks.equals(other$vod_remarks)) return false;
                    final Object this$vod_actor = this.getVod_actor();
                    final Object other$vod_actor = other.getVod_actor();
                    if (this$vod_actor == null ? other$vod_actor != null : !this$vod_actor.equals(other$vod_actor)) return false;
                    final Object this$vod_blurb = this.getVod_blurb();
                    final Object other$vod_blurb = other.getVod_blurb();
                    if (this$vod_blurb == null ? other$vod_blurb != null : !this$vod_blurb.equals(other$vod_blurb)) return false;
                    // Last check; reaching the return below means every one of the seven fields
                    // matched.
                    final Object this$vod_pic_slide = this.getVod_pic_slide();
                    final Object other$vod_pic_slide = other.getVod_pic_slide();
                    if (this$vod_pic_slide == null ? other$vod_pic_slide != null : !this$vod_pic_slide.equals(other$vod_pic_slide)) return false;
                    return true;
                }

                public String getVod_actor() {
                    return this.vod_actor;
                }

                public String getVod_blurb() {
                    return this.vod_blurb;
                }

                public int getVod_id() {
                    return this.vod_id;
                }

                public String getVod_name() {
                    return this.vod_name;
                }

                public String getVod_pic() {
                    return this.vod_pic;
                }

                public String getVod_pic_slide() {
                    return this.vod_pic_slide;
                }

                public String getVod_remarks() {
                    return this.vod_remarks;
                }

                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    // Worked example: vod_id 5 gives 1*59+5 = 64, and a null vod_name then gives
                    // 64*59+43 = 3819.
                    result = result * PRIME + this.getVod_id();
                    final Object $vod_name = this.getVod_name();
                    result = result * PRIME + ($vod_name == null ? 43 : $vod_name.hashCode());
                    final Object $vod_pic = this.getVod_pic();
                    result = result * PRIME + ($vod_pic == null ? 43 : $vod_pic.hashCode());
                    final Object $vod_remarks = this.getVod_remarks();
                    result = result * PRIME + ($vod_remarks == null ? 43 : $vod_remarks.hashCode());
                    final Object $vod_actor = this.getVod_actor();
                    result = result * PRIME + ($vod_actor == null ? 43 : $vod_actor.hashCode());
                    final Object $vod_blurb = this.getVod_blurb();
                    result = result * PRIME + ($vod_blurb == null ? 43 : $vod_blurb.hashCode());
                    final Object $vod_pic_slide = this.getVod_pic_slide();
                    // Folded in last to match the order equals uses for this field.
                    result = result * PRIME + ($vod_pic_slide == null ? 43 : $vod_pic_slide.hashCode());
                    return result;
                }

                public void setVod_actor(final String vod_actor) {
                    this.vod_actor = vod_actor;
                }

                public void setVod_blurb(final String vod_blurb) {
                    this.vod_blurb = vod_blurb;
                }

                public void setVod_id(final int vod_id) {
                    this.vod_id = vod_id;
                }

                public void setVod_name(final String vod_name) {
                    this.vod_name = vod_name;
                }

                public void setVod_pic(final String vod_pic) {
                    this.vod_pic = vod_pic;
                }

                /**
                 * Stores any string, including null or empty text, without checking.
                 */
                public void setVod_pic_slide(final String vod_pic_slide) {
                    this.vod_pic_slide = vod_pic_slide;
                }

                public void setVod_remarks(final String vod_remarks) {
                    this.vod_remarks = vod_remarks;
                }

                @Override
                public String toString() {
                    // Prints vod_pic_slide after vod_blurb, following the same field order as
                    // equals and hashCode rather than declaration order.
                    return "NewClassBean.DataBean.TypeListBean.RecommendListBean(vod_id=" + this.getVod_id() + ", vod_name=" + this.getVod_name() + ", vod_pic=" + this.getVod_pic() + ", vod_remarks=" + this.getVod_remarks() + ", vod_actor=" + this.getVod_actor() + ", vod_blurb=" + this.getVod_blurb() + ", vod_pic_slide=" + this.getVod_pic_slide() + ")";
                }
            }
        }
    }
}
