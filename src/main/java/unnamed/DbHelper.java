package unnamed;

import android.content.Context;

/** Picks the content database of a level type: 2 is words, any other type phrases. */
public final class DbHelper {
    public static SqlDatabase open(Context context, byte level) {
        if (level == 2) {
            return WordDatabase.getInstance(context);
        }
        return PhraseDatabase.getInstance(context);
    }

    /** The server folder of a level type's resources, as AppUtils names it. */
    public static String folderName(int level) {
        return AppUtils.getGroupFolderName(level);
    }
}
