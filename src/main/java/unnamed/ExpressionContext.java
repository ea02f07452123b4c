// A merged shrunk class: the app's click action chosen by kind (kind 1: the report screen's submit sends the report,
// as ActionDispatcher5 kind 1 does), and a library's evaluation state of a query expression.
package unnamed;

import android.view.View;

public class ExpressionContext implements View.OnClickListener, Runnable {
    public final Object owner;
    public final int kind;

    public ExpressionContext(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        run();
    }

    @Override
    public void run() {
        if (kind == 1 && owner instanceof ReportFragment) {
            new ActionDispatcher5(owner, (byte) 1).onClick(null);
        }
    }
}
