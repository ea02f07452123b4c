package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VocabularySpeechHolder extends RecyclerView.ViewHolder {
    public Object speechText;

    public VocabularySpeechHolder(View p0) {
        super(p0);
    }
}
