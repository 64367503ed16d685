/*
 * Shows one view_album3 cell for each drawable resource id and loads each one through Glide. Each
 * cell's ImageView takes its resource id as its view id. An ImageClickListener reports that id to
 * the listener's onImageSelected when the cell is tapped.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralralin.photo.frame.shivajiphotoframe.R;

public class ImageAdapter extends BaseAdapter {

	Context context;
	OnColorChangeListener listener;
	private int count;
	private int[] resIds;

	public ImageAdapter(Context context, int count, int[] resIds,
						OnColorChangeListener listener) {
		this.context = context;
		this.listener = listener;
		this.count = count;
		this.resIds = resIds;
	}

	public int getCount() {
		// The cell count equals resIds.length.
		return resIds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	public View getView(final int i, View convertView, ViewGroup parent) {
		LayoutInflater li = LayoutInflater.from(context);

		// The cell is inflated fresh on each call, so convertView is not reused.
		convertView = li.inflate(R.layout.view_album3, parent, false);

		final ImageView imageView = (ImageView) convertView
				.findViewById(R.id.imgDgallery);
		imageView.setId(resIds[i]);
		
		// Boxing the value as an Integer makes Glide load it as a resource id.
		Glide.with(context).load(Integer.valueOf(resIds[i])).into(imageView);
		
		imageView.setOnClickListener(new ImageClickListener(this, imageView));

		return convertView;
	}

}
