/*
 * Runs in the background to do one of two jobs: build shuffled answer choices for the selected
 * items, or load phrase translations from an attached database and cut each one into two halves.
 * doInBackground picks the job from the first request code and wraps the one resulting list in a
 * ParcelableBundleGroup. onPostExecute hands that group to the listener held in callbackHolder.
 * While splitting, separatorWords, ignoredWords and splitPairs are shared across calls. splitPairs
 * collects every accepted half, so a later phrase is re-split when its half matches an earlier
 * one. loadPhrases resets all three lists before it splits any phrase.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class PhraseSplitTask extends AsyncTask {
    /**
     * Held weakly so the task does not keep the Context alive, which means every get() here can
     * return null once the Context has been collected.
     */
    public final WeakReference contextRef;
    /**
     * Passed on to LevelHelper, LessonLoadTask, loadCardDetails and AppUtils; in buildChoices the
     * value 2 is the only one that turns on note suffixes.
     */
    public final int mode;
    public final String languageName;
    public final int languageId;
    public final int categoryId;
    public final int phraseSetId;
    public final int packId;
    public final int levelId;
    public final GameSettings settings;
    public final ArrayList selectedItems;
    /**
     * Middle signs, which normalizeText replaces with spaces; set in loadPhrases.
     */
    public ArrayList separatorWords;
    /**
     * End signs, which stripIgnored and normalizeText remove; loaded lazily by languageId when
     * still null, but loadPhrases sets them by phraseSetId.
     */
    public ArrayList ignoredWords;
    /**
     * Grows by two entries, both halves, for each split accepted by splitPhrase or splitEvenly;
     * isDuplicateSplit compares new halves against it.
     */
    public ArrayList splitPairs;
    /**
     * Set by the caller after construction; when it is null, or its target is null, the result of
     * onPostExecute is dropped.
     */
    public ActionDispatcher4 callbackHolder;

    public PhraseSplitTask(Context context, int mode, int categoryId, int phraseSetId, int languageId, int packId, int levelId, GameSettings settings, ArrayList selectedItems) {
        this.contextRef = new WeakReference(context);
        this.mode = mode;
        this.categoryId = categoryId;
        this.phraseSetId = phraseSetId;
        this.languageId = languageId;
        LevelHelper levelHelper = new LevelHelper(context);
        // The language name is looked up from mode, not from languageId, and is only forwarded to
        // LessonLoadTask in buildChoices.
        this.languageName = levelHelper.getLanguageName(this.mode);
        this.packId = packId;
        this.levelId = levelId;
        this.settings = settings;
        this.selectedItems = selectedItems;
    }

    /**
     * When hasNoPhraseSpaces is false, the cut falls inside a sign-delimited part at a character
     * position and the split is registered in splitPairs; otherwise the cut falls between
     * space-separated words with no duplicate check. depth counts retries and starts at 0.
     */
    public final String[] splitPhrase(int depth, String sentence) {
        String[] tokens = new String[]{"", ""};
        String breakCharacter = "";
        Context context = (Context) this.contextRef.get();
        if (!AppUtils.hasNoPhraseSpaces(context, this.languageId)) {
            ArrayList signs = AppUtils.getMiddleSigns((Context) this.contextRef.get(), this.languageId);
            if (this.ignoredWords == null) {
                this.ignoredWords = AppUtils.getEndSignsForPhrases((Context) this.contextRef.get(), this.languageId);
            }

            // The end signs are added to the list returned for the middle signs, so both kinds of
            // sign mark split points; ignoredWords is cached for later calls.
            signs.addAll(this.ignoredWords);

            // mark a possible split point after every sign
            for (Object sign : signs) {
                String signText = (String) sign;
                // Example with signs "," and ".": "Hi, Tom." becomes "Hi,# Tom.#", and the split
                // below gives ["Hi,", " Tom."] because String.split drops the trailing empty
                // string.
                sentence = sentence.replace(signText, signText + "#");
            }

            String[] parts = sentence.split("#");
            for (int i = 0; i < parts.length; ++i) {
                parts[i] = parts[i].replaceAll("#", "");
            }

            // Sentence without markers, used for the even-split fallback, for the retry depth
            // limit and as the input of each retry.
            String joined = sentence.replaceAll("#", "");
            // A single part means no sign occurs before the end of the sentence, so the text is
            // cut in half instead.
            if (parts.length < 2) {
                return splitEvenly(0, joined);
            }

            int wordIndex = parts.length == 2 ? 1 : 0;
            boolean found = false;
            int retries = 0;

            // pick a random part that is long enough and not only symbols, giving up after about a thousand tries
            while (!found) {
                Random selector = new Random();
                wordIndex = selector.nextInt(parts.length);
                if (!AppUtils.isOnlySymbols(parts[wordIndex]) && parts[wordIndex].length() > 2) {
                    found = true;
                }

                // After about a thousand misses, the last random index is kept even when that part
                // is short or only symbols.
                if (retries > 1000) {
                    found = true;
                }
                ++retries;
            }

            int wordLength = parts[wordIndex].length();
            int cutIndex = 0;
            // Cut position rules: length 1 gives 0, length 2 gives 1, and longer parts get a
            // random cut in [1, length-2]; for length 3 both 0 and 2 are pushed to 1, so the cut
            // is always 1.
            if (wordLength > 1) {
                cutIndex = 1;
            }

            if (wordLength > 2) {
                Random random = new Random();
                cutIndex = random.nextInt(wordLength);
                if (cutIndex == 0) {
                    ++cutIndex;
                }

                if (cutIndex == wordLength - 1) {
                    --cutIndex;
                }
            }

            // Parts before the chosen one go wholly to the first half and parts after it to the
            // second. Example: wordIndex 1, cutIndex 2 on ["Hi,", " Tom."] gives "Hi, T" and
            // "om.".
            for (int partIndex = 0; partIndex < parts.length; ++partIndex) {
                if (partIndex < wordIndex) {
                    tokens[0] = tokens[0] + parts[partIndex];
                } else if (partIndex == wordIndex) {
                    // The first character of the tail; a cut that starts the second half with a
                    // space is rejected below.
                    breakCharacter = String.valueOf(parts[wordIndex].charAt(cutIndex));
                    String head = parts[partIndex].substring(0, cutIndex);
                    String tail = parts[partIndex].substring(cutIndex);
                    StringBuilder builder = new StringBuilder();
                    tokens[0] = builder.append(tokens[0]).append(head).toString();
                    builder = new StringBuilder();
                    tokens[1] = builder.append(tokens[1]).append(tail).toString();
                } else {
                    tokens[1] = tokens[1] + parts[partIndex];
                }
            }

            // Each retry re-randomizes the part and the cut. Once depth reaches the text length,
            // the last tokens are returned without being registered, which bounds the recursion.
            if (depth < joined.length()) {
                if (!this.isDuplicateSplit(tokens[0]) && !this.isDuplicateSplit(tokens[1]) && !breakCharacter.equalsIgnoreCase(" ")) {
                    if (this.splitPairs == null) {
                        this.splitPairs = new ArrayList();
                    }

                    this.splitPairs.add(tokens[0]);
                    this.splitPairs.add(tokens[1]);
                } else {
                    // The retry's tokens are returned in place of this attempt's.
                    return this.splitPhrase(depth + 1, joined);
                }
            }

            return tokens;
        } else {
            String[] words = sentence.split(" ");
            int cutIndex;
            if (words.length <= 1) {
                // Example for a short single word: "abc" gives cut 1, so "a" and "bc".
                if (words[0].length() <= 3) {
                    cutIndex = words[0].length() / 2;
                } else {
                    // Random cut clamped to [2, length-1]. For "hello", a draw of 0 becomes 2
                    // ("he", "llo") and a draw of 4 stays 4 ("hell", "o").
                    cutIndex = Math.max(2, Math.min((new Random()).nextInt(words[0].length()), words[0].length() - 1));
                    String lastChar = words[0].substring(words[0].length() - 1);
                    // Keeps an end sign from standing alone. For "hello." with cut 5, the cut
                    // moves to 4, giving "hell" and "o.", but only when ignoredWords is already
                    // loaded.
                    if (this.ignoredWords != null && this.ignoredWords.contains(lastChar) && cutIndex == words[0].length() - 1) {
                        --cutIndex;
                    }
                }

                tokens[0] = words[0].substring(0, cutIndex);
                tokens[1] = words[0].substring(cutIndex);
                return tokens;
            } else {
                // Word cut: up to three words are cut at count/2, so 3 words split 1/2. Longer
                // sentences are clamped to [2, count-1], so the first half has at least two words
                // and the second at least one.
                cutIndex = words.length <= 3
                        ? words.length / 2
                        : Math.max(2, Math.min((new Random()).nextInt(words.length), words.length - 1));

                // The halves are rebuilt with single spaces between the words.
                for (int currentWordIndex = 0; currentWordIndex < words.length; ++currentWordIndex) {
                    if (currentWordIndex < cutIndex) {
                        if (tokens[0].isEmpty()) {
                            tokens[0] = tokens[0] + words[currentWordIndex];
                        } else {
                            tokens[0] = tokens[0] + " " + words[currentWordIndex];
                        }
                    } else if (tokens[1].isEmpty()) {
                        tokens[1] = tokens[1] + words[currentWordIndex];
                    } else {
                        tokens[1] = tokens[1] + " " + words[currentWordIndex];
                    }
                }

                return tokens;
            }
        }
    }

    /**
     * Fallback cut at the middle: "abcde" gives cut 2, so "ab" and "cde"; texts of one or two
     * characters are cut at 1, so "a" gives "a" and "".
     */
    public final String[] splitEvenly(int depth, String text) {
        int cutIndex;
        if (text.length() > 2) {
            cutIndex = text.length() / 2;
        } else {
            cutIndex = 1;
        }

        String[] halves = new String[]{text.substring(0, cutIndex), text.substring(cutIndex)};
        // Registers the halves like splitPhrase does. On a duplicate it calls itself with depth+1
        // on the same text, which recomputes the same halves; the return value of that call is not
        // used, and this call's halves are returned in every case.
        if (depth < text.length()) {
            if (!this.isDuplicateSplit(halves[0]) && !this.isDuplicateSplit(halves[1])) {
                if (this.splitPairs == null) {
                    this.splitPairs = new ArrayList();
                }

                this.splitPairs.add(halves[0]);
                this.splitPairs.add(halves[1]);
            } else {
                this.splitEvenly(depth + 1, text);
            }
        }

        return halves;
    }

    /**
     * Loads card details for each selected item not marked isKnowWp and turns every non-null
     * detail into an enabled WordItem2. The choices are then shuffled.
     */
    public final ArrayList buildChoices() {
        ArrayList items = new ArrayList();
        LessonLoadTask loader = new LessonLoadTask((Context) this.contextRef.get(), this.categoryId, this.phraseSetId, this.languageId, this.languageName, this.packId, this.levelId, this.settings);
        for (Object selected : this.selectedItems) {
            GameItems levelItem = (GameItems) selected;
            if (!levelItem.isKnowWp) {
                items.add(loader.loadCardDetails(this.mode, levelItem.progressId, false));
            }
        }

        ArrayList choices = new ArrayList();
        if (!items.isEmpty()) {
            for (Object entry : items) {
                WordPhraseDescription item = (WordPhraseDescription) entry;
                if (item != null) {
                    String translatedText = item.nativeWord;
                    String presentationText = item.learnWord;
                    String displayText = item.transliteration;
                    String presentationNote = item.presentationNote;
                    String translationNote = item.translationNote;
                    int itemId = item.progressId;
                    String translationSuffix = "";
                    // When dm is 1 and mode is 2, a transliteration is shown first, followed by
                    // the learn word in a font tag in the button color. Without a transliteration,
                    // both texts come from AppUtils. In other modes only the transliteration, if
                    // present, replaces the learn word.
                    if (this.settings.dm == 1) {
                        if (this.mode == 2) {
                            if (displayText != null) {
                                // A note is appended only when it is non-null, its type is 5 and
                                // its flag is non-zero; the suffix is built with
                                // AnalyticsLogger.concat from " (", the note and ")".
                                if (translationNote != null && item.translationNoteType == 5 && item.translationNoteFlag != 0) {
                                    translationSuffix = AnalyticsLogger.concat(" (", translationNote, ")");
                                }

                                presentationText = displayText + " <font color=" + AppUtils.getButtonColorHex((Context) this.contextRef.get()) + ">  (" + presentationText + ")</font>";
                                translatedText = translatedText + translationSuffix;
                            } else {
                                String presentationSuffix;
                                if (presentationNote != null && item.presentationNoteType == 5 && item.presentationNoteFlag != 0) {
                                    presentationSuffix = AnalyticsLogger.concat(" (", presentationNote, ")");
                                } else {
                                    presentationSuffix = "";
                                }

                                if (translationNote != null && item.translationNoteType == 5 && item.translationNoteFlag != 0) {
                                    translationSuffix = AnalyticsLogger.concat(" (", translationNote, ")");
                                }

                                presentationText = AppUtils.getPresentationTranslation(this.mode, (Context) this.contextRef.get(), itemId) + presentationSuffix;
                                translatedText = AppUtils.getTranslatedText(this.mode, (Context) this.contextRef.get(), itemId) + translationSuffix;
                            }
                        } else if (displayText != null) {
                            presentationText = displayText;
                        }
                    } else {
                        // When dm is not 1, both texts always come from AppUtils by item id, and
                        // note suffixes are added only in mode 2.
                        String presentationSuffix;
                        if (this.mode == 2 && presentationNote != null && item.presentationNoteType == 5 && item.presentationNoteFlag != 0) {
                            presentationSuffix = AnalyticsLogger.concat(" (", presentationNote, ")");
                        } else {
                            presentationSuffix = "";
                        }

                        if (this.mode == 2 && translationNote != null && item.translationNoteType == 5 && item.translationNoteFlag != 0) {
                            translationSuffix = AnalyticsLogger.concat(" (", translationNote, ")");
                        }

                        presentationText = AppUtils.getPresentationTranslation(this.mode, (Context) this.contextRef.get(), itemId) + presentationSuffix;
                        translatedText = AppUtils.getTranslatedText(this.mode, (Context) this.contextRef.get(), itemId) + translationSuffix;
                    }

                    WordItem2 choice = new WordItem2();
                    choice.id = itemId;
                    choice.text = presentationText;
                    choice.translation = translatedText;
                    choice.enabled = true;
                    choice.position = -1;
                    choices.add(choice);
                }
            }
        }

        // Shuffled so the choice order does not follow the selection order.
        Collections.shuffle(choices);
        return choices;
    }

    /**
     * Reloads the sign lists by phraseSetId and clears splitPairs, so duplicate checks only
     * compare phrases within this load. It then queries the translations of the items not marked
     * known and splits each one into a PairItem.
     */
    public final ArrayList loadPhrases() {
        this.separatorWords = AppUtils.getMiddleSigns((Context) this.contextRef.get(), this.phraseSetId);
        this.ignoredWords = AppUtils.getEndSignsForPhrases((Context) this.contextRef.get(), this.phraseSetId);
        this.splitPairs = new ArrayList();
        ArrayList items = this.selectedItems;
        // Lists of one to three items are padded toward four. Because items is the same list as
        // selectedItems, the extra entries are added to the caller's list.
        if (items != null && items.size() > 0 && items.size() < 4) {
            Context context = (Context) this.contextRef.get();
            PhraseHelper phraseHelper = new PhraseHelper(this.packId, context, this.levelId);

            // fill up to four items with extra phrases for the first one
            for (Object extraId : phraseHelper.getExtraPhraseIds(((GameItems) items.get(0)).progressId, 4 - items.size())) {
                int phraseId = (Integer) extraId;
                GameItems levelItem = new GameItems();
                levelItem.soundId = 0;
                levelItem.appId = 3;
                levelItem.progressId = phraseId;
                items.add(levelItem);
            }
        }

        String ids = "";
        if (items != null && items.size() > 0) {
            // Collects the progressIds of items not marked known into a comma-separated list for
            // the IN clause, for example "12,15,".
            for (int index = 0; index < items.size(); ++index) {
                if (!((GameItems) items.get(index)).isKnowWp) {
                    StringBuilder builder = new StringBuilder();
                    ids = builder.append(ids).append(((GameItems) items.get(index)).progressId).append(",").toString();
                }
            }

            if (ids.length() > 1) {
                ids = ChallengeKeyBuilder.removeLastChars(1, 0, ids);
            }
        }

        ArrayList phrases = new ArrayList();
        // The database named from phraseSetId is attached before the query so that the qualified
        // PhraseTranslations table can be found.
        String databaseName = StringUtils2.withPrefix(this.phraseSetId, "Phrases_");
        boolean useSpacedText = AppUtils.hasNoPhraseSpaces((Context) this.contextRef.get(), this.phraseSetId);
        StringBuilder queryBuilder = new StringBuilder();
        String query = queryBuilder.append("Select PhraseID, LanguageTranslation, PhraseSpace  from (Select PhraseID, LanguageTranslation, PhraseSpace from ").append(databaseName).append(".PhraseTranslations where PhraseID in (").append(ids).append(") and LanguageID = ").append(this.phraseSetId).append(")").toString();
        SqlDatabase database = PhraseDatabase.getInstance((Context) this.contextRef.get());
        database.attachDatabase((Context) this.contextRef.get(), databaseName);
        Cursor cursor = database.rawQuery(query);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String translation = cursor.getString(1);
                    // When hasNoPhraseSpaces is true, the PhraseSpace column is split instead of
                    // column 1; column 1 is always kept whole as the pair's translation.
                    String[] parts = this.splitPhrase(0, cursor.getString(useSpacedText ? 2 : 1));
                    // Halves are normalized after the split, so the sign marks used for cutting
                    // are cleaned out of the displayed text.
                    String firstPart = this.normalizeText(parts[0]);
                    String secondPart = this.normalizeText(parts[1]);
                    int phraseId = cursor.getInt(0);
                    phrases.add(new PairItem(phraseId, firstPart, secondPart, translation, true));
                    cursor.moveToNext();
                }
            }

            // The cursor is closed whenever it exists, including when it has no rows.
            cursor.close();
        }

        return phrases;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Integer[] requestCodes = (Integer[]) params;
        // request codes 209 and 304 ask for choices, every other one for split phrases
        if (requestCodes[0].intValue() != 209 && requestCodes[0].intValue() != 304) {
            return new ParcelableBundleGroup((ArrayList) null, this.loadPhrases());
        }

        return new ParcelableBundleGroup(this.buildChoices(), (ArrayList) null);
    }

    /**
     * Returns true when the part, trimmed and with its end signs removed, equals an accepted half
     * ignoring case; for example "om." matches an earlier "Om" when "." is an end sign. It returns
     * false when there are no pairs or end signs yet, when the part is null, or when an exception
     * occurs.
     */
    public final Boolean isDuplicateSplit(String part) {
        boolean duplicate = false;

        search:
        {
            if (this.splitPairs != null && this.splitPairs.size() > 0 && this.ignoredWords != null && this.ignoredWords.size() > 0 && part != null) {
                try {
                    String stripped = this.stripIgnored(part);
                    for (Object previous : this.splitPairs) {
                        if (this.stripIgnored((String) previous).equalsIgnoreCase(stripped)) {
                            duplicate = true;
                            // Leaving the labeled block skips the reset to false below, so the
                            // match is kept.
                            break search;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            duplicate = false;
        }

        return duplicate;
    }

    /**
     * Trims before removing the signs, so "Tom ." becomes "Tom " with its inner space kept. It
     * loads the end signs by languageId if they are still null.
     */
    public final String stripIgnored(String text) {
        text = text.trim();
        if (this.ignoredWords == null) {
            this.ignoredWords = AppUtils.getEndSignsForPhrases((Context) this.contextRef.get(), this.languageId);
        }

        if (this.ignoredWords != null && this.ignoredWords.size() > 0) {
            try {
                for (Object ignoredWord : this.ignoredWords) {
                    text = text.replace((String) ignoredWord, "");
                }
            } catch (Exception ignored) {
            }
        }

        return text;
    }

    /**
     * Null gives "". Otherwise the text is trimmed, each separator is replaced by a space and each
     * end sign is removed. No trim follows, so "Hi, T" with separator "," becomes "Hi  T".
     */
    public final String normalizeText(String text) {
        String result = "";
        if (text != null) {
            text = text.trim();
            result = text;
            if (this.separatorWords != null) {
                result = text;
                if (this.separatorWords.size() > 0) {
                    try {
                        for (Object separator : this.separatorWords) {
                            text = text.replace((String) separator, " ");
                        }
                    } catch (Exception ignored) {
                    }

                    result = text;
                }
            }

            text = result;
            if (this.ignoredWords != null) {
                text = result;
                if (this.ignoredWords.size() > 0) {
                    try {
                        for (Object ignoredWord : this.ignoredWords) {
                            text = text.replace((String) ignoredWord, "");
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            result = text;
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        ParcelableBundleGroup group = (ParcelableBundleGroup) result;
        // The listener is reached through holder.target and is called on the main thread with the
        // same group that doInBackground built.
        super.onPostExecute(group);
        ActionDispatcher4 holder = this.callbackHolder;
        if (holder != null) {
            PhraseTaskListener listener = (PhraseTaskListener) holder.target;
            if (listener != null) {
                listener.onTaskFinished(group);
            }
        }
    }
}
