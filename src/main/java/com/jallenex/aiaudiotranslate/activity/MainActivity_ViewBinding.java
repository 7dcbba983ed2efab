/*
 * Looks up MainActivity's four @BindView views by id, either in the activity's decor view or in a
 * given root, and stores them in its fields. findRequiredViewAsType fails with the quoted field
 * name if an id is missing or has the wrong type. unbind clears those fields and the target, so
 * the binding can be cleared only once.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the whole window, so the ids may sit anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.layoutViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager_layout, "field 'layoutViewpager'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.root_loading, "field 'loadingView'", MiniLoadingView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutViewpager = null;
        target.loadingView = null;
        target.viewPager = null;
        target.bottomNavigation = null;
    }
}
