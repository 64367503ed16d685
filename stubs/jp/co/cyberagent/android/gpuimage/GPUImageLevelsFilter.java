/*
 * Stand-in for GPUImage's GPUImageLevelsFilter (input levels).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLevelsFilter extends GPUImageFilter {
    private float min = 0f;

    public void setMin(float min) {
        this.min = min;
    }

    public float getMin() {
        return min;
    }
}
