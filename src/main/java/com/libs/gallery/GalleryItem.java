/*
 * Holds one grid cell's data: an album title, or an empty title for a single image, the label the
 * adapter shows as a count, and the MediaStore image id and its rotation.
 */
package com.libs.gallery;

import android.app.Activity;
import android.graphics.Bitmap;

public class GalleryItem
{
    Activity activity;
    long imageId;
    String label;
    int rotation;
    private boolean selected;
    /**
     * Starts at 0; the adapter shows the blue count badge only when this is positive.
     */
    int selectedCount;
    private String title;
    
    public GalleryItem(final Activity activity, final String title, final String label, final boolean selected, final long imageId, final int rotation) {
        this.selectedCount = 0;
        this.title = title;
        this.selected = selected;
        this.label = label;
        this.activity = activity;
        this.imageId = imageId;
        this.rotation = rotation;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    /**
     * Runs the MediaStore query and any rotation on the calling thread each time it is called.
     */
    public Bitmap getThumbnail() {
        return ThumbnailLoader.loadThumbnail(this.activity, this.imageId, this.rotation);
    }
}
