package app.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.App;

import bratania.android.fad7.ActivityWithFragments;
import bratania.android.fad7.Fad7;
import bratania.android.go.Go;
import bratania.android.underdogs.Nullable;

import java.util.List;

/**
 * This activity provides capability to handle the back-press event from sub-fragments.
 */
public class BaseActivity extends ActivityWithFragments {

    private final Go go = App.newGo("BaseActivity");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defaults the toolbar flag when the caller did not set it, so an explicit choice in
        // the launching intent is kept; it must run before super.onCreate(), which reads the
        // intent.
        if (!getIntent().hasExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR))
            assignIntentBuilder()
                    .setUseToolbarAsActionBar(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Check all fragments in the child manager to see
        // if they need to handle this back-press event.
        if (!checkIfSubFragmentsHandledBackPressEvent(getSupportFragmentManager()))
            super.onBackPressed();
    }

    /**
     * Checks for any components that handled the "back-press" event recursively.
     *
     * @param fragmentManager the fragment manager.
     * @return {@code true} if something in this context handled the back-press event.
     */
    protected boolean checkIfSubFragmentsHandledBackPressEvent(@Nullable FragmentManager fragmentManager) {
        boolean result = false;
        // A null manager or a null fragment list counts as nothing handled and returns false.
        final List<Fragment> fragments = fragmentManager != null ? fragmentManager.getFragments() : null;
        if (fragments != null) {
            // Every fragment is visited even after one has handled the event, so all Fad7
            // fragments and their children get the callback.
            for (Fragment f : fragments) {
                if (f instanceof Fad7)
                    if (((Fad7) f).onBackPressed())
                        result = true;

                final FragmentManager childFragmentManager;
                // Some fragments can throw here, for example one no longer attached to a host;
                // such a fragment is logged and its children are skipped instead of aborting the
                // whole walk.
                try {
                    childFragmentManager = f.getChildFragmentManager();
                } catch (Throwable t) {
                    go.e(t);
                    continue;
                }
                // The recursive call runs even when an earlier fragment has handled the event.
                if (checkIfSubFragmentsHandledBackPressEvent(childFragmentManager))
                    result = true;
            }
        }

        return result;
    }

}
