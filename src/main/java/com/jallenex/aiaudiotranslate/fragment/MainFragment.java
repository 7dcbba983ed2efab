/*
 * Shows the saved Audio rows from LitePal, highest id first, in a list inside a NestedScrollView
 * with pull-to-refresh, a count bar that sticks at the top, shortcut buttons and a banner pager.
 * initViews builds the adapter and wires the refresh, the scroll and the host activity's
 * bottom-bar buttons, then loads data. bindItem fills each row from state the fragment holds: the
 * batch flag, the checked ids, the open row and the AudioService playback. While playback runs, a
 * main-thread runnable re-binds the list every 200 ms until the service leaves state 1, and
 * onDestroyView cancels it.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jallenex.aiaudiotranslate.AudioService;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.activity.AudioSelectActivity;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.adcontrol.google.RewardVideoAd;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.fileselect.InterceptLinearLayout;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.SectorProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xutil.common.logger.Logger;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.litepal.LitePal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Home tab: the saved audio library, newest first, with the shortcut buttons and the banner.
 */
@Page
public class MainFragment extends BaseFragment {
    private static final String TAG = MainFragment.class.getSimpleName();

    /**
     * initViews uses these views directly, so they must be bound before it runs.
     */
    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView recyclerView;
    TextView mListCount;
    NestedScrollView scrollView;
    LinearLayout llFixed;
    LinearLayout insideFixedBarParent;
    RelativeLayout rlInsideFixed;
    LinearLayout scrollHead;
    Button btnDeal;
    UltraViewPager ultraViewPager;
    LinearLayout layoutAdBanner;
    FrameLayout layoutAd;

    private BaseRecyclerAdapter<Audio> mAdapter;
    /**
     * Batch mode: rows show check boxes and the activity's bottom bar deals with the checked ids.
     */
    private boolean isBatch = false;
    /**
     * Holds Audio ids, not positions; checkedAudios matches them against the adapter's current
     * data, so ids of rows no longer listed are ignored.
     */
    private final Set<Integer> checkedIds = new HashSet<>();
    // the row whose actions are open, -1 for none
    private int selectPosition = -1;
    /**
     * Bound to the main looper so the progress runnable touches views on the UI thread;
     * onDestroyView removes all of its callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected TitleBar initTitle(String title, View.OnClickListener onReturnListener) {
        // The layout has its own header.
        return null;
    }

    @Override
    protected void initViews() {
        // Binding goes through bindItem so each row can read the fragment's batch, selection and
        // playback state.
        mAdapter = new BaseRecyclerAdapter<Audio>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_index_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Audio item) {
                bindItem(holder, position, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turned off so the list scrolls as part of the NestedScrollView, which then reports every
        // offset to the sticky-bar listener.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        // loadData reads the database synchronously, so the refresh can be finished straight after
        // it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            refreshLayout.finishRefresh();
        });
        // The count bar sticks under the top once the header has scrolled away.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // With a 300 px header, y = 300 moves the bar into llFixed and y = 299 moves it back;
            // the parent check avoids moving it on every event, and it is removed first because
            // Android rejects adding a view that still has a parent.
            ViewGroup parent = y >= scrollHead.getHeight() ? llFixed : insideFixedBarParent;
            if (rlInsideFixed.getParent() != parent) {
                ((ViewGroup) rlInsideFixed.getParent()).removeView(rlInsideFixed);
                parent.addView(rlInsideFixed);
            }
        });
        // These buttons live in the host activity's layout, not in this fragment's.
        getActivity().findViewById(R.id.root_foot_btn_deal).setOnClickListener(v -> closeBottom());
        // Deletes each checked row with its files, leaves batch mode, which clears the ids, then
        // reloads once at the end.
        getActivity().findViewById(R.id.root_foot_btn_delete).setOnClickListener(v -> {
            for (Audio audio : checkedAudios()) {
                deleteAudio(audio);
            }
            closeBottom();
            loadData();
        });
        // With nothing checked no chooser opens and batch mode stays on; the read grant lets the
        // receiving app open the FileProvider URIs.
        getActivity().findViewById(R.id.root_foot_btn_share).setOnClickListener(v -> {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Audio audio : checkedAudios()) {
                uris.add(getUri(audio));
            }
            if (!uris.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("audio/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.lbl_share)));
            }
        });
        initBanner();
        loadData();
    }

    /**
     * Every state change re-binds all rows through notifyDataSetChanged, so each view's visible
     * and hidden states and its listener are set here on every bind; otherwise recycled holders
     * would keep stale state.
     */
    private void bindItem(RecyclerViewHolder holder, int position, Audio item) {
        holder.text(R.id.index_list_tv_title, item.getFileTitle());
        // A null createTime shows an empty time and hides the new badge, which appears only for
        // rows created today.
        holder.text(R.id.index_list_tv_time, item.getCreateTime() == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime()));
        holder.text(R.id.index_list_tv_size, Formatter.formatFileSize(getContext(), item.getFileLength()));
        holder.text(R.id.index_list_tv_path, item.getFilePath());
        holder.visible(R.id.index_list_img_title_new, item.getCreateTime() != null && DateUtils.isToday(item.getCreateTime().getTime()) ? View.VISIBLE : View.GONE);
        CheckBox checkBox = holder.findViewById(R.id.index_list_fileselect_fun);
        checkBox.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        checkBox.setChecked(checkedIds.contains(item.getId()));
        checkBox.setOnClickListener(v -> check(item));
        // Only the row being played shows its progress.
        AudioService service = AudioService.getInstance();
        // State 1 is what play and the progress runnable treat as playing; rows are matched by
        // file path.
        boolean playing = service != null && service.getState() == 1 && item.getFilePath().equals(service.getPath());
        SectorProgressView progress = holder.findViewById(R.id.index_list_progress);
        progress.setVisibility(playing ? View.VISIBLE : View.GONE);
        progress.setProgress(playing ? service.getProgress() : 0);
        ExpandableLayout expandableLayout = holder.findViewById(R.id.index_list_expandable_layout);
        // Passing false sets the state without animation, so the frequent re-binds don't replay
        // the expand.
        expandableLayout.setExpanded(!isBatch && position == selectPosition, false);
        // In batch mode the actions stay closed to touches.
        ((InterceptLinearLayout) holder.findViewById(R.id.index_list_fun_parent)).setIntercept(isBatch);
        holder.click(R.id.index_list_layout_item, v -> {
            if (isBatch) {
                check(item);
            } else {
                // Tapping the open row closes it; tapping another row opens it and closes the last
                // one. With selectPosition 2, a tap on row 5 gives 5 and a second tap gives -1.
                selectPosition = selectPosition == holder.getAdapterPosition() ? -1 : holder.getAdapterPosition();
                mAdapter.notifyDataSetChanged();
            }
        });
        holder.click(R.id.index_list_btn_play, v -> play(item));
        // Both pages receive the row's id under the key "id".
        holder.click(R.id.index_index_layout_convertchar, v -> openNewPage(FiletextFragment.class, "id", item.getId()));
        holder.click(R.id.index_list_layout_clip, v -> openNewPage(EditFragment.class, "id", item.getId()));
        holder.click(R.id.index_list_layout_export, v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_STREAM, getUri(item));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, item.getFileTitle()));
        });
        holder.click(R.id.index_list_layout_delete, v -> {
            deleteAudio(item);
            loadData();
        });
    }

    /**
     * remove returns false when the id was absent, so one call toggles it: the first tap adds it,
     * the second removes it.
     */
    private void check(Audio item) {
        if (!checkedIds.remove(item.getId())) {
            checkedIds.add(item.getId());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the list's order, highest id first, not the order in which rows were checked.
     */
    private List<Audio> checkedAudios() {
        List<Audio> list = new ArrayList<>();
        for (Audio audio : mAdapter.getData()) {
            if (checkedIds.contains(audio.getId())) {
                list.add(audio);
            }
        }
        return list;
    }

    /**
     * The authority is the package name plus ".fileprovider"; FileProvider throws
     * IllegalArgumentException when the file lies outside that provider's configured paths.
     */
    private Uri getUri(Audio audio) {
        return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(audio.getFilePath()));
    }

    /**
     * Removes the row with its audio and text files.
     */
    private void deleteAudio(Audio audio) {
        AudioService service = AudioService.getInstance();
        // Stops the service when this file is its current path, whatever its state, before the
        // file goes away.
        if (service != null && audio.getFilePath().equals(service.getPath())) {
            service.stop();
        }
        // Null paths are skipped and each delete's result is not checked, so a missing file does
        // not keep the row from being removed.
        for (String path : new String[]{audio.getFilePath(), audio.getTxtPath(), audio.getTxtPathTrans()}) {
            if (path != null) {
                new File(path).delete();
            }
        }
        // Removes the LitePal row; callers reload the list afterwards.
        audio.delete();
    }

    /**
     * Plays the row's file, or stops it when it is the one playing.
     */
    private void play(Audio item) {
        AudioService service = AudioService.getInstance();
        // Without a service instance nothing happens, not even a re-bind.
        if (service == null) {
            return;
        }
        // A second tap on the playing row stops it; a missing file only shows a toast, and a
        // failing play is logged and shown with the same message.
        if (service.getState() == 1 && item.getFilePath().equals(service.getPath())) {
            service.stop();
        } else if (!new File(item.getFilePath()).exists()) {
            XToastUtils.toast(getString(R.string.data_no_exist));
        } else {
            try {
                service.play(item.getFilePath());
                // Posted rather than run, so the first tick comes after this click's own re-bind.
                mHandler.post(progressRunnable);
            } catch (Exception e) {
                Logger.eTag(TAG, e);
                XToastUtils.toast(getString(R.string.data_no_exist));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Re-binds the whole list on each tick to update the playing row's SectorProgressView, and
     * reschedules itself every 200 ms only while the state is 1, so stopping ends the loop on the
     * next tick.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null) {
                return;
            }
            mAdapter.notifyDataSetChanged();
            if (AudioService.getInstance() != null && AudioService.getInstance().getState() == 1) {
                mHandler.postDelayed(this, 200);
            }
        }
    };

    private void loadData() {
        // The adapter data and the count both come from this one query, so they always agree.
        List<Audio> audios = LitePal.order("id desc").find(Audio.class);
        mAdapter.refresh(audios);
        mListCount.setText(getString(R.string.index_list_count, audios.size()));
    }

    /**
     * The banner images of the config, each opening its link.
     */
    private void initBanner() {
        // Constants.banners maps image addresses to links: keys are shown and values opened. The
        // pager follows the key set's order, and an empty map hides the whole banner without
        // setting an adapter.
        final List<String> images = new ArrayList<>(Constants.banners.keySet());
        layoutAdBanner.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        if (images.isEmpty()) {
            return;
        }
        ultraViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Tying Glide to the fragment stops the loads with the fragment's lifecycle.
                Glide.with(MainFragment.this).load(images.get(position)).into(imageView);
                // The link is looked up at click time, using the image at this page's position as
                // the key.
                imageView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.banners.get(images.get(position))))));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The loop is on only with two or more images; pages advance every 3000 ms.
        ultraViewPager.setInfiniteLoop(images.size() > 1);
        ultraViewPager.setAutoScroll(3000);
    }

    /**
     * Dispatches on view id. The deal button toggles batch mode; entering it shows the activity's
     * bottom bar and re-binds so rows show check boxes and their actions close.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_btn_deal:
                if (isBatch) {
                    closeBottom();
                } else {
                    isBatch = true;
                    getActivity().findViewById(R.id.root_layout_bottom).setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.index_layout_ad:
                // The reward task, as on the account page.
                if (Constants.loginUser == null) {
                    openLogin();
                } else if (TaskUtils.getTaskInfo() >= Constants.taskTimes) {
                    XToastUtils.toast(getString(R.string.task_user_times_over));
                } else {
                    RewardVideoAd.getInstance().showAd();
                }
                break;
            case R.id.index_tool_btn_realtime:
                openNewPage(RecordRealTimeFragment.class);
                break;
            case R.id.index_tool_btn_textvoice:
                openNewPage(TextvoiceFragment.class);
                break;
            case R.id.index_btn_uc:
                openNewPage(MineFragment.class);
                break;
            case R.id.index_tv_recharge:
                // the combos page; the Tools tab's recharge opens the packages page
                openRecharge(1);
                break;
            case R.id.index_tool_btn_import:
                // Request code 10000 is the one onActivityResult checks.
                startActivityForResult(new Intent(getActivity(), AudioSelectActivity.class), 10000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result code, including a cancelled pick.
        if (requestCode == 10000) {
            autoRefresh();
        }
    }

    /**
     * Reloads the list, as a pull does.
     */
    public void autoRefresh() {
        // The null check skips the call when the refresh layout is not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Leaves batch mode and hides the activity's bottom bar.
     */
    public void closeBottom() {
        // Returns early outside batch mode, so the delete handler, the share flow and onClick can
        // call it freely.
        if (!isBatch) {
            return;
        }
        isBatch = false;
        checkedIds.clear();
        getActivity().findViewById(R.id.root_layout_bottom).setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending progress tick so the runnable cannot re-bind after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
