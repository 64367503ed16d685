/*
 * Stand-in for GPUImage's GPUImageFilter, the base of its GPU shader filters. No renderer is
 * rebuilt here: a filter only keeps its parameters.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
