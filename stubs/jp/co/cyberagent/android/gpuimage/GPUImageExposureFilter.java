/*
 * Stand-in for GPUImage's GPUImageExposureFilter (an exposure shift in stops).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure = 0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    public float getExposure() {
        return exposure;
    }
}
