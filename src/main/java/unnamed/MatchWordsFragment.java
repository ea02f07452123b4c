/*
 * Runs a match-the-pairs round on Android. Words sit in a left column and their translations in a
 * right one, and each card is an inflated view placed absolutely over a numbered slot and tagged
 * Top_N or Bottom_N. onViewCreated builds the slot lists from the arguments or from saved state. A
 * global layout listener then lets showBoard place the cards once the slots have sizes. A chosen
 * top and bottom card go through checkMatch, which asks WordMatchModel whether their texts pair
 * up, reports the result, moves the game activity's progress and marks matched slots -1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class MatchWordsFragment extends TranslationQuizFragment {

    /**
     * Set to MATCH_MODE_TUTORIAL in onViewCreated when exerciseType is 3; otherwise it stays in
     * exercise mode.
     */
    public byte layoutMode = MATCH_MODE_EXERCISE;
    private static final byte TOP = 1;
    private static final byte BOTTOM = 2;
    private static final byte MATCH_MODE_TUTORIAL = 4;
    private static final byte MATCH_MODE_EXERCISE = 5;

    /**
     * Slot indexes of the chosen cards, with -1 meaning none. checkMatch acts only when both are
     * set and resets both to -1 before judging. autoMatchFirstPair uses a set index in place of
     * its own scan.
     */
    public int selectedTopPosition = -1;
    public int selectedBottomPosition = -1;

    /**
     * Pause durations from remote config. checkMatch reads indexes 5 and 3, so the array needs at
     * least six entries.
     */
    public long[] offsets;

    public int currentIndex = 0;
    /**
     * Hold word ids. The in-use lists map a slot index to the id shown there, and a matched slot
     * becomes -1. The remaining lists hold the ids not yet on screen.
     */
    public ArrayList<WordItem2> allWords;
    public ArrayList<String> listMatches;
    /** The screen's layout direction (1 right-to-left): it picks the card backgrounds and the side cards fly to. */
    public int layoutDirection;

    public ArrayList<Integer> topInUse;

    public ArrayList<Integer> bottomInUse;
    public ArrayList<Integer> remainingTop;
    public ArrayList<Integer> remainingBottom;
    public ArrayList<Integer> topAlreadyUsed;
    public ArrayList<Integer> bottomAlreadyUsed;
    /**
     * Ids of words answered wrongly at least once, kept without duplicates. While an id is here, a
     * later correct answer for it is reported only when needCheckManually is set.
     */
    public ArrayList<Integer> wrongAnsweredIds;

    public LayoutInflater inflater;
    public WordMatchModel matchModel;

    public LinearLayout topScrollContainer;
    public LinearLayout bottomScrollContainer;
    public RelativeLayout dragContainer;

    public  int languageId = 0;

    public BaseActivity activity;

    /**
     * True when state came from a saved bundle, so showBoard keeps the saved right-column order
     * instead of shuffling it.
     */
    public boolean restoredFromState = false;

    //backgrounds
    public int highlightBgId;

    public int topNormalBgId;
    public int topHighlightBgId;
    public int topWrongBgId;
    public int topDoneBgId;

    public int bottomNormalBgId;
    public int bottomHighlightBgId;
    public int bottomWrongBgId;
    public int bottomDoneBgId;

    public int paddingSmall;
    /**
     * While true, canCheckMatch refuses new pairs.
     */
    public boolean isBusy = false;
    public boolean isRestored;

    public MatchWordsFragment() {

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_wp, container, false);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing this makes showBoard, addTopItem and addBottomItem return early, so callbacks
        // that arrive after the view is gone add no cards.
        activity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseAuthActivity activity = getActivity();
        // An exerciseType of 2 logs the words screen; any other value logs the phrases screen.
        String screenName = exerciseType == 2 ? "screen_words_match" : "screen_phrases_match";
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        FragmentHelper.registerCallback(MatchWordsFragment.this, new DispatchTask4(this, (byte) 3));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The trace starts before super and stops at the end, so it covers the whole setup,
        // including state restore.
        Trace trace = PerformanceTracer.startTrace("MatchWP_Fragment");

        super.onViewCreated(view, savedInstanceState);
        // Read before the backgrounds are chosen, because the value 1 (right-to-left) selects a
        // different set of card drawables below.
        layoutDirection = getResources().getConfiguration().getLayoutDirection();
        activity = getActivity();

        paddingSmall = getResources().getDimensionPixelSize(R.dimen.padding_small);

        matchModel = new WordMatchModel(activity);
        // Loaded here because checkMatch indexes into this array when it delays the follow-up of a
        // correct pair.
        offsets = RemoteConfigReader.getPauseDurations(activity);

        languageId = AppUtils.getCurrentCourseCode(getActivity());

        highlightBgId = R.drawable.round_button_bg_corner_match_highlight;

        // Each branch fills all eight top and bottom backgrounds, so selectView and checkMatch can
        // use them whichever direction is active.
        if (layoutDirection == 1) {
            topNormalBgId = 2131230912;
            topHighlightBgId = 2131230915;
            topWrongBgId = 2131230913;
            topDoneBgId = 2131230914;

            bottomNormalBgId = 2131230916;
            bottomHighlightBgId = 2131230919;
            bottomWrongBgId = 2131230917;
            bottomDoneBgId = 2131230918;
        }
        else {
            topNormalBgId = 2131230920;
            topHighlightBgId = 2131230923;
            topWrongBgId = 2131230921;
            topDoneBgId = 2131230922;

            bottomNormalBgId = 2131230924;
            bottomHighlightBgId = 2131230927;
            bottomWrongBgId = 2131230925;
            bottomDoneBgId = 2131230926;
        }

        // Game types 11 and 14 get no hint button. Otherwise, releasing the button calls the
        // TaggedDelegate4 of kind 11.
        if (gameType == 11 ||
                gameType == 14) {
            view.findViewById(R.id.hint_btn).setVisibility(View.GONE);
        }
        else {
            new PressFeedbackListener(view.findViewById(R.id.hint_btn), true).setReleaseHandler(new TaggedDelegate4(this, (byte) 11)::onDrag);
        }

        if (exerciseType == 3) {
            layoutMode = MATCH_MODE_TUTORIAL;
        }

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        topScrollContainer = view.findViewById(R.id.scrollContainerOne);
        bottomScrollContainer = view.findViewById(R.id.scrollContainerTwo);
        dragContainer = view.findViewById(R.id.drag_container);

        // A null bundle means a fresh start built from the fragment arguments; otherwise every
        // list comes back from the bundle.
        if (savedInstanceState == null) {

            if (getArguments() != null) {
                ListParcelable listParcelable = getArguments().getParcelable("allListWords");

                if (listParcelable != null) {
                    allWords = listParcelable.items;
                }
            }

            allWords.size();

            matchModel.allList = allWords;
            matchModel.words = allWords;
            matchModel.matchList = new ArrayList<>();
            matchModel.remainingTop = new ArrayList<>();
            matchModel.topInUse = new ArrayList<>();
            matchModel.remainingBottom = new ArrayList<>();
            matchModel.bottomInUse = new ArrayList<>();

            // the first two words start on screen, the rest wait shuffled
            int inUseCount = 0;
            // Example with words A, B, C and D: both in-use lists become [A, B] and both remaining
            // lists hold C and D. Each matchList entry is text + "_" + translation.
            for (WordItem2 word : allWords) {
                matchModel.matchList.add(word.text + "_" + word.translation);
                int id = word.id;
                if (inUseCount < 2) {
                    matchModel.topInUse.add(id);
                    matchModel.bottomInUse.add(id);
                    inUseCount++;
                    continue;
                }
                matchModel.remainingTop.add(id);
                matchModel.remainingBottom.add(id);
            }
            // The two lists are shuffled separately, so the top and bottom sides draw new words in
            // independent orders.
            Collections.shuffle(matchModel.remainingTop);
            Collections.shuffle(matchModel.remainingBottom);

            // These fields are the same list objects the model holds, not copies. Setting a slot
            // to -1 or shuffling through a field also changes the model's lists.
            topInUse = matchModel.topInUse;
            remainingTop = matchModel.remainingTop;
            bottomInUse = matchModel.bottomInUse;
            remainingBottom = matchModel.remainingBottom;
            wrongAnsweredIds = new ArrayList<>();
        }
        else {
            // Each key is read only if present, because onSaveInstanceState skips empty lists and
            // default values. A missing key leaves a list null, a position at -1 or the index at
            // 0. The wrong-answer list is the only one recreated empty.
            restoredFromState = true;

            if (savedInstanceState.containsKey("currentIndex")) {
                currentIndex = savedInstanceState.getInt("currentIndex");
            }

            if (savedInstanceState.containsKey("listMatches")) {
                listMatches = savedInstanceState.getStringArrayList("listMatches");
            }

            if (savedInstanceState.containsKey("top_in_use")) {
                topInUse = savedInstanceState.getIntegerArrayList("top_in_use");
            }

            if (savedInstanceState.containsKey("remaining_top")) {
                remainingTop = savedInstanceState.getIntegerArrayList("remaining_top");
            }

            if (savedInstanceState.containsKey("bottom_in_use")) {
                bottomInUse = savedInstanceState.getIntegerArrayList("bottom_in_use");
            }

            if (savedInstanceState.containsKey("remaining_bottom")) {
                remainingBottom = savedInstanceState.getIntegerArrayList("remaining_bottom");
            }

            if (savedInstanceState.containsKey("position_top")) {
                selectedTopPosition = savedInstanceState.getInt("position_top");
            }

            if (savedInstanceState.containsKey("position_bottom")) {
                selectedBottomPosition = savedInstanceState.getInt("position_bottom");
            }

            if (savedInstanceState.containsKey("top_already_used")) {
                topAlreadyUsed = savedInstanceState.getIntegerArrayList("top_already_used");
            }

            if (savedInstanceState.containsKey("bottom_already_used")) {
                bottomAlreadyUsed = savedInstanceState.getIntegerArrayList("bottom_already_used");
            }

            if (savedInstanceState.containsKey("wrong_answered_item_ids")) {
                wrongAnsweredIds = savedInstanceState.getIntegerArrayList("wrong_answered_item_ids");
            }
            else {
                wrongAnsweredIds = new ArrayList<>();
            }

            // The word list is restored under the same key onSaveInstanceState writes. This
            // differs from the "allListWords" argument key used on a fresh start.
            ListParcelable allWordsParcelable = savedInstanceState.getParcelable("all_list_words");

            if (allWordsParcelable != null) {
                allWords = allWordsParcelable.items;
                matchModel.allList = allWords;
                matchModel.words = allWords;
            }

            // This is null when no matches were saved, because the save step skips an empty list.
            matchModel.matchList = listMatches;
        }

        // The tutorial hides slot 4 in both columns, leaving one pair of slots fewer.
        if (exerciseType == 3) {
            View findView = topScrollContainer.findViewById(getResources().getIdentifier("scrollContainerOne_" + 4, "id", activity.getPackageName()));
            findView.setVisibility(View.GONE);

            findView = bottomScrollContainer.findViewById(getResources().getIdentifier("scrollContainerTwo_" + 4, "id", activity.getPackageName()));
            findView.setVisibility(View.GONE);
        }

        // Placement waits for layout: the cards copy slot positions and sizes, which are zero
        // before the first pass.
        ViewTreeObserver vto = dragContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 11));

        trace.stop();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only values other than the defaults are written, matching the defaults onViewCreated
        // falls back to when a key is absent.
        if (currentIndex > 0) {
            outState.putInt("currentIndex", currentIndex);
        }

        // Takes the model's current match list, so the saved copy reflects any change the model
        // made.
        if (matchModel != null) {
            listMatches = matchModel.matchList;
        }

        if (listMatches != null && !listMatches.isEmpty()) {
            outState.putStringArrayList("listMatches", listMatches);
        }

        if (topInUse != null && !topInUse.isEmpty()) {
            outState.putIntegerArrayList("top_in_use", topInUse);
        }

        if (remainingTop != null && !remainingTop.isEmpty()) {
            outState.putIntegerArrayList("remaining_top", remainingTop);
        }

        if (bottomInUse != null && !bottomInUse.isEmpty()) {
            outState.putIntegerArrayList("bottom_in_use", bottomInUse);
        }

        if (remainingBottom != null && !remainingBottom.isEmpty()) {
            outState.putIntegerArrayList("remaining_bottom", remainingBottom);
        }

        if (topAlreadyUsed != null && !topAlreadyUsed.isEmpty()) {
            outState.putIntegerArrayList("top_already_used", topAlreadyUsed);
        }

        if (bottomAlreadyUsed != null && !bottomAlreadyUsed.isEmpty()) {
            outState.putIntegerArrayList("bottom_already_used", bottomAlreadyUsed);
        }

        if (wrongAnsweredIds != null && !wrongAnsweredIds.isEmpty()) {
            outState.putIntegerArrayList("wrong_answered_item_ids", wrongAnsweredIds);
        }

        if (allWords != null && !allWords.isEmpty()) {
            // Wrapped in ListParcelable, the same type onViewCreated reads back under this key.
            outState.putParcelable("all_list_words", new ListParcelable(allWords));
        }

        if (selectedTopPosition != -1) {
            outState.putInt("position_top", selectedTopPosition);
        }

        if (selectedBottomPosition != -1) {
            outState.putInt("position_bottom", selectedBottomPosition);
        }
    }

    // Set once the cards are on the board, so later layout passes do not add them again.
    public boolean boardShown;

    /**
     * Lays the cards of the words in use over their slots (LayoutListener2 kind 11, after the first
     * layout): the words in the left column, their translations in the right one, the right column
     * in another order than the left on a fresh game.
     */
    public final void showBoard() {
        // A width of zero means the slots are not measured yet. Returning lets a later layout pass
        // try again, and boardShown stops a second pass from adding duplicate cards.
        if (boardShown || activity == null || allWords == null || topInUse == null || bottomInUse == null
                || topScrollContainer == null || topScrollContainer.getWidth() == 0) {
            return;
        }
        boardShown = true;
        // On a fresh game the list is the model's own, so this shuffle reorders the model too. A
        // restored game keeps the saved order, so the saved selections still point at the same
        // cards.
        if (!restoredFromState) {
            Collections.shuffle(bottomInUse);
        }
        // A slot whose id has no word in allWords gets no card, leaving that slot empty.
        for (int position = 0; position < topInUse.size(); position++) {
            WordItem2 word = WordMatchModel.findWord(topInUse.get(position), allWords);
            if (word != null) {
                addTopItem(position, String.valueOf(word.text), false);
            }
        }
        for (int position = 0; position < bottomInUse.size(); position++) {
            WordItem2 word = WordMatchModel.findWord(bottomInUse.get(position), allWords);
            if (word != null) {
                addBottomItem(position, String.valueOf(word.translation), false);
            }
        }
    }

    /** A pair is judged only while the game takes answers and no match is being shown. */
    public final boolean canCheckMatch() {
        return clickable && !isBusy;
    }

    /**
     * The step posted on resume (DispatchTask4 kind 3): as the other game screens do on resume, the
     * window's bars go back to the app background.
     */
    public final void onDelayElapsed() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            EdgeToEdgeHelper.setBarColor(getActivity().getWindow(), getActivity().getColor(R.color.app_background));
        }
    }

    /** Marks a card as picked (its row's highlight) or back to normal; cards are tagged Top_ or Bottom_. */
    public final void selectView(View card, boolean selected) {
        if (card == null) {
            return;
        }
        LinearLayout background = card.findViewById(R.id.drag_bg);
        // Any tag that does not start with "Top_", including a null tag (read as "null"), gets the
        // bottom row's backgrounds.
        boolean top = String.valueOf(card.getTag()).startsWith("Top_");
        if (background != null) {
            setLayoutBackground(background, selected ? (top ? topHighlightBgId : bottomHighlightBgId) : (top ? topNormalBgId : bottomNormalBgId));
        }
    }

    @Override
    public final void setLayoutBackground(LinearLayout layout, int drawableRes) {
        if (layout == null) {
            return;
        }

        // The drawable is loaded through the activity, which the add methods check for null before
        // they get here.
        layout.setBackground(activity.getDrawable(drawableRes));
    }

    public final void addBottomItem(int id, String item, boolean needAnimation) {
        if (activity == null) {
            return;
        }

        // Inflated without a parent, then positioned by hand with setX and setY inside
        // dragContainer.
        View newItem = inflater.inflate(R.layout.item_drag, null, false);

        if (newItem == null) {
            return;
        }

        newItem.setTag("Bottom_" + id);

        // The slot view is found by building its resource name, so the id must exist as
        // scrollContainerTwo_ followed by the slot number.
        LinearLayout sourceView = bottomScrollContainer.findViewById(
                getResources().getIdentifier(
                        "scrollContainerTwo_" + id,
                        "id",
                        activity.getPackageName()
                )
        );

        float xPosition;
        // In right-to-left layouts the card takes the slot's own x. Otherwise it is right-aligned
        // to the screen: a 1080-pixel screen, a 400-pixel slot and 16 pixels of padding give x =
        // 664.
        if (layoutDirection == 1) {
            xPosition = sourceView.getX();
        }
        else {
            xPosition = AppUtils.getScreenWidth(getActivity()) - sourceView.getWidth() - paddingSmall;
        }

        newItem.setX(xPosition);
        // The slot's y is relative to its column, so the column's own y is added to reach
        // dragContainer coordinates.
        newItem.setY(sourceView.getY() + bottomScrollContainer.getY() + paddingSmall);

        dragContainer.addView(newItem);

        TextView tv = newItem.findViewById(R.id.item_drag_text);
        tv.setText(Html.fromHtml(item, Html.FROM_HTML_MODE_LEGACY));
        // The tag keeps the raw text, which getMatchTags later reads, while the view shows it
        // rendered as HTML.
        tv.setTag(item);

        View framelayout = newItem.findViewById(R.id.drag_item);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                sourceView.getWidth(),
                sourceView.getHeight()
        );
        framelayout.setLayoutParams(params);

        LinearLayout dragBg = framelayout.findViewById(R.id.drag_bg);
        setLayoutBackground(dragBg, bottomNormalBgId);

        // An animated card slides in from 1.1 container widths to the right over 350 ms and gets
        // no touch listener here. AnimationEndListener of kind 1 receives the card and its slot. A
        // card that is not animated can be dragged at once.
        if (needAnimation) {
            Animation animation = new TranslateAnimation(
                    bottomScrollContainer.getWidth() * 1.1f,
                    0f, 0f, 0f
            );

            animation.setDuration(350);
            animation.setFillAfter(false);

            animation.setAnimationListener(new AnimationEndListener(this, newItem, id, (byte) 1));
            newItem.setAnimation(animation);
        }
        else {
            newItem.setOnTouchListener(new DragTouchListener3(this, BOTTOM, id));
        }
    }

    public final void addItems(ArrayList<MatchItem> matchItems) {
        if (!matchItems.isEmpty()) {
            for (MatchItem matchItem : matchItems) {
                // Any side other than TOP is placed as a bottom card.
                if (matchItem.side == TOP) {
                    addTopItem(matchItem.position, matchItem.text, matchItem.animate);
                }
                else {
                    addBottomItem(matchItem.position, matchItem.text, matchItem.animate);
                }
            }
        }
    }

    public final void addTopItem(int id, String item, boolean needAnimation) {
        if (activity == null) {
            return;
        }

        View newItem = inflater.inflate(R.layout.item_drag, null, false);

        if (newItem == null) {
            return;
        }

        newItem.setTag("Top_" + id);

        LinearLayout sourceView = topScrollContainer.findViewById(
                getResources().getIdentifier(
                        "scrollContainerOne_" + id,
                        "id",
                        activity.getPackageName()
                )
        );

        newItem.setX(sourceView.getX());
        // Unlike the bottom card, only padding is added to the slot's y; the column's own y is
        // not.
        newItem.setY(sourceView.getY() + paddingSmall);

        dragContainer.addView(newItem);

        TextView tv = newItem.findViewById(R.id.item_drag_text);
        // Stop words are stripped only from the displayed text. The tag below keeps the full item,
        // so matching compares the unstripped word.
        String newText = AppUtils.removeStopWords(languageId, getActivity(), item);
        tv.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY));
        tv.setTag(item);

        View framelayout = newItem.findViewById(R.id.drag_item);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                sourceView.getWidth(),
                sourceView.getHeight()
        );
        framelayout.setLayoutParams(params);

        LinearLayout dragBg = framelayout.findViewById(R.id.drag_bg);
        setLayoutBackground(dragBg, topNormalBgId);

        if (needAnimation) {
            // The top card slides in from the left by 1.1 container widths, mirroring the bottom
            // card, and AnimationEndListener gets kind 0.
            Animation animation = new TranslateAnimation(
                    -(topScrollContainer.getWidth() * 1.1f),
                    0f, 0f, 0f
            );

            animation.setDuration(350);
            animation.setFillAfter(false);

            animation.setAnimationListener(new AnimationEndListener(this, newItem, id, (byte) 0));
            newItem.setAnimation(animation);
        }
        else {
            newItem.setOnTouchListener(new DragTouchListener3(this, TOP, id));
        }
    }

    public final View findTopView(RelativeLayout container, int position) {
        // findViewWithTag compares tags with equals, so the tag must be exactly "Top_" plus the
        // slot index.
        return container.findViewWithTag("Top_" + position);
    }

    public final View findBottomView(RelativeLayout container, int position) {
        return container.findViewWithTag("Bottom_" + position);
    }

    /**
     * Always returns two strings, top first then bottom. When a card or its text view is missing,
     * the placeholder "top" or "bottom" stands in, which should not form a valid pair.
     */
    public final ArrayList<String> getMatchTags(int top, int bottom) {
        ArrayList<String> getList = new ArrayList<>();

        View topView = findTopView(dragContainer, top);
        String topText = "top";

        if (topView != null) {
            TextView tv = topView.findViewById(R.id.item_drag_text);
            if (tv != null) {
                topText = (String) tv.getTag();
            }
        }

        View bottomView = findBottomView(dragContainer, bottom);
        String bottomText = "bottom";

        if (bottomView != null) {
            TextView tv = bottomView.findViewById(R.id.item_drag_text);
            if (tv != null) {
                bottomText = (String) tv.getTag();
            }
        }

        getList.add(topText);
        getList.add(bottomText);

        return getList;
    }

    public final boolean viewsIntersect(View dragView, View targetView) {
        // Get the coordinates of the dragged view and the target view
        Rect dragRect = new Rect();
        // Both rectangles are moved into dragContainer coordinates so they can be compared.
        // Rectangles that only touch at an edge do not count as intersecting.
        int[] dragLocation = GameFragment.getOffsetFrom(dragContainer, dragView);
        dragView.getDrawingRect(dragRect);
        dragRect.offset(dragLocation[0], dragLocation[1]);

        Rect targetRect = new Rect();
        int[] targetLocation = GameFragment.getOffsetFrom(dragContainer, targetView);
        targetView.getDrawingRect(targetRect);
        targetRect.offset(targetLocation[0], targetLocation[1]);

        return dragRect.intersect(targetRect);
    }

    public final void autoMatchFirstPair() {
        boolean found = false;
        // Scans slots from last to first, skipping matched slots, which hold -1. A chosen card's
        // index replaces the loop index on its side. Example: top [7, -1] and bottom [-1, 7] with
        // nothing chosen gives a hint on Top_0 and Bottom_1.
        for (int topCount = topInUse.size() - 1; topCount >= 0; topCount--) {
            // Get the integer at the current top position
            Integer topInt;

            if (selectedTopPosition == -1) {
                topInt = topInUse.get(topCount);
            }
            else {
                topInt = topInUse.get(selectedTopPosition);
            }

            if (topInt <= -1) {
                continue; // Skip this
            }

            for (int bottomCount = bottomInUse.size() - 1; bottomCount >= 0; bottomCount--) {
                // Get the integer at the current bottom position
                Integer bottomInt;

                if (selectedBottomPosition == -1) {
                    bottomInt = bottomInUse.get(bottomCount);
                }
                else {
                    bottomInt = bottomInUse.get(selectedBottomPosition);
                }

                // Ids are Integer objects, so equals compares their values rather than their
                // references.
                if (topInt.equals(bottomInt)) {
                    View topView = findTopView(dragContainer, (selectedTopPosition == -1) ? topCount : selectedTopPosition);
                    View bottomView = findBottomView(dragContainer, (selectedBottomPosition == -1) ? bottomCount : selectedBottomPosition);
                    showAnswerHint(topView, bottomView, -1, true);
                    found = true;
                    break;
                }
            }

            if (found) {
                break; // The first pair has been found, exit the loop
            }
        }
    }

    public final void checkMatch(boolean trueOrFalse, boolean needCheckManually) {
        if ((selectedTopPosition != -1) && (selectedBottomPosition != -1)) {
            int selectedTopPositionData = selectedTopPosition;
            int selectedBottomPositionData = selectedBottomPosition;

            // The selection is cleared before judging, so a failed lookup below still leaves no
            // pair chosen. autoMatchFirstPair then scans every slot rather than the chosen cards.
            selectedTopPosition = -1;
            selectedBottomPosition = -1;

            View topView = findTopView(dragContainer, selectedTopPositionData);
            View bottomView = findBottomView(dragContainer, selectedBottomPositionData);

            if ((topView != null) && (bottomView != null)) {
                topView.setAlpha(1);
                bottomView.setAlpha(1);

                ArrayList<String> match = getMatchTags(selectedTopPositionData, selectedBottomPositionData);

                if (match.size() == 2) {
                    // The word id comes from the top slot. It keys both the reported result and
                    // the wrong-answer list.
                    int items_id = topInUse.get(selectedTopPositionData);
                    String matchOne = match.get(0);
                    String matchTwo = match.get(1);
                    boolean isTrue = matchModel.isMatchingPair(matchOne, matchTwo, true);

                    if (isTrue) {
                        // match found
                        if (needCheckManually || (wrongAnsweredIds == null) || !wrongAnsweredIds.contains(items_id)) {
                            // The last argument is 1 for an automatic check and 2 for a manual
                            // one. Wrong answers report 0.
                            reportResult(lessonId, contentType, items_id, (!needCheckManually) ? 1 : 2);
                        }

                        ((wpActivity) activityRef.get()).setAnswerResult(1);

                        if ((activityRef != null) && (activityRef.get() != null)) {
                            ((wpActivity) activityRef.get()).updateAudioVolume(1);
                        }

                        //update progress bar
                        wpActivity gameActivity = (wpActivity) activityRef.get();
                        gameActivity.answeredCount++;
                        int totalWords = 0;
                        for (Object group : gameActivity.lessonSections) {
                            totalWords += ((LessonSection) group).words.size();
                        }
                        // Both counts get one added. After the increment, 3 answered out of 10
                        // words sets (3 + 1) / (10 + 1), about 0.36.
                        gameActivity.setProgress((float) (gameActivity.answeredCount + 1) / (totalWords + 1), true);

                        //remove good values
                        topView.setOnTouchListener(null);
                        // Setting -1 removes the word from play, so autoMatchFirstPair skips it.
                        // Removing the touch listeners stops the cards from being dragged again.
                        topInUse.set(selectedTopPositionData, -1);
                        bottomView.setOnTouchListener(null);
                        bottomInUse.set(selectedBottomPositionData, -1);

                        // For example, 300 ms at index 5 plus 200 ms at index 3 gives a 500 ms
                        // fade on a manual check. MatchRunnable of kind 1 then runs 500 ms after
                        // that.
                        int rightDelay = (int) offsets[5];
                        if (needCheckManually) {
                            rightDelay += (int) offsets[3];
                        }

                        // When trueOrFalse is set, both backgrounds passed are the shared
                        // highlight. Otherwise the row's normal and highlight backgrounds are
                        // passed.
                        AppUtils.crossfadeBackground(activity, topView.findViewById(R.id.drag_bg), (trueOrFalse) ? highlightBgId : topNormalBgId, (trueOrFalse) ? highlightBgId : topHighlightBgId, rightDelay);
                        AppUtils.crossfadeBackground(activity, bottomView.findViewById(R.id.drag_bg), (trueOrFalse) ? highlightBgId : bottomNormalBgId, (trueOrFalse) ? highlightBgId : bottomHighlightBgId, rightDelay);

                        Handler handler = new Handler();
                        handler.postDelayed(new MatchRunnable(this, topView, bottomView, selectedTopPositionData, selectedBottomPositionData, (byte) 1), rightDelay + 500);
                    }
                    else {
                        // match not found
                        ((wpActivity) activityRef.get()).setAnswerResult(-1);

                        // no hints left: show the first matching pair
                        if ((AppPreferences.getTutorialCount(3, activity, contentType)) <= 0) {
                            autoMatchFirstPair();
                        }

                        if (wrongAnsweredIds == null) {
                            wrongAnsweredIds = new ArrayList<>();
                        }

                        // An id is stored once, however often the word is missed.
                        if (!wrongAnsweredIds.contains(items_id)) {
                            wrongAnsweredIds.add(items_id);
                        }

                        reportResult(lessonId, contentType, items_id, 0);

                        ((wpActivity) activityRef.get()).updateAudioVolume(0);

                        // The wrong-answer backgrounds are applied with no delay, unlike the timed
                        // fade for a correct pair.
                        AppUtils.crossfadeBackground(activity, topView.findViewById(R.id.drag_bg), topNormalBgId, topWrongBgId, 0);
                        AppUtils.crossfadeBackground(activity, bottomView.findViewById(R.id.drag_bg), bottomNormalBgId, bottomWrongBgId, 0);
                    }
                }
            }
        }
    }
}
