/*
 * Stand-in for GPUImage's GPUImageSwirlFilter (a swirl of a given angle).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSwirlFilter extends GPUImageFilter {
    private float angle = 1f;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
