/*
 * Stand-in for GPUImage's GPUImageColorBalanceFilter (shifted colour balance).
 * No renderer is rebuilt here: it has no parameter the app sets.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
}
