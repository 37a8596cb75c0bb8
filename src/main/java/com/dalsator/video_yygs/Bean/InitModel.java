/*
 * One eagerly created instance serves the whole process. Each setter stores a bean and each getter
 * returns the latest one, and volatile makes a value set on a background thread visible to the UI
 * thread. Beans are stored and returned as they are, so a change made to a returned bean is seen
 * by every reader.
 */
package com.dalsator.video_yygs.Bean;

/**
 * In-memory holder of the data loaded at start: the configuration (InfoBean), the home page
 * (HomeBean) and the update answer (UpdetaBean). Lost when the process ends.
 */
public class InitModel {

    private static final InitModel INSTANCE = new InitModel();

    private volatile HomeBean homeBean;
    private volatile InfoBean infoBean;
    private volatile UpdetaBean updetaBean;

    private InitModel() {
    }

    public static InitModel getInstance() {
        return INSTANCE;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * The configuration's data, or null while no configuration is loaded.
     */
    public InfoBean.DataBean getInfoData() {
        // Reads the volatile field once, so the null check and getData use the same bean even if
        // another thread replaces it in between.
        InfoBean bean = infoBean;
        return bean == null ? null : bean.getData();
    }

    public UpdetaBean getUpdetaBean() {
        return updetaBean;
    }

    public void setUpdetaBean(UpdetaBean updetaBean) {
        this.updetaBean = updetaBean;
    }
}
