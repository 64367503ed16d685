/*
 * Lists one view_text_no_use row for each asset font path. Each row's TextView is drawn in that
 * font and tagged with the path. A FontClickListener passes the tag to the listener when the row
 * is tapped.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralralin.photo.frame.shivajiphotoframe.R;

public class FontAdapter extends BaseAdapter {

	Context context;
	OnColorChangeListener listener;
	private int count;
	private String[] fontPaths;

	public FontAdapter(Context context, int count, String[] fontPaths,
			OnColorChangeListener listener) {
		this.context = context;
		this.listener = listener;
		this.count = count;
		this.fontPaths = fontPaths;
	}

	public int getCount() {
		return fontPaths.length;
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
		// The row is inflated fresh on each call, so convertView is not reused.
		convertView = li.inflate(R.layout.view_text_no_use, parent, false);
		final TextView textView = (TextView) convertView
				.findViewById(R.id.txtItem1);
		// The tag carries the font path to FontClickListener.
		textView.setTag(fontPaths[i]);
		// The font is read from assets again for every row that is shown, and a path missing from
		// assets makes createFromAsset throw.
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				fontPaths[i]));

		textView.setOnClickListener(new FontClickListener(this, textView));

		return convertView;
	}

}
