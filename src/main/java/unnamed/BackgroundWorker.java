/*
 * Runs one background job on its own thread, chosen by the kind byte fixed at construction. run()
 * casts firstValue and secondValue to the types that job expects, so each caller must pair the
 * right constructor or kind with matching arguments. The jobs are: unpacking and rescaling
 * achievement images; building find-pairs cards and posting them to the UI thread; forwarding
 * cleared references from a ReferenceQueue to a Handler; turning remote progress, reward, streak
 * and settings snapshots into local records or preferences; sending the public IP with a country
 * name; and reloading favorites. Kinds 3 and 4 end by cancelling the SyncController's current
 * loadTask and starting a new ProgressSyncTask with the records they built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norvotix.activities.MainActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

// Background thread; the `kind` byte selects the work done in run():
//   0 = unpack the achievement archive and copy/scale its images
//   1 = build the shuffled card list for the find-pairs game
//   2 = reference queue watcher ("Picasso-refQueue")
//   3 = collect course progress and hand it to a SaveTask
//   4 = merge remote word/phrase progress with the local database
//   5 = load rewards
//   6 = load streaks
//   7 = apply remote settings
//   8 = look up the public IP and pass it on
//   other = reload favorites and refresh the UI
public final class BackgroundWorker extends Thread {
    /**
     * Picks the branch of run(). It is final, so each instance performs exactly one job. Values 0
     * to 8 each have their own case, and every other value falls through to the favorites reload
     * in the default branch.
     */
    public final byte kind;
    /**
     * Payload whose type depends on kind. It is a Context for kinds 0 and 8, the MainActivity for
     * 1, the ReferenceQueue for 2, and a MultiTypeHolder2 snapshot for 3 to 7. The default branch
     * never reads it.
     */
    public final Object firstValue;
    /**
     * Second payload, also typed by kind. It holds the archive File for 0, the BitmapResultHandler
     * for 2, a StateDispatcher for 3 and 4, a DailyStatsListener for 5, TimeArgs for 6, a
     * CourseProgressStore for 7, the country name for 8, and a FavoritesFragment for the default
     * branch. Kind 1 does not use it.
     */
    public final Object secondValue;

    /**
     * Kind 0 constructor. The helper argument is not stored. Only the context, later used for the
     * cache, files and preferences, and the archive file reach run().
     */
    public BackgroundWorker(AchievementHelper helper, Context context, File zipFile) {
        this.kind = 0;
        this.firstValue = context;
        this.secondValue = zipFile;
    }

    /**
     * Generic constructor. The parameter order is (second, first, kind), the reverse of the field
     * order, so callers pass the secondValue payload first.
     */
    public BackgroundWorker(Object secondValue, Object firstValue, byte kind) {
        this.kind = kind;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    /**
     * Kind 8 constructor. The context and country name are kept for the IP lookup and the upload
     * that follows it.
     */
    public BackgroundWorker(Context context, String countryName) {
        this.kind = 8;
        this.firstValue = context;
        this.secondValue = countryName;
    }

    /**
     * Kind 2 constructor. The thread is a daemon because its loop never ends by itself, so it
     * cannot keep the process alive. The fixed name makes it recognisable in thread dumps.
     */
    public BackgroundWorker(ReferenceQueue queue, BitmapResultHandler handler) {
        this.kind = 2;
        this.firstValue = queue;
        this.secondValue = handler;
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object first = this.firstValue;
        Object second = this.secondValue;

        // Every case ends with break, so no case falls into the next one. Exceptions that a case
        // does not catch end the thread.
        switch (kind) {

            // Two phases: extract into <cacheDir>/Achievements, then move each file into
            // <filesDir>/Achievements. Unzip state 0 is recorded on failure and 2 only after the
            // move finishes.
            case 0: {
                // Unpack the achievement archive into the cache folder
                String zipLocation = StringUtil.appendAndBuild(
                        new StringBuilder().append(((Context) first).getCacheDir()), File.separator, "Achievements");
                // Only extraction errors are caught here. A caught error ends this case before the
                // copy step after the catch.
                try {
                    // Opens the archive and sets its password before anything is read, because the
                    // reads below depend on it.
                    ZipArchive archive = new ZipArchive((File) second);
                    archive.setPassword("ZIP_PASSWORD_PLACEHOLDER".toCharArray());
                    File destDir = new File(zipLocation);
                    // Removes any existing target folder, then creates it fresh for this
                    // extraction.
                    if (destDir.exists()) {
                        destDir.delete();
                    }
                    destDir.mkdirs();

                    {
                        // readZipInfo fills archive.header. The entry list is taken from it only
                        // after this call.
                        archive.readZipInfo();
                        ZipHeader zipHeader = (ZipHeader) archive.header;
                        ArrayList items;
                        if (zipHeader != null && zipHeader.header != null) {
                            items = zipHeader.header.items;
                        } else {
                            items = null;
                        }
                        // Extracts each entry in archive order into the cache folder, using a
                        // plain index loop over the list size.
                        int n = items.size();
                        int i = 0;
                        while (i < n) {
                            ZipEntry entry = (ZipEntry) items.get(i);
                            i++;
                            archive.extractFile(entry, zipLocation);
                        }
                    }
                } catch (ZipException ex) {
                    // The logged message has the form "unzipFile:<archive>___<folder>=<message>",
                    // with "NULL" when the exception has no message. After logging, the unzip
                    // state is reset to 0 and the archive file is removed.
                    Logger5 logger = Logger5.getInstance();
                    StringBuilder sb = new StringBuilder("unzipFile:");
                    sb.append(second);
                    sb.append("___");
                    sb.append(zipLocation);
                    sb.append("=");
                    sb.append(ex.getMessage() != null ? ex.getMessage() : "NULL");
                    logger.recordException(new Throwable(sb.toString()));
                    ex.getMessage();
                    AchievementHelper.setUnzipState((Context) first, 0);
                    File archiveFile = (File) second;
                    if (archiveFile.exists()) {
                        archiveFile.delete();
                    }
                    {
                        SharedPreferences sp = ((Context) first).getSharedPreferences("language_achievements", Context.MODE_PRIVATE);
                        // The counter alternates between failures. At count 0 it becomes 1 and the
                        // download restarts. At any other count it goes back to 0 with no restart.
                        // Example: failure one gives 0→1 and a restart, failure two gives 1→0 with
                        // none, failure three gives 0→1 and a restart.
                        int errorCount = sp != null ? sp.getInt("resources_error_count", 0) : 0;
                        if (errorCount == 0) {
                            Log.e("kjhevbrjhybejrve", "ErrorCount = 0");
                            SharedPreferences sp2 = ((Context) first).getSharedPreferences("language_achievements", Context.MODE_PRIVATE);
                            if (sp2 != null) {
                                SharedPreferences.Editor editor = sp2.edit();
                                editor.putInt("resources_error_count", sp2.getInt("resources_error_count", 0) + 1);
                                editor.apply();
                            }

                            ResourceTable.getInstance((Context) first, true).restartDownload();
                        } else {
                            SharedPreferences sp2 = ((Context) first).getSharedPreferences("language_achievements", Context.MODE_PRIVATE);
                            if (sp2 != null) {
                                SharedPreferences.Editor editor = sp2.edit();
                                editor.putInt("resources_error_count", 0);
                                editor.apply();
                            }

                        }
                    }
                    // Leaves the whole switch, so the copy and scale phase never runs after a
                    // failed extraction.
                    break;
                }
                // Runs only after a successful extraction. It is skipped when the cache folder
                // cannot be listed.
                File cacheDir = new File(zipLocation);
                // listFiles returns null if the folder is missing or cannot be read. In that case
                // neither the unzip state nor the archive is touched.
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    // The trailing separator lets each file name be appended straight onto this
                    // path when building destinations.
                    String filesPath = PathJoiner.appendAndBuild(
                            new StringBuilder().append(((Context) first).getFilesDir()), File.separator, "Achievements",
                            File.separator);
                    new File(filesPath).mkdirs();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    int densityDpi = ((Context) first).getResources().getDisplayMetrics().densityDpi;
                    float scaleFactor;
                    // Each factor equals densityDpi / 640, for example 240 / 640 = 0.375. Any
                    // density not listed, including 640 and every intermediate value, keeps factor
                    // 1.0, and then every file is copied unscaled.
                    switch (densityDpi) {
                        case 120: scaleFactor = 0.1875f;  break;
                        case 160: scaleFactor = 0.25f;    break;
                        case 240: scaleFactor = 0.375f;   break;
                        case 320: scaleFactor = 0.5f;     break;
                        case 480: scaleFactor = 0.75f;    break;
                        default:  scaleFactor = 1.0f;     break;
                    }
                    // Decodes with full 8-bit alpha so that transparency survives the PNG
                    // re-encode.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    int i = 0;
                    int n = files.length;
                    while (i < n) {
                        File file = files[i];
                        i++;
                        // Only regular files are handled. Subfolders are neither copied nor
                        // deleted.
                        if (file.isFile()) {
                            // A name containing "_f_" is copied byte for byte at every density.
                            // Every file is copied when the factor is 1.0. All other files are
                            // decoded and scaled down.
                            if (file.getName().contains("_f_") || scaleFactor == 1.0f) {
                                String destPath = filesPath + file.getName();
                                File destFile = new File(destPath);
                                if (!file.exists()) {
                                    Log.e("kjhevbrjhybejrve", "Cache file does not exist");
                                } else {
                                    // Both streams close automatically. A copy error is only
                                    // logged, and the cache file is still deleted after this
                                    // block.
                                    try (FileInputStream fis = new FileInputStream(file);
                                         FileOutputStream fos = new FileOutputStream(destFile)) {
                                        // Copies in 1024-byte chunks until read returns -1 at end
                                        // of file.
                                        byte[] buffer = new byte[1024];
                                        int length;
                                        while ((length = fis.read(buffer)) > 0) {
                                            fos.write(buffer, 0, length);
                                        }
                                    } catch (IOException e) {
                                        Log.e("kjhevbrjhybejrve", "Failed to copy image from cache to files " + e.getMessage());
                                    }
                                }
                            } else {
                                // decodeFile returns null for data it cannot decode. Such a file
                                // is logged and not written to the files folder, but it is still
                                // removed from the cache.
                                Bitmap original = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                if (original == null) {
                                    Log.e("kjhevbrjhybejrve", "Failed to decode the source image. ");
                                } else {
                                    // Example at 240 dpi with a 400×300 image: 400×0.375 = 150 and
                                    // 300×0.375 = 112.5, which rounds to 113, giving 150×113.
                                    int targetWidth = Math.round(((float) original.getWidth()) * scaleFactor);
                                    int targetHeight = Math.round(scaleFactor * ((float) original.getHeight()));
                                    try {
                                        // The filter flag true asks for bilinear filtering while
                                        // scaling.
                                        Bitmap scaled = Bitmap.createScaledBitmap(original, targetWidth, targetHeight, true);
                                        String destPath = filesPath + file.getName();
                                        try (FileOutputStream out = new FileOutputStream(destPath)) {
                                            // Writes PNG, a lossless format, so the quality value
                                            // 100 does not change the output.
                                            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
                                            // The scaled bitmap is recycled on both the success
                                            // and the IOException path. The finally block recycles
                                            // the original even if scaling throws.
                                            scaled.recycle();
                                        } catch (IOException e) {
                                            scaled.recycle();
                                        }
                                    } finally {
                                        original.recycle();
                                    }
                                }
                            }
                            // Removes the cache copy of every regular file, whether its copy or
                            // scale succeeded or failed.
                            file.delete();
                        }
                    }
                    // State 2 is recorded once the loop has finished, and the archive is then
                    // removed as well.
                    cacheDir.delete();
                    AchievementHelper.setUnzipState((Context) first, 2);
                    ((File) second).delete();
                }
                break;
            }

            case 1: {
                // Build the find-pairs cards
                ArrayList<ShareImageData> newBatteryGroups = new ArrayList<>();
                // The first payload must be the MainActivity. It supplies assets, course data and
                // the UI thread used at the end of this case.
                MainActivity ctx = (MainActivity) first;
                ArrayList<Integer> allowedIds = new ArrayList<>();

                try {
                    StringBuilder sb = new StringBuilder();
                    // The asset holds a JSON array of allowed word ids, and each element must be
                    // an integer for the cast below. On an I/O or JSON error the list stays empty
                    // or partial, so the later filter lets fewer words, or none, through.
                    InputStream is = ctx.getAssets().open("find_pairs_words.json");
                    InputStreamReader isr = new InputStreamReader(is);
                    BufferedReader br = new BufferedReader(isr);

                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    is.close();

                    try {
                        JSONArray jArray = new JSONArray(sb.toString());
                        for (int ji = 0; ji < jArray.length(); ji++) {
                            allowedIds.add((Integer) jArray.get(ji));
                        }
                    } catch (JSONException jex) {
                        jex.getMessage();
                    }
                } catch (IOException ioEx) {
                    ioEx.getMessage();
                }

                allowedIds.size();

                ArrayList<Integer> wordIDs = new ArrayList<>();
                // The same level string and the same category 2 are passed to all three id sources
                // below.
                String languageLevel = AppUtils.getFormattedScore(ctx, 2);
                int courseID = AppUtils.getCurrentCourseCode(ctx);

                ProgressStatsTask wordRepo = new ProgressStatsTask(ctx, courseID);

                // 1. Word ids from the battery groups
                ArrayList<BatteryGroup> batteryGroups = wordRepo.buildBatteryGroups(2, languageLevel);
                // Group word ids are stored as strings and parsed to ints. contains keeps each id
                // only once, so the first occurrence wins.
                if (!batteryGroups.isEmpty()) {
                    int groupCount = batteryGroups.size();
                    for (int gi = 0; gi < groupCount; gi++) {
                        ArrayList<String> groupIds = batteryGroups.get(gi).wordIds;
                        if (!batteryGroups.get(gi).wordIds.isEmpty()) {
                            int childCount = batteryGroups.get(gi).wordIds.size();
                            for (int ci = 0; ci < childCount; ci++) {
                                if (!wordIDs.contains(Integer.parseInt((String) batteryGroups.get(gi).wordIds.get(ci)))) {
                                    wordIDs.add(Integer.parseInt((String) batteryGroups.get(gi).wordIds.get(ci)));
                                }
                            }
                        }
                    }
                }

                // 2. Learned word ids for several day ranges
                ArrayList<Integer> ranges = new ArrayList<>();
                // Day offsets passed to getLearnedWordIds, one query per range. Because ids are
                // de-duplicated and shuffled later, the order of the ranges does not matter.
                ranges.add(-180);
                ranges.add(-90);
                ranges.add(-30);
                ranges.add(-14);
                ranges.add(-7);

                int rangeCount = ranges.size();
                for (int ri = 0; ri < rangeCount; ri++) {
                    ArrayList<String> learnedIDs = wordRepo.getLearnedWordIds(2, ranges.get(ri), languageLevel);
                    if (!learnedIDs.isEmpty()) {
                        int leCount = learnedIDs.size();
                        for (int li = 0; li < leCount; li++) {
                            if (!wordIDs.contains(Integer.parseInt(learnedIDs.get(li)))) {
                                wordIDs.add(Integer.parseInt(learnedIDs.get(li)));
                            }
                        }
                    }
                }

                // 3. Word ids from the grouped items
                ArrayList<CachedListing> generatedGroups = wordRepo.buildGroupedItems(2, 6, languageLevel);
                if (!generatedGroups.isEmpty()) {
                    int gcount = generatedGroups.size();
                    for (int gi = 0; gi < gcount; gi++) {
                        if (generatedGroups.get(gi).queuedItems == null
                                || generatedGroups.get(gi).queuedItems.isEmpty()) {
                            continue;
                        }
                        int bcount = generatedGroups.get(gi).queuedItems.size();
                        for (int bi = 0; bi < bcount; bi++) {
                            CachedListing queued = generatedGroups.get(gi).queuedItems.get(bi);
                            if (queued.entries == null
                                    || queued.entries.isEmpty()) {
                                continue;
                            }
                            int pcount = queued.entries.size();
                            for (int pi = 0; pi < pcount; pi++) {
                                if (!wordIDs.contains(Integer.parseInt((String) queued.entries.get(pi)))) {
                                    wordIDs.add(Integer.parseInt((String) queued.entries.get(pi)));
                                }
                            }
                        }
                    }
                }

                wordIDs.size();
                // The id list is shuffled after de-duplication, so each word can give at most one
                // pair and the words chosen vary between runs.
                Collections.shuffle(wordIDs);

                // 4. Build cards and filter by allowed IDs + image availability
                int cardsIndex = 1;
                for (int wi = 0; wi < wordIDs.size(); wi++) {
                    int wordID = wordIDs.get(wi).intValue();

                    // wordID is boxed to Integer here, so this is a membership test on values and
                    // not an index lookup.
                    if (!allowedIds.contains(wordID)) {
                        continue;
                    }

                    int imageID = AppUtils.getPresentationImageId(2, ctx, wordID);
                    String text = AppUtils.getWordTranslation(AppUtils.getCurrentCourseCode(ctx), ctx, wordID);

                    ShareImageData card0 = new ShareImageData(0);
                    card0.targetIndex = -1;
                    card0.status = 0;
                    card0.sourceIndex = cardsIndex;
                    card0.imageId = wordID;
                    card0.title = text;

                    ShareImageData card1 = new ShareImageData(0);
                    card1.status = 0;
                    card1.sourceIndex = cardsIndex + 1;
                    card1.imageId = wordID;
                    card1.targetIndex = imageID;

                    boolean canUseImage = false;
                    // A word is used only if its translation is not blank, its image id is
                    // positive and the bitmap actually loads. The bitmap is loaded only as a check
                    // and is recycled straight away. OutOfMemoryError counts as unusable.
                    if (text != null && !text.trim().isEmpty() && imageID > 0) {
                        try {
                            Bitmap bmp = BitmapLoader.loadBitmap(ctx, 2, imageID);
                            if (bmp != null) {
                                canUseImage = true;
                            }
                            if (bmp != null && !bmp.isRecycled()) {
                                bmp.recycle();
                            }
                        } catch (OutOfMemoryError er) {
                            canUseImage = false;
                        }
                    }
                    if (!canUseImage) {
                        continue;
                    }

                    newBatteryGroups.add(card0);
                    newBatteryGroups.add(card1);
                    cardsIndex = cardsIndex + 2;
                    // The list grows two cards at a time, so it stops at exactly 12 cards, which
                    // is six pairs. If too few words qualify, the list simply ends up shorter.
                    if (newBatteryGroups.size() >= 12) {
                        break;
                    }
                }

                // The cards are shuffled so the halves of each pair are scattered, then handed to
                // the UI thread through CardRunnable kind 26 together with this worker.
                Collections.shuffle(newBatteryGroups);
                ctx.runOnUiThread(new CardRunnable((byte) 26, this, newBatteryGroups, false));
                break;
            }

            case 2: {
                // Forward cleared references from the queue to the handler
                ReferenceQueue referenceQueue = (ReferenceQueue) first;
                // The second payload must be a BitmapResultHandler, which is a Handler. Messages
                // are posted to the thread that handler belongs to.
                Handler handler = (BitmapResultHandler) second;
                android.os.Process.setThreadPriority(10); // THREAD_PRIORITY_BACKGROUND
                try {
                    while (true) {
                        // remove waits at most one second and returns null on timeout. The cast
                        // requires the queue to hold only QueueItem references.
                        QueueItem queueItem = (QueueItem) referenceQueue.remove(1000L);
                        // A message is taken from the pool on every pass. Unused ones are recycled
                        // on timeout so they go back to the pool.
                        Message message = handler.obtainMessage();
                        if (queueItem != null) {
                            // Code 3 carries the action of the cleared item to the handler.
                            message.what = 3;
                            message.obj = queueItem.action;
                            handler.sendMessage(message);
                        } else {
                            message.recycle();
                        }
                    }
                } catch (InterruptedException e) {
                    // Exit silently on interrupt
                } catch (Exception ex) {
                    // Any exception other than an interrupt ends the loop. It is passed to the
                    // handler's thread wrapped in an ErrorRunnable of kind 22.
                    handler.post(new ErrorRunnable(ex, (byte) 22));
                }
                break;
            }

            case 3: {
                // Collect course progress and save it
                StateDispatcher data = (StateDispatcher) second;
                SyncController model = data.owner;
                try {
                    ArrayList progressResults = new ArrayList<>();

                    // Each child of the snapshot is wrapped together with its own
                    // DatabaseReference so its sub-fields can be read through getChild.
                    NodeList nodeList = ((MultiTypeHolder2) first).getChildren();
                    Iterator iter = nodeList.iterator;
                    while (iter.hasNext()) {
                        ListEntry entry = (ListEntry) iter.next();
                        DatabaseReference node = ((DatabaseReference) nodeList.owner.secondary).child(entry.key.name);
                        SnapshotMapper range = SnapshotMapper.from(entry.node);
                        MultiTypeHolder2 result = new MultiTypeHolder2(node, range, (byte) 16);

                        // Children with no key or no value are skipped one by one.
                        if (node.getKey() == null || result.getValue2() == null) continue;

                        // Keys have the form "<wordId>_<phraseId>", for example "12_345" gives 12
                        // and 345. A key without '_' makes substring throw. The outer catch then
                        // drops every collected result and no task starts.
                        String resultID = String.valueOf(node.getKey());
                        int wordID = Integer.parseInt(resultID.substring(0, resultID.indexOf('_')));
                        int phraseID = Integer.parseInt(resultID.substring(resultID.indexOf('_') + 1));

                        // Progress comes from "pr" when present. Without "pr", a present "ld"
                        // counts as fully learned (1), and with neither it stays 0.
                        float progress = 0f;
                        if (result.getChild("pr").getValue2() != null) {
                            progress = Float.parseFloat(String.valueOf(result.getChild("pr").getValue2()));
                        } else if (result.getChild("ld").getValue2() != null) {
                            progress = 1f;
                        }

                        // "ed" is required. If it is missing the text becomes "null", parsing
                        // throws, and the whole case is abandoned through the outer catch.
                        long timeStamp = Long.parseLong(String.valueOf(result.getChild("ed").getValue2()));
                        // The last date is "ld" when present, otherwise the edit time, because
                        // progress is non-negative unless "pr" holds a negative number. Example:
                        // pr=0.4, no ld, ed=1000 gives lastDate 1000.
                        long learnedDay = (result.getChild("ld").getValue2() != null)
                                ? Long.parseLong(String.valueOf(result.getChild("ld").getValue2()))
                                : (progress >= 0f ? timeStamp : 0L);

                        ProgressKey item = new ProgressKey();
                        item.wordId = wordID;
                        item.phraseId = phraseID;
                        item.ratio = progress;
                        item.lastDate = learnedDay;
                        item.edited = timeStamp;
                        item.state = 0;
                        progressResults.add(item);
                    }

                    // Cancels any running task before replacing it. The new task receives
                    // startIndex, endIndex and extraValue in that order.
                    AsyncTask asyncTask = model.loadTask;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }
                    model.loadTask = new ProgressSyncTask(model, progressResults);
                    model.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new Integer[]{data.startIndex, data.endIndex, data.extraValue});
                } catch (Exception ignored) {
                }
                break;
            }

            case 4:
                buildProgressRecords();
                break;

            case 5: {
                // Load rewards
                DailyStatsListener params = (DailyStatsListener) second;
                ArrayList<long[]> rewardData = new ArrayList<>();
                long lastEdTime = 0L;

                MultiTypeHolder2 jsonNode = (MultiTypeHolder2) first;
                // When the snapshot has no value, rewardData stays empty and no thread starts.
                // lastEdTime is then never used.
                if (jsonNode.getValue2() != null) {
                    lastEdTime = params.timestamp;

                    NodeList nodeList = jsonNode.getChildren();
                    Iterator iter = nodeList.iterator;
                    while (iter.hasNext()) {
                        ListEntry entry = (ListEntry) iter.next();
                        DatabaseReference node = ((DatabaseReference) nodeList.owner.secondary).child(entry.key.name);
                        SnapshotMapper range = SnapshotMapper.from(entry.node);
                        MultiTypeHolder2 result = new MultiTypeHolder2(node, range, (byte) 16);

                        if (node.getKey() == null) continue;
                        // The key must be numeric. A non-numeric key throws out of run() because
                        // this case has no catch.
                        int wordId = Integer.parseInt(node.getKey());
                        node.getKey();
                        node.getKey();

                        Objects.toString(result.getChild("du").getValue2());

                        // Entries missing any of "du", "ed" or "da" are skipped without aborting
                        // the loop.
                        if (result.getChild("du").getValue2() == null) continue;
                        if (result.getChild("ed").getValue2() == null) continue;
                        if (result.getChild("da").getValue2() == null) continue;

                        long timestamp = Long.parseLong(String.valueOf(result.getChild("ed").getValue2()));
                        long startDate = Long.parseLong(String.valueOf(result.getChild("da").getValue2()));
                        // "du" is in seconds and is converted to milliseconds, for example 60
                        // becomes 60000.
                        long duration = Long.parseLong(String.valueOf(result.getChild("du").getValue2())) * 1000L;

                        // Row layout is {courseId, key id, start date, duration ms}. lastEdTime
                        // tracks the newest "ed" seen, starting from params.timestamp.
                        rewardData.add(new long[]{params.courseId, wordId, startDate, duration});
                        if (lastEdTime < timestamp) lastEdTime = timestamp;
                    }
                }

                Context ctxRewards = params.context;
                int langId = params.courseId;
                if (!rewardData.isEmpty()) {
                    // A RewardThread starts only when at least one row passed the checks.
                    new RewardThread(ctxRewards, rewardData, lastEdTime, langId).start();
                }
                break;
            }

            case 6: {
                // Load streaks
                TimeArgs args = (TimeArgs) second;
                Context ctxStreaks = (Context) args.context;
                // Starts from the previous sync time and rises to the newest "ed" among the
                // accepted entries.
                long lastUpload = args.lastSync;

                NodeList nodeList = ((MultiTypeHolder2) first).getChildren();
                Iterator iter = nodeList.iterator;
                while (iter.hasNext()) {
                    ListEntry entry = (ListEntry) iter.next();
                    DatabaseReference node = ((DatabaseReference) nodeList.owner.secondary).child(entry.key.name);
                    SnapshotMapper range = SnapshotMapper.from(entry.node);
                    MultiTypeHolder2 result = new MultiTypeHolder2(node, range, (byte) 16);

                    if (node.getKey() == null) continue;
                    // The key is the course id and must be numeric. A non-numeric key throws out
                    // of run().
                    int courseId = Integer.parseInt(node.getKey());
                    node.getKey();
                    node.getKey();

                    Objects.toString(result.getChild("du").getValue2());

                    // An entry is used only when all five fields bs, ls, ld, td and ed are
                    // present.
                    if (result.getChild("bs").getValue2() == null) continue;
                    if (result.getChild("ls").getValue2() == null) continue;
                    if (result.getChild("ld").getValue2() == null) continue;
                    if (result.getChild("td").getValue2() == null) continue;
                    if (result.getChild("ed").getValue2() == null) continue;

                    long timestamp = Long.parseLong(String.valueOf(result.getChild("ed").getValue2()));
                    int bestStreak = Integer.parseInt(String.valueOf(result.getChild("bs").getValue2()));
                    int lastStreak = Integer.parseInt(String.valueOf(result.getChild("ls").getValue2()));
                    int lastStreakDay = Integer.parseInt(String.valueOf(result.getChild("ld").getValue2()));
                    int totalStreak = Integer.parseInt(String.valueOf(result.getChild("td").getValue2()));

                    // Index layout: 0 best streak, 1 last streak, 2 last streak day, 3 total days.
                    // The stored array is read with the same indices.
                    int[] streaks = {bestStreak, lastStreak, lastStreakDay, totalStreak};

                    if (lastUpload < timestamp) {
                        lastUpload = timestamp;
                    }
                    int[] storedStreaks = FeatureConstants.readStreak(ctxStreaks, courseId);

                    // The total keeps the larger of the stored and remote values.
                    streaks[3] = Math.max(storedStreaks[3], streaks[3]);
                    // If the remote last day is exactly one day before the stored one, the streak
                    // is extended. Last streak goes up by one, the day takes the stored value, and
                    // best rises to the stored last streak if that is higher. Example: remote
                    // ld=100 ls=4 bs=5 and stored ld=101 ls=6 give ls=5, ld=101, bs=6, saved with
                    // mode 0. Otherwise the remote values are saved with mode 1.
                    if (streaks[2] + 1 == storedStreaks[2]) {
                        streaks[1]++;
                        streaks[2] = storedStreaks[2];
                        if (streaks[0] < storedStreaks[1]) {
                            streaks[0] = storedStreaks[1];
                        }
                        FeatureConstants.saveStreak(ctxStreaks, courseId, streaks, 0);
                    } else {
                        FeatureConstants.saveStreak(ctxStreaks, courseId, streaks, 1);
                    }
                }

                // Stored after the loop, so one timestamp covers all courses. It is the previous
                // sync value when no entry was newer.
                PrefsHelper.setCnlTimestamp(ctxStreaks, "ds_s", lastUpload);

                // Seeds the find-pairs skip timestamp from the streak data only while it is still
                // 0, so an existing value is never overwritten.
                if (PrefsHelper.getFindPairsSkipTimestamp(ctxStreaks) == 0L) {
                    StreakData formatter = StreakManager.loadStreakData(ctxStreaks);
                    PrefsHelper.setFindPairsSkipTimestamp(ctxStreaks, formatter.streakSeconds);
                }
                break;
            }

            case 7: {
                // Apply remote settings
                applyRemoteSettings();
                break;
            }

            case 8: {
                // Look up the public IP address
                Context context = (Context) first;
                String countryName = (String) second;
                try {
                    // Asks a public IP lookup service for this device's public address. The
                    // connection is wrapped by Firebase Performance so the request is measured.
                    URL url = new URL("https://api.ipify.org");
                    HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conn.setRequestMethod("GET");

                    StringBuilder response = new StringBuilder();
                    try {
                        // The response lines are joined without separators, so a single-line
                        // address comes through unchanged.
                        InputStream inputStream = conn.getInputStream();
                        InputStreamReader streamReader = new InputStreamReader(inputStream);
                        try (BufferedReader reader = new BufferedReader(streamReader)) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                        }
                    } finally {
                        // The connection is closed even if reading fails. The upload is skipped on
                        // an IOException.
                        conn.disconnect();
                    }
                    Object syncRef = CloudSyncHelper.lock;
                    // Sends the country name together with the address that was read.
                    CloudSyncHelper.uploadCountry(context, countryName, response.toString());
                    break;
                } catch (IOException e) {
                    break;
                }
            }

            default: {
                // Reload favorites and refresh the screen
                FavoritesFragment fragment = (FavoritesFragment) second;
                FavoritesFilter filter = fragment.filter;
                CourseProgressStore repository = fragment.repository;
                String query = filter.query;
                // Replaces the filter's results with a fresh search for the current category and
                // query.
                filter.setResults(repository.search(filter.category, query));
                String currentQuery = fragment.filter.query;
                // The UI refresh is posted only while the fragment has a context, and that context
                // must be an Activity for the cast.
                if (fragment.getContext() != null) {
                    ((Activity) fragment.getContext()).runOnUiThread(new FavoritesUiRunnable(this, (byte) 1));
                }
                break;
            }
        }
    }


    /**
     * Reads a remote settings snapshot (firstValue) and applies it to the GameSettings fields,
     * preferences and flags of the CourseProgressStore (secondValue). Most entries pair a value
     * "st" with an edit time "ed", and some sit under a child named by the course id. Each entry
     * has its own try, so a bad value skips only that entry. maxStamp collects the newest "ed"
     * seen.
     */
    private final void applyRemoteSettings() {
        CourseProgressStore model = (CourseProgressStore) this.secondValue;
        GameSettings settings = (GameSettings) model.config;
        int uploadGameID = model.courseId;
        BaseActivity2 baseActivity2 = (BaseActivity2) model.owner;
        MultiTypeHolder2 node = (MultiTypeHolder2) this.firstValue;

        Objects.toString(node);

        // With no value at all nothing is applied, no notifications are scheduled and no timestamp
        // is stored.
        if (node.getValue2() != null) {
            long maxStamp = 0L;

            // The result of childValue is only compared with null here, as a presence check before
            // parsing.
            if (StringFormatter.childValue(node, "sr", "ed") != null) {
                try {
                    // This is the only block that resets maxStamp to 0 on a parse error. It runs
                    // first, while maxStamp is still 0.
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("sr").getChild("ed").getValue2())));
                } catch (Exception e) {
                    maxStamp = 0L;
                }
            }

            if (StringFormatter.childValue(node, "sr", "st") != null) {
                try {
                    // Rounded to one decimal, stored in settings.sr and saved under the current
                    // course code.
                    settings.sr = AppUtils.roundToOneDecimal(Float.parseFloat(String.valueOf(node.getChild("sr").getChild("st").getValue2())));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "sr", settings.sr);
                } catch (Exception ignored) {
                }
            }

            // The per-course sr entries for games 2 and 3 update sr2 and sr3. They add nothing to
            // maxStamp, because the sr edit time was already read above.
            if (node.getChild("sr").getChild(String.valueOf(uploadGameID)).getChild(String.valueOf(2)).getChild("st").getValue2() != null) {
                try {
                    settings.sr2 = AppUtils.roundToOneDecimal(Float.parseFloat(String.valueOf(node.getChild("sr").getChild(String.valueOf(uploadGameID)).getChild(String.valueOf(2)).getChild("st").getValue2())));
                    PrefsHelper.saveSetting(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), 2, "sr", 0, settings.sr2);
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("sr").getChild(String.valueOf(uploadGameID)).getChild(String.valueOf(3)).getChild("st").getValue2() != null) {
                try {
                    settings.sr3 = AppUtils.roundToOneDecimal(Float.parseFloat(String.valueOf(node.getChild("sr").getChild(String.valueOf(uploadGameID)).getChild(String.valueOf(3)).getChild("st").getValue2())));
                    PrefsHelper.saveSetting(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), 3, "sr", 0, settings.sr3);
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "go", "ed") != null) {
                try {
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("go").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            // The per-course values below are read under uploadGameID (model.courseId) but saved
            // under AppUtils.getCurrentCourseCode.
            if (node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.go = Integer.parseInt(String.valueOf(node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "go", settings.go);
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("rs").getValue2() != null) {
                try {
                    settings.rs = Integer.parseInt(String.valueOf(node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("rs").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "rs", settings.rs);
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("t").getValue2() != null) {
                try {
                    Object rawValue = node.getChild("go").getChild(String.valueOf(uploadGameID)).getChild("t").getValue2();

                    // "t" is applied only when it arrives as a List. Any other type leaves
                    // settings.t unchanged.
                    if (rawValue instanceof List) {
                        settings.t = ArrayUtils.toIntArray((List) rawValue);
                        PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "t", settings.t);
                    }
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "sg", "st") != null) {
                try {
                    // A flag is true only when "st" is exactly 1. It is set before "ed" is parsed,
                    // so a missing "ed" still applies the flag but adds nothing to maxStamp.
                    FlagHelper.setFlag(baseActivity2, "StreakGoal", Integer.parseInt(String.valueOf(node.getChild("sg").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("sg").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "pa", "st") != null) {
                try {
                    FlagHelper.setFlag(baseActivity2, "Alerts", Integer.parseInt(String.valueOf(node.getChild("pa").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("pa").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "en", "st") != null) {
                try {
                    FlagHelper.setFlag(baseActivity2, "Engagement", Integer.parseInt(String.valueOf(node.getChild("en").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("en").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ps", "st") != null) {
                try {
                    FlagHelper.setFlag(baseActivity2, "SubscriptionPremium", Integer.parseInt(String.valueOf(node.getChild("ps").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ps").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "fs", "st") != null) {
                try {
                    FlagHelper.setFlag(baseActivity2, "SubscriptionFlowers", Integer.parseInt(String.valueOf(node.getChild("fs").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("fs").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "pr", "st") != null) {
                try {
                    FlagHelper.setFlag(baseActivity2, "Promotions", Integer.parseInt(String.valueOf(node.getChild("pr").getChild("st").getValue2())) == 1);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("pr").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ch", "st") != null) {
                try {
                    // The raw integer is passed through to applyTrackingFlag rather than reduced
                    // to a boolean.
                    settings.applyTrackingFlag(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("ch").getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ch").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("la").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.la = Integer.parseInt(String.valueOf(node.getChild("la").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "la", settings.la);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("la").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "dm", "st") != null) {
                try {
                    // Must run before the js block, because a dm value of 1 forces js mode to 0
                    // there.
                    settings.dm = Integer.parseInt(String.valueOf(node.getChild("dm").getChild("st").getValue2()));
                    PrefsHelper.saveSettingNumber(baseActivity2, "dm", settings.dm);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("dm").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("js").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    // Here "ed" is parsed first. If it is missing the exception skips setJsMode,
                    // unlike the blocks that apply their value first.
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("js").getChild("ed").getValue2())));
                    if (settings.dm == 1) {
                        settings.setJsMode(baseActivity2, 0);
                    } else {
                        settings.setJsMode(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("js").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2())));
                    }
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("sm").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.sm = Integer.parseInt(String.valueOf(node.getChild("sm").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "sm", settings.sm);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("sm").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("tr").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.setTrMode(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("tr").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("tr").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("kb").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.kb = Integer.parseInt(String.valueOf(node.getChild("kb").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "kb", settings.kb);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("kb").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("sf").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2() != null) {
                try {
                    settings.sf = Integer.parseInt(String.valueOf(node.getChild("sf").getChild(String.valueOf(uploadGameID)).getChild("st").getValue2()));
                    PrefsHelper.saveSettingWithType(baseActivity2, AppUtils.getCurrentCourseCode(baseActivity2), "sf", settings.sf);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("sf").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ts", "st") != null) {
                try {
                    // The font size goes straight into the "text_font_dimension" preference.
                    // settings is not updated.
                    int fontSize = Integer.parseInt(String.valueOf(node.getChild("ts").getChild("st").getValue2()));
                    SharedPreferences sharedPreferences = PrefsHelper.getPreferences(baseActivity2);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            editor.putInt("text_font_dimension", fontSize);
                            editor.apply();
                        }
                    }
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ts").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "dp", "st") != null) {
                try {
                    settings.dp = Integer.parseInt(String.valueOf(node.getChild("dp").getChild("st").getValue2()));
                    PrefsHelper.saveSettingNumber(baseActivity2, "dp", settings.dp);
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("dp").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ua", "st") != null) {
                try {
                    PrefsHelper.setUserAge(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("ua").getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ua").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "np", "st") != null) {
                try {
                    // The survey value goes straight into the "pref_show_survey" preference.
                    int showSurvey = Integer.parseInt(String.valueOf(node.getChild("np").getChild("st").getValue2()));
                    SharedPreferences sharedPreferences = PrefsHelper.getPreferences(baseActivity2);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            editor.putInt("pref_show_survey", showSurvey);
                            editor.apply();
                        }
                    }
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("np").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "fl", "st") != null) {
                try {
                    PrefsHelper.setNotificationEarningFbLike(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("fl").getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("fl").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "fh", "st") != null) {
                try {
                    PrefsHelper.setNotificationEarningFbShare(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("fh").getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("fh").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "il", "st") != null) {
                try {
                    PrefsHelper.setNotificationEarningInsFollow(baseActivity2, Integer.parseInt(String.valueOf(node.getChild("il").getChild("st").getValue2())));
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("il").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ih", "st") != null) {
                try {
                    int shareState = Integer.parseInt(String.valueOf(node.getChild("ih").getChild("st").getValue2()));
                    // Writes to the "languages_preferences" file directly rather than through
                    // PrefsHelper.getPreferences.
                    SharedPreferences sharedPreferences = baseActivity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            editor.putInt("pref_notification_earning_ins_share", shareState);
                            editor.apply();
                        }
                    }
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ih").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "up", "st") != null) {
                try {
                    // A value of 1 marks every course record as not uploaded, then sends "up" back
                    // as 0 so the request is handled once.
                    if (Integer.parseInt(String.valueOf(node.getChild("up").getChild("st").getValue2())) == 1) {
                        CourseRepository.getInstance(baseActivity2).markAllNotUploaded();
                        CloudSyncHelper model2 = (CloudSyncHelper) model.state;
                        model2.getClass();
                        CloudSyncHelper.uploadSetting(baseActivity2, "up", 0, 0, Integer.valueOf(0));
                    }
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("up").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "ir", "ed") != null) {
                try {
                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("ir").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            // The per-course "f" value is saved under uploadGameID. The four "2"/"3" sub-entries
            // below are saved under model.courseId, which holds the same value.
            if (node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("f").getValue2() != null) {
                try {
                    PrefsHelper.saveSettingWithType(baseActivity2, uploadGameID, "ir", Integer.parseInt(String.valueOf(node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("f").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("2").getChild("1").getValue2() != null) {
                try {
                    PrefsHelper.saveSetting(baseActivity2, model.courseId, 2, "ir", 1, Integer.parseInt(String.valueOf(node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("2").getChild("1").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("2").getChild("2").getValue2() != null) {
                try {
                    PrefsHelper.saveSetting(baseActivity2, model.courseId, 2, "ir", 2, Integer.parseInt(String.valueOf(node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("2").getChild("2").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("3").getChild("1").getValue2() != null) {
                try {
                    PrefsHelper.saveSetting(baseActivity2, model.courseId, 3, "ir", 1, Integer.parseInt(String.valueOf(node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("3").getChild("1").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("3").getChild("2").getValue2() != null) {
                try {
                    PrefsHelper.saveSetting(baseActivity2, model.courseId, 3, "ir", 2, Integer.parseInt(String.valueOf(node.getChild("ir").getChild(String.valueOf(uploadGameID)).getChild("3").getChild("2").getValue2())));
                } catch (Exception ignored) {
                }
            }

            if (StringFormatter.childValue(node, "cg", "st") != null) {
                try {
                    settings.cg = Integer.parseInt(String.valueOf(node.getChild("cg").getChild("st").getValue2()));
                    PrefsHelper.saveSettingNumber(baseActivity2, "cg", settings.cg);

                    // The game list is saved only when it arrives as a List. The "cg" number is
                    // saved even if it does not.
                    Object rawGames = node.getChild("cg").getChild("ga").getValue2();
                    if (rawGames instanceof List) {
                        PrefsHelper.saveLearnGames(baseActivity2, (List) rawGames);
                    }

                    maxStamp = Math.max(maxStamp, Long.parseLong(String.valueOf(node.getChild("cg").getChild("ed").getValue2())));
                } catch (Exception ignored) {
                }
            }

            // Social notifications are scheduled for any activity. A MainActivity also gets its UI
            // refreshed.
            if (baseActivity2 instanceof MainActivity) {
                MainActivity view = (MainActivity) baseActivity2;
                AppHelper.scheduleSocialNotifications(view);
                view.refreshUiOnMain();
            } else {
                AppHelper.scheduleSocialNotifications(baseActivity2);
            }

            // The "cg" timestamp is written only if at least one "ed" was read as a positive
            // number.
            if (maxStamp > 0) {
                PrefsHelper.setCnlTimestamp(baseActivity2, "cg", maxStamp);
            }
        }
    }

    // Merges the remote progress entries with the rows stored in the local database
    private final void buildProgressRecords()
    {
        StateDispatcher data = (StateDispatcher) this.secondValue;
        // Field mapping: extraValue is the mode (4 turns on progress reports), endIndex the
        // language id, startIndex the type (2 for words, anything else for phrases).
        int mode = data.extraValue;
        int languageID = data.endIndex;
        SyncController model = data.owner;
        int type = data.startIndex;

        // Stays empty if any guard below fails. An empty list is still handed to a new
        // ProgressSyncTask at the end.
        ArrayList progressResults = new ArrayList<>();

        MultiTypeHolder2 jsonNode = (MultiTypeHolder2) this.firstValue;

        // Requires a value and a non-empty children text. Otherwise the merge is skipped entirely.
        if (jsonNode.getValue2() != null && jsonNode.getValue2() != null && !jsonNode.getChildren().toString().isEmpty())
        {
            StringBuilder channelIDs = new StringBuilder();
            NodeList nodeList = jsonNode.getChildren();
            Iterator iter = nodeList.iterator;
            // First pass: collects every numeric key into a comma list. Keys 5, 9 and 12 give
            // "5,9,12,", which is trimmed below to "5,9,12". Parsing drops leading zeros, and a
            // non-numeric key throws out of run().
            while (iter.hasNext())
            {
                ListEntry entry = (ListEntry) iter.next();
                DatabaseReference node = ((DatabaseReference) nodeList.owner.secondary).child(entry.key.name);
                RangeMap.from(entry.node);

                if (node.getKey() != null)
                {
                    channelIDs.append(Integer.parseInt(node.getKey()));
                    channelIDs.append(",");
                }
            }
            // Nothing is queried when no child has a key.
            if (!channelIDs.toString().isEmpty())
            {
                StringBuilder channelIDsitems = new StringBuilder(channelIDs.substring(0, channelIDs.length() - 1));
                jsonNode.getChildren();

                // Builds one SELECT over progressWords (type 2) or progressPhrases, restricted to
                // the language id and the collected ids. The ids went through Integer.parseInt, so
                // the IN list holds only digits, commas and possible minus signs.
                String queryString = StringFormatter.beginWith(languageID,
                        "Select p_WP_ID, gamesPlayedStatus,  gamesBestAnswerStatus, gamesLastAnswerStatus,activityState, activityCycle, timestamp, activityCorrectAnswerDate, activityExpiration, isKnow, knowEd, learnedDay from ",
                        type == 2 ? "progressWords" : "progressPhrases", " where languageID = ", " and p_WP_ID in (")
                        .append(channelIDsitems.toString()).append(")").toString();

                SqlDatabase database = DatabaseProvider.getProgressDatabase((Context) model.contextRef.get());
                Cursor savedFavorites = database.rawQuery(queryString);

                ArrayList results = new ArrayList<>();

                // With no cursor or a closed database, the second pass is skipped as well and the
                // record list stays empty.
                if (savedFavorites != null && database.isDatabaseOpen())
                {
                    if (savedFavorites.getCount() > 0)
                    {
                        savedFavorites.moveToFirst();
                        while (!savedFavorites.isAfterLast())
                        {
                            // Rows with a positive id are cached in memory so the cursor can be
                            // closed before the second pass. Their edit slot is set to 0.
                            if (savedFavorites.getInt(savedFavorites.getColumnIndex("p_WP_ID")) > 0)
                            {
                                results.add(new ItemProgressRecord(
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("p_WP_ID")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("gamesPlayedStatus")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("gamesBestAnswerStatus")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("gamesLastAnswerStatus")),
                                        0L,
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("activityState")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("activityCycle")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("timestamp")),
                                        savedFavorites.getLong(savedFavorites.getColumnIndex("activityCorrectAnswerDate")),
                                        savedFavorites.getLong(savedFavorites.getColumnIndex("activityExpiration")),
                                        savedFavorites.getInt(savedFavorites.getColumnIndex("isKnow")),
                                        savedFavorites.getLong(savedFavorites.getColumnIndex("knowEd")),
                                        savedFavorites.getLong(savedFavorites.getColumnIndex("learnedDay")),
                                        true));

                            }
                            savedFavorites.moveToNext();
                        }
                    }
                    savedFavorites.close();

                    NodeList nodeList1 = jsonNode.getChildren();
                    Iterator iter1 = nodeList1.iterator;
                    // Counts children with a key, including those skipped for a non-positive id,
                    // and serves as the numerator of the progress percentage.
                    int itemIndex = 0;
                    while (iter1.hasNext())
                    {
                        ListEntry entry = (ListEntry) iter1.next();
                        DatabaseReference node = ((DatabaseReference) nodeList1.owner.secondary).child(entry.key.name);
                        SnapshotMapper range = SnapshotMapper.from(entry.node);
                        MultiTypeHolder2 data1 = new MultiTypeHolder2(node, range, (byte) 16);

                        node.getKey();

                        if (node.getKey() == null) continue;

                        itemIndex++;
                        int itemID = Integer.parseInt(node.getKey());

                        if (itemID <= 0) continue;

                        // "ed" is required for every item. If it is missing, parsing throws out of
                        // run().
                        long timeStamp = Long.parseLong(String.valueOf(data1.getChild("ed").getValue2()));

                        // Values of the matching local row, zero when there is none
                        int gamesPlayedStatus = 0;
                        int bestAnswerStatus = 0;
                        int lastAnswerStatus = 0;
                        int storedBestAnswer = 0;
                        int activityState = 0;
                        int activityCycle = 0;
                        long correctAnswerDate = 0L;
                        long activityExpiration = 0L;
                        int storedIsKnow = 0;
                        long storedKnowEd = 0L;
                        long learnedDay = 0L;
                        boolean hasRecord = false;

                        // Linear search for the local row with the same id. Without one every
                        // local value stays 0 and hasRecord stays false.
                        int size = results.size();
                        int ir = 0;
                        while (ir < size) {
                            Object nextEl = results.get(ir);
                            ir = ir + 1;

                            ItemProgressRecord stored = (ItemProgressRecord) nextEl;
                            if (stored.wordId != itemID) continue;

                            gamesPlayedStatus = stored.playedStatus;
                            bestAnswerStatus = stored.bestAnswerStatus;
                            lastAnswerStatus = stored.lastAnswerStatus;
                            activityState = stored.activityState;
                            activityCycle = stored.activityCycle;
                            correctAnswerDate = stored.correctAnswerDate;
                            activityExpiration = stored.activityExpiration;
                            storedIsKnow = stored.isKnow;
                            storedKnowEd = stored.knowEd;
                            learnedDay = stored.learnedDay;
                            hasRecord = true;
                            // Keeps the local best bits before the remote games are OR-ed in, so
                            // local-only results can be found below.
                            storedBestAnswer = bestAnswerStatus;
                            break;
                        }

                        int playedFlags = 0;
                        {
                            // Each key under "cg" is a remote game number. Its state flag is OR-ed
                            // into the played, best and last bits, and into playedFlags, which
                            // holds the remote bits alone.
                            NodeList iterator = data1.getChild("cg").getChildren();
                            Iterator iterator1 = iterator.iterator;
                            while (iterator1.hasNext()) {
                                ListEntry entry2 = (ListEntry) iterator1.next();
                                DatabaseReference node2 = ((DatabaseReference) iterator.owner.secondary).child(entry2.key.name);
                                RangeMap.from(entry2.node);
                                if (node2.getKey() == null) continue;

                                int gameID = AppUtils.getLevelIdOffset(type, Integer.parseInt(node2.getKey()));
                                gamesPlayedStatus |= AppUtils.getStateFlag(type, gameID);
                                bestAnswerStatus |= AppUtils.getStateFlag(type, gameID);
                                lastAnswerStatus |= AppUtils.getStateFlag(type, gameID);
                                playedFlags |= AppUtils.getStateFlag(type, gameID);
                            }
                        }

                        int isKnowNew;
                        long knowEDnew;
                        // Remote "known" state: "hd" with its own "ed". Both stay 0 when "hd" is
                        // absent.
                        if (StringFormatter.childValue(data1, "kn", "hd") != null)
                        {
                            isKnowNew = Integer.parseInt(String.valueOf(data1.getChild("kn").getChild("hd").getValue2()));
                            knowEDnew = Long.parseLong(String.valueOf(data1.getChild("kn").getChild("ed").getValue2()));
                        }
                        else
                        {
                            knowEDnew = 0L;
                            isKnowNew = 0;
                        }

                        long learnedDayNew = (data1.getChild("ld").getValue2() != null) ? Long.parseLong(String.valueOf(data1.getChild("ld").getValue2())) : 0L;

                        ArrayList gameIds = AppUtils.getGameIdsForCategory(type);

                        int i = 0;
                        int gameCount = gameIds.size();
                        int flags = 0;

                        // Flags each game that the local best bits contain but the remote games
                        // lack. Example: local best A|B and remote A gives flag B.
                        while (i < gameCount) {
                            Object nextEl = gameIds.get(i);
                            i = i + 1;

                            Integer element = (Integer) nextEl;

                            if ((storedBestAnswer & AppUtils.getStateFlag(type, element)) > 0
                                    && (AppUtils.getStateFlag(type, element.intValue()) & playedFlags) == 0)
                            {
                                flags |= AppUtils.getStateFlag(type, element);
                            }
                        }

                        MultiTypeHolder2 items = data1.getChild("pa");
                        int remoteState;
                        int remoteCycle;
                        long remoteDate;
                        // The "pa" block sets the remote spaced-repetition values. With "cy" and
                        // "ed", a cycle above 0 and a state of 0 turns the state into 1. With only
                        // "cy", the local cycle becomes cy+1, and the answer date becomes "ed" (or
                        // now) plus 1. Combined with the cycle comparison below, this path always
                        // ends with flag 411.
                        if (items.getValue2() != null)
                        {
                            if (items.getChild("cy").getValue2() != null && items.getChild("ed").getValue2() != null)
                            {
                                if (items.getChild("st").getValue2() != null) {
                                    remoteState = Integer.parseInt(String.valueOf(items.getChild("st").getValue2()));
                                } else {
                                    remoteState = 0;
                                }
                                remoteCycle = Integer.parseInt(String.valueOf(items.getChild("cy").getValue2()));
                                if (remoteCycle > 0 && remoteState == 0) {
                                    remoteState = 1;
                                }
                                remoteDate = Long.parseLong(String.valueOf(items.getChild("ed").getValue2()));
                            }
                            else if (items.getChild("cy").getValue2() != null)
                            {
                                remoteCycle = Integer.parseInt(String.valueOf(items.getChild("cy").getValue2()));
                                activityCycle = remoteCycle + 1;
                                remoteDate = (items.getChild("ed").getValue2() != null) ? Long.parseLong(String.valueOf(items.getChild("ed").getValue2())) : AppUtils.getCurrentTimeMillis();
                                correctAnswerDate = remoteDate + 1L;
                                if (remoteCycle == 0)
                                    flags |= AppUtils.getStateFlag(type, 411);
                                remoteState = 0;
                                activityState = 1;
                            }
                            else
                            {
                                remoteDate = 0L;
                                remoteCycle = 0;
                                remoteState = 0;
                            }
                        }
                        else
                        {
                            remoteDate = 0L;
                            remoteCycle = 0;
                            remoteState = 0;
                        }

                        // The newer "known" edit wins. If the remote time is equal or later, the
                        // remote values are kept and flag 410 is cleared. If it is earlier and the
                        // values differ, the local values are kept and 410 is set. Example: local
                        // isKnow 1 at 500 with no remote "kn" gives 0 < 500, so local is kept and
                        // 410 set.
                        if (knowEDnew >= storedKnowEd)
                        {
                            int val1 = AppUtils.getStateFlag(type, 410);
                            flags = flags & ~val1;
                        }
                        else if (storedIsKnow != isKnowNew)
                        {
                            flags = flags | AppUtils.getStateFlag(type, 410);
                            isKnowNew = storedIsKnow;
                            knowEDnew = storedKnowEd;
                        }
                        else
                        {
                            int val1 = AppUtils.getStateFlag(type, 410);
                            flags = flags & ~val1;
                        }

                        // When the cycles differ, a newer local answer date keeps the local cycle
                        // and sets 411. Otherwise the remote cycle, state and date are adopted,
                        // with the expiry recomputed from them.
                        if (remoteCycle > 0 && activityCycle != remoteCycle)
                        {
                            if (correctAnswerDate > remoteDate)
                            {
                                flags |= AppUtils.getStateFlag(type, 411);
                            }
                            else
                            {
                                activityExpiration = ProgressHost.computeExpiry(remoteCycle, remoteDate);
                                activityCycle = remoteCycle;
                                correctAnswerDate = remoteDate;
                                activityState = remoteState;
                            }
                        }

                        // A remote learned day is taken only when the local one is 0. With neither
                        // present, an active cycle or every game played marks 412 and takes the
                        // answer date, or "ed" when there is no answer date.
                        if (learnedDayNew != 0L)
                        {
                            if (learnedDay == 0L)
                                learnedDay = learnedDayNew;
                        }
                        else if (learnedDay == 0L)
                        {
                            if (activityCycle > 0) {
                                flags |= AppUtils.getStateFlag(type, 412);
                                learnedDay = (correctAnswerDate > 0L) ? correctAnswerDate : timeStamp;

                            } else if (playedFlags == ((type == 2) ? 255 : 4095)) {
                                flags |= AppUtils.getStateFlag(type, 412);
                                learnedDay = (correctAnswerDate > 0L) ? correctAnswerDate : timeStamp;

                                if (activityCycle == 0)
                                {
                                    activityExpiration = ProgressHost.computeExpiry(1, learnedDay);
                                    flags |= AppUtils.getStateFlag(type, 411);
                                    correctAnswerDate = learnedDay;
                                    activityState = 1;
                                    learnedDay = correctAnswerDate;
                                    activityCycle = 1;
                                }
                            }
                        }

                        // State 2 pins the cycle at 5.
                        if (activityState == 2) activityCycle = 5;

                        // A remotely learned item still at cycle 0 starts cycle 1 with flag 411.
                        // The answer date moves one past the later of the remote and local dates,
                        // for example 0 and 0 give 1.
                        if (learnedDayNew > 0L && activityCycle == 0)
                        {
                            if (remoteDate > correctAnswerDate)
                                correctAnswerDate = remoteDate + 1L;
                            else correctAnswerDate = correctAnswerDate + 1L;

                            flags |= AppUtils.getStateFlag(type, 411);

                            activityState = 1;
                            activityCycle = 1;
                        }

                        // One record is added for every remote child with a positive id. hasRecord
                        // tells whether a local row existed.
                        progressResults.add(new ItemProgressRecord(itemID, gamesPlayedStatus, bestAnswerStatus, lastAnswerStatus, timeStamp, activityState, activityCycle, flags, correctAnswerDate, activityExpiration, isKnowNew, knowEDnew, learnedDay, hasRecord));

                        if (mode != 4) continue;

                        // Example: the third item out of 12 children gives 3/12 = 0.25, which is
                        // reported as 25 percent.
                        float progress = (float) itemIndex / (long) ((SnapshotMapper) jsonNode.primary).node.getChildCount();
                        progressResults.size();
                        model.updateProgress(1, languageID, (int) (progress * 100.0F));
                    }
                }
            }
        }


        try
        {
            // The old task is cancelled and cleared before its replacement starts. The new task
            // receives languageID, type and mode in that order.
            AsyncTask loadTask = model.loadTask;
            if (loadTask != null)
            {
                loadTask.cancel(true);
                model.loadTask = null;
            }
            model.loadTask = new ProgressSyncTask(model, progressResults);

            model.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{languageID, type, mode});
        }
        catch (Exception ignored) {
        }
    }
}
