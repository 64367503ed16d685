/*
 * Robolectric tests drive the effects screen on a generated 120x80 red photo passed as the
 * "inputpath" extra, then check the preview buttons, the seek bar, the compare touch and the saved
 * result. open() builds a fresh activity before each test, so no filter or bar state carries
 * between tests. button(n) finds a button by its resource name and filter() reads the filter
 * currently set on the GPU image view. The intensity rules are checked both through the seek bar
 * and by calling IntensityAdjuster directly.
 */
package com.libs.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.libs.TestSupport;
import com.ralralin.photo.frame.shivajiphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/** The effects screen, opened on a photo as the editor opens it. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	private Activity_Apply_Effects activity;
	private SeekBar bar;

	@Before
	public void open() {
		TestSupport.device();
		File photo = TestSupport.image("DCIM/Camera", "a.jpg", Color.RED, 120, 80);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Apply_Effects.class)
				.putExtra("inputpath", photo.getPath());
		// setup() runs create, start and resume, so the buttons and the bar exist before
		// findViewById is called.
		activity = Robolectric.buildActivity(Activity_Apply_Effects.class, intent).setup().get();
		bar = activity.findViewById(R.id.seekbarApplyFilter);
	}

	/**
	 * Ids are resolved by name at runtime, so n has to match an existing applyFilterBtn resource;
	 * these tests use 1 to 25.
	 */
	private View button(int n) {
		return activity.findViewById(activity.getResources().getIdentifier("applyFilterBtn" + n, "id",
				activity.getPackageName()));
	}

	private GPUImageFilter filter() {
		return activity.gpuImageView.getGPUImage().getFilter();
	}

	@Test
	public void opensWithABorderedPreviewOnEachButton() {
		for (int n = 1; n <= 25; n++) {
			// Each preview must be 106 px wide and white at (1,1), which the test reads as the
			// border. Its pixel at (53,53), the middle of the 106 px width, must be red within a
			// tolerance of 8.
			Bitmap preview = ((BitmapDrawable) button(n).getBackground()).getBitmap();
			assertEquals(106, preview.getWidth());
			assertEquals(Color.WHITE, preview.getPixel(1, 1));
			assertEquals(255, Color.red(preview.getPixel(53, 53)), 8);
		}
		assertEquals(50, bar.getProgress());
		assertEquals(View.INVISIBLE, activity.previewImage.getVisibility());
	}

	@Test
	public void buttonsSetTheirFilterAndARepeatTapKeepsIt() {
		for (int n = 1; n <= 25; n++) {
			button(n).performClick();
			// Button n must give the filter class for FilterType.values()[n - 1], so the button
			// order follows the enum's declaration order. Only the class is compared here.
			assertEquals(FilterFactory.create(activity, FilterType.values()[n - 1]).getClass(),
					filter().getClass());
		}
		button(1).performClick();
		GPUImageSepiaFilter sepia = (GPUImageSepiaFilter) filter();
		assertEquals(1f, sepia.getIntensity(), 0.001f);
		// Tapping the active button again keeps both the same filter instance and the bar
		// position. The mapping is linear: progress 80 gives 1.6, 100 gives 2 and 0 gives 0, so
		// intensity equals progress / 50.
		bar.setProgress(80);
		button(1).performClick();
		assertSame(sepia, filter());
		assertEquals(80, bar.getProgress());
		assertEquals(1.6f, sepia.getIntensity(), 0.001f);
		bar.setProgress(100);
		assertEquals(2f, sepia.getIntensity(), 0.001f);
		bar.setProgress(0);
		assertEquals(0f, sepia.getIntensity(), 0.001f);

		// Button 4 hides the bar. Returning to button 1 from a different filter shows the bar
		// again and resets it to 50.
		button(4).performClick();
		assertEquals(View.GONE, bar.getVisibility());
		button(1).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(50, bar.getProgress());
	}

	@Test
	public void adjusterMapsPercentIntoEachRange() {
		// Percent values map into each filter's own range. Exposure at 25 gives -5, posterize at
		// 100 gives 50 levels and at 0 gives 1 level, and levels at 30 gives a min of 0.3. A
		// grayscale filter reports that it cannot be adjusted.
		GPUImageExposureFilter exposure = new GPUImageExposureFilter();
		new IntensityAdjuster(exposure).setIntensity(25);
		assertEquals(-5f, exposure.getExposure(), 0.001f);
		GPUImagePosterizeFilter posterize = new GPUImagePosterizeFilter();
		new IntensityAdjuster(posterize).setIntensity(100);
		assertEquals(50, posterize.getColorLevels());
		new IntensityAdjuster(posterize).setIntensity(0);
		assertEquals(1, posterize.getColorLevels());
		GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
		new IntensityAdjuster(levels).setIntensity(30);
		assertEquals(0.3f, levels.getMin(), 0.001f);
		assertFalse(new IntensityAdjuster(new GPUImageGrayscaleFilter()).isAdjustable());
	}

	@Test
	public void holdingCompareShowsTheUnfilteredPhoto() {
		View compare = activity.findViewById(R.id.applyFilterCompare);
		// The unfiltered preview is visible only while the compare view is held down; ACTION_UP
		// hides it again.
		compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, activity.previewImage.getVisibility());
		compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(View.INVISIBLE, activity.previewImage.getVisibility());
	}

	@Test
	public void doneSavesThePngAndReturnsItsPath() {
		// AsyncTasks run inline so the save finishes inside the click, and idling the main looper
		// then delivers the posted result. The PNG written to "savepath" keeps the photo's 120x80
		// size.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		button(4).performClick();
		activity.findViewById(R.id.applyFilterDone).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		String path = shadowOf(activity).getResultIntent().getStringExtra("savepath");
		assertTrue(path.endsWith(".png"));
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(120, saved.getWidth());
		assertEquals(80, saved.getHeight());
		assertTrue(activity.isFinishing());
	}
}
