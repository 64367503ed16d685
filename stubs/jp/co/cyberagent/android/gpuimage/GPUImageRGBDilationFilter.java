/*
 * Stand-in for GPUImage's GPUImageRGBDilationFilter (a dilation per colour channel).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBDilationFilter extends GPUImageFilter {
}
