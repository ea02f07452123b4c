package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** The "earn flowers" options view: the option tapped last and the screen's context. */
public class EarningView extends LinearLayout {
    public int selectedType;
    public Reference contextRef;

    public EarningView(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
        setOrientation(VERTICAL);
    }
}
