/*
 * Shows the splash screen and holds it until two things are done: the logo animations and a
 * two-phase background setup of the bundled databases. onResume starts DatabaseSetupTask with
 * phase 2, which logs the open time and prepares the words database; onPostExecute then starts a
 * fresh task with phase 3 for the phrases database and level tables. The animation callback sets
 * animationDone and phase 3's result sets dataReady, and whichever comes second calls
 * proceedToNextScreen. That method either places FirstStartUpFragment in the container or shows
 * StartUpDialog, whose callback opens MainActivity.
 */
package com.norvotix.languages.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import unnamed.AnimationConfig;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseDatabase;
import unnamed.BaseDialog;
import unnamed.Easing;
import unnamed.ElasticInterpolator;
import unnamed.FileUtils;
import unnamed.FirstStartUpFragment;
import unnamed.FrameAnimation;
import unnamed.LoginFragment;
import unnamed.PasswordResetFragment;
import unnamed.PhrasesDatabase;
import unnamed.RegisterFragment;
import unnamed.StartUpDialog;
import unnamed.StartUpSettingsFragment;
import unnamed.StartupTask;
import unnamed.UserDatabase;
import unnamed.ViewAnimation;
import unnamed.WordsDatabase;
import unnamed.fy;
import unnamed.gj;
import unnamed.hc;

public class SplashActivity extends BaseActivity {

    /**
     * This activity itself; copyAssetToDatabase uses it for the asset manager and the database
     * directory.
     */
    private Context activityContext;
    /**
     * Current setup task; a new instance replaces it on every restart, because an AsyncTask
     * instance can execute only once.
     */
    private DatabaseSetupTask setupTask;
    /**
     * Holds AppPreferences.isFirstStartUp; true leads proceedToNextScreen to the first-start-up
     * fragment and false to the StartUpDialog.
     */
    private boolean hasAccount;
    /**
     * Boxed flag set to false in onCreate, which runs before onResume unboxes it, so it is not
     * null there; only phase 3's result sets it true.
     */
    private Boolean dataReady;
    private FrameAnimation text_anim;
    /**
     * Set true 500 ms after the text frame animation ends; onPostExecute reads it to decide
     * whether phase 3 may move on.
     */
    private boolean animationDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activityContext = this;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The status bar colour and system bar drawing are applied only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(hc.c(this, R.color.category_background_status_bar_color));
        }

        hasAccount = AppPreferences.isFirstStartUp(this);

        // Portrait is locked only on tablet layouts and only when hasAccount is true.
        if (getResources().getBoolean(R.bool.isTablet) && hasAccount) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_splash);

        RelativeLayout splash = (RelativeLayout) findViewById(R.id.fragment_splash);
        new ViewAnimation.Builder(splash).setConfig(new AnimationConfig().setDuration(400).setEasing(Easing.STANDARD)).build().start();

        ImageView imageview = (ImageView) findViewById(R.id.mobile_logo_splash);

        // With landscape_type 0 the logo follows the current orientation; any other value always
        // uses the transparent logo.
        if (getResources().getInteger(R.integer.landscape_type) == 0) {
            if (AppUtils.getOrientation(activityContext) == Configuration.ORIENTATION_LANDSCAPE) {
                imageview.setImageResource(R.drawable.fel_tablet_logo_landscape);
            } else {
                imageview.setImageResource(R.drawable.fel_logo_transparent);
            }
        } else {
            imageview.setImageResource(R.drawable.fel_logo_transparent);
        }


        AppPreferences.initialize(this);
        AppPreferences.updateSettings(activityContext);
        AppPreferences.setLastOpenTime(activityContext, AppUtils.getCurrentTime());

        new StartupTask()
                .execute(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        // The Y delta runs from the screen height in pixels to the view's current Y, so the logo
        // starts a full screen below. On a 1920 px tall screen it travels up from 1920 over 1000
        // ms with an elastic bounce.
        TranslateAnimation animation = new TranslateAnimation(
                0.0f, 0.0f, height,
                imageview.getY());
        animation.setDuration(1000);
        animation.setInterpolator(new ElasticInterpolator(0.2, 5.0));
        animation.setFillAfter(false);
        imageview.startAnimation(animation);

        // Both flags start false before the task or the text animation can report, so neither path
        // proceeds early.
        animationDone = false;
        dataReady = false;

        ImageView textview = (ImageView) findViewById(R.id.splash_logo_text);
        // The text animation waits 300 ms and then runs for 2040 ms, and the listener waits 500 ms
        // more, so animationDone turns true about 2840 ms after the animation starts.
        text_anim = new FrameAnimation(this, textview, "animation_", 24);
        text_anim.setDuration(2040);
        text_anim.setStartOffset(300);
        text_anim.setInterpolator(new AccelerateDecelerateInterpolator());
        textview.startAnimation(text_anim);
        text_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set even when the data is not ready yet; in that case onPostExecute for
                        // phase 3 sees the flag and proceeds instead.
                        animationDone = true;
                        if (!isFinishing() && dataReady) {
                            proceedToNextScreen();
                        }
                    }
                }, 500);
            }
        });

        FileUtils.scanDirectory(getFilesDir().getAbsolutePath() + "/ImagesDirectory", ".png");
        FileUtils.scanDirectory(getFilesDir().getAbsolutePath() + "/SoundsDirectory", ".mp3");

        setScreenType(3);
    }

    /**
     * A non-static inner class, so it can reach setupTask, dataReady, copyAssetToDatabase and
     * proceedToNextScreen of the activity, while holding the context only weakly. params[0]
     * selects the phase; the result is 2 or 3 when a phase finishes, or -1 for an unknown phase or
     * a missing context in phase 2.
     */
    final class DatabaseSetupTask extends AsyncTask {

        private WeakReference<Context> contextRef;

        private DatabaseSetupTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The phase arrives boxed, so a non-Integer argument would throw ClassCastException
            // here.
            switch ((Integer) params[0]) {
                case 2: {
                    // remember today's open time in a ring of 10 entries
                    if (contextRef.get() != null) {
                        Context context = contextRef.get();

                        long time = AppUtils.getCurrentTime();

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);

                        // time is reduced by the epoch milliseconds of today's local midnight,
                        // built by zeroing the hour, minute, second and millisecond of the current
                        // Calendar.
                        time = time - calendar.getTimeInMillis();

                        int last = 9;

                        SharedPreferences p = context.getSharedPreferences("languages_user_in_app", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = p.edit();

                        // last_index defaults to -1, so the first open writes slot 0. Opens 1 to
                        // 10 fill slots 0 to 9 and raise size to 10. The 11th open moves pos from
                        // 10 back to 0 while size stays at 10.
                        int pos = p.getInt("last_index", -1);
                        pos++;

                        if (pos > last) {
                            pos = 0;
                        } else if (p.getInt("size", 0) < last + 1) {
                            editor.putInt("size", pos + 1);
                        }
                        editor.putInt("last_index", pos);

                        // Entries are stored under keys open_app_0 to open_app_9; after a wrap,
                        // each new entry overwrites the oldest one.
                        editor.putLong("open_app_" + String.valueOf(pos), time);

                        editor.apply();
                    }

                    // The ring is skipped when the context is gone, but setupWordsDatabase still
                    // runs and then returns -1 itself.
                    return setupWordsDatabase();
                }
                case 3:
                    // The return value of setupPhrasesDatabase is not checked; this phase returns
                    // 3 whatever that method reports.
                    setupPhrasesDatabase();
                    Context context = contextRef.get();
                    SharedPreferences prefs = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                    // The level tables are filled only while pref_user_levels_availability is
                    // false. The flag is written before the inserts, so later launches skip this
                    // block even if some inserts failed.
                    boolean userLevelsShown = prefs.getBoolean("pref_user_levels_availability", false);
                    if (!userLevelsShown) {
                        SharedPreferences.Editor editor;
                        prefs = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                        if (prefs != null) {
                            editor = prefs.edit();
                            if (editor != null) {
                                editor.putBoolean("pref_user_levels_availability", true);
                                editor.apply();
                            }
                        }

                        UserDatabase db = UserDatabase.getInstance(context);
                        WordsDatabase dbWords = WordsDatabase.getInstance(context);
                        PhrasesDatabase dbPhrases = PhrasesDatabase.getInstance(context);

                        // Adds one Alphabet_Levels_Info row per LanguageID from the words
                        // database, with available set to 1 or 0 by
                        // AppUtils.isAlphabetLevelAvailable.
                        Cursor cursor = dbWords.rawQuery("Select LanguageID from Languages");
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int languageID = cursor.getInt(0);
                                int available = AppUtils.isAlphabetLevelAvailable(languageID) ? 1 : 0;


                                // Rows are written only while the user database handle is open;
                                // each insert has its own try, so one failing row does not stop
                                // the loop.
                                if (db.database != null && db.database.isOpen()) {
                                    try {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("language_id", languageID);
                                        contentValues.put("available", available);
                                        db.database.insert("Alphabet_Levels_Info", null, contentValues);
                                    } catch (Exception ignored) {

                                    }
                                }
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                        // For words, both translation_level and audio_level take the language's
                        // AudioLevelAvailable value.
                        cursor = dbWords.rawQuery("Select LanguageID, AudioLevelAvailable from Languages");
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int languageID = cursor.getInt(0);
                                int audioLevelAvailable = cursor.getInt(1);


                                if (db.database != null && db.database.isOpen()) {
                                    try {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("language_id", languageID);
                                        contentValues.put("translation_level", audioLevelAvailable);
                                        contentValues.put("audio_level", audioLevelAvailable);
                                        db.database.insert("Words_Levels_Info", null, contentValues);
                                    } catch (Exception ignored) {

                                    }
                                }
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                        // Same pattern as for words, but the languages come from the phrases
                        // database and the rows go to Phrases_Levels_Info.
                        cursor = dbPhrases.rawQuery("Select LanguageID, AudioLevelAvailable from Languages");
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int languageID = cursor.getInt(0);
                                int audioLevelAvailable = cursor.getInt(1);


                                if (db.database != null && db.database.isOpen()) {
                                    try {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("language_id", languageID);
                                        contentValues.put("translation_level", audioLevelAvailable);
                                        contentValues.put("audio_level", audioLevelAvailable);
                                        db.database.insert("Phrases_Levels_Info", null, contentValues);
                                    } catch (Exception ignored) {

                                    }
                                }
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                    }

                    return 3;
                default:
                    return -1;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute((Integer) o);

            switch ((Integer) o) {
                // Phase 2 is done, so the finished task is replaced by a new one for phase 3,
                // since a task instance cannot execute twice. Nothing starts when the context has
                // been collected.
                case 0x2:
                    if (contextRef.get() != null) {
                        setupTask.cancel(true);
                        setupTask = new DatabaseSetupTask(contextRef.get());
                        setupTask.execute(3);
                    }
                    break;
                // If the animation has not finished yet, its delayed callback calls
                // proceedToNextScreen instead.
                case 0x3:
                    dataReady = true;
                    if (animationDone && contextRef.get() != null) {
                        proceedToNextScreen();
                    }
                    break;
                // A -1 result leaves dataReady false, so the splash waits until the next onResume
                // restarts phase 2.
                default:
                    break;
            }
        }

        /**
         * Recopies FEL_Words.db when the stored words version is below 5 or the exists flag is
         * false. For example, a stored 3 forces a copy, while a stored 5 with the flag true skips
         * it. It then runs the levels update once for levels version 5, and returns 2, or -1 when
         * the context is gone.
         */
        private Integer setupWordsDatabase() {
            if (contextRef.get() == null) {
                return -1;
            }

            boolean deleteDatabases;

            int dbVersion = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_words_database_version", 1);


            if (dbVersion < 5) {

                // commit writes the cleared flag synchronously, so it is stored before the copy
                // starts.
                contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putBoolean("pref_words_database_exists", false).commit();
                AppPreferences.saveWordsDatabaseVersion(contextRef.get());

                deleteDatabases = true;
            } else {
                deleteDatabases = false;
            }


            boolean databaseExists = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_words_database_exists", false);
            if (!databaseExists || deleteDatabases) {

                // A failed copy leaves pref_words_database_exists false, so the next run tries
                // again. The flag is set only after the three indexes are created; any exception
                // in this block is swallowed and also leaves the flag false. The WordsCategory.db
                // copy result is ignored.
                if (copyAssetToDatabase("FEL_Words.db")) {

                    try {

                        BaseDatabase database = WordsDatabase.getInstance(contextRef.get());
                        database.execSQL("create index wordsSubTransl on SubtopicTranslations (SubtopicID)");
                        database.execSQL("create index wordsTopicTransl on TopicTranslations (TopicID)");
                        database.execSQL("create index wordsLangTransl on LanguageTranslations (LanguageTranslationID)");

                        SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("pref_words_database_exists", true);
                        editor.apply();

                        AppPreferences.saveWordsDatabaseVersion(contextRef.get());

                        copyAssetToDatabase("WordsCategory.db");

                    } catch (Exception ignored) {

                    }

                }
                // Runs after every copy attempt, whether it succeeded or not.
                AppUtils.resetDatabaseInstances(SplashActivity.this);
            }

            // The stored levels version must equal 5 exactly; any other value, including the
            // default 0, runs updateLevels and then stores 5.
            int lastLevelsDbVersion = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_last_words_levels_database_version", 0);
            boolean lastLevelsDbUsed = lastLevelsDbVersion == 5;
            if (!lastLevelsDbUsed) {
                AppUtils.updateLevels(contextRef.get(), 0x2);
                SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit();
                editor.putInt("pref_last_words_levels_database_version", 5);
                editor.apply();
            }

            return 2;
        }

        /**
         * Mirrors setupWordsDatabase for FEL_Phrases.db and PhraseCategory.db, with version
         * threshold 12 and levels version 12; returns 3, or -1 when the context is gone.
         */
        private Integer setupPhrasesDatabase() {
            if (contextRef.get() == null) {
                return -1;
            }

            boolean deleteDatabases;

            int dbVersion = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_phrases_database_version", 1);


            if (dbVersion < 12) {

                contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putBoolean("pref_phrases_database_exists", false).commit();
                AppPreferences.savePhrasesDatabaseVersion(contextRef.get());

                deleteDatabases = true;
            } else {
                deleteDatabases = false;
            }


            boolean databaseExists = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_phrases_database_exists", false);
            if (!databaseExists || deleteDatabases) {

                if (copyAssetToDatabase("FEL_Phrases.db")) {

                    try {

                        BaseDatabase database = PhrasesDatabase.getInstance(contextRef.get());
                        database.execSQL("create index phraseSubTransl on SubtopicTranslations (SubtopicID)");
                        database.execSQL("create index phraseTopicTransl on TopicTranslations (TopicID)");
                        database.execSQL("create index phraseLangTransl on LanguageTranslations (LanguageTranslationID)");

                        SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("pref_phrases_database_exists", true);
                        editor.apply();

                        AppPreferences.savePhrasesDatabaseVersion(contextRef.get());

                        copyAssetToDatabase("PhraseCategory.db");

                    } catch (Exception ignored) {

                    }

                }
                AppUtils.resetDatabaseInstances(SplashActivity.this);
            }

            int lastLevelsDbVersion = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_last_phrases_levels_database_version", 0);
            boolean lastLevelsDbUsed = lastLevelsDbVersion == 12;
            if (!lastLevelsDbUsed) {
                AppUtils.updateLevels(contextRef.get(), 0x3);
                SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit();
                editor.putInt("pref_last_phrases_levels_database_version", 12);
                editor.apply();
            }

            return 3;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume before the data is ready discards any earlier task and starts again from
        // phase 2; once dataReady is true, nothing is restarted. The database steps skip the copy
        // when their flags show it was already done.
        if (setupTask != null) {
            if (!dataReady) {
                setupTask.cancel(true);
                setupTask = new DatabaseSetupTask(this);
                setupTask.execute(2);
            }
        } else {
            setupTask = new DatabaseSetupTask(SplashActivity.this);
            setupTask.execute(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a RUNNING task is cancelled. A cancelled AsyncTask does not deliver onPostExecute,
        // so the phase chain stops until onResume restarts it.
        if (setupTask != null && setupTask.getStatus() == AsyncTask.Status.RUNNING) {
            setupTask.cancel(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (setupTask != null && setupTask.getStatus() != AsyncTask.Status.FINISHED) {
            setupTask.cancel(true);
        }
    }

    /**
     * Copies the asset of the same name into the app's database directory in 1024-byte chunks,
     * overwriting any file already there. The name "A" serves only to get that directory through
     * getParent. Returns true only if the whole stream was copied and both streams closed without
     * IOException; a missing asset or a write failure gives false.
     */
    private boolean copyAssetToDatabase(String filename) {
        AssetManager assetManager = activityContext.getAssets();

        boolean result = false;

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            String newFileName = activityContext.getDatabasePath("A").getParent();
            File file = new File(newFileName);
            if (!file.isDirectory()) {
                file.mkdirs();
            }

            out = new FileOutputStream(new File(newFileName, filename));

            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            result = true;
        } catch (IOException ignored) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A close failure turns an otherwise complete copy into false.
                    result = false;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * If nothing comes back for first_start_up_login_fragment, a new LoginFragment built from
     * email is passed with the container id, that tag and the top_to_bot_on and bot_to_top_off
     * animations. Otherwise the existing fragment is reused: its input field is cleared and its
     * sign-in button shown, each only when not null.
     */
    @Override
    public final void showLoginFragment(String email) {
        LoginFragment first = (LoginFragment) this.getSupportFragmentManager().a("first_start_up_login_fragment");
        if (first == null) {
            gj transaction = this.getSupportFragmentManager().a();
            transaction.a(R.anim.top_to_bot_on, R.anim.bot_to_top_off);

            transaction
                    .a(R.id.first_start_up_container_fragment, LoginFragment.newInstance(email), "first_start_up_login_fragment")
                    .d();
        } else {
            EditText editText = first.inputField;
            if (editText != null) {
                editText.setText("");
            }

            Button sign_in = first.signInButton;
            if (sign_in != null) {
                sign_in.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike showLoginFragment, this does not check for an existing instance, so each call builds
     * a new PasswordResetFragment for the container under first_start_up_password_reset_fragment.
     */
    @Override
    public final void showPasswordResetFragment() {
        gj transaction = this.getSupportFragmentManager().a();
        transaction.a(R.anim.top_to_bot_on, R.anim.bot_to_top_off);

        transaction
                .a(R.id.first_start_up_container_fragment, new PasswordResetFragment(), "first_start_up_password_reset_fragment")
                .d();
    }

    /**
     * Same as showPasswordResetFragment, but with a new RegisterFragment under
     * first_start_up_register_fragment.
     */
    @Override
    public final void showRegisterFragment() {
        gj transaction = this.getSupportFragmentManager().a();
        transaction.a(R.anim.top_to_bot_on, R.anim.bot_to_top_off);

        transaction
                .a(R.id.first_start_up_container_fragment, new RegisterFragment(), "first_start_up_register_fragment")
                .d();
    }

    /**
     * Each existing first_start_up_fragment and first_start_up_register_fragment instance is
     * passed to its own transaction. Then a new StartUpSettingsFragment goes into the container
     * under start_up_settings_fragment_tag; none of these transactions set animations.
     */
    public final void showSettingsFragment() {

        fy instance = this.getSupportFragmentManager().a("first_start_up_fragment");
        if (instance != null) {
            this.getSupportFragmentManager()
                    .a()
                    .a(instance)
                    .c();
        }

        fy first = this.getSupportFragmentManager().a("first_start_up_register_fragment");
        if (first != null) {
            this.getSupportFragmentManager()
                    .a()
                    .a(first)
                    .c();
        }

        this.getSupportFragmentManager()
                .a()
                .a(R.id.first_start_up_container_fragment, new StartUpSettingsFragment(), "start_up_settings_fragment_tag")
                .c();
    }

    /**
     * Decides on full screen before leaving the splash. On API 28 and above with insets available,
     * full screen applies only when a display cutout is present in landscape. When the insets are
     * null, or on older versions, it applies only when landscape_type is 0.
     */
    public final void proceedToNextScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = this.getWindow()
                    .getDecorView()
                    .getRootWindowInsets();
            if (windowInsets != null) {
                if (windowInsets.getDisplayCutout() != null) {
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        AppPreferences.applyFullScreen(this);
                    }
                }
            } else {
                if (getResources().getInteger(R.integer.landscape_type) == 0) {
                    AppPreferences.applyFullScreen(this);
                }
            }

        } else {
            if (getResources().getInteger(R.integer.landscape_type) == 0) {
                AppPreferences.applyFullScreen(this);
            }
        }

        if (text_anim != null) {
            text_anim.cancel();
        }

        ImageView textview = (ImageView) findViewById(R.id.splash_logo_text);
        // With hasAccount true, FirstStartUpFragment is placed only when neither tag lookup
        // returns a fragment. Otherwise the dialog's callback opens MainActivity and returns
        // false.
        if (hasAccount) {
            if (getSupportFragmentManager().a("first_start_up_fragment") == null
                    && getSupportFragmentManager().a("start_up_settings_fragment_tag") == null) {
                getSupportFragmentManager().a()
                        .a(R.id.first_start_up_container_fragment, new FirstStartUpFragment(), "first_start_up_fragment")
                        .d();
            }
        } else {
            StartUpDialog dialog = new StartUpDialog();
            dialog.setCallback(new BaseDialog.Callback() {
                @Override
                public boolean onResult(boolean hide) {
                    SplashActivity.this.openMainActivity();
                    return false;
                }
            });
            dialog.show(SplashActivity.this, 3);
        }
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and a bottom-to-top transition, then
     * finishes this activity 1500 ms later rather than at once.
     */
    public final void openMainActivity() {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.bot_to_top_on, R.anim.top_to_bot_off);

        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.finish();
            }
        }, 1500);
    }
}
