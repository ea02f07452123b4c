package unnamed;

import android.database.Cursor;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Loads the phrases page's list off the main thread (kind 0): every search-visible phrase of the course with its
 * native translation, from the course's and the native language's phrase databases; then, on the main thread, the
 * list becomes the page's base list, the current query runs over it and the phrases' progress loads.
 */
public final class SearchLoadRunnable implements Runnable {
    public final SearchPhraseFragment fragment;
    public final byte kind;

    public SearchLoadRunnable(SearchPhraseFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) return;
        int courseCode = AppUtils.getCurrentCourseCode(activity);
        int nativeCode = AppPreferences.getNativeLanguageCode(activity);
        String courseDb = "Phrases_" + courseCode;
        String nativeDb = "Phrases_" + nativeCode;
        ArrayList<Phrase> phrases = new ArrayList<>();
        PhraseDatabase db = PhraseDatabase.getInstance(activity);
        // The SQL names both phrase databases, so both are attached before it runs.
        db.attachDatabase(activity, courseDb);
        db.attachDatabase(activity, nativeDb);
        Cursor cursor = db.rawQuery("Select z.PresentationID, x.PhraseID, x.LanguageTranslation as CourseText, y.LanguageTranslation as NativeText,"
                + " x.Transliteration, q.LevelID, q.TopicID, q.SubtopicID from " + courseDb + ".PhraseTranslations x inner join " + nativeDb
                + ".PhraseTranslations y on x.PhraseID = y.PhraseID inner join Presentations z on x.PhraseID = z.TranslationPhraseID"
                + " inner join GroupRelations w on w.PresentationID = z.PresentationID inner join Groups q on q.GroupID = w.GroupID"
                + " where z.SearchVisible = 1 group by x.PhraseID order by x.LanguageTranslation COLLATE NOCASE asc");
        if (cursor != null) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Phrase phrase = new Phrase();
                phrase.presentationId = cursor.getInt(0);
                phrase.id = phrase.wordId = phrase.key = cursor.getInt(1);
                phrase.text = phrase.courseTitle = cursor.getString(2);
                // The native text is the translation only when the two languages differ.
                phrase.nativeTitle = cursor.getString(3);
                phrase.translation = courseCode != nativeCode ? phrase.nativeTitle : "";
                // The accentless text and the transliteration locate the query in the shown text.
                phrase.altText = Normalizer.normalize(phrase.text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                phrase.extraText = cursor.getString(4) != null ? cursor.getString(4) : "";
                // The filters read the level as topicId, the topic as levelId and the subtopic as groupId.
                phrase.topicId = cursor.getInt(5);
                phrase.levelId = cursor.getInt(6);
                phrase.groupId = cursor.getInt(7);
                phrases.add(phrase);
            }
            cursor.close();
        }
        activity.runOnUiThread(() -> {
            fragment.loadStarted = true;
            fragment.secondaryList = phrases;
            fragment.onResultsUpdated();
            // Then, as on the words page (WordLoadTask), the phrases' progress loads; the filter button waits for it.
            if (fragment.secondaryLoader != null) fragment.secondaryLoader.cancel();
            fragment.secondaryLoader = new PhraseLoadTask(fragment, 3, (byte) 0);
            fragment.secondaryLoader.execute(new Void[0]);
        });
    }
}
