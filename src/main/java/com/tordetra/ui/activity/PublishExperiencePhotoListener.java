/*
 * Handles the three-button photo dialog on the publish screen. The first button opens the camera
 * with request code 1, the second opens the gallery picker with request code 2, and the third does
 * nothing. PublishExperienceActivity's result handling has to use these same codes.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tordetra.cache.AppPaths;
import com.tordetra.dialog.ThreeButtonListener;

import java.io.File;

class PublishExperiencePhotoListener implements ThreeButtonListener {
    final PublishExperienceActivity activity;

    PublishExperiencePhotoListener(PublishExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClick() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only when external storage is mounted does the camera write the full picture to
        // cacheimage.jpg in AppPaths.imageDir. Without it, no output file is set and the camera
        // app returns only a small bitmap in the result data.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.imageDir + "cacheimage.jpg")));
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onSecondClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onThirdClick() {
    }
}
