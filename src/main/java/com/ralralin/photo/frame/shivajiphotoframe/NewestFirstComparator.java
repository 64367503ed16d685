package com.ralralin.photo.frame.shivajiphotoframe;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification, newest first.
 */
class NewestFirstComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
