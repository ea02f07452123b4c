// Stand-in for the WheelPicker library's view: a vertical list of items with the selected one in the
// middle; dragging moves the selection and tells the listener which item it stopped on.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHandler;

/**
 * Keeps a list and a selected index: onDraw paints visibleCount rows centred on the selection, a
 * drag moves the selection one item per itemHeight of travel (text size 48 gives 86.4 px), clamped
 * to the list, and lifting the finger hands the selected item to the listener.
 */
public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private List data = new ArrayList();
    private int selected;
    private int visibleCount = 5;
    private boolean curtain, atmospheric, curved;
    private ViewHandler listener;
    private float downY;
    private int downSelected;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) return;
        selected = position;
        invalidate();
        notifySelected();
    }

    public void setVisibleItemCount(int count) {
        visibleCount = Math.max(1, count);
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    /**
     * onDraw never reads the curved flag, so this stub always draws flat rows, unlike the
     * library's view, which bends them into a curved wheel.
     */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setItemTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        invalidate();
    }

    public void setOnItemSelectedListener(ViewHandler listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (curtain) {
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, curtainPaint);
        }
        int half = visibleCount / 2;
        int baseAlpha = paint.getAlpha();
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) continue;
            // Atmospheric: items fade out away from the middle.
            paint.setAlpha(atmospheric ? Math.max(40, 255 - Math.abs(i) * 70) : 255);
            float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = Math.round((downY - event.getY()) / itemHeight());
                selected = Math.max(0, Math.min(data.size() - 1, downSelected + moved));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifySelected();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifySelected() {
        if (listener != null && selected >= 0 && selected < data.size()) {
            listener.updateProgress(data.get(selected));
        }
    }
}
