/*
 * Stand-in for GPUImage's GPUImageToneCurveFilter (tone curves).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {
}
