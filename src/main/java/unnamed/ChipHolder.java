package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The letter chips of the rules write-word game (RulesWriteWordFragment): one chip per offered
 * letter (LetterItem), in the order given. A used chip, or a space, keeps its place but is not
 * shown. With animate the chips grow in as they are first shown. A tap on a chip still in play
 * goes to feedbackPressCallback (ClickAndTouchHandler 10) with the chip's LetterItem as the view's
 * tag.
 */
public final class ChipHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity activity;
    public final ArrayList items;
    public boolean animate;
    public OnOptionClickListener feedbackPressCallback;

    public ChipHolder(BaseActivity activity, ArrayList items, boolean animate) {
        this.activity = activity;
        this.items = items;
        this.animate = animate;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_write_phrases, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LetterItem item = (LetterItem) items.get(position);
        View chip = holder.itemView;
        ((TextView) chip.findViewById(R.id.letter_text)).setText(item.letter);
        chip.setTag(item);
        boolean inPlay = item.available && item.letter.trim().length() > 0;
        chip.setVisibility(inPlay ? View.VISIBLE : View.INVISIBLE);
        if (animate && inPlay) {
            chip.setScaleX(0f);
            chip.setScaleY(0f);
            chip.animate().scaleX(1f).scaleY(1f).setStartDelay(position * 50L).setDuration(250L).start();
        }
        chip.setOnClickListener(v -> {
            LetterItem pressed = (LetterItem) v.getTag();
            if (pressed != null && pressed.available && feedbackPressCallback != null) {
                feedbackPressCallback.onOptionClick(v);
            }
        });
    }
}
