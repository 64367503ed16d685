/*
 * Stand-in for GPUImage's GPUImageGammaFilter (a gamma curve).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma = 1.2f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
