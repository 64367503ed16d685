package com.ralralin.photo.frame.shivajiphotoframe;

import android.app.Activity;
import android.os.Bundle;

/** The ad screen Back leads to from the select screen; Start goes back to it. */
public class Activity_Ads extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        findViewById(R.id.btnAdsStart).setOnClickListener(new AdsSelectClickListener(this));
    }
}
