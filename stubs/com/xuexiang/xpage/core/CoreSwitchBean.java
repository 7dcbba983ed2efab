// Stand-in for XPage's CoreSwitchBean (library not served): which page to open, with what arguments, and where.
package com.xuexiang.xpage.core;

import android.os.Bundle;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;

public class CoreSwitchBean {
    final Class<? extends XPageFragment> pageClazz;
    boolean addToBackStack = true;
    boolean newActivity;
    CoreAnim anim = CoreAnim.slide;
    Bundle bundle;
    int requestCode = -1;
    Class<? extends XPageActivity> containActivityClazz;

    public CoreSwitchBean(Class<? extends XPageFragment> pageClazz) {
        this.pageClazz = pageClazz;
    }

    public CoreSwitchBean setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    public CoreSwitchBean setNewActivity(boolean newActivity) {
        this.newActivity = newActivity;
        return this;
    }

    public Class<? extends XPageFragment> getPageClazz() {
        return pageClazz;
    }

    /** The page's name: its class's simple name. */
    public String getPageName() {
        return pageClazz.getSimpleName();
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public boolean isNewActivity() {
        return newActivity;
    }

    public CoreAnim getAnim() {
        return anim;
    }

    /** The page's arguments, or null. */
    public Bundle getBundle() {
        return bundle;
    }

    /** Above 0: the new activity is started for a result. */
    public int getRequestCode() {
        return requestCode;
    }

    public Class<? extends XPageActivity> getContainActivityClazz() {
        return containActivityClazz != null ? containActivityClazz : PageConfig.getInstance().getContainActivityClazz();
    }
}
