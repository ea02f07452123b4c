/*
 * Runs one-time setup that needs measured views, for several game and profile screens, picking the
 * branch from a byte kind given at construction. Most branches first remove the listener from the
 * observer so the work happens once, then cast the target to the type that branch expects. The
 * phrase games split the current phrase into parts and turn each display string into a drag tile,
 * with one shared text size for all tiles. Some of them also draw distractor words from other
 * phrases. The results go into the target fragment's fields, which the fragment reads later, while
 * the other branches size a view, build the game-card grid or restore a scroll position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.nex3z.flowlayout.FlowLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Holds the branch selector, the object the branch works on and the view whose measured state it
 * reads. Each branch except kinds 2 and 7 unregisters from this view's observer. Kind 2
 * unregisters only when the fragment's context is a wpActivity, and kind 7 unregisters from the
 * fragment's gridList observer instead.
 */
public final class LayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch of onGlobalLayout: values 0 to 11 each have a case, and any other value
     * runs the default branch that scrolls a ReviewTabFragment.
     */
    public final byte kind;
    /**
     * Object the chosen branch casts and updates: a fragment for most kinds, a View for kind 4, a
     * ViewPager2 for kind 11 and a GlobalLayoutListener that wraps a fragment for kind 9.
     */
    public final Object target;
    /**
     * View whose observer this listener is registered on; branches read its measured size or
     * search it with findViewById.
     */
    public final View view;

    /**
     * Takes the target first and the observed view second, and is used when the target is a
     * fragment or some other object.
     */
    public LayoutCallbackListener(Object obj, View view, byte b) {
        this.kind = b;
        this.target = obj;
        this.view = view;
    }

    /**
     * Takes the observed view first and the target view second, the reverse of the other
     * constructor's argument order, so callers must pass the measured view as the first argument.
     */
    public LayoutCallbackListener(View view, View view2, byte b) {
        this.kind = b;
        this.view = view;
        this.target = view2;
    }

    /**
     * Builds the make-phrases screen. It wires the hint button and image and stores the screen's
     * views in fragment fields. Unless the state was restored, it also splits the phrase into
     * parts and turns them into display strings. It then creates one drag tile per string and
     * records the tile order in pickedIndexes. The parts the player already solved are shown in
     * the hint text.
     */
    private final void populateMakePhrasesLayout() {
        View rootView = this.view;
        // The listener is removed before any early return, so the method never runs a second time
        // even when the fragment is already gone.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MakePhrasesFragment makePhrasesFragment = (MakePhrasesFragment) this.target;
        // A detached or finishing fragment leaves the screen untouched, because every later step
        // reads views and the activity.
        if (makePhrasesFragment.getActivity() == null || makePhrasesFragment.getActivity().isFinishing()) {
            return;
        }
        boolean firstLoad = makePhrasesFragment.isNewGame;
        ImageView hintButton = rootView.findViewById(R.id.hint_btn);
        new PressFeedbackListener(hintButton, true).setReleaseHandler(new MultiActionHandler2(makePhrasesFragment, (byte) 22));
        ImageViewer imageViewer = rootView.findViewById(R.id.make_phrases_image);
        // Game kind 10 shows the image without animation, and every other kind animates it.
        boolean animate = makePhrasesFragment.gameKind != 10;
        imageViewer.setImage(makePhrasesFragment.contentType, makePhrasesFragment.levelType, makePhrasesFragment.currentWord.imageId, animate);
        // The tag joins "correct_" with the word's progress id, so a progressId of 42 gives
        // "correct_42".
        imageViewer.setTag("correct_" + makePhrasesFragment.currentWord.progressId);
        makePhrasesFragment.rootLayout = (RelativeLayout) rootView.findViewById(R.id.make_phrases_main_layout);
        makePhrasesFragment.wordsContainer = (LinearLayout) rootView.findViewById(R.id.main_drag_container);
        makePhrasesFragment.hintText = (TextView) rootView.findViewById(R.id.make_phrases_text);
        LinearLayout flowContainer = rootView.findViewById(R.id.make_phrase_flow_container);
        makePhrasesFragment.flowContainer = (FlowLayout) rootView.findViewById(R.id.make_phrases_bottom_layout);
        String separator = " ";
        String text = "";
        // On a restored state, shuffledWords, phraseWords and ignoreStars keep their saved values,
        // and only the views below are rebuilt from them.
        if (!makePhrasesFragment.restoredState) {
            MakePhrasesLogic logic = makePhrasesFragment.phraseManager;
            WordPhraseDescription presentationItem = makePhrasesFragment.currentWord;
            Context context = logic.context;
            int languageId = logic.languageId;
            ArrayList<String> words = new ArrayList<>();
            // Stop and special symbols for the language are removed from each display word of a
            // multi-word phrase further down.
            ArrayList<String> ignoredSymbols = new ArrayList<>();
            ignoredSymbols.addAll(AppUtils.getStopSymbols(context, languageId));
            ignoredSymbols.addAll(AppUtils.getSpecialSymbols(context, languageId));
            // Splitting runs only while logic.splitWords is null, and its result is cached there,
            // so later calls reuse the same parts.
            if (logic.splitWords == null) {
                ArrayList<String> separators = new ArrayList<>();
                separators.addAll(AppUtils.getStopSymbols(context, languageId));
                separators.addAll(AppUtils.getSpecialSymbols(context, languageId));
                String noPhraseSpaceWord = presentationItem.noPhraseSpaceWord;
                String[] parts;
                // A noPhraseSpaceWord that is non-null, not blank and not the text "NULL" in any
                // letter case is taken as already split by single spaces, so "a b c" gives three
                // parts.
                if (noPhraseSpaceWord != null && !noPhraseSpaceWord.trim().isEmpty() && !noPhraseSpaceWord.equalsIgnoreCase("NULL")) {
                    parts = noPhraseSpaceWord.split(" ");
                    logic.splitWords = parts;
                } else {
                    String learnWord = presentationItem.learnWord;
                    // Each symbol gets '#' appended, then all spaces are dropped and the text is
                    // split on '#'. For example, with symbols "," and ".", "Hi, you." becomes
                    // "Hi,#you.#" and then ["Hi,", "you."]. The trailing empty part is dropped by
                    // split. In a language written with spaces the space is a symbol too, so each
                    // word is a part.
                    for (String symbol : separators) {
                        learnWord = learnWord.replace(symbol, symbol + "#");
                    }
                    parts = learnWord.replaceAll(" +", "").split("#");
                    logic.splitWords = parts;
                }
                // The parts are copied into an ArrayList because the fixed-size list returned by
                // Arrays.asList does not support iterator.remove.
                ArrayList<String> partList = new ArrayList<>(Arrays.asList(parts));
                Iterator<String> iterator = partList.iterator();
                while (iterator.hasNext()) {
                    String part = iterator.next().trim();
                    // Parts that are blank after trimming, or that consist of a single separator
                    // symbol such as a lone ".", are dropped, so no tile is made for pure
                    // punctuation.
                    if (part.isEmpty() || part.equals(" ") || separators.contains(part.trim())) {
                        iterator.remove();
                    }
                }
                String[] filtered = partList.toArray(new String[partList.size()]);
                logic.splitWords = filtered;
                if (filtered.length == 1) {
                    // A single word is cut at up to three random positions
                    logic.singleWord = true;
                    // Stop words are removed before cutting, so the pieces add up to the word as
                    // shown rather than to the raw stored text.
                    String word = AppUtils.removeStopWords(languageId, context, filtered[0]);
                    ArrayList<String> pieces = new ArrayList<>();
                    // The cut count is capped by the word length because the set can hold at most
                    // length distinct positions. Without the cap, a 2-letter word needing 3 cuts
                    // would loop forever. An empty word needs 0 cuts and yields no pieces.
                    int cuts = Math.min(3, word.length());
                    HashSet<Integer> cutPositions = new HashSet<>();
                    // The HashSet keeps the positions distinct, and position 0 may be drawn; that
                    // only repeats the leading bound added below.
                    while (cutPositions.size() < cuts) {
                        cutPositions.add(new Random().nextInt(word.length()));
                    }
                    ArrayList<Integer> bounds = new ArrayList<>(cutPositions);
                    Collections.sort(bounds);
                    // Framing the sorted cuts with 0 and the length makes each neighbouring pair a
                    // piece. For "house" with cuts {0,2,4}, the bounds are [0,0,2,4,5], the equal
                    // pair 0,0 is skipped, and the pieces are "ho", "us" and "e".
                    bounds.add(0, Integer.valueOf(0));
                    bounds.add(Integer.valueOf(word.length()));
                    for (int i = 0; i < bounds.size() - 1; i++) {
                        Integer start = bounds.get(i);
                        if (!start.equals(bounds.get(i + 1))) {
                            pieces.add(word.substring(bounds.get(i).intValue(), bounds.get(i + 1).intValue()));
                        }
                    }
                    Logger7.getLogger().log("MakePhrasesFragmentLogic->getDividedWord:" + word + "=" + pieces);
                    logic.splitWords = pieces.toArray(new String[pieces.size()]);
                }
                Logger7.getLogger().log("MakePhrasesFragmentLogic->fillSplittedWords=" + Arrays.asList(logic.splitWords).toString());
            }
            // The clone keeps logic.splitWords unchanged; the raw parts are later copied to
            // phraseWords and used to build the hint text.
            String[] prepared = logic.splitWords.clone();
            for (int i = 0; i < prepared.length; i++) {
                prepared[i] = AppUtils.prepareWord(languageId, prepared[i]);
            }
            ArrayList<String> preparedList = new ArrayList<>(Arrays.asList(prepared));
            for (int i = 0; i < preparedList.size(); i++) {
                String word = AppUtils.removeStopWords(languageId, context, preparedList.get(i));
                // A single word cut into several pieces has each piece wrapped by
                // Analytics.wrapWith with " * " before and after, and a single uncut word is left
                // as is. In a multi-word phrase, every stop and special symbol is removed from
                // each word instead.
                if (logic.singleWord) {
                    if (preparedList.size() > 1) {
                        word = Analytics.wrapWith(" * ", word, " * ");
                    }
                } else {
                    for (String symbol : ignoredSymbols) {
                        word = word.replace(symbol, "");
                    }
                }
                words.add(word);
            }
            // shuffledWords keeps the display strings in phrase order; only the tile views are
            // shuffled, and pickedIndexes maps the tiles back to this list.
            makePhrasesFragment.shuffledWords = words;
            MakePhrasesLogic logic1 = makePhrasesFragment.phraseManager;
            makePhrasesFragment.phraseWords = logic1.splitWords;
            makePhrasesFragment.ignoreStars = logic1.singleWord;
        }
        // This part runs for both fresh and restored loads and rebuilds every tile from
        // shuffledWords.
        ArrayList fragmentWords = makePhrasesFragment.shuffledWords;
        if (fragmentWords != null && fragmentWords.size() > 0) {
            ArrayList<View> itemViews = new ArrayList<>();
            // One text size is computed from all words and both containers, so the longest word
            // decides the size every tile uses.
            int fitTextSize = AppUtils.fitTextSize(makePhrasesFragment.getActivity(), flowContainer, makePhrasesFragment.flowContainer, makePhrasesFragment.shuffledWords);
            for (int i = 0; i < makePhrasesFragment.shuffledWords.size(); i++) {
                View inflate = makePhrasesFragment.inflater.inflate(R.layout.drag_item_layout, null);
                TextView itemText = inflate.findViewById(R.id.drag_item_text);
                int position;
                // On first load tile i shows word i; otherwise pickedIndexes gives the saved
                // order, so pickedIndexes must hold at least as many entries as shuffledWords.
                if (firstLoad) {
                    position = i;
                } else {
                    position = (Integer) makePhrasesFragment.pickedIndexes.get(i);
                }
                // The size is computed once so that every tile uses the same size.
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize);
                itemText.setText((CharSequence) makePhrasesFragment.shuffledWords.get(position));
                // The tag holds the word's index into shuffledWords; it is read back into
                // pickedIndexes after the shuffle and is what placedIndexes is checked against.
                inflate.setTag(Integer.valueOf(position));
                itemViews.add(inflate);
                // A word whose index is in placedIndexes keeps its slot in the flow with an
                // invisible background and no touch listener, so it cannot be dragged again.
                if (makePhrasesFragment.placedIndexes.contains(position)) {
                    inflate.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                } else {
                    inflate.setOnTouchListener(new DragTouchListener2(makePhrasesFragment, (byte) 2));
                }
            }
            if (!itemViews.isEmpty()) {
                if (firstLoad) {
                    // Only a first load shuffles; a restored screen keeps the order taken from
                    // pickedIndexes, so the tiles do not jump around after a configuration change.
                    Collections.shuffle(itemViews, new Random());
                }
                // pickedIndexes is rebuilt from the tags in the final order, so the next restore
                // reproduces exactly this arrangement.
                makePhrasesFragment.pickedIndexes.clear();
                for (View itemView : itemViews) {
                    makePhrasesFragment.pickedIndexes.add((Integer) itemView.getTag());
                    makePhrasesFragment.flowContainer.addView(itemView);
                }
                itemViews.clear();
            }
        }
        // The current word is selected only after all tiles are in the flow container.
        makePhrasesFragment.selectCurrentWord();
        String[] phrases = makePhrasesFragment.phraseWords;
        // wordIndex counts the parts already solved; that many leading parts of phraseWords are
        // joined and shown in the hint text.
        if (phrases != null && phrases.length > 0 && makePhrasesFragment.wordIndex > 0) {
            // Pieces of a single word are joined with no separator so they form the word again,
            // and the parts of a phrase are joined with a space.
            if (makePhrasesFragment.ignoreStars) {
                separator = "";
            }
            for (int i = 0; i < makePhrasesFragment.wordIndex; i++) {
                text = StringBuilders.of(text, separator).append(makePhrasesFragment.phraseWords[i]).toString();
            }
            TextView titleView = makePhrasesFragment.hintText;
            if (titleView != null) {
                titleView.setText(text);
            }
        }
    }

    /**
     * Builds the translate-phrases screen. It splits the current phrase into parts, which become
     * the answer tiles. It then takes distractor words from other phrases, drops the ones that
     * match or resemble the answer, and merges them in. One drag tile is made per unique string,
     * and the parts already answered are shown as the title.
     */
    private final void populateTranslatePhrasesLayout() {
        View rootView = this.view;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TranslatePhrasesFragment translatePhrasesFragment = (TranslatePhrasesFragment) this.target;
        if (translatePhrasesFragment.getActivity() == null || translatePhrasesFragment.getActivity().isFinishing()) {
            return;
        }
        // firstLoad decides whether tiles are shuffled and whether the saved shownPositions order
        // is ignored.
        boolean z = translatePhrasesFragment.firstLoad;
        ImageView imageView = rootView.findViewById(R.id.hint_btn);
        int gameKind = translatePhrasesFragment.gameKind;
        // Game kinds 11 and 14 hide the hint button (GONE) instead of wiring it.
        if (gameKind != 11 && gameKind != 14) {
            new PressFeedbackListener(imageView, true).setReleaseHandler(new ActionHandler4(translatePhrasesFragment, (byte) 28));
        } else {
            imageView.setVisibility(View.GONE);
        }
        translatePhrasesFragment.dragRoot = (RelativeLayout) rootView.findViewById(R.id.translate_phrases_main_layout);
        translatePhrasesFragment.optionsContainer = (LinearLayout) rootView.findViewById(R.id.main_drag_container);
        TextView textView = rootView.findViewById(R.id.translate_phrases_text);
        translatePhrasesFragment.titleView = textView;
        // The title's tag joins "correct_" with the progress id, for example "correct_7".
        if (translatePhrasesFragment.currentWord != null) {
            textView.setTag("correct_" + translatePhrasesFragment.currentWord.progressId);
        }
        translatePhrasesFragment.counterView = (TextView) rootView.findViewById(R.id.translate_phrases_remaining_item_text);
        TextView textView2 = rootView.findViewById(R.id.translate_phrases_original_text);
        translatePhrasesFragment.feedbackView = textView2;
        // The original-text view shows the phrase in the native language, which the player
        // translates by placing tiles.
        textView2.setText(translatePhrasesFragment.currentWord.nativeWord);
        LinearLayout linearLayout = rootView.findViewById(R.id.container_for_flow);
        translatePhrasesFragment.flowLayout = (FlowLayout) rootView.findViewById(R.id.translate_phrases_bottom_layout);
        PhraseHelper phraseHelper = translatePhrasesFragment.speechHelper;
        WordPhraseDescription presentationItem = translatePhrasesFragment.currentWord;
        // The ignored words act as split symbols here, in the same '#' scheme the make-phrases
        // screen uses: each is marked with '#', spaces are dropped and the text is split on '#'.
        ArrayList ignoredWords = phraseHelper.getIgnoredWords();
        String noPhraseSpaceWord = presentationItem.noPhraseSpaceWord;
        String separator = " ";
        String text = "";
        String[] split;
        // The same rule as elsewhere: a usable noPhraseSpaceWord is split on single spaces,
        // otherwise learnWord is split by symbols.
        if (noPhraseSpaceWord != null && !noPhraseSpaceWord.trim().isEmpty() && !noPhraseSpaceWord.equalsIgnoreCase("NULL")) {
            split = noPhraseSpaceWord.split(" ");
        } else {
            String learnWord = presentationItem.learnWord;
            for (Object ignored : ignoredWords) {
                String symbol = (String) ignored;
                learnWord = learnWord.replace(symbol, symbol + "#");
            }
            split = learnWord.replaceAll(" +", "").split("#");
        }
        // The log line calls filterWords separately from the call below, so the filtering runs
        // twice with the same inputs.
        Logger7.getLogger().log("TranslatePhrasesFragmentLogic->fillSplitWords:"
                + String.valueOf(Arrays.asList(new String[]{phraseHelper.filterWords(split, ignoredWords).toString()})));
        // phrases holds the filtered parts; they drive the title text and are used to keep
        // distractors from repeating the answer.
        String[] strArr = phraseHelper.filterWords(split, ignoredWords);
        translatePhrasesFragment.phrases = strArr;
        PhraseHelper phraseHelper2 = translatePhrasesFragment.speechHelper;
        // With hasWildcard and more than one part, each part is wrapped in " * " markers and parts
        // left blank are skipped. Without it, every ignored word is removed from the part.
        boolean z2 = translatePhrasesFragment.hasWildcard;
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList ignoredWords2 = phraseHelper2.getIgnoredWords();
        ArrayList wordList = phraseHelper2.toWordList(strArr);
        for (int i2 = 0; i2 < wordList.size(); i2++) {
            String removeStopWords = AppUtils.removeStopWords(phraseHelper2.languageId, phraseHelper2.context, (String) wordList.get(i2));
            if (z2) {
                if (wordList.size() > 1) {
                    // A blank part is skipped only in wildcard mode with several parts; in the
                    // other cases even an empty string is added as a tile.
                    if (removeStopWords.trim().isEmpty()) {
                        continue;
                    }
                    removeStopWords = Analytics.wrapWith(" * ", removeStopWords, " * ");
                }
            } else {
                for (Object ignored : ignoredWords2) {
                    removeStopWords = removeStopWords.replace((String) ignored, "");
                }
            }
            arrayList2.add(removeStopWords);
        }
        Logger7.getLogger().log("TranslatePhrasesFragmentLogic->getAllSeparatedWords:" + Arrays.asList(strArr).toString() + ":"
                + z2 + "=" + arrayList2.toString());
        // Distractors are gathered only when the phrase produced at least one part; otherwise no
        // tiles are built at all.
        if (arrayList2.size() > 0) {
            PhraseHelper phraseHelper3 = translatePhrasesFragment.speechHelper;
            String[] strArr3 = translatePhrasesFragment.phrases;
            int i3 = translatePhrasesFragment.gameKind;
            boolean z3 = translatePhrasesFragment.hasWildcard;
            ArrayList<String> newArrayList2 = new ArrayList<>();
            ArrayList ignoredWords3 = phraseHelper3.getIgnoredWords();
            Context context = phraseHelper3.context;
            int i4 = phraseHelper3.languageId;
            String randomPhrases;
            // Kinds other than 11 and 14 take distractor text from getRandomPhrases. Kind 11 takes
            // phrase ids from the placement data and kind 14 from the current onboarding items,
            // and the texts are then read from the phrase database.
            if (i3 != 11 && i3 != 14) {
                randomPhrases = phraseHelper3.getRandomPhrases();
            } else {
                ArrayList phraseIds;
                if (i3 == 11) {
                    PlacementTestData.getInstance(context);
                    phraseIds = PlacementTestData.getRandom(3, 5);
                } else {
                    OnboardingIterations.getInstance(context);
                    phraseIds = OnboardingIterations.getCurrentItems();
                }
                // Ids are joined with commas for the SQL IN list, so [4, 9, 12] gives "4,9,12".
                String ids = "";
                for (int i5 = 0; i5 < phraseIds.size(); i5++) {
                    ids = ids.concat(String.valueOf(phraseIds.get(i5)));
                    if (i5 < phraseIds.size() - 1) {
                        ids = ids.concat(",");
                    }
                }
                String databaseName = KeyFormatter2.format(i4, "Phrases_");
                // For languages without phrase spaces the PhraseSpace column is read, and for the
                // others LanguageTranslation. This matches how the text is split further down: on
                // single spaces or by symbols.
                String query = StringBuilders.ofAll("Select ", AppUtils.hasNoPhraseSpaces(context, i4) ? "PhraseSpace" : "LanguageTranslation", " from ", databaseName,
                        ".PhraseTranslations where LanguageID = ").append(i4).append(" and PhraseID in (")
                        .append(ids).append(")").toString();
                AbstractDatabaseHelper phraseDb = PhraseDatabase.getInstance(context);
                // The phrase database must be attached under the name used in the query before
                // rawQuery runs, because the query names its table through that database.
                phraseDb.attachDatabase(context, databaseName);
                Cursor rawQuery = phraseDb.rawQuery(query);
                // A null cursor or a query with no rows leaves the distractor text empty.
                // Otherwise every row's first column is appended after a space, so all rows form
                // one text.
                if (rawQuery != null) {
                    if (rawQuery.getCount() > 0) {
                        rawQuery.moveToFirst();
                        randomPhrases = "";
                        while (!rawQuery.isAfterLast()) {
                            randomPhrases = StringBuilders.of(randomPhrases, " ").append(rawQuery.getString(0)).toString();
                            rawQuery.moveToNext();
                        }
                    } else {
                        randomPhrases = "";
                    }
                    rawQuery.close();
                } else {
                    randomPhrases = "";
                }
                Logger7.getLogger().log("TranslatePhrasesFragmentLogic->getRandomPhrasesForPlacementTest:5=" + randomPhrases);
            }
            ArrayList ignoredWords4 = phraseHelper3.getIgnoredWords();
            String[] split2;
            // Languages without phrase spaces split on single spaces; the others use the '#'
            // marker scheme so that punctuation stays attached to the word before it.
            if (AppUtils.hasNoPhraseSpaces(context, i4)) {
                split2 = randomPhrases.split(" ");
            } else {
                for (Object ignored : ignoredWords4) {
                    String symbol = (String) ignored;
                    randomPhrases = randomPhrases.replace(symbol, symbol + "#");
                }
                split2 = randomPhrases.replaceAll(" +", "").split("#");
            }
            String[] filterWords = phraseHelper3.filterWords(split2, ignoredWords4);
            // A one-part answer or wildcard mode takes distractors from the alternatives of each
            // candidate part. The alternatives are shuffled and cut to a random count.
            if (filterWords.length == 1 || z3) {
                ArrayList newArrayList3 = new ArrayList<>();
                if (filterWords.length > 1) {
                    for (String str2 : filterWords) {
                        newArrayList3.addAll(phraseHelper3.getAlternatives(str2));
                    }
                } else {
                    newArrayList3 = phraseHelper3.getAlternatives(filterWords[0]);
                }
                Collections.shuffle(newArrayList3, new Random());
                // count is 3, 4 or 5. With fewer alternatives, all but one are kept: 4
                // alternatives against a count of 5 give 3, and an empty list gives 0.
                int count = new Random().nextInt(3) + 3;
                int limit = newArrayList3.size() < count ? Math.max(0, newArrayList3.size() - 1) : count;
                ArrayList picked = new ArrayList<>(newArrayList3.subList(0, limit));
                filterWords = (String[]) picked.toArray(new String[picked.size()]);
            }
            int length;
            // The target number of distractors starts as the number of answer parts, or 0 when
            // there are none.
            if (strArr3 != null && strArr3.length > 0) {
                length = strArr3.length;
            } else {
                length = 0;
            }
            if (!z3) {
                // Outside wildcard mode the target is clamped to the range 3 to 7, so 2 parts give
                // 3 and 9 parts give 7.
                length = Math.min(Math.max(3, length), 7);
            }
            ArrayList<String> arrayList4 = new ArrayList<>(Arrays.asList(filterWords));
            Collections.shuffle(arrayList4, new Random());
            // When there are fewer candidates than the target, the target drops to one less than
            // the candidate count: 4 candidates against 6 give 3.
            if (arrayList4.size() < length) {
                length = arrayList4.size() - 1;
            }
            // For multi-part answers, similar words and phrase variants are collected and later
            // excluded from the distractors. An exception stops the collecting and keeps whatever
            // was gathered before it.
            AbstractCollection<String> newHashSet = new HashSet<>();
            if (strArr3 != null && strArr3.length > 1) {
                try {
                    for (String str4 : strArr3) {
                        newHashSet.addAll(AppUtils.getSimilarWords(i4, context, str4));
                    }
                    newHashSet.addAll(AppUtils.getPhraseVariants(context, strArr3, ignoredWords4, i4));
                } catch (Exception unused) {
                }
            }
            ArrayList<String> newArrayList4 = new ArrayList<>();
            int added = 0;
            // Wildcard mode adds every candidate that is not already picked and not an answer
            // part, with no cap. Otherwise candidates made only of symbols, similar words and
            // duplicates are skipped too. Picking stops after length words: for length 3 the break
            // comes on the third pick. With a length of 0 or less, the break check never matches
            // and there is no cap.
            for (int i5 = 0; i5 < arrayList4.size(); i5++) {
                String str5 = arrayList4.get(i5);
                if (z3) {
                    if (!phraseHelper3.containsWord(str5, newArrayList4)
                            && !phraseHelper3.containsWord(str5, new ArrayList<>(Arrays.asList(strArr3)))) {
                        newArrayList4.add(str5);
                    }
                } else if (!AppUtils.isOnlySymbols(str5) && !phraseHelper3.containsWord(str5, new ArrayList<>(Arrays.asList(strArr3)))
                        && !phraseHelper3.containsWord(str5, new ArrayList<>(newHashSet)) && !phraseHelper3.containsWord(str5, newArrayList4)) {
                    newArrayList4.add(str5);
                    if (added == length - 1) {
                        break;
                    }
                    added++;
                }
            }
            Logger7.getLogger().log("TranslatePhrasesFragmentLogic->fillAdditionalWords:" + Arrays.asList(strArr3).toString() + ":"
                    + i3 + ":" + z3 + "=" + newArrayList4.toArray(new String[newArrayList4.size()]));
            // The chosen distractors go through the same steps as the answer parts: word-list
            // conversion, stop-word removal, then wildcard wrapping or removal of the ignored
            // words.
            ArrayList wordList2 = phraseHelper3.toWordList(newArrayList4.toArray(new String[newArrayList4.size()]));
            for (int i8 = 0; i8 < wordList2.size(); i8++) {
                String additionalWord = AppUtils.removeStopWords(i4, context, (String) wordList2.get(i8));
                if (z3) {
                    if (additionalWord.trim().isEmpty()) {
                        continue;
                    }
                    additionalWord = Analytics.wrapWith(" * ", additionalWord, " * ");
                } else {
                    for (Object ignored : ignoredWords3) {
                        additionalWord = additionalWord.replace((String) ignored, "");
                    }
                }
                newArrayList2.add(additionalWord);
            }
            Logger7.getLogger().log("TranslatePhrasesFragmentLogic->getAllAdditionalWords:" + Arrays.asList(strArr3).toString() + ":"
                    + i3 + ":" + z3 + "=" + newArrayList2.toString());
            // Repeated distractor strings are removed, keeping the first, and one equal to an
            // answer part is not added. Every tile therefore shows a distinct string, with answer
            // parts first.
            ArrayList<String> newArrayList5 = new ArrayList<>();
            if (newArrayList2.size() > 0) {
                for (String str6 : newArrayList2) {
                    if (!newArrayList5.contains(str6)) {
                        newArrayList5.add(str6);
                    }
                }
            }
            for (String str7 : newArrayList5) {
                if (!arrayList2.contains(str7)) {
                    arrayList2.add(str7);
                }
            }
            // The shared text size is fitted to the combined answer and distractor list.
            int fitTextSize = AppUtils.fitTextSize(translatePhrasesFragment.getActivity(), linearLayout, translatePhrasesFragment.flowLayout, arrayList2);
            ArrayList<View> newArrayList6 = new ArrayList<>();
            for (int i9 = 0; i9 < arrayList2.size(); i9++) {
                View inflate = translatePhrasesFragment.layoutInflater.inflate(R.layout.drag_item_layout, null);
                TextView textView3 = inflate.findViewById(R.id.drag_item_text);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize);
                int position;
                // On a reload with saved positions, tile i shows the entry at shownPositions[i].
                // Tiles beyond the saved count are skipped, and saved positions beyond the list
                // are dropped by the size check below.
                if (!z && !translatePhrasesFragment.shownPositions.isEmpty()) {
                    if (i9 >= translatePhrasesFragment.shownPositions.size()) {
                        continue;
                    }
                    position = (Integer) translatePhrasesFragment.shownPositions.get(i9);
                } else {
                    position = i9;
                }
                if (arrayList2.size() > position) {
                    textView3.setText(arrayList2.get(position));
                    inflate.setTag(Integer.valueOf(position));
                    newArrayList6.add(inflate);
                    // Positions in solvedPositions stay in the flow with a hidden background and
                    // get no touch listener.
                    if (translatePhrasesFragment.solvedPositions.contains(position)) {
                        inflate.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                    } else {
                        inflate.setOnTouchListener(new DragTouchListener2(translatePhrasesFragment, (byte) 3));
                    }
                }
            }
            // Only a first load shuffles the tiles; reloads keep the saved order.
            if (z) {
                Collections.shuffle(newArrayList6, new Random());
            }
            // The tags are appended to shownPositions in display order, and the tiles are added to
            // the flow in that same order.
            for (View itemView : newArrayList6) {
                translatePhrasesFragment.shownPositions.add((Integer) itemView.getTag());
                translatePhrasesFragment.flowLayout.addView(itemView);
            }
            newArrayList6.clear();
        }
        // The current target is highlighted and the counter updated only after all tiles have been
        // added.
        translatePhrasesFragment.highlightCurrent();
        translatePhrasesFragment.updateCounter();
        String[] strArr4 = translatePhrasesFragment.phrases;
        // position counts the parts already answered; that many leading parts are joined as the
        // title, with no separator in wildcard mode and a space otherwise.
        if (strArr4 != null && strArr4.length > 0 && translatePhrasesFragment.position > 0) {
            if (translatePhrasesFragment.hasWildcard) {
                separator = "";
            }
            for (int i11 = 0; i11 < translatePhrasesFragment.position; i11++) {
                text = StringBuilders.of(text, separator).append(translatePhrasesFragment.phrases[i11]).toString();
            }
            TextView titleView = translatePhrasesFragment.titleView;
            if (titleView != null) {
                titleView.setText(text);
            }
        }
    }

    /**
     * Runs once a layout pass finishes and sends the work to the branch chosen by kind. Each case
     * casts target and view to the types it expects, so a mismatched kind would throw a
     * ClassCastException.
     */
    @Override
    public final void onGlobalLayout() {
        byte b = this.kind;
        Object obj = this.target;
        View view = this.view;
        switch (b) {
            // Stores the recycler's measured height plus twice 16dp; the shift by one doubles the
            // padding. A height of 200px with 16dp equal to 48px gives 296.
            case 0: {
                View view2 = (RecyclerView) view;
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((ProfileAchievementsFragment) obj).sentencesPerRow = view2.getMeasuredHeight() + (AppUtils.dpToPx(16.0F) << 1);
                return;
            }
            // Builds the choose-article screen: the correct prefix plus one prefix read from the
            // word database become the drag tiles.
            case 1: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChooseArticleFragment chooseArticleFragment = (ChooseArticleFragment) obj;
                if (chooseArticleFragment.getActivity() != null && !chooseArticleFragment.getActivity().isFinishing()) {
                    // Without a context the tile setup is skipped, but the title-visibility step
                    // below still runs.
                    if (chooseArticleFragment.getContext() != null) {
                        ImageView imageView = view.findViewById(R.id.easyHintBtn);
                        new PressFeedbackListener(imageView, true).setReleaseHandler(new GenericDispatcher(chooseArticleFragment, (byte) 17));
                        ImageViewer imageViewer = view.findViewById(R.id.make_phrases_image);
                        boolean animate = chooseArticleFragment.gameKind != 10;
                        imageViewer.setImage(chooseArticleFragment.contentType, chooseArticleFragment.levelType, chooseArticleFragment.currentWord.imageId, animate);
                        ((TextView) view.findViewById(R.id.wordTxt)).setText(chooseArticleFragment.currentWord.learnWord);
                        chooseArticleFragment.dragLayout = (RelativeLayout) view.findViewById(R.id.make_phrases_main_layout);
                        chooseArticleFragment.answerLayout = (LinearLayout) view.findViewById(R.id.main_drag_container);
                        chooseArticleFragment.titleView = (TextView) view.findViewById(R.id.prefixTxt);
                        // Spaces are removed from the prefix shown in the title, and the same
                        // spaceless prefix is added as the correct tile.
                        chooseArticleFragment.titleView.setText(chooseArticleFragment.currentWord.learnPrefix.replace(" ", ""));
                        LinearLayout linearLayout = view.findViewById(R.id.make_phrase_flow_container);
                        chooseArticleFragment.flowLayout = (FlowLayout) view.findViewById(R.id.make_phrases_bottom_layout);
                        Object repository = PrefixRepository.instance;
                        Context context = chooseArticleFragment.getContext();
                        int languageId = chooseArticleFragment.languageId;
                        String learnPrefix = chooseArticleFragment.currentWord.learnPrefix;
                        ArrayList<String> prefixes = new ArrayList<>();
                        AbstractDatabaseHelper wordDb = WordDatabase.getInstance(context);
                        // The attached name joins "Words_" with the language id, for example
                        // "Words_3", and must be attached before the query uses it.
                        String databaseName = "Words_" + languageId;
                        wordDb.attachDatabase(context, databaseName);
                        // The query asks for non-empty prefixes that do not start with the current
                        // prefix, in random order and capped at 5. The prefix's single quotes are
                        // doubled for the SQL literal, so "l'" becomes "l''".
                        Cursor cursor = wordDb.rawQuery(TextUtil.beginWith(languageId, "Select Prefix from ", databaseName,
                                ".WordTranslations where LanguageID = ",
                                " and length(Prefix) > 0 and Prefix not Like '").append(learnPrefix.replace("'", "''"))
                                .append("%' group by Prefix order by random() limit 5").toString());
                        // The cursor moves to its first row, and that prefix is added with " #"
                        // removed. A null or empty cursor adds nothing, leaving only the correct
                        // prefix.
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                prefixes.add(cursor.getString(0).replace(" #", ""));
                            }
                            cursor.close();
                        }
                        prefixes.toString();
                        // The correct prefix is added last, so its tile tag is the highest index;
                        // the shuffle below hides its position.
                        prefixes.add(chooseArticleFragment.currentWord.learnPrefix.replace(" ", ""));
                        ArrayList<View> newArrayList = new ArrayList<>();
                        // The title text takes the same fitted size as the tiles so that it
                        // matches them.
                        int fitTextSize = AppUtils.fitTextSize(chooseArticleFragment.getContext(), linearLayout, chooseArticleFragment.flowLayout, prefixes);
                        TextView titleView = chooseArticleFragment.titleView;
                        float textSize = fitTextSize;
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        for (int i2 = 0; i2 < prefixes.size(); i2++) {
                            View inflate = chooseArticleFragment.layoutInflater.inflate(R.layout.drag_item_layout, null);
                            TextView textView = inflate.findViewById(R.id.drag_item_text);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            textView.setText(prefixes.get(i2));
                            inflate.setTag(Integer.valueOf(i2));
                            newArrayList.add(inflate);
                            // A tile whose index is in choiceIds keeps its slot with a hidden
                            // background and no drag listener.
                            if (chooseArticleFragment.choiceIds.contains(i2)) {
                                inflate.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                            } else {
                                inflate.setOnTouchListener(new DragTouchListener2(chooseArticleFragment, (byte) 0));
                            }
                        }
                        // The tiles are always shuffled here, and selectedIds records their tags
                        // in display order.
                        if (!newArrayList.isEmpty()) {
                            Collections.shuffle(newArrayList, new Random());
                            for (View itemView : newArrayList) {
                                chooseArticleFragment.selectedIds.add((Integer) itemView.getTag());
                                chooseArticleFragment.flowLayout.addView(itemView);
                            }
                            newArrayList.clear();
                        }
                        chooseArticleFragment.highlightTarget();
                    }
                    // A positive targetTag makes the prefix title visible, even when the tile
                    // setup above was skipped.
                    if (chooseArticleFragment.targetTag > 0) {
                        View titleView = chooseArticleFragment.titleView;
                        if (titleView != null) {
                            titleView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
            // Builds the game-selection grid: overall progress for the header circle, one card per
            // game with its own progress, and locked cards placed after a blank row.
            case 2: {
                ChooseGamesCircleFragment chooseGamesCircleFragment = (ChooseGamesCircleFragment) obj;
                // Only a wpActivity context removes the listener and runs the setup; any other
                // context leaves it registered, and it returns again on every layout pass.
                if (chooseGamesCircleFragment.getContext() instanceof wpActivity) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ArrayList arrayList2 = chooseGamesCircleFragment.items2;
                    if (chooseGamesCircleFragment.getContext() instanceof AbstractActivity) {
                        BaseActivity activity = chooseGamesCircleFragment.getActivity();
                        int languageId = AppUtils.getCurrentCourseCode(chooseGamesCircleFragment.getContext());
                        ProgressStatsTask progressStatsTask = new ProgressStatsTask(activity, languageId);
                        float calcProgress;
                        // Game kind 9 shows 0 for the overall progress. The other kinds add the
                        // known ratio and the review ratio of the selected items.
                        if (chooseGamesCircleFragment.gameKind != 9) {
                            int categoryType = chooseGamesCircleFragment.contentType;
                            String itemIds = progressStatsTask.getItemIds(categoryType, chooseGamesCircleFragment.topicId, chooseGamesCircleFragment.subtopicId, chooseGamesCircleFragment.filter);
                            FloatResult progressData = AppUtils.loadProgressData(categoryType, (Context) progressStatsTask.contextRef.get(), itemIds);
                            String ids = (String) progressData.data;
                            float total = progressData.value;
                            // A total of zero skips the queries and gives 0, so neither ratio
                            // divides by zero.
                            if (total > 0.0F) {
                                ProgressDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance((Context) progressStatsTask.contextRef.get());
                                float knownRatio = ProgressQueries.getKnownRatio(progressDb, ProgressQueries.buildKnownQuery(progressStatsTask.targetLanguageId, categoryType, ids), total);
                                int knownCount = progressStatsTask.countKnown ? progressStatsTask.countKnownItems(categoryType, progressDb, ids) : 0;
                                calcProgress = ProgressQueries.getReviewRatio(progressDb, ProgressQueries.buildReviewQuery(progressStatsTask.targetLanguageId, categoryType, ids,
                                        progressStatsTask.rangeStart, progressStatsTask.rangeEnd, progressStatsTask.countKnown, knownCount, progressStatsTask.statusFilter), total) + knownRatio;
                            } else {
                                calcProgress = 0.0F;
                            }
                        } else {
                            calcProgress = 0.0F;
                        }
                        ((AbstractActivity) chooseGamesCircleFragment.getContext()).updateCircleProgress(calcProgress);
                        // The tablet flag comes from an integer resource equal to 1.
                        boolean isTablet = chooseGamesCircleFragment.getResources().getInteger(R.integer.tablete) == 1;
                        int columns;
                        // Portrait uses 2 columns on phones and 3 on tablets, and any other
                        // orientation uses 4 or 5. Compact screens override this with 3 or 4.
                        if (chooseGamesCircleFragment.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            columns = isTablet ? 3 : 2;
                        } else {
                            columns = isTablet ? 5 : 4;
                        }
                        if (AppUtils.isCompactScreen(chooseGamesCircleFragment.getContext())) {
                            columns = chooseGamesCircleFragment.orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4;
                        }
                        RecyclerView recyclerView = view.findViewById(R.id.gamesRecyclerView);
                        // Each card is a square whose side is the recycler's width divided by the
                        // column count, so 1080px across 3 columns gives 360px cards.
                        int measuredWidth = recyclerView.getMeasuredWidth() / columns;
                        arrayList2.clear();
                        // z is true when the level's type is 1, which is one of the conditions for
                        // locking a game below.
                        boolean z = chooseGamesCircleFragment.levelData.type == 1;
                        ArrayList unlockedGames = AppPreferences.getUnlockedGames(chooseGamesCircleFragment.getContext());
                        ArrayList gameItems = AppUtils.loadGameItems(chooseGamesCircleFragment.getActivity(), AppPreferences.getGamesStatus(chooseGamesCircleFragment.getContext()),
                                chooseGamesCircleFragment.contentType, 23, 0, chooseGamesCircleFragment.levelData, chooseGamesCircleFragment.listMode);
                        // Unlocked and locked cards are collected apart so that all open cards
                        // come first in the grid.
                        ArrayList<CircleCard> openCards = new ArrayList<>();
                        ArrayList<CircleCard> lockedCards = new ArrayList<>();
                        for (int i4 = 0; i4 < gameItems.size(); i4++) {
                            int gameId = ((GameItem) gameItems.get(i4)).gameId;
                            float progress;
                            // Labelled blocks route the progress value: "break calc" keeps a
                            // computed value, while "break fallback" or falling through to the end
                            // sets it to 0. Non-9 kinds read progress from the database, and kind
                            // 9 counts answers held by the activity.
                            calc: {
                                fallback: {
                                    if (chooseGamesCircleFragment.gameKind != 9) {
                                        ProgressQueries queries = new ProgressQueries(progressStatsTask, (byte) 27);
                                        int category = chooseGamesCircleFragment.contentType;
                                        int topicId = chooseGamesCircleFragment.topicId;
                                        int subtopicId = chooseGamesCircleFragment.subtopicId;
                                        String filterText = chooseGamesCircleFragment.filter;
                                        Cursor cursor;
                                        try {
                                            int queryType = ProgressStatsTask.QUERY_TYPE;
                                            String itemIds = progressStatsTask.getItemIds(category, topicId, subtopicId, filterText);
                                            FloatResult progressData = AppUtils.loadProgressData(category, (Context) progressStatsTask.contextRef.get(), itemIds);
                                            float total = progressData.value;
                                            String ids = (String) progressData.data;
                                            ProgressDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance((Context) progressStatsTask.contextRef.get());
                                            int gameMask = AppUtils.getStateFlag(category, gameId);
                                            // remaining is the count of items not yet known,
                                            // rounded: a total of 20 with a ratio of 0.25 gives
                                            // 15.
                                            float remaining = Math.round((1.0F - queries.getRemainingRatio(category, progressDb, filterText, topicId, subtopicId, total, ids)) * total);
                                            // Counts distinct unknown items whose best-answer
                                            // status has this game's bit set. The progress is that
                                            // count over remaining, so 6 of 15 gives 0.4.
                                            cursor = progressDb.rawQuery("Select SUM((gamesBestAnswerStatus & " + gameMask
                                                    + ") > 0) as g  from (Select distinct p_WP_ID, gamesBestAnswerStatus from "
                                                    + ProgressQueries.getTableName(category) + " where languageID = " + progressStatsTask.targetLanguageId + " and p_WP_ID in("
                                                    + ids + ") and isKnow != 1)");
                                            // A null cursor or any exception in the block falls
                                            // back to a progress of 0.
                                            if (cursor == null) {
                                                break fallback;
                                            }
                                            if (cursor.getCount() > 0) {
                                                cursor.moveToFirst();
                                                if (remaining > 0.0F) {
                                                    progress = cursor.getFloat(0) / remaining;
                                                } else {
                                                    progress = 0.0F;
                                                }
                                            } else {
                                                progress = 0.0F;
                                            }
                                        } catch (Exception e) {
                                            break fallback;
                                        }
                                        // The cursor is closed after its value is read, and an
                                        // error while closing is ignored.
                                        try {
                                            cursor.close();
                                        } catch (Exception e) {
                                        }
                                        break calc;
                                    }
                                    // The kind-9 path counts this game's answers with a non-zero
                                    // result. The activity must still be reachable and its answers
                                    // list non-empty; otherwise progress is 0.
                                    if (chooseGamesCircleFragment.activityRef.get() != null) {
                                        ArrayList answers = ((wpActivity) chooseGamesCircleFragment.activityRef.get()).answers;
                                        if (!answers.isEmpty()) {
                                            float answered = 0.0F;
                                            for (Object o : answers) {
                                                AnswerRecord record = (AnswerRecord) o;
                                                if (record.gameTypeId == gameId && record.result != 0) {
                                                    answered += 1.0F;
                                                }
                                            }
                                            // For circle games 201 and 301 under kind 9, the
                                            // divisor is the number of unsolved pair items. For
                                            // every other game it is the number of answers
                                            // recorded for that game.
                                            float total;
                                            counted: {
                                                if (chooseGamesCircleFragment.gameKind == 9) {
                                                    int selectedGameId = chooseGamesCircleFragment.circleGameId;
                                                    if (selectedGameId == 201 || selectedGameId == 301) {
                                                        ArrayList pairItems = ((wpActivity) chooseGamesCircleFragment.activityRef.get()).pairItems;
                                                        total = 0.0F;
                                                        for (Object o : pairItems) {
                                                            if (!((PairItem) o).solved) {
                                                                total += 1.0F;
                                                            }
                                                        }
                                                        break counted;
                                                    }
                                                }
                                                total = 0.0F;
                                                for (Object o : answers) {
                                                    if (((AnswerRecord) o).gameTypeId == gameId) {
                                                        total += 1.0F;
                                                    }
                                                }
                                            }
                                            // A divisor of 0 falls through to a progress of 0, so
                                            // 3 answered out of 4 gives 0.75 while no records give
                                            // 0.
                                            if (total > 0.0F) {
                                                progress = answered / total;
                                                break calc;
                                            }
                                        }
                                    }
                                }
                                progress = 0.0F;
                            }
                            boolean unlocked;
                            // A game is locked only under game kind 8, on a level of type 1, when
                            // it is not 201 or 301 and is absent from the unlocked list.
                            if (gameId != 201 && gameId != 301 && chooseGamesCircleFragment.gameKind == 8 && z
                                    && (unlockedGames.isEmpty() || !unlockedGames.contains(gameId))) {
                                unlocked = false;
                            } else {
                                unlocked = true;
                            }
                            int id = ((GameItem) gameItems.get(i4)).gameId;
                            String title = ((GameItem) gameItems.get(i4)).title;
                            // The cast truncates, so a progress of 0.456 shows as 45 percent.
                            int percent = (int) (progress * 100.0F);
                            int category = chooseGamesCircleFragment.contentType;
                            // The icon index is the game id minus 100, 200 or 300 by category, so
                            // game 203 in category 2 gives 3. Category 2 looks up
                            // "circle_words_3", the others the "circle_phr_" name. A missing
                            // activity gives 0.
                            int iconIndex = gameId - (category == 1 ? 100 : category == 2 ? 200 : 300);
                            int iconRes = chooseGamesCircleFragment.getActivity() != null
                                    ? chooseGamesCircleFragment.contentType == 2 ? AppUtils.getDrawableId(chooseGamesCircleFragment.getActivity(), "circle_words_" + iconIndex)
                                    : AppUtils.getDrawableId(chooseGamesCircleFragment.getActivity(), "circle_phr_" + iconIndex) : 0;
                            int viewType = unlocked ? 1 : 2;
                            CircleCard circleCard = new CircleCard();
                            circleCard.gameId = id;
                            circleCard.title = title;
                            circleCard.progress = percent;
                            circleCard.iconRes = iconRes;
                            circleCard.width = measuredWidth;
                            circleCard.height = measuredWidth;
                            circleCard.viewType = (byte) viewType;
                            if (unlocked) {
                                openCards.add(circleCard);
                            } else {
                                lockedCards.add(circleCard);
                            }
                        }
                        // The open cards go in first, and the locked cards are added only after
                        // the padding below.
                        arrayList2.addAll(openCards);
                        if (!lockedCards.isEmpty()) {
                            // Pad the last open row, then add an empty row before the locked cards
                            int i15 = 0;
                            while (true) {
                                int size = openCards.size();
                                int padding;
                                if (columns <= 0) {
                                    padding = 0;
                                } else {
                                    // The padding fills the last open row. With 5 open cards and 3
                                    // columns, 5 % 3 is 2, so 1 blank card is added, then a full
                                    // row of 3 blank cards, and the locked cards start at index 9.
                                    padding = size % columns;
                                    if (padding > 0) {
                                        padding = columns - padding;
                                    }
                                }
                                if (i15 >= padding) {
                                    break;
                                }
                                arrayList2.add(new CircleCard(measuredWidth));
                                i15++;
                            }
                            for (int i17 = 0; i17 < columns; i17++) {
                                arrayList2.add(new CircleCard(measuredWidth));
                            }
                            arrayList2.addAll(lockedCards);
                        }
                        // The adapter gets a copy of items2 rather than the field's own list, and
                        // the diff branch below also works from this copy.
                        ArrayList arrayList6 = new ArrayList<>(arrayList2);
                        arrayList6.size();
                        View scrollView = (NestedScrollView) view.findViewById(R.id.gamesScrollView);
                        view.findViewById(R.id.gamesScrollView).getMeasuredHeight();
                        CircleAdapter circleAdapter = chooseGamesCircleFragment.circleAdapter;
                        // The first run creates the adapter and the chips layout manager. Later
                        // runs compute a diff between the adapter's old items and the new ones,
                        // replace the items and dispatch the changes.
                        if (circleAdapter == null) {
                            Context context = chooseGamesCircleFragment.getContext();
                            int i18 = chooseGamesCircleFragment.colorTheme;
                            // Colour themes 2 to 6 pick dash card colours 2 to 6, and any other
                            // value picks colour 1.
                            int colorRes = i18 != 2
                                    ? i18 != 3
                                    ? i18 != 4
                                    ? i18 != 5 ? i18 != 6 ? R.color.dash_card_color_1 : R.color.dash_card_color_6
                                    : R.color.dash_card_color_5 : R.color.dash_card_color_4
                                    : R.color.dash_card_color_3 : R.color.dash_card_color_2;
                            recyclerView.setAdapter(chooseGamesCircleFragment.circleAdapter = new CircleAdapter(colorRes, context, arrayList6));
                            // The chips layout holds at most columns views per row, which matches
                            // the card width computed above, so each row fills the width.
                            ChipsLayoutBuilder builder = ChipsLayoutManager.S0(chooseGamesCircleFragment.getContext());
                            ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) builder.layoutManager;
                            builder.gravity = Gravity.CENTER_VERTICAL;
                            chipsLayoutManager.v = true;
                            builder.setMaxViewsInRow(columns);
                            chipsLayoutManager.u = new ContextWrapper2((byte) 7);
                            builder.enableLastRow();
                            chipsLayoutManager.z = 1;
                            ((ChipsLayoutManager) builder.resultManager).A = true;
                            recyclerView.setLayoutManager(builder.build());
                            if (scrollView != null) {
                                // Once the scroll view is laid out, a kind-3 listener restores its
                                // saved scroll offset, and it does so only on the first build of
                                // the adapter.
                                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(chooseGamesCircleFragment, scrollView, (byte) 3));
                            }
                            chooseGamesCircleFragment.circleAdapter.clickHandler = new ApiClient(chooseGamesCircleFragment, scrollView, (byte) 11);
                        } else {
                            ArrayList newItems = new ArrayList<>(arrayList6);
                            ArrayList items = circleAdapter.items;
                            // The diff is computed while the adapter's list still holds the old
                            // items, and only then is that list replaced in place.
                            ListDiffResult computeDiff = ListDiffResult.calculate(new ListDiffTask(items, newItems, (byte) 2));
                            items.clear();
                            items.addAll(newItems);
                            computeDiff.dispatchUpdatesTo(new ChallengeWords(circleAdapter, (byte) 13));
                        }
                    }
                    // The openNextGame flag is removed before the call so that a later layout pass
                    // does not open the next game a second time.
                    if (chooseGamesCircleFragment.getArguments() != null && chooseGamesCircleFragment.getArguments().getBoolean("openNextGame", false)) {
                        chooseGamesCircleFragment.getArguments().remove("openNextGame");
                        chooseGamesCircleFragment.onNextGameClicked();
                    }
                }
                return;
            }
            // Restores the game list's scroll offset, kept per content type: type 2 reads
            // "games_scroll_y_2", and a missing preferences object or key gives 0.
            case 3: {
                NestedScrollView scrollView = (NestedScrollView) view;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ChooseGamesCircleFragment chooseGamesCircleFragment2 = (ChooseGamesCircleFragment) obj;
                Context context3 = chooseGamesCircleFragment2.getContext();
                int categoryType = chooseGamesCircleFragment2.contentType;
                SharedPreferences preferences = AppPreferences.getPreferences(context3);
                scrollView.scrollTo(0, preferences != null ? preferences.getInt("games_scroll_y_" + categoryType, 0) : 0);
                return;
            }
            // Sets the image container's height to the viewer's image size once the viewer has
            // been measured.
            case 4: {
                ImageViewer imageViewer = (ImageViewer) view;
                imageViewer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((LinearLayout) ((View) obj).findViewById(R.id.imagesContainer)).getLayoutParams().height = imageViewer.getImageSize();
                return;
            }
            // Builds the find-the-mistake screen. One part of the phrase swaps places with one
            // wrong word from another phrase, and the mode decides which row is shown, highlighted
            // or clickable.
            case 5: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FindMistakePhrasesFragment findMistakePhrasesFragment = (FindMistakePhrasesFragment) obj;
                // A detached or finishing fragment returns without building anything.
                if (findMistakePhrasesFragment.getActivity() != null && !findMistakePhrasesFragment.getActivity().isFinishing()) {
                    BaseActivity activity4 = findMistakePhrasesFragment.getActivity();
                    // A new ExclusionFilter is made on each pass, so its cached split parts begin
                    // empty and the phrase is split again here.
                    findMistakePhrasesFragment.phraseHelper = new ExclusionFilter(activity4);
                    ImageView imageView2 = view.findViewById(R.id.hint_btn);
                    ((TextView) view.findViewById(R.id.find_mistake_formal_text))
                            .setText(new StringBuilder("(")
                            .append(findMistakePhrasesFragment.currentWord.formalInformalState == 0
                            ? findMistakePhrasesFragment.getActivity().getString(R.string.vocabulary_phrase_description_formal)
                            : findMistakePhrasesFragment.getActivity().getString(R.string.vocabulary_phrase_description_informal))
                            .append(")").toString());
                    new PressFeedbackListener(imageView2, true).setReleaseHandler(new FlowCollector2(findMistakePhrasesFragment, (byte) 3));
                    findMistakePhrasesFragment.resultView = (TextView) view.findViewById(R.id.find_mistake_final_text);
                    TextView textView2 = view.findViewById(R.id.find_mistake_original_text);
                    findMistakePhrasesFragment.promptView = textView2;
                    textView2.setText(findMistakePhrasesFragment.currentWord.nativeWord);
                    ArrayList<View> newArrayList7 = new ArrayList<>();
                    ArrayList<View> newArrayList8 = new ArrayList<>();
                    findMistakePhrasesFragment.answerLayout = (FlowLayout) view.findViewById(R.id.find_mistake_top_container);
                    ExclusionFilter exclusionFilter = findMistakePhrasesFragment.phraseHelper;
                    WordPhraseDescription presentationItem2 = findMistakePhrasesFragment.currentWord;
                    ArrayList<String> newArrayList9 = new ArrayList<>();
                    ArrayList excludedWords = exclusionFilter.getExcludedWords();
                    // The split parts are cached in ignoredWords, which then holds the answer
                    // parts and is also used to rule out distractors further down.
                    if (exclusionFilter.ignoredWords == null) {
                        ArrayList excludedWords2 = exclusionFilter.getExcludedWords();
                        String noPhraseSpaceWord = presentationItem2.noPhraseSpaceWord;
                        String[] split;
                        if (noPhraseSpaceWord != null && !noPhraseSpaceWord.trim().isEmpty() && !noPhraseSpaceWord.equalsIgnoreCase("NULL")) {
                            split = noPhraseSpaceWord.split(" ");
                            exclusionFilter.ignoredWords = split;
                        } else {
                            String learnWord = presentationItem2.learnWord;
                            for (Object excluded : excludedWords2) {
                                String symbol = (String) excluded;
                                learnWord = learnWord.replace(symbol, symbol + "#");
                            }
                            split = learnWord.replaceAll(" +", "").split("#");
                            exclusionFilter.ignoredWords = split;
                        }
                        exclusionFilter.ignoredWords = exclusionFilter.removeExcluded(split, excludedWords2);
                        Logger7.getLogger().log("FindMistakePhrasesFragmentLogic->fillSplittedWords="
                                + Arrays.asList(exclusionFilter.ignoredWords).toString());
                    }
                    // Each localized part loses its stop words and every excluded word before it
                    // becomes a tile text.
                    ArrayList localizeAll = exclusionFilter.localizeAll(exclusionFilter.ignoredWords);
                    for (int i20 = 0; i20 < localizeAll.size(); i20++) {
                        String removeStopWords = AppUtils.removeStopWords(exclusionFilter.languageId, exclusionFilter.context, (String) localizeAll.get(i20));
                        for (Object excluded : excludedWords) {
                            removeStopWords = removeStopWords.replace((String) excluded, "");
                        }
                        newArrayList9.add(removeStopWords);
                    }
                    Logger7.getLogger().log("FindMistakePhrasesFragmentLogic->getAllSeparatedWords=" + newArrayList9.toString());
                    View mistakeView;
                    if (newArrayList9.size() > 0) {
                        // A one-part phrase switches to mode 1.
                        if (newArrayList9.size() == 1) {
                            findMistakePhrasesFragment.mode = 1;
                        }
                        // mistakeIndex is drawn only while it is -1, so a re-layout keeps the same
                        // part marked.
                        if (findMistakePhrasesFragment.mistakeIndex == -1) {
                            findMistakePhrasesFragment.mistakeIndex = new Random().nextInt(newArrayList9.size());
                        }
                        for (int i22 = 0; i22 < newArrayList9.size(); i22++) {
                            View inflate2 = findMistakePhrasesFragment.inflater.inflate(R.layout.drag_item_layout, null);
                            ((TextView) inflate2.findViewById(R.id.drag_item_text)).setText(newArrayList9.get(i22));
                            inflate2.setTag(Integer.valueOf(i22));
                            newArrayList7.add(inflate2);
                        }
                        // The tag marks the phrase part that gets swapped for a wrong one
                        mistakeView = newArrayList7.get(findMistakePhrasesFragment.mistakeIndex);
                        // The tag value 65536 replaces the index tag. Mode 2 later finds the
                        // correct part by this value in the option row.
                        mistakeView.setTag(Integer.valueOf(65536));
                    } else {
                        mistakeView = null;
                    }
                    // The option row uses the container_for_flow layout to fit its text size.
                    LinearLayout linearLayout2 = view.findViewById(R.id.container_for_flow);
                    findMistakePhrasesFragment.optionLayout = (FlowLayout) view.findViewById(R.id.find_mistake_bottom_container);
                    ExclusionFilter exclusionFilter2 = findMistakePhrasesFragment.phraseHelper;
                    ArrayList<String> newArrayList10 = new ArrayList<>();
                    ArrayList excludedWords3 = exclusionFilter2.getExcludedWords();
                    String phraseItem = exclusionFilter2.getRandomPhrases();
                    ArrayList excludedWords4 = exclusionFilter2.getExcludedWords();
                    Context context = exclusionFilter2.context;
                    int languageId = exclusionFilter2.languageId;
                    String[] split2;
                    if (AppUtils.hasNoPhraseSpaces(context, languageId)) {
                        split2 = phraseItem.split(" ");
                    } else {
                        for (Object excluded : excludedWords4) {
                            String symbol = (String) excluded;
                            phraseItem = phraseItem.replace(symbol, symbol + "#");
                        }
                        split2 = phraseItem.replaceAll(" +", "").split("#");
                    }
                    String[] removeExcluded = exclusionFilter2.removeExcluded(split2, excludedWords4);
                    String[] strArr2 = exclusionFilter2.ignoredWords;
                    // The number of distractors is clamped to the range 3 to 7 by the part count,
                    // so 1 part gives 3 and 10 parts give 7.
                    int maxCount = Math.min(Math.max(3, strArr2 != null && strArr2.length > 0 ? strArr2.length : 0), 7);
                    List<String> candidateList = Arrays.asList(removeExcluded);
                    ArrayList<String> arrayList10 = new ArrayList<>(candidateList);
                    Collections.shuffle(arrayList10, new Random());
                    // With fewer shuffled candidates than maxCount, the limit is one less than the
                    // candidate count: 5 candidates against 7 give 4.
                    int limit = arrayList10.size() < maxCount ? arrayList10.size() - 1 : maxCount;
                    // Similar words and phrase variants of a multi-part phrase are excluded from
                    // the options. An exception stops the collecting and keeps whatever was added
                    // before it.
                    AbstractCollection<String> newHashSet2 = new HashSet<>();
                    String[] strArr3 = exclusionFilter2.ignoredWords;
                    if (strArr3 != null && strArr3.length > 1) {
                        try {
                            for (String str5 : strArr3) {
                                newHashSet2.addAll(AppUtils.getSimilarWords(languageId, context, str5));
                            }
                            newHashSet2.addAll(AppUtils.getPhraseVariants(context, exclusionFilter2.ignoredWords, excludedWords4, languageId));
                        } catch (Exception unused) {
                        }
                    }
                    ArrayList<String> newArrayList12 = new ArrayList<>();
                    int i23 = 0;
                    // A candidate is taken only if it is not symbols-only and not equal, ignoring
                    // case, to an answer part, a similar word or an earlier pick. Picking stops on
                    // the limit-th pick.
                    for (int i24 = 0; i24 < arrayList10.size(); i24++) {
                        String str6 = arrayList10.get(i24);
                        if (!AppUtils.isOnlySymbols(str6) && exclusionFilter2.ignoredWords != null) {
                            List<String> splitWords = Arrays.asList(exclusionFilter2.ignoredWords);
                            if (!exclusionFilter2.containsIgnoringCase(str6, new ArrayList<>(splitWords)) && !exclusionFilter2.containsIgnoringCase(str6, new ArrayList<>(newHashSet2))
                                    && !exclusionFilter2.containsIgnoringCase(str6, newArrayList12)) {
                                newArrayList12.add(str6);
                                if (i23 == limit - 1) {
                                    break;
                                }
                                i23++;
                            }
                        }
                    }
                    ArrayList localizeAll2 = exclusionFilter2.localizeAll(newArrayList12.toArray(new String[newArrayList12.size()]));
                    for (int i25 = 0; i25 < localizeAll2.size(); i25++) {
                        String additionalWord = AppUtils.removeStopWords(languageId, context, (String) localizeAll2.get(i25));
                        for (Object excluded : excludedWords3) {
                            additionalWord = additionalWord.replace((String) excluded, "");
                        }
                        newArrayList10.add(additionalWord);
                    }
                    Logger7.getLogger().log("FindMistakePhrasesFragmentLogic->getAllAdditionalWords=" + newArrayList10.toString());
                    int fitTextSize2 = AppUtils.fitTextSize(findMistakePhrasesFragment.getActivity(), linearLayout2, findMistakePhrasesFragment.optionLayout, newArrayList10);
                    View view2;
                    if (newArrayList10.size() > 0) {
                        // lastIndex is drawn again when it is unset or out of range for the new
                        // option list, so the tile lookup below stays in bounds.
                        if (findMistakePhrasesFragment.lastIndex == -1 || findMistakePhrasesFragment.lastIndex >= newArrayList10.size()) {
                            findMistakePhrasesFragment.lastIndex = new Random().nextInt(newArrayList10.size());
                        }
                        for (int i26 = 0; i26 < newArrayList10.size(); i26++) {
                            View inflate3 = findMistakePhrasesFragment.inflater.inflate(R.layout.drag_item_layout, null);
                            ((TextView) inflate3.findViewById(R.id.drag_item_text)).setText(newArrayList10.get(i26));
                            inflate3.setTag(Integer.valueOf(i26));
                            newArrayList8.add(inflate3);
                        }
                        view2 = newArrayList8.get(findMistakePhrasesFragment.lastIndex);
                        // The tag value 32768 marks the wrong word; mode 1 highlights it in the
                        // phrase row.
                        view2.setTag(Integer.valueOf(32768));
                    } else {
                        view2 = null;
                    }
                    // The wrong word and the correct part swap places. With phrase tiles [A,B,C],
                    // mistakeIndex 1, options [X,Y] and lastIndex 0, the phrase row becomes
                    // [A,X,C] and the options [B,Y].
                    if (mistakeView != null && view2 != null) {
                        newArrayList7.set(findMistakePhrasesFragment.mistakeIndex, view2);
                        newArrayList8.set(findMistakePhrasesFragment.lastIndex, mistakeView);
                    }
                    ClickDispatcher clickDispatcher = new ClickDispatcher(findMistakePhrasesFragment, (byte) 15);
                    if (view2 != null && mistakeView != null) {
                        // mistakePhrase stores the trimmed text of the wrong word that now sits in
                        // the phrase row.
                        findMistakePhrasesFragment.mistakePhrase = ((TextView) view2.findViewById(R.id.drag_item_text)).getText().toString().trim();
                    }
                    // Mode 2 leaves the phrase row empty. Mode 0 makes its tiles clickable, and
                    // mode 1 highlights the wrong word with a fixed drawable.
                    if (findMistakePhrasesFragment.mode != 2) {
                        if (newArrayList7.size() > 0) {
                            BaseActivity activity8 = findMistakePhrasesFragment.getActivity();
                            // Right-to-left course languages reverse the phrase tiles so they read
                            // in the right direction.
                            if (AppUtils.isRightToLeft(activity8, AppUtils.getCurrentCourseCode(activity8))) {
                                Collections.reverse(newArrayList7);
                            }
                        }
                        for (View view8 : newArrayList7) {
                            if (findMistakePhrasesFragment.mode == 0) {
                                view8.setOnClickListener(clickDispatcher);
                            } else if (((Integer) view8.getTag()).intValue() == 32768) {
                                view8.findViewById(R.id.drag_item_color_background).setBackground(findMistakePhrasesFragment.getActivity().getDrawable(2131230932));
                            }
                            findMistakePhrasesFragment.answerLayout.addView(view8);
                        }
                    }
                    // In mode 0 the option tiles start invisible but still get a click listener.
                    // Modes 0 and 1 make them clickable, and mode 2 highlights the correct part
                    // among them.
                    for (View view9 : newArrayList8) {
                        if (findMistakePhrasesFragment.mode == 0) {
                            view9.setVisibility(View.INVISIBLE);
                        }
                        if (findMistakePhrasesFragment.mode < 2) {
                            view9.setOnClickListener(clickDispatcher);
                        }
                        if (findMistakePhrasesFragment.mode == 2 && ((Integer) view9.getTag()).intValue() == 65536) {
                            view9.findViewById(R.id.drag_item_color_background).setBackground(findMistakePhrasesFragment.getActivity().getDrawable(2131230932));
                        }
                        TextView textView3 = view9.findViewById(R.id.drag_item_text);
                        if (textView3 != null) {
                            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize2);
                        }
                        findMistakePhrasesFragment.optionLayout.addView(view9);
                    }
                    // Mode 2 shows the result right away and stores how many items are still
                    // incomplete.
                    if (findMistakePhrasesFragment.mode == 2) {
                        findMistakePhrasesFragment.showResult();
                        findMistakePhrasesFragment.remainingCount = findMistakePhrasesFragment.countIncomplete();
                    }
                    newArrayList7.clear();
                    newArrayList8.clear();
                    // The round starts one second after the screen is built.
                    new Handler().postDelayed(new DelayedStartRound(findMistakePhrasesFragment, (byte) 0), 1000L);
                }
                return;
            }
            // Builds the find-pairs grid: gridSize[1] rows of gridSize[0] square cards, filled
            // from items in order.
            case 6: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FindPairsFragment findPairsFragment = (FindPairsFragment) obj;
                int[] gridSize = findPairsFragment.gridSize;
                LinearLayout matrixContainer = view.findViewById(R.id.matrixContainer);
                // Views from earlier passes are cleared before the rows are rebuilt.
                matrixContainer.removeAllViewsInLayout();
                // calcCardSize gives the side of each square card, fitted to the container.
                int calcCardSize = findPairsFragment.calcCardSize(matrixContainer);
                int i29 = 0;
                // i29 walks items row by row, so items needs at least rows times columns entries.
                for (int i30 = 0; i30 < gridSize[1]; i30++) {
                    Context context4 = findPairsFragment.getContext();
                    LinearLayout linearLayout3 = new LinearLayout(context4);
                    matrixContainer.addView(linearLayout3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout3.setGravity(Gravity.CENTER);
                    for (int i31 = 0; i31 < gridSize[0]; i31++) {
                        int pairId = ((ShareImageData) findPairsFragment.items.get(i29)).pairId;
                        ShareImageData shareImageData = (ShareImageData) findPairsFragment.items.get(i29);
                        // A missing context skips the inflating, but i29 still advances so the
                        // later cards keep their items.
                        if (findPairsFragment.getContext() != null) {
                            View inflate4 = findPairsFragment.inflater.inflate(R.layout.rest_find_pairs_item_layout, null);
                            linearLayout3.addView(inflate4, calcCardSize, calcCardSize);
                            int sourceIndex = shareImageData.sourceIndex;
                            String title = shareImageData.title;
                            inflate4.setTag("item_" + sourceIndex);
                            // Cards start at zero scale and appear one after another, delayed by
                            // sourceIndex * 30 ms. For example, index 5 appears after 150 ms.
                            inflate4.setScaleX(0.0F);
                            inflate4.setScaleY(0.0F);
                            ViewSwitcher viewSwitcher = inflate4.findViewById(R.id.viewSwitch);
                            View imageView3 = (ImageView) inflate4.findViewById(R.id.bgImg);
                            TextViewCustom textViewCustom = inflate4.findViewById(R.id.wordTxt);
                            ImageView imageView4 = inflate4.findViewById(R.id.imageImg);
                            imageView3.setBackground(findPairsFragment.getContext().getDrawable(2131232114));
                            // A card with a title shows its text and hides the image; a card
                            // without one shows a rendered bitmap instead.
                            if (title != null) {
                                imageView4.setVisibility(View.INVISIBLE);
                                textViewCustom.setVisibility(View.VISIBLE);
                                textViewCustom.setText(title);
                            } else {
                                imageView4.setImageBitmap(shareImageData.renderImage(findPairsFragment.getContext()));
                                imageView4.setVisibility(View.VISIBLE);
                                textViewCustom.setVisibility(View.INVISIBLE);
                            }
                            new Handler().postDelayed(new DelayedViewAction(inflate4, (byte) 2), shareImageData.sourceIndex * 30L);
                            inflate4.setOnClickListener(new PairCardClickListener(findPairsFragment, shareImageData, textViewCustom, imageView4, viewSwitcher));
                        }
                        i29++;
                    }
                }
                View linearLayout4 = (LinearLayout) view.findViewById(R.id.matrixContainer);
                // A layout-change listener is added to the matrix container after the grid is
                // built.
                linearLayout4.addOnLayoutChangeListener(new SizeSyncListener(this, linearLayout4, (byte) 1));
                return;
            }
            // Builds the letter grid of the listen-and-write screen; the listener is removed from
            // gridList's observer, not from the view's.
            case 7: {
                ListenAndWritePhrasesFragment listenAndWritePhrasesFragment = (ListenAndWritePhrasesFragment) obj;
                listenAndWritePhrasesFragment.gridList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int calculateItemSize = AppUtils.calculateItemSize(listenAndWritePhrasesFragment.activity, listenAndWritePhrasesFragment.gridList);
                BaseActivity activity10 = (BaseActivity) listenAndWritePhrasesFragment.activity;
                // A restored screen reuses the saved letters; otherwise the helper builds the
                // cased letters for the current word and list index.
                ArrayList arrayList15 = listenAndWritePhrasesFragment.restored ? listenAndWritePhrasesFragment.listLetters : listenAndWritePhrasesFragment.phraseHelper.getCasedLetters(listenAndWritePhrasesFragment.currentWord, listenAndWritePhrasesFragment.listIndex);
                RelativeLayout buttonsContainer = view.findViewById(R.id.newButtonsContainer);
                listenAndWritePhrasesFragment.letterAdapter = new LetterTileAdapter(activity10, arrayList15, buttonsContainer, calculateItemSize, -1);
                if (listenAndWritePhrasesFragment.restored) {
                    // The letter case follows the next empty position, using 0 when there is none.
                    // If learnWord is "Paris" and position 0 is empty, 'P' sets caseMode to 1.
                    int findNextEmptyIndex = listenAndWritePhrasesFragment.findNextEmptyIndex();
                    int position = findNextEmptyIndex <= -1 ? 0 : findNextEmptyIndex;
                    char charAt = listenAndWritePhrasesFragment.currentWord.learnWord.charAt(position);
                    listenAndWritePhrasesFragment.letterAdapter.caseMode = Character.isUpperCase(charAt) ? 1 : 0;
                }
                // A screen that is not clickable turns off the adapter's animation.
                if (!listenAndWritePhrasesFragment.clickable) {
                    listenAndWritePhrasesFragment.letterAdapter.animate = false;
                }
                MultiActionHandler2 soundPlayer = listenAndWritePhrasesFragment.soundPlayer;
                // The sound player and hint provider are created once and kept in the fragment, so
                // later builds reuse them.
                if (soundPlayer == null) {
                    soundPlayer = new MultiActionHandler2(this, (byte) 20);
                    listenAndWritePhrasesFragment.soundPlayer = soundPlayer;
                }
                listenAndWritePhrasesFragment.letterAdapter.listener = soundPlayer;
                ChipsLayoutBuilder builder = ChipsLayoutManager.S0(listenAndWritePhrasesFragment.activity);
                ChipsLayoutManager chipsLayoutManager2 = (ChipsLayoutManager) builder.layoutManager;
                builder.gravity = Gravity.CENTER_HORIZONTAL;
                chipsLayoutManager2.v = true;
                // The letter grid holds at most 6 tiles per row, centred across the width.
                builder.setMaxViewsInRow(6);
                chipsLayoutManager2.u = new TaggedValue((byte) 14);
                builder.enableLastRow();
                chipsLayoutManager2.z = 6;
                ((ChipsLayoutManager) builder.resultManager).A = true;
                listenAndWritePhrasesFragment.gridList.setLayoutManager(builder.build());
                listenAndWritePhrasesFragment.gridList.setAdapter(listenAndWritePhrasesFragment.letterAdapter);
                FamilyOfferPresenter hintProvider = listenAndWritePhrasesFragment.hintProvider;
                if (hintProvider == null) {
                    hintProvider = new FamilyOfferPresenter(this, (byte) 22);
                    listenAndWritePhrasesFragment.hintProvider = hintProvider;
                }
                listenAndWritePhrasesFragment.letterAdapter.itemListener = hintProvider;
                // A delayed task runs one second after the grid is built.
                new Handler().postDelayed(new RoomInvalidationTask(this, (byte) 22), 1000L);
                return;
            }
            // Kind 8 delegates to populateMakePhrasesLayout, which removes the listener itself.
            case 8:
                populateMakePhrasesLayout();
                return;
            // Restores the rules list's scroll offset from the fixed key "games_scroll_y_1", or 0
            // when the preferences or key are missing.
            case 9: {
                NestedScrollView scrollView = (NestedScrollView) view;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SharedPreferences preferences = AppPreferences.getPreferences(((RulesChooseWordFragment) ((GlobalLayoutListener) obj).fragment).getContext());
                scrollView.scrollTo(0, preferences != null ? preferences.getInt("games_scroll_y_1", 0) : 0);
                return;
            }
            // Kind 10 delegates to populateTranslatePhrasesLayout, which removes the listener
            // itself.
            case 10:
                populateTranslatePhrasesLayout();
                return;
            // Sets the pager's height to the measured height of the view; the pager's layout
            // params must be LinearLayout params, or the cast fails.
            case 11: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View viewPager2 = (ViewPager2) obj;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager2.getLayoutParams();
                layoutParams.height = view.getMeasuredHeight();
                viewPager2.setLayoutParams(layoutParams);
                return;
            }
            // Stores the view's top offset as scrollTop and then scrolls the review tab to it.
            default: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ReviewTabFragment reviewTabFragment = (ReviewTabFragment) obj;
                reviewTabFragment.animateScrollTo(reviewTabFragment.scrollTop = view.getTop());
                return;
            }
        }
    }
}
