/*
 * Robolectric tests of how StartAppNativeBanner binds a NativeAdDetails to its views. An empty or
 * null field hides its view, and a null ad hides the image, title and description. Every update
 * reports one impression, a click on the banner reports one click, and the banner refuses an
 * outside click listener. The ad is the test's own Details, which counts these reports.
 */
package app.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.R;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** StartAppNativeBanner shows a native ad and reports it. */
@RunWith(RobolectricTestRunner.class)
public class StartAppNativeBannerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a banner of its own.
     */
    private final StartAppNativeBanner banner = new StartAppNativeBanner(RuntimeEnvironment.getApplication());

    /** An ad of the test's own that counts its reports. */
    private static final class Details implements NativeAdDetails {
        final String imageUrl, secondaryImageUrl, title, description;
        /**
         * Left package-visible so the tests can read the counts directly.
         */
        int impressions, clicks;

        Details(String imageUrl, String secondaryImageUrl, String title, String description) {
            this.imageUrl = imageUrl;
            this.secondaryImageUrl = secondaryImageUrl;
            this.title = title;
            this.description = description;
        }

        @Override public String getImageUrl() { return imageUrl; }
        @Override public String getSecondaryImageUrl() { return secondaryImageUrl; }
        @Override public String getTitle() { return title; }
        @Override public String getDescription() { return description; }
        @Override public void sendImpression(Context context) { impressions++; }
        @Override public void sendClick(Context context) { clicks++; }
    }

    /**
     * Throws NullPointerException if the banner has no view with this id.
     */
    private int visibility(int id) {
        return banner.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheAdAndReportsIt() {
        // The primary image URL is empty but a secondary one is given, and the image still shows.
        // The empty description hides its view.
        final Details ad = new Details("", "file:///secondary.png", "Title", "");
        banner.update(ad);
        assertEquals(View.VISIBLE, visibility(R.id.image));
        assertEquals("Title", ((TextView) banner.findViewById(R.id.text__title)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.text__description));
        assertEquals(1, ad.impressions);
        // Updating again with the same ad counts another impression; repeats are not filtered out.
        banner.update(ad);
        assertEquals(2, ad.impressions);

        // The banner's own click handling passes the click on to the current ad.
        banner.performClick();
        assertEquals(1, ad.clicks);
        // The banner keeps its own listener, so replacing it throws.
        assertThrows(UnsupportedOperationException.class, () -> banner.setOnClickListener(v -> { }));
    }

    @Test
    public void hidesWhatIsMissing() {
        // With both image URLs null the image is hidden, while a non-empty description is shown.
        banner.update(new Details(null, null, "Title", "Description"));
        assertEquals(View.GONE, visibility(R.id.image));
        assertEquals(View.VISIBLE, visibility(R.id.text__description));

        // A null ad hides all three views.
        banner.update(null);
        for (int id : new int[]{R.id.image, R.id.text__title, R.id.text__description})
            assertEquals(View.GONE, visibility(id));
    }
}
