package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's row callback. Kind 7: the topics list's holder, made once per adapter; each load of the page
 * replaces its delegate, and a row's long press goes to that delegate.
 */
public final class ClickCallback {
    public final byte kind;
    public MultiActionHandler2 delegate;

    public ClickCallback(byte kind) {
        this.kind = kind;
    }

    public final void startDrag(RecyclerView.ViewHolder holder) {
        if (delegate != null) {
            delegate.startDrag(holder);
        }
    }
}
