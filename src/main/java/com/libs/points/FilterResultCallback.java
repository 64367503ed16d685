package com.libs.points;

/**
 * Told the path of the bitmap SaveBitmapTask saved.
 */
public interface FilterResultCallback {
    void returnSavePath(String filePath);
}
