/*
 * Drives the select screen. Both buttons get a SelectImagesClickListener, myClickHandler routes by
 * view id to the photo picker or the saved-images screen, and checkStoragePermission checks
 * storage access. Back opens the ad screen and finishes this one, so it leaves the back stack.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.libs.gallery.ImageSelectActivity;

/** Select photos for a new collage, or open My creations; needs storage access for both. */
public class Activity_Slash_Select_Images extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash_select_images);
        findViewById(R.id.btnSelectPhotos).setOnClickListener(new SelectImagesClickListener(this));
        findViewById(R.id.btnMyCreations).setOnClickListener(new SelectImagesClickListener(this));
    }

    /** Asks for storage access when it is missing; answers whether it is granted now. */
    boolean checkStoragePermission() {
        // Before Android 6.0, permissions are granted at install, so the check returns true at
        // once. Otherwise read and write access must both be granted already.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        // The request is asynchronous. False returns at once, and the user's answer arrives later
        // through the activity's permission result callback with request code 1.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    void myClickHandler(View view) {
        if (view.getId() == R.id.btnSelectPhotos) {
            startActivity(new Intent(this, ImageSelectActivity.class));
        } else if (view.getId() == R.id.btnMyCreations) {
            startActivity(new Intent(this, Activity_My_Saved_Images.class));
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Ads.class));
        finish();
    }
}
