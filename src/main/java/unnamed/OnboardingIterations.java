/*
 * Builds the onboarding exercise list for the current course from a JSON file in app storage,
 * keeping all state in static fields shared by every caller. getInstance picks a mode from the
 * saved language level and fluency, reads iterations.json, and adds one IndexedNode per entry
 * found under that language and mode. getCurrentType and getCurrentItems then read the entry at
 * currentIndex, and selectNextPending moves currentIndex. The list holds no data until getInstance
 * has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnboardingIterations {
    public static OnboardingIterations instance;
    public static int languageId;
    /**
     * Defaults to 1; getInstance overwrites it on its first call.
     */
    public static byte onboardingMode = 1;
    public static int currentIndex = 0;
    public static int totalCount = 0;
    public static int completedCount = 0;
    public static ArrayList<IndexedNode> iterations = new ArrayList<>();
    public static boolean loaded = false;
    public static boolean enabled = true;
    public float progress;

    /**
     * Returns -1 when there is no list or currentIndex is past its end. Otherwise it returns the
     * node type: 2 for word entries, 3 for the rest.
     */
    public static int getCurrentType() {
        if (iterations == null || iterations.isEmpty() || currentIndex >= iterations.size())
            return -1;
        return iterations.get(currentIndex).type;
    }

    public static OnboardingIterations getInstance(Context context) {
        // After the first call the cached instance is returned, without rereading preferences or
        // the file.
        if (instance != null) {
            return instance;
        }
        OnboardingIterations instance1 = new OnboardingIterations();
        instance1.progress = 0;

        languageId = AppUtils.getCurrentCourseCode(context);
        iterations = new ArrayList<>();
        byte mode = 1;
        int onboardingLevel = PrefsHelper.getOnboardingLanguageLevel(context);
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        // Falls back to -1 when preferences are missing or the value was never saved, and -1
        // matches no case below.
        int onboardingFluency = preferences != null ? preferences.getInt("pref_onboarding_language_user_value", -1) : -1;

        // Level 2 with fluency 1 or 2 gives mode 2. Levels 3, 4 and 5 become the mode of the same
        // number only with fluency 2. Everything else stays at 1; for example, level 4 with
        // fluency 1 gives mode 1.
        switch (onboardingLevel) {
            case 2:
                if (onboardingFluency == 1 || onboardingFluency == 2) {
                    mode = 2;
                }
                break;
            case 3:
                if (onboardingFluency == 2) {
                    mode = 3;
                }
                break;
            case 4:
                if (onboardingFluency == 2) {
                    mode = 4;
                }
                break;
            case 5:
                if (onboardingFluency == 2) {
                    mode = 5;
                }
                break;
        }

        onboardingMode = mode;

        try {
            JSONObject iterationsFile = readIterationsFile(context);
            if (iterationsFile != null) {
                // The file is keyed by language id, then by mode, both as strings. A missing
                // language throws JSONException, which is caught below and leaves the list empty.
                JSONObject currentLanguageDoc = iterationsFile.getJSONObject(String.valueOf(languageId));
                if (!currentLanguageDoc.isNull(String.valueOf(onboardingMode))) {
                    final boolean chinese = AppUtils.areLanguagesSimilar(context);

                    JSONObject currentModeDoc = currentLanguageDoc.getJSONObject(String.valueOf(onboardingMode));

                    // Entries are added in the order keys() returns them.
                    Iterator<String> modeIterator = currentModeDoc.keys();
                    while (modeIterator.hasNext()) {
                        JSONObject item = currentModeDoc.getJSONObject(modeIterator.next());
                        // A type of "word", in any case, gives type 2 and anything else gives 3.
                        // The level id then comes from the type together with the game number.
                        int tmpType = item.getString("type").equalsIgnoreCase("word") ? 2 : 3;
                        int tmpLevelId = AppUtils.getLevelIdOffset(tmpType, item.getInt("game"));
                        // For similar languages, levels 209 and 304 are skipped.
                        if (chinese && (tmpLevelId == 209 || tmpLevelId == 304))
                            continue;

                        JSONArray array = item.getJSONArray("wrong");
                        int[] wrong;
                        try {
                            // A malformed wrong array becomes an empty array, so the entry is
                            // still kept.
                            wrong = new int[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                wrong[i] = array.getInt(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wrong = new int[0];
                        }
                        iterations.add(new IndexedNode(tmpType, tmpLevelId, item.getInt("correct"), wrong));
                        String type = item.getString("type");
                        int game = item.getInt("game");
                        int gameCode = item.getInt("correct");
                    }
                }
            }
        } catch (JSONException e) {
            e.toString();
        } catch (Exception e1) {
            e1.toString();
        }

        instance = instance1;
        return instance1;
    }

    /**
     * Copies the current entry's values into a new list, or returns an empty list when there is no
     * current entry.
     */
    public static ArrayList getCurrentItems() {
        final ArrayList<Object> items = new ArrayList<>();

        if (iterations == null || iterations.isEmpty() || currentIndex >= iterations.size())
            return items;

        for (int i = 0; i < iterations.get(currentIndex).values.length; i += 1) {
            items.add(iterations.get(currentIndex).values[i]);
        }

        return items;
    }

    /**
     * Returns null when the file is absent, or when reading or parsing fails; the error is logged.
     * The buffer is sized from available() and filled with a single read.
     */
    public static JSONObject readIterationsFile(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath() + "/Onboarding/iterations.json");

        if (file.exists()) {
            try {
                InputStream is = new BufferedInputStream(new FileInputStream(file));
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                String jsonString = new String(buffer, StandardCharsets.UTF_8);

                return new JSONObject(jsonString);
            } catch (Exception e) {
                Logger5.getInstance().recordException(e);
            }
        }

        return null;
    }

    /**
     * Scans from the start and makes the first node whose own index is -1 or 0 current, marking it
     * -1. Returns false when the list is empty or no node matches.
     */
    public static boolean selectNextPending() {
        if (iterations == null || iterations.isEmpty())
            return false;

        for (int i = 0; i < iterations.size(); i += 1) {
            if (iterations.get(i).currentIndex == -1 || iterations.get(i).currentIndex == 0) {
                iterations.get(i).currentIndex = -1;
                currentIndex = i;

                return true;
            }
        }

        return false;
    }
}
