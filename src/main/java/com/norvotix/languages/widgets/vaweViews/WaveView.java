/*
 * Draws a circular background and, while showWave is on, up to two layers of sine-wave fill shaped
 * as a circle or a square. Each layer is a bitmap holding one wave period, built once per size in
 * createInactiveShader and wrapped in a BitmapShader. onDraw only moves and stretches these
 * bitmaps with a matrix built from the shift, amplitude, wavelength and water level ratios. The
 * size field, set in onMeasure to the smaller spec dimension, drives all geometry, and neither
 * layer shows unless the inactive shader exists.
 */
package com.norvotix.languages.widgets.vaweViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A water wave view.
 */
public class WaveView extends View {
    /**
     * shape of waveView
     */
    public enum ShapeType {
        CIRCLE, SQUARE
    }

    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#28FFFFFF");
    public static final int DEFAULT_INACTIVE_WAVE_COLOR = Color.parseColor("#28FFFFFF");
    public static final int DEFAULT_UP_WAVE_COLOR = Color.parseColor("#3CFFFFFF");
    public static final int DEFAULT_ACTIVE_WAVE_COLOR = Color.parseColor("#3CFFFFFF");
    public static final ShapeType DEFAULT_WAVE_SHAPE = ShapeType.CIRCLE;

    /**
     * The shifting value of the wave, relative to the view size.
     */
    private float waveShiftRatio = 0f;

    /**
     * The water level in percent. 0.0 to 1.0
     */
    private float inactiveWaterLevelRatio = 0.5f;
    /**
     * At 0.5 the matching layer is not moved vertically, because both bitmaps are drawn with their
     * waterline at half the size.
     */
    private float activeWaterLevelRatio = 0.5f;

    /**
     * The amplitude in percent. 0.0 to 1.0
     * amplitudeRatio = 1.0 means amplitude is the height of view.
     */
    private float amplitudeRatio = 0.05f;

    /**
     * The length of a single wave.
     * waveLengthRatio = 1.0 means a single wave shape is as long as the width of view.
     */
    private float waveLengthRatio = 1.0f;

    /**
     * This param means if the wave should display
     */
    private boolean showWave;

    /**
     * backgroundColor is applied on every onDraw, but the three wave colors are baked into the
     * bitmaps. They change only when setWaveColor or a size change rebuilds the bitmaps.
     */
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    private int inactiveWaveColor = DEFAULT_INACTIVE_WAVE_COLOR;
    private int upWaveColor = DEFAULT_UP_WAVE_COLOR;
    private int activeWaveColor = DEFAULT_ACTIVE_WAVE_COLOR;
    private ShapeType shapeType = DEFAULT_WAVE_SHAPE;

    /**
     *  Shader containing repeated waves.
     */
    private BitmapShader inactiveWaveShader;
    /**
     * Both shaders stay null until a positive size is known; a null shader is rebuilt by the next
     * createInactiveShader call.
     */
    private BitmapShader activeWaveShader;
    /**
     * Shader matrix for wave to move.
     */
    private Matrix inactiveShaderMatrix;
    private Matrix activeShaderMatrix;
    /**
     * Paint to draw wave.
     */
    private Paint backgroundPaint;
    /**
     * The wave paints only show their shader, which onDraw removes whenever that layer is not
     * drawn.
     */
    private Paint inactiveWavePaint;
    private Paint activeWavePaint;

    /**
     * Paint to draw border.
     */
    private Paint borderPaint;

    /**
     * calculate the pixel of waves.
     */
    private double angularFrequency;
    /**
     * amplitudePixels is always 5% of size and the level pixels always half of it. The ratios act
     * only through the shader matrix, which also uses the level pixels as its scaling pivot.
     */
    private float amplitudePixels;
    private float inactiveWaterLevelPixels;
    private float activeWaterLevelPixels;

    public WaveView(Context context) {
        super(context);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * borderPaint is not created here; it stays null until setBorder, and onDraw treats null as a
     * border width of 0.
     */
    private void initPaints() {
        inactiveShaderMatrix = new Matrix();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        inactiveWavePaint = new Paint();
        inactiveWavePaint.setAntiAlias(true);
        activeShaderMatrix = new Matrix();

        activeWavePaint = new Paint();
        activeWavePaint.setAntiAlias(true);
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            // WaveHelper's looping shift animation calls this on each frame, and that is what
            // repaints the view while the level animations run.
            invalidate();
        }
    }

    public float getWaterLevelRatio() {
        return inactiveWaterLevelRatio;
    }

    public void setInactiveWaterLevelRatio(float inactiveWaterLevelRatio) {
        // Unlike the shift setter, this requests no redraw; the new level shows at the next onDraw
        // started by something else.
        if (this.inactiveWaterLevelRatio != inactiveWaterLevelRatio) {
            this.inactiveWaterLevelRatio = inactiveWaterLevelRatio;
        }
    }

    public void setActiveWaterLevelRatio(float activeWaterLevelRatio) {
        if (this.activeWaterLevelRatio != activeWaterLevelRatio) {
            this.activeWaterLevelRatio = activeWaterLevelRatio;
        }
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    /**
     * The wavelength is applied by the shader matrix at the next redraw; this call does not
     * trigger one.
     */
    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }
    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave){
        this.showWave = showWave;
    }

    /**
     * Like setShowWave, this only stores the value, which takes effect at the next redraw.
     */
    public void setBgColor(int bgColor){
        this.backgroundColor = bgColor;
    }

    /**
     * The stroke is centred on the outline, so onDraw insets the border by half its width and the
     * wave by the full width. A width of 0 draws neither a border nor an inset.
     */
    public void setBorder(int width, int color){
        if(borderPaint == null){
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }

        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);

        invalidate();
    }

    public void setWaveColor(int upWaveColor, int inactiveWaveColor, int activeWaveColor){
        this.upWaveColor = upWaveColor;
        this.inactiveWaveColor = inactiveWaveColor;
        this.activeWaveColor = activeWaveColor;

        // Before the first measure, size is 0, so the colors are only stored and the build in
        // onSizeChanged uses them. createInactiveShader rebuilds both layers here because both
        // shaders were nulled.
        if(size > 0){
            inactiveWaveShader = null;
            activeWaveShader = null;

            createInactiveShader(size);
            invalidate();
        }
    }

    public void setShapeType(ShapeType shapeType){
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * Side of the square drawing area in pixels. It is 0 until onMeasure runs, and
     * createInactiveShader and onDraw read it instead of getWidth.
     */
    float size = 0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, specs of 300 and 200 px give a size of 200.
        size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthMeasureSpec == heightMeasureSpec ? widthMeasureSpec : (int) size, widthMeasureSpec == heightMeasureSpec ? heightMeasureSpec : (int)size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged((int)size, (int)size, oldw, oldh);

        // Shaders are built only while null, so they are dropped here to rebuild the bitmaps at
        // the new size.
        inactiveWaveShader = null;
        activeWaveShader = null;
        createInactiveShader(size);
    }

    public void createInactiveShader(float size){
        if(size > 0){
            // Generate two waves
            angularFrequency = 2 * Math.PI / size;
            // With size 200, one sine period spans 200px, so the bitmap holds exactly one period
            // and tiles seamlessly. The amplitude is 200 * 0.05 = 10px. The wavelength and
            // amplitude ratios scale the shader in onDraw.
            amplitudePixels = size * 0.05f;

            int width = (int) size;
            // height is one past the last bitmap row, so each vertical line reaches the bottom
            // edge and fills everything under the curve. It also bounds the index into points
            // below.
            int height = (int) size + 1;

            if(inactiveWaveShader == null){
                // The bitmap waterline is fixed at half the size; moving the level is left to the
                // shader translation in onDraw.
                inactiveWaterLevelPixels = size * 0.5f;
                Bitmap inactiveWaveBitmap = Bitmap.createBitmap(
                        width, width, Bitmap.Config.ARGB_8888);

                Canvas inactiveWaveCanvas = new Canvas(inactiveWaveBitmap);

                Paint wavePaint = new Paint();
                wavePaint.setStrokeWidth(2);
                wavePaint.setAntiAlias(true);

                // Draw inactive shape
                final float[] points = new float[width + 1];
                wavePaint.setColor(inactiveWaveColor);

                // The loop covers x = 0..width, which is width + 1 columns, and keeps each y in
                // points for the second pass.
                for (int i = 0; i < width + 1; i++) {
                    float x = i;
                    float y = (float) (inactiveWaterLevelPixels + amplitudePixels
                            * Math.sin(x * angularFrequency ));

                    inactiveWaveCanvas.drawLine(x, y, x, height, wavePaint);

                    points[i] = y;
                }

                // Draw up shape
                wavePaint.setColor(upWaveColor);

                for (int i = 0; i < width + 1; i++) {
                    float x = i;

                    // The up layer is the same curve read size/8 columns ahead. With size 200 the
                    // offset is 25, so column 190 reads points[215 % 201] = points[14]. Painting
                    // it over the first layer leaves the inactive color visible only where the
                    // first curve sits higher.
                    inactiveWaveCanvas.drawLine(x, points[(i + (int) (inactiveWaterLevelPixels/4)) % height], x, height, wavePaint);
                }

                // REPEAT tiles the single period horizontally, so any shift stays seamless. CLAMP
                // repeats the edge rows vertically when the level moves: transparent above the
                // wave and filled below it.
                inactiveWaveShader = new BitmapShader(inactiveWaveBitmap, Shader.TileMode.REPEAT,
                        Shader.TileMode.CLAMP);
                inactiveWavePaint.setShader(inactiveWaveShader);
            }

            if(activeWaveShader == null){
                // This is the same curve and waterline as the inactive layer but in one color with
                // no offset copy, so on screen the two layers differ only by their level ratios.
                activeWaterLevelPixels = size * 0.5f;
                Bitmap activeWaveBitmap = Bitmap.createBitmap(
                        width, width, Bitmap.Config.ARGB_8888);

                Canvas activeWaveCanvas = new Canvas(activeWaveBitmap);

                Paint wavePaint = new Paint();
                wavePaint.setStrokeWidth(2);
                wavePaint.setAntiAlias(true);

                // Draw active shape
                wavePaint.setColor(activeWaveColor);

                for (int i = 0; i < width + 1; i++) {
                    float x = i;
                    float y = (float) (activeWaterLevelPixels + amplitudePixels
                            * Math.sin(x * angularFrequency));

                    activeWaveCanvas.drawLine(x, y, x, height, wavePaint);
                }

                activeWaveShader = new BitmapShader(activeWaveBitmap, Shader.TileMode.REPEAT,
                        Shader.TileMode.CLAMP);
                activeWavePaint.setShader(activeWaveShader);
            }

            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw inactive background color
        backgroundPaint.setColor(backgroundColor);

        // The background circle is drawn for both shape types, even when no wave is shown.
        canvas.drawCircle(size/2, size/2, size/2 - 1, backgroundPaint);

        if(showWave){
            if (inactiveWaveShader != null) {
                // first set the shader to paint's shader
                if (inactiveWavePaint.getShader() == null) {
                    inactiveWavePaint.setShader(inactiveWaveShader);
                }

                //set inactive shader matrix
                this.inactiveShaderMatrix.setScale(
                        waveLengthRatio / 1.0f,
                        amplitudeRatio / 0.05f,
                        0,
                        inactiveWaterLevelPixels);
                // Scaling pivots on the bitmap waterline: x by waveLengthRatio, and y by
                // amplitudeRatio / 0.05 because the bitmap was drawn at 0.05. The translation then
                // moves x by waveShiftRatio * size and y by (0.5 - level) * size. For example,
                // size 200 with level 0.8 moves the waterline from 100 to 40px, filling 80% of the
                // view.
                this.inactiveShaderMatrix.postTranslate(waveShiftRatio * (size),
                        (0.5f - inactiveWaterLevelRatio) * size);
                inactiveWaveShader.setLocalMatrix(inactiveShaderMatrix);

                if(showWave){
                    if (activeWaveShader != null) {
                        // first set the shader to paint's shader
                        if (activeWavePaint.getShader() == null) {
                            activeWavePaint.setShader(activeWaveShader);
                        }

                        //set active shader matrix
                        this.activeShaderMatrix.setScale(
                                waveLengthRatio / 1.0f,
                                amplitudeRatio / 0.05f,
                                0,
                                activeWaterLevelPixels);
                        this.activeShaderMatrix.postTranslate(waveShiftRatio * (size),
                                (0.5f - activeWaterLevelRatio) * size);
                        activeWaveShader.setLocalMatrix(activeShaderMatrix);
                    } else {
                        // Without its shader the active paint is skipped by the draw checks below,
                        // which draw the active layer on top of the inactive one.
                        activeWavePaint.setShader(null);
                    }
                }else{
                        activeWavePaint.setShader(null);
                }

                float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();

                // then draw the circle or rect to show the shader we have set.
                switch (shapeType) {
                    case CIRCLE:
                        if(borderWidth > 0){
                            // Taking half the stroke off the radius keeps the centred stroke
                            // inside the view, and the wave circle is inset by the full width so
                            // it does not cover the stroke.
                            canvas.drawCircle(size/2, size/2, size/2 - borderWidth/2 - 1, borderPaint);
                        }

                        canvas.drawCircle(size/2, size/2, size/2 - borderWidth - 1, inactiveWavePaint);

                        if(activeWavePaint.getShader() != null)
                            canvas.drawCircle(size/2, size/2, size/2 - borderWidth - 1, activeWavePaint);
                        break;
                    case SQUARE:
                        if(borderWidth > 0){
                            canvas.drawRect(borderWidth/2, borderWidth / 2, size - borderWidth/2 - 0.5f, size - borderWidth/2 - 0.5f, borderPaint);
                        }

                        canvas.drawRect(borderWidth, borderWidth, size - borderWidth, getHeight() - borderWidth, inactiveWavePaint);

                        if(activeWavePaint.getShader() != null)
                            canvas.drawRect(borderWidth, borderWidth, size - borderWidth, getHeight() - borderWidth, activeWavePaint);
                        break;
                    default:
                        break;
                }
            } else {
                // With no inactive shader, only the background is drawn, and the active layer is
                // not drawn either.
                inactiveWavePaint.setShader(null);
            }
        }else{
            inactiveWavePaint.setShader(null);
        }
    }
}
