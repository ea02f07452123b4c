/*
 * Runs as the grid's global layout listener and as the letter adapter's tap listener. On the first
 * layout it reads the grid and letter list from the fragment that kind picks, builds a
 * LetterChipAdapter whose key width is a sixth of the grid's width, and stores that adapter back
 * in the fragment. Later taps come back through onItemBound, which checks the game's state before
 * passing the letter on.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Once the letter grid of a writing game has been laid out (its width known), fills it with the
 * game's letter keys in upper or lower case, six to a row, and stops listening. A tap on a key
 * presses it and then enters its letter, as the games' key handlers do. Kind 0:
 * WriteArticleFragment, 1: WriteWordFragment.
 */
public final class CaseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, OnItemListener {
    /**
     * Cast by kind: kind 0 as WriteArticleFragment, and any other kind as WriteWordFragment.
     */
    public final Object fragment;
    public final boolean upperCase;
    public final View view;
    public final byte kind;

    public CaseLayoutListener(Object fragment, boolean upperCase, View view, byte kind) {
        this.fragment = fragment;
        this.upperCase = upperCase;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView grid;
        ArrayList letters;
        if (kind == 0) {
            WriteArticleFragment f = (WriteArticleFragment) fragment;
            grid = f.gridList;
            letters = f.letterChoices;
        } else {
            WriteWordFragment f = (WriteWordFragment) fragment;
            grid = f.gridList;
            letters = f.letters;
        }
        if (grid == null) {
            return;
        }
        // Removing the listener before the context and letter checks means the fill is tried only
        // once; later layouts no longer call in, even if the letters were missing.
        grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (grid.getContext() == null || letters == null) {
            return;
        }
        // Integer division of the laid-out width, so a 1080 px grid gives 180 px keys.
        LetterChipAdapter adapter = new LetterChipAdapter(grid.getContext(), letters, grid.getWidth() / 6, upperCase);
        // The adapter reports key taps to this object's onItemBound.
        adapter.clickListener = this;
        // An existing GridLayoutManager is kept, whatever its span count; only a different
        // manager, or none, is replaced with a six-column one.
        if (!(grid.getLayoutManager() instanceof GridLayoutManager)) {
            grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 6));
        }
        grid.setAdapter(adapter);
        if (kind == 0) {
            ((WriteArticleFragment) fragment).gridAdapter = adapter;
        } else {
            ((WriteWordFragment) fragment).gridAdapter = adapter;
        }
    }

    @Override
    public void onItemBound(View key, int position) {
        if (kind == 0) {
            WriteArticleFragment f = (WriteArticleFragment) fragment;
            // The bound check keeps a stale position from reading past the letter list.
            if (f.gameActive && position < f.letterChoices.size()) {
                if (f.buttonsController != null) {
                    // Press feedback comes first, then any running hint animation is stopped
                    // before the letter is entered.
                    f.buttonsController.showFeedback(key, 0, 1);
                }
                f.cancelHintAnimation();
                f.onLetterTyped(key, f.letterChoices.get(position), true);
            }
        } else {
            WriteWordFragment f = (WriteWordFragment) fragment;
            // Unlike the article game, the word game also needs checkingEnabled before a tap
            // counts.
            if (f.checkingEnabled && f.gameActive && position < f.letters.size()) {
                if (f.letterButtonsHelper != null) {
                    f.letterButtonsHelper.markKey(key, 0, 1);
                }
                f.cancelAnimations();
                f.checkLetter(key, f.letters.get(position), true);
            }
        }
    }
}
