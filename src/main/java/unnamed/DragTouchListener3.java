/*
 * Handles touches on one tile of a word-matching screen, a top tile (type 1) or a bottom tile
 * (type 2) at a given index, letting the user tap to select it or drag it over a tile on the other
 * side. Selection lives in the fragment's selectedTopPosition and selectedBottomPosition, shared
 * by all listeners, together with its isRestored flag. A press records the tile's home position,
 * each move drags it and tests for overlap with the other side, and the release either sends it
 * home or places it beside its partner. matchState, set during moves, is what the release acts on,
 * so moves must come between the press and the release.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class DragTouchListener3 implements View.OnTouchListener {
    /**
     * 1 marks a top tile and 2 a bottom tile; any other value skips nearly all side-specific work.
     */
    public final byte type;
    public final int position;
    public final MatchWordsFragment fragment;

    /**
     * Home position minus the finger's raw position at press, so adding it to later raw positions
     * moves the tile by exactly the finger's travel.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * -1 until the first press, then fixed at the tile's rounded position for the life of the
     * listener; releases animate back to it.
     */
    public int startX;

    public int startY;

    // 0: no pair under the dragged view, 1: matching pair, 2: non-matching pair
    public byte matchState;

    public DragTouchListener3(MatchWordsFragment matchWordsFragment, int type, int position) {
        this.fragment = matchWordsFragment;
        this.touchOffsetX = 0.0f;
        this.touchOffsetY = 0.0f;
        this.startX = -1;
        this.startY = -1;
        this.matchState = (byte) 0;
        this.type = (byte) type;
        this.position = position;
    }

    /**
     * Walks layoutMode bottom tiles; a tile gets the done background only when it is the selected
     * bottom tile and that index also equals this listener's position, and every other tile gets
     * the normal one.
     */
    public final void updateBottomBackgrounds() {
        for (int i = 0; i < this.fragment.layoutMode; i++) {
            View findBottomView = this.fragment.findBottomView(this.fragment.dragContainer, i);
            if (findBottomView != null) {
                LinearLayout linearLayout = (LinearLayout) findBottomView.findViewById(R.id.drag_bg);
                MatchWordsFragment matchWordsFragment = this.fragment;
                matchWordsFragment.setLayoutBackground(linearLayout, i == matchWordsFragment.selectedBottomPosition && matchWordsFragment.selectedBottomPosition == this.position ? matchWordsFragment.bottomDoneBgId : matchWordsFragment.bottomNormalBgId);
            }
        }
    }

    public final void updateTopBackgrounds() {
        for (int i = 0; i < this.fragment.layoutMode; i++) {
            View findTopView = this.fragment.findTopView(this.fragment.dragContainer, i);
            if (findTopView != null) {
                LinearLayout linearLayout = (LinearLayout) findTopView.findViewById(R.id.drag_bg);
                MatchWordsFragment matchWordsFragment = this.fragment;
                matchWordsFragment.setLayoutBackground(linearLayout, i == matchWordsFragment.selectedTopPosition && matchWordsFragment.selectedTopPosition == this.position ? matchWordsFragment.topDoneBgId : matchWordsFragment.topNormalBgId);
            }
        }
    }

    /**
     * Refreshes only this tile's own side.
     */
    public final void resetBackgrounds() {
        byte dragType = this.type;
        if (dragType != 1) {
            if (dragType == 2) {
                this.updateBottomBackgrounds();
            }
        } else {
            this.updateTopBackgrounds();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        byte dragType = this.type;
        int pos = this.position;
        MatchWordsFragment matchWordsFragment = this.fragment;
        // Actions 0, 2 and 1 are the platform's down, move and up codes.
        switch (motionEvent.getAction()) {
            case 0:
                // A new gesture starts with no pending restore.
                matchWordsFragment.isRestored = false;

                matchWordsFragment.setActiveIndex(-1);

                // Pressing an unselected top tile selects it; pressing the one already selected
                // clears the selection to -1, and the release then redraws backgrounds because the
                // position no longer matches.
                if (dragType == 1) {
                    if (matchWordsFragment.selectedTopPosition != pos) {
                        matchWordsFragment.selectedTopPosition = pos;
                        this.resetBackgrounds();
                        // While the tutorial count is at most 0, the bottom tile whose bottomInUse
                        // value equals the selected top tile's topInUse value is also selected;
                        // the search stops at the first hit.
                        if (AppPreferences.getTutorialCount(3, matchWordsFragment.activity, matchWordsFragment.gameId) <= 0) {
                            Integer num = (Integer) matchWordsFragment.topInUse.get(matchWordsFragment.selectedTopPosition);
                            for (int i = 0; i < matchWordsFragment.bottomInUse.size(); i++) {
                                if (num.equals(matchWordsFragment.bottomInUse.get(i))) {
                                    matchWordsFragment.selectView(matchWordsFragment.findBottomView(matchWordsFragment.dragContainer, (Integer) matchWordsFragment.bottomInUse.get(i)), true);
                                    break;
                                }
                            }
                        }
                    } else {
                        matchWordsFragment.selectedTopPosition = -1;
                    }
                }
                else if (dragType == 2)
                {
                    if (matchWordsFragment.selectedBottomPosition != pos)
                    {
                        matchWordsFragment.selectedBottomPosition = pos;
                        this.resetBackgrounds();

                        if (AppPreferences.getTutorialCount(3, matchWordsFragment.activity, matchWordsFragment.gameId) <= 0)
                        {
                            Integer num = (Integer) matchWordsFragment.bottomInUse.get(matchWordsFragment.selectedBottomPosition);
                            for (int i = 0; i < matchWordsFragment.topInUse.size(); i++)
                            {
                                if (num.equals(matchWordsFragment.topInUse.get(i)))
                                {
                                    matchWordsFragment.selectView(matchWordsFragment.findTopView(matchWordsFragment.dragContainer, (Integer) matchWordsFragment.topInUse.get(i)), true);
                                    break;
                                }
                            }
                        }
                    } else
                    {
                        matchWordsFragment.selectedBottomPosition = -1;
                    }
                }

                // The home position is taken only once, so a later press on a tile left beside its
                // partner still measures from the original spot.
                if (this.startX == -1 && this.startY == -1) {
                    this.startX = Math.round(view.getX());
                    this.startY = Math.round(view.getY());
                }
                this.touchOffsetX = ((float) this.startX) - motionEvent.getRawX();
                this.touchOffsetY = ((float) this.startY) - motionEvent.getRawY();
                // Keeps the dragged tile drawn above its neighbours.
                view.bringToFront();
                break;
            case 1:
                if (dragType == 1) {
                    // Redraws this side when this tile is no longer the selection or the drag
                    // ended with no partner.
                    if (matchWordsFragment.selectedTopPosition != pos || matchWordsFragment.isRestored) {
                        this.resetBackgrounds();
                    }
                } else if (dragType == 2 && (matchWordsFragment.selectedBottomPosition != pos || matchWordsFragment.isRestored)) {
                    this.resetBackgrounds();
                }

                // After a drag with no partner the other side's backgrounds are redrawn as well.
                if (matchWordsFragment.isRestored) {
                    if (dragType != 1) {
                        if (dragType == 2) {
                            this.updateTopBackgrounds();
                        }
                    } else {
                        this.updateBottomBackgrounds();
                    }
                }

                int[] offsetFrom = GameFragment.getOffsetFrom(matchWordsFragment.dragContainer, view);
                // Return time in ms is a third of the larger axis distance from home; for example
                // a tile at (400, 300) with home (100, 250) is 300 px away on x against 50 on y,
                // giving 100 ms.
                int max = Math.abs(offsetFrom[0] - this.startX) > Math.abs(offsetFrom[1] - this.startY) ? Math.round((float) (Math.abs(offsetFrom[0] - this.startX) / 3.0f)) : Math.round((float) (Math.abs(offsetFrom[1] - this.startY) / 3.0f));

                // A mismatch adds 500 ms to the return and tells the fragment the check failed.
                if (this.matchState == 2) {
                    max += 500;
                    matchWordsFragment.checkMatch(false, false);
                }

                if (this.matchState == 0 || this.matchState == 2) {
                    // Returns shorter than 100 ms happen at once; a mismatch is never shortened
                    // this way because it is at least 500 ms.
                    if (max < 100) {
                        max = 0;
                    }

                    view.animate().x(this.startX).y(this.startY).setDuration((long) max).setInterpolator(new AccelerateDecelerateInterpolator()).start();

                    // Only when no pair was under the tile does ActionTask2 with code 20 run,
                    // after the return animation's duration.
                    if (this.matchState == 0) {
                        new Handler().postDelayed(new ActionTask2(this, (byte) 20), (long) max);
                    }

                    if (AppPreferences.getTutorialCount(3, matchWordsFragment.activity, matchWordsFragment.gameId) <= 0) {
                        matchWordsFragment.autoMatchFirstPair();
                        break;
                    }
                } else {
                    // A matching pair: the tile jumps at once to its partner's height, keeping its
                    // own x when orientation is 1 and otherwise moving to the left edge (bottom
                    // tile) or flush right inside paddingSmall (top tile), and then the fragment
                    // confirms the match.
                    long duration = (long) 0;
                    if (dragType != 1) {
                        if (dragType == 2) {
                            View topView = matchWordsFragment.findTopView(matchWordsFragment.dragContainer, matchWordsFragment.selectedTopPosition);
                            if (topView != null) {
                                float targetX;
                                if (matchWordsFragment.orientation == 1) {
                                    targetX = (float) this.startX;
                                } else {
                                    targetX = 0.0f;
                                }
                                view.animate().x(targetX).y(topView.getY()).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                            }
                        }
                    } else {
                        View bottomView = matchWordsFragment.findBottomView(matchWordsFragment.dragContainer, matchWordsFragment.selectedBottomPosition);
                        if (bottomView != null) {
                            float targetX;
                            if (matchWordsFragment.orientation == 1) {
                                targetX = (float) this.startX;
                            } else {
                                targetX = (float) ((AppUtils.getScreenWidth(matchWordsFragment.getActivity()) - bottomView.getWidth()) - matchWordsFragment.paddingSmall);
                            }
                            view.animate().x(targetX).y(bottomView.getY()).setDuration(duration).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                        }
                    }
                    matchWordsFragment.checkMatch(true, false);
                }
                break;
            case 2:
                // Cleared on every move so only the tile's latest position decides the outcome.
                this.matchState = (byte) 0;
                // The opposite side is picked, top unless this is a top tile, and all its tiles
                // regain full opacity before overlap is tested again.
                byte resetSide = 1;
                if (dragType == 1) {
                    resetSide = 2;
                }
                if (resetSide == 1) {
                    for (int i = 0; i < matchWordsFragment.layoutMode; i++) {
                        View topView = matchWordsFragment.findTopView(matchWordsFragment.dragContainer, i);
                        if (topView != null) {
                            topView.setAlpha(1.0f);
                        }
                    }
                } else if (resetSide == 2) {
                    for (int i = 0; i < matchWordsFragment.layoutMode; i++) {
                        View bottomView = matchWordsFragment.findBottomView(matchWordsFragment.dragContainer, i);
                        if (bottomView != null) {
                            bottomView.setAlpha(1.0f);
                        }
                    }
                }

                // For example, home x 100 pressed at raw x 150 gives offset -50, so a move to raw
                // x 190 places the tile at 140.
                float rawX = motionEvent.getRawX() + this.touchOffsetX;
                float rawY = motionEvent.getRawY() + this.touchOffsetY;

                // stays 1 while the view is still within 20px of its start position
                byte withinSlop = 1;
                // Once the tile is more than 20 px from home on either axis it becomes the
                // selection on its side; in the example above, 40 px of travel exceeds the limit.
                if (Math.abs(((float) this.startX) - rawX) > 20.0f || Math.abs(((float) this.startY) - rawY) > 20.0f) {
                    if (dragType == 1) {
                        matchWordsFragment.selectedTopPosition = pos;
                    } else if (dragType == 2) {
                        matchWordsFragment.selectedBottomPosition = pos;
                    }

                    this.resetBackgrounds();
                    withinSlop = 0;
                }

                // Zero duration makes the tile follow the finger without lag.
                view.animate().x(rawX).y(rawY).setDuration(0).start();
                if (dragType == 1) {
                    // The first overlapping bottom tile is dimmed and paired with this one, and
                    // the scan stops there, so a tile over two partners pairs only with the lower
                    // index.
                    for (int i = 0; i < matchWordsFragment.layoutMode; i++) {
                        View bottomView = matchWordsFragment.findBottomView(matchWordsFragment.dragContainer, i);
                        if (bottomView != null && matchWordsFragment.viewsIntersect(view, bottomView)) {
                            bottomView.setAlpha(0.4f);
                            matchWordsFragment.selectedTopPosition = pos;
                            matchWordsFragment.selectedBottomPosition = i;
                            checkSelectedPair(matchWordsFragment);
                            return true;
                        }
                    }

                    // Dragged out of the 20 px zone over nothing: both selections are cleared and
                    // isRestored tells the release to redraw both sides; inside the zone the
                    // press's selection stays, so a small wobble still counts as a tap.
                    if (withinSlop == 0) {
                        matchWordsFragment.selectedTopPosition = -1;
                        matchWordsFragment.selectedBottomPosition = -1;
                        matchWordsFragment.isRestored = true;
                        return true;
                    }
                } else if (dragType == 2) {
                    for (int i = 0; i < matchWordsFragment.layoutMode; i++) {
                        View topView = matchWordsFragment.findTopView(matchWordsFragment.dragContainer, i);
                        if (topView != null && matchWordsFragment.viewsIntersect(view, topView)) {
                            topView.setAlpha(0.4f);
                            matchWordsFragment.selectedBottomPosition = pos;
                            matchWordsFragment.selectedTopPosition = i;
                            checkSelectedPair(matchWordsFragment);
                            return true;
                        }
                    }
                    if (withinSlop == 0) {
                        matchWordsFragment.selectedTopPosition = -1;
                        matchWordsFragment.selectedBottomPosition = -1;
                        matchWordsFragment.isRestored = true;
                        return true;
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true;
    }

    // The selected top and bottom tiles: matchState 1 when they match, 2 when not; unchanged unless
    // getMatchTags yields exactly two tags.
    private void checkSelectedPair(MatchWordsFragment matchWordsFragment) {
        ArrayList matchTags = matchWordsFragment.getMatchTags(matchWordsFragment.selectedTopPosition, matchWordsFragment.selectedBottomPosition);
        if (matchTags.size() == 2) {
            this.matchState = matchWordsFragment.matchModel.isMatch((String) matchTags.get(0), (String) matchTags.get(1), false) ? (byte) 1 : (byte) 2;
        }
    }
}
