/*
 * Stand-in for GPUImage's GPUImageEmbossFilter (an embossed relief).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {
    private float intensity = 1f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
