/*
 * Plays a YouTube Shorts video in a WebView: it takes the video id from the "url" extra,
 * HTML-escapes it into an asset template and loads the result. A blank or missing url finishes the
 * screen at once, and videoLoaded stays false. On destroy, once videoLoaded is set and at least
 * 20000 AppUtils.getCurrentTime units have passed, it marks the tutorial for its category and
 * subcategory as watched in preferences.
 */
package com.norvotix.activities.baseGames;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvotix.activities.Application;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.HideKeyboardTask;
import unnamed.PerformanceTracer;
import unnamed.PressFeedbackListener;
import unnamed.TaggedListener;

public class YoutubePlayerActivity extends Activity
{
    /**
     * Parsed from string extras in onCreate; they make up the watched-flag key.
     */
    public int videoCategoryId,  videoSubcategoryId;
    /**
     * Set when the video screen is built; onDestroy measures viewing time from it.
     */
    public long startTime = 0;
    /**
     * Stays false when onCreate finishes early, so onDestroy records nothing.
     */
    public boolean videoLoaded = false;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The trace is stopped at the end of onCreate on both the early-finish and normal paths.
        Trace trace = PerformanceTracer.startTrace("MainActivity");

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        String mUrl = extras != null ? extras.getString("url") : null;

        if (mUrl == null || mUrl.trim().isEmpty())
        {
            this.finish();
        }
        else
        {
            videoLoaded = true;
            AppUtils.applyScreenSettings(YoutubePlayerActivity.this);
            startTime = AppUtils.getCurrentTime();
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            setContentView(R.layout.activity_youtube_player_layout);

            ViewGroup top=findViewById(R.id.parentView);
            EdgeToEdgeHelper.applyInsets( getWindow(), findViewById(R.id.parentView));

            // extras cannot be null here, because a non-null url came from it.
            // The tutorial row puts the ids as text (MultiTypeHolder3 kind 0, VideoInfo's values).
            videoCategoryId = Integer.parseInt(extras.getString("categoryID"));
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric extra.
            videoSubcategoryId = Integer.parseInt(extras.getString("subcategoryID"));
            String categoryName = extras.getString("subcategory");

            TextViewCustom category_name =  findViewById(R.id.title_selected);
            category_name.setText(categoryName);

//            close activity

            View backBtn = findViewById(R.id.backBtn);
            new PressFeedbackListener(backBtn, true).setReleaseHandler(new TaggedListener(this, (byte) 28));

            String fileName = "youtube_content.html";
            mUrl = mUrl.replace("https://youtube.com/shorts/", "");
            String template = "";
            // If the asset cannot be read, template stays "" and the WebView gets an empty page.
            try
            {
                AssetManager assetManager = getAssets();
                if (assetManager != null)
                {
                    InputStream is = assetManager.open(fileName);
                    template = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))
                            .lines().collect(Collectors.joining("\n"));
                    try { is.close(); }
                    catch (Exception ignored) { }
                }
            }
            catch (Exception ignored) { }

            // The id is HTML-escaped before it replaces the "##video_id##" placeholder, so special
            // characters in the extra cannot change the page markup.
            String finalHTML = template.replace("##video_id##", TextUtils.htmlEncode(mUrl));

            WebView web= findViewById(R.id.youtubeWebView);
            if (web!= null)
            {
                // JavaScript is switched on for the embedded player, and the page loads with a
                // fixed https base URL.
                web.getSettings().setJavaScriptEnabled(true);
                web.loadDataWithBaseURL("https://www.app.example/",
                        finalHTML, "text/html", "charset=utf-8",
                        null);
            }
        }
        trace.stop();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        long videoTimeDuration = AppUtils.getCurrentTime() - startTime;
        // Time is checked after super.onDestroy; shorter views or unloaded screens leave the
        // preference untouched.
        if (!videoLoaded || videoTimeDuration < 20000)
            return;



        // The key joins "tutorial_watched_" with the category and subcategory ids, using "_" as
        // the separator.
        String key = Analytics.buildPrefKey("tutorial_watched_", videoCategoryId, videoSubcategoryId, "_");
        SharedPreferences videoPreferences = getSharedPreferences("video_tutorial_settings", MODE_PRIVATE);
        if (videoPreferences != null)
        {
            SharedPreferences.Editor editor = videoPreferences.edit();
            if (editor != null) {
                editor.putBoolean(key, true);
                editor.apply();
            }
        }

        new Handler().postDelayed(new HideKeyboardTask((byte) 21), 200);
    }

    @Override
    public final void onBackPressed()
    {
        // The system back press takes the same finish and animation path as the back button.
        finishWithTransition();
    }



    //    ==========functions =============
    public final void finishWithTransition()
    {
        this.finish();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            overridePendingTransition(AppUtils.getEnterAnimation(this), AppUtils.getCloseAnimation(this),
                    this.getColor(R.color.app_background));
        } else
        {
            overridePendingTransition(AppUtils.getEnterAnimation(this), AppUtils.getCloseAnimation(this));
        }
    }


    @Override
    public final void onResume()
    {
        Application appClass = (Application) this.getApplication();
        if (appClass!= null)
        {
            // Records this class as the foreground screen on the Application object, before the
            // base onResume runs.
            appClass.componentClass = this.getClass();
        }
        super.onResume();
    }
}
