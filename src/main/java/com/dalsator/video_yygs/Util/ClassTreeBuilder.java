/*
 * Turns a flat category list into two levels: each entry with parent id 0 becomes a top-level
 * ClassXBean, and its children are the entries whose parent id equals its id. Entries whose name
 * contains any of three listed words are dropped at both levels, and deeper descendants are
 * attached nowhere.
 */
package com.dalsator.video_yygs.Util;

import com.dalsator.video_yygs.Bean.ClassBean;
import com.dalsator.video_yygs.Bean.ClassXBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别树构建工具类
 * 用于将平面结构的分类数据转换为树状层级结构
 */
public class ClassTreeBuilder {

    /**
     * 根据父分类ID添加子分类数据
     * @param classBean 当前分类对象
     * @param list 子分类集合容器
     * @param classXBean 待检测的分类数据项
     */
    private static void addChildIfMatch(ClassXBean classBean, List list, ClassBean.classXBean classXBean) {
        // The same three-word name filter appears in both helpers, so a change must be made in
        // both.
        if (!classXBean.getType_name().contains("伦理") &&
                !classXBean.getType_name().contains("福利") &&
                !classXBean.getType_name().contains("理论")) {
            if (classBean.getType_id() == classXBean.getType_pid()) {
                ClassXBean.ClasslistBean newClasslistBean = new ClassXBean.ClasslistBean();
                newClasslistBean.setType_pid(classXBean.getType_pid());
                newClasslistBean.setType_name(classXBean.getType_name());
                newClasslistBean.setType_id(classXBean.getType_id());
                list.add(newClasslistBean);
            }
        }
    }

    /**
     * 将顶级分类添加到结构列表中
     * @param classBeanList 全部分类数据
     * @param list 树状结构容器
     * @param classXBean 待处理的顶级分类项
     */
    private static void addTopLevelIfRoot(List classBeanList, List list, ClassBean.classXBean classXBean) {
        if (!classXBean.getType_name().contains("伦理") &&
                !classXBean.getType_name().contains("福利") &&
                !classXBean.getType_name().contains("理论")) {
            if (classXBean.getType_pid() == 0) {
                ClassXBean classBean = new ClassXBean();
                classBean.setType_id(classXBean.getType_id());
                classBean.setType_name(classXBean.getType_name());
                classBean.setType_pid(classXBean.getType_pid());
                List classlist = new ArrayList();
                // Each root rescans the whole input, so the work grows with roots times entries;
                // children keep input order, and a duplicated entry is added twice.
                classBeanList.forEach(it -> {
                    addChildIfMatch(classBean, classlist, (ClassBean.classXBean) it);
                });
                classBean.setClasslist(classlist);
                list.add(classBean);
            }
        }
    }

    /**
     * 构建分类树形结构
     * @param classBeanList 待处理的平面数据列表
     * @return 树状结构的分类列表
     */
    public static List<ClassXBean> buildClassTree(List<ClassBean.classXBean> classBeanList) {
        List list = new ArrayList();
        // Top-level order follows input order; an empty input gives an empty list.
        classBeanList.forEach(classXBean -> addTopLevelIfRoot(classBeanList, list, classXBean));
        return list;
    }
}
