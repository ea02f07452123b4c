package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvotix.activities.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppPreferences;
import unnamed.HostFragment;
import unnamed.Languages;
import unnamed.OnBoardingFragment;

/** Onboarding, consent, sign-in and the guest menu, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // A finger's press and release in the middle of the view (the app's buttons react to touches).
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle(2);
    }

    static SplashActivity startNewUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        StartTest.runUntilNext(splash, 5_000);
        return splash;
    }

    static String screens(HostFragment host) {
        StringBuilder s = new StringBuilder();
        List<HostFragment> list = host.getChildFragmentManager().c.q();
        for (HostFragment f : list) s.append(f.getTag()).append('=').append(f.getClass().getSimpleName()).append(' ');
        return s.toString();
    }

    // The onboarding's screen on top: its tag is its number.
    static HostFragment top(OnBoardingFragment flow) {
        List<HostFragment> list = flow.getChildFragmentManager().c.q();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Picks the row at index in the screen's list.
    static void pick(HostFragment screen, int index) {
        androidx.recyclerview.widget.RecyclerView list = find(screen.getView(), androidx.recyclerview.widget.RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        list.getChildAt(index).performClick();
        idle(2);
    }

    static OnBoardingFragment flow(SplashActivity splash) {
        for (HostFragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnBoardingFragment) return (OnBoardingFragment) f;
        }
        return null;
    }

    @Test
    public void newUserGoesThroughTheOnboarding() throws Exception {
        ShadowLog.stream = System.out;
        SplashActivity splash = startNewUser();
        tap(splash.findViewById(R.id.get_started_button));
        OnBoardingFragment flow = flow(splash);
        assertEquals("1", top(flow).getTag());
        idle(3);
        tap(flow.footerButton);
        idle(3);
        HostFragment screen = top(flow);
        assertEquals("6", screen.getTag());
        // How much of the language: the third answer is level 3.
        pick(screen, 2);
        assertEquals(3, AppPreferences.getOnboardingLanguageLevel(splash));
        assertTrue(flow.footerButton.isEnabled());
        tap(flow.footerButton);
        idle(3);
        // Why learn: Continue waits for a reason.
        assertEquals("5", top(flow).getTag());
        assertFalse(flow.footerButton.isEnabled());
        pick(top(flow), 0);
        assertTrue(flow.footerButton.isEnabled());
        tap(flow.footerButton);
        idle(3);
        // The daily goal: 15 minutes is stored as the user goes on, and the goal's reply follows.
        assertEquals("7", top(flow).getTag());
        pick(top(flow), 2);
        tap(flow.footerButton);
        idle(3);
        assertEquals("8", top(flow).getTag());
        assertEquals(Languages.DAILY_GOAL_15, AppPreferences.getSettings(splash).go);
    }
}
