/*
 * One callback object serving four listener interfaces; what target, data, extra and position hold
 * depends on the callback invoked. Only onResult reads kind. Kind 2 finishes one sound download
 * through preferences, a database status and events. Other kinds count finished favourite
 * downloads and report overall progress. onDownloadStatus starts the favourite downloads for a
 * resource table and stores them as pending. onOptionClick and accept only forward their fields.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiActionListener implements OnOptionClickListener, DownloadListener, ValueConsumer {
    /**
     * Read only by onResult: 2 selects the sound-download branch, any other value the progress
     * branch.
     */
    public final byte kind;
    public final Object target;
    public final Object data;
    public final Object extra;
    /**
     * Used as the database entry position, as the suffix of audio preference keys, or passed on
     * unchanged as the last argument of a forwarded click or load event.
     */
    public final int position;

    public MultiActionListener(Object target, Object data, int position, Serializable value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
        this.extra = value;
    }

    /**
     * Same four fields as the other constructor, with kind and position taken first.
     */
    public MultiActionListener(byte kind, int position, Object target, Object data, Object value) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = value;
        this.position = position;
    }

    @Override
    public final boolean onOptionClick(View view) {
        ((DashboardController) this.target).onTopicClick((View) this.data, (DashboardItem) this.extra, this.position);
        // Forwards view, item and position to the controller and always returns false.
        return false;
    }

    @Override
    public final void onResult(boolean ok) {
        switch (kind) {
            case 2:
                // Kind 2: target is a SoundDownloadListener, data the string sent with code 101,
                // and extra the key used in the failure event.
                int entryPosition = position;
                String key = (String) this.extra;
                SoundDownloadListener soundListener = (SoundDownloadListener) this.target;
                ResourceTable myResourceTable = soundListener.owner;
                if (ok) {
                    // On success, code 101 is notified on the main thread, the owner's premium
                    // flag is stored, and the entry status becomes 2.
                    myResourceTable.notifyOnMainThread(101, (String) this.data);
                    SharedPreferences prefs = PrefsHelper.getPreferences(((Context) soundListener.owner.contextRef.get()));
                    boolean premium = soundListener.owner.premium;
                    // A missing preferences object or editor skips only the flag write; the status
                    // update still runs.
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putBoolean("pref_new_alphabet_sound_full", premium);
                            editor.apply();
                        }
                    }
                    soundListener.owner.resourceDb.updateStatus(entryPosition, 2);
                } else {
                    // On failure, the entry status becomes 5 and a ProgressEvent with the key and
                    // 2 is posted.
                    myResourceTable.resourceDb.updateStatus(entryPosition, 5);
                    EventBus.getDefault().post(new ProgressEvent(key, 2));
                }
                // Posted after either outcome.
                EventBus.getDefault().post(new SyncEvent(2));
                break;
            default:
                // Other kinds: target is a ProgressDownloadListener, data the finished
                // DownloadRequest, and extra the full list of requests.
                ProgressDownloadListener progressDownloadListener = (ProgressDownloadListener) this.target;
                DownloadRequest downloadRequest = (DownloadRequest) this.data;
                int itemPosition = this.position;
                ArrayList requests = (ArrayList) this.extra;
                if (ok) {
                    // Counts successes only; a failure leaves progressBase unchanged.
                    progressDownloadListener.progressBase++;
                    Integer num = downloadRequest.tag;
                    if (num != null) {
                        int intValue = num.intValue();
                        // Tags 111 and 222 clear the per-position words or phrases audio flag,
                        // e.g. position 4 clears "pref_words_audio_placement4". Tags 333 and 444
                        // clear the single image flags. A null or other tag changes no preference.
                        if (intValue == 111) {
                            SharedPreferences prefs = PrefsHelper.getPreferences(((Context) progressDownloadListener.listener.contextRef.get()));
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_words_audio_placement" + itemPosition, false);
                                    editor.apply();
                                }
                            }
                        } else if (intValue == 222) {
                            SharedPreferences prefs = PrefsHelper.getPreferences(((Context) progressDownloadListener.listener.contextRef.get()));
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_phrases_audio_placement" + itemPosition, false);
                                    editor.apply();
                                }
                            }
                        } else if (intValue == 333) {
                            SharedPreferences prefs = PrefsHelper.getPreferences(((Context) progressDownloadListener.listener.contextRef.get()));
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_words_image_placement", false);
                                    editor.apply();
                                }
                            }
                        } else if (intValue == 444) {
                            SharedPreferences prefs = PrefsHelper.getPreferences(((Context) progressDownloadListener.listener.contextRef.get()));
                            if (prefs != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_phrases_image_placement", false);
                                    editor.apply();
                                }
                            }
                        }
                    }
                }
                // Reported once currentIndex equals the number of requests: 1 if progressBase has
                // reached currentIndex, else 2. With 3 requests, currentIndex 3 and progressBase
                // 2, the event carries 2.
                if (progressDownloadListener.currentIndex == requests.size()) {
                    if (progressDownloadListener.currentIndex == progressDownloadListener.progressBase) {
                        EventBus.getDefault().post(new ProgressEvent("favourite_progress", 1));
                        break;
                    } else {
                        EventBus.getDefault().post(new ProgressEvent("favourite_progress", 2));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onDownloadStatus(int resultCode) {
        // Target is the ResourceTable, data the DownloadEntry list to fetch, extra the
        // DownloadItem list to register, and position the database entry.
        ResourceTable resourceTable = (ResourceTable) this.target;
        ArrayList entries = (ArrayList) this.data;
        int entryPosition = this.position;
        ArrayList items = (ArrayList) this.extra;
        // A nonzero result code goes to handleErrorCode, and nothing is downloaded.
        if (resultCode != 0) {
            resourceTable.handleErrorCode(resultCode);
            return;
        }
        // An empty entry list does nothing, not even a pendingTasks update.
        if (!entries.isEmpty()) {
            ConcurrentHashMap concurrentHashMap = resourceTable.pendingTasks;
            ArrayList requests = null;
            if (!entries.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    DownloadItem downloadItem = (DownloadItem) it.next();
                    FileInfo fileInfo = AppUtils.getFileInfo((Context) resourceTable.contextRef.get(), downloadItem.fileName, entryPosition);
                    // Items whose file info is not found are skipped; the rest are recorded with
                    // status 3.
                    if (fileInfo != null) {
                        resourceTable.resourceDb.insertFile(entryPosition, downloadItem.fileName, fileInfo.path, downloadItem.sourceUrl, 3);
                    }
                }
                resourceTable.notifyOnMainThread(0, "favourite_progress");
                requests = new ArrayList();
                // One listener is shared by all requests and holds the same list that the loop
                // fills afterwards.
                FavouriteDownloadListener favouriteDownloadListener = new FavouriteDownloadListener(resourceTable, entries, items, entryPosition, requests);
                for (int index = 0; index < entries.size(); index++) {
                    SoundLoader soundLoader = new SoundLoader(((DownloadEntry) entries.get(index)).url, ((DownloadEntry) entries.get(index)).dirPath);
                    soundLoader.prepare();
                    soundLoader.keepPartial = true;
                    // Each request keeps partial data and uses read and write buffers of 32768 and
                    // 16384 with a connect timeout of 3000.
                    soundLoader.readBufferSize = 32768;
                    soundLoader.writeBufferSize = 16384;
                    soundLoader.connectTimeout = 3000;
                    DownloadRequest request = soundLoader.build();
                    // The tag is the entry index; each request is started before it is appended to
                    // the list.
                    request.tag = index;
                    request.start(favouriteDownloadListener);
                    requests.add(request);
                }
            }
            // Replaces any earlier list stored under this key in pendingTasks.
            concurrentHashMap.put("favourite_download_key", requests);
        }
    }

    /**
     * Passes the dispatcher's window index and period id, then data, extra and position, to the
     * given listener.
     */
    @Override
    public final void accept(Object t) {
        ((LoadEventListener) t).onLoadEvent(((MediaEventDispatcher) this.target).windowIndex, ((MediaEventDispatcher) this.target).periodId, (IdGenerator) this.data, (MediaLoadInfo) this.extra, this.position);
    }
}
