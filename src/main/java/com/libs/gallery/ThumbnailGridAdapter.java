/*
 * Adapts a list of GalleryItem objects to a grid: album cells show a title and count, and image
 * cells show a selection badge. Thumbnails load asynchronously behind a placeholder. Each load's
 * task is kept in an AsyncDrawable set on the ImageView, so when a recycled view is bound again,
 * cancelStaleLoad can find the earlier task and either keep it or cancel it. The placeholder
 * bitmap and the count format are read once in the constructor and shared by all cells.
 */
package com.libs.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.util.List;

@SuppressWarnings({ "rawtypes", "unused" })
public class ThumbnailGridAdapter extends BaseAdapter {
	List items;
	Bitmap placeholderBitmap;
	LayoutInflater inflater;
	GridView gridView;
	Context context;
	// Format for the album count, read from the gallery_1 string; getView falls back to %d if it
	// is null.
	String countFormat = null;

	public ThumbnailGridAdapter(Context context, List items, GridView gridView) {
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.gridView = gridView;
		// Decoded once and reused as every cell's placeholder while its thumbnail loads.
		this.placeholderBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.image_button_no_images);
		this.context = context;
		countFormat = context.getString(R.string.gallery_1);
	}

	// Returns true when a new load should start: no task is attached, the attached task's id is 0,
	// or the task targets a different id (that task is cancelled). Returns false when the same id
	// is already loading, so rebinding the same cell keeps its load. For example, a view recycled
	// from id 5 to id 9 cancels the id 5 task and returns true.
	public static boolean cancelStaleLoad(long imageId, ImageView imageView) {
		boolean startLoad = true;
		ThumbnailLoadTask task = getLoadTask(imageView);
		if (task != null) {
			long taskImageId = task.imageId;
			if (taskImageId == 0L) {
				task.cancel(true);
			} else {
				if (taskImageId != imageId) {
					task.cancel(true);
				} else {
					startLoad = false;
				}
			}
		}
		return startLoad;
	}

	// Returns a task only when the view's drawable is an AsyncDrawable; a view showing a finished
	// image, or a null view, yields null.
	static ThumbnailLoadTask getLoadTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			return (drawable instanceof AsyncDrawable) ? ((AsyncDrawable) drawable)
					.getTask() : null;
		}
		return null;
	}

	public void loadThumbnailInto(long imageId, ImageView imageView,
			GalleryItem item) {
		if (cancelStaleLoad(imageId, imageView)) {
			ThumbnailLoadTask task = new ThumbnailLoadTask(this, imageView,
					item);
			// The placeholder carries the task, so it is set before execute, letting later
			// cancelStaleLoad calls on this view find it.
			imageView.setImageDrawable(new AsyncDrawable(this.context
					.getResources(), this.placeholderBitmap, task));
			task.execute(new Long[] { Long.valueOf(imageId) });
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, not image ids.
		return position;
	}

	@Override
	@SuppressLint({ "NewApi", "InflateParams" })
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates each cell once and caches its child views in a holder on the tag; recycled
		// views reuse the holder instead of looking the views up again.
		ThumbnailViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_select_images,
					null);
			holder = new ThumbnailViewHolder();
			holder.title = ((TextView) convertView
					.findViewById(R.id.txtSelectImage));

			holder.countText =
				 ((TextView)convertView.findViewById(R.id.txtSelectImageNumber));

			holder.thumbnail = ((ImageView) convertView
					.findViewById(R.id.imgSelectImage));

			holder.container = convertView.findViewById(R.id.linearSelectImage);

			holder.selectedCountText = 
					 ((TextView)convertView.findViewById(R.id.txtSelectImageNumberBlue));

			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}
		String title = ((GalleryItem) this.items.get(position)).getTitle();
		// A null or empty title marks an image cell: the album caption is hidden and the blue
		// badge shows selectedCount.
		if ((title == null) || (title.length() == 0)) {
			if (holder.container.getVisibility() == View.VISIBLE)
				holder.container.setVisibility(View.GONE);

			// A count of 0 or less hides the badge with INVISIBLE, which keeps its space in the
			// layout.
			if (((GalleryItem) this.items.get(position)).selectedCount <= 0) {
				if (holder.selectedCountText.getVisibility() == View.VISIBLE) {
					holder.selectedCountText
							.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.selectedCountText.setText(""
						+ ((GalleryItem) this.items.get(position)).selectedCount);
				if (holder.selectedCountText.getVisibility() == View.INVISIBLE) {
					holder.selectedCountText
							.setVisibility(View.VISIBLE);
				}
			}

			loadThumbnailInto(position, holder.thumbnail,
					(GalleryItem) this.items.get(position));
			return convertView;
		} else {
			// Album cell: the caption is shown and the blue badge hidden.
			if (holder.container.getVisibility() == View.GONE)
				holder.container.setVisibility(View.VISIBLE);
			holder.title
					.setText(((GalleryItem) this.items.get(position)).getTitle());
			if (countFormat == null) {
				countFormat = "%d";
			}

			// The label must parse as an int: a label of 12 with the format %d shows 12, while a
			// non-numeric label makes Integer.valueOf throw NumberFormatException.
			holder.countText.setText(String.format(countFormat,
					Integer.valueOf(((GalleryItem) this.items.get(position)).label)));
			if (holder.selectedCountText.getVisibility() == View.VISIBLE) {
				holder.selectedCountText.setVisibility(View.INVISIBLE);
			}

			loadThumbnailInto(position, holder.thumbnail,
					(GalleryItem) this.items.get(position));
			return convertView;
		}

	}
}
