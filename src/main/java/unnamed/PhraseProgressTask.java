/*
 * Syncs phrase-answer progress for one course on a background thread. doInBackground takes three
 * Integer arguments (target language, main language, user). When there is a connection and the
 * user has access, it queries the remote "answers" list under the host's path and attaches a
 * PhraseAnswersListener; otherwise it only restarts the host's loader. processResponse turns a
 * snapshot's children into ProgressData rows and hands them to a ProgressStatsTask; when no child
 * qualifies it calls saveCourseStatus instead. lastTimestamp is the state they share:
 * processResponse writes it and saveCourseStatus stores it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

public final class PhraseProgressTask extends AsyncTask<Integer, Integer, Void> {

    public final ActivityState host;
    /**
     * Stays 0 until processResponse reads a "time" value, so saveCourseStatus stores 0 if it runs
     * before any child has been processed.
     */
    public long lastTimestamp = 0;

    public PhraseProgressTask(ActivityState host) {
        this.host = host;
    }

    /**
     * If a ProgressSyncTask is attached, restarts its controller's loader for mainLangId. It then
     * writes the course's OldPhrases row with status 3 and the current lastTimestamp.
     */
    public final void saveCourseStatus(int targetLangId, int mainLangId) {
        ProgressSyncTask syncTask;
        DismissCallback holder = (DismissCallback) host.clientHolder;
        if (holder != null && (syncTask = (ProgressSyncTask) holder.callback) != null) {
            SyncController controller = syncTask.host;
            boolean syncMgr = controller.syncing;
            controller.syncing = syncMgr;
            controller.startLoader(mainLangId);
        }

        long timestamp = lastTimestamp;
        Context context = (Context) ((WeakReference) host.contextRef).get();
        AbstractDatabaseHelper dbHelper = ProgressDatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("courseID", targetLangId);
        values.put("lastTimestamp", timestamp);
        values.put("status", 3);
        // The update runs first and the insert only when no row matched, so a course that already
        // has a row is updated rather than given a second one.
        int rowsUpdated = dbHelper.update("OldPhrases",
                values, "courseID = ? ",
                new String[]{String.valueOf(targetLangId)});
        if (rowsUpdated == 0) {
            dbHelper.insert("OldPhrases", null, values);
        }
    }

    /**
     * Walks every child of source and collects the entries whose "value" is 1. It then either
     * starts a stats task for them or falls back to saveCourseStatus.
     */
    public final void processResponse(MultiTypeHolder2 source, int targetLangId, int mainLangId) {
        ArrayList<ProgressData> progressItems = new ArrayList<>();
        HashSet<Integer> moduleIds = new HashSet<>();
        NodeList iterableSnapshot = source.getChildren();
        Iterator iterator = iterableSnapshot.iterator;
        while (iterator.hasNext()) {
            ResponseEntry entry = (ResponseEntry) iterator.next();
            RemoteRef siblingSnapshot = ((RemoteRef) iterableSnapshot.owner.secondary).child(entry.key.name);
            SnapshotMapper mapper = SnapshotMapper.of(entry.node);
            Entry object = mapper.node;
            RemoteRef childSnapshot = siblingSnapshot;
            int moduleId;
            int levelId;
            // keys have the form "<id>_<level>"
            String key = childSnapshot.getKey();
            StringTokenizer tokenizer = new StringTokenizer(key, "_");
            // The first token becomes levelId, and the second goes with mainLangId through
            // AppUtils.getLevelIdOffset to give moduleId. For example, "12_3" gives levelId 12 and
            // moduleId getLevelIdOffset(mainLangId, 3). A key without "_" makes nextToken throw,
            // and a non-numeric token makes parseInt throw.
            int phraseId = Integer.parseInt(tokenizer.nextToken());
            moduleId = AppUtils.getLevelIdOffset(mainLangId, Integer.parseInt(tokenizer.nextToken()));
            levelId = phraseId;
            RemoteRef valueSnapshot = siblingSnapshot.child("time");
            SnapshotMapper eventMapper = SnapshotMapper.of(object.get(new PathKey("time")));
            MultiTypeHolder2 result = new MultiTypeHolder2(valueSnapshot, eventMapper, (byte) 16);
            // Every child overwrites lastTimestamp, including children skipped below, so after the
            // loop it holds the time of the last child iterated.
            lastTimestamp = Long.parseLong(String.valueOf(result.getValue2()));
            RemoteRef timestampSnapshot = siblingSnapshot.child("value");
            eventMapper = SnapshotMapper.of(object.get(new PathKey("value")));
            MultiTypeHolder2 holder = new MultiTypeHolder2(timestampSnapshot, eventMapper, (byte) 16);
            // Children with no "value" are skipped. The value is read a second time before it is
            // parsed.
            if (holder.getValue2() != null) {
                RemoteRef resultSnapshot = siblingSnapshot.child("value");
                SnapshotMapper queryMapper = SnapshotMapper.of(object.get(new PathKey("value")));
                MultiTypeHolder2 queryResult = new MultiTypeHolder2(resultSnapshot, queryMapper, (byte) 16);
                int value = Integer.parseInt(String.valueOf(queryResult.getValue2()));
                // Only a value of 1 counts. Each such child adds a ProgressData row, records
                // levelId in moduleIds, and appends a ComponentKind with code 21 to host.states.
                if (value == 1) {
                    progressItems.add(new ProgressData(mainLangId, levelId, moduleId, lastTimestamp));
                    moduleIds.add(levelId);
                    ArrayList flowList = (ArrayList) host.states;
                    int stateCode = 21;
                    byte enumValue = (byte) stateCode;
                    flowList.add(new ComponentKind(enumValue));
                }
            }
        }
        boolean flag = progressItems.isEmpty();
        if (!flag) {
            // Each distinct id adds two rows, with fixed codes 301 and 312 and timestamp 0. The
            // HashSet keeps this to one pair per id, so two answers at level 12 still add only one
            // pair.
            for (int moduleId : moduleIds) {
                ProgressData progressItem = new ProgressData(mainLangId, moduleId, 301, 0L);
                progressItems.add(progressItem);
                progressItem = new ProgressData(mainLangId, moduleId, 312, 0L);
                progressItems.add(progressItem);
            }

            Context context = (Context) ((WeakReference) host.contextRef).get();
            // The stats task is configured through its fields and stored on host.progressTask
            // before it runs.
            ProgressStatsTask statsTask = new ProgressStatsTask();
            statsTask.filterList = new ArrayList<>();
            statsTask.enabledSet = true;
            statsTask.initialized = true;
            statsTask.filterMode = 8;
            statsTask.excludeAdult = false;
            statsTask.retryCount = 0;
            statsTask.contextRef = new WeakReference<>(context);
            statsTask.targetLanguageId = targetLangId;
            statsTask.items = progressItems;
            statsTask.initialized = false;
            host.progressTask = statsTask;
            NoResourcesListener listener = new NoResourcesListener(this, targetLangId, mainLangId, (byte) 11);
            // A stats task without a listener gets a new ActionHandler4. Either way, the handler's
            // target becomes the NoResourcesListener that carries this task and both language ids.
            ActionHandler4 handler = statsTask.listener;
            if (handler == null) {
                handler = new ActionHandler4((byte) 29, false);
                statsTask.listener = handler;
            }
            handler.target = listener;
            // AsyncTask.execute runs the stats task asynchronously, so processResponse returns
            // without waiting for it.
            statsTask.execute(new Void[0]);
        } else {
            // With no qualifying child, the timestamp is saved directly and no stats task is
            // started.
            saveCourseStatus(targetLangId, mainLangId);
        }
    }

    @Override
    public final Void doInBackground(Integer... targetLangIds) {
        // The arguments are positional: 0 is the target language, 1 the main language and 2 the
        // user id. Fewer than three throws ArrayIndexOutOfBoundsException.
        int targetLangId = targetLangIds[0];
        int mainLangId = targetLangIds[1];
        int userId = targetLangIds[2];
        ActivityState host = this.host;
        int networkStatus = AppUtils.getNetworkType((Context) ((WeakReference) host.contextRef).get());
        // The remote query runs only when getNetworkType returns non-zero and hasUserAccess is
        // true; otherwise the else branch just restarts the loader.
        if (networkStatus != 0 && AppUtils.hasUserAccess((Context) ((WeakReference) host.contextRef).get())) {
            FirebaseAppProvider fbApp = FirebaseAppProvider.getApp();
            DatabaseFactory dbRoot = DatabaseFactory.getDatabase(fbApp, "https://sample-db.example");
            RemoteRef oceanReference = dbRoot.getReference("");
            String path = (String) host.path;
            // The reference path is host.path, then "activity", then an empty child segment, then
            // the language's phrases name, then "answers".
            RemoteRef child = oceanReference.child(path).child("activity").child("");
            int languageCode = targetLangId;
            String langName = ByteValue2.getPhrasesName(languageCode);
            RemoteRef langRef = child.child(langName);
            RemoteQuery answersRef = langRef.child("answers");
            PhraseAnswersListener listener = new PhraseAnswersListener(this, userId, targetLangId, mainLangId);
            Context context = (Context) ((WeakReference) host.contextRef).get();
            long lastSynced = PrefsHelper.getStoredTimestamp(context, targetLangId);
            // Ordering by "time" and starting at the stored timestamp requests only answers from
            // the last stored point onward. Results reach the listener asynchronously, after
            // doInBackground has returned.
            RemoteQuery sortedRef = answersRef.orderByChild("time");
            RemoteQuery rangeRef = sortedRef.startAtValue(lastSynced);
            rangeRef.attachListener(listener);
        } else {
            DismissCallback holder = (DismissCallback) host.clientHolder;
            if (holder != null) {
                ProgressSyncTask syncTask = (ProgressSyncTask) holder.callback;
                if (syncTask != null) {
                    syncTask.host.startLoader(mainLangId);
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
