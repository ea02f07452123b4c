/*
 * Reconciles the user's streak record fetched from the remote document store with the local copy,
 * then uploads, saves locally, or both. onSuccess takes the fetched snapshot and follows one of
 * three paths: a missing or empty remote record, a record flagged as changed by the server, or a
 * normal record merged field by field with the local one. Each path ends by passing fromCache and
 * callback on to either uploadStreakData or checkMigrationStreak, so the caller's callback is
 * reached through StreakManager rather than here.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConfigFetchListener implements OnSuccessListener {
    public final StreakManager settings;
    public final Context context;
    public final boolean fromCache;
    public final FetchCallback callback;
    public final UserSession user;
    /**
     * Local streak state at fetch time; it is changed in place when the missing-record shield gift
     * applies.
     */
    public final StreakData currentConfig;
    /**
     * Remote changes whose lastChangeTime is not after this value leave the local record as the
     * base of the merge.
     */
    public final long lastFetchMillis;
    /**
     * When set, a missing remote record, or a merged result that differs from the remote one, is
     * uploaded instead of only saved locally.
     */
    public final boolean forceSync;

    public ConfigFetchListener(StreakManager settings, Context context, boolean fromCache, FetchCallback callback, UserSession user, StreakData currentConfig, long lastFetchMillis, boolean forceSync) {
        this.settings = settings;
        this.context = context;
        this.fromCache = fromCache;
        this.callback = callback;
        this.user = user;
        this.currentConfig = currentConfig;
        this.lastFetchMillis = lastFetchMillis;
        this.forceSync = forceSync;
    }

    @Override
    public final void onSuccess(Object obj) {
        StreakData data;
        StreakData data2;
        StreakManager settings = this.settings;
        Context context = this.context;
        boolean fromCache = this.fromCache;
        FetchCallback callback = this.callback;
        UserSession user = this.user;
        StreakData currentConfig = this.currentConfig;
        long lastFetchMillis = this.lastFetchMillis;
        boolean forceSync = this.forceSync;
        // The task result is cast without a check, so this listener must be attached to a task
        // that yields a DocumentSnapshot2.
        DocumentSnapshot2 documentSnapshot2 = (DocumentSnapshot2) obj;
        if (!documentSnapshot2.exists()) {
            // With no remote record, local progress is uploaded only under forceSync; otherwise
            // the flow goes on to the migration check without writing anything.
            if (forceSync && currentConfig.hasProgress()) {
                // A local record with fewer than 2 total shields is raised to 2, saved, and logged
                // as a shield change tagged "gift" for today before the upload; a record with 2 or
                // more is uploaded unchanged.
                if (currentConfig.shieldsTotal < 2) {
                    currentConfig.shieldsTotal = 2;
                    StreakManager.saveStreakState(context, currentConfig, 0);
                    StreakManager.saveShieldChange(AppUtils.getTodayEpochDay(), 2, 0, context, "gift");
                }
                settings.uploadStreakData(context, user, currentConfig, fromCache, callback);
                return;
            }
            settings.checkMigrationStreak(context, fromCache, callback);
            return;
        }
        Map map = documentSnapshot2.getData();
        // An existing document with no data is treated like a missing one, but without the
        // forceSync upload.
        if (map == null) {
            settings.checkMigrationStreak(context, fromCache, callback);
            return;
        }
        StreakData streakData2 = StreakData.fromMap(map);
        // A server-made change wins outright: the remote record is merged into local storage and
        // no conflict resolution runs.
        if (streakData2.changedByServer) {
            StreakManager.saveStreakChange(context, streakData2.lastChangeTime);
            StreakManager.mergeAndSaveStreak(context, streakData2, 1);
            // Reset the "changed_by_server" flag on the remote document.
            Boolean valueFalse = Boolean.FALSE;
            Object[] moreFieldsAndValues = new Object[0];
            UserDataParser dataParser = user.firestore.dataParser;
            SecureRandom random = FirestoreUtils.random;
            // Field names and values alternate in this list, so the loop below checks that every
            // even index holds a name and the size check requires whole pairs; with the single
            // pair built here both checks pass.
            ArrayList fieldsAndValues = new ArrayList<>();
            fieldsAndValues.add("changed_by_server");
            fieldsAndValues.add(valueFalse);
            Collections.addAll(fieldsAndValues, moreFieldsAndValues);
            for (int i = 0; i < fieldsAndValues.size(); i += 2) {
                Object field = fieldsAndValues.get(i);
                if (!(field instanceof String) && !(field instanceof FieldPathArg)) {
                    throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2)
                            + " but got " + field
                            + " in call to update.  The arguments to update should alternate between field names and values");
                }
            }
            ArgumentChecker.checkArgument(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
            // The accumulator collects the field mask and any transforms produced while the values
            // are parsed.
            ParseAccumulator accumulator = new ParseAccumulator((byte) 24, 3);
            PathBase rootPath = ModelFieldPath.EMPTY;
            ObjectData updateData = new ObjectData();
            Iterator iterator = fieldsAndValues.iterator();
            while (iterator.hasNext()) {
                Object field = iterator.next();
                Object value = iterator.next();
                boolean isString = field instanceof String;
                ArgumentChecker.checkArgument(isString || field instanceof FieldPathArg, "Expected argument to be String or FieldPath.");
                ModelFieldPath parsedField;
                if (isString) {
                    parsedField = FieldPathArg.fromDotSeparated((String) field).internalPath;
                } else {
                    parsedField = ((FieldPathArg) field).internalPath;
                }
                // A delete sentinel only adds its path to the mask, with no value stored; any
                // other value is parsed and, when parsing yields a result, is both masked and
                // stored in updateData.
                if (value instanceof DeleteSentinel) {
                    ((HashSet) accumulator.fieldMask).add(parsedField);
                } else {
                    ModelFieldPath childPath;
                    if (rootPath == null) {
                        childPath = null;
                    } else {
                        childPath = (ModelFieldPath) rootPath.append(parsedField);
                    }
                    ParseContext parseContext = new ParseContext(accumulator, childPath, false);
                    // Each segment of the full path is validated before the value is parsed.
                    if (childPath != null) {
                        for (int i = 0; i < childPath.segments.size(); i++) {
                            parseContext.validateSegment(childPath.getSegment(i));
                        }
                    }
                    ParsedValue parsedValue = dataParser.parse(value, parseContext);
                    if (parsedValue != null) {
                        ((HashSet) accumulator.fieldMask).add(parsedField);
                        updateData.set(parsedField, parsedValue);
                    }
                }
            }
            HashSet maskFields = (HashSet) accumulator.fieldMask;
            FieldMaskSet fieldMask = new FieldMaskSet(maskFields);
            List transforms = Collections.unmodifiableList((ArrayList) accumulator.transforms);
            DocKey documentKey = user.documentKey;
            // The patch is scoped to the masked fields of the user's document and carries this
            // precondition.
            WritePrecondition precondition = new WritePrecondition(null, Boolean.TRUE);
            List mutations = Collections.singletonList(new PatchOperation(documentKey, updateData, fieldMask, precondition, transforms));
            ClientProvider clientProvider = user.firestore.clientProvider;
            Task task;
            // Locking the provider makes ensureClient and the write run as one step against the
            // same client.
            synchronized (clientProvider) {
                clientProvider.ensureClient();
                task = ((WriteClient) clientProvider.client).write(mutations);
            }
            // The write is not awaited: failures go to the listener, and the migration check runs
            // right after queuing.
            task.continueWith(TaskExecutors.defaultExecutor, FirestoreUtils.voidContinuation).addOnFailureListener(new HideKeyboardTask((byte) 4));
            settings.checkMigrationStreak(context, fromCache, callback);
            return;
        }
        StreakData data3 = currentConfig;
        // Conflict resolution runs only when the remote record changed after the last fetch;
        // otherwise local fields win. Tie-break order: latest of streak or shield day, then higher
        // current streak, then more shields, then fewer missed days, else remote. Example: local
        // days 120/118 and remote 119/119 give 120 against 119, so local wins before streak counts
        // are compared.
        if (streakData2.lastChangeTime > lastFetchMillis) {
            if (Math.max(currentConfig.lastStreakDay, currentConfig.lastShieldDay) != Math.max(streakData2.lastStreakDay, streakData2.lastShieldDay)) {
                data2 = Math.max(currentConfig.lastStreakDay, currentConfig.lastShieldDay) > Math.max(streakData2.lastStreakDay, streakData2.lastShieldDay) ? currentConfig : streakData2;
            } else if (currentConfig.currentStreak != streakData2.currentStreak) {
                data2 = currentConfig.currentStreak > streakData2.currentStreak ? currentConfig : streakData2;
            } else if (currentConfig.currentShields != streakData2.currentShields) {
                data2 = currentConfig.currentShields > streakData2.currentShields ? currentConfig : streakData2;
            } else if (currentConfig.missedDays != streakData2.missedDays) {
                data2 = currentConfig.missedDays < streakData2.missedDays ? currentConfig : streakData2;
            } else {
                data2 = streakData2;
            }
            data3 = data2;
        }
        StreakData streakData3 = data3;
        StreakData streakData4 = new StreakData();
        // Best streak and total days take the larger value of both records whichever side won; the
        // other counters and the goal pair come from the winner.
        streakData4.bestStreak = Math.max(currentConfig.bestStreak, streakData2.bestStreak);
        streakData4.currentStreak = streakData3.currentStreak;
        streakData4.lastStreak = streakData3.lastStreak;
        streakData4.currentShields = streakData3.currentShields;
        streakData4.missedDays = streakData3.missedDays;
        streakData4.lastStreakDay = streakData3.lastStreakDay;
        streakData4.totalDays = Math.max(currentConfig.totalDays, streakData2.totalDays);
        streakData4.lastShieldDay = streakData3.lastShieldDay;
        streakData4.shieldsTotal = streakData3.shieldsTotal;
        streakData4.shieldsUsed = streakData3.shieldsUsed;
        int[] goal = streakData4.goal;
        goal[0] = streakData3.goal[0];
        goal[1] = streakData3.goal[1];
        // valid is capped at 1 from the local record; lastChangeTime and changedByServer come from
        // remote, and changedByServer is false here because the true case returned above.
        streakData4.valid = Math.min(currentConfig.valid, 1);
        streakData4.lastChangeTime = streakData2.lastChangeTime;
        streakData4.changedByServer = streakData2.changedByServer;
        // Clamping happens before the comparison with remote, so any value that clamping alters
        // also counts as a difference and triggers an upload under forceSync.
        streakData4.clampValues();
        if (!forceSync) {
            data = streakData4;
        } else {
            // valid, lastChangeTime and changedByServer are left out of this comparison, so a
            // difference in only those fields does not upload.
            if (streakData2.bestStreak != streakData4.bestStreak || streakData2.currentStreak != streakData4.currentStreak || streakData2.lastStreak != streakData4.lastStreak || streakData2.currentShields != streakData4.currentShields || streakData2.missedDays != streakData4.missedDays || streakData2.lastStreakDay != streakData4.lastStreakDay || streakData2.totalDays != streakData4.totalDays || streakData2.lastShieldDay != streakData4.lastShieldDay || streakData2.shieldsTotal != streakData4.shieldsTotal || streakData2.shieldsUsed != streakData4.shieldsUsed) {
                settings.uploadStreakData(context, user, streakData4, fromCache, callback);
                return;
            }
            if (streakData2.goal[0] != streakData4.goal[0] || streakData2.goal[1] != streakData4.goal[1]) {
                settings.uploadStreakData(context, user, streakData4, fromCache, callback);
                return;
            }
            // Under forceSync with no difference, the merged record is saved locally exactly as it
            // would be without forceSync.
            data = streakData4;
        }
        // The remote change time is recorded before the merged record is saved, and the migration
        // check then continues the flow.
        StreakManager.saveStreakChange(context, streakData2.lastChangeTime);
        StreakManager.mergeAndSaveStreak(context, data, 1);
        settings.checkMigrationStreak(context, fromCache, callback);
    }
}
