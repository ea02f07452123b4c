/*
 * In-memory store of download records keyed by integer id. allocateIdFor hands out an id and parks
 * the task in pendingInfos, createInfo moves it into infos, updateInfo and addProgress change
 * stored records, and remove frees the id. sortedIds keeps every id in use in ascending order so
 * allocateId can reuse the lowest gap, and keyIndex maps url+path+name keys to ids in both
 * directions. infos, pendingInfos and sortedIds are guarded by this object's monitor, while
 * activeIds uses its own.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class DownloadInfoStore implements DownloadStore {
    /**
     * Maps a record key to the name supplied through updateInfo; getKeyName reads it back.
     */
    public final HashMap keyNames;
    /**
     * primary is a HashMap from concatenated key to id and secondary a SparseArray from id back to
     * key; allocateIdFor and remove always update both together.
     */
    public final MultiRoleHolder keyIndex;
    public final SparseArray infos;
    /**
     * Ids handed out by allocateIdFor whose DownloadInfo has not been created yet.
     */
    public final SparseArray pendingInfos = new SparseArray();
    /**
     * Every id in use, in ascending order; allocateId depends on this order.
     */
    public final ArrayList sortedIds;
    public final ArrayList activeIds;

    public DownloadInfoStore() {
        this(new SparseArray(), new ArrayList(), new HashMap());
    }

    public DownloadInfoStore(SparseArray savedInfos, ArrayList savedActiveIds, HashMap namespaces) {
        this.infos = savedInfos;
        this.activeIds = savedActiveIds;
        this.keyNames = namespaces;
        this.keyIndex = new MultiRoleHolder((byte)27);

        int count = savedInfos.size();
        this.sortedIds = new ArrayList(count);

        for (int i = 0; i < count; ) {
            DownloadInfo item = (DownloadInfo) savedInfos.valueAt(i);
            i = StringUtils.addAndAdvance(item.id, i, 1, sortedIds);
        }

        // Restored ids are sorted so that allocateId's gap scan never reissues them.
        Collections.sort(sortedIds);
    }

    @Override
    public final boolean markActive(int downloadId) {
        // The first unlocked check skips locking when the id is already active; the second, under
        // the lock, stops two threads from both adding it. Returns true only when this call added
        // the id.
        if (!this.activeIds.contains(downloadId)) {
            ArrayList ids = this.activeIds;
            synchronized (ids) {
                if (!this.activeIds.contains(downloadId)) {
                    return this.activeIds.add(Integer.valueOf(downloadId));
                }
            }
        }
        return false;
    }

    @Override
    public final void onError(int downloadId, int errorCode, Exception error) {
        // Only error code 1 drops the record; other codes leave it stored.
        if (errorCode == 1) {
            this.remove(downloadId);
        }
    }

    @Override
    public final boolean updateInfo(DownloadInfo info) {
        String namespace = info.nameHolder.value;
        // The name is recorded even when no record with this id exists.
        if (info.providesName && namespace != null) {
            this.keyNames.put(info.key, namespace);
        }

        DownloadInfo storedInfo = (DownloadInfo) this.infos.get(info.id);
        if (storedInfo != null) {
            // A different object with a known id is replaced by info.copy(); an unknown id returns
            // false, so new records must come through createInfo.
            if (storedInfo == info) {
                return true;
            } else {
                synchronized (this) {
                    this.infos.put(info.id, info.copy());
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final DownloadInfo findDuplicate(DownloadTask request, DownloadInfo excludeInfo) {
        SparseArray clone;
        synchronized (this) {
            // Cloning under the lock lets the scan run without holding it; the first match in
            // ascending key order wins.
            clone = this.infos.clone();
        }

        int n = clone.size();
        for (int i = 0; i < n; i++) {
            DownloadInfo info = (DownloadInfo) clone.valueAt(i);
            if (info == excludeInfo || !info.matches(request)) {
                continue;
            }
            return info;
        }
        return null;
    }

    @Override
    public final boolean isActive(int downloadId) {
        return this.activeIds.contains(downloadId);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final void onIdle(int downloadId) {
    }

    @Override
    public final void addProgress(DownloadInfo progressItem, int idx, long progress) {
        DownloadInfo item = (DownloadInfo) this.infos.get(progressItem.id);
        // Progress is added only when the caller holds the very object the store holds; otherwise
        // a warning is logged and nothing changes.
        if (progressItem == item) {
            item.getBlock(idx).progress.addAndGet(progress);
        } else {
            DebugLog.warn("Info not on store!");
        }
    }

    @Override
    public final DownloadInfo get(int downloadId) {
        return (DownloadInfo) this.infos.get(downloadId);
    }

    @Override
    public final boolean deactivate(int downloadId) {
        ArrayList ids = this.activeIds;
        synchronized (ids) {
            return this.activeIds.remove(Integer.valueOf(downloadId));
        }
    }

    @Override
    public final synchronized int allocateIdFor(DownloadTask task) {
        // Ids are cached by url, path and file name.
        Integer cachedId = (Integer) ((HashMap) this.keyIndex.primary).get(task.url + task.filePath + task.nameHolder.value);
        if (cachedId != null) {
            return cachedId;
        }
        int n = this.infos.size();

        for (int i = 0; i < n; i++) {
            DownloadInfo info = (DownloadInfo) this.infos.valueAt(i);
            if (info != null && info.matches(task)) {
                return info.id;
            }
        }

        n = this.pendingInfos.size();

        for (int j = 0; j < n; j++) {
            PendingEntry pendingInfo = (PendingEntry) this.pendingInfos.valueAt(j);
            if (pendingInfo != null && pendingInfo.matches(task)) {
                return pendingInfo.getId();
            }
        }

        int newId = this.allocateId();
        // The new id is recorded as pending and indexed both ways, so a repeat call with the same
        // task returns it from the cache.
        this.pendingInfos.put(newId, new PendingDownload(newId, task));
        MultiRoleHolder keyIndex = this.keyIndex;
        String key = task.url + task.filePath + task.nameHolder.value;
        ((HashMap) keyIndex.primary).put(key, newId);
        ((SparseArray) keyIndex.secondary).put(newId, key);

        return newId;
    }

    @Override
    public final String getKeyName(String key) {
        return (String) this.keyNames.get(key);
    }

    @Override
    public final DownloadInfo createInfo(DownloadTask task) {
        // Relies on task.id having been allocated earlier; the id then leaves pendingInfos.
        int id = task.id;
        DownloadInfo info = new DownloadInfo(id, task.url, task.parentFile, task.nameHolder.value);
        synchronized (this) {
            this.infos.put(id, info);
            this.pendingInfos.remove(id);
            return info;
        }
    }

    // Picks the lowest free id and inserts it into sortedIds at its ordered position.
    public final synchronized int allocateId() {
        // Trace for [1,2,4]: index 0 matches 1, index 1 matches 2, and at index 2 the expected 3
        // differs from 4, so 3 is inserted at index 2. [2,3] yields 1 at index 0, and an empty
        // list yields 1.
        int gapValue = 0;
        int index = 0;
        int previous = 0;
        int newId;

        while (true) {
            int n = this.sortedIds.size();
            newId = 1;
            if (index >= n) {
                index = 0;
                break;
            }

            Integer current = (Integer) this.sortedIds.get(index);
            // A null entry makes the next number after previous the gap.
            if (current == null) {
                gapValue = previous + 1;
                break;
            }

            int value = current;
            if (previous == 0) {
                if (value != 1) {
                    index = 0;
                    gapValue = 1;
                    break;
                }
            } else if (value != ++previous) {
                gapValue = previous;
                break;
            }

            index++;
            previous = value;
        }

        // With no gap, the id is one past the last element and is appended, so [1,2,3] gives 4 at
        // index 3.
        if (gapValue == 0) {
            if (!this.sortedIds.isEmpty()) {
                ArrayList ids = this.sortedIds;
                newId = 1 + ((Integer) ids.get(ids.size() - 1)).intValue();
                index = this.sortedIds.size();
            }
        } else {
            newId = gapValue;
        }

        this.sortedIds.add(index, Integer.valueOf(newId));
        return newId;
    }

    @Override
    public final synchronized void remove(int downloadId) {
        this.infos.remove(downloadId);
        // An id that still has a pending entry stays in sortedIds, so allocateId cannot hand it
        // out again.
        if (this.pendingInfos.get(downloadId) == null) {
            this.sortedIds.remove(Integer.valueOf(downloadId));
        }

        MultiRoleHolder keyIndex = this.keyIndex;
        SparseArray keysById = (SparseArray) keyIndex.secondary;
        String key = (String) keysById.get(downloadId);
        if (key != null) {
            ((HashMap) keyIndex.primary).remove(key);
            keysById.remove(downloadId);
        }
    }
}
