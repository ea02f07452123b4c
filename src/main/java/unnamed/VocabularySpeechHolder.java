package unnamed;

import android.view.View;

public class VocabularySpeechHolder {
    public Object speechText;

    public VocabularySpeechHolder(View p0) {
    }
}
