/*
 * Runs one step of a level's resource download on the downloader's behalf, audio for mode 0 and
 * images otherwise. Step 1 first records which level IDs reference the stored resource IDs. Each
 * step then reads the stored status and either marks it done, starts a zip download whose request
 * carries a LevelCompletionTask for the step, or asks the downloader to repair the next step.
 * Steps run up to 7 for level 2 and up to 10 otherwise, and any exception is logged instead of
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashSet;

public final class LevelDownloadTask implements Runnable {
    public final ResourceDownloader owner;
    public final byte level;
    public final int groupId;
    public final int step;
    public final byte mode;

    public LevelDownloadTask(ResourceDownloader downloader, int level, int groupId, int step, byte mode) {
        this.mode = mode;
        owner = downloader;
        this.level = (byte) level;
        this.groupId = groupId;
        this.step = step;
    }

    /**
     * Audio variant: IDs and download paths are per group, and a step counts as complete at status
     * 2 for level 2 or 4 otherwise.
     */
    private void downloadAudio() {
        ResourceDownloader downloader = this.owner;
        byte level = this.level;
        int groupId = this.groupId;
        int step = this.step;
        // Without a context nothing happens, and no follow-up step is requested.
        if (downloader.contextRef.get() != null) {
            try {
                int maxStep = level == 2 ? 7 : 10;
                if (DownloadConditions.canDownload((Context) downloader.contextRef.get())) {
                    // Only the first step builds the level index, so it happens once per group
                    // chain.
                    if (step == 1) {
                        HashSet audioIds = ResourceStore.getAudioIds(level, (Context) downloader.contextRef.get(), groupId);
                        // An empty ID set skips both the query and the save.
                        if (!audioIds.isEmpty()) {
                            HashSet foundIds = new HashSet<>();
                            HashSet levelIds = new HashSet<>();
                            // A null cursor is skipped; a non-null one is always closed
                            try (Cursor cursor = DbHelper.open((Context) downloader.contextRef.get(), level)
                                    .query("SELECT DISTINCT g.LevelID, p.AudioID FROM GroupsFull g JOIN GroupRelationsFull r ON r.GroupID=g.GroupID JOIN Presentations p ON p.PresentationID=r.PresentationID WHERE p.AudioID IN ("
                                    + TextUtils.join(",", audioIds) + ")")) {
                                if (cursor != null) {
                                    // Each row adds its LevelID to levelIds and its AudioID, as a
                                    // string, to foundIds.
                                    while (cursor.moveToNext()) {
                                        levelIds.add(cursor.getInt(0));
                                        foundIds.add(String.valueOf(cursor.getInt(1)));
                                    }
                                }
                            }
                            ResourceStore.saveAudioLevels((Context) downloader.contextRef.get(), level, groupId, levelIds, foundIds);
                        }
                    }

                    // This continuation is handed to the download request and is used only if a
                    // download starts.
                    LevelCompletionTask next = new LevelCompletionTask(downloader, level, groupId, step, maxStep, (byte) 0);
                    if (ResourceStore.getAudioLevelStatus((Context) downloader.contextRef.get(), level, groupId, step) < (level == 2 ? 2 : 4)) {
                        checkStored:
                        {
                            // A nonzero but incomplete status is accepted as done, and the chain
                            // moves on, unless resourceDb reports status 1 or 2 for the step;
                            // those two fall through to a fresh download check.
                            if (ResourceStore.getAudioLevelStatus((Context) downloader.contextRef.get(), level, groupId, step) != 0) {
                                if (downloader.resourceDb != null) {
                                    if (downloader.resourceDb.getStatus(groupId, level, 1, step, downloader.premium) == 2) {
                                        break checkStored;
                                    }

                                    if (downloader.resourceDb.getStatus(groupId, level, 1, step, downloader.premium) == 1) {
                                        break checkStored;
                                    }
                                }

                                ResourceStore.markAudioLevel((Context) downloader.contextRef.get(), level, groupId, step);
                                int nextStep = step + 1;
                                // Step + 1 <= maxStep means the last step (7 or 10) ends the
                                // chain.
                                if (nextStep <= maxStep) {
                                    downloader.repairAudio(level, groupId, nextStep);
                                }

                                return;
                            }
                        }

                        // When shouldDownload refuses, the step is skipped and the chain continues
                        // without marking it.
                        if (!DownloadConditions.shouldDownload(level, groupId, step, (Context) downloader.contextRef.get(), "audio")) {
                            if (step < maxStep) {
                                downloader.repairAudio(level, groupId, step + 1);
                            }
                        } else {
                            // The path joins the level folder, the group ID and the step, for
                            // example group 12 step 3 gives Temp_Audio/<folder>12/Level_3.zip.
                            new DownloadUrlGenerator((Context) downloader.contextRef.get(), downloader.premium)
                                    .download((Context) downloader.contextRef.get(),
                                    "/android/allapps/ver2/Temp_Audio/" + DbHelper.folderName((int) level) + groupId + "/Level_" + step
                                    + ".zip", step, new DownloadRequest(downloader, groupId, step, level, next));
                        }
                    } else {
                        // The status already meets the threshold, so this step only advances the
                        // chain.
                        int nextStep = step + 1;
                        if (nextStep <= maxStep) {
                            downloader.repairAudio(level, groupId, nextStep);
                        }
                    }
                }
            } catch (Exception e) {
                // The chain stops here: no next step is requested after an exception.
                Logger7.getInstance().recordException(new Throwable("FileDownloaderError_66:"
                        + (e.getMessage() != null ? e.getMessage() : "NULL")));
            }
        }
    }

    /**
     * Image variant: the ID set depends only on the level, the threshold is status 1, and the path
     * uses a shared Default folder instead of the group ID.
     */
    private void downloadImages() {
        ResourceDownloader downloader = this.owner;
        byte level = this.level;
        int groupId = this.groupId;
        int step = this.step;
        if (downloader.contextRef.get() != null) {
            try {
                int maxStep = level == 2 ? 7 : 10;
                if (DownloadConditions.canDownload((Context) downloader.contextRef.get())) {
                    if (step == 1) {
                        HashSet imageIds = ResourceStore.getImageIds((Context) downloader.contextRef.get(), level);
                        if (!imageIds.isEmpty()) {
                            HashSet foundIds = new HashSet<>();
                            HashSet levelIds = new HashSet<>();
                            // A null cursor is skipped; a non-null one is always closed
                            try (Cursor cursor = DbHelper.open((Context) downloader.contextRef.get(), level)
                                    .query("SELECT DISTINCT g.LevelID, p.ImageID FROM Groups g JOIN GroupRelations r ON r.GroupID=g.GroupID JOIN Presentations p ON p.PresentationID=r.PresentationID WHERE p.ImageID IN ("
                                    + TextUtils.join(",", imageIds) + ")")) {
                                // Rows add their LevelID and their ImageID, as a string, in the
                                // same way as for audio.
                                if (cursor != null) {
                                    while (cursor.moveToNext()) {
                                        levelIds.add(cursor.getInt(0));
                                        foundIds.add(String.valueOf(cursor.getInt(1)));
                                    }
                                }
                            }
                            ResourceStore.saveImageLevels((Context) downloader.contextRef.get(), level, groupId, levelIds, foundIds);
                        }
                    }

                    LevelCompletionTask next = new LevelCompletionTask(downloader, level, groupId, step, maxStep, (byte) 1);
                    if (ResourceStore.getImageLevelStatus((Context) downloader.contextRef.get(), level, groupId, step) < 1) {
                        checkStored:
                        {
                            // The same rule as for audio: db status 1 or 2 forces the download
                            // check, and anything else marks the step and moves on.
                            if (ResourceStore.getImageLevelStatus((Context) downloader.contextRef.get(), level, groupId, step) != 0) {
                                if (downloader.resourceDb != null) {
                                    if (downloader.resourceDb.getStatus(groupId, level, 1, step, downloader.premium) == 2) {
                                        break checkStored;
                                    }

                                    if (downloader.resourceDb.getStatus(groupId, level, 1, step, downloader.premium) == 1) {
                                        break checkStored;
                                    }
                                }

                                ResourceStore.markImageLevel((Context) downloader.contextRef.get(), level, groupId, step);
                                int nextStep = step + 1;
                                if (nextStep <= maxStep) {
                                    downloader.repairImages(level, groupId, nextStep);
                                }

                                return;
                            }
                        }

                        DownloadUrlGenerator generator = new DownloadUrlGenerator((Context) downloader.contextRef.get(), downloader.premium);
                        if (!DownloadConditions.shouldDownload(level, groupId, step, (Context) downloader.contextRef.get(), "image")) {
                            if (step < maxStep) {
                                downloader.repairImages(level, groupId, step + 1);
                            }
                        } else {
                            // ImageDownloadRequest gets no group ID, matching the
                            // group-independent path.
                            generator.download((Context) downloader.contextRef.get(),
                                    "/android/allapps/ver2/Images/" + DbHelper.folderName((int) level) + "Default/Level_" + step
                                    + ".zip", step, new ImageDownloadRequest(downloader, step, level, next));
                        }
                    } else {
                        // The step is already complete, so only the next one is requested.
                        int nextStep = step + 1;
                        if (nextStep <= maxStep) {
                            downloader.repairImages(level, groupId, nextStep);
                        }
                    }
                }
            } catch (Exception e) {
                Logger7.getInstance().recordException(new Throwable("FileDownloaderError_66b:"
                        + (e.getMessage() != null ? e.getMessage() : "NULL")));
            }
        }
    }

    @Override
    public final void run() {
        // Mode 0 selects audio; every other value selects images.
        switch (this.mode) {
            case 0:
                downloadAudio();
                break;
            default:
                downloadImages();
        }
    }
}
