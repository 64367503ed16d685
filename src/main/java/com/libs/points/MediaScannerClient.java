/*
 * Asks the media scanner to index one saved file. The constructor connects at once,
 * onMediaScannerConnected scans filePath with mimeType, and onScanCompleted disconnects, so each
 * instance serves a single scan and a new one is built per file.
 */
package com.libs.points;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    final Activity_Main1 activity;
    private String filePath;
    private String mimeType;
    private MediaScannerConnection scanner;

    public MediaScannerClient(Activity_Main1 activity, Context context, File file, String type) {
        this.activity = activity;
        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
