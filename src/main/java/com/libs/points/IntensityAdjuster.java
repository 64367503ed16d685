/*
 * Gives the effects screen's bar control over the filter last picked: IntensitySeekBarListener
 * calls setIntensity with the bar's progress, which finds the filter's class by instanceof and
 * feeds one setter a value scaled by range. isAdjustable reports whether setIntensity would touch
 * anything, so its list of classes and the branches of setIntensity have to name the same filters
 * when one is added.
 */
package com.libs.points;

import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Moves the one parameter of a filter that has one: the bar's 0..100 is mapped linearly into that
 * parameter's range. Filters without such a parameter are not adjustable and are left unchanged.
 */
class IntensityAdjuster {
    /**
     * The very instance being rendered, so a setter call here shows once the view renders again.
     */
    private final GPUImageFilter filter;

    IntensityAdjuster(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Answers by class alone without calling the filter; a null filter fails every instanceof and
     * gives false.
     */
    boolean isAdjustable() {
        return filter instanceof GPUImageSepiaFilter || filter instanceof GPUImageHueFilter
                || filter instanceof GPUImagePixelationFilter || filter instanceof GPUImageGammaFilter
                || filter instanceof GPUImagePosterizeFilter || filter instanceof GPUImageEmbossFilter
                || filter instanceof GPUImageHighlightShadowFilter || filter instanceof GPUImageRGBFilter
                || filter instanceof GPUImageMonochromeFilter || filter instanceof GPUImageWhiteBalanceFilter
                || filter instanceof GPUImageVignetteFilter || filter instanceof GPUImageGaussianBlurFilter
                || filter instanceof GPUImageBulgeDistortionFilter || filter instanceof GPUImageExposureFilter
                || filter instanceof GPUImageSwirlFilter || filter instanceof GPUImageLevelsFilter;
    }

    /**
     * Only the first matching branch runs, so a class that extends another listed class must be
     * tested before its parent; a filter matching no branch is left unchanged. Each filter gets a
     * single parameter: RGB moves only red, highlight-shadow only shadows, levels only its
     * minimum.
     */
    void setIntensity(int percent) {
        // Worked values at percent 50: hue 180, pixel 1 + 99 × 0.5 = 50.5, posterize 1 + 49 × 0.5
        // = 25.5 rounded to 26 levels, bulge scale 0, exposure 0; at percent 0 posterize gets 1
        // level and exposure −10.
        if (filter instanceof GPUImageSepiaFilter) {
            ((GPUImageSepiaFilter) filter).setIntensity(range(percent, 0f, 2f));
        } else if (filter instanceof GPUImageHueFilter) {
            ((GPUImageHueFilter) filter).setHue(range(percent, 0f, 360f));
        } else if (filter instanceof GPUImagePixelationFilter) {
            ((GPUImagePixelationFilter) filter).setPixel(range(percent, 1f, 100f));
        } else if (filter instanceof GPUImageGammaFilter) {
            ((GPUImageGammaFilter) filter).setGamma(range(percent, 0f, 3f));
        } else if (filter instanceof GPUImagePosterizeFilter) {
            ((GPUImagePosterizeFilter) filter).setColorLevels(Math.round(range(percent, 1f, 50f)));
        } else if (filter instanceof GPUImageEmbossFilter) {
            ((GPUImageEmbossFilter) filter).setIntensity(range(percent, 0f, 4f));
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            ((GPUImageHighlightShadowFilter) filter).setShadows(range(percent, 0f, 1f));
        } else if (filter instanceof GPUImageRGBFilter) {
            ((GPUImageRGBFilter) filter).setRed(range(percent, 0f, 1f));
        } else if (filter instanceof GPUImageMonochromeFilter) {
            ((GPUImageMonochromeFilter) filter).setIntensity(range(percent, 0f, 1f));
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percent, 2000f, 8000f));
        } else if (filter instanceof GPUImageVignetteFilter) {
            ((GPUImageVignetteFilter) filter).setVignetteStart(range(percent, 0f, 1f));
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(percent, 0f, 1f));
        } else if (filter instanceof GPUImageBulgeDistortionFilter) {
            ((GPUImageBulgeDistortionFilter) filter).setScale(range(percent, -1f, 1f));
        } else if (filter instanceof GPUImageExposureFilter) {
            ((GPUImageExposureFilter) filter).setExposure(range(percent, -10f, 10f));
        } else if (filter instanceof GPUImageSwirlFilter) {
            ((GPUImageSwirlFilter) filter).setAngle(range(percent, 0f, 2f));
        } else if (filter instanceof GPUImageLevelsFilter) {
            ((GPUImageLevelsFilter) filter).setMin(range(percent, 0f, 1f));
        }
    }

    /**
     * Linear map of percent onto start..end with no clamping: 0 gives start, 100 gives end, and a
     * percent outside 0..100 lands past the ends.
     */
    private static float range(int percent, float start, float end) {
        // All float, since (end - start) is a float before the multiply and the divisor is 100f,
        // so no integer division drops fractions: range(25, 2000, 8000) = 2000 + 6000 × 25 / 100 =
        // 3500.
        return start + (end - start) * percent / 100f;
    }
}
