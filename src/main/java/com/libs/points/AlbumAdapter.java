/*
 * Feeds a list with one row per GalleryAlbum from the list it is given. Each row is inflated from
 * view_album, and its child views are cached in an AlbumViewHolder kept as the row's tag. A row
 * shows the album's name and, through Glide, the image at its getPath. Creating a holder also sets
 * the GalleryView's shared loaded flag to true, and getView reads that flag before it loads any
 * image.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralralin.photo.frame.shivajiphotoframe.R;

import java.util.ArrayList;

/**
 * Adapter for the album list; rows come from the given list of GalleryAlbum, and each row's image is
 * its album's own newest image (GalleryAlbum.getPath).
 */
public class AlbumAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * This is a raw list, and each read casts an element to GalleryAlbum, so an element of any
     * other type fails with a ClassCastException when its row is read.
     */
    ArrayList albums;

    /**
     * The screen whose public loaded flag this adapter both sets and reads.
     */
    final GalleryView albumScreen;

    public AlbumAdapter(GalleryView albumScreen, Context context, ArrayList albums)
    {
        super();
        this.albumScreen = albumScreen;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.albums = albums;
        notifyDataSetChanged();
    }

    public GalleryAlbum getAlbum(int i)
    {
        return (GalleryAlbum)albums.get(i);
    }

    public int getCount()
    {
        return albums.size();
    }

    public Object getItem(int i)
    {
        return getAlbum(i);
    }

    public long getItemId(int i)
    {
        // The row id is just the position.
        return i;
    }

    @SuppressLint({ "InflateParams" })
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        AlbumViewHolder viewholder;
        AlbumViewHolder holder;
        if(view == null)
            view = inflater.inflate(R.layout.view_album, null);
        // A recycled row already carries its holder as its tag, but a freshly inflated row has
        // none, so the findViewById lookups run only once for each inflated view.
        viewholder = (AlbumViewHolder)view.getTag();
        holder = viewholder;
        if(viewholder == null)
        {
            holder = new AlbumViewHolder(this);
            holder.layout = (LinearLayout)view.findViewById(R.id.linearDgallery);
            holder.image = (ImageView)view.findViewById(R.id.imgDgallery);
            holder.label = (TextView)view.findViewById(R.id.txtDgallery);
            // This is set before the check below, so a row that gets a new holder always loads its
            // image in this same call.
            albumScreen.loaded=true;
        }
        if(((GalleryAlbum)albums.get(i)).isSelected())
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        else
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        // Images load only while loaded is true.
        if(albumScreen.loaded)
            Glide.with(context).load(((GalleryAlbum)albums.get(i)).getPath()).into(holder.image);
        holder.label.setText(((GalleryAlbum)albums.get(i)).name);
        // Storing the holder as the tag is what lets the null check above find it when the row is
        // reused.
        view.setTag(holder);
        return view;
    }
}
