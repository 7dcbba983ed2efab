/*
 * Hosts the app's three-page home screen, a ViewPager kept in step with a bottom navigation bar,
 * and also handles the volume keys, double-back exit and a picked-image result. onCreate does only
 * light work: it reads the page titles, silences long-press on the nav items and may start
 * FloatViewIdleService. The heavier setup runs once, on the first window focus, guarded by the
 * initialized flag: it builds the fragments, adds the listeners, and starts and binds AudioService
 * through sc. The binding is released in onExit after a double back press, or in onDestroy when
 * the activity is torn down without finishing. A screen-bright wake lock is taken in each onResume
 * and released in onPause.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jallenex.aiaudiotranslate.AudioService;
import com.jallenex.aiaudiotranslate.FloatViewIdleService;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.floatview.FloatViewIdle;
import com.jallenex.aiaudiotranslate.fragment.FloatTranlatorFragment;
import com.jallenex.aiaudiotranslate.fragment.MainFragment;
import com.jallenex.aiaudiotranslate.fragment.ScanTextFragment;
import com.jallenex.aiaudiotranslate.fragment.ToolsFragment;
import com.jallenex.aiaudiotranslate.utils.FileUtils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ServiceUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.CollectionUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;

import per.goweii.anypermission.RuntimeRequester;

@Page(anim = CoreAnim.none)
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ClickUtils.OnClick2ExitListener {
    public static final int CMD_GO_TO_HOME = 10000;

    /**
     * 底部导航条
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.main_viewpager_layout)
    LinearLayout layoutViewpager;

    @BindView(R.id.root_loading)
    MiniLoadingView loadingView;

    /**
     * ViewPager控件
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 标题集合
     */
    private String[] mTitles;

    private static final String[] permissions = {Manifest.permission.READ_PHONE_STATE};

    private RuntimeRequester mRuntimeRequester;


    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Becomes true only after the one-time setup in onWindowFocusChanged, so it also tells
     * onDestroy whether sc was ever bound.
     */
    private boolean initialized = false;

    private PowerManager pManager;

    private PowerManager.WakeLock mWakeLock;


    //音量控制,初始化定义
    private AudioManager audioManager = null;

    /**
     * The connection only logs. It is kept so that onExit and onDestroy can unbind the same instance.
     */
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder != null) {
                Logger.iTag(TAG, "连接服务成功");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index of each title is used as a page index by onNavigationItemSelected. The array
        // order must therefore match both the fragment order in initViews and the menu order.
        mTitles = ResUtils.getStringArray(R.array.home_titles);

        bottomNavigation.setItemTextColor(getResources().getColorStateList(R.color.nav_text_selector));
        clearToast();

        // When FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE is true, FloatViewIdleService is not
        // started again from here.
        if (!FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE) {
            // From Android 8.0 (API 26), background-started services must go through
            // startForegroundService. The service then has to call startForeground shortly after
            // it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0及以上版本使用
                startForegroundService(new Intent(this, FloatViewIdleService.class));
            } else {
                startService(new Intent(this, FloatViewIdleService.class));
            }
        }
    }

    public void clearToast() {
        // The first child of the BottomNavigationView is its menu view, and children 0, 1 and 2
        // are the item views, so this assumes exactly three items in that order. Returning true
        // consumes the long click, so the default long-press hint never appears.
        ViewGroup navigation = (ViewGroup) bottomNavigation.getChildAt(0);
        //去除长按的toast提示
        navigation.getChildAt(0).findViewById(R.id.nav_item_home).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        navigation.getChildAt(1).findViewById(R.id.nav_item_text).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        navigation.getChildAt(2).findViewById(R.id.nav_item_tools).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Array order fixes the page indices that onPageSelected casts to: 0 is MainFragment, 1 is
        // FloatTranlatorFragment and 2 is ToolsFragment.
        BaseFragment[] fragments = new BaseFragment[]{
                new MainFragment(),
                new FloatTranlatorFragment(),
                new ToolsFragment()};

        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        // Using the title count (3) as the offscreen limit keeps all pages alive while another
        // page is shown, so their fragments are not recreated on each swipe.
        viewPager.setOffscreenPageLimit(mTitles.length);
        viewPager.setAdapter(adapter);
        // The loading view is shown until this first-focus setup has built the pager.
        loadingView.setVisibility(View.GONE);
        layoutViewpager.setVisibility(View.VISIBLE);

        Logger.iTag(TAG, "count=" + bottomNavigation.getChildAt(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化监听
     */
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the user swipes; this relies on menu item
                // index equalling page index.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                // Page 0 refreshes the main fragment and closes the ad on page 1. Page 1 loads its
                // ad. Any other page closes the main fragment's bottom part and the ad. In the
                // first two branches, exceptions from the casts or fragment calls are logged
                // rather than thrown.
                if (position == 0) {
                    try {
                        ((MainFragment) ((FragmentAdapter) viewPager.getAdapter()).getItem(0)).autoRefresh();
                        ((FloatTranlatorFragment) ((FragmentAdapter) viewPager.getAdapter()).getItem(1)).closeAd();
                    } catch (Exception e) {
                        Logger.eTag(TAG, e);
                    }
                } else if (position == 1) {
                    try {
                        ((FloatTranlatorFragment) ((FragmentAdapter) viewPager.getAdapter()).getItem(position)).loadAd();
                    } catch (Exception e) {
                        Logger.eTag(TAG, e);
                    }
                } else {
                    ((MainFragment) ((FragmentAdapter) viewPager.getAdapter()).getItem(0)).closeBottom();
                    ((FloatTranlatorFragment) ((FragmentAdapter) viewPager.getAdapter()).getItem(1)).closeAd();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Uses the pager's default smooth scroll; onPageSelected then checks the matching nav item.
     */
    public void setCurrent(int pos) {
        viewPager.setCurrentItem(pos);
    }

    private void initData() {
    }

    private void bindServiceConnection() {
        // The service is started as well as bound, so under Android's started-service rules,
        // unbinding sc alone does not stop it.
        ServiceUtils.startService(AudioService.class);
        ServiceUtils.bindService(AudioService.class, sc, Context.BIND_AUTO_CREATE);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Finds the page by the tapped item's title. For example, a title equal to mTitles[2]
        // jumps to page 2 without animation. A title not in the array returns false, and the item
        // is not selected.
        int position = CollectionUtils.arrayIndexOf(mTitles, menuItem.getTitle());
        if (position != -1) {
            viewPager.setCurrentItem(position, false);
            return true;
        }
        return false;
    }


    @Override
    public void onRetry() {
        // ClickUtils calls this after the first back press; it only shows the "press again to
        // exit" tip.
        XToastUtils.toast(getResources().getString(R.string.main_exit_tips));
    }

    @Override
    public void onExit() {
        try {
            // AudioService is stopped only when its state is 1, then sc is unbound. Any exception
            // here is logged, so exitApp still runs.
            if (AudioService.getInstance().getState() == 1) {
                AudioService.getInstance().stop();
            }
            ServiceUtils.unbindService(sc);
        } catch (Exception e) {
            Logger.eTag(TAG, e.getMessage());
        }
        XUtil.exitApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys always adjust the music stream, whichever stream is active, and show the
        // system volume UI. Returning true stops the default key handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back never finishes the activity directly. Two presses within 2000 ms reach
                // onExit, and a single press reaches onRetry.
                ClickUtils.exitBy2Click(2000, this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed without finishing (rotation, system reclaim), so onExit has not unbound the
        // connection, which holds this activity.
        if (initialized && !isFinishing()) {
            ServiceUtils.unbindService(sc);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.iTag(TAG, "=====================我来了====================");
        super.onWindowFocusChanged(hasFocus);
        // Setup waits for the first focus gain and then never repeats, even when focus is lost and
        // regained.
        if (hasFocus && !initialized) {
            initViews();
            initData();
            initListeners();
            bindServiceConnection();
            initialized = true;
        }
    }

    @Override
    public void onResume() {
        Logger.iTag(TAG, "===================onResume==================");
        super.onResume();
        // A new lock is created and acquired on every resume. SCREEN_BRIGHT_WAKE_LOCK keeps the
        // screen bright while this activity is in front, and ON_AFTER_RELEASE keeps it on briefly
        // after release.
        pManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakeLock.acquire();
    }

    @Override
    public void onPause() {
        Logger.iTag(TAG, "===================onPause==================");
        super.onPause();
        // Releases the lock acquired in the matching onResume.
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request codes 20020 or 20021 that carry data are handled. The first
        // picked photo's URI is turned into a file path and passed as "url" to ScanTextFragment.
        if ((requestCode == 20020 || requestCode == 20021) && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            openNewPage(ScanTextFragment.class, "url", FileUtils.getPath(this, resultPhotos.get(0).uri));
        }
    }
}
