/*
 * Stand-in for GPUImage's GPUImageBulgeDistortionFilter (a bulge of a given scale).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    private float scale = 0.5f;

    public void setScale(float scale) {
        this.scale = scale;
    }
}
