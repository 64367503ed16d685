/*
 * Feeds the saved-images grid. Paths are appended through addPath, and each cell is inflated fresh
 * and loaded with Glide from its path. Each cell also gets an ImageItemClickListener that opens
 * the share screen for that position.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SavedImagesAdapter extends BaseAdapter {
    final Activity_My_Saved_Images activity;
    /**
     * Raw list of String paths, so readers cast each element back to String.
     */
    ArrayList paths;
    private LayoutInflater inflater;

    public SavedImagesAdapter(Activity_My_Saved_Images activity, Context context) {
        paths = new ArrayList();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        paths.add(path);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * Returns null for every position. Callers reach items through the paths list by position
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids run from 0 to getCount() - 1.
        return position;
    }

    @SuppressLint({
            "ViewHolder"
    })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so cells are never
        // recycled.
        View view = inflater.inflate(R.layout.view_select_image1, parent, false);
        ImageView imageView = view.findViewById(R.id.selectImageItems);
        imageView.setOnClickListener(new ImageItemClickListener(this, position));
        Glide.with(activity).load((String) paths.get(position)).into(imageView);
        return view;
    }
}
