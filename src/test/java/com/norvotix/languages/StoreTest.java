package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store: its tab, offers, purchases (billing answers unpaid) and the subscription screens. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    // A returning user's dashboard, started as the splash starts it.
    static MainActivity dashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent next = StartTest.runUntilNext(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), 30_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void storeTabShowsTheStore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        menu.setSelectedItemId(R.id.dash_menu_store);
        idle();
        View pager = main.findViewById(R.id.pager);
        assertNotNull(pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
    }
}
