package unnamed;

import android.content.Context;

/**
 * The user's level settings per course language, filled once from the course database: whether a
 * language is available, and the words' and phrases' levels (the descriptors' two params: the
 * translated level and the level with sounds). They go into the levels database (Levels_Database.db),
 * where AppUtils.getTranslationLevel/getAudioLevel and isLanguageAvailable read them; each update
 * answers whether that database took it.
 */
public class UserLevelsHelper {
    public static UserLevelsHelper instance;

    public final FavoritesDatabase levelsDatabase;

    public UserLevelsHelper(Context context) {
        this.levelsDatabase = FavoritesDatabase.getLevelsDatabase(context);
    }

    public static synchronized UserLevelsHelper getInstance(Context context) {
        if (instance == null) instance = new UserLevelsHelper(context);
        return instance;
    }

    public boolean updateLanguageAvailability(int languageId, int available) {
        levelsDatabase.updateAlphabetLevelAvailable(languageId, available);
        return levelsDatabase.isDatabaseOpen();
    }

    public boolean updateWordsLevels(int languageId, int translationLevel, int audioLevel) {
        levelsDatabase.updateWordLevels(languageId, languageId, translationLevel, audioLevel);
        return levelsDatabase.isDatabaseOpen();
    }

    public boolean updatePhrasesLevels(int languageId, int translationLevel, int audioLevel) {
        levelsDatabase.updatePhraseLevels(languageId, languageId, translationLevel, audioLevel);
        return levelsDatabase.isDatabaseOpen();
    }
}
