/*
 * Removes a picture from the publish screen when message 4 arrives, taking the grid position from
 * message.obj; other message codes are ignored.
 */
package com.tordetra.ui.activity;

import android.os.Handler;
import android.os.Message;

class PublishExperienceHandler extends Handler {
    final PublishExperienceActivity activity;

    PublishExperienceHandler(PublishExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 4:
                // obj must be a boxed Integer. Another type throws ClassCastException, and null
                // throws NullPointerException when it is unboxed.
                int position = (Integer) message.obj;
                this.activity.removeSelector(position);
        }
    }
}
