/*
 * Records the server id of an uploaded picture. When the reply for a grid position has Status 1,
 * its PicId is stored on the selector at that same position in activity.selectors. Any other
 * status is dropped without notice.
 */
package com.tordetra.ui.activity;

import com.tordetra.network.UploadResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class PublishPicCallback implements UploadResultListener {
    final PublishExperienceActivity activity;

    PublishPicCallback(PublishExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadComplete(int position, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("Status") == 1) {
                String picId = json.getString("PicId");
                this.activity.selectors.get(position).setId(picId);
            }
        } catch (JSONException e) {
            // A parse error or a missing PicId leaves the selector's id unchanged.
            e.printStackTrace();
        }
    }
}
