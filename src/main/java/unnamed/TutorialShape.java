package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A shape drawn on the tutorial's dim layer: its kind, the paint it draws with (b) and how it draws itself. */
public abstract class TutorialShape {
    public final byte kind;
    public Object b = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TutorialShape(byte kind) {
        this.kind = kind;
    }

    public abstract void draw(Canvas canvas);
}
