/*
 * Holds the learn text, the parent text and the switch of one RecyclerView row, looked up once
 * when the holder is built so binding code can reuse them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class LearnItemViewHolder extends RecyclerView.ViewHolder {
    public final TextViewCustom learnText;
    public final TextViewCustom parentText;
    public final SwitchCompat toggle;

    /**
     * Any of these ids missing from the row layout leaves its field null.
     */
    public LearnItemViewHolder(View itemView) {
        super(itemView);
        this.learnText = (TextViewCustom) itemView.findViewById(R.id.learn_txt);
        this.parentText = (TextViewCustom) itemView.findViewById(R.id.parent_txt);
        this.toggle = (SwitchCompat) itemView.findViewById(R.id.switchView);
    }
}
