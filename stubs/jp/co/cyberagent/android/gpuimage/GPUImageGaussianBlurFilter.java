/*
 * Stand-in for GPUImage's GPUImageGaussianBlurFilter (a gaussian blur).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    private float blurSize = 1f;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
