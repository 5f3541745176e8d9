/*
 * Drives the app under Robolectric as a launcher would. It begins with the manifest's launch
 * intent, then steps the clock forward 250 ms at a time for about ten seconds, creating and
 * resuming every activity the app starts along the way. The last activity that is not finishing is
 * taken as the one in front. Its visible texts are printed depth-first, and its decor view is
 * drawn into target/screen.png.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: `mvn -B test -Dtest=Start`. Not a test: it asserts nothing,
 * and prints the activity in front, the texts that its window shows, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        final android.app.Application app = RuntimeEnvironment.getApplication();
        final List<Activity> activities = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop runs 41 rounds, with ms at 0, 250, …, 10000 inclusive, so the looper advances
        // 41 × 250 = 10250 ms in all.
        for (int ms = 0; ms <= 10000; ms += 250) {
            // The host's part: each activity that the app starts is created and resumed.
            for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                // Throws ClassNotFoundException or ClassCastException if the intent names a class
                // that is missing or that is not an Activity.
                final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activities.add(Robolectric.buildActivity(type, intent).setup().get());
            }
            // Runs every task that falls due within the next 250 ms, then picks up any activity
            // start those tasks recorded.
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(250));
            intent = shadowOf(app).getNextStartedActivity();
        }
        Activity front = null;
        // Later entries overwrite earlier ones, so among several live activities the most recently
        // started one counts as in front.
        for (Activity a : activities)
            if (!a.isFinishing()) front = a;
        System.out.println("In front: " + (front == null ? "nothing" : front.getClass().getName()));
        // With no activity in front there is no window to print or draw.
        if (front == null) return;
        final View decor = front.getWindow().getDecorView();
        printTexts(decor);
        // NATIVE graphics mode makes draw produce real pixels; a zero width or height makes
        // createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
