/*
 * Shows one view_album2 thumbnail for each entry of the GalleryView's imagePaths and loads each
 * path with Glide. Both the row count and the images come from imagePaths rather than from the
 * items list passed in. The adapter also holds a SparseBooleanArray of checked states, which its
 * CheckedChangeListener fills by the position stored in each button's tag.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.util.ArrayList;

public class CheckableAlbumAdapter extends BaseAdapter {

	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	Context context;
	LayoutInflater inflater;
	SparseBooleanArray checkedStates;
	ArrayList items;
	
	final GalleryView albumScreen;

	public CheckableAlbumAdapter(GalleryView albumScreen, Context context, ArrayList items) {
		this.albumScreen = albumScreen;
		checkedChangeListener = new CheckedChangeListener(this);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		checkedStates = new SparseBooleanArray();
		this.items = items;
	}

	public int getCount() {
		// The count tracks imagePaths, so positions 0 to size-1 are exactly the paths that getView
		// loads.
		return albumScreen.imagePaths.size();
	}

	public Object getItem(int i) {
		// Returns null for every position; callers that need the path read imagePaths directly, as
		// OpenItemListener does.
		return null;
	}

	public long getItemId(int i) {
		return i;
	}

	@SuppressLint({ "InflateParams" })
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		// A recycled view is reused and only its image is reloaded; there is no holder, so
		// findViewById runs on every call.
		if (view1 == null)
			view1 = inflater.inflate(R.layout.view_album2, null);
		ImageView imageview = (ImageView) view1.findViewById(R.id.imgDgallery);
		Glide.with(context).load((String) albumScreen.imagePaths.get(i)).into(imageview);
		return view1;
	}
}
