/*
 * RecyclerView adapter for a set of answer choices. Each row inflates one layout, which is forced
 * to the item width and height given at construction. The row shows the choice's text and image on
 * a background that marks it right or wrong, and phones in landscape use horizontal background
 * variants. The choice whose id equals correctIndex gets a tag on its image. Every row gets a
 * press-feedback click handler that carries this adapter and the holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class ChoiceAdapter extends RecyclerView.Adapter {
    public final int choiceCount;
    public final int columnCount;
    public final int itemWidth;
    public final int itemHeight;
    public CallbackDispatcher questionHolder;
    public final Context context;
    public final int correctIndex;
    /**
     * Read from the tablete integer resource. When it is 1, the portrait backgrounds are used
     * whatever the orientation.
     */
    public final boolean isTablet;
    /**
     * Captured once at construction, so a later orientation change is not seen by this adapter.
     */
    public final int orientation;
    public final LayoutInflater inflater;
    /**
     * Passed through unchanged as the first argument to ImageViewer.showImageNow.
     */
    public final int layoutVariant;
    public final ArrayList items;

    public ChoiceAdapter(final Context context, final int n, final ArrayList list, final int correctIndex, final int choiceCount, final int columnCount, final int itemWidth, final int itemHeight) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutVariant = n;
        this.items = list;
        this.correctIndex = correctIndex;
        this.choiceCount = choiceCount;
        this.columnCount = columnCount;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.isTablet = this.context.getResources().getInteger(R.integer.tablete) == 1;
        this.orientation = this.context.getResources().getConfiguration().orientation;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int n) {
        return n;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder g, final int n) {
        final ChoiceViewHolder holder = (ChoiceViewHolder)g;
        // The item is looked up by the holder's binding adapter position, not by the n argument.
        final int absoluteAdapterPosition = holder.getBindingAdapterPosition();
        final ImageViewer b = holder.image;
        final TextViewCustom a = holder.label;
        final ChoiceItem item = (ChoiceItem) this.items.get(absoluteAdapterPosition);
        // Choices not marked wrong show primaryText on the right-answer background and get an
        // extra updateImage call. Wrong choices show secondaryText, or an empty string when
        // AppUtils.areLanguagesSimilar returns true.
        if (!item.isWrong) {
            int imageBackground;
            // Only a phone in landscape uses the horizontal background. Portrait, or any tablet,
            // uses the normal one.
            if (this.orientation == Configuration.ORIENTATION_PORTRAIT || this.isTablet) {
                imageBackground = R.drawable.choose_item_background_right_done;
            }
            else {
                imageBackground = R.drawable.choose_item_background_right_done_horizontal;
            }
            a.setText(item.primaryText);
            a.setBackground(this.context.getDrawable(imageBackground));
            // The last argument is false only when columnCount is exactly 10.
            b.showImageNow(this.layoutVariant, this.choiceCount, item.imageId, this.columnCount != 10);
            holder.image.updateImage(this.choiceCount, 4, item.imageId, 0L);
        }
        else {
            int textBackground;
            if (this.orientation == Configuration.ORIENTATION_PORTRAIT || this.isTablet) {
                textBackground = R.drawable.choose_item_background_wrong_done;
            }
            else {
                textBackground = R.drawable.choose_item_background_wrong_done_horizontal;
            }
            a.setText(AppUtils.areLanguagesSimilar(this.context) ? "" : item.secondaryText);
            a.setBackground(this.context.getDrawable(textBackground));
            b.showImageNow(this.layoutVariant, this.choiceCount, item.imageId, this.columnCount != 10);
        }
        // The match is on the item's id, not its position, so the tag follows the correct choice
        // wherever it sits.
        if (item.id == this.correctIndex) {
            b.setTag("test_correct_choose");
        }
        // TaggedDelegate variant 29 hands this adapter and the holder to the click handler.
        new PressFeedbackListener(holder.itemView, true).setClickHandler(new TaggedDelegate((byte) 29, this, holder, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View inflate = this.inflater.inflate(R.layout.listen_and_choose_adapter_item_layout, viewGroup, false);
        // Overwrites the inflated layout params so every row gets the fixed size chosen at
        // construction.
        inflate.getLayoutParams().width = this.itemWidth;
        inflate.getLayoutParams().height = this.itemHeight;
        return new ChoiceViewHolder(inflate);
    }
}
