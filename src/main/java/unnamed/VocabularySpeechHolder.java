/*
 * Recycler row holder that finds the speech text view once, at creation, so binding a row needs no
 * lookup.
 */
package unnamed;

import android.widget.TextView;

import com.norvotix.languages.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VocabularySpeechHolder extends RecyclerView.ViewHolder {
    public TextView speechText;

    public VocabularySpeechHolder(View view) {
        super(view);
        speechText = view.findViewById(R.id.speechTxt);
    }
}
