/*
 * Robolectric tests of how a gallery thumbnail from MediaStore, supplied through ShadowMediaStore,
 * is turned by an orientation in degrees. A 90 or 270 turn swaps its sides, 180 keeps them, and 0
 * hands back the very same bitmap. Without a thumbnail, GridViewItem gives a null image.
 */
package app.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Gallery thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class GalleryImageUtilityTest {

    /**
     * buildActivity(...).get() gives the activity without running its lifecycle; here it only
     * serves as the context for the calls.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private static Bitmap stubThumbnail() {
        final Bitmap thumbnail = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // From here on, thumbnail lookups through MediaStore return this 40 by 20 bitmap.
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        return thumbnail;
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void thumbnailIsTurnedByOrientation() {
        // Each call is preceded by a fresh stub, so every turn starts from an unturned 40 by 20
        // bitmap.
        stubThumbnail();
        // A 90 degree turn swaps the sides: 40 by 20 comes back as 20 by 40.
        assertSize(20, 40, GalleryImageUtility.getThumbnailBitmap(activity, 1, 90));
        stubThumbnail();
        assertSize(20, 40, new GridViewItem(activity, "Camera", "1", false, 1, 270).getImage());
        stubThumbnail();
        assertSize(40, 20, GalleryImageUtility.getThumbnailBitmap(activity, 1, 180));
        final Bitmap thumbnail = stubThumbnail();
        // With 0 degrees the stubbed bitmap itself is returned, not a copy.
        assertSame(thumbnail, GalleryImageUtility.getThumbnailBitmap(activity, 1, 0));
    }

    @Test
    public void noThumbnailGivesNull() {
        // With no stubbed thumbnail, getImage gives null instead of throwing.
        ShadowMediaStore.setStubBitmapForThumbnails(null);
        assertNull(new GridViewItem(activity, "Camera", "1", false, 1, 90).getImage());
    }
}
