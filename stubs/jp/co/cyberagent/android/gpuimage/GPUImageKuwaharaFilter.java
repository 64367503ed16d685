/*
 * Stand-in for GPUImage's GPUImageKuwaharaFilter (an oil-paint look).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageKuwaharaFilter extends GPUImageFilter {
}
