/*
 * Android screen that loads one image from the path in the launching intent, scales it to the
 * screen size, shows it in a GPU preview, and lets the user pick one of 25 filters. onCreate binds
 * the views, decodes the image, and then calls updateFilterThumbnails, which gives each filter
 * button a bordered thumbnail of the image with that filter applied. It then hands this activity
 * to a separate listener object for each button, for the intensity bar, for the done button and
 * for the compare button. applyFilter swaps the live filter and rebuilds its intensity adjuster.
 * returnSavePath passes a saved file path back to the caller and closes the screen.
 */
package com.libs.points;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralralin.photo.frame.shivajiphotoframe.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class Activity_Apply_Effects extends Activity implements FilterResultCallback {
    /**
     * Holds the unfiltered source bitmap but is left invisible at the end of onCreate; it is
     * package-private, so classes in this package such as the listeners can reach it.
     */
    ImageView previewImage;
    /**
     * Live preview; onCreate sets its aspect ratio from the source bitmap, and applyFilter swaps
     * the filter it renders.
     */
    GPUImageView gpuImageView;
    /**
     * Decoded once in onCreate and bounded by the screen size; it feeds the live preview, the
     * hidden preview image and the thumbnails.
     */
    private Bitmap sourceBitmap;
    /**
     * Scratch bitmap reused by every block of updateFilterThumbnails; afterwards it still refers
     * to the last thumbnail built, the levels one.
     */
    private Bitmap filteredBitmap;
    /**
     * Offscreen GPUImage created in updateFilterThumbnails and reused for all 25 thumbnail renders
     * by swapping its filter between them.
     */
    private GPUImage gpuFilter;
    /**
     * Width and height in pixels from the display metrics, used as the decode bounds for the
     * source image.
     */
    private Point screenSize;

    private ImageButton doneButton;
    /**
     * Starts at 50; applyFilter shows it only when the new filter's adjuster reports it is
     * adjustable, and resets it to 50 on each switch.
     */
    private SeekBar intensitySeekBar;
    private TextView titleText;
    private RelativeLayout bottomLayout;

    private ImageButton compareButton;

    /**
     * Loaded in onCreate and played once on the bottom layout when it becomes visible.
     */
    private Animation slideAnimation;

    /**
     * Within this class only applyFilter assigns it, so it is null until the first filter switch;
     * it is rebuilt for every new filter type.
     */
    IntensityAdjuster filterAdjuster;

    private Button grayscaleButton;
    private Button sepiaButton;
    private Button pixelationButton;
    private Button hueButton;
    private Button gammaButton;
    private Button posterizeButton;
    private Button embossButton;
    private Button highlightShadowButton;
    private Button rgbButton;
    private Button monochromeButton;
    private Button whiteBalanceButton;
    private Button vignetteButton;
    private Button toneCurveButton;
    private Button lookupAmatorkaButton;
    private Button gaussianBlurButton;
    private Button dilationButton;
    private Button kuwaharaButton;
    private Button rgbDilationButton;
    private Button toonButton;
    private Button bulgeDistortionButton;
    private Button exposureButton;
    private Button swirlButton;
    private Button falseColorButton;
    private Button colorBalanceButton;
    private Button levelsFilterMinButton;
    /**
     * Null until the first applyFilter; applyFilter compares its class with the class of the
     * incoming filter.
     */
    private GPUImageFilter currentFilter;

    /**
     * Builds a new bitmap larger by twice the border on each side, fills it with the border
     * colour, then draws the source offset by borderWidth so a ring of that width shows; a 100x100
     * thumbnail with border 3 becomes 106x106, and the source keeps its pixel config.
     */
    private Bitmap addBorder(Bitmap src, int borderWidth, int borderColor) {
        int width = src.getWidth() + borderWidth * 2;
        int height = src.getHeight() + borderWidth * 2;
        Bitmap dst = Bitmap.createBitmap(width, height, src.getConfig());
        Canvas cv = new Canvas(dst);
        cv.drawColor(borderColor);
        cv.drawBitmap(src, borderWidth, borderWidth, null);
        return dst;
    }

    // Switches only when no filter is set yet or the filter type changes.
    void applyFilter(GPUImageFilter filter) {
        // Because the test compares classes, a second instance of the same filter class is ignored
        // and the current settings and intensity are kept; a null filter is also ignored once any
        // filter is set.
        if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImageView.setFilter(currentFilter);
            // A fresh adjuster is bound to the new filter, so the intensity bar drives only the
            // filter currently on screen.
            filterAdjuster = new IntensityAdjuster(currentFilter);
            intensitySeekBar.setVisibility(filterAdjuster.isAdjustable() ? View.VISIBLE : View.GONE);
            // Resets to the midpoint for every new filter, so a value chosen for the previous
            // filter does not carry over.
            intensitySeekBar.setProgress(50);
            // Pushing the progress straight into the adjuster applies 50 even when the bar already
            // read 50, in which case setProgress reports no change.
            filterAdjuster.setIntensity(intensitySeekBar.getProgress());
            // Redraws the preview so the new filter and its starting intensity show at once.
            gpuImageView.requestRender();
        }
    }

    /**
     * Takes the pixel size of the display from the resource display metrics; for example, a
     * 1080x1920 display gives Point(1080, 1920).
     */
    private Point getScreenSize() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        return new Point(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
    }

    /**
     * NewApi is suppressed because setBackground exists only from Jelly Bean; each block below
     * checks SDK_INT and falls back to setBackgroundDrawable on older releases.
     */
    @SuppressLint("NewApi")
    public void updateFilterThumbnails() {

        // A single 100x100 centre-cropped thumbnail of the source is the input to all 25 renders,
        // so the source is scaled only once; sourceBitmap must already be decoded when this runs.
        Bitmap thumbImage = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
        // Filtering happens offscreen through this instance, apart from the on-screen
        // gpuImageView, so building thumbnails does not change the live preview or currentFilter.
        gpuFilter = new GPUImage(getApplicationContext());

        // Each block follows the same steps: create the filter from its FilterType, render the
        // shared thumbnail through it, add a 3-pixel white border (giving 106x106), and set the
        // result as one button's background.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.SEPIA));
        // getBitmapWithFilterApplied returns a new bitmap, so each button gets its own image even
        // though filteredBitmap is reassigned.
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        // Below Jelly Bean only setBackgroundDrawable is available; from Jelly Bean on,
        // setBackground is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            sepiaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            sepiaButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        // Each block pairs a FilterType with one button field; onCreate attaches that button's
        // click listener separately, so changing a pairing here changes only the thumbnail and not
        // what a click does.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.HUE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            hueButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            hueButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.PIXELATION));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            pixelationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            pixelationButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        // The blocks run in a different order from the button ids (grayscale is Btn4 but is built
        // fourth here after pixelation, Btn3); the order has no effect because each block writes
        // only its own button.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.GRAYSCALE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            grayscaleButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            grayscaleButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.GAMMA));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            gammaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            gammaButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.POSTERIZE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            posterizeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            posterizeButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.EMBOSS));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            embossButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            embossButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.HIGHLIGHT_SHADOW));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            highlightShadowButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            highlightShadowButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.RGB));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            rgbButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            rgbButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.MONOCHROME));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            monochromeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            monochromeButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.WHITE_BALANCE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            whiteBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            whiteBalanceButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.VIGNETTE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            vignetteButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            vignetteButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.TONE_CURVE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            toneCurveButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            toneCurveButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }
        // The lookup filter is also built through FilterFactory.create with this activity as
        // context, like every other thumbnail here.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.LOOKUP_AMATORKA));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            lookupAmatorkaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            lookupAmatorkaButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.GAUSSIAN_BLUR));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            gaussianBlurButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            gaussianBlurButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.DILATION));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            dilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            dilationButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.KUWAHARA));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            kuwaharaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            kuwaharaButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.RGB_DILATION));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            rgbDilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            rgbDilationButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.TOON));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            toonButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            toonButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        // The bulge thumbnail uses FilterType.BULGE_DISTORTION, although a differently named
        // listener is attached to this button in onCreate.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.BULGE_DISTORTION));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            bulgeDistortionButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            bulgeDistortionButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.EXPOSURE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            exposureButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            exposureButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.SWIRL));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            swirlButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            swirlButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.FALSE_COLOR));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            falseColorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            falseColorButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.COLOR_BALANCE));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            colorBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            colorBalanceButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }

        // Last block; when it returns, every one of the 25 buttons wired in onCreate has a
        // thumbnail background.
        gpuFilter.setFilter(FilterFactory.create(Activity_Apply_Effects.this, FilterType.LEVELS_FILTER_MIN));
        filteredBitmap = gpuFilter.getBitmapWithFilterApplied(thumbImage);
        filteredBitmap = addBorder(filteredBitmap, 3, Color.WHITE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            levelsFilterMinButton.setBackgroundDrawable(new BitmapDrawable(getResources(), filteredBitmap));
        } else {
            levelsFilterMinButton.setBackground(new BitmapDrawable(getResources(), filteredBitmap));
        }
    }

    /**
     * Implements FilterResultCallback: puts the path under the extra key "savepath", sets
     * RESULT_OK and finishes, so the activity that started this screen receives the path in its
     * result.
     */
    @Override
    public void returnSavePath(String filePath) {
        Intent i = new Intent();
        i.putExtra("savepath", filePath);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * The order matters: the window features come before setContentView, views are bound before
     * use, the source bitmap is decoded before the thumbnails are built from it, and listeners are
     * attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android rejects the request
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_apply_effects);

        bottomLayout = (RelativeLayout) findViewById(R.id.applyFilterRelativeBottom);
        // It is made visible again further down, just before the slide-in animation starts.
        bottomLayout.setVisibility(View.INVISIBLE);
        gpuImageView = (GPUImageView) findViewById(R.id.applyFilterGPU);
        doneButton = (ImageButton) findViewById(R.id.applyFilterDone);
        intensitySeekBar = (SeekBar) findViewById(R.id.seekbarApplyFilter);
        // Matches the midpoint that applyFilter resets to, so the bar reads 50 before any filter
        // is picked.
        intensitySeekBar.setProgress(50);
        titleText = (TextView) findViewById(R.id.txtApplyFilter);
        compareButton = (ImageButton) findViewById(R.id.applyFilterCompare);
        previewImage = (ImageView) findViewById(R.id.applyFilterImageView);

        // Layout ids Btn1 to Btn25 map to filters in this order, and the same field-to-filter
        // pairing is used in updateFilterThumbnails.
        sepiaButton = (Button) findViewById(R.id.applyFilterBtn1);
        hueButton = (Button) findViewById(R.id.applyFilterBtn2);
        pixelationButton = (Button) findViewById(R.id.applyFilterBtn3);
        grayscaleButton = (Button) findViewById(R.id.applyFilterBtn4);
        gammaButton = (Button) findViewById(R.id.applyFilterBtn5);
        posterizeButton = (Button) findViewById(R.id.applyFilterBtn6);
        embossButton = (Button) findViewById(R.id.applyFilterBtn7);
        highlightShadowButton = (Button) findViewById(R.id.applyFilterBtn8);
        rgbButton = (Button) findViewById(R.id.applyFilterBtn9);
        monochromeButton = (Button) findViewById(R.id.applyFilterBtn10);
        whiteBalanceButton = (Button) findViewById(R.id.applyFilterBtn11);
        vignetteButton = (Button) findViewById(R.id.applyFilterBtn12);
        toneCurveButton = (Button) findViewById(R.id.applyFilterBtn13);
        lookupAmatorkaButton = (Button) findViewById(R.id.applyFilterBtn14);
        gaussianBlurButton = (Button) findViewById(R.id.applyFilterBtn15);
        dilationButton = (Button) findViewById(R.id.applyFilterBtn16);
        kuwaharaButton = (Button) findViewById(R.id.applyFilterBtn17);
        rgbDilationButton = (Button) findViewById(R.id.applyFilterBtn18);
        toonButton = (Button) findViewById(R.id.applyFilterBtn19);
        bulgeDistortionButton = (Button) findViewById(R.id.applyFilterBtn20);
        exposureButton = (Button) findViewById(R.id.applyFilterBtn21);
        swirlButton = (Button) findViewById(R.id.applyFilterBtn22);
        falseColorButton = (Button) findViewById(R.id.applyFilterBtn23);
        colorBalanceButton = (Button) findViewById(R.id.applyFilterBtn24);
        levelsFilterMinButton = (Button) findViewById(R.id.applyFilterBtn25);


        // The animation resource is looked up under R.drawable.txt_translate and loaded with the
        // application context.
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.drawable.txt_translate);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.startAnimation(slideAnimation);

        screenSize = getScreenSize();
        // The path comes from the launching intent under the key "inputpath".
        String inputPath = getIntent().getStringExtra("inputpath");
        // Decodes the image bounded by the screen pixel size, so the preview bitmap is no larger
        // than the display needs.
        sourceBitmap = BitmapHelper.decodeScaled(this, screenSize.x, screenSize.y, true, null, inputPath);
        // The float cast avoids integer division; for example, a 1080x720 bitmap gives a ratio of
        // 1.5 rather than 1.
        gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        // The same unfiltered bitmap goes into the hidden image view, which can show the original
        // in place of the GPU preview.
        previewImage.setImageBitmap(sourceBitmap);
        previewImage.setVisibility(View.INVISIBLE);
        // Runs all 25 offscreen renders in onCreate before any listener is attached, so every
        // button already shows its preview when clicks become possible.
        updateFilterThumbnails();
        // Each listener is built with this activity, through which it can reach package-visible
        // members such as applyFilter, filterAdjuster and gpuImageView.
        sepiaButton.setOnClickListener(new SepiaButtonListener(this));
        hueButton.setOnClickListener(new HueButtonListener(this));
        pixelationButton.setOnClickListener(new PixelationButtonListener(this));
        grayscaleButton.setOnClickListener(new GrayscaleButtonListener(this));
        gammaButton.setOnClickListener(new GammaButtonListener(this));
        posterizeButton.setOnClickListener(new PosterizeButtonListener(this));
        embossButton.setOnClickListener(new EmbossButtonListener(this));
        highlightShadowButton.setOnClickListener(new HighlightShadowButtonListener(this));
        rgbButton.setOnClickListener(new RgbButtonListener(this));
        monochromeButton.setOnClickListener(new MonochromeButtonListener(this));
        whiteBalanceButton.setOnClickListener(new WhiteBalanceButtonListener(this));
        vignetteButton.setOnClickListener(new VignetteButtonListener(this));
        toneCurveButton.setOnClickListener(new ToneCurveButtonListener(this));
        lookupAmatorkaButton.setOnClickListener(new LookupAmatorkaButtonListener(this));
        gaussianBlurButton.setOnClickListener(new GaussianBlurButtonListener(this));
        dilationButton.setOnClickListener(new DilationButtonListener(this));
        kuwaharaButton.setOnClickListener(new KuwaharaButtonListener(this));
        rgbDilationButton.setOnClickListener(new RgbDilationButtonListener(this));
        toonButton.setOnClickListener(new ToonButtonListener(this));
        // This button's listener is named apart from the per-filter ones; its filter is chosen
        // there.
        bulgeDistortionButton.setOnClickListener(new BulgeEffectClickListener(this));
        exposureButton.setOnClickListener(new ExposureButtonListener(this));
        swirlButton.setOnClickListener(new SwirlButtonListener(this));
        falseColorButton.setOnClickListener(new FalseColorButtonListener(this));
        colorBalanceButton.setOnClickListener(new ColorBalanceButtonListener(this));
        levelsFilterMinButton.setOnClickListener(new LevelsFilterMinButtonListener(this));

        // The intensity bar, the done button and the compare button are wired last; compare uses a
        // touch listener rather than a click listener, so it receives press and release events.
        intensitySeekBar.setOnSeekBarChangeListener(new IntensitySeekBarListener(this));
        doneButton.setOnClickListener(new EffectDoneClickListener(this));
        compareButton.setOnTouchListener(new CompareTouchListener(this));

    }

    /**
     * Only calls through to the superclass; all setup happens in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
