/*
 * Opens the add-picture dialog, wired to the activity's shared listener, when the tapped grid item
 * is the last one and its name is empty.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tordetra.dialog.ThreeButtonDialog;

class PicItemClickListener implements AdapterView.OnItemClickListener {
    final PublishExperienceActivity activity;

    PicItemClickListener(PublishExperienceActivity activity) {
        this.activity = activity;
    }

    /**
     * Taps on any other item do nothing here, and so does a tap on a last item that has a name.
     */
    @Override
    public void onItemClick(AdapterView<?> ignoredParent, View ignoredView, int position, long ignoredId) {
        // The last grid item is the "add picture" entry unless nine pictures fill the grid
        if (position == this.activity.selectors.size() - 1
                && TextUtils.isEmpty(this.activity.selectors.get(position).getName()))
            new ThreeButtonDialog(this.activity, this.activity.listener).show();
    }
}
