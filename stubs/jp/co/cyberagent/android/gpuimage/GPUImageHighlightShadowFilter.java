/*
 * Stand-in for GPUImage's GPUImageHighlightShadowFilter (lifted shadows).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
