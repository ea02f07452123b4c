/*
 * Sets up process-wide state when the app process starts, timing all of onCreate with a Firebase
 * Performance trace. onCreate first finds the current process name in the running-process list and
 * treats the process as main when the name is unknown or equals the package name. That flag
 * decides the WebView data directory handling, lifecycle callbacks, one language task and the
 * downloader install. Most steps sit in their own try block, so one failing step does not stop the
 * later ones.
 */
package com.norvotix.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import com.norvotix.utils.AppIconCheckReceiver;
import com.google.firebase.perf.metrics.Trace;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.Locale;

import unnamed.AppLifecycleObserver;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.DownloadConnectionFactory;
import unnamed.DownloadInfoStore;
import unnamed.ErrorUtils;
import unnamed.FirebaseAppProvider;
import unnamed.LocaleUtils;
import unnamed.MediaCacheTask;
import unnamed.NativeLanguageCheckTask;
import unnamed.PerformanceTracer;
import unnamed.OkDownload;

public class Application extends android.app.Application {

    public Class componentClass;
    public boolean nativeLanguageChecked;

    @Override
    public final void onCreate() {
        Trace appTrace = PerformanceTracer.b("Application");
        super.onCreate();

        // Stays true when the lookup fails or finds no matching pid, because processName is then
        // still empty.
        boolean isMainProcess = true;
        String processName = "";

        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                    if (processInfo.pid == Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if (!processName.isEmpty() && !getPackageName().equals(processName)) {
            isMainProcess = false;
        }

        try {
            // Falls back to the package name when the lookup found nothing, so the comparison and
            // suffix below still have a base.
            String suffixBase = processName.isEmpty() ? getPackageName() : processName;
            boolean enableWebViewSuffix = true;

            if (isMainProcess) {
                // The main process only needs its own WebView directory when another process shares its name
                enableWebViewSuffix = false;
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null && am.getRunningAppProcesses() != null) {
                    int myPid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                        if (processInfo.pid != myPid && suffixBase.equals(processInfo.processName)) {
                            enableWebViewSuffix = true;
                            break;
                        }
                    }
                }
            }

            if (enableWebViewSuffix) {
                // Example: a base of app:web with pid 1234 gives app:web_1234, and the colon,
                // which is outside the allowed characters, becomes an underscore, giving
                // app_web_1234.
                String suffix = suffixBase + "_" + Process.myPid();
                suffix = suffix.replaceAll("[^A-Za-z0-9_.-]", "_");
                // WebView requires this call before any WebView is created in the process; a later
                // call throws and is swallowed by the catch below.
                WebView.setDataDirectorySuffix(suffix);
            }
        } catch (Exception ignored) {
        }

        if (isMainProcess) {
            // Reading the static handler loads the receiver class
            Handler handler = AppIconCheckReceiver.mainHandler;
            registerActivityLifecycleCallbacks(new AppLifecycleObserver(this));
        }

        try {
            // VerifyError is caught along with exceptions, so a class that fails verification on a
            // device does not crash startup.
            checkNativeLanguageSet();
            Context context = getBaseContext();
            if (context != null) {
                Locale.setDefault(LocaleUtils.c(context));
            } else {
                Log.e("rkhtbjjtvrbtrbtr", "applyDefaultLanguage: context == null");
            }
            LocaleUtils.b(this, AppPreferences.getAppearanceState(this));
        } catch (Exception | VerifyError ignored) {
        }

        try {
            FirebaseAppProvider.j(this);
        } catch (Exception ignored) {
        }

        // Runs in every process, unlike the language task below.
        new MediaCacheTask((byte) 0).c();

        // Built with 0 rather than the 1 used in checkNativeLanguageSet, and started only in the
        // main process when AppUtils.isSeparateMode is false.
        if (isMainProcess && !AppUtils.isSeparateMode(this)) {
            new NativeLanguageCheckTask(this, (byte) 0).c();
        }
        try {
            // The application context is stored for the download helper before the downloader is
            // built.
            FileDownloadHelper.a = getApplicationContext();
            OkDownload builder = new OkDownload(this);
            builder.c = new DownloadInfoStore();
            builder.e = new DownloadConnectionFactory();
            OkDownload downloader = builder.a();
            // Install the downloader as the shared instance
            if (OkDownload.i == null) {
                // The null check is repeated under the lock: if another thread installed an
                // instance between the two checks, the throw is caught below and that instance is
                // kept.
                synchronized (OkDownload.class) {
                    if (OkDownload.i != null) {
                        throw new IllegalArgumentException("OkDownload must be null.");
                    }
                    OkDownload.i = downloader;
                }
            } else {
                // An instance that is already installed stays in place and is reported through
                // ErrorUtils.fail.
                ErrorUtils.fail("OkDownload must be null.");
            }
        } catch (Exception ignored) {
        }

        // The try blocks let execution reach this stop call even when a step throws an Exception.
        appTrace.stop();
    }

    /**
     * Skips the task when the key pref_native_language_android_code_ plus the current user's id
     * exists; user 42 gives pref_native_language_android_code_42. When the preferences object is
     * null, nothing is checked and the task always starts.
     */
    public final void checkNativeLanguageSet() {
        Context context = getApplicationContext();
        SharedPreferences pref = AppPreferences.getPreferences(context);
        if (pref != null) {
            String userID = AppPreferences.getCurrentUserDb(context);
            if (pref.contains("pref_native_language_android_code_" + userID)) {
                return;
            }
        }
        new NativeLanguageCheckTask(this, (byte) 1).c();
    }
}
