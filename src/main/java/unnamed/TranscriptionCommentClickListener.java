package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

/**
 * The rules report's "add a comment" button next to the transcription variant: it opens the transcription comment
 * field (and closes it again), focusing it and scrolling it into view; the state remembers whether it is open.
 */
public final class TranscriptionCommentClickListener implements ClickHandler {
    public final FlagHolder state;
    public final View button;
    public final EditText commentEdit;
    public final EditText variantEdit;
    public final NestedScrollView scrollView;

    public TranscriptionCommentClickListener(FlagHolder state, View button, EditText commentEdit, EditText variantEdit, NestedScrollView scrollView) {
        this.state = state;
        this.button = button;
        this.commentEdit = commentEdit;
        this.variantEdit = variantEdit;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        state.flag = !state.flag;
        commentEdit.setVisibility(state.flag ? View.VISIBLE : View.GONE);
        button.setSelected(state.flag);
        if (state.flag) {
            commentEdit.requestFocus();
            scrollView.post(() -> scrollView.smoothScrollTo(0, commentEdit.getBottom()));
        } else {
            variantEdit.requestFocus();
        }
    }
}
