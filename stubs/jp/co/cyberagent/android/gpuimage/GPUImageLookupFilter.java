/*
 * Stand-in for GPUImage's GPUImageLookupFilter (a colour lookup table).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLookupFilter extends GPUImageFilter {
}
