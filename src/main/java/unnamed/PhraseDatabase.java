package unnamed;

import android.content.Context;

/**
 * The phrases database (FEL_Phrases.db), one per process like the words database beside it.
 */
public final class PhraseDatabase extends SqlDatabase {

    public static PhraseDatabase instance;

    public static synchronized PhraseDatabase getInstance(Context context) {
        PhraseDatabase current = instance;
        if (current == null) {
            Context applicationContext = context.getApplicationContext();
            current = new PhraseDatabase(applicationContext, "FEL_Phrases.db", 35);
            instance = current;
        }
        return current;
    }

    public PhraseDatabase(Context context, String name, Integer version) {
        super(context, name, version);
    }

    /**
     * Closes the open phrases database of the course that is being left (the name is that course's
     * database), so the next query opens the new course's data.
     */
    public final synchronized void closeDatabase(Context context, String name) {
        close();
    }
}
