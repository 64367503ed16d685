/*
 * One-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

public interface ResultCallback {
    void onComplete();
}
