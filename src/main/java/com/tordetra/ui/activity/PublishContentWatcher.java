/*
 * Keeps PublishExperienceActivity's tvCount showing the length of the watched text. Only
 * afterTextChanged acts, so the count is refreshed once per edit, after the text has changed.
 */
package com.tordetra.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PublishContentWatcher implements TextWatcher {
    final PublishExperienceActivity activity;

    PublishContentWatcher(PublishExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvCount.setText(String.valueOf(s.length()));
    }
}
