package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * A row of the alphabet rules' exceptions list (AlphabetRulesExceptionsAdapter): the exception text.
 */
public final class AlphabetRulesViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public AlphabetRulesViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.exception_txt);
    }
}
