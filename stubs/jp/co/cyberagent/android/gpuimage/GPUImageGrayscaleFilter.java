/*
 * Stand-in for GPUImage's GPUImageGrayscaleFilter (a grey version of the image).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
