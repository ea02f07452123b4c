package unnamed;

import android.view.View;

/** What the games' dispatchers answer as a AnswerCallback. */
public interface AnswerCallback {
    boolean onAnswerTap(View view);
}
