package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A tap on one of several screens' views, by kind: 0 and 1 go back, 3 tries the download wait
 * screen's download again, 5 reports an exception row,
 * 6 stops listening on a learn-words page, 7 skips the write-word timer, 13 and 14 open the
 * keyboard of a write game, 15 closes the game's no-sound banner, 9 picks a tab bar's third tab (phrases). The
 * other kinds' screens (4 dialog background, 8 know switch, 11 speech mic) handle
 * the tap through their own owners.
 */
public final class ExpandOpenListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ExpandOpenListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1: {
                HostFragment fragment = (HostFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            case 3: // the alphabet is asked for again, then the screen checks its first level (as the course list does)
                ((DownloadWaitFragment) target).resumeDownload();
                EventBus.getDefault().post(new ProgressEvent(2));
                return;
            case 5:
                ((ExceptionsAdapter) target).onClick(view);
                return;
            case 6: {
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) target;
                if (fragment.speechHelper != null) {
                    fragment.speechHelper.cancel();
                }
                fragment.hideMic(fragment.getContext());
                return;
            }
            case 7:
                ((RulesWriteWordFragment) target).changeTimeState(false);
                return;
            case 13:
                openKeyboard(((WriteArticleFragment) target).editText);
                return;
            case 14:
                openKeyboard(((WriteWordFragment) target).editText);
                return;
            case 9: {
                TabBar bar = (TabBar) target;
                if (bar.listener != null && bar.listener.target != null) {
                    ((ItemSelectListener) bar.listener.target).selectItem(3);
                }
                bar.animateTabs(2);
                return;
            }
            case 15: {
                GameFragment fragment = (GameFragment) target;
                if (fragment.noSoundContainer != null) {
                    fragment.noSoundContainer.setVisibility(View.GONE);
                }
                return;
            }
            default:
        }
    }

    public static void openKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
