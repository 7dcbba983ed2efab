/*
 * Lists voice speakers. A speaker whose voiceExpand holds comma-separated mood codes gets an
 * ExpandableLayout with a nested horizontal VoiceMoodAdapter. Three pieces of state drive
 * selection: nameCode names the checked speaker, selectedIndex is the bound position matching it,
 * and the inherited mSelectPosition is the last clicked row. Clicking a row stores its nameCode
 * and reports the speaker with an empty mood. onClickItem then unchecks and collapses earlier rows
 * and checks or expands the clicked one. Picking a mood in a nested list reports the speaker with
 * that code and keeps it as the preset for nested adapters built on later binds.
 */
package com.jallenex.aiaudiotranslate.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xutil.common.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class VoicePeoplesAdapter extends BaseRecyclerAdapter<VoiceSpeaker> {
    private static final String TAG = VoicePeoplesAdapter.class.getSimpleName();
    private Context context;
    private int selectedIndex = -1;
    /**
     * nameCode decides which row's checkbox is ticked; moodCode is handed to each nested adapter
     * as its preset.
     */
    private String nameCode, moodCode;
    private RecyclerView mRecyclerView;

    public VoicePeoplesAdapter(RecyclerView recyclerView, Context context, String nameCode, String moodCode) {
        mRecyclerView = recyclerView;
        this.nameCode = nameCode;
        this.moodCode = moodCode;
        this.context = context;
    }

    private VoiceSpeakerCallback mVoiceSpeakerCallback;

    public void setVoiceSpeakerCallback(VoiceSpeakerCallback callback) {
        mVoiceSpeakerCallback = callback;
    }

    public interface VoiceSpeakerCallback {
        void onCallback(VoiceSpeaker voiceSpeaker, String moodCode);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_voicepeoples_temp;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, VoiceSpeaker item) {
        if (item != null) {
            holder.text(R.id.voicepeople_tv_list_name, item.getName());
            holder.text(R.id.voicepeople_tv_list_type, item.getVoiceScene());
            holder.text(R.id.voicepeople_tv_list_language, item.getLanguage());
            ExpandableLayout expandableLayout = holder.findViewById(R.id.voicepeoples_expandable_layout);
            // A row expands only if it is selected and has moods; voiceExpand must not be null,
            // since trim is called on it.
            boolean isChecked = (position == mSelectPosition || position == selectedIndex);
            if(isChecked && !StringUtils.isEmpty(item.getVoiceExpand().trim())) {
                isChecked = true;
            } else {
                isChecked = false;
            }
            if (!StringUtils.isEmpty(item.getVoiceExpand().trim())) {
                expandableLayout.setExpanded(isChecked, true);

                SwipeRecyclerView recyclerView = holder.findViewById(R.id.voicepeoples_item_recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // A new nested adapter is built on every bind, and each one gets the same
                // moodCode. A code listed under several speakers is therefore preselected in each
                // of them.
                VoiceMoodAdapter voiceMoodAdapter = new VoiceMoodAdapter(recyclerView, context, moodCode);
                voiceMoodAdapter.setVoiceMoodCallback(new VoiceMoodAdapter.VoiceMoodCallback() {
                    @Override
                    public void onCallback(String code) {
                        if(mVoiceSpeakerCallback != null) {
                            // The mood is remembered only when a listener is set.
                            moodCode = code;
                            mVoiceSpeakerCallback.onCallback(item, code);
                        }
                    }
                });
                recyclerView.setAdapter(voiceMoodAdapter);
                // The regex "\\," matches a literal comma, so "a,b" gives the two codes "a" and
                // "b".
                voiceMoodAdapter.refresh(item.getVoiceExpand().split("\\,"));
            } else {
                expandableLayout.setExpanded(false, false);
            }
            expandableLayout.setInterpolator(new OvershootInterpolator());
            // While a row expands, the outer list scrolls to the position captured at bind time.
            expandableLayout.setOnExpansionChangedListener((offset, state) -> {
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
            });

            // This runs after the expansion check above, so a matching row affects expansion only
            // from its next bind.
            if(item.getNameCode().equals(nameCode)) {
                selectedIndex = position;
            }

            if (item.getSex() == 1) {
                holder.image(R.id.voicepeople_iv_list_head, R.drawable.ic_textvoice_headphoto_man);
            } else {
                holder.image(R.id.voicepeople_iv_list_head, R.drawable.ic_textvoice_headphoto_woman);
            }
            // The checkbox follows nameCode rather than positions, so a rebind keeps the clicked
            // speaker ticked.
            holder.checked(R.id.voicepeople_list_fileselect_fun, item.getNameCode().equals(nameCode));
            holder.click(R.id.voicepeole_layout_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // nameCode is updated before the callback and before onClickItem, so binds
                    // triggered from there already see the new speaker.
                    nameCode = item.getNameCode();
                    if(mVoiceSpeakerCallback != null) {
                        mVoiceSpeakerCallback.onCallback(item, "");
                    }
                    // Speakers without moods are checked by onClickItem too, but have nothing to
                    // expand.
                    if (!StringUtils.isEmpty(item.getVoiceExpand().trim())) {
                        onClickItem(view, expandableLayout, position);
                    } else {
                        onClickItem(view, null, position);
                    }
                }
            });
        }
    }


    /**
     * Collapses and unchecks the previously selected rows, then checks the clicked row and expands
     * it, when it has an expandableLayout. Clicking the already expanded row leaves it checked but
     * collapsed, and clears mSelectPosition.
     */
    private void onClickItem(View itemView, ExpandableLayout expandableLayout, int position) {
        //先重置isSelected
        RecyclerViewHolder holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        // Clears the last clicked row, if it is on screen.
        if (holder != null) {
            holder.select(R.id.voicepeoples_list_layout_item, false);
            ExpandableLayout ex = holder.findViewById(R.id.voicepeoples_expandable_layout);
            ex.collapse();
            holder.checked(R.id.voicepeople_list_fileselect_fun, false);
        }

        // Clears the row that matched the preset nameCode; it may differ from mSelectPosition.
        if(selectedIndex >= 0) {
            holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(selectedIndex);
            if (holder != null) {
                holder.select(R.id.voicepeoples_list_layout_item, false);
                ExpandableLayout ex = holder.findViewById(R.id.voicepeoples_expandable_layout);
                ex.collapse();
                holder.checked(R.id.voicepeople_list_fileselect_fun, false);
            }
            selectedIndex = -1;
        }

        // The clicked row is ticked even when it is the same row being toggled off below.
        holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);

        if (holder != null) {
            holder.select(R.id.voicepeoples_list_layout_item, true);
            holder.checked(R.id.voicepeople_list_fileselect_fun, true);
        }

        //点击相同的，就重置
        if (position == mSelectPosition) {
            mSelectPosition = -1;
            return;
        }
        //更新
        itemView.setSelected(true);
        // Null for speakers without moods, so only the selection index changes.
        if (expandableLayout != null) {
            expandableLayout.expand();
        }

        mSelectPosition = position;
    }

}
