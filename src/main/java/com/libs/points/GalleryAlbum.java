/*
 * Holds one album row for GalleryView: its bucket display name, the bucket id used to query its
 * images, the path of the first image seen for it and whether it is the selected row in the album
 * list.
 */
package com.libs.points;

public class GalleryAlbum {
    public String bucketId;
    String name;
    private String path;
    private boolean selected;
    final GalleryView gallery;

    public GalleryAlbum(GalleryView gallery) {
        this.gallery = gallery;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
