/*
 * Stand-in for GPUImage's GPUImageFalseColorFilter (two colours mapped on brightness).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFalseColorFilter extends GPUImageFilter {
}
