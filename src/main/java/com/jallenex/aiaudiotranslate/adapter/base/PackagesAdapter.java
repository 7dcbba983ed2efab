/*
 * Shows the minute packages with the package layout and the view ids handed to BuyPackageAdapter,
 * which fills the texts; this class only adds the check mark.
 */
package com.jallenex.aiaudiotranslate.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.inter.PackagesAdapterListener;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

/**
 * The minute packages; the first one starts checked, as the recharge page preselects it.
 */
public class PackagesAdapter extends BuyPackageAdapter {

    public PackagesAdapter(RecyclerView recyclerView, PackagesAdapterListener listener) {
        super(listener, R.layout.adapter_packages_temp, R.id.buy_packages_name, R.id.buy_packages_subtitle,
                R.id.buy_packages_discountPrice, R.id.buy_packages_initialPrice, R.id.buy_packages_off);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, BuyPackage item) {
        super.bindData(holder, position, item);
        // The mark follows mSelectPosition from the base class and is set or cleared on every
        // bind, so a recycled row never keeps an old mark.
        holder.checked(R.id.id_fileselect_fun, position == mSelectPosition);
    }
}
