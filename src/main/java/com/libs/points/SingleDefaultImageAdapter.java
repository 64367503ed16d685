/*
 * Fills a grid with one view_album3 cell per entry in colors; the first cell shows the txt_btn_12
 * drawable and each of the others shows its color as the background. Each ImageView takes its
 * color value as its view id. A SingleDefaultImageClickListener reports that id through
 * onSingleColorSelected.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralralin.photo.frame.shivajiphotoframe.R;

public class SingleDefaultImageAdapter extends BaseAdapter {

	Context context;
	OnColorChangeListener listener;
	private int count;
	private int[] colors;

	public SingleDefaultImageAdapter(Context context, int count, int[] colors,
			OnColorChangeListener listener) {
		this.context = context;
		this.listener = listener;
		this.count = count;
		this.colors = colors;
	}

	public int getCount() {
		return colors.length;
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

		// The color value doubles as the view id, so position 0 still reports colors[0] even
		// though it shows a drawable.
		imageView.setId(colors[i]);

		// Only position 0 gets the drawable; for example, with three colors, cells 1 and 2 show
		// colors[1] and colors[2].
		if (i == 0) {
			imageView.setImageResource(R.drawable.txt_btn_12);
		}else{
			imageView.setBackgroundColor(colors[i]);
		}

		imageView.setOnClickListener(new SingleDefaultImageClickListener(this,
				imageView));

		return convertView;
	}

}
