/*
 * Holds the views of one language row for the adapter's list: the main container and four text
 * views looked up by id, plus the adapter that created it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter that built this holder, so row code can reach it.
     */
    public final MultiTypeAdapter2 adapter;
    public final ConstraintLayout mainContainer;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView topText;

    public LanguageViewHolder(MultiTypeAdapter2 multiTypeAdapter2, View view) {
        super(view);
        this.adapter = multiTypeAdapter2;
        // Views are looked up once in the constructor so that binding a recycled row needs no more
        // findViewById calls.
        this.mainContainer = view.findViewById(R.id.main_container);
        this.text1 = view.findViewById(R.id.text_1);
        this.text2 = view.findViewById(R.id.text_2);
        this.topText = view.findViewById(R.id.top_text);
        this.text3 = view.findViewById(R.id.text_3);
    }
}
