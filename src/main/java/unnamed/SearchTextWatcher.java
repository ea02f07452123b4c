package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The system keyboard's input of the writing games (keyboard setting on): each letter typed into
 * the edit box is judged like a tap on a letter key. The text before and after a change is kept in
 * the game's two fields for it. Kind 3: ListenAndWriteFragment, 8: WriteArticleFragment,
 * 9: WriteWordFragment, 4: ListenAndWritePhrasesFragment (keeps no texts; each letter is checked).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object fragment;
    public final byte kind;

    public SearchTextWatcher(Object fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String before = s.toString();
        switch (kind) {
            case 3: ((ListenAndWriteFragment) fragment).pendingLabel = before; break;
            case 4: break;
            case 8: ((WriteArticleFragment) fragment).tip1 = before; break;
            default: ((WriteWordFragment) fragment).titleText = before; break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String now = s.toString();
        switch (kind) {
            case 3: ((ListenAndWriteFragment) fragment).pendingHint = now; break;
            case 4: break;
            case 8: ((WriteArticleFragment) fragment).tip2 = now; break;
            default: ((WriteWordFragment) fragment).hintText = now; break;
        }
        // Only added characters are judged; deleting does not undo an answer.
        for (int i = start + before; i < start + count && i < s.length(); i++) {
            char c = s.charAt(i);
            switch (kind) {
                case 3: {
                    ListenAndWriteFragment f = (ListenAndWriteFragment) fragment;
                    f.onLetterTyped(f.inputEditText, c, true);
                    break;
                }
                case 4:
                    ((ListenAndWritePhrasesFragment) fragment).checkLetter(String.valueOf(c));
                    break;
                case 8: {
                    WriteArticleFragment f = (WriteArticleFragment) fragment;
                    if (f.gameActive) {
                        f.onLetterTyped(f.editText, c, true);
                    }
                    break;
                }
                default: {
                    WriteWordFragment f = (WriteWordFragment) fragment;
                    if (f.checkingEnabled && f.gameActive) {
                        f.checkLetter(f.editText, c, true);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
