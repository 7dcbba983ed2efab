/*
 * Lists plain strings, one text row each, in the subpayprices layout.
 */
package com.jallenex.aiaudiotranslate.adapter.base;

import androidx.annotation.NonNull;

import com.jallenex.aiaudiotranslate.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * The price lines of the chosen combo.
 */
public class SubPayPricesAdapter extends BaseRecyclerAdapter<String> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_subpayprices_temp;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, String item) {
        // The string is shown as given, with no formatting.
        holder.text(R.id.buy_subpayprices_desc, item);
    }
}
