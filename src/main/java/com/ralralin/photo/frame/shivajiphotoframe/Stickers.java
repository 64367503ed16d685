package com.ralralin.photo.frame.shivajiphotoframe;

/**
 * Decoration drawables offered by the editor's decorate dialog, one array per set.
 */
public class Stickers {

    public static int[][] ids = { { R.drawable.decoration_1,
            R.drawable.decoration_2, R.drawable.decoration_3,
            R.drawable.decoration_4, R.drawable.decoration_5,
            R.drawable.decoration_6 } };
}
