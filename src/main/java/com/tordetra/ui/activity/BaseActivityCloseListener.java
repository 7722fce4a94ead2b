/*
 * Click listener that closes the activity it was built with by calling finish, whatever view was
 * clicked.
 */
package com.tordetra.ui.activity;

import android.view.View;

class BaseActivityCloseListener implements View.OnClickListener {
    BaseActivity activity;
    BaseActivityCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
