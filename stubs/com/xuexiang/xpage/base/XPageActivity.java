// Stand-in for XPage's XPageActivity (library not served): an AppCompat activity that hosts pages (XPageFragment) in a container view.
package com.xuexiang.xpage.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.enums.CoreAnim;

public class XPageActivity extends AppCompatActivity {
    private static final String KEY_PAGE_CLASS = "xpage_page_class";
    private static final String KEY_PAGE_ARGS = "xpage_page_args";

    private int containerId;

    /**
     * The intent that starts a container activity showing the given page with its arguments.
     */
    public static Intent newPageIntent(Context context, CoreSwitchBean page) {
        Intent intent = new Intent(context, page.getContainActivityClazz());
        intent.putExtra(KEY_PAGE_CLASS, page.getPageClazz().getName());
        if (page.getBundle() != null) {
            intent.putExtra(KEY_PAGE_ARGS, page.getBundle());
        }
        return intent;
    }

    /**
     * The activity's layout; -1 gives a plain container for pages.
     */
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view with the id "fragment_container" holds the pages: the app's layout may have one;
        // the plain container gets that id too (or a generated one when the app has no such id).
        containerId = getResources().getIdentifier("fragment_container", "id", getPackageName());
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            FrameLayout container = new FrameLayout(this);
            if (containerId == 0) {
                containerId = View.generateViewId();
            }
            container.setId(containerId);
            setContentView(container);
        }
        String pageClass = getIntent().getStringExtra(KEY_PAGE_CLASS);
        if (savedInstanceState == null && pageClass != null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pageClass);
            page.setArguments(getIntent().getBundleExtra(KEY_PAGE_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, page, page.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * Opens a page: in a new container activity, or in place of the current page here (on the
     * back stack when asked).
     *
     * @return the new page, or null when it opens in a new activity
     */
    public Fragment openPage(CoreSwitchBean page) {
        if (page.isNewActivity()) {
            Intent intent = newPageIntent(this, page);
            if (page.getRequestCode() > 0) {
                startActivityForResult(intent, page.getRequestCode());
            } else {
                startActivity(intent);
            }
            return null;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), page.getPageClazz().getName());
        fragment.setArguments(page.getBundle());
        FragmentTransaction transaction = fm.beginTransaction();
        if (page.getAnim() == CoreAnim.slide) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(containerId, fragment, page.getPageName());
        if (page.isAddToBackStack()) {
            transaction.addToBackStack(page.getPageName());
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Goes back one page; with no page to go back to, the activity closes.
     */
    void popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Goes back to the named page, which stays open; the activity closes when it holds no such page.
     */
    void popToPage(String pageName) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (pageName.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(pageName, 0);
                return;
            }
        }
        if (fm.findFragmentByTag(pageName) == null) {
            finish();
        } else if (fm.getBackStackEntryCount() > 0) {
            // the named page is the first one, under the whole back stack
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Releases what the activity holds; called once, when it is destroyed.
     */
    protected void onRelease() {
    }

    @Override
    protected void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
