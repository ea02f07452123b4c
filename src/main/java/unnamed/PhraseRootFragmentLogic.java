package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Logic class for managing challenge-related data and random phrase fetching
 * for the Phrase Root Fragment.
 */
public abstract class PhraseRootFragmentLogic {

    /**
     * These four values are fixed when the object is built; a change of course or native language
     * needs a new instance.
     */
    public final Context context;
    public final String levelIds;
    public final int languageId;
    public final int translationLanguageId;

    /**
     * topicId and subtopicId go into the wrong-answer queries, so set them before calling
     * getWrongListOfIdWithSameVoice; left at 0 they match TopicID = 0.
     */
    public int topicId;
    public int subtopicId;

    public PhraseRootFragmentLogic(Context applicationContext) {
        this.context = applicationContext;
        // levelIds is pasted as-is into the SQL "LevelID in (...)" lists, so its text must form a
        // valid list there.
        this.levelIds = AppUtils.getFormattedScore(applicationContext, 3);
        this.languageId = AppUtils.getCurrentCourseCode(applicationContext);
        this.translationLanguageId = PrefsHelper.getNativeLanguageCode(applicationContext);
    }

    /**
     * Returns each character of the course language's UpCase string as its own entry, shuffled, or
     * null when the language has no row.
     */
    public final ArrayList<String> getAlphabetLetters() {
        String query = "Select UpCase from Languages where LanguageID = " + languageId;
        ArrayList<String> alphabetLetters = new ArrayList<>();
        Cursor cursor = CourseDatabaseHelper.getInstance(context).runQuery(query);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String upCaseString = cursor.getString(0);

            // Split the string into individual characters (letters) and add to ArrayList
            for (int i = 0; i < upCaseString.length(); i++) {
                alphabetLetters.add(String.valueOf(upCaseString.charAt(i))); // Add each character to the list
            }

            // Shuffled so the letter order differs on every call.
            Collections.shuffle(alphabetLetters);
            cursor.close();
            Logger5.getInstance().log("PhraseRootFragmentLogic->getAlphabetLetters=" + alphabetLetters.toString());
            return alphabetLetters;
        }
        // Callers must handle null as well as a list.
        if (cursor != null) cursor.close();
        return null; // Return null if no result found
    }

    /**
     * Joins up to 10 random phrases from the current levels, each with a leading space, so two
     * phrases give " a b". Returns "" when the context is null or nothing matches.
     */
    public final String getRandomPhrases() {
        String randomPhrases = "";
        Context ctx = this.context;

        if (ctx != null) {
            int langId = this.languageId;
            // Phrase text lives in a per-language database named from the id, for example
            // "Phrases_5".
            String dbname = "Phrases_" + langId;

            // Languages flagged here read the PhraseSpace column, the others LanguageTranslation
            String textSource = AppUtils.hasNoPhraseSpaces(ctx, langId) ? "PhraseSpace" : "LanguageTranslation";

            String query = "Select " + textSource + " from " + dbname + ".PhraseTranslations where LanguageID = " + langId +
                    " and PhraseID in (Select TranslationPhraseID from Presentations where PresentationID in " +
                    "(Select PresentationID from GroupRelations where GroupID in " +
                    "(Select GroupID from Groups where LevelID in (" + levelIds + "))) order by Random() Limit 10 )";

            SqlDatabase db = PhraseDatabase.getInstance(ctx);
            // Attach before querying, since the query reads dbname.PhraseTranslations.
            db.attachDatabase(ctx, dbname);

            Cursor cursor = db.rawQuery(query);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String phrase = cursor.getString(0);
                        randomPhrases += " " + phrase;
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }

        Logger5.getInstance().log("PhraseRootFragmentLogic->getRandomPhrases:10=" + randomPhrases);
        return randomPhrases;
    }

    /**
     * Tries the narrowest filter first and widens until at least limit ids come back. Each retry
     * replaces the earlier result, so this returns null if even the widest filter finds fewer than
     * limit.
     */
    public final ArrayList<Integer> getWrongListOfIdWithSameVoice(int correctPhraseId, int limit) {
        ArrayList<Integer> wrongIds = null;

        // 1. Try by Topic and Subtopic
        wrongIds = getWrongWordsListParentWithSameVoiceForPhrases(correctPhraseId, limit, 0);

        // 2. Try by Topic only
        if (wrongIds == null || wrongIds.size() < limit) {
            wrongIds = getWrongWordsListParentWithSameVoiceForPhrases(correctPhraseId, limit, 1);
        }

        // 3. Try without a Topic filter
        if (wrongIds == null || wrongIds.size() < limit) {
            wrongIds = getWrongWordsListParentWithSameVoiceForPhrases(correctPhraseId, limit, 2);
        }

        Logger5.getInstance().log("PhraseRootFragmentLogic->getWrongListOfIdWithSameVoice:" + correctPhraseId + "-" + limit + "=" + wrongIds);
        return wrongIds;
    }

    /**
     * Fetches a list of phrase IDs that should be used as wrong answers.
     * This complex query prioritizes phrases that share the same voice/gender and topic.
     *
     * @param correctPhraseId The ID of the phrase that is the correct answer.
     * @param limit           The maximum number of IDs to return.
     * @param filterType      0: Filter by Topic and Subtopic, 1: Filter by Topic, 2: No Topic filter.
     * @return An ArrayList of wrong IDs, or null if the query failed or didn't return enough results.
     */
    public final ArrayList<Integer> getWrongWordsListParentWithSameVoiceForPhrases(int correctPhraseId, int limit, int filterType) {
        // Stays null when the context is null or too few rows match.
        ArrayList<Integer> list = null;
        String adult = "";
        Context ctx = this.context;

        if (ctx != null) {
            KdSettings settings = PrefsHelper.getSettings(ctx);

            // The fragment ends in "and" so it can sit in front of the ManWoman condition. Without
            // the filter it is empty.
            if (settings.ch == 1)
                adult = "b.Adult = 0 and";

            // Candidates come from the translation language, not the course language.
            int langId = this.translationLanguageId;
            String dbName = "Phrases_" + langId;

            // --- Subquery for Candidate Phrases ---
            // This part selects all potential wrong answers, excluding the correct answer (correctPhraseId).
            // 'a.PhraseID' and 'b.ManWoman' are joined to ensure we pick from the correct gender category.

            String subQuery = "Select a.PhraseID from (Select PhraseID, LanguageTranslation from " + dbName + ".PhraseTranslations where LanguageID = " + langId +
                    " and PhraseID != " + correctPhraseId +
                    " and PhraseID in (Select TranslationPhraseID from Presentations where PresentationID in " +
                    "(Select PresentationID from GroupRelations where GroupID in " +
                    "(Select GroupID from Groups where LevelID in (" + levelIds + ") and TopicID = ";


            // subQuery ends open at "TopicID = ". Query 1 and query 2 append the topic and close
            // four brackets. Query 3 cuts the topic clause off and closes five, which covers the
            // level list too. All three are built, but only one is run.
            String query1 = null, query2 = null, query3 = null;

            // Query 1: Filter by Topic AND Subtopic (most specific)
            query1 = subQuery + topicId + " and SubtopicID = " + subtopicId + "))))" +
                    " as a Left Join Phrases as b on a.PhraseID == b.PhraseID where " + adult + " " +
                    "(b.ManWoman = (Select ManWoman from Phrases where PhraseID = " + correctPhraseId + ")) order by Random() Limit " +
                    limit;

            // Query 2: Filter by Topic ONLY
            query2 = subQuery + topicId + "))))" +
                    " as a Left Join Phrases as b on a.PhraseID == b.PhraseID where " + adult + " " +
                    "(b.ManWoman = (Select ManWoman from Phrases where PhraseID = " + correctPhraseId + ")) order by Random() Limit " +
                    limit;

            // Query 3: No Topic filter, only level and voice/gender match (least specific)
            query3 = subQuery.substring(0, subQuery.lastIndexOf(") and TopicID")) +
                    ")))))" + // Closes the level list and the nested selects
                    " as a Left Join Phrases as b on a.PhraseID == b.PhraseID where " + adult + " " +
                    "(b.ManWoman = (Select ManWoman from Phrases where PhraseID = " + correctPhraseId + ")) order by Random() Limit " +
                    limit;

            // Any filterType other than 1 or 2 falls back to the topic-and-subtopic query.
            String finalQuery = null;
            switch (filterType) {
                case 1:
                    finalQuery = query2; // Topic only
                    break;
                case 2:
                    finalQuery = query3; // No Topic
                    break;
                case 0:
                default:
                    finalQuery = query1; // Topic and Subtopic
                    break;
            }

            SqlDatabase db = PhraseDatabase.getInstance(ctx);
            db.attachDatabase(ctx, dbName);

            Cursor cursor = db.rawQuery(finalQuery);

            if (cursor != null) {
                // A result with fewer than limit rows is treated as a failure and leaves list
                // null, which makes the caller widen its filter. A limit of 0 gives an empty list
                // instead.
                if (cursor.getCount() >= limit) {
                    list = new ArrayList<>();
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int phraseID = cursor.getInt(0); // Column 0 is PhraseID
                        list.add(phraseID);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                cursor.close();
            }
        }

        String sql = list != null ? list.toString() : " empty list ";
        Logger5.getInstance().log("PhraseRootFragmentLogic->getWrongWordsListParentWithSameVoiceForPhrases:" + correctPhraseId + "-" + limit + "-" + filterType + "=" + sql);
        return list;
    }
}
