/*
 * Stand-in for GPUImage's GPUImageDilationFilter (a dilation of bright areas).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDilationFilter extends GPUImageFilter {
}
