/*
 * Loads the placement test word list from a JSON asset into static lists, once, through
 * getInstance. getWordsForLevel and pickWords read those lists, so getInstance must run first.
 * Each top-level JSON key is a level number holding arrays under "w" (primary) and "s"
 * (secondary). Each primary word then gets a position id from the native-language words database.
 * pickWords filters the candidates against targetLevel and the score fields, shuffles them and
 * returns a subset. All state is static and shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementTestData {
    /**
     * Filled from the "w" arrays by getInstance, and null until then.
     */
    public static ArrayList<PlacementWord> primaryWords;
    public static ArrayList<PlacementWord> secondaryWords;
    /**
     * Assigned even when loading throws, so a failed load is never retried.
     */
    public static PlacementTestData instance;
    public static final ArrayList<Integer> wordSetA;
    public static final ArrayList<Integer> wordSetB;
    public static final ArrayList<Integer> wordSetC;
    public static final ArrayList<Integer> wordSetD;
    public static final ArrayList wordSetE;
    public static final ArrayList wordSetF;
    public static final ArrayList wordSetG;
    /**
     * These are defaults. getInstance overwrites placementScore and placementThreshold, and no
     * method of this class changes targetLevel, minLevel or maxDifficulty.
     */
    public static int placementScore = 1;
    public static int placementThreshold = 10;
    public static int targetLevel = 1;
    public static int minLevel = 0;
    public static int maxDifficulty = 1;
    // The highest difficulty the test reached, as the result screen reads it.
    public static int testMaxDifficultyResult = maxDifficulty;

    static {
        // Builds seven fixed three-element id lists, several of which share the same values.
        Integer valueOf = 208;
        Integer valueOf2 = 214;
        wordSetA = new ArrayList(Arrays.asList(valueOf, valueOf2, 309));
        Integer valueOf3 = 202;
        Integer valueOf4 = 303;
        wordSetB = new ArrayList(Arrays.asList(valueOf3, valueOf, valueOf4));
        Integer valueOf5 = 212;
        Integer valueOf6 = 302;
        wordSetC = new ArrayList(Arrays.asList(valueOf5, valueOf2, valueOf6));
        wordSetD = new ArrayList(Arrays.asList(valueOf, valueOf3, 305));
        wordSetE = new ArrayList(Arrays.asList(valueOf2, valueOf5, 309));
        wordSetF = new ArrayList(Arrays.asList(valueOf3, valueOf, valueOf6));
        wordSetG = new ArrayList(Arrays.asList(valueOf2, valueOf5, valueOf4));
    }

    /**
     * Collects the words whose level equals i, primary words first and then secondary, each in
     * list order.
     */
    public static ArrayList<PlacementWord> getWordsForLevel(int i) {
        ArrayList<PlacementWord> wordsForLevel = new ArrayList<>();
        Iterator<PlacementWord> it = primaryWords.iterator();
        while (it.hasNext()) {
            PlacementWord next = it.next();
            if (next.level == i) {
                wordsForLevel.add(next);
            }
        }
        Iterator<PlacementWord> it2 = secondaryWords.iterator();
        while (it2.hasNext()) {
            PlacementWord next2 = it2.next();
            if (next2.level == i) {
                wordsForLevel.add(next2);
            }
        }
        return wordsForLevel;
    }

    /**
     * Only the first call loads anything. Later calls return the cached instance whatever context
     * is passed.
     */
    public static PlacementTestData getInstance(Context context) {
        if (instance == null) {
            PlacementTestData placementTestData = new PlacementTestData();
            try {
                primaryWords = new ArrayList<>();
                secondaryWords = new ArrayList<>();
                // readPlacementJson returns null on a read error. Any exception while reading or
                // parsing is swallowed, and the lists keep whatever had been added by then.
                JSONObject jSONObject = new JSONObject(readPlacementJson(context));
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONObject jSONObject2 = jSONObject.getJSONObject(next);
                    Iterator<String> keys2 = jSONObject2.keys();
                    while (keys2.hasNext()) {
                        String next2 = keys2.next();
                        JSONArray jSONArray = jSONObject2.getJSONArray(next2);
                        for (int i = 0; i < jSONArray.length(); i++) {
                            // Only the "w" and "s" keys are used. The outer key is parsed as an
                            // integer, so a non-numeric key throws and ends the load.
                            if (next2.equals("w")) {
                                primaryWords.add(new PlacementWord(jSONArray.getInt(i), Integer.valueOf(next).intValue()));
                            }
                            if (next2.equals("s")) {
                                secondaryWords.add(new PlacementWord(jSONArray.getInt(i), Integer.valueOf(next).intValue()));
                            }
                        }
                    }
                }
                // Only primary words get a position id, at the cost of one database query per
                // word.
                Iterator<PlacementWord> it = primaryWords.iterator();
                while (it.hasNext()) {
                    PlacementWord next3 = it.next();
                    next3.positionId = getPositionId(context, next3.wordId);
                }
            } catch (Exception unused) {
            }
            instance = placementTestData;
            // Both values take the lower of two levels, the score for the current course and
            // native language, the threshold for the fixed code 16.
            placementScore = Math.min(AppUtils.getAudioLevel(3, context, AppUtils.getCurrentCourseCode(context)), AppUtils.getTranslationLevel(3, context, AppPreferences.getNativeLanguageCode(context)));
            placementThreshold = Math.min(AppUtils.getAudioLevel(3, context, 16), AppUtils.getTranslationLevel(3, context, 16));
        }
        return instance;
    }

    /**
     * Attaches the "Words_" plus native-language-code database on every call and reads PosID from
     * the first matching row. Returns 0 when there is no row or no cursor.
     */
    public static int getPositionId(Context context, int wordId) {
        int positionId = 0;
        AbstractDatabaseHelper databaseHelper = WordsDatabaseHelper.getInstance(context);
        String translationsDb = "Words_" + AppPreferences.getNativeLanguageCode(context);
        databaseHelper.attachDatabase(context, translationsDb);
        Cursor rawQuery = databaseHelper.rawQuery("Select PosID from " + translationsDb + ".WordTranslations where WordID = " + wordId);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                positionId = rawQuery.getInt(0);
            }
            rawQuery.close();
            return positionId;
        }
        return 0;
    }

    /**
     * Returns up to count random word ids, drawn from primary words when appType == 2 and from
     * secondary words otherwise. Words of category 999 at targetLevel are left out.
     */
    public static ArrayList getRandom(int appType, int count) {
        return pickWords(appType, count);
    }

    /**
     * Word ids of category 999 are excluded if they appear in either list at targetLevel. For
     * secondary words, the difficulty limit applies only while placementScore is below
     * placementThreshold. For example, with score 3, threshold 5 and maxDifficulty 1, a word of
     * difficulty 2 is skipped.
     */
    public static ArrayList pickWords(int appType, int count) {
        ArrayList wordIds = new ArrayList();
        ArrayList<PlacementWord> candidates = appType == 2 ? primaryWords : secondaryWords;
        ArrayList<PlacementWord> targetLevelWords = getWordsForLevel(targetLevel);
        ArrayList excludedIds = new ArrayList();
        Iterator<PlacementWord> it = targetLevelWords.iterator();
        while (it.hasNext()) {
            PlacementWord placementWord = it.next();
            if (placementWord.category == 999) {
                excludedIds.add(Integer.valueOf(placementWord.wordId));
            }
        }
        Iterator<PlacementWord> it2 = candidates.iterator();
        while (it2.hasNext()) {
            PlacementWord next = it2.next();
            if (appType == 2) {
                int wordId = next.wordId;
                if (!excludedIds.contains(Integer.valueOf(wordId))) {
                    wordIds.add(Integer.valueOf(wordId));
                }
            } else {
                if (placementScore < placementThreshold) {
                    if (!excludedIds.contains(Integer.valueOf(next.wordId)) && next.difficulty <= maxDifficulty) {
                        wordIds.add(Integer.valueOf(next.wordId));
                    }
                } else if (!excludedIds.contains(next.wordId)) {
                    wordIds.add(Integer.valueOf(next.wordId));
                }
            }
        }
        // Asking for more than there are returns them all; for example, 5 candidates with count = 8
        // gives 5.
        int size = wordIds.size() < count ? wordIds.size() : count;
        // The shuffle happens before truncation, so the subset is random. A copy is returned
        // instead of a subList view. An id listed twice in the JSON can appear twice.
        Collections.shuffle(wordIds);
        return new ArrayList(wordIds.subList(0, size));
    }

    /**
     * The buffer is sized from available() and filled by a single read. The bytes are decoded as
     * UTF-8, and null is returned on IOException.
     */
    public static String readPlacementJson(Context context) {
        try {
            InputStream open = context.getAssets().open("placement_test.json");
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            return new String(bArr, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
