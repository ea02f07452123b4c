package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public final class ListenAndWriteKeyboard extends PhraseRootFragmentLogic {
    public ArrayList cachedLetters;
    public ArrayList extraLetters;
    public ArrayList keyboardLetters;

    public final ArrayList buildKeyboardLayout(ArrayList letters) {
        ArrayList sorted = new ArrayList(letters);
        Collections.sort(sorted, new TaggedComparator((byte) 16));
        ArrayList layout = new ArrayList();
        for (int i = 0; i < 3; i++) {
            if (i < sorted.size()) {
                layout.add((String) sorted.get(i));
            }
        }
        for (int i2 = 6; i2 < 9; i2++) {
            if (i2 < sorted.size()) {
                layout.add((String) sorted.get(i2));
            }
        }
        for (int i3 = 3; i3 < 6; i3++) {
            if (i3 < sorted.size()) {
                layout.add((String) sorted.get(i3));
            }
        }
        for (int i4 = 9; i4 < 12; i4++) {
            if (i4 < sorted.size()) {
                layout.add((String) sorted.get(i4));
            }
        }
        return layout;
    }

    public final void initializeKeyboardData(int i, WordPhraseDescription wordPhraseDescription, ArrayList blanks) {
        int found;
        ArrayList alphabetLetters = getAlphabetLetters();
        ArrayList letters = new ArrayList();
        this.extraLetters = new ArrayList();
        int remaining = 12;
        for (int i5 = i; i5 < wordPhraseDescription.learnWord.length(); i5++) {
            if (((Integer) blanks.get(i5)).intValue() == -1) {
                String string = Character.toString(wordPhraseDescription.learnWord.charAt(i5));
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
        if (remaining > 1 && alphabetLetters != null) {
            int i7 = 0;
            while (i7 < alphabetLetters.size() && letters.size() > 0 && remaining > 0) {
                int duplicate = 0;
                for (int i9 = 0; i9 < letters.size(); i9++) {
                    if (Character.toLowerCase(((String) letters.get(i9)).charAt(0)) == Character.toLowerCase(((String) alphabetLetters.get(i7)).charAt(0))) {
                        duplicate = 1;
                    }
                }
                String str = (String) alphabetLetters.get(i7);
                if (duplicate == 0) {
                    letters.add(str);
                    remaining--;
                }
                i7++;
            }
        }
        this.keyboardLetters = buildKeyboardLayout(letters);
        Logger7.getInstance().log("ListenAndWritePhrasesFragmentLogic->initialize_data_for_keyboard=" + this.keyboardLetters.toString() + "-" + this.extraLetters.toString());
    }

    public final boolean isKeyboardCharacter(Character ch) {
        int i = this.languageId;
        Context context = this.context;
        boolean z = false;
        try {
            if (this.cachedLetters == null) {
                this.cachedLetters = new ArrayList();
                this.cachedLetters = AppUtils.getMiddleSigns(context, i);
                this.cachedLetters.addAll(AppUtils.getEndSignsForPhrases(context, i));
                this.cachedLetters.add("'");
                this.cachedLetters.add("-");
            }
            if (this.cachedLetters.contains(String.valueOf(ch).trim())) {
                z = true;
            }
        } catch (Exception ignored) {
        }
        return z;
    }

    public final ArrayList shuffleBlanks(int i, WordPhraseDescription wordPhraseDescription, ArrayList fixedParts) {
        ArrayList result = new ArrayList();
        ArrayList indices = new ArrayList();
        String word = wordPhraseDescription.learnWord;
        // Collects one entry per character index of the word.
        for (int i2 = 0; i2 < word.length(); i2 = StringUtils.addIndex(i2, i2, 1, indices)) {
        }
        Collections.shuffle(indices);
        // Replaces the first third of the entries with markers offset by -1000.
        for (int i3 = 0; i3 < indices.size() / 3; i3++) {
            indices.set(i3, Integer.valueOf(i3 - 1000));
        }
        Collections.shuffle(indices);
        for (int i4 = 0; i4 < word.length(); i4++) {
            for (int i5 = 0; i5 < indices.size(); i5++) {
                if (i4 == ((Integer) indices.get(i5)).intValue() + 1000) {
                    result.add(-1);
                } else if (i4 == ((Integer) indices.get(i5)).intValue()) {
                    result.add(Integer.valueOf(i4));
                }
            }
        }
        Collections.shuffle(result);
        try {
            for (int i6 = 0; i6 < result.size(); i6++) {
                if (((Integer) result.get(i6)).intValue() == -1) {
                    Character ch = Character.valueOf(word.charAt(i6));
                    if (isKeyboardCharacter(ch) || Character.isDigit(ch.charValue())) {
                        result.set(i6, Integer.valueOf(new Random().nextInt(100) + 100));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        for (int i7 = 0; i7 < word.length(); i7++) {
            if (word.charAt(i7) == ' ') {
                result.set(i7, -2);
            }
            Logger7.getInstance().debug("ListenAndWriteFragment", "" + result.get(i7));
        }
        // Without any blank, the first character that is neither a space nor a sign becomes one.
        if (result.size() > 0 && !result.contains(-1)) {
            for (int i8 = 0; i8 < word.length(); i8++) {
                char ch = word.charAt(i8);
                if (ch != ' ' && !isKeyboardCharacter(ch)) {
                    result.set(i8, -1);
                    break;
                }
            }
        }
        if (!result.isEmpty()) {
            for (int i9 = 0; i9 < result.size(); i9++) {
                if (((Integer) result.get(i9)).intValue() == -1 && word.length() > i9) {
                    char ch = word.charAt(i9);
                    if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == 8206 || ch == '-') {
                        result.set(i9, Integer.valueOf(i9));
                    }
                }
            }
        }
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
                    for (int i10 = 0; i10 < result.size(); i10++) {
                        if (i10 >= start && i10 < end) {
                            result.set(i10, Integer.valueOf(new Random().nextInt(1000)));
                        }
                    }
                }
            }
        }
        if (result.contains(-1) || i >= 100) {
            Logger7.getInstance().log(Analytics.newBuilder("ListenAndWritePhrasesFragmentLogic->initializeAndLoad:[", word, "]=").append(result.toString()).toString());
            return result;
        }
        return shuffleBlanks(i + 1, wordPhraseDescription, fixedParts);
    }

    public final ArrayList getCasedLetters(WordPhraseDescription wordPhraseDescription, ArrayList blanks) {
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= blanks.size()) {
                break;
            }
            if (((Integer) blanks.get(i)).intValue() == -1) {
                z = Character.isUpperCase(wordPhraseDescription.learnWord.charAt(i));
                break;
            }
            i++;
        }
        ArrayList casedLetters = new ArrayList();
        ArrayList letters = this.keyboardLetters;
        if (letters != null && !letters.isEmpty()) {
            for (int i2 = 0; i2 < this.keyboardLetters.size(); i2++) {
                casedLetters.add(i2, String.valueOf(z ? Character.toUpperCase(((String) this.keyboardLetters.get(i2)).charAt(0)) : Character.toLowerCase(((String) this.keyboardLetters.get(i2)).charAt(0))));
            }
        }
        return casedLetters;
    }

    public ListenAndWriteKeyboard(Context context) {
        super(context);
    }
}
