package com.jallenex.aiaudiotranslate.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.inter.PackagesAdapterListener;

/**
 * The VIP combos (subscriptions); the first one starts selected, as the page preselects it.
 */
public class CombosAdapter extends BuyPackageAdapter {

    public interface CombosAdapterListener extends PackagesAdapterListener {
    }

    public CombosAdapter(RecyclerView recyclerView, CombosAdapterListener listener) {
        super(listener, R.layout.adapter_combos_temp, R.id.buy_combo_name, R.id.buy_combo_subtitle,
                R.id.buy_combo_discountPrice, R.id.buy_combo_initialPrice, R.id.buy_combos_off);
    }
}
