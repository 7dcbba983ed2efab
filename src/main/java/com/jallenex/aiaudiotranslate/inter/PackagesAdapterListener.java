/*
 * Reports a tapped purchase package with its position in the list.
 */
package com.jallenex.aiaudiotranslate.inter;

import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;

public interface PackagesAdapterListener {
    void onClicked(BuyPackage buyPackage, int position);
}
