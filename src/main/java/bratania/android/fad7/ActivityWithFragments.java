package bratania.android.fad7;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * An activity for fragments, set up from its own intent.
 */
public class ActivityWithFragments extends FragmentActivity {

    /**
     * {@code boolean}, default {@code true}; with {@code false} the window has no action bar.
     */
    public static final String EXTRA_USE_TOOLBAR_AS_ACTION_BAR = "fad7.USE_TOOLBAR_AS_ACTION_BAR";

    /**
     * Layout resource id of the content view.
     */
    public static final String EXTRA_LAYOUT_ID = "fad7.LAYOUT_ID";

    /**
     * @return a builder over this activity's own intent.
     */
    public IntentBuilder assignIntentBuilder() {
        // The builder writes into the live intent, so its extras take effect only if they are set
        // before onCreate reads them.
        return new IntentBuilder(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // requestWindowFeature must be called before any content is added, so this runs before
        // super.onCreate and setContentView.
        if (!intent.getBooleanExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR, true))
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // 0 means no layout: the subclass then sets its own content view.
        final int layoutId = intent.getIntExtra(EXTRA_LAYOUT_ID, 0);
        if (layoutId != 0)
            setContentView(layoutId);
    }

    /**
     * Sets the extras of an activity's intent.
     */
    public static class IntentBuilder {

        private final Intent intent;

        /**
         * The builder keeps this intent and changes it in place; it makes no copy.
         */
        public IntentBuilder(Intent intent) {
            this.intent = intent;
        }

        public IntentBuilder setUseToolbarAsActionBar(boolean value) {
            intent.putExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR, value);
            return this;
        }

        public IntentBuilder setLayoutId(int layoutId) {
            intent.putExtra(EXTRA_LAYOUT_ID, layoutId);
            return this;
        }
    }
}
