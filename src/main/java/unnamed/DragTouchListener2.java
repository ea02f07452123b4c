/*
 * Drives drag-and-drop answering for four quiz screens through one touch listener. The byte mode
 * given at construction picks the screen: 0 casts the host to ChooseArticleFragment, 1 to
 * DragGridLayout, 2 to MakePhrasesFragment, and any other value to TranslatePhrasesFragment. On
 * ACTION_DOWN a floating copy of the touched item is inflated into the host's overlay container
 * and the original's inner view is hidden. ACTION_MOVE drags the copy, and ACTION_UP decides
 * between a tap, a drop on the answer area or a miss, then hands the outcome to the host's
 * animation, progress and scoring methods. The fields startPosition, offsetX, offsetY, dragView
 * and sourceView carry one gesture's state from DOWN to the later events, so UP expects a DOWN on
 * the same listener to have come first.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Gesture state lives in instance fields, so each ACTION_DOWN replaces the previous gesture's
 * copy, start point, offsets and source reference for every view that shares this listener.
 */
public final class DragTouchListener2 implements View.OnTouchListener {

    /**
     * Placement given to the copy on DOWN, as returned by getViewCenter, getCenterPoint or
     * GameFragment.getOffsetFrom; UP measures how far the copy moved from it, and every return
     * path sends the copy back to it.
     */
    public int[] startPosition;
    /**
     * Difference between startPosition and the raw screen touch at DOWN, added to each later raw
     * touch so the copy keeps its place relative to the finger; e.g. start (120, 400) and a touch
     * at (150, 430) give offsets (-30, -30).
     */
    public float offsetX;
    /**
     * Vertical part of the same offset, computed from startPosition[1] and getRawY.
     */
    public float offsetY;
    /**
     * Floating copy inflated on DOWN and added to the host's overlay; UP either removes it at once
     * or passes it to a dismiss, correct-drop or return animation.
     */
    public View dragView;
    /**
     * Inner view of the touched item (its colour background or phrase layout, not v itself) that
     * stays hidden while the copy is dragged and is shown or animated again when the answer fails.
     */
    public View sourceView;
    /**
     * Chooses the host subtype and the per-screen rules in onTouch; final, so it never changes for
     * this listener.
     */
    public final byte mode;

    /**
     * Screen that owns the draggable items; onTouch casts it to the subtype picked by mode, so a
     * host that does not match the mode throws ClassCastException on the first event.
     */
    public final TranslationQuizFragment host;

    /**
     * Offsets start at zero and the gesture fields stay null until the first ACTION_DOWN fills
     * them.
     */
    public DragTouchListener2(final TranslationQuizFragment fragment, final byte WPGame) {
        mode = WPGame;
        host = fragment;
        offsetX = 0;
        offsetY = 0;
    }


    /**
     * event.getAction() is compared unmasked, so secondary-pointer actions, which carry a pointer
     * index in their upper bits, match none of the cases below and are ignored.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Each mode branch has its own nested switch on the action, with its own container,
        // correctness test and reset methods.
        switch (mode) {
            case 0://ChooseArticle
                // The host must be a ChooseArticleFragment in this mode.
                ChooseArticleFragment chooseArticleFragment = (ChooseArticleFragment) host;
                // Touches are ignored once completed is true or while clickable is false; the
                // correct-answer path below sets clickable to false, so later drags are ignored
                // for as long as it stays false.
                if (!chooseArticleFragment.completed && chooseArticleFragment.clickable) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            // The copy's drawable is read from the activity; with no activity the
                            // DOWN is skipped and no copy is made for this gesture.
                            if (chooseArticleFragment.getActivity() != null) {
                                // Inflated without a parent so it can be added to dragLayout below
                                // and placed freely with setX and setY.
                                dragView = chooseArticleFragment.layoutInflater.inflate(R.layout.drag_item_layout, null);
                                View color_background = dragView.findViewById(R.id.drag_item_color_background);
                                // background drawable of the dragged copy
                                color_background.setBackground(chooseArticleFragment.getActivity().getDrawable(2131230931));
                                // The copy shows the same label text as the touched item.
                                TextView label = dragView.findViewById(R.id.drag_item_text);
                                label.setText(((TextView) v.findViewById(R.id.drag_item_text)).getText().toString());

                                // The copy is placed at the host's getViewCenter result for v,
                                // with false, before it is added to dragLayout.
                                startPosition = chooseArticleFragment.getViewCenter(v, false);
                                dragView.setX(startPosition[0]);
                                dragView.setY(startPosition[1]);
                                chooseArticleFragment.dragLayout.addView(dragView);

                                if (dragView != null) {
                                    // Captures the finger-to-copy offset that ACTION_MOVE adds to
                                    // each raw touch point.
                                    offsetX = startPosition[0] - event.getRawX();
                                    offsetY = startPosition[1] - event.getRawY();
                                }

                                // Only the item's colour background is hidden, not v, so v keeps
                                // its place in the layout and its INVISIBLE child still takes up
                                // space.
                                sourceView = v.findViewById(R.id.drag_item_color_background);
                                sourceView.setVisibility(View.INVISIBLE);
                                // Each drag start reports -1 to the host's progress; a correct
                                // answer later reports 1.
                                chooseArticleFragment.notifyProgress(-1);
                            }

                            break;

                        case MotionEvent.ACTION_MOVE:
                            // The source is hidden again on every move in case something made it
                            // visible after DOWN.
                            if (sourceView != null && sourceView.getVisibility() != View.INVISIBLE) {
                                sourceView.setVisibility(View.INVISIBLE);
                            }

                            if (dragView != null) {
                                // New position is the raw touch plus the DOWN offset; e.g. offsets
                                // (-30, -30) and a touch at (200, 500) put the copy at (170, 470).
                                float targetX = event.getRawX() + offsetX;
                                float targetY = event.getRawY() + offsetY;
                                // A zero-duration property animation moves the copy at once,
                                // without waiting for a layout pass.
                                dragView.animate().x(targetX).y(targetY).setDuration(0).start();
                            }


                            break;

                        case MotionEvent.ACTION_UP:
                            // The touched item's tag must hold an Integer, since it is unboxed to
                            // int here.
                            int dropTag = (int) v.getTag();
                            float dragX = dragView.getX();
                            int startX = startPosition[0];
                            float dragY = dragView.getY();
                            int startY = startPosition[1];
                            float A = dragView.getX();
                            float B = startPosition[0];
                            // Distance the copy moved from its start on each axis; UP reads
                            // dragView and startPosition without null checks, so it relies on a
                            // DOWN that built them.
                            float offsetValueX = Math.abs(dragView.getX() - startPosition[0]);
                            float offsetValueY = Math.abs(dragView.getY() - startPosition[1]);

                            // A move under 25 px on both axes counts as a tap answered in place
                            // rather than a drag; e.g. a copy at (130, 410) from start (120, 400)
                            // differs by 10 and 10, so it takes this branch.
                            if (offsetValueX < 25 && offsetValueY < 25) {
                                // Correctness comes from the host's isCorrectAnswer for the
                                // touched view, not from the tag.
                                if (chooseArticleFragment.isCorrectAnswer(v)) {
                                    // swipe to center
                                    int currentTargetTag = chooseArticleFragment.targetTag;
                                    if (currentTargetTag == dropTag) {
                                        currentTargetTag = dropTag;
                                    }
                                    // The end point centres the copy on titleView: half of v's
                                    // width and height is taken off the centre returned with true;
                                    // e.g. a centre of (540, 300) and a 200x80 item give (440,
                                    // 260).
                                    int[] centerPos = chooseArticleFragment.getViewCenter(chooseArticleFragment.titleView, true);
                                    float endX = centerPos[0] - v.getWidth() / 2f;
                                    float endY = centerPos[1] - v.getHeight() / 2f;

                                    // Correct — pause listener + register + advance
                                    chooseArticleFragment.targetTag++;
                                    // currentTargetTag was read before targetTag was incremented,
                                    // so choiceIds receives the index just answered while
                                    // targetTag already points at the next one.
                                    chooseArticleFragment.choiceIds.add(currentTargetTag);
                                    sourceView.setVisibility(View.INVISIBLE);
                                    // Detaching the listener stops the answered item from being
                                    // dragged again.
                                    v.setOnTouchListener(null);
                                    // animateDismiss receives the hidden source, the copy, the
                                    // computed end point and the recorded tag.
                                    chooseArticleFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                    chooseArticleFragment.notifyProgress(1);
                                    ((wpActivity) chooseArticleFragment.activityRef.get()).setAnswerResult(1);
                                    // Turning clickable off makes the gate at the top of this
                                    // branch ignore further touches.
                                    chooseArticleFragment.clickable = false;
                                } else {
                                    // incorrect
                                    chooseArticleFragment.mode = 0;
                                    ((wpActivity) chooseArticleFragment.activityRef.get()).setAnswerResult(0);
                                    // On a wrong tap the fragment's own mode field (not this
                                    // listener's mode) is reset to 0, the result 0 is reported,
                                    // and the copy is removed at once instead of being animated
                                    // back.
                                    chooseArticleFragment.dragLayout.removeView(dragView);
                                    sourceView.setVisibility(View.VISIBLE);
                                    // Each animator has a single target value, so it starts from
                                    // the current alpha; played in sequence they go to 1 and then
                                    // down to 0.35, whatever the variable names say.
                                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{0.35f});
                                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{1f});
                                    AnimatorSet alphaEnter = new AnimatorSet();
                                    alphaEnter.playSequentially(fadeOut, fadeIn);
                                    alphaEnter.setInterpolator(new LinearInterpolator());
                                    // setDuration on an AnimatorSet applies to each child, so each
                                    // step lasts 125 ms and the whole blink 250 ms.
                                    alphaEnter.setDuration(125);
                                    // The listener is attached to the set, so it hears about the
                                    // whole sequence, not each step; it receives the fragment, the
                                    // source and byte 0.
                                    alphaEnter.addListener(new FadeAnimatorListener(chooseArticleFragment, sourceView, (byte) 0));
                                    alphaEnter.start();
                                    // Every failed or returned attempt in this mode ends with
                                    // highlightTarget.
                                    chooseArticleFragment.highlightTarget();
                                }
                                // The tap branch ends ACTION_UP here, so the drop-zone test below
                                // runs only for moves of 25 px or more.
                                break;
                            }


                            // answerLayout is the drop zone; both rectangles are shifted from
                            // view-local drawing bounds into screen pixels so they can be
                            // compared.
                            View dropZone = chooseArticleFragment.answerLayout;
                            Rect rectToTarget = new Rect();
                            int[] pointAnswer = new int[2];
                            // getDrawingRect gives the view's bounds including its scroll offset,
                            // and adding getLocationOnScreen moves them to screen coordinates.
                            dropZone.getDrawingRect(rectToTarget);
                            dropZone.getLocationOnScreen(pointAnswer);
                            rectToTarget.offset(pointAnswer[0], pointAnswer[1]);

                            Rect rectDragged = new Rect();
                            int[] pointDrag = new int[2];
                            dragView.getDrawingRect(rectDragged);
                            dragView.getLocationOnScreen(pointDrag);
                            rectDragged.offset(pointDrag[0], pointDrag[1]);


                            // Rect.intersect returns true on any overlap and also shrinks
                            // rectToTarget to the overlap; e.g. an answer area (0, 800, 1080,
                            // 1200) and a copy at (400, 760, 600, 840) overlap, so the drop is
                            // judged.
                            if (rectToTarget.intersect(rectDragged)) {
                                // Same correctness test and end point as the tap case; only a
                                // wrong drop differs, blinking the copy instead of removing it.
                                if (chooseArticleFragment.isCorrectAnswer(v)) {
                                    // swipe to center
                                    int currentTargetTag = chooseArticleFragment.targetTag;
                                    if (currentTargetTag == dropTag) {
                                        currentTargetTag = dropTag;
                                    }
                                    int[] centerPos = chooseArticleFragment.getViewCenter(chooseArticleFragment.titleView, true);
                                    float endX = centerPos[0] - v.getWidth() / 2f;
                                    float endY = centerPos[1] - v.getHeight() / 2f;

                                    // Correct — pause listener + register + advance
                                    chooseArticleFragment.targetTag++;
                                    // choiceIds gains one entry per correct answer, holding the
                                    // index answered.
                                    chooseArticleFragment.choiceIds.add(currentTargetTag);
                                    v.setOnTouchListener(null);
                                    chooseArticleFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                    chooseArticleFragment.notifyProgress(1);
                                    ((wpActivity) chooseArticleFragment.activityRef.get()).setAnswerResult(1);
                                    // Same bookkeeping as a correct tap: listener detached,
                                    // progress +1, result 1 and further touches blocked.
                                    chooseArticleFragment.clickable = false;
                                } else {
                                    // incorrect - return to source
                                    chooseArticleFragment.mode = 0;
                                    // The blink runs on the copy's colour background, because the
                                    // copy is still on screen at this point.
                                    View blackFill = dragView.findViewById(R.id.drag_item_color_background);
                                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{0.35f});
                                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{1f});
                                    AnimatorSet alphaEnter = new AnimatorSet();
                                    alphaEnter.playSequentially(fadeOut, fadeIn);
                                    alphaEnter.setInterpolator(new LinearInterpolator());
                                    // Each step lasts 100 ms here, shorter than the 125 ms steps
                                    // of the tap blink.
                                    alphaEnter.setDuration(100);
                                    // Unlike the tap case, the copy, the hidden source and the
                                    // start point are passed on with byte 0, since the copy is not
                                    // removed here.
                                    alphaEnter.addListener(new ReturnAnimatorListener(chooseArticleFragment, blackFill, sourceView, dragView, startPosition[0], startPosition[1], (byte) 0));
                                    alphaEnter.start();
                                    chooseArticleFragment.highlightTarget();
                                    ((wpActivity) chooseArticleFragment.activityRef.get()).setAnswerResult(0);
                                }
                            } else {
                                // return to source
                                chooseArticleFragment.animateReturn(sourceView, dragView, startPosition[0], startPosition[1]);
                                // A drag released outside answerLayout is no answer: after
                                // animateReturn sends the copy back, highlightTarget runs, and no
                                // result or progress is reported.
                                chooseArticleFragment.highlightTarget();
                            }
                            break;

                        // The null checks cover a cancel that arrives when this listener has no
                        // copy, source or start point, such as before any DOWN built them.
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled drag sends the copy back to its source.
                            if (dragView != null && sourceView != null && startPosition != null) {
                                chooseArticleFragment.animateReturn(sourceView, dragView, startPosition[0], startPosition[1]);
                                chooseArticleFragment.highlightTarget();
                            }
                            break;

                    }//end of switch
                }
                break;
            // In the grid mode a bottom item is dragged onto a top item; unlike the other modes
            // there is no gate, so every touch is handled.
            case 1://DragGridLayout
                DragGridLayout dgl = (DragGridLayout) host;
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // The touched bottom item's Integer tag goes to selectBottom, and the same
                        // value becomes the copy's tag.
                        int bottomVal = (int) v.getTag();
                        dgl.selectBottom(bottomVal);

                        // The copy uses the host's bottomLayoutRes, and its tag is what the
                        // mismatch path later adds to placedTags.
                        dragView = dgl.inflater.inflate(dgl.bottomLayoutRes, null);
                        dragView.setTag(bottomVal);

                        TextView dragText = dragView.findViewById(R.id.item_drag_text);
                        // Text is textPrefix plus getPhraseText for the tag, passed through
                        // phraseHelper.format with true and stored as Spannable.
                        dragText.setText(dgl.phraseHelper.format(dgl.textPrefix + dgl.getPhraseText(bottomVal), true), TextView.BufferType.SPANNABLE);

                        LinearLayout phraseLayout = dragView.findViewById(R.id.complete_phrase_top_layout_2);
                        // The copy's phrase layout gets bottomSelectedBgRes from the host
                        // activity.
                        phraseLayout.setBackground(dgl.activity.getDrawable(dgl.bottomSelectedBgRes));

                        // Inflating with a null parent drops the root's XML layout params, so the
                        // copy gets an explicit bottomItemWidth by itemHeight size.
                        dragView.setLayoutParams(new LinearLayout.LayoutParams(dgl.bottomItemWidth, dgl.itemHeight));

                        // The start point comes from GameFragment.getOffsetFrom with dragContainer
                        // and v, and is used directly as the copy's X and Y.
                        startPosition = GameFragment.getOffsetFrom(dgl.dragContainer, v);
                        dragView.setX(startPosition[0]);
                        dragView.setY(startPosition[1]);
                        dgl.dragContainer.addView(dragView);

                        if (dragView != null) {
                            offsetX = startPosition[0] - event.getRawX();
                            offsetY = startPosition[1] - event.getRawY();
                        }

                        // Here the hidden source is the item's complete_phrase_top_layout_2 view,
                        // the same id whose background the copy changes.
                        sourceView = v.findViewById(R.id.complete_phrase_top_layout_2);
                        sourceView.setVisibility(View.INVISIBLE);
                        dgl.notifyProgress(-1);
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        if (sourceView != null && sourceView.getVisibility() != View.INVISIBLE) {
                            sourceView.setVisibility(View.INVISIBLE);
                        }

                        if (dragView != null) {
                            // Same offset arithmetic as mode 0: the raw touch plus the DOWN
                            // offset.
                            float targetX = event.getRawX() + offsetX;
                            float targetY = event.getRawY() + offsetY;
                            dragView.animate().x(targetX).y(targetY).setDuration(0).start();
                        }

                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // This mode uses a tighter 15 px tap threshold; e.g. a move of (12, 3) is
                        // a tap and (16, 3) is a drag.
                        float offsetValueX = Math.abs(dragView.getX() - startPosition[0]);
                        float offsetValueY = Math.abs(dragView.getY() - startPosition[1]);

                        if (offsetValueX < 15 && offsetValueY < 15) {
                            // A tap while topSelected or bottomSelected is -1 shows the source
                            // again, calls matchFirstPair and removes the copy, reporting no
                            // result.
                            if (dgl.topSelected == -1 || dgl.bottomSelected == -1) {
                                View propSource = sourceView;
                                if (propSource != null) {
                                    propSource.setVisibility(View.VISIBLE);
                                }
                                dgl.matchFirstPair();
                                dgl.dragContainer.removeView(dragView);
                            } else if (dgl.checkMatch()) {
                                int[] targetPos = dgl.getItemLocation(dgl.topSelected);
                                dgl.animateCorrectDrop(sourceView, dragView, targetPos[0], targetPos[1]);
                                dgl.notifyProgress(1);
                            } else {
                                // A mismatched tap removes the copy and runs animateMatched on
                                // each selected item's inner layout (true for top, false for
                                // bottom, null when findViewByTag finds none), then resets both
                                // selections to -1 and calls matchFirstPair.
                                dgl.dragContainer.removeView(dragView);
                                View topMatch = dgl.findViewByTag(dgl.topSelected, true);
                                dgl.animateMatched(topMatch != null ? topMatch.findViewById(R.id.complete_phrase_top_layout_2) : null, true);
                                View botMatch = dgl.findViewByTag(dgl.bottomSelected, false);
                                dgl.animateMatched(botMatch != null ? botMatch.findViewById(R.id.complete_phrase_top_layout_2) : null, false);
                                dgl.topSelected = -1;
                                dgl.bottomSelected = -1;
                                dgl.matchFirstPair();
                            }
                            break;
                        }

                        View draggedView = dragView;

                        ViewGroup topFlow = dgl.topFlowLayout;
                        // -1 means no visible top item overlaps the copy.
                        int checkedTagTop = -1;

                        // pick the visible top item with the largest overlap
                        if (topFlow != null && topFlow.getChildCount() > 0) {
                            // Largest overlap area found so far, in square pixels.
                            int maxIntersectingArea = 0;

                            for (int index = 0; index < dgl.topFlowLayout.getChildCount(); index++) {
                                View topChild = dgl.topFlowLayout.getChildAt(index);
                                // Hidden or gone top items cannot be drop targets.
                                if (topChild.getVisibility() != View.VISIBLE) {
                                    continue;
                                }

                                // Overlap is measured against the item's
                                // complete_phrase_top_layout_1 child, not the whole item.
                                View topColorView = topChild.findViewById(R.id.complete_phrase_top_layout_1);

                                Rect rect1 = new Rect();
                                int[] location = new int[2];
                                draggedView.getDrawingRect(rect1);
                                draggedView.getLocationOnScreen(location);
                                rect1.offset(location[0], location[1]);

                                Rect rect2 = new Rect();
                                location = new int[2];
                                topColorView.getDrawingRect(rect2);
                                topColorView.getLocationOnScreen(location);
                                rect2.offset(location[0], location[1]);

                                // Overlap is worked out without changing either Rect, and a
                                // negative span clamps to 0; e.g. copy (100, 200, 300, 260) and
                                // item (250, 220, 400, 280) give width 50, height 40, area 2000.
                                int intersectionWidth = Math.max(0, Math.min(rect1.right, rect2.right) - Math.max(rect1.left, rect2.left));
                                int intersectionHeight = Math.max(0, Math.min(rect1.bottom, rect2.bottom) - Math.max(rect1.top, rect2.top));
                                int intersectingArea = intersectionWidth * intersectionHeight;

                                // Strict greater-than keeps the earlier child when two overlaps
                                // tie; the tag is unboxed, so each top child must carry an Integer
                                // tag.
                                if (intersectingArea > 0 && intersectingArea > maxIntersectingArea) {
                                    checkedTagTop = (int) topChild.getTag();
                                    maxIntersectingArea = intersectingArea;
                                }
                            }
                        }

                        // topSelected is overwritten with the drop result, or -1 if the copy
                        // touched no visible top item.
                        dgl.topSelected = checkedTagTop;

                        // A drop onto no top item, or with no bottom item selected, clears both
                        // selections and animates the copy back to its start.
                        if (dgl.topSelected == -1 || dgl.bottomSelected == -1) {
                            dgl.selectTop(-1);
                            dgl.selectBottom(-1);
                            View source = sourceView;
                            View dragged = draggedView;
                            int[] start = startPosition;
                            dgl.animateReturn(source, dragged, start[0], start[1]);
                            break;
                        }

                        // On a match the copy's tag switches from the bottom tag to the top tag
                        // before the copy goes to animateCorrectDrop at the top item's location.
                        if (dgl.checkMatch()) {
                            int[] targetPos = dgl.getItemLocation(dgl.topSelected);
                            draggedView.setTag(dgl.topSelected);
                            dgl.animateCorrectDrop(sourceView, draggedView, targetPos[0], targetPos[1]);
                            dgl.notifyProgress(1);
                        } else {
                            // On a mismatch selectTop(-1) runs first, then the item found for
                            // topSelected gets animateMatched, and the selected bottom item's
                            // offset is looked up for the listener below.
                            dgl.selectTop(-1);
                            View source = sourceView;
                            View dragged = draggedView;

                            View topMatch = dgl.findViewByTag(dgl.topSelected, true);
                            dgl.animateMatched(topMatch != null ? topMatch.findViewById(R.id.complete_phrase_top_layout_2) : null, true);

                            int targetTagBottom = dgl.bottomSelected;
                            // Stays (0, 0) when no bottom child carries the bottomSelected tag.
                            int[] phraseText = new int[]{0, 0};
                            ViewGroup bottomFlow = dgl.bottomFlowLayout;
                            if (bottomFlow != null && bottomFlow.getChildCount() > 0) {
                                for (int index = 0; index < dgl.bottomFlowLayout.getChildCount(); index++) {
                                    View bottomChild = dgl.bottomFlowLayout.getChildAt(index);

                                    // The first bottom child whose tag equals bottomSelected is
                                    // used, and its offset comes from getOffsetFrom against
                                    // dragContainer.
                                    if ((int) bottomChild.getTag() == targetTagBottom) {
                                        phraseText = GameFragment.getOffsetFrom(dgl.dragContainer, bottomChild);
                                        break;
                                    }
                                }
                            }

                            int phraseX = phraseText[0];
                            int phraseY = phraseText[1];

                            // source is sourceView from DOWN; when it is null the mismatch is
                            // neither scored nor animated, but matchFirstPair still runs.
                            if (source != null) {
                                // The pre-increment always runs because it is the left operand;
                                // correctFlag drops to 0 from the second mismatch on, or on the
                                // first when learnWord has one character. E.g. attemptCount 0
                                // becomes 1, which clears the flag only for a one-character word.
                                if (++dgl.attemptCount > 1 || dgl.currentWord.learnWord.length() == 1) {
                                    dgl.correctFlag = 0;
                                }
                                ((wpActivity) dgl.activityRef.get()).setAnswerResult(0);

                                // The copy's tag, still the bottom tag from DOWN because a
                                // mismatch never changes it, is recorded once in placedTags, which
                                // is created on first use.
                                if (dragged.getTag() != null) {
                                    Integer bottomTag = (Integer) dragged.getTag();
                                    if (dgl.placedTags == null) {
                                        dgl.placedTags = new ArrayList<>();
                                    }
                                    if (!dgl.placedTags.contains(bottomTag)) {
                                        dgl.placedTags.add(bottomTag);
                                    }
                                }

                                // The copy shows dropBgResAlt now, while defaultBgRes is handed to
                                // the listener.
                                int defaultBgRes = dgl.bottomDefaultBgRes;
                                Drawable incorrectBg = dgl.activity.getDrawable(dgl.dropBgResAlt);

                                View dropBackground = dragged.findViewById(R.id.complete_phrase_top_layout_2);
                                dropBackground.setBackground(incorrectBg);
                                // The first step runs alpha from 0 to 2 and the second from there
                                // to 1; the set's 350 ms duration applies to each step.
                                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(dropBackground, "alpha", new float[]{0.0f, 2.0f});
                                // PhraseAnimatorListener is attached to the first animator only,
                                // so it hears about that step, not the whole set; it receives the
                                // default background, the source, the copy and the bottom item's
                                // offset.
                                fadeOut.addListener(new PhraseAnimatorListener(dgl, dropBackground, defaultBgRes, source, dragged, phraseX, phraseY));
                                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(dropBackground, "alpha", new float[]{1.0f});
                                AnimatorSet alphaSequence = new AnimatorSet();
                                alphaSequence.playSequentially(fadeOut, fadeIn);
                                alphaSequence.setInterpolator(new LinearInterpolator());
                                alphaSequence.setDuration(350);
                                alphaSequence.start();
                            }

                            // matchFirstPair runs after every mismatched drop, scored or not.
                            dgl.matchFirstPair();
                        }
                        break;
                    }
                }
                break;

            // Same flow as mode 0 with this fragment's fields and containers; the whole branch is
            // skipped once allPlaced is true.
            case 2:// MakePhrases
                MakePhrasesFragment makePhrasesFragment = (MakePhrasesFragment) host;
                if (!makePhrasesFragment.allPlaced) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            if (makePhrasesFragment.getActivity() != null) {
                                // The copy is built as in mode 0 but added to rootLayout.
                                dragView = makePhrasesFragment.inflater.inflate(R.layout.drag_item_layout, null);
                                View color_background = dragView.findViewById(R.id.drag_item_color_background);
                                color_background.setBackground(makePhrasesFragment.getActivity().getDrawable(2131230931));
                                TextView label = dragView.findViewById(R.id.drag_item_text);
                                label.setText(((TextView) v.findViewById(R.id.drag_item_text)).getText().toString());

                                startPosition = makePhrasesFragment.getViewCenter(v, false);
                                dragView.setX(startPosition[0]);
                                dragView.setY(startPosition[1]);
                                makePhrasesFragment.rootLayout.addView(dragView);

                                if (dragView != null) {
                                    offsetX = startPosition[0] - event.getRawX();
                                    offsetY = startPosition[1] - event.getRawY();
                                }

                                sourceView = v.findViewById(R.id.drag_item_color_background);
                                sourceView.setVisibility(View.INVISIBLE);
                                makePhrasesFragment.notifyProgress(-1);
                            }

                            break;

                        case MotionEvent.ACTION_MOVE:
                            if (sourceView != null && sourceView.getVisibility() != View.INVISIBLE) {
                                sourceView.setVisibility(View.INVISIBLE);
                            }

                            if (dragView != null) {
                                float bx = event.getRawX() + offsetX;
                                float by = event.getRawY() + offsetY;
                                dragView.animate().x(bx).y(by).setDuration(0).start();
                            }


                            break;

                        case MotionEvent.ACTION_UP:
                              // The tag is unboxed as in mode 0, and here it is also part of the
                              // correctness test.
                              int dropTag = (int) v.getTag();

                            float offsetValueX = Math.abs(dragView.getX() - startPosition[0]);
                            float offsetValueY = Math.abs(dragView.getY() - startPosition[1]);

                            // Same 25 px tap threshold as mode 0.
                            if (offsetValueX < 25 && offsetValueY < 25) {
                                // Accepted when the tag equals wordIndex or isAnswerCorrect
                                // agrees; the tag check short-circuits, so e.g. wordIndex 2 and a
                                // tag of 2 count as correct without calling isAnswerCorrect.
                                if (makePhrasesFragment.wordIndex == dropTag || makePhrasesFragment.isAnswerCorrect(v)) {
                                    // swipe to center
                                    int currentTargetTag = makePhrasesFragment.wordIndex;
                                    if (currentTargetTag == dropTag) {
                                        currentTargetTag = dropTag;
                                    }
                                    // The end point centres the copy on hintText, taking off half
                                    // of v's size.
                                    int[] centerPos = makePhrasesFragment.getViewCenter(makePhrasesFragment.hintText, true);
                                    float endX = centerPos[0] - v.getWidth() / 2f;
                                    float endY = centerPos[1] - v.getHeight() / 2f;

                                    // Correct — pause listener + register + advance
                                    makePhrasesFragment.wordIndex++;
                                    // The value read before wordIndex++ goes into placedIndexes,
                                    // so it records the word just placed; this mode leaves no
                                    // clickable flag to clear.
                                    makePhrasesFragment.placedIndexes.add(currentTargetTag);
                                    sourceView.setVisibility(View.INVISIBLE);
                                    v.setOnTouchListener(null);
                                    makePhrasesFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                    makePhrasesFragment.notifyProgress(1);
                                    ((wpActivity) makePhrasesFragment.activityRef.get()).setAnswerResult(1);
                                } else {
                                    // incorrect
                                    makePhrasesFragment.round = 0;
                                    ((wpActivity) makePhrasesFragment.activityRef.get()).setAnswerResult(0);
                                    // On a wrong tap round is reset to 0, the result 0 is reported
                                    // and the copy is removed on the spot.
                                    makePhrasesFragment.rootLayout.removeView(dragView);
                                    sourceView.setVisibility(View.VISIBLE);
                                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{0.35f});
                                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{1f});
                                    AnimatorSet alphaEnter = new AnimatorSet();
                                    alphaEnter.playSequentially(fadeOut, fadeIn);
                                    alphaEnter.setInterpolator(new LinearInterpolator());
                                    alphaEnter.setDuration(125);
                                    // Same 125 ms-per-step blink as mode 0, with byte 4 for this
                                    // screen.
                                    alphaEnter.addListener(new FadeAnimatorListener(makePhrasesFragment, sourceView, (byte) 4));
                                    alphaEnter.start();
                                    // Every failed or returned attempt in this mode ends with
                                    // selectCurrentWord.
                                    makePhrasesFragment.selectCurrentWord();
                                }
                                break;
                            }


                            // wordsContainer is the drop zone for this screen.
                            View dropZone = makePhrasesFragment.wordsContainer;
                            Rect rectToTarget = new Rect();
                            int[] pointAnswer = new int[2];
                            dropZone.getDrawingRect(rectToTarget);
                            dropZone.getLocationOnScreen(pointAnswer);
                            rectToTarget.offset(pointAnswer[0], pointAnswer[1]);

                            Rect rectDragged = new Rect();
                            int[] pointDrag = new int[2];
                            dragView.getDrawingRect(rectDragged);
                            dragView.getLocationOnScreen(pointDrag);
                            rectDragged.offset(pointDrag[0], pointDrag[1]);


                            if (rectToTarget.intersect(rectDragged)) {
                                if (makePhrasesFragment.wordIndex == dropTag || makePhrasesFragment.isAnswerCorrect(v)) {
                                    // swipe to center
                                    int currentTargetTag = makePhrasesFragment.wordIndex;
                                    if (currentTargetTag == dropTag) {
                                        currentTargetTag = dropTag;
                                    }
                                    int[] centerPos = makePhrasesFragment.getViewCenter(makePhrasesFragment.hintText, true);
                                    float endX = centerPos[0] - v.getWidth() / 2f;
                                    float endY = centerPos[1] - v.getHeight() / 2f;

                                    // Correct — pause listener + register + advance
                                    makePhrasesFragment.wordIndex++;
                                    // A correct drop does the same bookkeeping as a correct tap,
                                    // without hiding the source again.
                                    makePhrasesFragment.placedIndexes.add(currentTargetTag);
                                    v.setOnTouchListener(null);
                                    makePhrasesFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                    makePhrasesFragment.notifyProgress(1);
                                    ((wpActivity) makePhrasesFragment.activityRef.get()).setAnswerResult(1);
                                } else {
                                    // incorrect - return to source
                                    makePhrasesFragment.round = 0;
                                    View blackFill = dragView.findViewById(R.id.drag_item_color_background);
                                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{0.35f});
                                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{1f});
                                    AnimatorSet alphaEnter = new AnimatorSet();
                                    alphaEnter.playSequentially(fadeOut, fadeIn);
                                    alphaEnter.setInterpolator(new LinearInterpolator());
                                    alphaEnter.setDuration(100);
                                    // A wrong drop passes byte 1 with the copy and the start
                                    // point, unlike the tap case, which passes only the source.
                                    alphaEnter.addListener(new ReturnAnimatorListener(makePhrasesFragment, blackFill, sourceView, dragView, startPosition[0], startPosition[1], (byte) 1));
                                    alphaEnter.start();
                                    makePhrasesFragment.selectCurrentWord();
                                    ((wpActivity) makePhrasesFragment.activityRef.get()).setAnswerResult(0);
                                }
                            } else {
                                // return to source
                                makePhrasesFragment.animateReturn(sourceView, dragView, startPosition[0], startPosition[1]);
                                // A drag released outside wordsContainer is returned to its start,
                                // with no result or progress reported.
                                makePhrasesFragment.selectCurrentWord();
                            }
                            break;

                        // Guarded like mode 0's cancel, with selectCurrentWord afterwards.
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled drag sends the copy back to its source.
                            if (dragView != null && sourceView != null && startPosition != null) {
                                makePhrasesFragment.animateReturn(sourceView, dragView, startPosition[0], startPosition[1]);
                                makePhrasesFragment.selectCurrentWord();
                            }
                            break;

                    }//end of switch
                }
                break;
            // Any mode other than 0, 1 or 2 comes here; this branch has no ACTION_CANCEL case and
            // no allPlaced-style gate, only the position guard in each action.
            default://TranslatePhrases
                TranslatePhrasesFragment translatePhrasesFragment = (TranslatePhrasesFragment) host;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each action is ignored once position passes the last index of phrases;
                        // e.g. with 5 phrases, a position of 5 or more stops new drags.
                        if (translatePhrasesFragment.position > translatePhrasesFragment.phrases.length - 1) {
                            break;
                        }

                        dragView = translatePhrasesFragment.layoutInflater.inflate(R.layout.drag_item_layout, null);
                        View color_background = dragView.findViewById(R.id.drag_item_color_background);
                        color_background.setBackground(translatePhrasesFragment.getActivity().getDrawable(2131230931));
                        TextView label = dragView.findViewById(R.id.drag_item_text);
                        label.setText(((TextView) v.findViewById(R.id.drag_item_text)).getText().toString());

                        // The start point comes from getCenterPoint with false, and the copy goes
                        // into dragRoot.
                        startPosition = translatePhrasesFragment.getCenterPoint(v, false);
                        dragView.setX(startPosition[0]);
                        dragView.setY(startPosition[1]);
                        translatePhrasesFragment.dragRoot.addView(dragView);

                        if (dragView != null) {
                            offsetX = startPosition[0] - event.getRawX();
                            offsetY = startPosition[1] - event.getRawY();
                        }

                        sourceView = v.findViewById(R.id.drag_item_color_background);
                        sourceView.setVisibility(View.INVISIBLE);
                        translatePhrasesFragment.notifyProgress(-1);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (translatePhrasesFragment.position > translatePhrasesFragment.phrases.length - 1) {
                            break;
                        }

                        if (sourceView != null && sourceView.getVisibility() != View.INVISIBLE) {
                            sourceView.setVisibility(View.INVISIBLE);
                        }

                        if (dragView != null) {
                            float targetX = event.getRawX() + offsetX;
                            float targetY = event.getRawY() + offsetY;
                            dragView.animate().x(targetX).y(targetY).setDuration(0).start();
                        }


                        break;

                    case MotionEvent.ACTION_UP: {

                        // The same position guard applies to ACTION_UP, so an UP after the last
                        // phrase does nothing.
                        if (translatePhrasesFragment.position > translatePhrasesFragment.phrases.length - 1) {
                            break;
                        }

                        int dropTag = (int) v.getTag();
                        float offsetValueX = Math.abs(dragView.getX() - startPosition[0]);
                        float offsetValueY = Math.abs(dragView.getY() - startPosition[1]);

                        // Tap threshold of 25 px, as in modes 0 and 2.
                        if (offsetValueX < 25 && offsetValueY < 25) {
                            // Correct when the tag equals position or checkAnswer accepts v; this
                            // mode sends no answer result to the activity.
                            if (translatePhrasesFragment.position == dropTag || translatePhrasesFragment.checkAnswer(v)) {
                                // swipe to center
                                int currentTargetTag = translatePhrasesFragment.position;
                                if (currentTargetTag == dropTag) {
                                    currentTargetTag = dropTag;
                                }
                                // The end point centres the copy on titleView, taking off half of
                                // v's size.
                                int[] centerPos = translatePhrasesFragment.getCenterPoint(translatePhrasesFragment.titleView, true);
                                float endX = centerPos[0] - v.getWidth() / 2f;
                                float endY = centerPos[1] - v.getHeight() / 2f;

                                // Correct — pause listener + register + advance
                                translatePhrasesFragment.position++;
                                // solvedPositions receives the position from before the increment.
                                translatePhrasesFragment.solvedPositions.add(currentTargetTag);
                                sourceView.setVisibility(View.INVISIBLE);
                                v.setOnTouchListener(null);
                                translatePhrasesFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                translatePhrasesFragment.notifyProgress(1);
                            } else {
                                // incorrect
                                translatePhrasesFragment.displayMode = 0;
                                // On a wrong tap displayMode resets to 0 and the copy is removed
                                // at once.
                                translatePhrasesFragment.dragRoot.removeView(dragView);
                                sourceView.setVisibility(View.VISIBLE);
                                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{0.35f});
                                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(sourceView, "alpha", new float[]{1f});
                                AnimatorSet alphaEnter = new AnimatorSet();
                                alphaEnter.playSequentially(fadeOut, fadeIn);
                                alphaEnter.setInterpolator(new LinearInterpolator());
                                alphaEnter.setDuration(125);
                                // Same 125 ms-per-step blink, with byte 6 for this screen.
                                alphaEnter.addListener(new FadeAnimatorListener(translatePhrasesFragment, sourceView, (byte) 6));
                                alphaEnter.start();
                                translatePhrasesFragment.highlightCurrent();
                            }
                            break;
                        }


                        // optionsContainer is the drop zone for this screen.
                        View dropZone = translatePhrasesFragment.optionsContainer;
                        Rect rectToTarget = new Rect();
                        int[] pointAnswer = new int[2];
                        dropZone.getDrawingRect(rectToTarget);
                        dropZone.getLocationOnScreen(pointAnswer);
                        rectToTarget.offset(pointAnswer[0], pointAnswer[1]);

                        Rect rectDragged = new Rect();
                        int[] pointDrag = new int[2];
                        dragView.getDrawingRect(rectDragged);
                        dragView.getLocationOnScreen(pointDrag);
                        rectDragged.offset(pointDrag[0], pointDrag[1]);


                        if (rectToTarget.intersect(rectDragged)) {
                            if (translatePhrasesFragment.position == dropTag || translatePhrasesFragment.checkAnswer(v)) {
                                // swipe to center
                                int currentTargetTag = translatePhrasesFragment.position;
                                if (currentTargetTag == dropTag) {
                                    currentTargetTag = dropTag;
                                }
                                int[] centerPos = translatePhrasesFragment.getCenterPoint(translatePhrasesFragment.titleView, true);
                                float endX = centerPos[0] - v.getWidth() / 2f;
                                float endY = centerPos[1] - v.getHeight() / 2f;

                                // Correct — pause listener + register + advance
                                translatePhrasesFragment.position++;
                                translatePhrasesFragment.solvedPositions.add(currentTargetTag);
                                v.setOnTouchListener(null);
                                translatePhrasesFragment.animateDismiss(sourceView, dragView, endX, endY, currentTargetTag);
                                translatePhrasesFragment.notifyProgress(1);
                            } else {
                                // incorrect - return to source
                                translatePhrasesFragment.displayMode = 0;
                                View blackFill = dragView.findViewById(R.id.drag_item_color_background);
                                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{0.35f});
                                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(blackFill, "alpha", new float[]{1f});
                                AnimatorSet alphaEnter = new AnimatorSet();
                                alphaEnter.playSequentially(fadeOut, fadeIn);
                                alphaEnter.setInterpolator(new LinearInterpolator());
                                alphaEnter.setDuration(100);
                                // A wrong drop passes byte 2 with the copy and the start point.
                                alphaEnter.addListener(new ReturnAnimatorListener(translatePhrasesFragment, blackFill, sourceView, dragView, startPosition[0], startPosition[1], (byte) 2));
                                alphaEnter.start();
                                translatePhrasesFragment.highlightCurrent();
                            }
                        } else {
                            // return to source
                            translatePhrasesFragment.animateToTarget(sourceView, dragView, startPosition[0], startPosition[1]);
                            // On a miss animateToTarget sends the copy back to the start point,
                            // and highlightCurrent follows, with no progress reported.
                            translatePhrasesFragment.highlightCurrent();
                        }
                        break;
                    }

                }//end of switch
                break;
        }


        // Returning true for every event, including the ones the branches ignore, keeps
        // ACTION_DOWN consumed, so the view goes on receiving the rest of the gesture.
        return true;
    }

}
