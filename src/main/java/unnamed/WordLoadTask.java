/*
 * Runs one of two steps of the word-search load, chosen by taskType. Type 0 queries the attached
 * course and native word databases for every search-visible word up to the lower of two levels. It
 * builds an ItemDataH per row with display, accentless and search forms of the texts, stores the
 * list in pendingWords and posts a type-1 task to the UI thread. Any other type binds pendingWords
 * to the adapter or hands it to the active search, hides the loading animation and replaces the
 * secondary loader with a new PhraseLoadTask. Neither step does anything once the fragment has no
 * activity.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;

public final class WordLoadTask implements Runnable {
    public final byte taskType;
    public final SearchWordsFragment wordListFragment;

    public WordLoadTask(SearchWordsFragment fragment, byte taskId) {
        taskType = taskId;
        wordListFragment = fragment;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Background word loading
                SearchWordsFragment fragment = wordListFragment;
                if (fragment.activity != null) {
                    fragment.isLoading = true;
                    final BaseActivity2 activity = fragment.activity;
                    int courseCode = AppUtils.getCurrentCourseCode(activity);
                    int nativeCode = PrefsHelper.getNativeLanguageCode(activity);
                    // Separator patterns for each language, used below as regular expressions;
                    // null means no replacement is made.
                    String middleSignsA = AppUtils.getMiddleSignsAsString(activity, courseCode);
                    String middleSignsB = AppUtils.getMiddleSignsAsString(activity, nativeCode);
                    ArrayList<ItemDataH> loadedItems = new ArrayList<>();
                    SqlDatabase db = WordDatabase.getInstance(activity);
                    String learningDb = DbNames.buildTableName(courseCode, "Words_");
                    String nativeDb = "Words_" + nativeCode;
                    // Both word databases must be attached before the query, which names their
                    // tables through these names.
                    db.attachDatabase(activity, learningDb);
                    db.attachDatabase(activity, nativeDb);
                    int levelA = AppUtils.getAudioLevel(2, activity, courseCode);
                    int levelB = AppUtils.getTranslationLevel(2, activity, nativeCode);
                    StringBuilder qb = ChallengeKeyBuilder.buildSql("Select z.PresentationID, z.WordID, z.TranslationWordID, z.AudioID, z.ImageID, x.PosID, x.GenderID as LearnGender, y.GenderID as NativeGender, x.NumberID, x.LanguageTranslation as NativeTranslation, y.LanguageTranslation as LearnTranslation, x.Phoneme, x.Prefix as NativePrefix, y.Prefix as LearnPrefix, x.Suffix, x.Transliteration, q.LevelID, q.TopicID, q.SubtopicID from ", learningDb, ".WordTranslations x inner join ", nativeDb, ".WordTranslations y on x.WordID = y.WordID inner join Presentations z on (x.WordID = z.TranslationWordID) inner join GroupRelations w on (w.PresentationID = z.PresentationID ) inner join Groups q on (q.GroupID = w.GroupID) and x.WordID in (Select TranslationWordID from Presentations where PresentationID in ( Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID <= ");
                    // Only groups at or below the lower of the two levels count; for example,
                    // levels 4 and 2 allow LevelID <= 2. Words excluded for either language, and
                    // words not search-visible, are dropped.
                    StringFormatter.appendParts(qb, Math.min(levelA, levelB), ")) and WordID not in (Select ItemID from ExcludeID where LanguageID = ", courseCode, " or LanguageID = ");
                    // Rows are ordered by the course-side translation, ignoring case.
                    Cursor cursor = db.rawQuery(qb.append(nativeCode).append(") and SearchVisible = 1) order by x.LanguageTranslation COLLATE NOCASE asc").toString());
                    if (cursor != null) {
                        // An empty result still reaches the UI step as an empty list.
                        if (cursor.getCount() > 0) {
                            int pres = cursor.getColumnIndex("PresentationID");
                            int word = cursor.getColumnIndex("WordID");
                            int audio = cursor.getColumnIndex("AudioID");
                            int image = cursor.getColumnIndex("ImageID");
                            int pos = cursor.getColumnIndex("PosID");
                            int numB = cursor.getColumnIndex("NativeGender");
                            int numA = cursor.getColumnIndex("LearnGender");
                            int number = cursor.getColumnIndex("NumberID");
                            int trA = cursor.getColumnIndex("NativeTranslation");
                            int trB = cursor.getColumnIndex("LearnTranslation");
                            int phon = cursor.getColumnIndex("Phoneme");
                            int prefA = cursor.getColumnIndex("NativePrefix");
                            int prefB = cursor.getColumnIndex("LearnPrefix");
                            int suffix = cursor.getColumnIndex("Suffix");
                            int trans = cursor.getColumnIndex("Transliteration");
                            int lvl = cursor.getColumnIndex("LevelID");
                            int topic = cursor.getColumnIndex("TopicID");
                            int subtopic = cursor.getColumnIndex("SubtopicID");
                            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                                ItemDataH item = new ItemDataH();
                                // These -1 defaults are overwritten at once by the column reads
                                // below.
                                item.posId = -1;
                                item.nativeGender = -1;
                                item.learnGender = -1;
                                item.numberId = -1;
                                item.presentationId = cursor.getInt(pres);
                                // The word id also serves as item id and key.
                                item.id = item.key = item.wordId = cursor.getInt(word);
                                item.audioId = cursor.getInt(audio);
                                item.imageId = cursor.getInt(image);
                                item.posId = cursor.getInt(pos);
                                item.learnGender = cursor.getInt(numA);
                                item.nativeGender = cursor.getInt(numB);
                                item.numberId = cursor.getInt(number);
                                // The search filters read the level as topicId, the topic as levelId, the subtopic as
                                // groupId and the part of speech as category (the filter sheet's sections 4 to 7).
                                item.topicId = cursor.getInt(lvl);
                                item.levelId = cursor.getInt(topic);
                                item.groupId = cursor.getInt(subtopic);
                                item.category = item.posId;
                                // Display text is prefix without its "#" marks, then translation,
                                // then suffix; for example, prefix "the #" with translation "dog"
                                // and an empty suffix gives "the dog".
                                String str = cursor.getString(prefA).replace("#", "") + cursor.getString(trA) + cursor.getString(suffix);
                                item.nativeText = str;
                                // NFD splits an accented letter into its base letter and a
                                // combining mark, and removing non-ASCII characters drops the
                                // marks: "café" becomes "cafe".
                                item.nativeTextAscii = Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                                if (middleSignsA != null) {
                                    // Each separator match becomes a space and runs of spaces
                                    // collapse, so with separator "-" the text "e-mail" becomes "e
                                    // mail".
                                    str = str.replaceAll(middleSignsA, " ").replaceAll(" +", " ");
                                }
                                item.nativeSearchText = str;
                                // When course and native language are the same, the learn-side
                                // fields stay unset and translation below becomes empty.
                                if (courseCode != nativeCode) {
                                    str = cursor.getString(prefB).replace("#", "") + cursor.getString(trB);
                                    item.learnText = str;
                                    item.learnTextAscii = Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                                    if (middleSignsB != null) {
                                        // Unlike nativeSearchText, learnSearchText stays unset
                                        // when the native language has no separator pattern.
                                        item.learnSearchText = str.replaceAll(middleSignsB, " ").replaceAll(" +", " ");
                                    }
                                }
                                item.phoneme = cursor.getString(phon);
                                str = cursor.getString(trans);
                                // The transliteration fields are set only for a non-empty value.
                                if (str != null && !str.isEmpty()) {
                                    item.transliteration = str;
                                    str = Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                                    item.transliterationAscii = str;
                                }
                                // The row shows the course's word (its accentless form and transliteration locate
                                // the query), with the native word as its translation.
                                item.text = (String) item.nativeText;
                                item.altText = (String) item.nativeTextAscii;
                                item.extraText = (String) item.transliteration;
                                item.translation = item.learnText != null ? (String) item.learnText : "";
                                loadedItems.add(item);
                            }
                        }
                        cursor.close();
                    }
                    // Handed over through the fragment field; the type-1 task reads it on the UI
                    // thread.
                    fragment.pendingWords = loadedItems;
                    fragment.activity.runOnUiThread(new WordLoadTask(fragment, (byte) 1));
                }
                break;
            default:
                // Post-load: update UI
                if (wordListFragment.activity != null) {
                    ArrayList<ItemDataH> words = wordListFragment.pendingWords;
                    // The UI step needs the list, the adapter and the recycler view; if any is
                    // missing, nothing is shown and no phrase load starts.
                    if (words != null && wordListFragment.adapter != null && wordListFragment.recyclerView != null) {
                        wordListFragment.wordCount = words.size();
                        // Without a query the whole list is sorted and shown; with one,
                        // onResultsUpdated takes the new data.
                        if (wordListFragment.searchQuery == null) {
                            Collections.sort(wordListFragment.pendingWords, wordListFragment.defaultComparator);
                            wordListFragment.adapter.updateItems(wordListFragment.pendingWords, null, wordListFragment.isVisibleToUser);
                            wordListFragment.recyclerView.setAdapter(wordListFragment.adapter);
                            wordListFragment.updateEmptyState();
                        } else {
                            wordListFragment.onResultsUpdated();
                        }
                        if (wordListFragment.loadingView != null) {
                            wordListFragment.loadingView.setVisibility(View.INVISIBLE);
                            wordListFragment.loadingView.cancelAnimation();
                        }
                        ErrorFactory.report(103, EventBus.getInstance());
                        BackgroundTask3 oldTask = wordListFragment.secondaryLoader;
                        // Any earlier phrase loader is cancelled before the next starts, so only
                        // the newest one is held in secondaryLoader.
                        if (oldTask != null) {
                            oldTask.cancel();
                            wordListFragment.secondaryLoader = null;
                        }
                        BackgroundTask3 newTask = new PhraseLoadTask(wordListFragment, 2, (byte) 0);
                        wordListFragment.secondaryLoader = newTask;
                        newTask.execute(new Void[0]);
                        wordListFragment.searchTrace.stop();
                        break;
                    }
                }
                break;
        }
    }
}
