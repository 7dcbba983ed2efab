// Stand-in for XPage's page setup (library not served): the activity class that hosts pages opened in a new activity.
package com.xuexiang.xpage;

import com.xuexiang.xpage.base.XPageActivity;

public final class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();

    private Class<? extends XPageActivity> containActivityClazz = XPageActivity.class;

    private PageConfig() {
    }

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    /** The app sets its own container (declared in its manifest); default XPageActivity. */
    public PageConfig setContainActivityClazz(Class<? extends XPageActivity> clazz) {
        containActivityClazz = clazz;
        return this;
    }

    public Class<? extends XPageActivity> getContainActivityClazz() {
        return containActivityClazz;
    }
}
