package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The more menu's promo code dialog (MultiActionHandler2 builds it on context): the code field (promoInput, also the
 * view the keyboard opens for), the confirm button and the callback the opener sets. Cancel closes it; confirm
 * (clear) takes the code out of the field and closes it. There is no promo code service here, so a code grants
 * nothing. activity is the screen that opened it.
 */
public final class ActivityHolder extends BaseDialog {
    public final Context context;
    public BaseAuthActivity activity;
    public EditText promoInput;
    public View inputView;
    public LinearLayout confirmButton;
    public Object callback;

    public ActivityHolder(Context context) {
        this.context = context;
        if (context instanceof BaseAuthActivity) {
            this.activity = (BaseAuthActivity) context;
        }
    }

    public final void show() {
        inputView = promoInput;
        showDialog();
    }

    public final void clear() {
        if (promoInput != null) {
            InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(promoInput.getWindowToken(), 0);
            promoInput.setText("");
        }
        close(false);
    }
}
