/*
 * Stand-in for GPUImage's GPUImageRGBFilter (scaled colour channels; the red one here).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    private float red = 1f;

    public void setRed(float red) {
        this.red = red;
    }
}
