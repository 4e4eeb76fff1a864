/*
 * Puts the weight screen fragment into the activity's content view on a fresh start.
 */
package com.nffs.betterbodies;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import fitness.WeightTracker;

/** The launcher: shows the weight screen. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restore brings the fragment back already, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, WeightTracker.init(0)).commit();
        }
    }
}
