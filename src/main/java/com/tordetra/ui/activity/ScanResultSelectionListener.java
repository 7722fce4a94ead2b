/*
 * Applies a picker choice to ScanResultActivity, using selectType to decide the target. A value of
 * 0 sets the country and reloads shops, 1 sets the shop and reloads countries, and any other value
 * does nothing.
 */
package com.tordetra.ui.activity;

import com.tordetra.dialog.OnSelectListener;

class ScanResultSelectionListener implements OnSelectListener {
    ScanResultActivity activity;

    ScanResultSelectionListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String id, String name) {
        switch (activity.selectType) {
            case 0:
                activity.countryId = id;
                activity.etCountry.setText(name);
                activity.loadShops();
                break;
            case 1:
                activity.shopId = id;
                activity.etShop.setText(name);
                activity.loadCountries();
                break;
        }
    }
}
