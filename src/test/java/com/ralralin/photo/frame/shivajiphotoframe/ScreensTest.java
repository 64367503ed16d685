/*
 * Tests walk the app's screens: home, the select screen, the saved-creations grid, the share
 * screen, and the full path from home through the picker and editor to sharing. follow() turns the
 * last started Intent into a running activity after checking its class, so chained follow() calls
 * act like real navigation. saved() writes test images into the folder named by R.string.savedpath
 * and sets their modification times to control sort order. near() compares colours loosely,
 * because decoded images may not keep the exact values written.
 */
package com.ralralin.photo.frame.shivajiphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.libs.TestSupport;
import com.libs.gallery.ImageSelectActivity;
import com.libs.points.Activity_Main1;
import com.libs.points.AppPaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.device();
        app = RuntimeEnvironment.getApplication();
    }

    /** Builds the activity the last started Intent names, from that Intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity removes the Intent from the queue, so each call reads the next
        // started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The unchecked cast is covered by the class-name assertion just above.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                .setup().get();
    }

    private File saved(String name, int color, long modified) {
        // Every saved image is 60x40 in the chosen solid colour.
        File file = TestSupport.image(app.getString(R.string.savedpath), name, color, 60, 40);
        file.setLastModified(modified);
        return file;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int expected, int actual) {
        // Colours count as near when the summed absolute RGB difference is below 30; alpha is
        // ignored. For example, 0xFF0000 against (250,10,5) gives 5 + 10 + 5 = 20, which is near.
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30;
    }

    @Test
    public void homeIsTheLauncherStartOpensSelectAndTheUnfilledAdToasts() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity_Home.class.getName(), launch.getComponent().getClassName());
        // With no ad served in the test, home shows this failure toast carrying code 3.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());

        // Start opens the select screen and finishes home.
        home.findViewById(R.id.btnStart).performClick();
        follow(home, Activity_Slash_Select_Images.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void selectScreenAsksForStorageThenOpensPickerOrCreationsAndBackGoesThroughAds() throws Exception {
        // Storage permissions are denied first so the button must request them instead of opening
        // the picker.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity_Slash_Select_Images select = Robolectric.buildActivity(Activity_Slash_Select_Images.class)
                .setup().get();
        select.findViewById(R.id.btnSelectPhotos).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(select).getLastRequestedPermission().requestedPermissions[0]);
        // The first started activity is the permission request itself; after it the queue is
        // empty, so the picker did not open.
        shadowOf(select).getNextStartedActivity(); // the system's permission request
        assertNull(shadowOf(select).getNextStartedActivity());

        TestSupport.device();
        // The same tap, after TestSupport.device(), now starts ImageSelectActivity.
        select.findViewById(R.id.btnSelectPhotos).performClick();
        assertEquals(ImageSelectActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        select.findViewById(R.id.btnMyCreations).performClick();
        assertEquals(Activity_My_Saved_Images.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // Back from the select screen passes through Activity_Ads, whose start button leads back
        // to select.
        select.onBackPressed();
        Activity_Ads ads = follow(select, Activity_Ads.class);
        ads.findViewById(R.id.btnAdsStart).performClick();
        follow(ads, Activity_Slash_Select_Images.class);
    }

    @Test
    public void myCreationsListsSavedJpegsNewestFirstAndATapOpensShare() throws Exception {
        // The modification times are 1,000,000, 3,000,000 and then 5,000,000 ms. With newest
        // first, the latest file is child 0, and notes.txt is left out because only JPEGs are
        // listed.
        saved("1.jpg", Color.RED, 1000000L);
        File newest = saved("2.jpg", Color.BLUE, 3000000L);
        new File(newest.getParent(), "notes.txt").createNewFile();
        ActivityController<Activity_My_Saved_Images> controller =
                Robolectric.buildActivity(Activity_My_Saved_Images.class).setup();
        GridView grid = controller.get().findViewById(R.id.gridSavedImages);
        assertEquals(2, grid.getChildCount());

        File latest = saved("3.jpg", Color.GREEN, 5000000L);
        // A pause and resume reloads the list, and idling lets the grid lay out the third cell.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getChildCount());
        // Now that 3.jpg is first, child 1 is 2.jpg; its absolute path travels in the "iimage"
        // extra.
        grid.getChildAt(1).findViewById(R.id.selectImageItems).performClick();
        assertEquals(newest.getAbsolutePath(), shadowOf(controller.get()).getNextStartedActivity().getStringExtra("iimage"));
        grid.getChildAt(0).findViewById(R.id.selectImageItems).performClick();
        Activity_Share_Bitmap share = follow(controller.get(), Activity_Share_Bitmap.class);
        assertEquals(latest.getAbsolutePath(), share.imagePath);
    }

    @Test
    public void shareScreenShowsSharesRatesAndDeletesOnlyWhenConfirmed() throws Exception {
        File photo = saved("7.jpg", Color.GREEN, 1000000L);
        Activity_Share_Bitmap share = Robolectric.buildActivity(Activity_Share_Bitmap.class,
                new Intent(app, Activity_Share_Bitmap.class).putExtra("iimage", photo.getAbsolutePath())).setup().get();
        ImageView image = share.findViewById(R.id.imgShareBitmap);
        assertTrue(near(Color.GREEN, centre(TestSupport.shown(image))));

        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream must be a content Uri whose bytes decode back to the green image.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertTrue(near(Color.GREEN, centre(BitmapFactory.decodeStream(in))));
        }

        share.findViewById(R.id.btnRate).performClick();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()),
                shadowOf(share).getNextStartedActivity().getData());
        // With activity checking on, the market Intent has nothing to resolve it, so the rate
        // button shows the toast branch instead.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.btnDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // "No" closes the prompt and keeps both the file and the screen; "Yes" deletes the file,
        // toasts and finishes.
        ask.findViewById(R.id.btnDeleteNo).performClick();
        assertFalse(ask.isShowing());
        assertTrue(photo.exists());
        assertFalse(share.isFinishing());

        share.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();
        assertFalse(photo.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void theWholeWayFromHomeToTheSharedCollage() throws Exception {
        // AsyncTasks run inline so loading and saving finish within each click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a.jpg is newer than b.jpg, and it is the red one.
        TestSupport.image("DCIM/Camera", "a.jpg", Color.RED, 300, 200).setLastModified(2000000L);
        TestSupport.image("DCIM/Camera", "b.jpg", Color.BLUE, 300, 200).setLastModified(1000000L);
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        home.findViewById(R.id.btnStart).performClick();
        Activity_Slash_Select_Images select = follow(home, Activity_Slash_Select_Images.class);
        select.findViewById(R.id.btnSelectPhotos).performClick();
        ImageSelectActivity picker = follow(select, ImageSelectActivity.class);
        GridView grid = picker.findViewById(R.id.gridSelectImages);
        // The first click opens the album; the next two select cells 0 and 1.
        grid.performItemClick(null, 0, 0); // the album
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.btnSelectDone).performClick();
        Activity_Main1 editor = follow(picker, Activity_Main1.class);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.imgClickSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity_Share_Bitmap share = follow(editor, Activity_Share_Bitmap.class);
        // The collage is saved in AppPaths.primaryDir. Its centre is near red, while pixel (1,1)
        // is not red.
        assertEquals(new File(AppPaths.primaryDir), new File(share.imagePath).getParentFile());
        Bitmap shown = TestSupport.shown(share.findViewById(R.id.imgShareBitmap));
        assertTrue(near(Color.RED, centre(shown)));
        assertFalse(near(Color.RED, shown.getPixel(1, 1)));
    }
}
