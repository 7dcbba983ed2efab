// Stand-in for XPage's PageOption (library not served): builds a page switch and opens it from a page or an activity.
package com.xuexiang.xpage.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PageOption<T extends XPageFragment> {
    /** Pages opened so far by class, so that a page name can be opened too. */
    private static final Map<String, Class<? extends XPageFragment>> PAGES = new HashMap<>();

    private final CoreSwitchBean bean;

    public PageOption(Class<T> pageClazz) {
        PAGES.put(pageClazz.getSimpleName(), pageClazz);
        bean = new CoreSwitchBean(pageClazz);
    }

    /**
     * @param pageName a page's simple class name (a page opened before) or its full class name
     */
    @SuppressWarnings("unchecked")
    public PageOption(String pageName) {
        Class<? extends XPageFragment> clazz = PAGES.get(pageName);
        if (clazz == null) {
            try {
                clazz = (Class<? extends XPageFragment>) Class.forName(pageName);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("unknown page: " + pageName, e);
            }
        }
        bean = new CoreSwitchBean(clazz);
    }

    public PageOption<T> setNewActivity(boolean newActivity) {
        bean.newActivity = newActivity;
        return this;
    }

    public PageOption<T> setAnim(CoreAnim anim) {
        bean.anim = anim;
        return this;
    }

    public PageOption<T> setAddToBackStack(boolean addToBackStack) {
        bean.addToBackStack = addToBackStack;
        return this;
    }

    public PageOption<T> setContainActivityClazz(Class<? extends XPageActivity> clazz) {
        bean.containActivityClazz = clazz;
        return this;
    }

    public PageOption<T> setRequestCode(int requestCode) {
        bean.requestCode = requestCode;
        return this;
    }

    private Bundle bundle() {
        if (bean.bundle == null) {
            bean.bundle = new Bundle();
        }
        return bean.bundle;
    }

    public PageOption<T> putInt(String key, int value) {
        bundle().putInt(key, value);
        return this;
    }

    public PageOption<T> putFloat(String key, float value) {
        bundle().putFloat(key, value);
        return this;
    }

    public PageOption<T> putString(String key, String value) {
        bundle().putString(key, value);
        return this;
    }

    public PageOption<T> putBoolean(String key, boolean value) {
        bundle().putBoolean(key, value);
        return this;
    }

    public PageOption<T> putLong(String key, long value) {
        bundle().putLong(key, value);
        return this;
    }

    public PageOption<T> putDouble(String key, double value) {
        bundle().putDouble(key, value);
        return this;
    }

    public PageOption<T> putParcelable(String key, Parcelable value) {
        bundle().putParcelable(key, value);
        return this;
    }

    public PageOption<T> putSerializable(String key, Serializable value) {
        bundle().putSerializable(key, value);
        return this;
    }

    /**
     * Opens the page from a page: in a new container activity (started by that page, so a
     * result comes back to it), else in the page's own activity.
     *
     * @return the new page, or null when it opens in a new activity
     */
    public Fragment open(XPageFragment fragment) {
        if (bean.newActivity) {
            Intent intent = XPageActivity.newPageIntent(fragment.requireContext(), bean);
            if (bean.requestCode > 0) {
                fragment.startActivityForResult(intent, bean.requestCode);
            } else {
                fragment.startActivity(intent);
            }
            return null;
        }
        return ((XPageActivity) fragment.requireActivity()).openPage(bean);
    }

    /**
     * @return the new page, or null when it opens in a new activity
     */
    public Fragment open(XPageActivity activity) {
        return activity.openPage(bean);
    }
}
