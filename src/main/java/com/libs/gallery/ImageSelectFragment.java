/*
 * Lists the MediaStore albums as grid cells with their photo counts; an album opens its photos,
 * and each tap on a photo adds it to the selection (its badge counts the taps) until the frame's
 * slots are full. Done hands the selection to the ResultCallback. A help dialog shows on first use
 * until its "do not show again" box is ticked.
 */
package com.libs.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.libs.points.FrameApplication;
import com.ralralin.photo.frame.shivajiphotoframe.R;
import com.ralralin.photo.frame.shivajiphotoframe.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ImageSelectFragment extends Fragment implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	Dialog dialog;
	ResultCallback resultCallback;
	final List albums = new ArrayList();
	/** The album whose photos the grid shows, or null while it shows the albums. */
	AlbumInfo openAlbum;
	/** The chosen ids in tap order; a photo tapped twice fills two slots. */
	final List selectedIds = new ArrayList();
	GridView grid;
	TextView title;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		resultCallback = new SelectionCallbackAdapter((ImageSelectActivity) activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_select, container, false);
		grid = (GridView) view.findViewById(R.id.gridSelectImages);
		title = (TextView) view.findViewById(R.id.txtSelectTitle);
		grid.setOnItemClickListener(this);
		view.findViewById(R.id.btnSelectDone).setOnClickListener(this);
		loadAlbums();
		showAlbums();
		if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("manual_help9", true)) {
			showHelp();
		}
		return view;
	}

	/** One AlbumInfo per bucket, in the order of its newest photo; items hold its photos newest first. */
	private void loadAlbums() {
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "bucket_id", "bucket_display_name", "orientation" }, null, null,
				"datetaken DESC");
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			AlbumInfo album = null;
			for (Object each : albums) {
				if (((AlbumInfo) each).bucketId == cursor.getLong(1)) {
					album = (AlbumInfo) each;
				}
			}
			if (album == null) {
				album = new AlbumInfo();
				album.bucketId = cursor.getLong(1);
				album.bucketName = cursor.getString(2);
				albums.add(album);
			}
			album.items.add(new GalleryItem(getActivity(), "", "", false, cursor.getLong(0), cursor.getInt(3)));
			album.imageCount++;
		}
		cursor.close();
	}

	private void showAlbums() {
		openAlbum = null;
		List cells = new ArrayList();
		for (Object each : albums) {
			AlbumInfo album = (AlbumInfo) each;
			GalleryItem cover = (GalleryItem) album.items.get(0);
			cells.add(new GalleryItem(getActivity(), album.bucketName, String.valueOf(album.imageCount), false,
					cover.imageId, cover.rotation));
		}
		title.setText("Albums");
		grid.setAdapter(new ThumbnailGridAdapter(getActivity(), cells, grid));
	}

	private void showHelp() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_manual_help, null);
		((CheckBox) view.findViewById(R.id.chkManualHelp))
				.setOnCheckedChangeListener(new ManualHelpToggleListener(this));
		dialog = new AlertDialog.Builder(getActivity()).setView(view)
				.setPositiveButton("OK", new DismissDialogListener(this)).create();
		dialog.setOnDismissListener(new DialogDismissListener(this));
		dialog.show();
	}

	/** Goes back from an open album to the albums; false when the albums already show. */
	boolean closeAlbum() {
		if (openAlbum == null) {
			return false;
		}
		showAlbums();
		return true;
	}

	long[] getSelectedIds() {
		long[] ids = new long[selectedIds.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = (Long) selectedIds.get(i);
		}
		return ids;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (openAlbum == null) {
			openAlbum = (AlbumInfo) albums.get(position);
			title.setText(openAlbum.bucketName);
			grid.setAdapter(new ThumbnailGridAdapter(getActivity(), openAlbum.items, grid));
			return;
		}
		int slots = FrameApplication.getVerticesFor(FrameApplication.shapeIds[0]).length;
		if (selectedIds.size() >= slots) {
			Toast.makeText(getActivity(), "This frame holds " + slots + " photos", Toast.LENGTH_SHORT).show();
			return;
		}
		GalleryItem item = (GalleryItem) openAlbum.items.get(position);
		item.selectedCount++;
		selectedIds.add(item.imageId);
		((ThumbnailGridAdapter) grid.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		if (selectedIds.isEmpty()) {
			Toast.makeText(getActivity(), "Choose at least one photo", Toast.LENGTH_SHORT).show();
		} else {
			resultCallback.onComplete();
		}
	}
}
