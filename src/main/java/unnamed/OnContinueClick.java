package unnamed;

// Kind 1: the streak repair's next step (TaskCompleteHandler kind 0) once the streak days are synced; the repair's
// waiting dialog is told the repair is done (code 2: neither "no internet" 1, "not enough" 3 nor an error 4, so
// it only closes).
public class OnContinueClick implements BooleanStateListener, OnOptionClickListener {
    public final Object target;
    public final byte kind;

    public OnContinueClick(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(boolean synced) {
        if (kind == 1) {
            CourseProgressStore store = (CourseProgressStore) ((TaskCompleteHandler) target).payload;
            ((PermissionCallback) store.state).onResult(null, 2);
        }
    }

    // Kind 29: a vocabulary page's options button opens the word's or phrase's options (hide it, report it).
    @Override
    public boolean onOptionClick(android.view.View view) {
        if (kind == 29) {
            VocabularySpeechFragment page = (VocabularySpeechFragment) target;
            if (page.getActivity() != null) {
                new OptionsDialog().showOptions(page.appId, page.getActivity(), page.gameType);
            }
        }
        return false;
    }
}
