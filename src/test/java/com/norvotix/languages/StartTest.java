package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The start, as a user starts the app from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Runs the main looper until the screen starts another one (its background work runs on real threads).
    static Intent runUntilNext(Activity activity, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void newUserGetsTheOnboarding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        runUntilNext(splash, 5_000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.SplashActivityContainer).getVisibility());
        assertNotNull(splash.findViewById(R.id.on_boarding_screen_slide_view_pager));
    }

    @Test
    public void returningUserGetsTheDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = runUntilNext(splash, 30_000);
        assertNotNull("the splash starts the dashboard", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(5, menu.getMenu().size());
    }
}
