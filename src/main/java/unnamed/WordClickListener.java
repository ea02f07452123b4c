package unnamed;

import android.view.View;

/** What TaggedDispatcher3 answers as a WordClickListener (the methods it declares for it). */
public interface WordClickListener {
    void onWordClick(View v, int wordIndex);
    int getHttpCode();
    String getErrorMessage();
}
