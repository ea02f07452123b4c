/*
 * Drives a fill-in-the-blank exercise. generateNewWord picks one word of a phrase, cuts sign
 * characters from its ends and records where it sits in the description's learnWord.
 * initializeKeyboardData then builds up to twelve keys from that word's distinct letters, padded
 * with alphabet letters, so it must run after generateNewWord has set currentWord. The sign lists
 * come from AppUtils for the activity's language.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class FillInTheBlankLogic extends PhraseRootFragmentLogic {
    public int correctIndex;
    /**
     * Despite its name, this is an end offset: correctIndex plus the count of visible characters,
     * lowered by one for each trailing sign cut after selection.
     */
    public int correctLength;
    public CharSequence prompt;
    public String currentWord;
    public ArrayList keyboardLetters;
    /**
     * Distinct letters found after all twelve key slots are full; they get no key.
     */
    public ArrayList extraLetters;
    public int attempts;
    public final ArrayList suffixes;
    public final ArrayList affixes;
    public final ArrayList separators;

    public FillInTheBlankLogic(BaseActivity activity) {
        super(activity);
        this.correctIndex = 0;
        this.correctLength = 0;
        this.currentWord = "";
        this.attempts = 0;
        this.suffixes = AppUtils.getMiddleSigns(activity, this.languageId);
        this.affixes = AppUtils.getEndSignsForPhrases(activity, this.languageId);
        // Apostrophe and hyphen. Words containing either are rejected while drawing, and neither
        // ever becomes a key.
        this.separators = new ArrayList();
        this.separators.add("\'");
        this.separators.add("-");
    }

    // Orders the sorted letters as groups 0-2, 6-8, 3-5, 9-11
    public final ArrayList pickKeyboardLetters(ArrayList letters) {
        ArrayList sorted = new ArrayList(letters);
        Collections.sort(sorted, new TaggedComparator(((byte)16)));
        letters = new ArrayList();
        // With seven sorted letters a to g the result is a b c g d e f. The 6 to 8 group yields
        // only g and the 9 to 11 group is empty, because each index is checked against the size.
        int offset = 0;
        int index;
        for(index = 0; index < 3; ++index) {
            if(index < sorted.size()) {
                letters.add(((String)sorted.get(index)));
            }
        }

        for(index = 6; index < 9; ++index) {
            if(index < sorted.size()) {
                letters.add(((String)sorted.get(index)));
            }
        }

        for(index = 3; index < 6; ++index) {
            if(index < sorted.size()) {
                letters.add(((String)sorted.get(index)));
            }
        }

        while(offset < 3) {
            index = offset + 9;
            if(index < sorted.size()) {
                letters.add(((String)sorted.get(index)));
            }

            ++offset;
        }

        return letters;
    }

    /**
     * When words has at most one entry, the whole learnWord becomes the blank. Otherwise random
     * words are drawn until one is unused and has no digit or separator.
     */
    public final void generateNewWord(WordPhraseDescription description, ArrayList words, ArrayList usedWords) {
        if(words.size() > 1) {
            int attempt = 0;
            boolean retry = true;
            while(true) {
                if(!retry) {
                    break;
                }

                ++attempt;
                // A new Random is made for each draw, and the same word can be drawn again; the
                // attempt limit below bounds this.
                this.currentWord = (String) words.get(new Random().nextInt(words.size()));
                // One sign is cut from each end before the used-word test, so usedWords is matched
                // against the cut form.
                if(this.hasAffixPrefix(this.currentWord)) {
                    this.currentWord = this.currentWord.substring(1);
                }

                if(this.hasAffixSuffix(this.currentWord)) {
                    this.currentWord = StringHelper.sliceString(1, 0, this.currentWord);
                }

                if(this.hasSuffix(this.currentWord)) {
                    this.currentWord = StringHelper.sliceString(1, 0, this.currentWord);
                }

                if(usedWords.contains(this.currentWord)) {
                    retry = true;
                }
                else {
                    String word = this.currentWord;
                    // An empty word is accepted here; the blank check at the end of the method
                    // draws again.
                    if(word.isEmpty()) {
                        retry = false;
                    }
                    else {
                        int index;
                        for(index = 0; true; ++index) {
                            if(index >= word.length()) {
                                retry = false;
                                break;
                            }

                            char character = word.charAt(index);
                            if(Character.isDigit(character) || this.separators.contains(String.valueOf(character))) {
                                retry = true;
                                break;
                            }
                        }
                    }
                }

                // Stop looking for a better word after too many tries
                if(retry && attempt > 1000) {
                    // After 1000 draws the last candidate is kept even if it is used or holds a
                    // digit or separator.
                    retry = false;
                }
            }

            // indexOf returns the first occurrence, which can lie inside an earlier word. In
            // "concat cat", picking cat gives 3, not 7.
            int startIndex = description.learnWord.indexOf(this.currentWord);
            String chosenWord = this.currentWord;
            char[] characters = chosenWord.toCharArray();
            int charIndex = 0;
            int visibleLength = 0;
            // Characters for which Character.isIdentifierIgnorable is true, such as zero-width
            // format characters, are not counted. cat found at index 4 gives correctIndex 4 and
            // correctLength 7.
            while(charIndex < characters.length) {
                if(!Character.isIdentifierIgnorable(characters[charIndex])) {
                    ++visibleLength;
                }

                ++charIndex;
            }

            Logger7.getInstance().log("FillInTheBlankFragmentLogic->getCorrectWordsLength:" + chosenWord + "=" + visibleLength);
            this.correctIndex = startIndex;
            this.correctLength = startIndex + visibleLength;
        }
        else {
            this.correctIndex = 0;
            this.correctLength = description.learnWord.length();
            this.currentWord = description.learnWord;
        }

        // A leading sign moves correctIndex up by one, and each trailing sign lowers correctLength
        // by one. In the multi-word path the offsets already come from the cut word, so only a
        // second sign at an end changes anything here.
        if(this.hasAffixPrefix(this.currentWord)) {
            this.currentWord = this.currentWord.substring(1);
            ++this.correctIndex;
        }

        if(this.hasAffixSuffix(this.currentWord)) {
            this.currentWord = StringHelper.sliceString(1, 0, this.currentWord);
            --this.correctLength;
        }

        if(this.hasSuffix(this.currentWord)) {
            this.currentWord = StringHelper.sliceString(1, 0, this.currentWord);
            --this.correctLength;
        }

        // A blank word is redrawn by recursion when alternatives exist. The recursive call
        // overwrites currentWord and both offsets.
        if(this.currentWord.trim().isEmpty() && words.size() > 1) {
            this.generateNewWord(description, words, usedWords);
        }

        Logger7.getInstance().log("FillInTheBlankFragmentLogic->generateNewWord=" + this.currentWord + "-" + this.correctIndex + "-" + this.correctLength);
    }

    /**
     * Walks currentWord from startIndex and keeps the first twelve letters that differ,
     * case-insensitively, from those already kept. Whitespace, signs, separators and ignorable
     * characters are skipped. Example: cab from index 0 keeps c, a and b and leaves nine slots.
     */
    public final void initializeKeyboardData(int startIndex) {
        ArrayList alphabet = this.getAlphabetLetters();
        ArrayList letters = new ArrayList();
        this.extraLetters = new ArrayList();
        int remaining = 12;
        int position = startIndex;
        while(true) {
            if(position >= this.currentWord.length()) {
                break;
            }

            String letter = Character.toString(this.currentWord.charAt(position));
            if(!letter.trim().isEmpty()) {
                if(this.affixes.contains(letter)) {
                }
                else if(this.suffixes.contains(letter)) {
                }
                else if(this.separators.contains(letter)) {
                }
                else if(!Character.isIdentifierIgnorable(this.currentWord.charAt(position))) {
                    int duplicate = 0;
                    if(letters.size() > 0) {
                        for(int index = 0; index < letters.size(); ++index) {
                            char current = letter.charAt(0);
                            char existing = ((String)letters.get(index)).charAt(0);
                            if(current == Character.toLowerCase(existing) || current == Character.toUpperCase(existing)) {
                                duplicate = 1;
                            }
                        }
                    }

                    if(duplicate == 0) {
                        if(remaining > 0) {
                            letters.add(letter);
                            --remaining;
                        }
                        else {
                            this.extraLetters.add(letter);
                        }
                    }
                }
            }

            ++position;
        }

        // Fill the remaining keys with alphabet letters not already on the keyboard
        if(remaining > 1 && alphabet != null) {
            // This runs only when at least two slots are free and the word gave a letter. For cab,
            // nine alphabet letters other than a, b and c bring the keyboard to twelve.
            for(int index = 0; index < alphabet.size() && letters.size() > 0 && remaining > 0; ++index) {
                int duplicate = 0;

                for(int letterIndex = 0; letterIndex < letters.size(); ++letterIndex) {
                    char candidate = ((String)alphabet.get(index)).charAt(0);
                    char existing = ((String)letters.get(letterIndex)).charAt(0);
                    if(candidate == Character.toLowerCase(existing) || candidate == Character.toUpperCase(existing)) {
                        duplicate = 1;
                    }
                }

                String candidateLetter = ((String)alphabet.get(index));
                if(duplicate == 0) {
                    // Filler letters are lowercased when the word's first character is lowercase.
                    // letters is non-empty only when currentWord has characters, so charAt(0)
                    // exists.
                    if(Character.isLowerCase(this.currentWord.charAt(0))) {
                        candidateLetter = String.valueOf(Character.toLowerCase(((String)alphabet.get(index)).charAt(0)));
                    }

                    letters.add(candidateLetter);
                    --remaining;
                }
            }
        }

        this.keyboardLetters = this.pickKeyboardLetters(letters);
        Logger7.getInstance().log("initialize_data_for_keyboard[" + startIndex + "]=" + this.keyboardLetters.toString() + "-" + this.extraLetters);
    }

    /**
     * Returns true when word ends with any affix; any exception, such as one from a null word,
     * gives false.
     */
    public final boolean hasAffixSuffix(String word) {
        boolean result = false;
        try {
            ArrayList affixes = this.affixes;
            int count = affixes.size();
            int index;
            for(index = 0; index < count; ++index) {
                if(word.endsWith(((String)affixes.get(index)))) {
                    return true;
                }
            }

            return result;
        }
        catch(Exception ignored) {
            return result;
        }
    }

    public final boolean hasAffixPrefix(String word) {
        boolean result = false;
        try {
            ArrayList affixes = this.affixes;
            int count = affixes.size();
            int index;
            for(index = 0; index < count; ++index) {
                if(word.startsWith(((String)affixes.get(index)))) {
                    return true;
                }
            }

            return result;
        }
        catch(Exception ignored) {
            return result;
        }
    }

    public final boolean hasSuffix(String word) {
        boolean result = false;
        try {
            ArrayList suffixes = this.suffixes;
            int count = suffixes.size();
            int index;
            for(index = 0; index < count; ++index) {
                if(word.endsWith(((String)suffixes.get(index)))) {
                    return true;
                }
            }

            return result;
        }
        catch(Exception ignored) {
            return result;
        }
    }
}
