package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;

/**
 * Download state of the per-level audio and image archives, kept in shared preferences.
 * A step's status is 0 when nothing is known, 1 when some of its files are already on the device,
 * and the done value (audio: 2 on level type 2, 4 otherwise; images: 1) once it is complete.
 */
public final class ResourceStore {
    static final String PREFS = "resource_level_status";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String key(String kind, byte level, int groupId, int step) {
        return kind + "_" + level + "_" + groupId + "_" + step;
    }

    /** Ids of the audio files of the group already in the sounds folder (file names without ".mp3"). */
    public static HashSet getAudioIds(byte level, Context context, int groupId) {
        return fileIds(new File(context.getFilesDir(), "SoundsDirectory/" + FolderNames.prefix(level) + groupId), ".mp3");
    }

    /** Ids of the level type's images already in the images folder (file names without ".png"). */
    public static HashSet getImageIds(Context context, byte level) {
        return fileIds(new File(context.getFilesDir(), "ImagesDirectory/" + AppUtils.getFolderName(level)), ".png");
    }

    static HashSet fileIds(File folder, String extension) {
        HashSet ids = new HashSet();
        String[] names = folder.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(extension)) {
                    String id = name.substring(0, name.length() - extension.length());
                    if (!id.isEmpty() && id.chars().allMatch(Character::isDigit)) {
                        ids.add(id);
                    }
                }
            }
        }
        return ids;
    }

    /** Marks the levels that already have files (status 1 where nothing was known) and keeps the ids found. */
    public static void saveAudioLevels(Context context, byte level, int groupId, HashSet levelIds, HashSet foundIds) {
        saveLevels(context, "audio", level, groupId, levelIds, foundIds);
    }

    public static void saveImageLevels(Context context, byte level, int groupId, HashSet levelIds, HashSet foundIds) {
        saveLevels(context, "image", level, groupId, levelIds, foundIds);
    }

    static void saveLevels(Context context, String kind, byte level, int groupId, HashSet levelIds, HashSet foundIds) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (Object levelId : levelIds) {
            String key = key(kind, level, groupId, ((Integer) levelId).intValue());
            if (prefs.getInt(key, 0) == 0) {
                editor.putInt(key, 1);
            }
        }
        HashSet ids = new HashSet();
        for (Object id : foundIds) {
            ids.add(String.valueOf(id));
        }
        editor.putStringSet(kind + "_ids_" + level + "_" + groupId, ids);
        editor.apply();
    }

    public static int getAudioLevelStatus(Context context, byte level, int groupId, int step) {
        return prefs(context).getInt(key("audio", level, groupId, step), 0);
    }

    public static int getImageLevelStatus(Context context, byte level, int groupId, int step) {
        return prefs(context).getInt(key("image", level, groupId, step), 0);
    }

    /** Records the step's audio as complete. */
    public static void markAudioLevel(Context context, byte level, int groupId, int step) {
        prefs(context).edit().putInt(key("audio", level, groupId, step), level == 2 ? 2 : 4).apply();
    }

    /** Records the step's images as complete. */
    public static void markImageLevel(Context context, byte level, int groupId, int step) {
        prefs(context).edit().putInt(key("image", level, groupId, step), 1).apply();
    }
}
