/*
 * Displays one saved collage for sharing. onCreate reads the image path from the intent extra into
 * the public imagePath field and loads it into the preview with Glide. It wires the share, delete
 * and rate buttons to listener classes that are given this activity, and requests a native ad as
 * the other screens do. getFileUri is a static helper that finds a file's MediaStore row and
 * builds its content uri.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bumptech.glide.Glide;

import java.io.File;

/** Shows one saved collage (extra "iimage") to share, delete or rate the app. */
public class Activity_Share_Bitmap extends Activity {
    public String imagePath;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bitmap);
        // getStringExtra gives null when the extra is absent.
        imagePath = getIntent().getStringExtra("iimage");
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.imgShareBitmap));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppClickListener(this));
        new AdLoader.Builder(this, "native-ad-unit")
                .forUnifiedNativeAd(new ShareBitmapNativeAdListener(this))
                .withAdListener(new ShareBitmapAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }

    /** The MediaStore content uri of the image file, or null when the store does not list it. */
    public static Uri getFileUri(Context context, File file) {
        // The query matches the _data column against the absolute path and projects only _id, so
        // column 0 of the row is the id.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The id is appended as a path segment. For example, row 42 gives the external
                // images uri followed by /42.
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            }
            // The close sits outside the moveToFirst check, so the cursor is closed whether or not
            // a row matched.
            cursor.close();
        }
        return uri;
    }

    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new ShareBitmapVideoCallback(this));
    }
}
