/*
 * Main screen: puts its layout id on its own intent before the inherited onCreate runs, then opens
 * a RatingFragment dialog each time the rate-us button is clicked.
 */
package app.activities;

import android.os.Bundle;
import android.view.View;

import app.R;
import app.fragments.RatingFragment;

/**
 * Main activity.
 */
public final class MainActivity extends BaseAdsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so the layout extra is already on the intent when the
        // inherited onCreate reads it.
        assignIntentBuilder()
                .setLayoutId(R.layout.activity__main);

        super.onCreate(savedInstanceState);

        findViewById(R.id.button__rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RatingFragment().show(getSupportFragmentManager(), RatingFragment.class.getName());
            }
        });
    }
}
