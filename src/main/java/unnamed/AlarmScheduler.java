/*
 * Schedules and cancels exact wake-up alarms that send an ACTION_DELAY_MET intent, carrying a work
 * spec's id, to SystemAlarmService. Each alarm's PendingIntent request code is the integer system
 * id stored for that work spec through systemIdInfoDao. Because of this, alarms for different work
 * specs stay apart even though their intents share component and action. setAlarm reuses a stored
 * id, or allocates and saves a new one first.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class AlarmScheduler {
    public static final int DEFAULT_REQUEST_CODE = 0;

    static {
        WorkLogger.tagWithPrefix("Alarms");
    }

    /**
     * Rebuilds the same intent setAlarm uses; with FLAG_NO_CREATE, getService returns null when no
     * matching PendingIntent exists, and then nothing is cancelled, so i must be the request code
     * the alarm was set with.
     */
    public static void cancelAlarm(Context context, WorkSpecKey workSpecKey, int i) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        String str = DelayCommands.TAG;
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        DelayCommands.writeWorkId(intent, workSpecKey);
        PendingIntent service = PendingIntent.getService(context, i, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (service != null && alarmManager != null) {
            WorkLogger logger = WorkLogger.get();
            workSpecKey.toString();
            logger.getClass();
            alarmManager.cancel(service);
        }
    }

    public static void setAlarm(Context context, WorkDatabase workDatabase, WorkSpecKey workSpecKey, long j) {
        SyncCoordinator dao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workSpecKey);
        if (info != null) {
            int i = info.systemId;
            cancelAlarm(context, workSpecKey, i);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            String str = DelayCommands.TAG;
            Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_DELAY_MET");
            DelayCommands.writeWorkId(intent, workSpecKey);
            // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this request code but
            // replaces its extras with the freshly written work id.
            PendingIntent service = PendingIntent.getService(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (alarmManager != null) {
                AlarmCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, j, service);
                return;
            }
            return;
        }
        MultiListener multiListener = new MultiListener(workDatabase);
        // No id is stored yet: a new integer id comes from a callable run inside a database
        // transaction and is saved with the work spec id and generation before serving as request
        // code.
        Object n = workDatabase.runInTransaction(new SimpleCallable(multiListener, (byte) 7));
        int intValue = ((Number) n).intValue();
        dao.insertSystemIdInfo(new SystemIdInfo(workSpecKey.workSpecId, workSpecKey.generation, intValue));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        String str2 = DelayCommands.TAG;
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_DELAY_MET");
        DelayCommands.writeWorkId(intent2, workSpecKey);
        PendingIntent service2 = PendingIntent.getService(context, intValue, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager2 != null) {
            AlarmCompat.setExact(alarmManager2, AlarmManager.RTC_WAKEUP, j, service2);
        }
    }
}
