package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The tutorial's pointing hand: a fingertip circle drawn over the view it points at; pointAt moves it there. */
public class HintOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float x = -1f, y = -1f;

    public HintOverlayView(Activity activity) {
        super(activity);
        radius = 18f * activity.getResources().getDisplayMetrics().density;
        paint.setColor(0xccffffff);
        setClickable(false);
    }

    /** Centres the fingertip on the view, in this overlay's coordinates. */
    public void pointAt(View target) {
        if (target == null) return;
        int[] at = new int[2];
        int[] mine = new int[2];
        target.getLocationOnScreen(at);
        getLocationOnScreen(mine);
        x = at[0] - mine[0] + target.getWidth() / 2f;
        y = at[1] - mine[1] + target.getHeight() / 2f;
        setScaleX(1f);
        setScaleY(1f);
        invalidate();
        animate().scaleX(0.85f).scaleY(0.85f).setDuration(400L).withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(400L).start()).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x >= 0f && y >= 0f) canvas.drawCircle(x, y, radius, paint);
    }
}
