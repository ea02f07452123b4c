/*
 * Draws a round progress indicator that fills upward from the bottom like a liquid level: a
 * background disc, an inactive segment, an active segment on top of it and an outline ring. Each
 * segment's height is its progress divided by max. Style attributes supply the starting colors,
 * max and progress values. Each progress setter wraps values above max and asks for a redraw, and
 * onDraw turns each progress into a chord angle. Colors, max and both progress values are saved
 * and restored with the instance state.
 */
package com.norvotix.languages.widgets.circleProgressDownloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.norvotix.languages.R;

public class CircleProgressDown extends View
{
	/**
	 * Set in onMeasure, inset by strokeWidth on every side so the filled segments stay inside the
	 * outline ring; onDraw passes it to both arcs.
	 */
	private RectF bounds = new RectF();
	private float progressInactive = 0f;
	private float progressActive = 0f;
	/**
	 * Divisor for both progress values; setMax ignores zero or negative input, so this stays
	 * positive.
	 */
	private float max = 1f;
	/**
	 * Outline ring width in pixels, also used as the inset for bounds; at zero the ring is not
	 * drawn.
	 */
	private int  strokeWidth= 2;
	private final int defaultActiveColor = Color.rgb(66, 145, 241);
	private final int defaultInactiveColor = Color.rgb(204, 204, 204);

	private int activeColor;
	private int inactiveColor;


	private int ringColor;

	/**
	 * Color of the disc filled in onDraw, stored by the overridden setBackgroundColor.
	 */
	private int backgroundColor;

	private final float minimumProgressScale = 1f;

	Paint strokePaint;
	private Paint fillPaint = new Paint();

	private final int suggestedSize;
	public CircleProgressDown(Context context) {
		this(context, null);
	}

	public CircleProgressDown(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleProgressDown(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		strokePaint = new Paint();
		// 100 dp converted to pixels and rounded, e.g. density 2.0 gives 200 px; both suggested
		// minimum sizes return it.
		suggestedSize = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);

		/**
		 * Load the styled attributes and set their properties
		 */
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressDown,defStyleAttr, 0);

		inactiveColor = attributes.getColor(2, defaultInactiveColor);
		activeColor = attributes.getColor(1, defaultActiveColor);
		setRingColor(attributes.getColor(6, defaultInactiveColor));
		setBackgroundColor(attributes.getColor(0, defaultInactiveColor));

		// Max is set before either progress value so the setters wrap against the configured max
		// rather than the default of 1.
		setMax(attributes.getFloat(5, 1f));
		setProgressInactive(attributes.getFloat(4, 0));
		setProgressActive(attributes.getFloat(3, 0));

		attributes.recycle();

		initPaints();
	}

	private void initPaints() {

		fillPaint.setAntiAlias(true);
	}

	/**
	 * Every redraw request, including the one each setter makes, applies the paint settings again
	 * first.
	 */
	@Override
	public void invalidate() {
		initPaints();
		super.invalidate();
	}

	/*
     *
     * Getters and setters
     *
     */


	/**
	 * The progress of the inactive round, out of the total {@link #getMax()}.
	 */
	public float getprogressInactive() {
		return progressInactive;
	}
	public float getprogressActive() {
		return progressActive;
	}

	/**
	 * Values above max are reduced modulo max, e.g. max 1 and input 2.5 give 0.5. A value equal to
	 * max is kept and draws a full disc. Values below zero are stored unchanged.
	 */
	public void setProgressInactive(float progress) {

		this.progressInactive = progress;

		if (this.progressInactive > getMax()) {
			this.progressInactive %= getMax();
		}
		invalidate();



	}
	public void setProgressActive(float progress) {

		this.progressActive = progress;

		if (this.progressActive > getMax()) {
			this.progressActive %= getMax();
		}
		invalidate();



	}

	/**
	 * The maximum value for this progress circle. Default is 1.
	 */
	public float getMax() {
		return max;
	}

	/**
	 * Progress values already stored are not wrapped again, and no redraw is requested.
	 */
	public void setMax(float max) {
		if (max > 0) {
			this.max = max;
		}
	}

	/**
	 * The color of the inactive progress circle in the ring.
	 */
	public int getInactiveColor() {
		return inactiveColor;
	}
	public void setRingColor(int ringColor)
	{
		this.ringColor = ringColor;
	}

	/**
	 * Only stores the color for onDraw; the View implementation is not called, so the view's own
	 * background is left as it was.
	 */
	@Override
	public void setBackgroundColor(int bgColor)
	{
		backgroundColor = bgColor;
	}

	public void setInactiveColor(int inactiveColor) {
		this.inactiveColor = inactiveColor;
		invalidate();
	}

	/**
	 * The color of the active progress circle in the ring.
	 */
	public int getActiveColor() {
		return activeColor;
	}

	public void setActiveColor(int activeColor) {
		this.activeColor = activeColor;
		invalidate();
	}


    /*
     *
     * Measurement functions
     *
     */

	@Override
	protected int getSuggestedMinimumHeight() {
		return suggestedSize;
	}

	@Override
	protected int getSuggestedMinimumWidth() {
		return suggestedSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The smaller of the two offered sizes becomes both sides, so the view is always square
		// whatever the spec modes are.
		int minValue = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		bounds.set(strokeWidth, strokeWidth, MeasureSpec.getSize(minValue) - strokeWidth, MeasureSpec.getSize(minValue) - strokeWidth);
		setMeasuredDimension(minValue, minValue);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Diameter used for all of the geometry below: the smaller of the current width and
		// height.
		final int newStrokeWidth = Math.min(getHeight(), getWidth());

		float prog_1 = getprogressInactive() / getMax();
		float prog_2 = getprogressActive() / getMax();

		float finishedProgressHeight = newStrokeWidth * prog_1;
		float unfinishedProgressHeight = newStrokeWidth * prog_2;

		// A fill height h on a circle of radius r cuts a chord at half-angle acos((r - h) / r).
		// E.g. diameter 200 and a quarter of max give h 50 and acos(0.5) = 60 degrees, so the arc
		// starts at 210 and sweeps 120. Half of max gives 90 degrees, and full gives 180, a whole
		// disc.
		float unfinishedDegree = (float) (Math.acos((newStrokeWidth / 2f - finishedProgressHeight) / (newStrokeWidth / 2f)) * (180 / Math.PI));
		float unfinishedDegree2 = (float) (Math.acos((newStrokeWidth / 2f - unfinishedProgressHeight) / (newStrokeWidth / 2f)) * (180 / Math.PI));

		/*
         * Draw the background color
         */
		fillPaint.setColor(backgroundColor);
		canvas.drawCircle(newStrokeWidth / 2f, newStrokeWidth / 2f, newStrokeWidth / 2f - 1, fillPaint);
		// Turning half a turn about the center moves angle 270, the top, to the bottom, so both
		// segments grow up from the bottom edge.
		canvas.rotate(180, newStrokeWidth / 2f, newStrokeWidth / 2f);


		fillPaint.setColor(getInactiveColor());
		// With useCenter false and the default fill style, each arc paints the region between its
		// chord and the circle.
		canvas.drawArc(bounds, 270 - unfinishedDegree, unfinishedDegree * 2, false, fillPaint);

		// Drawn after the inactive segment so it covers that segment where they overlap.
		fillPaint.setColor(getActiveColor());
		canvas.drawArc(bounds, 270 - unfinishedDegree2, unfinishedDegree2 * 2, false, fillPaint);


		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(this.ringColor);

		strokePaint.setStrokeWidth(this.strokeWidth);
		if (this.strokeWidth > 0) {
			// The radius is reduced by half the stroke so the whole ring lies inside the view.
			canvas.drawCircle(newStrokeWidth/2f, newStrokeWidth/2f, (newStrokeWidth-this.strokeWidth)/2f, strokePaint);
		}


	}

	/*
     *
     * Parcelable, to save saved instance state
     *
     */

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_instance", super.onSaveInstanceState());
		bundle.putInt("finished_stroke_color", getInactiveColor());
		bundle.putInt("unfinished_stroke_color", getActiveColor());
		bundle.putFloat("max", getMax());
		bundle.putFloat("progress", getprogressInactive());
		bundle.putFloat("progress_active", getprogressActive());
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			inactiveColor = bundle.getInt("finished_stroke_color");
			activeColor = bundle.getInt("unfinished_stroke_color");
			initPaints();
			// Max is restored before the progress values so they wrap against it; a missing key
			// reads as 0, which setMax ignores.
			setMax(bundle.getFloat("max"));
			setProgressInactive(bundle.getFloat("progress"));
			setProgressActive(bundle.getFloat("progress_active"));
			super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}
}
