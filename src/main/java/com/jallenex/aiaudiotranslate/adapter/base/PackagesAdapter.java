package com.jallenex.aiaudiotranslate.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.inter.PackagesAdapterListener;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * The minute packages; the first one starts checked, as the recharge page preselects it.
 */
public class PackagesAdapter extends BaseRecyclerAdapter<BuyPackage> {
    private PackagesAdapterListener mListener;

    public PackagesAdapter(RecyclerView recyclerView, PackagesAdapterListener listener) {
        mListener = listener;
        mSelectPosition = 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_packages_temp;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BuyPackage item) {
        if (item != null) {
            holder.text(R.id.buy_packages_name, item.getName());
            holder.text(R.id.buy_packages_subtitle, item.getSubtitle());
            holder.text(R.id.buy_packages_discountPrice, String.valueOf(item.getDiscountPrice()));
            holder.text(R.id.buy_packages_initialPrice, String.valueOf(item.getInitialPrice()));
            holder.text(R.id.buy_packages_off, item.getOff() + "%");
            holder.checked(R.id.id_fileselect_fun, position == mSelectPosition);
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
