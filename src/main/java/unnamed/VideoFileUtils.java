/*
 * Static helpers that read the videos.json file under the app's files directory and pull video ids
 * or relative .mp4 paths out of its nested objects, plus a check of whether a collection is sorted
 * by a given comparator. Read and parse errors are swallowed, so callers get an empty or partial
 * result rather than an exception.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VideoFileUtils {

    public static String readFile(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            String line;
            // readLine strips line endings and none are added back, so the lines are joined with
            // no separator; on an IOException the text read so far is returned, which is empty if
            // the file could not be opened.
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            e.getMessage();
        }
        return text.toString();
    }

    public static ArrayList getVideoIds(Context c, String path, String level) {
        ArrayList ids = new ArrayList();
        try {
            JSONObject obj;
            String jsonString = readFile(c.getFilesDir().getAbsolutePath() + "/VideoADS/videos.json");
            obj = new JSONObject(jsonString);
            // Looks up obj[path][level]: {"3":{"a":["x","y"]}} with path "3" and level "a" yields
            // [x, y], while a missing key at either level yields an empty list.
            if (obj.has(path)) {
                JSONObject categories = obj.getJSONObject(path);
                if (categories.has(level)) {
                    JSONArray ar = categories.getJSONArray(level);
                    for (int i = 0; i < ar.length(); i++) {
                        ids.add(ar.getString(i));

                    }
                }
            }


        } catch (Exception e) {
            e.getMessage();
        }


        return ids;
    }


    // Collects "<levelId>/<id>.mp4" paths for every array stored under the level's entry
    public static ArrayList getVideoPaths(Context c, int levelId) {
        ArrayList videolist = new ArrayList();


        // A null context returns an empty list without touching the file.
        if (c != null) {
            try {

                JSONObject obj;
                String jsonString = readFile(c.getFilesDir().getAbsolutePath() + "/VideoADS/videos.json");
                obj = new JSONObject(jsonString);

                if (obj.has(String.valueOf(levelId))) {
                    JSONObject categories = obj.getJSONObject(String.valueOf(levelId));


                    Iterator<String> keys = categories.keys();
                    String key;
                    while (keys.hasNext()) {
                        key = keys.next();

                        // Non-array values under the level are skipped; arrays are read in the
                        // order the keys iterator returns them.
                        if (categories.get(key) instanceof JSONArray) {

                            JSONArray ar = categories.getJSONArray(key);


                            for (int i = 0; i < ar.length(); i++) {

                                videolist.add(levelId + "/" + categories.getJSONArray(key).getString(i) + ".mp4");
                            }
                        }
                    }
                }


            } catch (Exception e) {
                e.getMessage();
            }
        }
        return videolist;
    }


    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator<Object> required = comparator;
        // These getClass calls only serve to throw a NullPointerException when either argument is
        // null.
        required.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            Comparator<Object> sortedSet = ((SortedSet) collection).comparator();
            if (sortedSet == null) {
                // A SortedSet with no comparator counts as natural ordering, so it matches only
                // when the required comparator equals ComparatorDefaults.NATURAL.
                sortedSet = ComparatorDefaults.NATURAL;
            }
            return required.equals(sortedSet);
        } else if (!(collection instanceof SortedCollection)) {
            // Any collection that is neither a SortedSet nor a SortedCollection returns false.
            return false;
        } else {
            return required.equals(((SortedCollection) collection).comparator);
        }
    }

}
