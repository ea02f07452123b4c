package unnamed;

import android.graphics.PointF;

public final class ValueInterpolator extends ActionHolder2 {
    public ValueInterpolator(Canvas2 resultHolder, ActionHolder2 valueSource, TextStyle2 outputValue) {
        super((byte) 0);
        this.resultHolder = resultHolder;
        this.valueSource = valueSource;
        this.outputValue = outputValue;
    }

    @Override
    public final Object getEngine(Canvas2 engine) {
        // The same holder and output object are overwritten on every call, so a returned style is
        // valid only until the next call.
        Canvas2 obj = resultHolder;
        obj.startFrame = engine.startFrame;
        obj.endFrame = engine.endFrame;
        obj.startValue = ((TextStyle2) engine.startValue).text;
        obj.endValue = ((TextStyle2) engine.endValue).text;
        obj.linearProgress = engine.linearProgress;
        obj.interpolatedProgress = engine.interpolatedProgress;
        obj.overallProgress = engine.overallProgress;
        String result = (String) this.valueSource.getEngine(obj);
        // Style attributes come from the end value once the interpolation is complete
        TextStyle2 style = (TextStyle2) (engine.interpolatedProgress == 1.0F ? engine.endValue : engine.startValue);
        String newVal = style.font;
        float size = style.size;
        int justification = style.justification;
        int tracking = style.tracking;
        float lineHeight = style.lineHeight;
        float baselineShift = style.baselineShift;
        int color = style.color;
        int strokeColor = style.strokeColor;
        float strokeWidth = style.strokeWidth;
        boolean reverse = style.strokeOverFill;
        PointF pivot = style.position;
        PointF boxSize = style.boxSize;
        TextStyle2 obj2 = this.outputValue;
        obj2.text = result;
        obj2.font = newVal;
        obj2.size = size;
        obj2.justification = justification;
        obj2.tracking = tracking;
        obj2.lineHeight = lineHeight;
        obj2.baselineShift = baselineShift;
        obj2.color = color;
        obj2.strokeColor = strokeColor;
        obj2.strokeWidth = strokeWidth;
        obj2.strokeOverFill = reverse;
        obj2.position = pivot;
        obj2.boxSize = boxSize;
        return obj2;
    }

    public final Canvas2 resultHolder;
    public final ActionHolder2 valueSource;
    public final TextStyle2 outputValue;
}
