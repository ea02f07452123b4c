package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * A letter cell of the alphabet lists: the letter and the handwriting lines drawn around it
 * (upper, lower, middle and bottom lines and the two dividers), found once when the row is made.
 */
public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView letterText;
    public final View upperView;
    public final View lowerView;
    public final View middleView;
    public final View bottomView;
    public final View upperDivider;
    public final View lowerDivider;

    public AlphabetViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.item_container);
        letterText = itemView.findViewById(R.id.letter_txt);
        upperView = itemView.findViewById(R.id.upper_view);
        lowerView = itemView.findViewById(R.id.lower_view);
        middleView = itemView.findViewById(R.id.middle_view);
        bottomView = itemView.findViewById(R.id.bottom_view);
        upperDivider = itemView.findViewById(R.id.upper_divider);
        lowerDivider = itemView.findViewById(R.id.lower_divider);
    }
}
