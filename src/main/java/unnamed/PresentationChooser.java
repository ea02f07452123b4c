/*
 * Collects answer options for one word or phrase presentation by running raw SQL against the word
 * or phrase database singleton, after attaching the per-language translation databases that each
 * query names. buildPresentationChoices is the main path. It may first swap in the presentation's
 * own topic and subtopic through getTopicAndSubtopic, then walks a chain of randomized candidate
 * queries. Each candidate's texts come from getSourceTranslation and getTargetTranslation and are
 * checked by isNotDuplicate against the list built so far, and a final joined query fills any
 * remaining gap. contentType picks word or phrase tables in every method, and a null context makes
 * the instance lookups return their defaults instead of querying.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds answer options for a word (content type 2) or phrase presentation.
 * <p>
 * The options are read from the word or phrase database, trying several queries in turn
 * (same topic and subtopic, other subtopics, same topic, any topic of the given levels, and a
 * final query over all presentations) until enough options are found.
 */
public final class PresentationChooser {

    /**
     * Matches any single character that is not a letter, a number, an underscore or a space
     * separator (Unicode Zs). For example '-' and a tab match, while 'é', '7' and an ordinary
     * space do not.
     */
    public static final Pattern invalidCharPattern = Pattern.compile("[^\\p{L}\\p{N}_\\p{Zs}]");

    /** May be {@code null}; the lookups then return their default values. */
    public final Context context;

    /** 2 for words, anything else for phrases. */
    public final int contentType;

    /** Language IDs of the two translation tables that are attached. */
    public final int targetLanguageId;
    /**
     * In buildPresentationChoices this ID is the master language whose translation rows are
     * filtered and compared. targetLanguageId names the second attached database, which supplies
     * the texts passed to WordChoice through getTargetTranslation.
     */
    public final int sourceLanguageId;

    /**
     * Stores the arguments as given, with no validation; a null context is allowed and turns the
     * instance lookups into no-ops that return defaults.
     */
    public PresentationChooser(Context context, int contentType, int targetLanguageId, int sourceLanguageId) {
        this.context = context;
        this.contentType = contentType;

        this.targetLanguageId = targetLanguageId;
        this.sourceLanguageId = sourceLanguageId;
    }

    /**
     * @param character the character to validate
     * @return {@code true} if the character is considered word-like (letter/digit/underscore/space), {@code false} otherwise
     */
    public static boolean isWordCharacter(char character) {
        // The pattern is applied to a one-character string, so find() is true exactly when that
        // character is outside the allowed classes; negating it gives true for '_' or 'a' and
        // false for '#'.
        return !invalidCharPattern.matcher(String.valueOf(character)).find();
    }

    /** The same check under the name the writing games use. */
    public static boolean isWritableChar(char character) {
        // Delegates directly, so both names always give the same answer for the same character.
        return isWordCharacter(character);
    }

    /**
     * Produces the comma-separated ID list pasted into the "WordID not in (...)" clauses of
     * buildPresentationChoices. The current presentation ID comes first, followed by every
     * option's id in list order. For example, current ID 12 with option ids 5 and 7 gives "12, 5,
     * 7", and with no options it gives "12".
     */
    public static String buildIdListString(int currentPresentationID, ArrayList<WordChoice> options)
    {
        // The separator is added only when options follow, so an empty option list leaves no
        // trailing comma inside the SQL IN list.
        String existingIDs = currentPresentationID + (options.isEmpty() ? "" : ", ");

        for(int i=0; i < options.size(); i++)
        {
            // The last option is appended without a trailing ", ", which keeps the list valid as
            // SQL.
            if(i == options.size() - 1)
            {
                existingIDs = existingIDs + options.get(i).id;
            }
            else
            {
                // Rebuilds the string through a StringBuilder for each non-last element; the
                // result is the same as the plain concatenation used for the last element.
                StringBuilder sb = new StringBuilder(existingIDs);
                existingIDs = sb.append(options.get(i).id).append(", ").toString();
            }
        }
        return existingIDs;
    }

    /**
     * Returns the last valid index into a response array. When the settings mode is 1 the full
     * length is used; otherwise the length of the item's {@code learnSuffix} (unless it is
     * {@code null} or "null") is subtracted.
     *
     * @param settings  current user game settings
     * @param item      the presentation for which the bound is calculated
     * @param responseCharArray the response character array
     * @return the inclusive last index
     */
    public static int getLastCharIndex(GameSettings settings, WordPhraseDescription item, char[] responseCharArray) {
        int length;
        // When dm equals 1 the whole response array counts; any other value takes the suffix
        // branch.
        if (settings.dm == 1) {
            length = responseCharArray.length;
        } else {
            // The suffix length is subtracted only when learnSuffix is non-null and not the
            // literal text "null" in any letter case. Example: an array of 8 characters with
            // suffix "en" gives length 6, so index 5 is returned; with no suffix the method
            // returns 7.
            length = item.learnSuffix != null && !item.learnSuffix.equalsIgnoreCase("null") ? responseCharArray.length - item.learnSuffix.length() : responseCharArray.length;
        }
        // Converts the length to the inclusive last index, so an empty array with no suffix
        // returns -1.
        return length - 1;
    }

    /**
     * Returns {topicID, subtopicID} of the group linked to the presentation through
     * GroupRelations. It returns null when context is null, when the query yields no cursor or
     * when no row matches. If several groups match, only the first row the database returns is
     * used.
     */
    public final int[] getTopicAndSubtopic(int presentationId)
    {
        if (context != null) {
            SqlDatabase db;
            // Words (content type 2) live in the word database; every other content type is looked
            // up in the phrase database.
            if (contentType == 2) {
                db = WordDatabase.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }
            StringBuilder sqlQuery = new StringBuilder("Select TopicID, SubtopicID from Groups where GroupID in (Select GroupID from GroupRelations where PresentationID = ");
            sqlQuery.append(presentationId);
            sqlQuery.append(")");
            // Both the Groups and GroupRelations tables are read from the main database, so no
            // attach is needed here, unlike the translation lookups below.
            Cursor cursor = db.rawQuery(sqlQuery.toString());

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int topicID = cursor.getInt(0);
                    int subtopicID = cursor.getInt(1);
                    // The cursor is closed before the early return because the close after the if
                    // is skipped on this path.
                    cursor.close();
                    return new int[]{topicID, subtopicID};
                }
                cursor.close();
            }
        }

        // A null result lets callers keep the topic and subtopic they already hold, as
        // buildPresentationChoices does for group 9.
        return null;
    }

    /**
     * Looks up the translation of a word or phrase in the source language table.
     */
    public final String getSourceTranslation(int id)
    {
        // The default is the four-letter text "null", not a Java null, and it is returned when
        // context is null or no row matches. A matching row whose column is SQL NULL still yields
        // Java null through Cursor.getString.
        String internalLanguageTranslation = "null";

        if(context != null)
        {
            // Picks the table family for the language database name and the translation table
            // suffix, for example a "Words_" name and ".WordTranslations" for content type 2.
            String recordPrefix = contentType == 2 ? "Words_" : "Phrases_";
            String translationPrefix = contentType == 2 ? ".WordTranslations" : ".PhraseTranslations";
            SqlDatabase db;

            // The same returned name serves as the attach name and as the schema qualifier in the
            // FROM clause, so the two always agree.
            String fromQuery = StringUtils2.buildLanguageTable(sourceLanguageId, recordPrefix);

            StringBuilder translationLanguageQuery = new StringBuilder("Select LanguageTranslation from ");
            translationLanguageQuery.append(fromQuery);
            translationLanguageQuery.append(translationPrefix);
            translationLanguageQuery.append(" where ");
            // The ID column name follows the content type: WordID for words and PhraseID
            // otherwise.
            translationLanguageQuery.append(contentType == 2 ? "WordID" : "PhraseID").append(" = ");
            translationLanguageQuery.append(id);
            // Both the record ID and the LanguageID are constrained, so a word with ID 42 only
            // matches its row in the source language.
            translationLanguageQuery.append(" and LanguageID = ").append(sourceLanguageId);

            if (contentType == 2) {
                db = WordDatabase.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }

            // The attach has to happen before rawQuery because the SQL names the attached schema;
            // without it the table reference could not be resolved.
            db.attachDatabase(context, fromQuery);
            final Cursor dbCursor = db.rawQuery(translationLanguageQuery.toString());

            if (dbCursor != null) {
                // Only the first matching row is read; any further translations for the same ID
                // are ignored.
                if (dbCursor.getCount() > 0) {
                    dbCursor.moveToFirst();
                    internalLanguageTranslation = dbCursor.getString(0);
                }
                dbCursor.close();
            }
        }
        return internalLanguageTranslation;
    }

    /**
     * Looks up the translation of a word or phrase in the target language table.
     */
    public final String getTargetTranslation(int id)
    {
        // Mirrors getSourceTranslation but uses targetLanguageId for both the attached database
        // name and the LanguageID filter, with the same "null" text default.
        String internalLanguageTranslation = "null";

        if(context != null)
        {
            String recordPrefix = contentType == 2 ? "Words_" : "Phrases_";
            String translationPrefix = contentType == 2 ? ".WordTranslations" : ".PhraseTranslations";
            SqlDatabase db;

            String fromQuery = StringUtils2.buildLanguageTable(targetLanguageId, recordPrefix);

            StringBuilder translationLanguageQuery = new StringBuilder("Select LanguageTranslation from ");
            translationLanguageQuery.append(fromQuery);
            translationLanguageQuery.append(translationPrefix);
            translationLanguageQuery.append(" where ");
            translationLanguageQuery.append(contentType == 2 ? "WordID" : "PhraseID").append(" = ");
            translationLanguageQuery.append(id);
            translationLanguageQuery.append(" and LanguageID = ").append(targetLanguageId);

            if (contentType == 2) {
                db = WordDatabase.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }

            // The attach again precedes the query that names the target-language schema.
            db.attachDatabase(context, fromQuery);
            final Cursor dbCursor = db.rawQuery(translationLanguageQuery.toString());

            if (dbCursor != null) {
                if (dbCursor.getCount() > 0) {
                    dbCursor.moveToFirst();
                    internalLanguageTranslation = dbCursor.getString(0);
                }
                dbCursor.close();
            }
        }
        return internalLanguageTranslation;
    }

    /**
     * Loads presentation rows for the given IDs in one IN query, then runs one translation query
     * per row. The word branch joins the source and target translation tables; the phrase branch
     * reads only the source phrase table and uses the shorter WordChoice constructor. Rows without
     * a matching translation are dropped. Results follow the row order the database returns, not
     * the order of presentationIds, and a repeated ID matches its row only once.
     */
    public final ArrayList<WordChoice> getPresentationsByIds(ArrayList<Integer> presentationIds)
    {
        ArrayList<WordChoice> options = new ArrayList<>();
        // The ID list is built separately in each branch and pasted verbatim into the IN clause.
        String idList = "";

        if(contentType == 2)
        {
            SqlDatabase db = WordDatabase.getInstance(context);
            // The source schema name comes from buildLanguageTable, while the target name is
            // "Words_" followed directly by the ID, for example "Words_3" for language 3.
            String sourceFromLanguage = StringUtils2.buildLanguageTable(sourceLanguageId, "Words_");
            String targetFromLanguage = "Words_".concat(targetLanguageId + "");

            // Both databases are attached before the per-row join query refers to them.
            db.attachDatabase(context, sourceFromLanguage);
            db.attachDatabase(context, targetFromLanguage);

            // Joins the IDs with commas only between elements; for example 4, 8 and 15 become
            // "4,8,15".
            for(int i=0;i<presentationIds.size();i++)
            {
                idList = idList.concat(String.valueOf(presentationIds.get(i)));
                if( i < presentationIds.size() - 1)
                {
                    idList = idList.concat(",");
                }
            }

            // Selects every presentation whose WordID is in the list; the StringBuilder only wraps
            // the already concatenated text.
            StringBuilder sqlQuery = new StringBuilder("Select AudioID, ImageID, WordID from Presentations where WordID in ( " + idList + ")");
            Cursor cursor = db.rawQuery(sqlQuery.toString());

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int audioID = cursor.getInt(0);
                        int imageID = cursor.getInt(1);
                        int wordID = cursor.getInt(2);

                        // Joins the source translation (a) with the target translation (b) of the
                        // same WordID. A row comes back only when both languages have an entry.
                        // Columns 0 and 1 come from the source table and column 2 from the target
                        // table.
                        StringBuilder internalLanguage = new StringBuilder("Select a.LanguageTranslation, a.Transliteration, b.LanguageTranslation from ");
                        internalLanguage.append(sourceFromLanguage).append(".WordTranslations as a Join ").append(targetFromLanguage);
                        internalLanguage.append(".WordTranslations as b on b.WordID = a.WordID and a.WordID = ").append(wordID);

                        Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                        String slaveLanguage;
                        String translit;
                        String targetLanguage;
                        if (internalLanguageCursor != null) {
                            if (internalLanguageCursor.getCount() > 0) {
                                internalLanguageCursor.moveToFirst();
                                slaveLanguage = internalLanguageCursor.getString(0);
                                translit = internalLanguageCursor.getString(1);
                                targetLanguage = internalLanguageCursor.getString(2);
                                // Arguments go in this order: record ID, image ID, target-language
                                // text, source-language text and transliteration, the same order
                                // buildPresentationChoices uses.
                                options.add(new WordChoice(wordID, imageID, targetLanguage, slaveLanguage, translit));
                            }
                            internalLanguageCursor.close();
                        }
                        // The outer cursor advances whether or not a translation was found, so the
                        // loop always reaches the end.
                        cursor.moveToNext();
                    }
                }
                // The outer cursor is closed only after every inner cursor opened inside the loop
                // has been closed.
                cursor.close();
            }
        }
        else
        {
            SqlDatabase db = PhraseDatabase.getInstance(context);
            // For phrases only the source language database is needed, and its name is built
            // directly as "Phrases_" plus the ID.
            String sourceFromLanguage = "Phrases_" + sourceLanguageId;

            db.attachDatabase(context, sourceFromLanguage);

            // Builds the same comma-only list as the word branch.
            for(int i=0;i<presentationIds.size();i++)
            {
                idList = idList.concat(String.valueOf(presentationIds.get(i)));
                if( i < presentationIds.size() - 1)
                {
                    idList = idList.concat(",");
                }
            }

            StringBuilder sqlQuery = new StringBuilder("Select AudioID, ImageID, PhraseID from Presentations where PhraseID in ( " + idList + ")");
            Cursor cursor = db.rawQuery(sqlQuery.toString());

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int audioID = cursor.getInt(0);
                        int imageID = cursor.getInt(1);
                        int phraseID = cursor.getInt(2);

                        // Reads only the source phrase translation; no target-language text is
                        // fetched for phrases here.
                        StringBuilder internalLanguage = new StringBuilder("Select LanguageTranslation, Transliteration from ");
                        internalLanguage.append(sourceFromLanguage).append(".PhraseTranslations where PhraseID = ");
                        internalLanguage.append(phraseID);

                        Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                        String slaveLanguage;
                        String translit;
                        if (internalLanguageCursor != null) {
                            if (internalLanguageCursor.getCount() > 0) {
                                internalLanguageCursor.moveToFirst();
                                slaveLanguage = internalLanguageCursor.getString(0);
                                translit = internalLanguageCursor.getString(1);
                                // Uses the four-argument constructor, which takes the text first
                                // and then the phrase ID, image ID and transliteration.
                                options.add(new WordChoice(slaveLanguage, phraseID, imageID, translit));
                            }
                            internalLanguageCursor.close();
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }
        return options;
    }

    /** Doubles the double quotes of a value placed inside a double-quoted SQL literal. */
    private static String escapeQuotes(String value)
    {
        // Doubling each double quote keeps a value inside the "..." SQL literals intact, so a"b
        // becomes a""b. A null value stays null, and StringBuilder then appends it as the text
        // "null".
        return value == null ? null : value.replace("\"", "\"\"");
    }

    /**
     * Picks up to {@code optionCount} {@code WordChoice} entries for the given presentation, trying
     * one query after another while options are missing. Skips presentations whose translations
     * already appear among the collected options.
     */
    public final ArrayList<WordChoice> buildPresentationChoices(int challengeTypeID, int topicID, int subTopicID, int groupID, String categoryGroups, int presentationId, int posID, int genderId, int optionCount)
    {
        ArrayList<WordChoice> options = new ArrayList<>();
        String temp;
        String initial;
        // Challenge types 208 and 302 flip the subtopic test of the first query to "!=". With
        // subTopicID 4 the clause reads "SubtopicID != 4" for those types and "SubtopicID = 4" for
        // all others.
        boolean changeToIsEqual = challengeTypeID == 208 || challengeTypeID == 302;
        String comparisonCharacter = (changeToIsEqual ? "!=" : "=");

        if(context != null)
        {
            // Settings are read once per call. Their ch value controls the Adult checks: with ch 0
            // every row passes, with ch 1 only rows whose Adult column is 0 pass, and any other
            // value lets no row pass in the steps that test ch.
            GameSettings settings = PrefsHelper.getSettings(context);
            // These locals hold the same values as the fields and are used to name the attached
            // databases and filter LanguageID below.
            int targetLanguage = targetLanguageId;
            int wordType = contentType;
            int masterLanguage = sourceLanguageId;

            if(wordType == 2)
            {
                SqlDatabase db = WordDatabase.getInstance(context);
                // The master-language name comes from buildLanguageTable, while the
                // target-language name is built directly, for example "Words_3".
                String fromQuery = StringUtils2.buildLanguageTable(masterLanguage, "Words_");
                String fromQuerySL = "Words_".concat(targetLanguage + "");

                // Every word query below refers to both schemas, so both are attached once before
                // the first query runs.
                db.attachDatabase(context, fromQuery);
                db.attachDatabase(context, fromQuerySL);

                // The single space default lets the fragment be pasted between conditions without
                // changing the SQL when no gender filter applies.
                String genderQuery = " ";

                // Only part of speech 5 adds a gender condition. That fragment comes from
                // buildLanguageTable with genderId and the " and GenderID = " prefix, and it
                // follows the PosID condition in the inner queries.
                if(posID == 5)
                {
                    genderQuery = StringUtils2.buildLanguageTable(genderId, " and GenderID = ");
                }

                // For group 9 the passed topic and subtopic are replaced by those of the
                // presentation's own group. If that lookup returns null, the arguments are kept.
                if(groupID == 9)
                {
                    int[] challenge = getTopicAndSubtopic(presentationId);

                    if(challenge != null)
                    {
                        topicID = challenge[0];
                        subTopicID = challenge[1];
                    }
                }

                // same topic, subtopic compared with comparisonCharacter
                if(options.size() < optionCount)
                {
                    // Selects other words (WordID differs from the presentation) in groups of the
                    // given levels that share the topic and match the subtopic test, in random
                    // order. categoryGroups is pasted verbatim into "LevelID in (...)", so it must
                    // already be a comma-separated list such as "1,2".
                    StringBuilder sqlQuery = new StringBuilder("Select WordID, TranslationWordID, AudioID, ImageID from Presentations where WordID != ");
                    sqlQuery.append(presentationId);
                    sqlQuery.append(" and PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
                    sqlQuery.append(categoryGroups);
                    sqlQuery.append(") and TopicID =  ").append(topicID).append(" and SubtopicID  ").append(comparisonCharacter).append(" ").append(subTopicID).append(")) ORDER BY random()");
                    Cursor cursor = db.rawQuery(sqlQuery.toString());

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                // Rows are consumed only while the list is short. Otherwise the
                                // else branch jumps to the last row, and the following moveToNext
                                // moves past it, which ends the loop.
                                if(options.size() < optionCount) {
                                    int wordID = cursor.getInt(0);
                                    int translationID = cursor.getInt(1);
                                    int audioID = cursor.getInt(2);
                                    int imageID = cursor.getInt(3);

                                    String langTranslation;
                                    String sourceLanguage;
                                    String nativeLanguage;

                                    // The current presentation's master text is looked up again
                                    // for every row and escaped for the double-quoted literal
                                    // below.
                                    temp = escapeQuotes(getSourceTranslation(presentationId));
                                    initial = "Select a.LanguageTranslation, a.Transliteration, d.Adult from (Select WordID, LanguageTranslation, Transliteration from ";
                                    // Subquery a keeps the master translation of the candidate's
                                    // translation ID when its text differs from the current
                                    // presentation's master text and its PosID matches, plus the
                                    // optional gender test. The joins add b, the target
                                    // translation of the current presentation, and c, the target
                                    // translation of the candidate, and require b and c to differ.
                                    // Words d supplies the Adult column.
                                    StringBuilder internalLanguage = new StringBuilder(initial).append(fromQuery).append(".WordTranslations where LanguageID = ").append(masterLanguage).append(" and LanguageTranslation not in (\"");
                                    internalLanguage.append(temp).append("\") and PosID = ").append(posID);
                                    internalLanguage.append(genderQuery).append(" and WordID = ").append(translationID).append(") as a Join ");
                                    internalLanguage.append(fromQuerySL).append(".WordTranslations as b on b.WordID = ").append(presentationId);
                                    internalLanguage.append(" and b.LanguageTranslation != c.LanguageTranslation Join ").append(fromQuerySL).append(".WordTranslations as c on c.WordID = a.WordID Left Join Words as d on a.WordID = d.WordID ORDER BY random()");

                                    Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                                    if (internalLanguageCursor != null) {
                                        if (internalLanguageCursor.getCount() > 0) {
                                            internalLanguageCursor.moveToFirst();
                                            // Column 2 is d.Adult; with ch 1 a candidate marked
                                            // adult is skipped, as described where settings are
                                            // read.
                                            if(settings.ch == 0 ||(settings.ch == 1 && internalLanguageCursor.getInt(2) == 0))
                                            {
                                                // isNotDuplicate rejects the candidate when its
                                                // master text or its target translation already
                                                // appears among the collected options.
                                                if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options))
                                                {
                                                    nativeLanguage = internalLanguageCursor.getString(0);
                                                    // An empty transliteration is stored as null, so a
                                                    // blank string and a missing value look the same to
                                                    // WordChoice.
                                                    langTranslation = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                                    sourceLanguage = getTargetTranslation(translationID);
                                                    // The option carries the presentation's WordID and
                                                    // image, with the target text taken from the
                                                    // translation ID and the master text from the inner
                                                    // query.
                                                    options.add(new WordChoice(wordID, imageID, sourceLanguage, nativeLanguage, langTranslation));
                                                    //this limits the number of entries displayed
                                                    if (options.size() >= optionCount) {
                                                        // The inner cursor is closed before breaking because
                                                        // the close further down is skipped by the break.
                                                        // The outer cursor is still closed after the loop.
                                                        internalLanguageCursor.close();
                                                        break;
                                                    }
                                                }

                                            }
                                        }
                                        internalLanguageCursor.close();
                                    }
                                } else {
                                    // See the note where the loop tests the list size; this jump
                                    // is what ends the loop once the list is full.
                                    cursor.moveToLast();
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }

                // same topic, other subtopics, limited to words in progress
                if(challengeTypeID == 214 || challengeTypeID == 202)
                {
                    // Same topic but a different subtopic, with no exclusion of the current word
                    // here; the inner query excludes it with "WordID != presentationId".
                    StringBuilder sqlQuery = new StringBuilder("Select WordID, TranslationWordID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
                    sqlQuery.append(categoryGroups);
                    sqlQuery.append(") and TopicID =  ").append(topicID).append(" and SubtopicID != ").append(subTopicID).append(")) ORDER BY random()");
                    Cursor cursor = db.rawQuery(sqlQuery.toString());

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            // The progress database is fetched once per block, and only when there
                            // are candidate rows to check.
                            SqlDatabase dbProgress = DatabaseProvider.getInstance(context);
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int wordID = cursor.getInt(0);
                                int translationID = cursor.getInt(1);
                                int audioID = cursor.getInt(2);
                                int imageID = cursor.getInt(3);

                                // A candidate passes only if progressWords has a row for the
                                // current course code and this WordID with activityState not 0,
                                // activityCycle above 0 and isKnow not 1.
                                StringBuilder cursorQuery = new StringBuilder("Select p_WP_ID from progressWords where languageID = ");
                                cursorQuery.append(AppUtils.getCurrentCourseCode(context)).append(" and p_WP_ID = ").append(wordID).append(" and activityState != 0 and activityCycle > 0 and isKnow != 1");
                                Cursor sSplayCursor = dbProgress.rawQuery(cursorQuery.toString());
                                if(sSplayCursor != null)
                                {
                                    if(sSplayCursor.getCount() > 0)
                                    {
                                        sSplayCursor.moveToFirst();
                                        String langTranslation;
                                        String sourceLanguage;
                                        String nativeLanguage;

                                        // The inner query matches the first step's, with an extra
                                        // WordID exclusion of the current presentation and the b/c
                                        // text comparison moved into the c join.
                                        temp = escapeQuotes(getSourceTranslation(presentationId));
                                        initial = "Select a.LanguageTranslation, a.Transliteration, d.Adult from (Select WordID, LanguageTranslation, Transliteration from ";
                                        StringBuilder internalLanguage = new StringBuilder(initial).append(fromQuery).append(".WordTranslations where LanguageID = ").append(masterLanguage).append(" and WordID != ");
                                        internalLanguage.append(presentationId).append(" and LanguageTranslation not in (\"").append(temp).append("\") and PosID = ").append(posID);
                                        internalLanguage.append(genderQuery).append(" and WordID = ").append(translationID).append(") as a Join ");
                                        internalLanguage.append(fromQuerySL).append(".WordTranslations as b on b.WordID = ").append(presentationId).append(" Join ");
                                        internalLanguage.append(fromQuerySL).append(".WordTranslations as c on c.WordID = a.WordID and b.LanguageTranslation != c.LanguageTranslation Left Join Words as d on a.WordID = d.WordID ORDER BY random()");

                                        Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                                        if (internalLanguageCursor != null) {
                                            if (internalLanguageCursor.getCount() > 0) {
                                                internalLanguageCursor.moveToFirst();
                                                if (settings.ch == 0 || (settings.ch == 1 && internalLanguageCursor.getInt(2) == 0)) {
                                                    if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options))
                                                    {
                                                        nativeLanguage = internalLanguageCursor.getString(0);
                                                        langTranslation = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                                        sourceLanguage = getTargetTranslation(translationID);
                                                        options.add(new WordChoice(wordID, imageID, sourceLanguage, nativeLanguage, langTranslation));
                                                        //this limits the number of entries displayed
                                                        if (options.size() >= optionCount) {
                                                            // Both the inner and the progress cursor are closed
                                                            // before the break, because their regular closes
                                                            // below are skipped.
                                                            internalLanguageCursor.close();
                                                            sSplayCursor.close();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            internalLanguageCursor.close();
                                        }
                                    }
                                    sSplayCursor.close();
                                }
                                // The outer cursor advances whether or not the candidate passed
                                // the progress check.
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }

                // same topic, any subtopic
                if(options.size() < optionCount)
                {
                    // This step drops the subtopic test, so any subtopic of the same topic within
                    // the given levels qualifies.
                    StringBuilder sqlQuery = new StringBuilder("Select WordID, TranslationWordID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (").append(categoryGroups).append(") and TopicID =  ").append(topicID).append(")) ORDER BY random()");
                    Cursor cursor = db.rawQuery(sqlQuery.toString());

                    if(cursor != null)
                    {
                        if(cursor.getCount() > 0)
                        {
                            // The ID list is built once before the loop, so options added during
                            // this loop are not in it. Those later options are caught by
                            // isNotDuplicate through their texts instead.
                            String existingIDs = buildIdListString(presentationId, options);
                            cursor.moveToFirst();

                            while(!cursor.isAfterLast())
                            {
                                int wordID = cursor.getInt(0);
                                int translationID = cursor.getInt(1);
                                int audioID = cursor.getInt(2);
                                int imageID = cursor.getInt(3);

                                String langTranslation;
                                String sourceLanguage;
                                String nativeLanguage;

                                temp = escapeQuotes(getSourceTranslation(presentationId));
                                // This inner query selects no Adult column, and the step applies
                                // no ch check, unlike the first two word steps.
                                initial = "Select a.LanguageTranslation, a.Transliteration from (Select WordID, LanguageTranslation, Transliteration from ";
                                // The master translation must not belong to any ID in existingIDs
                                // and must differ from the current master text. It must also match
                                // PosID and the optional gender test, and its target text must
                                // differ from the current presentation's target text.
                                StringBuilder internalLanguage = new StringBuilder(initial).append(fromQuery).append(".WordTranslations where LanguageID = ").append(masterLanguage).append(" and WordID not in ( ");
                                internalLanguage.append(existingIDs).append(")").append(" and LanguageTranslation not in (\"").append(temp).append("\") and PosID = ").append(posID).append(genderQuery);
                                internalLanguage.append(" and WordID = ").append(translationID).append(") as a Join ").append(fromQuerySL).append(".WordTranslations as b on b.WordID = ");
                                internalLanguage.append(presentationId).append(" Join ");
                                internalLanguage.append(fromQuerySL).append(".WordTranslations as c on c.WordID = a.WordID and b.LanguageTranslation != c.LanguageTranslation ORDER BY random()");

                                Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                                if(internalLanguageCursor != null)
                                {
                                    if(internalLanguageCursor.getCount() > 0)
                                    {
                                        internalLanguageCursor.moveToFirst();

                                        // Only the text comparison of isNotDuplicate guards this
                                        // step; there is no Adult check.
                                        if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options))
                                        {
                                            nativeLanguage = internalLanguageCursor.getString(0);
                                            langTranslation = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                            sourceLanguage = getTargetTranslation(translationID);
                                            options.add(new WordChoice(wordID, imageID, sourceLanguage, nativeLanguage, langTranslation));
                                            // Once the list reaches optionCount, the inner cursor
                                            // is closed and the loop ends; the outer cursor is
                                            // closed after the loop.
                                            if (options.size() >= optionCount) {
                                                internalLanguageCursor.close();
                                                break;
                                            }
                                        }
                                    }
                                    internalLanguageCursor.close();
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }

                // any topic of the given levels
                if(options.size() < optionCount)
                {
                    // Any topic of the given levels qualifies, so this is the widest step that
                    // still follows the level groups.
                    StringBuilder sqlQuery = new StringBuilder("Select WordID, TranslationWordID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
                    sqlQuery.append(categoryGroups);
                    sqlQuery.append("))) ORDER BY random()");
                    Cursor cursor = db.rawQuery(sqlQuery.toString());

                    if(cursor != null)
                    {
                        if(cursor.getCount() > 0)
                        {
                            String existingIDs = buildIdListString(presentationId, options);
                            cursor.moveToFirst();

                            while(!cursor.isAfterLast())
                            {
                                int wordID = cursor.getInt(0);
                                int translationID = cursor.getInt(1);
                                int audioID = cursor.getInt(2);
                                int imageID = cursor.getInt(3);

                                String langTranslation;
                                String sourceLanguage;
                                String nativeLanguage;

                                // This inner query leaves out the text filter against the current
                                // master translation. It relies on the ID exclusion and on the b/c
                                // target text comparison.
                                initial = "Select a.LanguageTranslation, a.Transliteration from (Select WordID, LanguageTranslation, Transliteration from ";
                                StringBuilder internalLanguage = new StringBuilder(initial).append(fromQuery).append(".WordTranslations where LanguageID = ").append(masterLanguage).append(" and WordID not in (");
                                internalLanguage.append(existingIDs).append(") and PosID = ").append(posID).append(genderQuery).append(" and WordID = ");
                                internalLanguage.append(translationID).append(") as a Join ").append(fromQuerySL).append(".WordTranslations as b on b.WordID = ");
                                internalLanguage.append(presentationId).append(" Join ").append(fromQuerySL).append(".WordTranslations as c on c.WordID = a.WordID and b.LanguageTranslation != c.LanguageTranslation ORDER BY random()");

                                Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                                if(internalLanguageCursor != null)
                                {
                                    if(internalLanguageCursor.getCount() > 0)
                                    {

                                        internalLanguageCursor.moveToFirst();
                                        if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options))
                                        {
                                            nativeLanguage = internalLanguageCursor.getString(0);
                                            langTranslation = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                            sourceLanguage = getTargetTranslation(translationID);
                                            options.add(new WordChoice(wordID, imageID, sourceLanguage, nativeLanguage, langTranslation));
                                            if (options.size() >= optionCount) {
                                                internalLanguageCursor.close();
                                                break;
                                            }
                                        }
                                    }
                                    internalLanguageCursor.close();
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }

                // any word of the given levels, with the adult filter applied in the query
                if(options.size() < optionCount)
                {
                    // Joins Words b so the Adult filter can be applied in SQL. Like the previous
                    // steps, it draws from every group of the given levels.
                    StringBuilder sqlQuery = new StringBuilder(
                            "Select a.WordID, a.TranslationWordID, a.AudioID, a.ImageID from Presentations as a " +
                                    "Join Words as b on a.WordID == b.WordID where PresentationID in (" +
                                    "Select PresentationID from GroupRelations where GroupID in (" +
                                    "Select GroupID from Groups where LevelID in ("
                    );
                    sqlQuery.append(categoryGroups);
                    sqlQuery.append(")))");

                    // The Adult condition is added only when ch is 1; with any other value every
                    // word passes this query.
                    sqlQuery.append(settings.ch == 1 ? " and b.Adult = 0 " : "");
                    sqlQuery.append(" order by random() limit ");
                    // The limit means at most optionCount candidate rows are examined, so this
                    // step may add fewer options even when more words exist.
                    sqlQuery.append(optionCount);

                    Cursor cursor = db.rawQuery(sqlQuery.toString());

                    if(cursor != null)
                    {
                        if(cursor.getCount() > 0)
                        {
                            // As in the earlier steps, the ID list is taken once before the loop.
                            String existingIDs = buildIdListString(presentationId, options);
                            cursor.moveToFirst();

                            while(!cursor.isAfterLast())
                            {
                                int wordID = cursor.getInt(0);
                                int translationID = cursor.getInt(1);
                                int audioID = cursor.getInt(2);
                                int imageID = cursor.getInt(3);

                                String langTranslation;
                                String sourceLanguage;
                                String nativeLanguage;

                                // No PosID or gender condition is used here, so candidates of any
                                // part of speech can be added.
                                StringBuilder internalLanguage = new StringBuilder("Select a.LanguageTranslation, a.Transliteration from (Select WordID, LanguageTranslation, Transliteration from ").append(fromQuery).append(".WordTranslations where LanguageID = ").append(masterLanguage).append(" and WordID not in (");
                                internalLanguage.append(existingIDs).append(") and WordID = ");
                                internalLanguage.append(translationID).append(") as a Join ").append(fromQuerySL).append(".WordTranslations as b on b.WordID = ");
                                internalLanguage.append(presentationId).append(" Join ").append(fromQuerySL).append(".WordTranslations as c on c.WordID = a.WordID and b.LanguageTranslation != c.LanguageTranslation ORDER BY random()");

                                Cursor internalLanguageCursor = db.rawQuery(internalLanguage.toString());
                                if(internalLanguageCursor != null)
                                {
                                    if(internalLanguageCursor.getCount() > 0)
                                    {
                                        internalLanguageCursor.moveToFirst();
                                        if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options))
                                        {
                                            nativeLanguage = internalLanguageCursor.getString(0);
                                            langTranslation = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                            sourceLanguage = getTargetTranslation(translationID);
                                            options.add(new WordChoice(wordID, imageID, sourceLanguage, nativeLanguage, langTranslation));
                                            if (options.size() >= optionCount) {
                                                internalLanguageCursor.close();
                                                break;
                                            }
                                        }
                                    }
                                    internalLanguageCursor.close();
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }
            }
            else // phrases
            {
                // Phrases use a single attached master-language database, named "Phrases_"
                // followed by the ID.
                SqlDatabase db = PhraseDatabase.getInstance(context);
                String fromQuery = "Phrases_".concat(String.valueOf(masterLanguage));

                db.attachDatabase(context, fromQuery);

                // As in the word branch, group 9 takes topic and subtopic from the presentation's
                // own group when that lookup returns a result.
                if(groupID == 9)
                {
                    int[] challenge = getTopicAndSubtopic(presentationId);

                    if(challenge != null)
                    {
                        topicID = challenge[0];
                        subTopicID = challenge[1];
                    }
                }
                // same topic first, then the same subtopic comparison without the topic
                StringBuilder query = new StringBuilder("Select PhraseID, TranslationPhraseID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (").append(categoryGroups).append(") and TopicID =  ").append(topicID).append(" and SubtopicID ").append(comparisonCharacter).append(" ").append(subTopicID).append(")) ORDER BY random()");

                // The first phrase query requires the same topic and the subtopic test set by
                // comparisonCharacter, with no exclusion of the current phrase; the inner query
                // excludes it.
                Cursor cursor = db.rawQuery(query.toString());

                // If the first query returns nothing, its cursor is closed and the query is
                // rebuilt without the TopicID condition. The subtopic test then applies across all
                // topics of the given levels.
                if (cursor == null || cursor.getCount() == 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The builder is cleared and reused, so the fallback text replaces the first
                    // query entirely.
                    query.setLength(0);
                    query.append("Select PhraseID, TranslationPhraseID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (").append(categoryGroups).append(") and SubtopicID ").append(comparisonCharacter).append(" ").append(subTopicID).append(")) ORDER BY random()");
                    cursor = db.rawQuery(query.toString());
                }

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int phraseID = cursor.getInt(0);
                            int translationID = cursor.getInt(1);
                            int audioID = cursor.getInt(2);
                            int imageID = cursor.getInt(3);
                            // Reads the master translation of the candidate's translation ID,
                            // unless that ID is the current presentation. Left joining Phrases b
                            // adds its Adult column, and a row is still returned when Phrases has
                            // no match.
                            StringBuilder statement = new StringBuilder("Select a.LanguageTranslation, a.Transliteration, b.Adult from (Select PhraseID, LanguageTranslation, Transliteration from ").append(fromQuery).append(".PhraseTranslations where LanguageID = ").append(masterLanguage).append(" and PhraseID != ");
                            statement.append(presentationId).append(" and PhraseID = ").append(translationID).append(") as a Left Join Phrases as b on a.PhraseID == b.PhraseID ORDER BY random()");

                            Cursor internalLanguageCursor = db.rawQuery(statement.toString());
                            String slaveLanguage;
                            String translit;
                            String phrase;

                            if (internalLanguageCursor != null) {
                                // The labeled block lets "break checkOption" skip adding this row
                                // while still reaching the inner cursor close and the outer
                                // moveToNext. The plain break inside still leaves the whole while
                                // loop.
                                checkOption:
                                {
                                    if (internalLanguageCursor.getCount() > 0) {
                                        internalLanguageCursor.moveToFirst();

                                        // A candidate needs all three: the Adult rule, a master
                                        // text (compared ignoring case) that differs from the
                                        // current presentation's text, and no duplicate among the
                                        // collected options. Its master text here is looked up by
                                        // phraseID.
                                        if ((settings.ch == 0 || (settings.ch == 1 && internalLanguageCursor.getInt(2) == 0))
                                                && !getSourceTranslation(presentationId).equalsIgnoreCase(getSourceTranslation(phraseID))
                                                && isNotDuplicate(translationID, internalLanguageCursor.getString(0), options)) {
                                            // For challenge type 302 a candidate whose master text
                                            // ends in a different character is rejected, unless
                                            // the outer cursor is on its last row. Texts ending in
                                            // '?' and '.' differ, for example. When either text is
                                            // null or empty the two are treated as matching.
                                            if (challengeTypeID == 302) {
                                                // unless this is the last row, keep only phrases whose last character matches
                                                String sourceTranslationText = getSourceTranslation(presentationId), newTranslatedTranslationText = getSourceTranslation(phraseID);
                                                // The comparison boxes the second char, so
                                                // Character.equals compares values exactly, with
                                                // letter case mattering.
                                                boolean sameLastChar;
                                                if (sourceTranslationText != null && !sourceTranslationText.isEmpty() && newTranslatedTranslationText != null && !newTranslatedTranslationText.isEmpty())
                                                    sameLastChar = Character.valueOf(sourceTranslationText.charAt(sourceTranslationText.length()-1)).equals(newTranslatedTranslationText.charAt(newTranslatedTranslationText.length()-1));
                                                else
                                                    sameLastChar = true;
                                                // On the last outer row a mismatched candidate is
                                                // still accepted.
                                                if (!sameLastChar && !cursor.isLast())
                                                    break checkOption;
                                            }
                                            // An empty transliteration becomes null, as in the
                                            // word steps.
                                            translit = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                            phrase = getTargetTranslation(translationID);
                                            slaveLanguage = internalLanguageCursor.getString(0);
                                            // The phrase option carries the phrase ID and image,
                                            // the target text of the translation ID and the master
                                            // text.
                                            options.add(new WordChoice(phraseID, imageID, phrase, slaveLanguage, translit));
                                            //this limits the number of entries displayed
                                            if (options.size() >= optionCount) {
                                                // As in the word steps, closing here keeps the inner
                                                // cursor from leaking when the break skips the
                                                // regular close.
                                                internalLanguageCursor.close();
                                                break;
                                            }
                                        }
                                    }
                                }
                                internalLanguageCursor.close();
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }

                // Challenge type 303 runs this step regardless of the current count, the phrase
                // counterpart of the 214 and 202 word step. Any surplus is trimmed at the end.
                if(challengeTypeID == 303)
                {
                    StringBuilder sqlQuery = new StringBuilder("Select PhraseID, TranslationPhraseID, AudioID, ImageID from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
                    sqlQuery.append(categoryGroups);
                    sqlQuery.append(") and TopicID =  ").append(topicID).append(" and SubtopicID != ").append(subTopicID).append(")) ORDER BY random()");
                    // The cursor variable is reused; the previous cursor was already closed above.
                    cursor = db.rawQuery(sqlQuery.toString());

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            SqlDatabase dbProgress = DatabaseProvider.getInstance(context);
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int phraseID = cursor.getInt(0);
                                int translationID = cursor.getInt(1);
                                int audioID = cursor.getInt(2);
                                int imageID = cursor.getInt(3);

                                // A phrase passes only if progressPhrases has a row for the
                                // current course code and this PhraseID with activityState not 0,
                                // activityCycle above 0 and isKnow not 1.
                                StringBuilder cursorQuery = new StringBuilder("Select p_WP_ID from progressPhrases where languageID = ");
                                cursorQuery.append(AppUtils.getCurrentCourseCode(context)).append(" and p_WP_ID = ").append(phraseID).append(" and activityState != 0 and activityCycle > 0 and isKnow != 1");
                                Cursor sSplayCursor = dbProgress.rawQuery(cursorQuery.toString());
                                if(sSplayCursor != null)
                                {
                                    if(sSplayCursor.getCount() > 0)
                                    {
                                        sSplayCursor.moveToFirst();

                                        // Unlike the first phrase step, this inner query reads the
                                        // master translation by phraseID rather than by the
                                        // translation ID. The target text at the add below still
                                        // comes from the translation ID.
                                        cursorQuery = new StringBuilder("Select a.LanguageTranslation, a.Transliteration, b.Adult from (Select PhraseID, LanguageTranslation, Transliteration from ").append(fromQuery).append(".PhraseTranslations where LanguageID = ").append(masterLanguage).append(" and PhraseID != ");
                                        cursorQuery.append(presentationId).append(" and PhraseID = ").append(phraseID).append(") as a Left Join Phrases as b on a.PhraseID == b.PhraseID ORDER BY random()");
                                        Cursor internalLanguageCursor = db.rawQuery(cursorQuery.toString());
                                        String slaveLanguage;
                                        String translit;
                                        String phrase;
                                        if (internalLanguageCursor != null) {
                                            if (internalLanguageCursor.getCount() > 0) {

                                                internalLanguageCursor.moveToFirst();
                                                if (settings.ch == 0 || (settings.ch == 1 && internalLanguageCursor.getInt(2) == 0)) {
                                                    if(isNotDuplicate(translationID, internalLanguageCursor.getString(0), options)) {
                                                        translit = (internalLanguageCursor.getString(1) != null && !internalLanguageCursor.getString(1).isEmpty() ? internalLanguageCursor.getString(1) : null);
                                                        phrase = getTargetTranslation(translationID);
                                                        slaveLanguage = internalLanguageCursor.getString(0);
                                                        options.add(new WordChoice(phraseID, imageID, phrase, slaveLanguage, translit));
                                                        //this limits the number of entries displayed
                                                        if (options.size() >= optionCount) {
                                                            // Both the inner and the progress cursor are closed
                                                            // before leaving the loop, since their later closes
                                                            // are skipped.
                                                            internalLanguageCursor.close();
                                                            sSplayCursor.close();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            internalLanguageCursor.close();
                                        }
                                    }
                                    sSplayCursor.close();
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }
            }

            // The last step runs for both content types whenever the list is still short. It
            // collects candidates with one joined query instead of a query per candidate.
            if(options.size() < optionCount)
            {
                // With ch 1 adult content is excluded in SQL; challenge type 202 also requires an
                // image.
                boolean adultFilterApplied = settings.ch == 1;
                boolean imagesOnly = challengeTypeID == 202;
                SqlDatabase db;
                String prefix;
                if(wordType == 2)
                {
                    db = WordDatabase.getInstance(context);
                    prefix = "Words_";
                }
                else
                {
                    db = PhraseDatabase.getInstance(context);
                    prefix = "Phrases_";
                }

                // The query below names schemas of the form prefix plus language ID, for example
                // "Words_1" and "Words_3", so exactly those names are attached here.
                db.attachDatabase(context, prefix.concat(masterLanguage + ""));
                db.attachDatabase(context, prefix.concat(targetLanguage + ""));

                // For words with master 1 and target 3 this yields id "WordID", translation
                // "TranslationWordID", sl_db "Words_1.WordTranslations" and tl_db
                // "Words_3.WordTranslations". For phrases the same pattern gives "PhraseID" and
                // "Phrases_1.PhraseTranslations".
                String record_type = wordType == 2 ? "Word" : "Phrase";
                String id = record_type.concat("ID");
                String translation = "Translation".concat(id);
                String sl_db = record_type.concat("s_").concat(masterLanguage + "").concat(".").concat(record_type).concat("Translations");
                String tl_db = record_type.concat("s_").concat(targetLanguage + "").concat(".").concat(record_type).concat("Translations");

                StringBuilder queryBuilder = new StringBuilder();
                // Joins each presentation to the master translation l and target translation n of
                // its translation ID, and to the Words or Phrases table for the Adult column. The
                // current presentation and blank texts are excluded. Texts equal, after lower and
                // trim, to the current presentation's translation in the same language are also
                // excluded. Columns: id, target text, master text, image, audio, master
                // transliteration.
                queryBuilder.append("SELECT p.")
                        .append(id).append(", ")
                        .append("n.LanguageTranslation, ")
                        .append("l.LanguageTranslation, ")
                        .append("p.ImageID, ")
                        .append("p.AudioID, ")
                        .append("l.Transliteration ")
                        .append("FROM Presentations p ")
                        .append("JOIN ").append(sl_db).append(" l ON l.")
                        .append(id).append(" = p.").append(translation)
                        .append(" AND l.LanguageID = ").append(masterLanguage).append(" ")
                        .append("JOIN ").append(tl_db).append(" n ON n.")
                        .append(id).append(" = p.").append(translation)
                        .append(" AND n.LanguageID = ").append(targetLanguage).append(" ")
                        .append("JOIN ").append(record_type).append("s content ON content.")
                        .append(id).append(" = p.").append(translation)
                        .append(" WHERE p.").append(id).append(" != ").append(presentationId)
                        .append(" AND trim(coalesce(l.LanguageTranslation, '')) != ''")
                        .append(" AND trim(coalesce(n.LanguageTranslation, '')) != ''")
                        // exclude rows whose translations equal those of the current presentation
                        .append(" AND lower(trim(l.LanguageTranslation)) NOT IN (")
                        .append("SELECT lower(trim(t.LanguageTranslation)) FROM Presentations c ")
                        .append("JOIN ").append(sl_db).append(" t ON t.")
                        .append(id).append(" = c.").append(translation)
                        .append(" WHERE c.").append(id).append(" = ").append(presentationId)
                        .append(" AND t.LanguageID = ").append(masterLanguage)
                        .append(" AND t.LanguageTranslation IS NOT NULL")
                        .append(")")
                        .append(" AND lower(trim(n.LanguageTranslation)) NOT IN (")
                        .append("SELECT lower(trim(t.LanguageTranslation)) FROM Presentations c ")
                        .append("JOIN ").append(tl_db).append(" t ON t.")
                        .append(id).append(" = c.").append(translation)
                        .append(" WHERE c.").append(id).append(" = ").append(presentationId)
                        .append(" AND t.LanguageID = ").append(targetLanguage)
                        .append(" AND t.LanguageTranslation IS NOT NULL")
                        .append(")");

                // The Adult condition is added only when ch is 1.
                if (adultFilterApplied) {
                    queryBuilder.append(" AND content.Adult = 0");
                }
                // ImageID must be positive for challenge type 202, so every option added by this
                // step has an image.
                if (imagesOnly) {
                    queryBuilder.append(" AND p.ImageID > 0");
                }

                // Random order means repeated calls can produce different option sets.
                queryBuilder.append(" ORDER BY random()");
                Cursor cursor = db.rawQuery(queryBuilder.toString());
                // A null cursor adds nothing and leaves options as they are.
                if (cursor == null) {
                    if (cursor != null) cursor.close();
                } else {
                    try {
                        // A new cursor starts before the first row, so moveToNext reads rows in
                        // order until the list is full or the rows run out.
                        while (options.size() < optionCount && cursor.moveToNext()) {
                            int rowId = cursor.getInt(0);
                            // Column 1 is the target-language text (n) and column 2 the
                            // master-language text (l). They are passed in the same
                            // target-then-master order the earlier steps use.
                            String nativeText = cursor.getString(1);
                            String targetText = cursor.getString(2);
                            boolean skip = false;
                            // A row is skipped when its ID already appears among the options. It
                            // is also skipped when its master text matches an option's learnWord
                            // or its target text matches an option's nativeWord, after trim and
                            // ignoring case. Null option fields count as empty text.
                            for (WordChoice wc : options) {
                                if (wc.id == rowId) {
                                    skip = true;
                                    break;
                                }
                                if (targetText.trim().equalsIgnoreCase(wc.learnWord == null ? "" : wc.learnWord.trim())) {
                                    skip = true;
                                    break;
                                }
                                if (nativeText.trim().equalsIgnoreCase(wc.nativeWord == null ? "" : wc.nativeWord.trim())) {
                                    skip = true;
                                    break;
                                }
                            }
                            if (skip) continue;

                            int imageId = cursor.getInt(3);
                            int audioId = cursor.getInt(4);
                            String translit = cursor.getString(5);

                            // Because of the size check in the loop condition, this step never
                            // grows the list past optionCount.
                            options.add(new WordChoice(rowId, imageId, nativeText, targetText, translit));
                        }
                    } catch (Throwable t) {
                        // On any failure the cursor is still closed. A failure during close is
                        // attached to the original throwable as suppressed, and the original is
                        // rethrown.
                        try {
                            cursor.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }
                        throw t;
                    }
                    // On the normal path the cursor is closed once the loop finishes.
                    cursor.close();
                }
            }

            // Only the steps that run without a size guard can leave more than optionCount
            // options. The list is then shuffled and the first optionCount kept; with 5 options
            // and optionCount 4, four random ones remain. Lists at or below the limit keep their
            // collection order.
            if(options.size() > optionCount)
            {
                Collections.shuffle(options);
                List<WordChoice> trimmed = options.subList(0, optionCount);
                // subList is only a view over the shuffled list, so it is copied into a new
                // ArrayList before being returned.
                options = new ArrayList<>(trimmed);
            }
        }
        // Returns an empty list when context is null, and may return fewer than optionCount
        // options when the queries run out of candidates.
        return options;
    }

    /**
     * Returns false when any collected option's learnWord equals the candidate master text, or its
     * nativeWord equals the target translation of id, both ignoring case. A null slave text never
     * matches through equalsIgnoreCase.
     */
    public final boolean isNotDuplicate(int id, String slave, ArrayList<WordChoice> options)
    {
        // With no options the method returns true at once, without any database lookup.
        if(options.isEmpty() == false)
        {
            for (WordChoice wc : options) {
                // getTargetTranslation(id) runs once per option checked, so each comparison may
                // cost a database query.
                if (wc.learnWord.equalsIgnoreCase(slave) || wc.nativeWord.equalsIgnoreCase(getTargetTranslation(id))) {
                    return false;
                }
            }
        }
        return true;
    }
}
