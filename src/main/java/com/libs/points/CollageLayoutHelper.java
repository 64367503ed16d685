/*
 * Fills a LinearLayout with one square thumbnail per shape, each sized from the collage_layout_3
 * dimension with 5-pixel margins. Each thumbnail gets a CollageClickListener that reports the
 * matching entry of shapeIds. The static arrays are shared with that listener, which indexes
 * shapeIds by the thumbnail's view id.
 */
package com.libs.points;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.util.ArrayList;

public class CollageLayoutHelper {

	public static int[] shapeIds = null;
	public static int[] thumbnailIds = null;
	public static ArrayList items = new ArrayList();

	public static void populateLayout(Context context, LinearLayout layoutList,
			OnColorChangeListener shapeListener, int selectedIndex) {
		int thumbSize = (int) context.getResources().getDimension(
				R.dimen.collage_layout_3);
		// Clears earlier thumbnails so that repeated calls don't stack them; with a null layout,
		// the loop still builds the views but adds none of them.
		if (layoutList != null)
			layoutList.removeAllViewsInLayout();
		// Both layoutMode branches assign the same two arrays.
		if (AppConfig.layoutMode == 0) {

			shapeIds = FrameApplication.shapeIds;
			thumbnailIds = ResourceIds.drawableIds;
		} else {

			shapeIds = FrameApplication.shapeIds;
			thumbnailIds = ResourceIds.drawableIds;
		}
		
		// thumbnailIds must be at least as long as shapeIds; both arrays hold 14 entries here.
		for (int i = 0; i < shapeIds.length; ++i) {
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					thumbSize, thumbSize);
			lp.setMargins(5, 5, 5, 5);
			ImageView thumbnail = new ImageView(context);
			thumbnail.setLayoutParams(lp);
			thumbnail.setImageResource(thumbnailIds[i]);
			// The id is the loop index, which CollageClickListener uses to look up shapeIds.
			thumbnail.setId(i);
			
			thumbnail.setOnClickListener(new CollageClickListener(
					shapeListener, thumbnail));
			
			if (layoutList != null)
				layoutList.addView(thumbnail);
		}

	}

}
