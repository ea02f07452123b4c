/*
 * One touch listener class whose constructor picks among three unrelated behaviours, stored as
 * kind, with target and state holding that behaviour's objects. Kind 0 pans a TouchImageView
 * during a drag, keeps the previous touch point in state and consumes every event. Kind 1 calls
 * hideHint on any touch and lets the event continue. Kind 2 gives letter tiles press feedback: on
 * down it adds an enlarged copy of the tile to a container and keeps it in state, and on up or
 * cancel it crossfades that copy by whether the letter matches the next character, animates its
 * size and schedules a cleanup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.TouchImageView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class TouchDispatcher implements View.OnTouchListener {

    public final byte kind;
    public final Object target;
    /**
     * Per kind: the last touch point (0), the Activity passed to hideHint (1), or the floating
     * letter copy built on down, null until then (2).
     */
    public Object state;

    public TouchDispatcher(TouchImageView imageView) {
        this.kind = 0;
        this.target = imageView;
        state = new PointF();
    }

    public TouchDispatcher(HandTutorialOverlay overlay, Activity activity) {
        this.kind = 1;
        this.target = overlay;
        this.state = activity;
    }

    public TouchDispatcher(LetterViewHolder4 holder) {
        this.kind = 2;
        this.target = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                PointF last = (PointF) this.state;
                TouchImageView imageView = (TouchImageView) this.target;
                // Both detectors see every event first, including those the state check below
                // ignores.
                imageView.scaleDetector.onTouchEvent(motionEvent);
                imageView.gestureDetector.onTouchEvent(motionEvent);
                PointF curr = new PointF(motionEvent.getX(), motionEvent.getY());
                GestureState gestureState = imageView.gestureState;
                GestureState dragState = GestureState.DRAG;
                GestureState noneState = GestureState.NONE;

                // Panning is handled only in NONE, DRAG or FLING; any other gesture state skips to
                // applying the matrix.
                if (gestureState == noneState || gestureState == dragState || gestureState == GestureState.FLING) {
                    int action = motionEvent.getAction();
                    // The value is not masked, so ACTION_POINTER_UP only matches when the first
                    // pointer lifts.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP) {
                            if (action == MotionEvent.ACTION_MOVE) {
                                if (imageView.gestureState == dragState) {
                                    // Moves are measured from the last recorded point, so each
                                    // move applies only the delta since the previous one.
                                    float dx = curr.x - last.x;
                                    float dy = curr.y - last.y;
                                    float horizontalThreshold = imageView.viewWidth;
                                    float scaledWidth = TouchImageView.getScaledImageWidth(imageView);
                                    // An axis whose scaled size fits the view does not move: with
                                    // viewWidth 1080, a scaled width of 900 gives appliedDx 0,
                                    // while 2000 passes dx through.
                                    float appliedDx = scaledWidth <= horizontalThreshold ? 0.0f : dx;
                                    float verticalThreshold = imageView.viewHeight;
                                    float scaledHeight = TouchImageView.getScaledImageHeight(imageView);
                                    float appliedDy = scaledHeight <= verticalThreshold ? 0.0f : dy;
                                    imageView.matrix.postTranslate(appliedDx, appliedDy);
                                    // clampTranslation runs after every drag translation and
                                    // before the matrix is applied below.
                                    imageView.clampTranslation();
                                    // last advances only on a drag move, so moves in NONE or FLING
                                    // leave the anchor from the last down.
                                    last.set(curr.x, curr.y);
                                }
                            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                                TouchImageView.setGestureState(imageView, noneState);
                            }
                        } else {
                            TouchImageView.setGestureState(imageView, noneState);
                        }
                    } else {
                        // Down records the anchor and stops any running fling, setting the fling's
                        // image to NONE and force-finishing its OverScroller, before switching
                        // this image to DRAG.
                        last.set(curr);
                        TaskRunnable flingHolder = imageView.fling;
                        if (flingHolder != null) {
                            ActionHandler4 actionHandler = (ActionHandler4) flingHolder.state;
                            if (actionHandler != null) {
                                TouchImageView.setGestureState((TouchImageView) flingHolder.payload, noneState);
                                ((OverScroller) actionHandler.target).forceFinished(true);
                            }
                        }
                        TouchImageView.setGestureState(imageView, dragState);
                    }
                }

                // The matrix is applied on every event, whether or not it changed.
                imageView.setImageMatrix(imageView.matrix);
                // An extra listener set on the image is called after the pan logic, and its return
                // value is ignored because this case always returns true.
                View.OnTouchListener onTouchListener = imageView.userTouchListener;
                if (onTouchListener != null) {
                    onTouchListener.onTouch(view, motionEvent);
                }
                return true;
            }
            // Kind 1: any touch action calls hideHint with the stored activity; returning false
            // lets the view handle the event normally.
            case 1:
                ((HandTutorialOverlay) this.target).hideHint(-1, (Activity) this.state, 1);
                return false;
            default:
                LetterViewHolder4 holder = (LetterViewHolder4) this.target;
                LetterTileAdapter adapter = holder.adapter;
                // Letter tiles react only while the adapter's animate flag is set; otherwise the
                // event passes through untouched.
                if (adapter.animate) {
                    int action = motionEvent.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                            if (action == MotionEvent.ACTION_MOVE) {
                                // Each move fades the pressed tile to about two thirds opacity; up
                                // or cancel restores it.
                                view.setAlpha(0.666f);
                            }
                        } else {
                            view.setAlpha(1.0f);
                            LinearLayout dragView = (LinearLayout) this.state;
                            if (dragView != null) {
                                LinearLayout container = (LinearLayout) view;
                                int buttonWidth = view.getMeasuredWidth();
                                MultiActionHandler2 callback = adapter.listener;
                                // getBindingAdapterPosition gives -1 (NO_POSITION) when the holder
                                // is not bound, which both checks below treat as a wrong letter.
                                int bindingIndex = holder.getBindingAdapterPosition();

                                // 1 leaves the overlay's background unchanged, 2 marks a match
                                // with the next character, and 3 marks a mismatch; the switch
                                // below has no case for 1.
                                int highlightState = 1;
                                switch (callback.type) {
                                    case 9:
                                        ScreenStateHolder presenter = (ScreenStateHolder) callback.target;
                                        ScreenState state = presenter.screenState;
                                        if (state.active) {
                                            state.prepare();
                                            ArrayList words = state.wordList;
                                            // A missing or too short word list means the tapped
                                            // position has no letter, so it counts as wrong.
                                            if (words == null || words.size() <= bindingIndex) {
                                                state.hintsHelper.getClass();
                                                highlightState = 3;
                                            } else {
                                                String sourceWord = state.currentWord;
                                                int index = state.currentIndex;
                                                // Checks run left to right so charAt never goes out
                                                // of range: with currentWord "cat" and currentIndex
                                                // 0 the expected character is 'a' at index 1, and a
                                                // tile whose first letter is 'A' gives 2 since case
                                                // is ignored.
                                                if (sourceWord.length() <= index + 1 || bindingIndex <= -1 || Character.toLowerCase(sourceWord.charAt(index + 1)) != Character.toLowerCase(((String) state.wordList.get(bindingIndex)).charAt(0))) {
                                                    state.hintsHelper.getClass();
                                                    highlightState = 3;
                                                } else {
                                                    state.hintsHelper.getClass();
                                                    highlightState = 2;
                                                }
                                            }
                                        } else {
                                            state.hintsHelper.getClass();
                                        }
                                        break;
                                    default:
                                        ListenAndWritePhrasesFragment fragment = (ListenAndWritePhrasesFragment) ((LayoutCallbackListener) callback.target).target;
                                        if (fragment.clickable) {
                                            // The next empty slot is stored in writeIndex before
                                            // use; -1 means no slot is left and counts as wrong
                                            // before charAt runs.
                                            fragment.writeIndex = fragment.findNextEmptyIndex();
                                            if (fragment.writeIndex <= -1 || bindingIndex <= -1 || Character.toLowerCase(fragment.currentWord.learnWord.charAt(fragment.writeIndex)) != Character.toLowerCase(((String) fragment.listLetters.get(bindingIndex)).charAt(0))) {
                                                fragment.letterAdapter.getClass();
                                                highlightState = 3;
                                            } else {
                                                fragment.letterAdapter.getClass();
                                                highlightState = 2;
                                            }
                                        } else {
                                            fragment.letterAdapter.getClass();
                                        }
                                        break;
                                }

                                LinearLayout letterContainer = dragView.findViewById(R.id.letter_container);
                                // States 2 and 3 crossfade the overlay's letter container between
                                // different drawables over 200 ms.
                                switch (highlightState) {
                                    case 2:
                                        AppUtils.crossfadeLayoutBackground(adapter.activity, letterContainer, 2131230932, 2131230932, 2131230928, 200);
                                        break;
                                    case 3:
                                        AppUtils.crossfadeLayoutBackground(adapter.activity, letterContainer, 2131230928, 2131230930, 2131230928, 200);
                                        break;
                                }

                                ViewGroup.LayoutParams params = dragView.getLayoutParams();
                                // The resize animation gets the tile width and the overlay's
                                // layout width minus one padding, and runs for 200 ms with
                                // acceleration.
                                Animation resizeAnimation = new LetterContainerResizeAnimation(
                                        adapter,
                                        dragView,
                                        buttonWidth,
                                        params.width - adapter.padding,
                                        0
                                );
                                resizeAnimation.setDuration(200);
                                resizeAnimation.setInterpolator(new AccelerateInterpolator());
                                dragView.startAnimation(resizeAnimation);

                                // Cleanup is posted 300 ms later so the 200 ms resize finishes
                                // first; new Handler() binds to the Looper of the thread
                                // delivering the touch.
                                new Handler().postDelayed(new ClearDraggedRunnable(adapter, dragView, (byte) 2), 300);
                            }
                        }
                    } else {
                        RelativeLayout targetLayout = adapter.container;
                        // Without a view or container no overlay is made, and state is cleared so
                        // a later up does nothing with it.
                        if (view == null || targetLayout == null) {
                            this.state = null;
                            return false;
                        } else {
                            // The overlay is inflated without a parent and kept invisible while it
                            // is sized and placed.
                            LinearLayout draggedView = (LinearLayout) adapter.inflater.inflate(R.layout.item_write_word, null, false);

                            LinearLayout innerContainer = draggedView.findViewById(R.id.letter_container);
                            innerContainer.setVisibility(View.INVISIBLE);
                            draggedView.setVisibility(View.INVISIBLE);
                            innerContainer.setBackground(adapter.activity.getDrawable(2131230928));

                            TextViewCustom draggedText = innerContainer.findViewById(R.id.letter_text);
                            TextViewCustom viewText = view.findViewById(R.id.letter_text);

                            draggedText.setText(viewText.getText());
                            draggedText.setTypeface(adapter.typeface);

                            innerContainer.setVisibility(View.INVISIBLE);
                            targetLayout.addView(draggedView);
                            targetLayout.invalidate();

                            // The overlay is the tile plus one padding on each side: a 100 px tile
                            // with padding 8 gives margin 16, dragSize 116 and offset 8.
                            int originalSize = view.getMeasuredWidth();
                            int margin = adapter.padding << 1;
                            int dragSize = Math.round((float) originalSize + margin);

                            ViewGroup.LayoutParams draggedParams = draggedView.getLayoutParams();
                            draggedParams.width = dragSize;
                            draggedParams.height = dragSize;

                            ViewGroup.LayoutParams containerParams = innerContainer.getLayoutParams();
                            containerParams.width = originalSize;
                            containerParams.height = originalSize;

                            int offset = (dragSize - originalSize) / 2;
                            int[] srcLoc = new int[2];
                            view.getLocationOnScreen(srcLoc);

                            int[] destLoc = new int[2];
                            targetLayout.getLocationOnScreen(destLoc);

                            // Screen positions are converted to the container's coordinates and
                            // shifted by offset so the larger overlay is centred on the tile; a
                            // tile at x 300 in a container at x 20 lands at 272.
                            float targetX = (float) (srcLoc[0] - destLoc[0]) - offset;
                            float targetY = (float) (srcLoc[1] - destLoc[1]) - offset;

                            // A zero-duration animation sets x and y at once.
                            draggedView.animate()
                                    .x(targetX)
                                    .y(targetY)
                                    .setDuration(0L)
                                    .start();

                            ViewTreeObserver observer = draggedView.getViewTreeObserver();
                            // Registered on the overlay's tree observer with both sizes, so it is
                            // notified on global layout after the view is added.
                            observer.addOnGlobalLayoutListener(new LetterLayoutListener(adapter, draggedView, originalSize, dragSize));

                            // Kept so the up or cancel event for this touch can find the overlay.
                            this.state = draggedView;
                        }
                    }
                }
                // Kind 2 always returns false, leaving the event to the view.
                return false;
        }
    }
}
