package com.jallenex.aiaudiotranslate.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * The VIP combos (subscriptions); the first one starts selected, as the page preselects it.
 */
public class CombosAdapter extends BaseRecyclerAdapter<BuyPackage> {
    private CombosAdapterListener mListener;

    public interface CombosAdapterListener {
        void onClicked(BuyPackage bp, int position);
    }

    public CombosAdapter(RecyclerView recyclerView, CombosAdapterListener listener) {
        mListener = listener;
        mSelectPosition = 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_combos_temp;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BuyPackage item) {
        if (item != null) {
            holder.text(R.id.buy_combo_name, item.getName());
            holder.text(R.id.buy_combo_subtitle, item.getSubtitle());
            holder.text(R.id.buy_combo_discountPrice, String.valueOf(item.getDiscountPrice()));
            holder.text(R.id.buy_combo_initialPrice, String.valueOf(item.getInitialPrice()));
            holder.text(R.id.buy_combos_off, item.getOff() + "%");
            holder.select(R.id.buy_item_layout, position == mSelectPosition);
            holder.click(R.id.buy_item_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectPosition = position;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onClicked(item, position);
                    }
                }
            });
        }
    }
}
