/*
 * Voice picker. It loads speaking-style names into the shared Constants.SpeakerMoods map. It
 * builds one RecyclerView page per tab from LitePal VoiceSpeaker rows and puts them in a ViewPager
 * with tab titles. Each page's VoicePeoplesAdapter reports a voice, with or without a mood, to
 * this popup's callback. The popup then closes only when the choice is final.
 */
package com.jallenex.aiaudiotranslate.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.VoicePeoplesAdapter;
import com.jallenex.aiaudiotranslate.dao.SpeakerMood;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.jallenex.aiaudiotranslate.databinding.ActivityVoicepeopleBinding;
import com.xuexiang.xutil.common.StringUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 合成人声选择: the voices in two tabs (female, male), the last chosen first. A tap on a voice
 * hands it on with no mood and opens its speaking styles, if it has any; a tap on a style hands
 * on the voice with that mood. The popup closes when the choice is complete or by its button.
 */
public class VoiceSpeakerPopupWindow extends PopupWindow {
    /**
     * Single external listener shared by both tabs' adapters.
     */
    private VoiceSpeakerCallback mVoiceSpeakerCallback;

    public interface VoiceSpeakerCallback {
        void onCallback(VoiceSpeaker voiceSpeaker, String mood);
    }

    public VoiceSpeakerPopupWindow(Context context, String nameCode, String moodCode) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ActivityVoicepeopleBinding binding = ActivityVoicepeopleBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        binding.voiceBtnListClose.setOnClickListener(v -> dismiss());

        // mood code -> name, for the style chips and the page's mood badge
        for (SpeakerMood mood : LitePal.findAll(SpeakerMood.class)) {
            // Written into a static map on every construction; a later read replaces the name
            // stored for the same code.
            Constants.SpeakerMoods.put(mood.getCode(), mood.getMood());
        }

        String[] titles = {context.getString(R.string.voicepeople_tab_woman), context.getString(R.string.voicepeople_tab_man)};
        // Paired with titles by index and bound to "1": the male tab gets rows with sex 1, and the
        // female tab gets every other value.
        String[] sex = {"sex != ?", "sex = ?"};
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each tab gets its own adapter with the current voice and mood codes, so the active
            // choice can be marked on both pages.
            VoicePeoplesAdapter adapter = new VoicePeoplesAdapter(recyclerView, context, nameCode, moodCode);
            adapter.setVoiceSpeakerCallback(new VoicePeoplesAdapter.VoiceSpeakerCallback() {
                @Override
                public void onCallback(VoiceSpeaker voiceSpeaker, String mood) {
                    if (mVoiceSpeakerCallback != null) {
                        mVoiceSpeakerCallback.onCallback(voiceSpeaker, mood);
                    }
                    // With no mood, a voice that has styles keeps the popup open so a style can be
                    // picked next. The callback then fires again with the mood, so a caller may
                    // see two calls for one choice.
                    if (!StringUtils.isEmpty(mood) || StringUtils.isEmpty(voiceSpeaker.getVoiceExpand().trim())) {
                        dismiss();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // Latest choices first by descending sort, then by id.
            adapter.refresh(LitePal.where(sex[i], "1").order("sort desc,id").find(VoiceSpeaker.class));
            pages.add(recyclerView);
        }

        // Both pages are built up front; instantiateItem only attaches one, and the view itself is
        // the key that isViewFromObject compares by identity.
        binding.contentViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds the tabs from the pager's page titles and keeps tabs and pages in step.
        binding.tabSegment.setupWithViewPager(binding.contentViewPager);
    }

    public void setLanguageSelectCallback(VoiceSpeakerCallback callback) {
        mVoiceSpeakerCallback = callback;
    }
}
