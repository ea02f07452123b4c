package unnamed;

import android.os.AsyncTask;

/**
 * A screen's background load of its lesson data (RulesVocabularyFragment keeps the running one and cancels it when
 * its view goes); each screen's loader gives doInBackground.
 */
public abstract class DataLoadTask extends AsyncTask<Object, Object, Object> {
}
