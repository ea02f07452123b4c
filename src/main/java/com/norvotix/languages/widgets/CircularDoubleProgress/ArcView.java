/*
 * Draws a circular double-progress ring: a filled centre disc, a full outline ring and up to two
 * coloured progress arcs that start at the top, plus optional star images at the end of each arc.
 * Callers set colours, ring width, the sizing parent layout, the star views and the progress
 * fractions through setters, and onDraw reads them all. Every shape is sized from the parent's
 * drawing rect rather than the view's own bounds. Progress values are held internally as negative
 * degrees, while the final fractions decide whether an arc and its star appear at all.
 */
package com.norvotix.languages.widgets.CircularDoubleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.DirectionUtils;

public class ArcView extends View {

	private final Paint fillPaint, strokePaint;
	private final Paint oneProgressPaint, twoProgressPaint;
	/**
	 * Stored as -360 times the fraction passed to the setters, so a fraction of 0.25 is held as
	 * -90.
	 */
	private float oneProgress = 0f, twoProgress = 0f, fromTwoProgress = 0f;
	/**
	 * Raw fractions; an arc is drawn only when its final value is above zero, whatever its current
	 * value is.
	 */
	private float finalOneProgress = 0f, finalTwoProgress = 0f;
	private RectF arcRect;
	private Rect drawingRect;
	private RelativeLayout viewParent;
	private int oneProgressColor, twoProgressColor;
	private int outlineColor, centerColor;
	private float ringWidth, size;
	private boolean enableStars = false;
	private ImageView starOne, starTwo;
	/**
	 * starsState arms a single star placement in onDraw, animatedState leaves star visibility
	 * untouched, and startFromState splits the second arc in two.
	 */
	private boolean starsState = true, startFromState = false, animatedState = false;
	/**
	 * Mirrors every sweep when DirectionUtils.isReversed() is true; the star positions use this
	 * factor too.
	 */
	private float direction = DirectionUtils.isReversed() ? -1f : 1f;
	Context context;

	public ArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		twoProgress = 0f;
		oneProgress = 0f;

		// This is our primary drawing paint.
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);

		// This is our arc outline paint.
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);

		// This is our first progress arc paint.
		oneProgressPaint = new Paint();
		oneProgressPaint.setAntiAlias(true);

		// This is our second progress arc paint.
		twoProgressPaint = new Paint();
		twoProgressPaint.setAntiAlias(true);

		arcRect = new RectF();
		drawingRect = new Rect();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without a parent nothing is drawn, since the size comes only from the parent's drawing
		// rect.
		if (this.viewParent != null) {
			viewParent.getDrawingRect(drawingRect);

			size = Math.min(drawingRect.height(), drawingRect.width());
			float radius = size / 2;
			float borderStartX = ringWidth / 2;
			float borderStartY = ringWidth / 2;
			float borderEndX = size - ringWidth / 2;
			float borderEndY = size - ringWidth / 2;

			// With stars the ring is inset by one more ring width so the star images fit inside
			// the view; the centre disc shrinks by the same amount.
			if (enableStars) {
				radius -= ringWidth;
				borderStartX = ringWidth / 2 + ringWidth;
				borderStartY = ringWidth / 2 + ringWidth;
				borderEndX = size - borderStartX;
				borderEndY = size - borderStartY;
			}

			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(centerColor);
			canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius - 1, fillPaint);

			strokePaint.setColor(outlineColor);
			strokePaint.setStyle(Paint.Style.STROKE);
			// One pixel thinner than the progress strokes, so the progress arcs fully cover the
			// outline beneath them.
			strokePaint.setStrokeWidth(ringWidth - 1);
			strokePaint.setStrokeCap(Paint.Cap.ROUND);

			arcRect.set(borderStartX, borderStartY, borderEndX, borderEndY);
			canvas.drawArc(arcRect, 270f, 360f, false, strokePaint);

			if (finalOneProgress > 0.0f) {
				oneProgressPaint.setColor(oneProgressColor);
				oneProgressPaint.setStyle(Paint.Style.STROKE);
				oneProgressPaint.setStrokeWidth(ringWidth);
				oneProgressPaint.setStrokeCap(Paint.Cap.ROUND);
				arcRect.set(borderStartX, borderStartY, borderEndX, borderEndY);
				// The sweep works out to direction * 360 * (1 - fraction): a fraction of 0.25 is
				// stored as -90, which gives a 270 degree sweep, clockwise by default.
				canvas.drawArc(arcRect, 270f, direction * (oneProgress + 360f), false, oneProgressPaint);
			}

			if (finalTwoProgress > 0.0f) {
				twoProgressPaint.setColor(twoProgressColor);
				twoProgressPaint.setStyle(Paint.Style.STROKE);
				twoProgressPaint.setStrokeWidth(ringWidth);
				twoProgressPaint.setStrokeCap(Paint.Cap.ROUND);
				arcRect.set(borderStartX, borderStartY, borderEndX, borderEndY);
				// In this mode arc two is drawn only when the from value is non-zero, and its
				// second part starts where the first part ends.
				if (startFromState) {
					if (fromTwoProgress != 0.0f) {
						canvas.drawArc(arcRect, 270f, direction * (fromTwoProgress + 360f), false, twoProgressPaint);
						canvas.drawArc(arcRect, 270f + direction * (fromTwoProgress + 360f), direction * (twoProgress + 360f), false, twoProgressPaint);
					}
				} else {
					canvas.drawArc(arcRect, 270f, direction * (twoProgress + 360f), false, twoProgressPaint);
				}
			}

			// Place the star images on the ring at the final position of each progress.
			if (enableStars && starsState) {
				// Cleared so the star layout params are set once rather than on every draw;
				// setStarsState(true) re-arms it.
				starsState = false;
				if (finalOneProgress > 0.0f) {
					double imageViewSize = Math.round(2 * ringWidth);
					// Example: ringWidth 10 and size 200 give a 20 px star and a radius of 100 -
					// 15 = 85; at fraction 0.25 the cosine is -1, so leftMargin is 100 - 10 - 85 =
					// 5 and topMargin is 90.
					double onCircleRadius = (size / 2) - (imageViewSize - imageViewSize / 4);
					// For finalOneProgress 0.25 and the default direction, the angle is 270 + 270 =
					// 180 degrees, which is the left-hand side of the circle.
					double posX = (size / 2) - imageViewSize / 2 + (onCircleRadius * Math.cos(Math.toRadians(270 + direction * 360 * (1.0 - finalOneProgress))));
					double posY = (size / 2) - imageViewSize / 2 + (onCircleRadius * Math.sin(Math.toRadians(270 + direction * 360 * (1.0 - finalOneProgress))));
					RelativeLayout.LayoutParams imgViewPs = new RelativeLayout.LayoutParams((int) imageViewSize, (int) imageViewSize);
					imgViewPs.leftMargin = (int) Math.round(posX);
					imgViewPs.topMargin = (int) Math.round(posY);
					starOne.setLayoutParams(imgViewPs);
					if (!animatedState) {
						starOne.setVisibility(View.VISIBLE);
					}
				}

				if (finalTwoProgress > 0.0f) {
					double imageViewSize = Math.round(3 * ringWidth);
					// Star two is one and a half times the size of star one, and its centre sits
					// half its own size inside the edge, against three quarters for star one.
					double onCircleRadius = (size / 2) - (imageViewSize - imageViewSize / 2);
					double posX = (size / 2) - imageViewSize / 2 + (onCircleRadius * Math.cos(Math.toRadians(270 + direction * 360 * (1.0 - finalTwoProgress))));
					double posY = (size / 2) - imageViewSize / 2 + (onCircleRadius * Math.sin(Math.toRadians(270 + direction * 360 * (1.0 - finalTwoProgress))));
					RelativeLayout.LayoutParams imgViewPs = new RelativeLayout.LayoutParams((int) imageViewSize, (int) imageViewSize);
					imgViewPs.leftMargin = (int) Math.round(posX);
					imgViewPs.topMargin = (int) Math.round(posY);
					starTwo.setLayoutParams(imgViewPs);
					if (!animatedState) {
						// Star two is shown only when its final progress exceeds star one's;
						// otherwise it is hidden but keeps its layout space.
						if (finalTwoProgress > finalOneProgress) {
							starTwo.setVisibility(View.VISIBLE);
						} else {
							starTwo.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		}
	}

	/**
	 * Return the current value.
	 */
	@SuppressWarnings("unused")
	public float getTwoProgress() {
		// Undoes the -360 scaling and returns the fraction last set.
		return twoProgress / -360f;
	}

	/**
	 * Set a new value.
	 */
	@SuppressWarnings("unused")
	public void setTwoProgress(float progress) {
		// Takes effect on the next draw; nothing here invalidates the view.
		twoProgress = -360f * progress;
	}

	public void setFromTwoProgress(float fromTwoProgress) {
		this.fromTwoProgress = -360f * fromTwoProgress;
	}

	/**
	 * Return the current value.
	 */
	@SuppressWarnings("unused")
	public float getOneProgress() {
		return oneProgress / -360f;
	}

	/**
	 * Set a new value.
	 */
	@SuppressWarnings("unused")
	public void setOneProgress(float progress) {
		oneProgress = -360f * progress;
	}

	@SuppressWarnings("unused")
	public void setFinalOneProgress(float finalOneProgress) {
		// Expects a fraction, not degrees; it also decides whether arc one and its star are drawn
		// and where that star sits.
		this.finalOneProgress = finalOneProgress;
	}

	@SuppressWarnings("unused")
	public void setFinalTwoProgress(float finalTwoProgress) {
		this.finalTwoProgress = finalTwoProgress;
	}

	/**
	 * Set the color of one progress.
	 */
	public void setOneProgressColor(int color) {
		oneProgressColor = color;
	}

	/**
	 * Set the color of two progress.
	 */
	public void setTwoProgressColor(int color) {
		twoProgressColor = color;
	}

	public void setEnableStars(boolean boo){
		this.enableStars = boo;
	}
	/**
	 * Set the color of the outer ring
	 */
	public void setOutlineColor(int color) {
		outlineColor = color;
	}

	/**
	 * Set the color of the center circle
	 */
	public void setCenterColor(int color) {
		centerColor = color;
	}

	/**
	 * Set the parent layout used to size the drawing
	 */
	public void setViewParent(RelativeLayout viewParent) {
		// Must be set before drawing; its drawing rect supplies the size used for every shape and
		// star position.
		this.viewParent = viewParent;
	}

	/**
	 * Set the context
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Set the ringWidth
	 */
	public void setRingWidth(float ringWidth) {
		this.ringWidth = ringWidth;
	}

	public void setStarOne(ImageView starOne) {
		this.starOne = starOne;
	}

	public void setStarTwo(ImageView starTwo) {
		this.starTwo = starTwo;
	}

	public void setStarsState(boolean state) {
		// Passing true makes the next onDraw reposition both stars.
		this.starsState = state;
	}

	public void setStartFromState(boolean starFromState) {
		this.startFromState = starFromState;
	}

	public void setAnimatedState(boolean animatedState) {
		this.animatedState = animatedState;
	}
}
