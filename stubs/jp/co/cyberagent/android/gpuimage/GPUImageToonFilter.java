/*
 * Stand-in for GPUImage's GPUImageToonFilter (a cartoon look).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToonFilter extends GPUImageFilter {
}
