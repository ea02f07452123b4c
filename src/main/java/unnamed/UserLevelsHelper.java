package unnamed;

import android.content.Context;

public class UserLevelsHelper {
    public static UserLevelsHelper getInstance(Context p0) {
        return null;
    }

    public boolean updateLanguageAvailability(int p0, int p1) {
        return false;
    }

    public boolean updateWordsLevels(int p0, int p1, int p2) {
        return false;
    }

    public boolean updatePhrasesLevels(int p0, int p1, int p2) {
        return false;
    }
}
