/*
 * Prepares the letter keyboard and the blank pattern for a listen-and-write exercise on a word or
 * phrase. shuffleBlanks picks which character positions of learnWord become blanks, marked -1.
 * initializeKeyboardData then collects up to twelve distinct letters for those blanks, tops the
 * set up from the alphabet, and lets buildKeyboardLayout order them into keyboardLetters.
 * getCasedLetters reads keyboardLetters back in the case of the first blank, so
 * initializeKeyboardData must run first. isKeyboardCharacter caches the language's sign
 * characters, and shuffleBlanks uses them to stop signs from becoming blanks.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public final class ListenAndWriteKeyboard extends PhraseRootFragmentLogic {
    /**
     * Filled once by isKeyboardCharacter and reused on every later call on this instance, so later
     * changes to languageId or context do not refresh it.
     */
    public ArrayList cachedLetters;
    /**
     * Blank letters that did not fit into the twelve keyboard slots; replaced with a new list on
     * each initializeKeyboardData call.
     */
    public ArrayList extraLetters;
    /**
     * Written only by initializeKeyboardData; getCasedLetters returns an empty list while this is
     * null or empty.
     */
    public ArrayList keyboardLetters;

    /**
     * Sorts with TaggedComparator kind 16, then takes sorted positions 0-2, 6-8, 3-5 and 9-11, so
     * the second and third groups of three swap places. With twelve letters s0..s11 the layout is
     * s0 s1 s2 s6 s7 s8 s3 s4 s5 s9 s10 s11. With five letters the 6-8 group is absent and the
     * result is s0..s4. Any letter past the twelfth is dropped.
     */
    public final ArrayList buildKeyboardLayout(ArrayList letters) {
        ArrayList sorted = new ArrayList(letters);
        Collections.sort(sorted, new TaggedComparator((byte) 16));
        ArrayList layout = new ArrayList();
        for (int i = 0; i < 3; i++) {
            if (i < sorted.size()) {
                layout.add((String) sorted.get(i));
            }
        }
        for (int i = 6; i < 9; i++) {
            if (i < sorted.size()) {
                layout.add((String) sorted.get(i));
            }
        }
        for (int i = 3; i < 6; i++) {
            if (i < sorted.size()) {
                layout.add((String) sorted.get(i));
            }
        }
        for (int i = 9; i < 12; i++) {
            if (i < sorted.size()) {
                layout.add((String) sorted.get(i));
            }
        }
        return layout;
    }

    /**
     * Only positions from start onward whose blanks entry is -1 contribute letters, so blanks
     * needs at least learnWord.length() entries.
     */
    public final void initializeKeyboardData(int start, WordPhraseDescription wordPhraseDescription, ArrayList blanks) {
        int found;
        ArrayList alphabetLetters = getAlphabetLetters();
        ArrayList letters = new ArrayList();
        this.extraLetters = new ArrayList();
        int remaining = 12;
        for (int i = start; i < wordPhraseDescription.learnWord.length(); i++) {
            if (((Integer) blanks.get(i)).intValue() == -1) {
                String string = Character.toString(wordPhraseDescription.learnWord.charAt(i));
                // Letters are compared case-insensitively by first character, so 'A' and 'a' share
                // one slot. Once twelve are taken, each further new letter goes to extraLetters,
                // which is not checked against itself for repeats.
                if (letters.size() > 0) {
                    found = 0;
                    for (int i6 = 0; i6 < letters.size(); i6++) {
                        if (Character.toLowerCase(((String) letters.get(i6)).charAt(0)) == Character.toLowerCase(string.charAt(0))) {
                            found = 1;
                        }
                    }
                } else {
                    found = 0;
                }
                if (found == 0) {
                    if (remaining > 0) {
                        letters.add(string);
                        remaining--;
                    } else {
                        this.extraLetters.add(string);
                    }
                }
            }
        }
        // The top-up runs only with at least two free slots and at least one letter. It adds
        // alphabet letters in list order that are not already present until twelve are held. For
        // example, blanks c, a, t leave nine slots, and an a-to-z list would add b, d, e, f, g, h,
        // i, j, k.
        if (remaining > 1 && alphabetLetters != null) {
            int k = 0;
            while (k < alphabetLetters.size() && letters.size() > 0 && remaining > 0) {
                int duplicate = 0;
                for (int j = 0; j < letters.size(); j++) {
                    if (Character.toLowerCase(((String) letters.get(j)).charAt(0)) == Character.toLowerCase(((String) alphabetLetters.get(k)).charAt(0))) {
                        duplicate = 1;
                    }
                }
                String letter = (String) alphabetLetters.get(k);
                if (duplicate == 0) {
                    letters.add(letter);
                    remaining--;
                }
                k++;
            }
        }
        this.keyboardLetters = buildKeyboardLayout(letters);
        Logger7.getInstance().log("ListenAndWritePhrasesFragmentLogic->initialize_data_for_keyboard=" + this.keyboardLetters.toString() + "-" + this.extraLetters.toString());
    }

    /**
     * Looks up the trimmed one-character string in the cached signs, middle and end signs plus
     * apostrophe and hyphen. Any exception while loading or searching yields false.
     */
    public final boolean isKeyboardCharacter(Character ch) {
        int languageId = this.languageId;
        Context context = this.context;
        boolean found = false;
        try {
            if (this.cachedLetters == null) {
                this.cachedLetters = new ArrayList();
                this.cachedLetters = AppUtils.getMiddleSigns(context, languageId);
                this.cachedLetters.addAll(AppUtils.getEndSignsForPhrases(context, languageId));
                this.cachedLetters.add("'");
                this.cachedLetters.add("-");
            }
            if (this.cachedLetters.contains(String.valueOf(ch).trim())) {
                found = true;
            }
        } catch (Exception ignored) {
        }
        return found;
    }

    /**
     * Result has one entry per character. -1 marks a blank and -2 a space; any other value is a
     * position that is not asked. If no blank results, the method calls itself again up to attempt
     * 100.
     */
    public final ArrayList shuffleBlanks(int attempt, WordPhraseDescription wordPhraseDescription, ArrayList fixedParts) {
        ArrayList result = new ArrayList();
        ArrayList indices = new ArrayList();
        String word = wordPhraseDescription.learnWord;
        // Collects one entry per character index of the word.
        for (int i = 0; i < word.length(); i = StringUtils.addIndex(i, i, 1, indices)) {
        }
        Collections.shuffle(indices);
        // Replaces the first third of the entries with markers offset by -1000.
        for (int i = 0; i < indices.size() / 3; i++) {
            indices.set(i, Integer.valueOf(i - 1000));
        }
        // If indices holds one entry per character, marker m+1000 matches position m and adds -1,
        // and each surviving index adds itself once. For example, 9 characters give 9/3 = 3
        // markers, so result again has 9 entries, 3 of them -1.
        Collections.shuffle(indices);
        for (int i = 0; i < word.length(); i++) {
            for (int j = 0; j < indices.size(); j++) {
                if (i == ((Integer) indices.get(j)).intValue() + 1000) {
                    result.add(-1);
                } else if (i == ((Integer) indices.get(j)).intValue()) {
                    result.add(Integer.valueOf(i));
                }
            }
        }
        // Shuffling the finished list scatters the -1 entries over random character positions.
        Collections.shuffle(result);
        try {
            for (int i6 = 0; i6 < result.size(); i6++) {
                if (((Integer) result.get(i6)).intValue() == -1) {
                    Character ch = Character.valueOf(word.charAt(i6));
                    // A blank that falls on a cached sign or a digit gets a value from 100 to 199,
                    // so it no longer counts as a blank.
                    if (isKeyboardCharacter(ch) || Character.isDigit(ch.charValue())) {
                        result.set(i6, Integer.valueOf(new Random().nextInt(100) + 100));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Spaces are always marked -2, overriding any earlier value at their position.
        for (int i = 0; i < word.length(); i++) {
            if (word.charAt(i) == ' ') {
                result.set(i, -2);
            }
            Logger7.getInstance().debug("ListenAndWriteFragment", "" + result.get(i));
        }
        // Without any blank, the first character that is neither a space nor a sign becomes one.
        if (result.size() > 0 && !result.contains(-1)) {
            for (int i = 0; i < word.length(); i++) {
                char ch = word.charAt(i);
                if (ch != ' ' && !isKeyboardCharacter(ch)) {
                    result.set(i, -1);
                    break;
                }
            }
        }
        // Whitespace, hyphen and one further listed character are turned back from blanks into
        // their own index, so they never stay blanks.
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if (((Integer) result.get(i)).intValue() == -1 && word.length() > i) {
                    char ch = word.charAt(i);
                    if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == 8206 || ch == '-') {
                        result.set(i, Integer.valueOf(i));
                    }
                }
            }
        }
        // Each part is matched at its first occurrence in the word. Positions from there up to the
        // part's first apostrophe, or to the part's end if the apostrophe is absent or first, get
        // a value from 0 to 999 and are never blanks. For example, "don't" found at 4 fixes
        // positions 4 to 6.
        if (!fixedParts.isEmpty()) {
            Iterator it = fixedParts.iterator();
            while (it.hasNext()) {
                String part = (String) it.next();
                int start = word.indexOf(part);
                if (start != -1) {
                    int apostrophe = part.indexOf("'");
                    if (apostrophe <= 0) {
                        apostrophe = part.length();
                    }
                    int end = apostrophe + start;
                    for (int i = 0; i < result.size(); i++) {
                        if (i >= start && i < end) {
                            result.set(i, Integer.valueOf(new Random().nextInt(1000)));
                        }
                    }
                }
            }
        }
        // At attempt 100 the list is returned even without any -1, which bounds the recursion
        // depth.
        if (result.contains(-1) || attempt >= 100) {
            Logger7.getInstance().log(Analytics.newBuilder("ListenAndWritePhrasesFragmentLogic->initializeAndLoad:[", word, "]=").append(result.toString()).toString());
            return result;
        }
        return shuffleBlanks(attempt + 1, wordPhraseDescription, fixedParts);
    }

    /**
     * Uses the case of the first -1 position in learnWord, or lowercase when there is no blank.
     * Each keyboard letter is reduced to its first character in that case.
     */
    public final ArrayList getCasedLetters(WordPhraseDescription wordPhraseDescription, ArrayList blanks) {
        boolean upperCase = false;
        int i = 0;
        while (true) {
            if (i >= blanks.size()) {
                break;
            }
            if (((Integer) blanks.get(i)).intValue() == -1) {
                upperCase = Character.isUpperCase(wordPhraseDescription.learnWord.charAt(i));
                break;
            }
            i++;
        }
        ArrayList casedLetters = new ArrayList();
        ArrayList letters = this.keyboardLetters;
        if (letters != null && !letters.isEmpty()) {
            for (int j = 0; j < this.keyboardLetters.size(); j++) {
                casedLetters.add(j, String.valueOf(upperCase ? Character.toUpperCase(((String) this.keyboardLetters.get(j)).charAt(0)) : Character.toLowerCase(((String) this.keyboardLetters.get(j)).charAt(0))));
            }
        }
        return casedLetters;
    }

    public ListenAndWriteKeyboard(Context context) {
        super(context);
    }
}
