/*
 * Shows a list of mood codes as selectable labels in a RecyclerView, each labelled with its
 * display text from Constants.SpeakerMoods. bindData paints a row as selected when its position
 * equals the inherited mSelectPosition or the position of the preset moodCode, which it records in
 * selectedIndex. A click runs onClickItem first. That method repaints earlier selections through
 * mRecyclerView's view holders, clears the preset, and then either toggles the clicked row off or
 * selects it. Only after that does the callback receive the clicked code.
 */
package com.jallenex.aiaudiotranslate.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class VoiceMoodAdapter extends BaseRecyclerAdapter<String> {
    private static final String TAG = VoiceMoodAdapter.class.getSimpleName();
    private Context context;
    /**
     * Position of the row whose item equals moodCode, found while binding; -1 until that row is
     * bound and again after any click.
     */
    private int selectedIndex = -1;
    /**
     * Preset mood compared with every bound item; must not be null, since bindData calls
     * moodCode.equals.
     */
    private String moodCode;
    /**
     * Used to reach the view holders of other rows so a click can repaint them directly, without
     * rebinding the list.
     */
    private RecyclerView mRecyclerView;

    public VoiceMoodAdapter(RecyclerView recyclerView, Context context, String moodCode) {
        mRecyclerView = recyclerView;
        this.moodCode = moodCode;
        this.context = context;
    }

    private VoiceMoodCallback mVoiceMoodCallback;

    public void setVoiceMoodCallback(VoiceMoodCallback voiceMoodCallback) {
        mVoiceMoodCallback = voiceMoodCallback;
    }

    /**
     * Receives the clicked item's code once onClickItem has updated the selection.
     */
    public interface VoiceMoodCallback {
        void onCallback(String code);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_voicepeoples_item_mood;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, String item) {
        if (item != null) {
            // An absent map gives an empty label rather than failing.
            holder.text(R.id.mood_text_item, Constants.SpeakerMoods == null
                    ? "" : Constants.SpeakerMoods.get(item));
            TextView textView = holder.findViewById(R.id.mood_text_item);
            if(moodCode.equals(item)) {
                selectedIndex = position;
            }
            // Both indices count, so the preset row looks selected before the user has clicked
            // anything.
            boolean isChecked = (position == mSelectPosition || position == selectedIndex);
            if (isChecked) {
                // Text colour is white in both branches; only the background marks the selection.
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_mood_text_item_selected));
                textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_mood_text_item));
                textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            holder.click(R.id.mood_text_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItem(view, textView, position);
                    if(mVoiceMoodCallback!= null) {
                        mVoiceMoodCallback.onCallback(item);
                    }
                }
            });
        }
    }


    private void onClickItem(View itemView, TextView textView, int position) {
        //先重置isSelected
        RecyclerViewHolder holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        // A null holder means that row is not currently laid out, and its next bind paints it from
        // the updated indices.
        if (holder != null) {
            TextView previousView = holder.findViewById(R.id.mood_text_item);
            previousView.setBackground(context.getResources().getDrawable(R.drawable.bg_mood_text_item));
            previousView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

        // The preset row is cleared separately, because it need not be the row at mSelectPosition.
        if(selectedIndex >= 0) {
            holder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(selectedIndex);
            if (holder != null) {
                TextView previousView = holder.findViewById(R.id.mood_text_item);
                previousView.setBackground(context.getResources().getDrawable(R.drawable.bg_mood_text_item));
                previousView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }
            selectedIndex = -1;
        }
        // Nor does a later bind of the preset row select it again.
        moodCode = "";
        //点击相同的，就重置
        if (position == mSelectPosition) {
            // For example, with mSelectPosition 3 and a click on row 3, the row was already
            // repainted unselected above, so the index just becomes -1.
            mSelectPosition = -1;
            return;
        }

        //更新
        itemView.setSelected(true);
        // The new choice is painted here and stored in mSelectPosition, so later binds keep it
        // selected.
        textView.setBackground(context.getResources().getDrawable(R.drawable.bg_mood_text_item_selected));
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        mSelectPosition = position;
    }

}
