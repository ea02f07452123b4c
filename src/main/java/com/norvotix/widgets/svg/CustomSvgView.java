/*
 * Draws parsed path strokes into bitmaps, animates hint strokes with a floating hand image, and
 * checks a finger tracing those strokes against points sampled along them. onSizeChanged takes the
 * height as viewSize, initBitmaps sizes bitmaps, margins and paints from it, and redraw paints the
 * strokes in a layout picked by mode, deferred through needsLayout until a size exists. In modes 3
 * to 5, trackTouch snaps each touch to the current stroke's guide points and draws segments into
 * the main and overlay bitmaps; on lift, onTouchEvent advances currentStroke or calls
 * commitStroke. Drawing helpers share pathPaint and currentPath, so setupPaint and parsePath must
 * run before drawPartialPath.
 */
package com.norvotix.widgets.svg;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AnswerClickListener;
import unnamed.AnswerFragment;
import unnamed.AnswerTask;
import unnamed.AppUtils;
import unnamed.BaseAuthActivity;
import unnamed.DelayedClickTask;
import unnamed.DispatchTask5;
import unnamed.Logger2;
import unnamed.OnAnswerListener;
import unnamed.PathSegment;
import unnamed.PathSpec;
import unnamed.ParsedPath;
import unnamed.PaintListenerHolder;
import unnamed.StrokeAnimationListener;
import unnamed.SvgAnimationListener;

/**
 * Shows its composed bitmap through setImageBitmap; onDraw adds nothing of its own.
 */
public class CustomSvgView extends AppCompatImageView {

    /**
     * Zero doubles as the unset marker for coordinates: lastPoint, prevPoint and nextPoint count
     * as empty while their x is 0, so a real point at x 0 is treated as missing.
     */
    public static final int ORIGIN = 0;

    /**
     * PathSpec entries drawn as direction lines, or as the first figure in mode 1; the draw
     * helpers overwrite their color, and sometimes their width, in place.
     */
    public ArrayList backgroundStrokes;
    /**
     * Default colors; initBitmaps replaces all seven from color resources, so these only hold
     * until the first size change or reset.
     */
    public int backgroundColor = -1249292;
    public int allPaintColor = -13938816;
    public int paintColor = -13938816;
    public int directionsColor = -4076326;
    public int correctColor = -648815945;
    public int correctPaintColor = -16284366;
    public int wrongPaintColor = -3254955;

    /**
     * PathSpec entries the user traces, in order; each index matches its sample list in
     * guidePoints. Draw methods rewrite width, style and color on these shared objects, and the
     * last values written stay there.
     */
    public ArrayList strokes;
    /**
     * Selects the layout in redraw and initBitmaps: 1 places two figures side by side, 2 replays
     * stroke animations, 3 to 6 draw a wide track. onTouchEvent traces only in 3, 4 and 5, and
     * mode 2 only reacts to a lift.
     */
    public byte mode = 1;
    public static final int DEFAULT_MODE = 1;
    /**
     * Side of the square bitmaps, taken from the view height in onSizeChanged; 0 until then, and
     * redraw waits while it is not positive.
     */
    public int viewSize;
    public Bitmap bitmap;
    public Bitmap guideBitmap;

    /**
     * Pixel margins and scan bounds for mode 1. The defaults are the values for a 1260-pixel view,
     * and initBitmaps rescales them by viewSize (60/1260 = 0.0476..., 1080/1260 = 0.857...).
     */
    public int margin = 60;
    public int topMargin = 40;
    public int bottomLimit = 1100;
    public int leftMargin = 40;
    public int rightLimit = 1080;

    /**
     * One animator at a time: each starter cancels the running one before replacing it.
     */
    public ValueAnimator animator;
    public Canvas mainCanvas;
    public Paint pathPaint;
    /**
     * Path from the latest parse in any draw step; drawPartialPath draws this one, so any later
     * parse replaces what it draws.
     */
    public ParsedPath currentPath;
    public PaintListenerHolder listenerWork;
    /**
     * At most one delayed task: each starter removes the pending one before posting, and
     * removeHandImage and reset cancel it.
     */
    public Handler handler;
    public Runnable pendingRunnable;

    /**
     * Multiplies animation durations after clamping; onTouchEvent sets it to 0.5 on a lift in mode
     * 2, halving later replays.
     */
    public float speedScale = 1f;
    public int initialStep = 1;
    /**
     * hintWidth is the wide track under traced strokes, strokeWidth the width of traced and
     * animated lines; both are rescaled from viewSize in initBitmaps (138 and 52 at 1260).
     */
    public int hintWidth = 138;
    public int strokeWidth = 52;

    /**
     * Index into strokes for hint and replay animation; reset and commitStroke set it back to 0.
     */
    public int currentStrokeIndex = 0;

    /**
     * Finger image added to the activity's content view by showHint; while it is non-null the next
     * touch-down resets the drawing.
     */
    public ImageView handImage;

    public CustomSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSvgView(Context context) {
        super(context);
    }

    /**
     * Casts the context to Activity, so the view must sit in one; returns null when the window is
     * missing.
     */
    private ViewGroup getContentView() {
        Window window = ((Activity) getContext()).getWindow();
        if (window != null) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            return decorView.findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * Creates the holder on first use so setPaintListener always has one to store into.
     */
    private PaintListenerHolder getListenerWork() {
        if (listenerWork != null) return listenerWork;
        return listenerWork = new PaintListenerHolder();
    }

    /**
     * Hint for the stroke at currentStrokeIndex: the hand glides to the stroke's start for 500 ms,
     * then the animator draws the stroke into bitmap over a length-based duration, and a
     * DispatchTask5 is posted for the moment drawing ends. Does nothing when strokes or bitmap are
     * missing or the index is out of range.
     */
    public final void startHintAnimation() {
        if (strokes == null || bitmap == null || currentStrokeIndex < 0 || currentStrokeIndex >= strokes.size()) return;

        // The canvas handed to the listener draws into bitmap itself, the bitmap the view shows.
        Canvas hintCanvas = new Canvas(bitmap);
        ((PathSpec) strokes.get(currentStrokeIndex)).width = strokeWidth;
        ((PathSpec) strokes.get(currentStrokeIndex)).style = Paint.Style.STROKE;
        ((PathSpec) strokes.get(currentStrokeIndex)).color = paintColor;

        // setupPaint builds pathPaint from the strokeWidth, stroke style and paintColor just
        // written onto the spec, and parsePath replaces currentPath.
        setupPaint((PathSpec) strokes.get(currentStrokeIndex));
        currentPath = parsePath((PathSpec) strokes.get(currentStrokeIndex));

        long duration = getAnimationDuration(currentPath);

        if (animator != null && animator.isRunning()) animator.cancel();

        // The hand lives in the content view, so path coordinates local to this view are shifted
        // by the location AppUtils reports for it.
        int[] viewLocation = AppUtils.getViewLocationInWindow((Activity) getContext(), this);

        PathMeasure pathMeasure = new PathMeasure(currentPath.path, false);
        float[] startPos = new float[]{0, 0};
        // Distance 0 gives the first point of the first contour, where the hand must land.
        pathMeasure.getPosTan(0, startPos, null);

        View hand = handImage;
        if (hand != null) {
            hand.animate().x(startPos[0] + viewLocation[0]).setDuration(500).start();
            handImage.animate().y(startPos[1] + viewLocation[1]).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();

            // Pulse about the image center: up to 1.1 in 250 ms, then back once through REVERSE,
            // 500 ms in all, matching the glide.
            ScaleAnimation fingerAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            fingerAnimation.setDuration(250);
            fingerAnimation.setRepeatCount(1);
            fingerAnimation.setRepeatMode(Animation.REVERSE);

            handImage.startAnimation(fingerAnimation);
        }

        // Runs 0 to 1 linearly; the 500 ms start delay lets the hand arrive before drawing begins.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new SvgAnimationListener(this, hintCanvas, viewLocation));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(500);
        animator.start();

        // Drops a task queued by an earlier run so only this run's end task fires.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
            pendingRunnable = null;
        }
        handler = new Handler();
        pendingRunnable = new DispatchTask5((byte) 17, this, viewLocation, false);
        // Delay is duration plus the 500 ms start delay, so the task fires once the stroke is
        // fully drawn. Example: an 1800 ms stroke posts at 2300 ms.
        handler.postDelayed(pendingRunnable, duration + 500);
    }

    /**
     * Reused for each two-point segment; null before initBitmaps and after release, and
     * onTouchEvent ignores events while it is null.
     */
    public Path touchPath;

    /**
     * Overlays collecting the same segments as the main bitmap in correct and wrong colors;
     * commitStroke lays one over bitmap. initBitmaps creates them only in modes 3 to 6, and
     * rightBitmap is recreated on each touch-down, so it holds only the latest gesture.
     */
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public Canvas leftCanvas;
    public Canvas rightCanvas;
    public Paint drawPaint;
    public Paint correctPaint;
    public Paint wrongPaint;
    /**
     * Set on the first touch-down; commitStroke reports a wrong answer when no touch ever started.
     */
    public boolean started = false;
    /**
     * Set by commitStroke; afterwards onTouchEvent skips stroke judging and the next touch-down
     * resets.
     */
    public boolean drawingDone;
    /**
     * End of the last drawn segment; {0, 0} means none yet, so the next segment starts at the
     * touch itself.
     */
    public int[] lastPoint = new int[2];
    /**
     * strokeMatched: the gesture began within radiusPx of the stroke's start, measured along the
     * guide. strokeCompleted: it ended within radiusPx + 50 of the end. onTouchEvent clears both
     * after each lift.
     */
    public boolean strokeMatched;
    public boolean strokeCompleted;
    /**
     * Index of the stroke being traced in guidePoints and strokes; advanced on lift and reset by
     * initBitmaps.
     */
    public int currentStroke = 0;
    /**
     * 18 px on, 20 px off, used for the dashed direction lines of mode 4.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{18, 20}, 0);
    /**
     * Cleared by any event trackTouch judges off the guide; a lift counts as a finished stroke
     * only while it is still true, and it is set again after each lift.
     */
    public boolean guideOnPath = true;
    /**
     * Where trackTouch starts scanning the current stroke's guide points; reset to 0 on
     * touch-down, on lift and after an off-guide touch.
     */
    public int pointIndex = 0;

    public final byte dashWidth = 8;
    /**
     * Pixel tolerance, not scaled with viewSize: a radius for matching guide points in trackTouch
     * and the half-side of a square in isNearPath.
     */
    public final int hitRadius = 69;
    /**
     * guidePoints holds one list of sampled int[] points per stroke; pathPoints holds the samples
     * of all strokes in one list for isNearPath.
     */
    public final ArrayList guidePoints = new ArrayList();
    public final ArrayList pathPoints = new ArrayList();
    /**
     * Start and end tolerance of a stroke: 40 dp converted by AppUtils.dpToPx.
     */
    public final int radiusPx = AppUtils.dpToPx(40.0f);
    /**
     * Set once a touch-down or move lands near any path; only initBitmaps clears it, and a gesture
     * with it unset is treated as a stray tap on lift.
     */
    public boolean touchStarted;

    /**
     * Replays the stroke at currentStrokeIndex with the same setup as startHintAnimation but no
     * hand and no start delay, passing 0 to StrokeAnimationListener (commitStroke passes 1), then
     * posts a DelayedClickTask for when drawing ends.
     */
    public final void animateStroke() {
        if (backgroundStrokes == null || strokes == null || bitmap == null || currentStrokeIndex >= strokes.size()) return;

        Canvas animationCanvas = new Canvas(bitmap);
        ((PathSpec) strokes.get(currentStrokeIndex)).width = strokeWidth;
        ((PathSpec) strokes.get(currentStrokeIndex)).style = Paint.Style.STROKE;
        ((PathSpec) strokes.get(currentStrokeIndex)).color = paintColor;

        setupPaint((PathSpec) strokes.get(currentStrokeIndex));
        currentPath = parsePath((PathSpec) strokes.get(currentStrokeIndex));

        long duration = getAnimationDuration(currentPath);
        float length = currentPath.length;

        strokes.size();

        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new StrokeAnimationListener(this, animationCanvas, (byte) 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);

        animator.start();

        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
            pendingRunnable = null;
        }
        handler = new Handler();
        pendingRunnable = new DelayedClickTask(this, (byte) 16);
        // Posted at exactly duration, since this animator has no start delay.
        handler.postDelayed(pendingRunnable, duration);
    }

    /**
     * Creates the finger image once, except in mode 6, and places it instantly at the view's
     * location offset by viewSize on both axes; startHintAnimation then moves it to the stroke's
     * start. Returns early without a content view.
     */
    public final void showHint() {
        ViewGroup contentView = getContentView();
        if (contentView == null) {
            return;
        }

        if (handImage == null && mode != 6) {
            handImage = new ImageView(getContext());
            handImage.setImageResource(R.drawable.ic_finger);
            // -2 is WRAP_CONTENT for both width and height.
            contentView.addView(handImage, -2, -2);
            handImage.animate().alpha(1).setDuration(250).start();

            int[] viewLocation = AppUtils.getViewLocationInWindow((Activity) getContext(), this);

            // Duration 0 jumps there without animating.
            handImage.animate().x(viewLocation[0] + viewSize).setDuration(ORIGIN).start();
            handImage.animate().y(viewLocation[1] + viewSize).setDuration(ORIGIN).start();
        }
        startHintAnimation();
    }

    /**
     * Draws from lastPoint, or from the touch when nothing has been drawn yet, toward point. With
     * a guide list, when both the start and point are found exactly among the guide points, it
     * walks the guide between them so the line follows the stroke's curve; a start found after
     * point draws nothing. Otherwise it draws one straight segment: to point when a list is given,
     * to the touch when it is null.
     */
    public final void drawGuidedSegment(List list, int x, int y, int[] point) {
        int lastX = lastPoint[0] != ORIGIN ? lastPoint[0] : x;
        int lastY = lastPoint[1] != ORIGIN ? lastPoint[1] : y;

        if (list != null) {
            int firstIndex = -1;
            int lastIndex = -1;

            // Stops once both indexes are known; until then a later exact match of the start
            // replaces an earlier one.
            for (int i = 0; i < list.size(); i++) {
                if ((lastX == ((int[]) list.get(i))[0]) && (lastY == ((int[]) list.get(i))[1])) firstIndex = i;
                if ((point[0] == ((int[]) list.get(i))[0]) && (point[1] == ((int[]) list.get(i))[1])) lastIndex = i;
                if (firstIndex != -1 && lastIndex != -1) break;
            }

            if (firstIndex != -1 && lastIndex != -1) {
                lastPoint[0] = lastX;
                lastPoint[1] = lastY;

                // drawSegment moves lastPoint to each guide point, so each pass draws one short
                // piece. Example: indexes 4 to 7 draw start to p4, p4 to p5, p5 to p6, p6 to p7.
                for (int i = firstIndex; i <= lastIndex; i++) {
                    drawSegment(lastPoint[0], lastPoint[1], ((int[]) list.get(i))[0], ((int[]) list.get(i))[1]);
                }
            } else {
                drawSegment(lastX, lastY, point[0], point[1]);
            }
        } else {
            drawSegment(lastX, lastY, x, y);
        }
    }

    /**
     * Draws one segment into the main canvas and mirrors it onto both overlays in their colors, so
     * whichever overlay commitStroke picks holds the same lines; then moves lastPoint to the
     * segment's end.
     */
    public final void drawSegment(int x1, int y1, int x2, int y2) {
        if (touchPath == null || mainCanvas == null || drawPaint == null) return;

        // Resetting first keeps each drawPath to this one segment instead of every segment so far.
        touchPath.reset();
        touchPath.moveTo(x1, y1);
        touchPath.lineTo(x2, y2);

        mainCanvas.drawPath(touchPath, drawPaint);

        if (leftCanvas != null && correctPaint != null) leftCanvas.drawPath(touchPath, correctPaint);
        if (rightCanvas != null && wrongPaint != null) rightCanvas.drawPath(touchPath, wrongPaint);

        if (lastPoint != null) {
            lastPoint[0] = x2;
            lastPoint[1] = y2;
        }
    }

    /**
     * Handles one touch event on the current stroke. It finds the guide point the finger is near
     * and snaps ahead to an aim point, or else falls back to the stroke's first point; then down
     * fills from the stroke's start, move draws along the guide, and up checks how much of the
     * stroke remains. Any event judged off the guide clears guideOnPath.
     */
    public final void trackTouch(int type, int x, int y) {
        if (guidePoints == null || guidePoints.isEmpty() || currentStroke >= guidePoints.size()) return;

        int[] point = new int[]{ORIGIN, ORIGIN};
        boolean isStart;

        // Scans forward from pointIndex for the first guide point within hitRadius of the touch.
        // Each miss leaves pointIndex one behind the scan, so after a hit it trails by up to two
        // points and the next event resumes near there.
        int i = pointIndex;
        while (true) {
            if (i >= ((List) guidePoints.get(currentStroke)).size()) {
                isStart = false;
                break;
            }

            point = (int[]) ((List) guidePoints.get(currentStroke)).get(i);

            if (distance(x, y, point[0], point[1]) <= hitRadius) {
                List objPoints = (List) guidePoints.get(currentStroke);

                int[] touchPoint = new int[]{x, y};
                int[] currentPoint = (int[]) objPoints.get(i);
                int[] nextPoint = new int[2];
                int[] prevPoint = new int[2];

                // prevPoint and nextPoint become the nearest guide points before and after that
                // are at least as far from currentPoint as the touch is, so they bracket the
                // finger along the stroke.
                float distanceFromCurrent = distance(currentPoint[0], currentPoint[1], touchPoint[0], touchPoint[1]);

                for (int ix = i; ix >= 0; ix--) {
                    if (distance(currentPoint[0], currentPoint[1], ((int[]) objPoints.get(ix))[0], ((int[]) objPoints.get(ix))[1]) >= distanceFromCurrent) {
                        prevPoint = (int[]) objPoints.get(ix);
                        break;
                    }
                }

                for (int ix = i; ix < objPoints.size(); ix++) {
                    if (distance(currentPoint[0], currentPoint[1], ((int[]) objPoints.get(ix))[0], ((int[]) objPoints.get(ix))[1]) >= distanceFromCurrent) {
                        nextPoint = (int[]) objPoints.get(ix);
                        break;
                    }
                }

                // At either end of the list no such point exists and the array stays {0, 0}; the
                // missing neighbor is then mirrored through currentPoint. Example: current
                // (100,100) and next (110,100) give prev (90,100).
                if (prevPoint[0] == ORIGIN) {
                    prevPoint[0] = (2 * currentPoint[0]) - nextPoint[0];
                    prevPoint[1] = (2 * currentPoint[1]) - nextPoint[1];
                }

                if (nextPoint[0] == ORIGIN) {
                    nextPoint[0] = (2 * currentPoint[0]) - prevPoint[0];
                    nextPoint[1] = (2 * currentPoint[1]) - prevPoint[1];
                }

                // minimumDistance shrinks distanceFromLast by the finger-to-next distance over
                // hitRadius²/2 (4761/2 = 2380.5). Example: distanceFromLast 10 and segment 20 give
                // 10 − (20/2380.5)·10 ≈ 9.92, so the aim lands on about the first guide point as
                // far out as nextPoint.
                float segment = distance(touchPoint[0], touchPoint[1], nextPoint[0], nextPoint[1]);
                float distanceFromLast = distance(currentPoint[0], currentPoint[1], nextPoint[0], nextPoint[1]);
                float minimumDistance = distanceFromLast - (segment / ((hitRadius * hitRadius) / 2.0f)) * distanceFromLast;

                int nextAimPoint = -1;

                for (int ix = i; ix < objPoints.size(); ix++) {
                    if (distance(currentPoint[0], currentPoint[1],
                            ((int[]) objPoints.get(ix))[0], ((int[]) objPoints.get(ix))[1]) >= minimumDistance) {
                        nextAimPoint = ix;
                        break;
                    }
                }

                // With no guide point far enough, falls back to pointIndex; the min keeps the
                // index inside the list.
                nextAimPoint = Math.min(objPoints.size() - 1, nextAimPoint == -1 ? pointIndex : nextAimPoint);
                point = (int[]) ((List) guidePoints.get(currentStroke)).get(nextAimPoint);

                isStart = true;
                break;
            }

            pointIndex = i > 0 ? i - 1 : 0;

            if (pointIndex > ((List) guidePoints.get(currentStroke)).size() - 1) {
                pointIndex = ((List) guidePoints.get(currentStroke)).size() - 1;
            }

            i++;
        }

        // radiusPx is already in pixels; the up branch widens only this local copy by 50.
        int radius = radiusPx;

        if (!isStart && guidePoints.get(currentStroke) != null && !((List) guidePoints.get(currentStroke)).isEmpty()) {
            // A touch off the guide can still count while the gesture has stayed on the guide and
            // the touch is near any path. Either way pointIndex restarts at 0 and point becomes
            // the stroke's first point.
            isStart = guideOnPath && isNearPath(x, y);

            pointIndex = ORIGIN;
            point = (int[]) ((List) guidePoints.get(currentStroke)).get(pointIndex);

            // Off the guide: only a touch close to the stroke's first point counts as a start
            if (isStart) {
                float distance2 = (float) Math.sqrt(Math.pow(x - point[0], 2.0d) + Math.pow(y - point[1], 2.0d));
                isStart = distance2 <= radius;
            }
        }

        drawing:
        {
            if (isStart) {
                if (type == MotionEvent.ACTION_DOWN) {
                    List objPoints = (List) guidePoints.get(currentStroke);

                    // pathInfo[0] is the guide length before the snapped point and pathInfo[1] the
                    // stroke's full length; the start counts as matched when at most radiusPx of
                    // the stroke lies before it.
                    float[] pathInfo = measurePath(objPoints, point);

                    strokeMatched = pathInfo[0] <= radius;

                    // A touch a little way into the stroke fills the guide from its first point up
                    // to about the touch, stopping once the summed distance passes pathInfo[0].
                    // lastPoint was reset on touch-down, so the first pass draws a dot at the
                    // first guide point.
                    if (pathInfo[0] > 0 && pathInfo[0] <= radius) {
                        int[] lastCompletedPoint = (int[]) objPoints.get(0);
                        float distanceAll = 0.0f;

                        for (int i2 = 0; i2 < objPoints.size(); i2++) {
                            int[] startD2 = lastPoint[0] != ORIGIN ? lastPoint : (int[]) objPoints.get(i2);
                            int[] endD2 = (int[]) objPoints.get(i2);
                            drawSegment(startD2[0], startD2[1], endD2[0], endD2[1]);

                            double distTo = Math.pow(lastCompletedPoint[0] - endD2[0], 2.0d) + Math.pow(lastCompletedPoint[1] - endD2[1], 2.0d);
                            distanceAll = (float) (distanceAll + Math.sqrt(distTo));

                            lastCompletedPoint = (int[]) objPoints.get(i2);

                            if (pathInfo[0] < distanceAll) {
                                break;
                            }
                        }
                    } else {
                        // A start exactly at the first point (length 0) or too far in draws a
                        // single dot at the snapped point.
                        drawSegment(point[0], point[1], point[0], point[1]);
                    }

                } else if (type == MotionEvent.ACTION_UP) {
                    List objPoints = (List) guidePoints.get(currentStroke);

                    // Only a gesture that began near the start can complete the stroke; remaining
                    // is the guide length after the lift point. Example: total 500 with the lift
                    // at 420 leaves 80, which passes when radiusPx + 50 is at least 80.
                    if (strokeMatched) {
                        float[] pathInfo = measurePath(objPoints, point);
                        float remaining = pathInfo[1] - pathInfo[0];
                        radius += 50;

                        // Too much of the stroke is left, unless all its points coincide
                        if (!(remaining <= radius)) {
                            if (objPoints.isEmpty()) {
                                break drawing;
                            }
                            int[] startPoint = (int[]) objPoints.get(0);
                            for (int[] ni : (List<int[]>) objPoints) {
                                if ((startPoint[0] == ni[0]) && (startPoint[1] == ni[1])) {
                                    continue;
                                }
                                break drawing;
                            }
                        }

                        // On success the whole stroke is redrawn point to point from a fresh
                        // lastPoint, filling any gaps the finger left.
                        strokeCompleted = true;
                        lastPoint = new int[2];

                        for (int ix = 0; ix < objPoints.size(); ix++) {
                            int[] endD2 = (int[]) objPoints.get(ix);
                            int[] startD2 = lastPoint[0] != ORIGIN ? lastPoint : endD2;
                            drawSegment(startD2[0], startD2[1], endD2[0], endD2[1]);
                        }
                    }
                } else {
                    // A move on the guide follows the guide from lastPoint to the aim point.
                    drawGuidedSegment((List) guidePoints.get(currentStroke), x, y, point);
                }
            } else {
                // Off the guide, a straight line follows the finger to the raw touch position.
                drawGuidedSegment(null, x, y, point);
            }
        }

        if (!isStart) {
            guideOnPath = false;
        }
    }

    /**
     * Returns the path length up to the point near startPoint and the whole path length.
     */
    public static float[] measurePath(List list, int[] startPoint) {
        // Sums straight distances between consecutive points; a previous x of 0 or less means no
        // previous point, so such a step adds nothing. The start is reached at the first point
        // within 5 pixels on both axes, exclusive; distToStartPoint stops there, holding the
        // length up to the point before it. Example: (10,10), (20,10), (30,10) with start (29,10)
        // return {10, 20}; with no match both values are the full length.
        float[] previousPoint = new float[2];
        float distToStartPoint = 0.0f;
        float distOverAll = 0.0f;
        boolean startPointReached = false;

        for (int[] point : (List<int[]>) list) {
            if (previousPoint[0] <= 0) {
                previousPoint[0] = point[0];
                previousPoint[1] = point[1];
            }

            double powX = Math.pow(point[0] - previousPoint[0], 2.0d);
            distOverAll = (float) (Math.sqrt(Math.pow(point[1] - previousPoint[1], 2.0d) + powX) + distOverAll);

            if ((startPoint[0] < point[0] + 5) && (startPoint[0] > point[0] - 5) &&
                    (startPoint[1] < point[1] + 5) && (startPoint[1] > point[1] - 5)) {
                startPointReached = true;
            }

            if (!startPointReached) {
                distToStartPoint = distOverAll;
            }

            previousPoint[0] = point[0];
            previousPoint[1] = point[1];
        }

        return new float[]{distToStartPoint, distOverAll};
    }

    /**
     * True when any sampled point of any stroke lies strictly inside a square of half-side
     * hitRadius around (x, y); false while no points have been collected.
     */
    public final boolean isNearPath(float x, float y) {
        Iterator iterator = pathPoints.iterator();

        while (iterator.hasNext()) {
            int[] point = (int[]) iterator.next();

            pathPoints.size();

            if ((x < point[0] + hitRadius) && (x > point[0] - hitRadius) &&
                    (y < point[1] + hitRadius) && (y > point[1] - hitRadius)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Euclidean distance truncated to an int. Example: (0,0) to (3,4) is 5, and (0,0) to (1,1)
     * gives 1.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        return (int) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Samples every stroke once, only after viewSize is known; the non-empty check makes later
     * calls return at once, so samples keep the scale of the first call. Each sample goes into the
     * flat pathPoints and into the stroke's own list appended to guidePoints, keeping guidePoints
     * indexes aligned with strokes. strokes must be non-null; the callers in redraw check it.
     */
    public final void collectPathPoints() {
        if (viewSize <= 0 || !pathPoints.isEmpty()) {
            return;
        }

        // Only pathData is copied into this reused spec, which is all parsePath reads to build the
        // geometry.
        PathSpec pathSpec = new PathSpec();

        for (int i = 0; i < strokes.size(); i++) {
            pathSpec.pathData = ((PathSpec) strokes.get(i)).pathData;
            ParsedPath queryResult = parsePath(pathSpec);

            PathMeasure pathMeasure = new PathMeasure(queryResult.path, false);
            ArrayList points = new ArrayList();

            // One sample per unit of the longest contour's length. Steps past the first contour's
            // length are pinned to its end by PathMeasure.
            for (float step = 0; step < queryResult.length; step++) {
                int[] point = new int[2];

                float[] pos = new float[2];
                pathMeasure.getPosTan(step, pos, null);

                point[0] = (int) pos[0];
                point[1] = (int) pos[1];

                pathPoints.add(point);

                int[] point2 = new int[2];
                point2[0] = (int) pos[0];
                point2[1] = (int) pos[1];

                points.add(point2);
            }

            guidePoints.add(points);
        }
    }

    /**
     * Duration comes from the first contour's length: AppUtils.pxToDp of it times 9 ms, clamped to
     * 700–4000, then scaled by speedScale. Example: a converted length of 200 gives 1800 ms, or
     * 900 ms once speedScale is 0.5; a converted length of 50 gives 450, raised to 700.
     */
    public final long getAnimationDuration(ParsedPath queryResult2) {
        PathMeasure pathMeasure = new PathMeasure(queryResult2.path, false);
        int length = (int) pathMeasure.getLength();
        long duration2 = (long) (Math.max(700, Math.min(AppUtils.pxToDp(length) * 9, 4000)) * speedScale);

        AppUtils.pxToDp(length);

        return duration2;
    }

    /**
     * Draws currentPath with pathPaint and returns the point reached at progress along it. Without
     * dashPath, a dash of [progress·length, length] draws only the leading part, since the gap
     * outlasts the rest; example: length 400 at progress 0.25 gives [100, 400], the first 100
     * units. With dashPath the fixed pattern covers the whole path and progress only moves the
     * returned point. Returns {0, 0} when pathPaint is unset; currentPath must be set.
     */
    public final float[] drawPartialPath(Canvas canvas, float progress, boolean dashPath) {
        if (pathPaint == null) return new float[2];

        float length = progress * currentPath.length;

        DashPathEffect dashPathEffect = dashPath ? dashEffect : new DashPathEffect(new float[]{
                length, currentPath.length}, ORIGIN);

        pathPaint.setPathEffect(dashPathEffect);
        float totalLength = currentPath.length;
        canvas.drawPath(currentPath.path, pathPaint);

        Path path = currentPath.path;
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] pos = new float[]{0, 0};
        // PathMeasure works on the first contour, and a distance past its end gives its end point.
        pathMeasure.getPosTan(length, pos, null);

        return pos;
    }

    /**
     * Replaces pathPaint on every call. A null spec leaves a default anti-aliased paint; otherwise
     * a width of 0 or less keeps the default stroke width, and caps and joins are rounded.
     */
    public final void setupPaint(PathSpec spec) {
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);

        if (spec != null) {
            pathPaint.setStyle(spec.style);

            if (spec.width > ORIGIN) {
                pathPaint.setStrokeWidth(spec.width);
            }

            pathPaint.setColor(spec.color);
            pathPaint.setStrokeCap(Paint.Cap.ROUND);
            pathPaint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    /**
     * Rescales margins and widths by viewSize, reloads colors, allocates fresh bitmaps and paints,
     * and clears the tracing flags and currentStroke. Bitmap.createBitmap rejects a zero size, so
     * viewSize must be positive first. Mode picks the extra bitmaps: guideBitmap for 1, the two
     * overlays for 3 to 6.
     */
    public final void initBitmaps() {
        if (viewSize > 0) {
            // At viewSize 1260 these reproduce the field defaults; at 630 they come to about half
            // of them, truncated toward zero.
            margin = (int) (viewSize * 0.04761905f);
            topMargin = leftMargin = (int) (viewSize * 0.031746034f);
            rightLimit = (int) (viewSize * 0.85714287f);
            bottomLimit = (int) (viewSize * 0.8730159f);

            hintWidth = (int) (viewSize * 0.10952381f);
            strokeWidth = (int) (viewSize * 0.041269843f);
        }

        backgroundColor = getContext().getColor(R.color.svg_background_color);
        allPaintColor = getContext().getColor(R.color.svg_paint_all_color);
        paintColor = getContext().getColor(R.color.svg_paint_color);
        directionsColor = getContext().getColor(R.color.svg_directions_color);
        correctColor = getContext().getColor(R.color.svg_correct_color);
        correctPaintColor = getContext().getColor(R.color.svg_paint_correct_color);
        wrongPaintColor = getContext().getColor(R.color.svg_paint_wrong_color);

        // All bitmaps are viewSize square in ARGB_4444.
        bitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);

        if (mode == 1) {
            guideBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);
        }

        if (mode == 6 ||
                mode == 3 ||
                mode == 4 ||
                mode == 5) {

            leftBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);
            rightBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);

            leftCanvas = new Canvas(leftBitmap);
            rightCanvas = new Canvas(rightBitmap);
        }

        // Touch drawing goes through mainCanvas onto this bitmap.
        mainCanvas = new Canvas(bitmap);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        touchPath = new Path();

        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(strokeWidth);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        // Copies drawPaint's width, style, cap and join and changes only the color, so correct and
        // wrong lines match the main line.
        correctPaint = new Paint(drawPaint);
        correctPaint.setColor(correctPaintColor);

        wrongPaint = new Paint(drawPaint);
        wrongPaint.setColor(wrongPaintColor);

        // Clears gesture state so a new tracing round starts at the first stroke.
        started = false;
        drawingDone = false;
        strokeMatched = false;
        strokeCompleted = false;
        currentStroke = 0;
        touchStarted = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Uses the height as the square side; each size change rebuilds the bitmaps, and a redraw
     * requested before any size runs here.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            viewSize = h;
            initBitmaps();
            if (needsLayout) {
                needsLayout = false;
                redraw();
            }
        }
    }

    /**
     * Paints the strokes for the current mode into bitmap and shows it; before a size is known it
     * only sets needsLayout, so onSizeChanged repeats the call.
     */
    public final void redraw() {
        if (viewSize <= 0) {
            needsLayout = true;
            return;
        }

        int minPixelRight1 = ORIGIN;

        switch (mode) {

            // Mode 1 draws the backgroundStrokes figure into bitmap and the strokes figure into
            // guideBitmap, both in allPaintColor, then finds their inked columns and places both
            // on a canvas twice as wide.
            case 1:
                if (viewSize > 0 && backgroundStrokes != null && strokes != null && bitmap != null &&
                        guideBitmap != null
                ) {
                    drawStrokesWithColor(backgroundStrokes, bitmap, allPaintColor, strokeWidth);
                    drawStrokesWithColor(strokes, guideBitmap, allPaintColor, strokeWidth);

                    if (!backgroundStrokes.isEmpty() && !strokes.isEmpty()) {
                        Bitmap bmp1 = bitmap;
                        Bitmap bmp2 = guideBitmap;

                        int left1;
                        int left2;
                        int xRight2;

                        if (bmp1 != null && bmp2 != null) {
                            int x1 = rightLimit;
                            int x2 = leftMargin;
                            left1 = ORIGIN;

                            // Scans columns right to left from rightLimit for the first with a
                            // pixel exactly equal to allPaintColor between topMargin and
                            // bottomLimit; left1 = viewSize − column − margin. Zero means not
                            // found, so a result of exactly 0 keeps the scan going.
                            while (x1 >= x2) {
                                for (int y = topMargin; y < bottomLimit; y++) {
                                    if (bmp1.getPixel(x1, y) == allPaintColor) {
                                        left1 = viewSize - x1 - margin;
                                        break;
                                    }
                                }

                                if (left1 != ORIGIN) {
                                    break;
                                }
                                x1--;
                            }

                            x1 = leftMargin;
                            x2 = rightLimit;
                            left2 = ORIGIN;
                            xRight2 = ORIGIN;

                            // Leftmost inked column of guideBitmap, scanning rightward: left2 =
                            // viewSize − column + margin, and xRight2 keeps the column.
                            while (x1 < x2) {
                                for (int y = topMargin; y < bottomLimit; y++) {
                                    if (bmp2.getPixel(x1, y) == allPaintColor) {
                                        left2 = viewSize - x1 + margin;
                                        xRight2 = x1;
                                        break;
                                    }
                                }

                                if (left2 != ORIGIN) {
                                    break;
                                }
                                x1++;
                            }

                            x1 = leftMargin;
                            x2 = rightLimit;

                            // Leftmost inked column of bitmap, kept in minPixelRight1.
                            while (x1 < x2) {
                                for (int y = topMargin; y < bottomLimit; y++) {
                                    if (bmp1.getPixel(x1, y) == allPaintColor) {
                                        minPixelRight1 = x1;
                                        break;
                                    }
                                }
                                if (minPixelRight1 != ORIGIN) {
                                    break;
                                }
                                x1++;
                            }
                        } else {
                            left1 = ORIGIN;
                            left2 = ORIGIN;
                            xRight2 = ORIGIN;
                        }

                        // Both drawings shift by the same rShiftTo1, which leaves exactly 2·margin
                        // between the first figure's right ink edge and the second's left one.
                        // Example: viewSize 1260, margin 60, first ink 300–900, second ink 400–800
                        // give left1 300, left2 920, shift −100, landing at 700–1300 and
                        // 1420–1820, a 120-pixel gap.
                        int rShiftTo1 = minPixelRight1 - xRight2;
                        // The composite is viewSize·2 wide and as tall as bitmap.
                        Bitmap shiftedBitmap = Bitmap.createBitmap((int) (viewSize * 2.0f), bmp1.getHeight(),
                                bmp1.getConfig());

                        Canvas canvas = new Canvas(shiftedBitmap);
                        canvas.drawBitmap(bmp1, left1 - rShiftTo1, 0.0f, null);
                        canvas.drawBitmap(bmp2, left2 - rShiftTo1, 0.0f, null);
                        // guideBitmap is recycled and bitmap becomes the wide composite;
                        // initBitmaps allocates fresh ones.
                        bmp2.recycle();
                        bitmap = shiftedBitmap;
                    }

                    if (bitmap != null) {
                        setImageBitmap(bitmap);
                    }
                }
                break;

            // Mode 2 draws only while currentStrokeIndex is 0: backgroundStrokes in
            // directionsColor via drawBackgroundStrokes, then each again with the paint its spec
            // now holds.
            case 2: {
                if (backgroundStrokes == null || bitmap == null || currentStrokeIndex != 0) {
                    break;
                }

                Canvas canvas = new Canvas(bitmap);
                drawBackgroundStrokes(backgroundStrokes, bitmap);

                for (int i = 0; i < backgroundStrokes.size(); i++) {
                    setupPaint((PathSpec) backgroundStrokes.get(i));
                    currentPath = parsePath((PathSpec) backgroundStrokes.get(i));
                    drawPartialPath(canvas, 1.0f, false);
                }

                setImageBitmap(bitmap);
                break;
            }

            // Modes 3 and 6 sample the guide, lay the wide track of the traced strokes in
            // backgroundColor at hintWidth, and draw backgroundStrokes over it in directionsColor.
            case 3:
            case 6:
                if (backgroundStrokes == null || strokes == null || bitmap == null) {
                    break;
                }

                collectPathPoints();

                drawStrokesWithColor(strokes, bitmap, backgroundColor, hintWidth);
                setImageBitmap(bitmap);

                /*
                    Draw directionals strokes
                */
                drawBackgroundStrokes(backgroundStrokes, bitmap);
                break;

            // Mode 4 lays the same track, then draws each traced stroke dashed in directionsColor
            // at dashWidth; that width and color stay on the specs until startHintAnimation or
            // animateStroke overwrite them.
            case 4: {
                if (backgroundStrokes == null || strokes == null || bitmap == null) {
                    break;
                }

                collectPathPoints();
                drawStrokesWithColor(strokes, bitmap, backgroundColor, hintWidth);
                setImageBitmap(bitmap);

                if (bitmap == null) {
                    break;
                }

                Canvas strokeCanvas = new Canvas(bitmap);

                for (int i = 0; i < strokes.size(); i++) {
                    ((PathSpec) strokes.get(i)).style = Paint.Style.STROKE;
                    ((PathSpec) strokes.get(i)).width = dashWidth;
                    ((PathSpec) strokes.get(i)).color = directionsColor;

                    setupPaint((PathSpec) strokes.get(i));
                    currentPath = parsePath((PathSpec) strokes.get(i));
                    drawPartialPath(strokeCanvas, 1.0f, true);
                }
                break;
            }

            // Mode 5 shows only the track, with no direction lines.
            case 5:
                if (backgroundStrokes == null || strokes == null || bitmap == null) {
                    break;
                }

                collectPathPoints();

                drawStrokesWithColor(strokes, bitmap, backgroundColor, hintWidth);
                setImageBitmap(bitmap);

                break;

            default:
                break;
        }
    }

    /**
     * Set by redraw when it runs before a size exists; onSizeChanged clears it and redraws.
     */
    public boolean needsLayout = false;

    /**
     * Writes width and color into each spec in place, keeping its style, and draws each stroke
     * fully onto a canvas over targetBitmap. strokeList must be non-null; a null targetBitmap
     * draws nothing.
     */
    public final void drawStrokesWithColor(ArrayList strokeList, Bitmap targetBitmap, int color, int width) {

        if (targetBitmap == null) {
            return;
        }

        Canvas canvas = new Canvas(targetBitmap);

        for (int i = 0; i < strokeList.size(); i++) {

            ((PathSpec) strokeList.get(i)).width = width;
            ((PathSpec) strokeList.get(i)).color = color;

            setupPaint((PathSpec) strokeList.get(i));

            currentPath = parsePath((PathSpec) strokeList.get(i));
            drawPartialPath(canvas, 1.0f, false);
        }
    }

    /**
     * Draws each spec in directionsColor, keeping its own width and style, then shows bitmap.
     */
    public final void drawBackgroundStrokes(ArrayList strokes, Bitmap bitmap) {

        if (bitmap == null) {
            return;
        }

        Canvas strokeCanvas = new Canvas(bitmap);

        for (int i = 0; i < strokes.size(); i++) {
            ((PathSpec) strokes.get(i)).color = directionsColor;

            setupPaint((PathSpec) strokes.get(i));

            currentPath = parsePath((PathSpec) strokes.get(i));

            drawPartialPath(strokeCanvas, 1.0f, false);
        }

        setImageBitmap(bitmap);
    }

    /**
     * Splits the path data at command letters into PathSegment lists and builds the Path. Returns
     * null when a number or the path build fails. length is measured open after scaling, so it is
     * in the same viewSize space as path.
     */
    public final ParsedPath parsePath(PathSpec spec) {
        // A null spec returns an empty result with no path.
        ParsedPath queryResult = new ParsedPath();

        if (spec != null) {
            String pathData = spec.pathData;

            Path path = new Path();
            PathSegment[] segmentArray;

            if (pathData == null) {
                segmentArray = null;
            } else {
                ArrayList<PathSegment> segments = new ArrayList<>();
                int start = 0;
                int end;
                // Each pass ends a segment at the next command letter, and the following search
                // starts one past that letter.
                for (end = 1; end < pathData.length(); end++) {
                    // Advance to the next command letter; 'e' and 'E' belong to exponents
                    for (; end < pathData.length(); end++) {
                        char c = pathData.charAt(end);
                        // (c − 'Z')·(c − 'A') ≤ 0 holds exactly for 'A' to 'Z', and likewise for
                        // lower case. Example: 'M' gives a negative times a positive.
                        if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                            break;
                        }
                    }

                    String segmentText = pathData.substring(start, end).trim();
                    if (segmentText.length() > 0) {
                        float[] params;
                        // Z and z take no numbers; other commands have their numbers read after
                        // the command letter, so pos starts at 1.
                        if (segmentText.charAt(0) != 'z' && segmentText.charAt(0) != 'Z') {
                            try {
                                int length = segmentText.length();
                                // One slot per character is an upper bound on how many numbers the
                                // text holds; the copy below trims it to count.
                                float[] values = new float[length];
                                int count = 0;
                                int pos = 1;
                                while (pos < length) {
                                    boolean afterExponent = false;
                                    boolean hasDot = false;
                                    boolean numberEnds = false;
                                    boolean nextStartsHere = false;
                                    int cursor;
                                    // A comma or space ends a number. A minus ends it and starts
                                    // the next unless it opens the number or follows an exponent
                                    // letter, and a second dot does the same. Example: "M10-5.5.5"
                                    // reads 10, −5.5 and .5, and "L1e-3" reads 0.001 as one
                                    // number.
                                    for (cursor = pos; cursor < segmentText.length(); cursor++) {
                                        char c = segmentText.charAt(cursor);
                                        if (c != ' ') {
                                            if (c != 'E' && c != 'e') {
                                                switch (c) {
                                                    case ',':
                                                        afterExponent = false;
                                                        numberEnds = true;
                                                        break;
                                                    case '-':
                                                        if (cursor != pos && !afterExponent) {
                                                            afterExponent = false;
                                                            numberEnds = true;
                                                            nextStartsHere = true;
                                                            break;
                                                        }
                                                        afterExponent = false;
                                                        break;
                                                    case '.':
                                                        if (!hasDot) {
                                                            afterExponent = false;
                                                            hasDot = true;
                                                            break;
                                                        }
                                                        afterExponent = false;
                                                        numberEnds = true;
                                                        nextStartsHere = true;
                                                        break;
                                                    default:
                                                        afterExponent = false;
                                                        break;
                                                }
                                            } else {
                                                afterExponent = true;
                                            }
                                        } else {
                                            afterExponent = false;
                                            numberEnds = true;
                                        }
                                        if (numberEnds) {
                                            break;
                                        }
                                    }
                                    if (pos < cursor) {
                                        values[count] = Float.parseFloat(segmentText.substring(pos, cursor));
                                        count++;
                                    }
                                    // When the breaking character starts the next number, scanning
                                    // resumes on it; otherwise the separator is skipped.
                                    if (nextStartsHere) {
                                        pos = cursor;
                                    } else {
                                        pos = cursor + 1;
                                    }
                                }
                                params = Arrays.copyOfRange(values, 0, count);
                            } catch (NumberFormatException ex) {
                                Logger2.error("error in parsing \"" + segmentText + "\"", ex);
                                return null;
                            }
                        } else {
                            params = new float[0];
                        }
                        PathSegment segment = new PathSegment();
                        segment.command = segmentText.charAt(0);
                        segment.params = params;
                        segments.add(segment);
                    }
                    start = end;
                }
                // A command letter in the last position, like the Z of "M0 0L9 9Z", remains after
                // the loop as a one-character piece and is added here without numbers.
                if (end - start == 1 && start < pathData.length()) {
                    PathSegment segment = new PathSegment();
                    segment.command = pathData.charAt(start);
                    segment.params = new float[0];
                    segments.add(segment);
                }
                segmentArray = segments.toArray(new PathSegment[segments.size()]);
            }

            if (segmentArray != null) {

                try {
                    // Any RuntimeException from PathSegment.toPath makes the whole parse return
                    // null.
                    PathSegment.toPath(segmentArray, path);
                } catch (RuntimeException ex) {
                    Logger2.error("Error in parsing " + pathData, ex);
                    return null;
                }

            } else {
                path = null;
            }

            queryResult.path = path;

            Matrix scaleMatrix = new Matrix();

            // Path data is laid out on a 1260-unit square; scaling by viewSize/1260 fits it to the
            // view. Example: viewSize 630 halves every coordinate.
            float scaleFactor = (float) viewSize / 1260.0f;
            scaleMatrix.setScale(scaleFactor, scaleFactor);

            queryResult.path.transform(scaleMatrix);

            // Keeps the longest contour, each measured as drawn, open and scaled.
            PathMeasure pathMeasure = new PathMeasure(queryResult.path, false);
            do {
                queryResult.length = Math.max(queryResult.length, pathMeasure.getLength());
            } while (pathMeasure.nextContour());
        }

        return queryResult;
    }

    /**
     * Cancels the animator and any pending task, takes the hand out of the content view and drops
     * the reference, so showHint builds a new one next time.
     */
    public final void removeHandImage() {
        if (animator != null) {
            animator.cancel();
        }

        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);

            handler = null;
            pendingRunnable = null;
        }

        ViewGroup contentView = getContentView();
        if (contentView != null && handImage != null) {
            contentView.removeView(handImage);
        }

        handImage = null;
    }

    /**
     * Stops the hint, drops the listener, recycles every bitmap and empties both stroke lists;
     * clear() empties the list objects themselves, so any other holder of them sees them empty.
     * With touchPath null afterwards, onTouchEvent ignores input.
     */
    public final void release() {
        removeHandImage();
        setPaintListener(null);

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (guideBitmap != null) {
            guideBitmap.recycle();
            guideBitmap = null;
        }
        if (leftBitmap != null) {
            leftBitmap.recycle();
            leftBitmap = null;
        }
        if (rightBitmap != null) {
            rightBitmap.recycle();
            rightBitmap = null;
        }

        mainCanvas = null;
        leftCanvas = null;
        rightCanvas = null;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (backgroundStrokes != null) {
            backgroundStrokes.clear();
            backgroundStrokes = null;
        }
        if (strokes != null) {
            strokes.clear();
            strokes = null;
        }

        listenerWork = null;
        touchPath = null;
    }

    /**
     * Ends the tracing round and reports it. When a touch ever started, it lays the correct or
     * wrong overlay over bitmap in a new bitmap, then animates the current stroke in correctColor
     * or, when every stroke is done, draws them all at once, and calls onAnswered with isCorrect;
     * otherwise it reports false.
     */
    public final void commitStroke(boolean isCorrect) {
        drawingDone = true;

        if (strokes == null || bitmap == null) {
            return;
        }

        currentStrokeIndex = 0;

        if (started) {
            int strokeCount = strokes.size();
            Bitmap mainBitmap = bitmap;
            // leftBitmap holds the segments in correctPaintColor, rightBitmap the latest gesture's
            // in wrongPaintColor.
            Bitmap overlayBitmap = isCorrect ? leftBitmap : rightBitmap;

            Bitmap combinedBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), mainBitmap.getConfig());
            Canvas canvas = new Canvas(combinedBitmap);

            canvas.drawBitmap(mainBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, null);
            bitmap = combinedBitmap;

            if (strokes != null && bitmap != null) {
                Canvas strokeCanvas = new Canvas(bitmap);
                PathSpec pathSpec = new PathSpec();

                pathSpec.style = Paint.Style.STROKE;
                pathSpec.color = correctColor;
                pathSpec.width = strokeWidth;

                // A wrong answer leaves currentStroke on the failed stroke, which is replayed in
                // correctColor with StrokeAnimationListener given 1; a correct finish arrives with
                // currentStroke already equal to strokes.size().
                if (currentStroke < strokes.size()) {
                    pathSpec.pathData = ((PathSpec) strokes.get(currentStroke)).pathData;
                    setupPaint(pathSpec);

                    currentPath = parsePath(pathSpec);

                    long duration = getAnimationDuration(currentPath);

                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }

                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.addUpdateListener(new StrokeAnimationListener(this, strokeCanvas, (byte) 1));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(duration);
                    animator.start();

                } else {
                    // Appends every stroke's path data into one string so a single parse and draw
                    // outlines the whole figure.
                    for (int i = 0; i < strokes.size(); i++) {
                        pathSpec.pathData = pathSpec.pathData + ((PathSpec) strokes.get(i)).pathData;
                    }
                    setupPaint(pathSpec);
                    currentPath = parsePath(pathSpec);
                    drawPartialPath(strokeCanvas, 1.0f, false);
                    setImageBitmap(bitmap);
                }
            }

            if (listenerWork != null && listenerWork.settings != null) {
                ((AnswerClickListener) listenerWork.settings).onAnswered(isCorrect);
            }
        } else {
            if (listenerWork != null && listenerWork.settings != null) {
                ((AnswerClickListener) listenerWork.settings).onAnswered(false);
            }
        }
    }

    /**
     * Consumes every event while touchPath is unset and in modes other than 3, 4 and 5, where mode
     * 2 only halves speedScale on lift. In tracing modes, down starts a gesture, move extends it
     * and up judges the stroke; other actions return false without invalidating.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchPath == null) {
            return true;
        }

        if (mode != 3 &&
                mode != 4 &&
                mode != 5) {
            if (mode != 2 || event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }

            speedScale = 0.5f;
            return true;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        event.getAction();

        getX();
        getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finished round or a showing hint makes the next touch start over from fresh
                // bitmaps.
                if (drawingDone || handImage != null) {
                    reset();
                }
                removeHandImage();

                // Only the first touch notifies the answer fragment, and its tapHandled flag keeps
                // that to once; the AnswerTask runs on the UI thread only when the fragment's
                // context is a BaseAuthActivity.
                if (!started) {
                    if (listenerWork != null && listenerWork.settings != null) {
                        AnswerClickListener listener = (AnswerClickListener) listenerWork.settings;
                        AnswerFragment fragment = listener.owner;

                        if (!fragment.tapHandled) {
                            fragment.tapHandled = true;

                            if (fragment.getContext() instanceof BaseAuthActivity) {
                                AbstractActivity activity = (AbstractActivity) fragment.getContext();
                                activity.runOnUiThread(new AnswerTask(listener, (byte) 0));
                            }
                        }
                    }
                    started = true;
                }

                // A fresh wrong overlay per gesture keeps earlier gestures out of what
                // commitStroke(false) shows in wrongPaintColor.
                rightBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_4444);
                rightCanvas = new Canvas(rightBitmap);

                // Each gesture starts its guide scan at the first point, with no previous segment.
                pointIndex = ORIGIN;
                lastPoint = new int[2];

                if (!touchStarted && isNearPath(x, y)) {
                    touchStarted = true;
                }

                trackTouch(event.getAction(), x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!touchStarted && isNearPath(x, y)) {
                    touchStarted = true;
                }
                trackTouch(event.getAction(), x, y);
                break;

            // After the event is tracked, clears per-gesture drawing state, then judges the
            // gesture unless the round is already over.
            case MotionEvent.ACTION_UP:
                trackTouch(event.getAction(), x, y);
                touchPath.reset();
                lastPoint = new int[2];
                pointIndex = ORIGIN;

                if (!drawingDone) {
                    // Checked in order: the last stroke traced fully on the guide finishes
                    // correct; a first stroke never started near any path resets as a stray tap; a
                    // stroke traced fully on the guide, or a gesture never near a path, moves to
                    // the next stroke; anything else finishes wrong. Example: with 3 strokes, a
                    // clean trace of index 2 raises it to 3 and calls commitStroke(true).
                    if (currentStroke == strokes.size() - 1 && strokeMatched && strokeCompleted && guideOnPath) {
                        currentStroke++;
                        commitStroke(true);
                    } else if (currentStroke == 0 && !strokeMatched && !strokeCompleted && !touchStarted) {
                        reset();
                    } else if ((strokeMatched && strokeCompleted && guideOnPath) || !touchStarted) {
                        currentStroke++;
                    } else {
                        commitStroke(false);
                    }
                    strokeMatched = false;
                    strokeCompleted = false;
                    guideOnPath = true;
                }
                break;

            default:
                return false;
        }

        // Handled tracing events redraw so the segments drawn into bitmap appear.
        invalidate();
        return true;
    }

    /**
     * Replays only in mode 2 once a size exists, through animateStroke.
     */
    public final void replayStroke() {
        if (mode == 2 && viewSize > 0) {
            animateStroke();
        }
    }

    /**
     * commitStroke and onTouchEvent cast the stored listener to AnswerClickListener, so the
     * listener given here must be one.
     */
    public void setPaintListener(OnAnswerListener onAnswerListener) {
        getListenerWork().settings = onAnswerListener;
    }

    /**
     * Stops animation and any pending task, returns to the first stroke, and rebuilds bitmaps and
     * paints before drawing the mode's figure again.
     */
    public final void reset() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;

        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
            pendingRunnable = null;
        }

        currentStrokeIndex = 0;

        initBitmaps();
        redraw();
    }
}
