/*
 * Row holder that keeps the owning OptionAdapter and looks up the start and end text views once,
 * so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

public final class RangeViewHolder extends androidx.recyclerview.widget.g {

    public final OptionAdapter adapter;

    public final TextView startText;

    public final TextView endText;

    public RangeViewHolder(OptionAdapter optionAdapter, View view) {
        super(view);
        this.adapter = optionAdapter;
        this.startText = (TextView) view.findViewById(R.id.textStart);
        this.endText = (TextView) view.findViewById(R.id.textEnd);
    }
}
