package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The search screen's starred items of one course: ids of words (type 2) or phrases (type 3),
 * kept in the order they were starred.
 */
public class FavoritesStore {
    public final SharedPreferences prefs;
    public final int courseCode;

    public FavoritesStore(Context context, int courseCode) {
        this.prefs = context.getSharedPreferences("search_favourites", Context.MODE_PRIVATE);
        this.courseCode = courseCode;
    }

    public final String key(int type) {
        return "fav_" + courseCode + "_" + type;
    }

    public final ArrayList<Integer> getFavorites(int type) {
        ArrayList<Integer> ids = new ArrayList<>();
        String stored = prefs.getString(key(type), "");
        for (String part : stored.split(",")) {
            if (!part.isEmpty()) {
                try {
                    ids.add(Integer.parseInt(part));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ids;
    }

    public final ArrayList<Integer> loadIds(int type) {
        return getFavorites(type);
    }

    public final void addFavourite(int type, int id) {
        ArrayList<Integer> ids = getFavorites(type);
        if (!ids.contains(id)) {
            ids.add(id);
            save(type, ids);
        }
    }

    public final void removeFavourite(int type, int id) {
        ArrayList<Integer> ids = getFavorites(type);
        if (ids.remove(Integer.valueOf(id))) {
            save(type, ids);
        }
    }

    public final void save(int type, ArrayList<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) sb.append(',');
            sb.append(id);
        }
        prefs.edit().putString(key(type), sb.toString()).apply();
    }
}
