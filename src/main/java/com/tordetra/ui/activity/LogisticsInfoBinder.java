/*
 * Reacts to a company being picked for LogisticsActivity. It writes the chosen name into
 * companyNameText and makes the tracking-number label and section visible; the selected id is not
 * used.
 */
package com.tordetra.ui.activity;

import android.view.View;

import com.tordetra.dialog.OnSelectListener;

class LogisticsInfoBinder implements OnSelectListener {

    final LogisticsActivity activity;

    LogisticsInfoBinder(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String id, String name) {
        activity.companyNameText.setText(name);
        activity.trackingNumberLabel.setVisibility(View.VISIBLE);
        activity.trackingSection.setVisibility(View.VISIBLE);
    }
}
