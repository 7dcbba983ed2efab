// Stand-in for XPage's XPageFragment (library not served): a page that inflates its layout, binds it with ButterKnife, then sets itself up.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.utils.Utils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class XPageFragment extends Fragment {
    private View mRootView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    /**
     * Runs once the view is inflated and bound.
     */
    protected void initPage() {
        initViews();
        initListeners();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initPage();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /** The page's name: its class's simple name. */
    public String getPageTitle() {
        return getClass().getSimpleName();
    }

    protected void hideCurrentPageSoftInput() {
        if (getActivity() != null) {
            Utils.hideSoftInputClearFocus(getActivity().getCurrentFocus());
        }
    }

    /**
     * Opens a page in this page's activity, in place of this one.
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, boolean addToBackStack) {
        return new PageOption<>(clazz).setAddToBackStack(addToBackStack).open(this);
    }

    /**
     * Goes back one page; the activity closes when this was its only page.
     */
    public void popToBack() {
        runOnMain(() -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            hideCurrentPageSoftInput();
            if (activity instanceof XPageActivity) {
                ((XPageActivity) activity).popPage();
            } else {
                activity.finish();
            }
        });
    }

    /**
     * Goes back to the named page; the activity closes when it holds no such page. The bundle
     * is not passed on.
     */
    public final void popToBack(String pageName, Bundle bundle) {
        runOnMain(() -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            hideCurrentPageSoftInput();
            if (activity instanceof XPageActivity) {
                ((XPageActivity) activity).popToPage(pageName);
            } else {
                activity.finish();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
