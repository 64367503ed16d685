/*
 * Stand-in for GPUImage's GPUImagePosterizeFilter (a few colour levels per channel).
 * No renderer is rebuilt here: it only keeps its parameter.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    private int colorLevels = 10;

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }

    public int getColorLevels() {
        return colorLevels;
    }
}
