/*
 * Builds an in-app gallery inside a given layout, with a list of albums taken from the MediaStore
 * image table and a grid of the images in the chosen album. The constructor queries the albums,
 * wires the list and grid, sorts the albums by name and picks a default album, which fills the
 * grid. Tapping an album marks it selected, scrolls to it and reloads the grid; OpenItemListener
 * handles taps on grid images. albums and imagePaths are shared with the adapters and listeners,
 * and each load replaces them with new lists.
 */
package com.libs.points;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class GalleryView {
    private AlbumAdapter albumAdapter;
    ListView albumList;
    /**
     * One GalleryAlbum per distinct bucket display name, in the order set by the constructor's
     * sort.
     */
    ArrayList albums;
    private CheckableAlbumAdapter imageAdapter;
    /**
     * Paths of non-empty files in the current album, rebuilt by each loadBucketImages call and
     * handed to a fresh adapter.
     */
    ArrayList imagePaths;
    boolean loaded;
    private LinearLayout root;
    private ArrayList selectedItems = new ArrayList();
    boolean firstLoad = true;
    private GridView imageGrid;
    PathCallback callback;
    private TextView emptyView;

    public GalleryView(Context context, LinearLayout view, PathCallback callback) {
        root = view;
        this.callback = callback;
        // Albums must be loaded before the adapter is built, because the adapter is given the
        // albums list.
        loadAlbums();
        albumAdapter = new AlbumAdapter(this, root.getContext(), albums);
        albumList = (ListView) root.findViewById(R.id.listViewDGallery);
        imageGrid = (GridView) root.findViewById(R.id.gridviewDGallery);
        emptyView = (TextView) root.findViewById(R.id.txtDGallery);
        albumList.setAdapter(albumAdapter);

        albumList.setOnScrollListener(new ScrollStateListener(this));
        albumList.setOnItemClickListener(new ItemClickListener());

        imageGrid.setOnItemClickListener(new OpenItemListener(this));

        // Sorting reorders albums in place after the adapter is attached, and selectDefaultAlbum
        // then picks its index from the sorted order.
        if (albums.size() > 0) {
            Collections.sort(albums, new NameComparator(this));
        }
        selectDefaultAlbum();
    }

    /**
     * Handles taps on the album list by marking the tapped album selected and filling the grid
     * with its images; position indexes albums directly, so the list must show albums in that same
     * order.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        private ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView adaptView, View view, int position, long rowId) {
            selectAlbum(position);
            loadBucketImages(((GalleryAlbum) albums.get(position)).bucketId);
        }
    }

    /**
     * Walks every external image newest first by datetaken and keeps the first row seen for each
     * bucket display name, so an album's path is that of its newest image. Two buckets sharing a
     * display name fold into one entry that carries the bucketId of the first row met.
     */
    private void loadAlbums() {
        loaded = true;
        GalleryAlbum album = null;
        albums = new ArrayList();
        String[] projection = new String[]{"_data", "_id", "bucket_display_name", "bucket_id"};
        String order = "datetaken DESC";
        Cursor imageCursor;
        imageCursor = root.getContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, null, null, order);
        HashSet names = new HashSet();
        for (int i = 0; i < imageCursor.getCount(); i++) {
            album = new GalleryAlbum(this);
            imageCursor.moveToPosition(i);
            int pathColumn = imageCursor.getColumnIndex(projection[0]);
            int nameColumn = imageCursor.getColumnIndex(projection[2]);
            int bucketIdColumn = imageCursor.getColumnIndex(projection[3]);
            String name = imageCursor.getString(nameColumn);
            album.setName(name);
            album.setPath(imageCursor.getString(pathColumn));
            album.bucketId = imageCursor.getString(bucketIdColumn);

            // One entry per album name
            if (names.add(name)) {
                albums.add(album);
            }
        }
        imageCursor.close();
    }

    /**
     * Clears the selected flag on every album and sets it on index, then refreshes the list and
     * posts a scroll to that row. Nothing happens when albums is empty, and index must be within
     * range or the get throws.
     */
    private void selectAlbum(int index) {
        if (albums != null && albums.size() > 0) {
            for (int i = 0; i < albums.size(); i++) {
                ((GalleryAlbum) albums.get(i)).setSelected(false);
            }
            ((GalleryAlbum) albums.get(index)).setSelected(true);
            if (!(albumAdapter == null || albumList == null)) {
                albumAdapter.notifyDataSetChanged();
                albumList.post(new ScrollToPositionRunnable(this, index));
            }
        }
    }

    /**
     * A missing file also reports length 0, so MediaStore rows whose file is gone or empty are
     * skipped.
     */
    private void addImagePath(Cursor imageCursor, int pathColumn) {
        if (new File(imageCursor.getString(pathColumn)).length() != 0) {
            imagePaths.add(imageCursor.getString(pathColumn));
        }
    }

    /**
     * Lists one bucket's images newest first, keeping only non-empty files, and gives the grid a
     * new CheckableAlbumAdapter over the fresh list. When no path survives, the empty-text view
     * and the grid get visibilities opposite to the ones set after the loop.
     */
    private void loadBucketImages(String bucketId) {
        String[] projection = new String[]{"_data", "_id"};
        String where = "bucket_id=?";
        String order = "datetaken DESC";
        Cursor imageCursor = root.getContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{bucketId}, order);
        imagePaths = new ArrayList();
        for (int i = 0; i < imageCursor.getCount(); i++) {
            imageCursor.moveToPosition(i);
            int pathColumn = imageCursor.getColumnIndex(projection[0]);
            addImagePath(imageCursor, pathColumn);
        }
        imageCursor.close();
        emptyView.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
        imageAdapter = new CheckableAlbumAdapter(this, root.getContext(), imagePaths);
        imageGrid.setAdapter(imageAdapter);
        if (imagePaths == null || imagePaths.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the same query as loadBucketImages but counts every row, including those whose files
     * are empty or missing. Returns -1 when there is no cursor, which never beats the starting
     * maxCount of 0.
     */
    private int countBucketImages(String bucketId) {
        Cursor imageCursor = root.getContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?", new String[]{bucketId}, "datetaken DESC");
        if (imageCursor != null) {
            int count = imageCursor.getCount();
            imageCursor.close();
            return count;
        }
        return -1;
    }

    // Prefers the camera album, otherwise the album with the most images
    private void selectDefaultAlbum() {
        String cameraStr = "camera";
        int selectedAlbum = -1;
        if (albums != null) {
            int maxCount = 0;
            int index = 0;
            // The first album named camera, ignoring case, wins at once; otherwise an album is
            // kept only when its count beats every earlier one, so counts of 5, 9 and 9 choose the
            // second album.
            while (true) {
                if (index < albums.size()) {
                    if (((GalleryAlbum) albums.get(index)).getName().equalsIgnoreCase(cameraStr)) {
                        selectedAlbum = index;
                        break;
                    } else if (countBucketImages(((GalleryAlbum) albums.get(index)).bucketId) > maxCount) {
                        selectedAlbum = index;
                        // The bucket is queried again here to record the new highest count.
                        maxCount = countBucketImages(((GalleryAlbum) albums.get(index)).bucketId);
                    }
                    index++;
                } else {
                    break;
                }
            }
            // With no albums, or every count 0 or -1, selectedAlbum stays -1 and the grid is left
            // empty.
            if (!(selectedAlbum == -1 || albumList == null)) {
                selectAlbum(selectedAlbum);
                loadBucketImages(((GalleryAlbum) albums.get(selectedAlbum)).bucketId);
                // A second scroll is posted after the grid loads, in addition to the one
                // selectAlbum already posted.
                albumList.post(new ScrollToPositionRunnableAlt(this, selectedAlbum));
            }
        }
    }
}
