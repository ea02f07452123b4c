/*
 * Reacts to layout changes in one of two ways, chosen by kind. Kind 0 asks an AnimatedDigitView to
 * refresh its highlight for a view holder on every layout pass. Any other kind keeps the cards of
 * a grid square: when the observed view's width or height changes, it asks the owning
 * FindPairsFragment for a card size and applies it to every card in every row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;

public final class SizeSyncListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public SizeSyncListener(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AnimatedDigitView digitView = (AnimatedDigitView) owner;
                ItemViewHolder2 holder = (ItemViewHolder2) target;
                int defaultDigit = AnimatedDigitView.DEFAULT_DIGIT;
                digitView.updateHighlight(holder);
                break;
            default:
                LayoutCallbackListener listener = (LayoutCallbackListener) owner;
                LinearLayout grid = (LinearLayout) target;
                // Runs only on a real size change: bounds that move from 0..400 to 10..410 keep
                // width 400, so if the height is also unchanged nothing is recomputed.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    FindPairsFragment fragment = (FindPairsFragment) listener.target;
                    int cardSize = fragment.calcCardSize(grid);

                    for (int row = 0; row < grid.getChildCount(); ++row) {
                        // Each child of the grid must be a ViewGroup holding one row of cards, or
                        // the cast throws.
                        ViewGroup rowView = (ViewGroup) grid.getChildAt(row);

                        for (int column = 0; column < rowView.getChildCount(); ++column) {
                            View card = rowView.getChildAt(column);
                            ViewGroup.LayoutParams params = card.getLayoutParams();
                            // Cards already at the target size are skipped, so setLayoutParams
                            // runs only where a dimension really changes.
                            if (params.width != cardSize || params.height != cardSize) {
                                params.width = cardSize;
                                params.height = cardSize;
                                card.setLayoutParams(params);
                            }
                        }
                    }
                }
        }

    }
}
