package com.norvotix.languages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as Android does, under Robolectric (Application.onCreate, then the manifest's
 * launcher activity and each activity that it starts in turn), prints the texts that the screen shows and
 * writes target/start.png. Run with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            // The launcher entry is an alias (activity-alias) of the activity that it starts.
            android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            String name = info.targetActivity != null ? info.targetActivity : intent.getComponent().getClassName();
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            System.out.println("start: " + type.getName());
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // The screen's background work (database copies, loads) runs on real threads: the main looper is
            // run until the screen starts the next one, for at most 30 s.
            intent = null;
            for (long end = System.currentTimeMillis() + 30_000; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
