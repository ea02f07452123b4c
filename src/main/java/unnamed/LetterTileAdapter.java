/*
 * Shows one square tile per string in letters inside a RecyclerView, and each tile displays only
 * the first character of its string. The constructor reads the padding and empties the given
 * container. onCreateViewHolder inflates and sizes each tile, and onBindViewHolder sets its text
 * in the case chosen by caseMode. Binding goes through the shared letterView field, which is
 * overwritten on every bind, so after any bind it points at the most recently bound tile.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class LetterTileAdapter extends RecyclerView.Adapter {
    public final int itemSize;
    public final LayoutInflater inflater;
    public ArrayList letters;
    public final RelativeLayout container;
    public MultiActionHandler2 listener;
    public final BaseActivity activity;
    public boolean animate = true;
    public final int padding;
    public FamilyOfferPresenter itemListener;
    public final Typeface typeface;
    public final boolean enabled = true;
    public TextViewCustom letterView;
    /**
     * Letter case used when binding:
     * -1 - letter shown as it is
     * 1 - upper case
     * any other value - lower case
     */
    public int caseMode;
    // The tile picked last; -1 for none (cleared with each new set of letters).
    public int selectedPosition = -1;

    public LetterTileAdapter(final BaseActivity baseActivity, final ArrayList letters, final RelativeLayout container, final int itemSize, final int caseMode) {
        super();
        this.activity = baseActivity;
        this.inflater = LayoutInflater.from(baseActivity);
        this.letters = letters;
        this.container = container;
        this.itemSize = itemSize;
        this.caseMode = caseMode;
        // padding_normal in pixels; onCreateViewHolder takes half of it off each tile's inner
        // size.
        this.padding = this.activity.getResources().getDimensionPixelSize(R.dimen.padding_normal);
        this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/RobotoMono-Regular.ttf");
        // Leftover child views are removed so the container starts empty, and any exception raised
        // while doing so is ignored.
        if (container != null) {
            try {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                    container.invalidate();
                }
            }
            catch (Exception ex) {
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no tiles are shown.
        if (this.letters != null) {
            return this.letters.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final LetterViewHolder4 letterViewHolder4 = (LetterViewHolder4) holder;
        // Keeps the RecyclerView from returning this holder to its recycle pool.
        letterViewHolder4.setIsRecyclable(false);
        // Binding writes through the letterView field, set here to the bound holder's own view.
        this.letterView = letterViewHolder4.itemView.findViewById(R.id.letter_text);

        final String s = (String) this.letters.get(n);
        // Only the first character is shown, and an empty string makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        final char char1 = s.charAt(0);
        Character value = char1;
        if (this.caseMode != -1) {
            // Example for the string "ab": caseMode 1 shows "A", caseMode 0 shows "a", and
            // caseMode -1 keeps the character as stored.
            value = ((this.caseMode == 1) ? Character.toUpperCase(char1) : Character.toLowerCase(char1));
        }
        this.letterView.setText(Character.toString((char) value));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = this.inflater.inflate(R.layout.item_write_phrases, parent, false);
        view.getLayoutParams().width = this.itemSize;
        view.getLayoutParams().height = this.itemSize;
        final LinearLayout itemLetterContainer = view.findViewById(R.id.letter_container);
        // This uses integer division: with itemSize 100 and padding 17, the inner container is 100
        // - 8 = 92 pixels square.
        final int letterSize = this.itemSize - this.padding / 2;
        itemLetterContainer.getLayoutParams().width = letterSize;
        itemLetterContainer.getLayoutParams().height = letterSize;
        return new LetterViewHolder4(this, view);
    }
}
