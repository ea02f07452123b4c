/*
 * Shows an NpsFragment tagged NPS inside the activity_nps layout. The base context is passed
 * through LocaleUtils before it is attached, and edge-to-edge handling is applied after the layout
 * is set. Screen setup runs inside a Firebase Performance trace that ends after the fragment
 * transaction.
 */
package com.norvotix.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.EdgeToEdgeHelper;
import unnamed.LocaleUtils;
import unnamed.NpsFragment;
import unnamed.PerformanceTracer;
import unnamed.FragmentHost;
import unnamed.BackStackRecord;

public class NPSActivity extends BaseActivity2 {

    @Override
    public final void attachBaseContext(Context newBase) {
        // The return value is not used here.
        AppPreferences.getNativeLanguageCode(newBase);

        // The context returned by LocaleUtils.a, not newBase itself, becomes the activity's base
        // context.
        Context context = LocaleUtils.a(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Trace appTrace = PerformanceTracer.b("NPSActivity");
        super.onCreate(savedInstanceState);

        AppUtils.setOrientationForTablet(NPSActivity.this);

        setContentView(R.layout.activity_nps);

        // Must come after setContentView, because the view is looked up in the inflated layout.
        final ViewGroup edgeToEdgeView = findViewById(R.id.edgeToEdgeView);
        EdgeToEdgeHelper.c(getWindow(), edgeToEdgeView);

        FragmentHost fm = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.j(R.id.popup_menu_container, new NpsFragment(), "NPS");
        transaction.e(true);

        appTrace.stop();
    }
}
