/*
 * Direction argument for Activity_Main1.flipBitmap; FlipPhotoClickListener passes Aaadis.
 */
package com.libs.points;

public enum FlipDirection {

    Ubhais,
    Aaadis
}
