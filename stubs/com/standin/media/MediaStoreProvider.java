/*
 * Stands in for the device's MediaStore provider (authority "media"), which a test device lacks: it
 * answers the image queries the app makes (_id, _data, bucket_id, bucket_display_name, datetaken,
 * orientation; a selection "column=?" with its argument, or the id appended to the uri; newest
 * first) from the jpg/jpeg/png files under external storage, and opens a file by id, so that
 * MediaStore.Images.Thumbnails.getThumbnail works too. Ids stay fixed per file for the provider's
 * life. The app never registers it: tests and the start do.
 */
package com.standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
	private static final String[] COLUMNS = { "_id", "_data", "bucket_id", "bucket_display_name",
			"datetaken", "orientation" };
	private final Map<String, Long> ids = new HashMap<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	/** Every image file, newest first, each as the values of COLUMNS. */
	private synchronized List<Object[]> rows() {
		List<File> files = new ArrayList<>();
		walk(Environment.getExternalStorageDirectory(), files);
		files.sort((a, b) -> a.getPath().compareTo(b.getPath()));
		List<Object[]> rows = new ArrayList<>();
		for (File file : files) {
			String path = file.getAbsolutePath();
			if (!ids.containsKey(path)) {
				ids.put(path, (long) ids.size() + 1);
			}
			File dir = file.getParentFile();
			rows.add(new Object[] { ids.get(path), path, (long) dir.getAbsolutePath().toLowerCase().hashCode(),
					dir.getName(), file.lastModified(), orientation(path) });
		}
		rows.sort((a, b) -> Long.compare((Long) b[4], (Long) a[4]));
		return rows;
	}

	private static void walk(File dir, List<File> files) {
		File[] list = dir.listFiles();
		if (list == null) {
			return;
		}
		for (File file : list) {
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				walk(file, files);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				files.add(file);
			}
		}
	}

	private static int orientation(String path) {
		// Read through a stream: ExifInterface given a path asks the MediaStore, that is, this provider.
		try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
			int tag = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			return tag == 6 ? 90 : tag == 3 ? 180 : tag == 8 ? 270 : 0;
		} catch (IOException | RuntimeException e) {
			return 0;
		}
	}

	/** The row of the id at the end of the uri, or null. */
	private Object[] row(Uri uri) {
		for (Object[] row : rows()) {
			if (row[0].toString().equals(uri.getLastPathSegment())) {
				return row;
			}
		}
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		String[] columns = projection != null ? projection : COLUMNS;
		String column = selection != null ? selection.split("=")[0].trim() : null;
		int index = Arrays.asList(COLUMNS).indexOf(column);
		boolean byId = !"media".equals(uri.getLastPathSegment());
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Object[] row : rows()) {
			if ((byId && !row[0].toString().equals(uri.getLastPathSegment()))
					|| (index >= 0 && !String.valueOf(row[index]).equals(selectionArgs[0]))) {
				continue;
			}
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				int at = Arrays.asList(COLUMNS).indexOf(columns[i]);
				values[i] = at >= 0 ? row[at] : null;
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		Object[] row = row(uri);
		return row != null && row[1].toString().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Object[] row = row(uri);
		if (row == null) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(new File(row[1].toString()), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
