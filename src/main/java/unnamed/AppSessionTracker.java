/*
 * Tracks app sessions: it decides when an expired session should start again, records the last
 * active time and logs the events that mark a new session. Each of the three entry points first
 * calls onSessionEnd and then works on the host, cast to UserSession, through its settings, logger
 * and event logger. checkForegroundStart and resumeSession both lead into startSession, which does
 * nothing unless the host is active. The sessionPending flag ties them together: an expiry check
 * sets it, startSession clears it, and resumeSession starts a session only while it is set.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public final class AppSessionTracker extends AbstractServiceDelegate {
    /**
     * Uses the wall clock to test for expiry; on expiry it marks a session as pending and starts
     * one right away only when the process is in the foreground, passing the current wall time and
     * elapsed realtime.
     */
    public final void checkForegroundStart() {
        onSessionEnd();
        UserSession userSession = (UserSession) this.host;
        UserSession.requireSettings(userSession.settings);
        userSession.clock.getClass();
        if (userSession.settings.isSessionExpired(System.currentTimeMillis())) {
            UserSession.requireSettings(userSession.settings);
            userSession.settings.sessionPending.setFlag(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Importance 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so a
            // background process only keeps the pending flag and does not start a session here.
            if (runningAppProcessInfo.importance == 100) {
                UserSession.requireLogger(userSession.logger);
                AppLogger appLogger = userSession.logger;
                String sessionLog = "Detected application was in foreground";
                appLogger.sessionLog.log(sessionLog);
                userSession.clock.getClass();
                startSession(System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }
        }
    }

    /**
     * j is the wall-clock time tested for expiry and stored as lastActiveTime; j2 is only passed
     * on to startSession. An expired session also resets the measurement service before the new
     * time is stored.
     */
    public final void resumeSession(long j, long j2) {
        onSessionEnd();
        UserSession userSession = (UserSession) this.host;
        UserSession.requireComponent(userSession.activityTracker);
        userSession.activityTracker.resetState();
        UserSession.requireSettings(userSession.settings);
        if (userSession.settings.isSessionExpired(j)) {
            UserSession.requireSettings(userSession.settings);
            userSession.settings.sessionPending.setFlag(true);
            userSession.getMeasurementService().reset();
        }
        UserSession.requireSettings(userSession.settings);
        // The expiry test above runs before lastActiveTime is overwritten with j.
        userSession.settings.lastActiveTime.set(j);
        BooleanPreference sessionPending = userSession.settings.sessionPending;
        // read the stored flag once and cache it
        if (!sessionPending.loaded) {
            // The loaded flag makes later calls reuse the cached value and skip the preference
            // read.
            sessionPending.loaded = true;
            SessionSettings owner = sessionPending.owner;
            String key = sessionPending.key;
            boolean defaultValue = sessionPending.defaultValue;
            sessionPending.value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        // The flag may be true because it was set just above or because it was left set earlier,
        // for example by checkForegroundStart while the app was in the background.
        if (sessionPending.value) {
            startSession(j, j2);
        }
    }

    /**
     * Starts a new session at wall time j: the session id is j in whole seconds, it is logged as
     * "_sid" and stored, the pending flag is cleared, and then an "_s" event is logged that
     * carries the id. An "_ssr" event follows only when an "_ffr" value is present.
     */
    public final void startSession(long j, long j2) {
        onSessionEnd();
        UserSession userSession = (UserSession) this.host;
        if (userSession.isActive()) {
            UserSession.requireSettings(userSession.settings);
            userSession.settings.lastActiveTime.set(j);
            userSession.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            UserSession.requireLogger(userSession.logger);
            AppLogger appLogger = userSession.logger;
            String sessionLog = "Session started, time";
            appLogger.sessionLog.logWithTime(elapsedRealtime, sessionLog);
            // Integer division drops the milliseconds, for example j = 5,432,100 gives a session
            // id of 5432.
            long j3 = j / 1000;
            UserSession.requireComponent(userSession.eventLogger);
            userSession.eventLogger.logEventWithTimestamp(j, Long.valueOf(j3), "auto", "_sid");
            UserSession.requireSettings(userSession.settings);
            userSession.settings.sessionId.set(j3);
            // Clearing the flag stops resumeSession from starting another session until an expiry
            // check sets it again.
            userSession.settings.sessionPending.setFlag(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", j3);
            UserSession.requireComponent(userSession.eventLogger);
            userSession.eventLogger.logEventWithBundle(j, j2, bundle, "auto", "_s");
            SessionSettings sessionSettings = userSession.settings;
            String ffr = sessionSettings.ffrPreference.getFfr();
            // TextUtils.isEmpty is true for both null and "", so either value skips the "_ssr"
            // event.
            if (!TextUtils.isEmpty(ffr)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", ffr);
                UserSession.requireComponent(userSession.eventLogger);
                userSession.eventLogger.logEventWithBundle(j, j2, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * Every method casts this.host to UserSession, so the session passed here is what they all
     * work on.
     */
    public AppSessionTracker(UserSession userSession) {
        super(userSession);
    }

}
