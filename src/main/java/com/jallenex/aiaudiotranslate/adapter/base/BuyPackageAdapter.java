package com.jallenex.aiaudiotranslate.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.inter.PackagesAdapterListener;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * What the package and combo lists share: a row per BuyPackage, the first one starts selected, as
 * the recharge pages preselect it; a tap selects the row and tells the listener.
 */
public abstract class BuyPackageAdapter extends BaseRecyclerAdapter<BuyPackage> {
    private final PackagesAdapterListener mListener;
    private final int mLayoutId;
    /** the row's name, subtitle, discount price, initial price and off views */
    private final int[] mTextIds;

    protected BuyPackageAdapter(PackagesAdapterListener listener, int layoutId, int... textIds) {
        mListener = listener;
        mLayoutId = layoutId;
        mTextIds = textIds;
        mSelectPosition = 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BuyPackage item) {
        if (item != null) {
            holder.text(mTextIds[0], item.getName());
            holder.text(mTextIds[1], item.getSubtitle());
            holder.text(mTextIds[2], String.valueOf(item.getDiscountPrice()));
            holder.text(mTextIds[3], String.valueOf(item.getInitialPrice()));
            holder.text(mTextIds[4], item.getOff() + "%");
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
