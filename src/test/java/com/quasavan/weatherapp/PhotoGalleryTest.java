/*
 * Shows the slide dialog over an inner page with three temporary image files and runs its timer on
 * the paused main looper, so the eight-second steps are driven by advancing the clock.
 */
package com.quasavan.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.quasavan.weatherapp.activities.InnerpageActivity;
import com.quasavan.weatherapp.model.PhotoGalleryObject;
import com.quasavan.weatherapp.photogallery.PhotoGallerySlideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo slideshow. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

    @Test
    public void slideshowStepsEveryEightSecondsWrapsStopsAndCloses() throws Exception {
        InnerpageActivity activity = Robolectric.buildActivity(InnerpageActivity.class).setup().get();
        List<PhotoGalleryObject> photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Empty temporary files are enough, since only their file URIs are handed to the
            // dialog.
            photos.add(new PhotoGalleryObject(i, File.createTempFile("photo" + i, ".png").toURI().toString()));
        }
        // The last argument is the page shown first.
        PhotoGallerySlideDialog dialog = new PhotoGallerySlideDialog(activity, photos, 1);
        dialog.show();
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        dialog.startnewthread(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The first step runs as soon as the looper idles, moving page 1 to 2; eight seconds later
        // page 2 wraps to 0.
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, pager.getCurrentItem());

        dialog.startnewthread(false);
        // After startnewthread(false), three whole periods pass with no step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertEquals(0, pager.getCurrentItem());

        dialog.findViewById(R.id.dialog_cross_icon).performClick();
        // The cross icon dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
