/*
 * A single animator update listener whose type byte decides how the opaque target is cast and
 * where each frame's animated value is written. Targets include layout heights and widths, pager
 * fake-drags, drawable state, colors, alphas, scroll positions, and reusable value holders handed
 * to a result listener. Each case casts both the target and the animated value to fixed classes.
 * The animator must therefore be built with matching int or float values and, for the holder
 * cases, with the named properties read here; otherwise the frame callback throws
 * ClassCastException or NullPointerException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.norvotix.languages.R;
import com.norvotix.widgets.StarProgressView;
import com.norvotix.widgets.circleProgress.CircleProgressView;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.norvotix.widgets.expendableLayoutExtends.NewExpandableRelativeLayout;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Objects;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;

    public final Object target;

    public AnimatorUpdateHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0: {
                // The fragment's counter holds the previous frame's value, and each frame moves
                // the pager by the negated difference, so the counter must equal the animator's
                // start value before a run. Example: counter 100 and new value 130 give difference
                // 30 and fakeDragBy(-30).
                AbcVocabularyFragment fragment = (AbcVocabularyFragment) target;

                try {
                    int currentValue = (int) animation.getAnimatedValue();
                    int differenceValue = currentValue - fragment.unusedCounter;
                    fragment.unusedCounter = currentValue;

                    // The drag is applied only while a fake drag is active and the fragment is
                    // attached and not being removed; zero deltas are skipped.
                    if (fragment.pager != null && fragment.pager.isFakeDragging() && !fragment.isRemoving() && fragment.isAdded() && differenceValue != 0) {
                        fragment.pager.fakeDragBy(differenceValue * -1);
                    }
                } catch (NullPointerException ex) {
                    Log.e("oijesdfvoire", "oijesdfvoire:" + ex.getMessage());
                } catch (IllegalStateException ex) {
                    Log.e("oijesdfvoire", "IllegalStateException " + ex.getMessage());
                }
                break;
            }

            case 1: {
                // Expects Integer values; writing the height back through setLayoutParams requests
                // a new layout on every frame.
                View v = (ConstraintLayout) target;
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                v.setLayoutParams(layoutParams);
                break;
            }

            case 2: {
                float cornersRadius = (float) animation.getAnimatedValue();
                // Expects Float values; the shape state is touched only when the value actually
                // differs.
                BottomSheetBehavior b = (BottomSheetBehavior) target;

                ShapeBackgroundDrawable materialShapeDrawable = b.j;
                // The case is skipped while that field is null.
                if (materialShapeDrawable != null) {
                    ShapeState shapeAppearanceModel = materialShapeDrawable.state;
                    if (shapeAppearanceModel.progress != cornersRadius) {
                        shapeAppearanceModel.progress = cornersRadius;
                        // Both dirty flags force the fill and stroke paths to be rebuilt on the
                        // next draw; without them the new value would not appear.
                        materialShapeDrawable.pathDirty = true;
                        materialShapeDrawable.strokePathDirty = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                break;
            }
            case 3: {
                CircleProgressView circleProgressView = (CircleProgressView) ((CircleProgressAnimation) target).view;
                CircleDrawView circleDrawView = circleProgressView.circleView;
                // The color is resolved from resources on every frame and written together with
                // the angle before invalidate schedules a redraw.
                int color_ = circleProgressView.getContext().getColor(R.color.progress_words_sel);
                circleDrawView.angle = (float) animation.getAnimatedValue();
                circleDrawView.backgroundColor = color_;
                circleDrawView.invalidate();
                break;
            }

            case 4: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                // Expects Integer values, passed directly as the scrim alpha.
                collapsingToolbarLayout.setScrimAlpha((int) animation.getAnimatedValue());
                break;
            }

            case 5: {
                ValueAnimation valueAnimation = (ValueAnimation) target;

                // Values are read by property name, so the animator needs holders named exactly
                // ANIMATION_COLOR and ANIMATION_COLOR_REVERSE. The same ColorPairValue object is
                // mutated and passed to the listener on every frame.
                int colorFrom = (int) animation.getAnimatedValue("ANIMATION_COLOR");
                int colorTo = (int) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");

                ColorPairValue panelColor = (ColorPairValue) valueAnimation.value;
                panelColor.color = colorFrom;
                panelColor.reverseColor = colorTo;

                if (valueAnimation.listener != null)
                    valueAnimation.listener.onResult(panelColor);

                break;
            }

            case 6: { //expandableLayout
                ExpandableWeightLayout expandableLayout = (ExpandableWeightLayout) target;

                // While animation is disabled, frames are ignored and the weight stays as it is.
                if (expandableLayout.animationEnabled) {
                    float value = (float) animation.getAnimatedValue();
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) expandableLayout.getLayoutParams());
                    params.weight = value;
                    expandableLayout.onWeightChanged();
                }
                break;
            }

            case 7: {
                // Expects a Float fraction, scaled to a 0–255 alpha with truncation; for example,
                // 0.5 gives 127. Thumb and track get the same alpha, then the host view is
                // redrawn.
                int alpha = (int) ((float) animation.getAnimatedValue() * 255);

                ((ScrollBarState) target).thumbDrawable.setAlpha(alpha);
                ((ScrollBarState) target).trackDrawable.setAlpha(alpha);
                ((ScrollBarState) target).hostView.invalidate();
                break;
            }

            case 8: {
                GradientAnimation gradientContent = (GradientAnimation) target;

                // Six named properties feed the holder: the color pair, then the radius pair into
                // width and height, and the stroke pair into columns and rows.
                int startColor = (int) animation.getAnimatedValue("ANIMATION_COLOR");
                int endColor = (int) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");

                int radius = (int) animation.getAnimatedValue("ANIMATION_RADIUS");
                int radiusReverse = (int) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE");

                int stroke = (int) animation.getAnimatedValue("ANIMATION_STROKE");
                int strokeReverse = (int) animation.getAnimatedValue("ANIMATION_STROKE_REVERSE");

                FourIntState defaultDrawableData = gradientContent.value;
                defaultDrawableData.color = startColor;
                defaultDrawableData.reverseColor = endColor;

                defaultDrawableData.width = radius;
                defaultDrawableData.height = radiusReverse;

                defaultDrawableData.columns = stroke;
                defaultDrawableData.rows = strokeReverse;

                if (gradientContent.listener != null) {
                    gradientContent.listener.onResult(defaultDrawableData);
                }
                break;
            }

            case 9: {
                ((RecoverAnimation) target).animationFraction = (float) animation.getAnimatedFraction();
                break;
            }

            case 10: {
                NewExpandableRelativeLayout expandableLayout = ((NewExpandableRelativeLayout) target);
                boolean isVertical = expandableLayout.isVertical();

                // Orientation decides which dimension is animated. The params are changed in
                // place, so requestLayout is what makes the change take effect.
                if (isVertical)
                    expandableLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                else
                    expandableLayout.getLayoutParams().width = (int) animation.getAnimatedValue();

                expandableLayout.requestLayout();
                break;
            }

            case 11: {
                RulesVocabularyFragment fragment = (RulesVocabularyFragment) target;

                try {
                    int currentValue = (int) animation.getAnimatedValue();
                    // The same delta-driven fake drag as type 0, with pendingIndex as the
                    // previous-frame store.
                    int differenceValue = currentValue - fragment.pendingIndex;
                    fragment.pendingIndex = currentValue;

                    if (fragment.pager != null && fragment.pager.isFakeDragging() && !fragment.isRemoving() && fragment.isAdded() && differenceValue != 0) {
                        fragment.pager.fakeDragBy(differenceValue * -1);
                    }
                } catch (NullPointerException ex) {
                    Log.e("oijesdfvoire", "oijesdfvoire:" + ex.getMessage());
                } catch (IllegalStateException ex) {
                    Log.e("oijesdfvoire", "IllegalStateException " + ex.getMessage());
                }
                break;
            }

            case 12: { //rect content
                RectangleAnimation rectangleContent = (RectangleAnimation) target;

                // Reads the color pair and the scale pair by name into the ColorScaleValue and
                // hands it to the listener when one is set.
                int startColor = (int) animation.getAnimatedValue("ANIMATION_COLOR");
                int endColor = (int) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");

                int scale = (int) animation.getAnimatedValue("ANIMATION_SCALE");
                int scaleReverse = (int) animation.getAnimatedValue("ANIMATION_SCALE_REVERSE");

                ColorScaleValue defaultDrawableData = (ColorScaleValue) rectangleContent.value;
                defaultDrawableData.color = startColor;
                defaultDrawableData.reverseColor = endColor;

                defaultDrawableData.scale = scale;
                defaultDrawableData.reverseScale = scaleReverse;

                if (rectangleContent.listener != null)
                    rectangleContent.listener.onResult(defaultDrawableData);

                break;
            }

            case 13: {
                // The target's payload is itself a DebounceTaskAlt whose payload must be a
                // ContentBinding; its root view's height follows the Integer value.
                DebounceTaskAlt debounceTask = (DebounceTaskAlt) ((DebounceTaskAlt) target).payload;
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = ((ContentBinding) debounceTask.payload).root.getLayoutParams();
                lp.height = animatedValue;
                ((ContentBinding) debounceTask.payload).root.setLayoutParams(lp);
                break;
            }

            case 14: {
                ValueAnimation valueAnimation = (ValueAnimation) target;
                // Only ANIMATION_COORDINATE is read, as an Integer, into the holder's coordinate.
                int color = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
                CoordinateValue defaultDrawableData = (CoordinateValue) valueAnimation.value;
                defaultDrawableData.coordinate = color;

                if (valueAnimation.listener != null)
                    valueAnimation.listener.onResult(defaultDrawableData);
                break;
            }

            case 15: {
                StarProgressView progressView = (StarProgressView) target;
                progressView.setProgress((float) animation.getAnimatedValue());
                break;
            }

            case 16: {
                ValueAnimation valueAnimation = (ValueAnimation) target;

                // The two coordinate properties become the holder's width and height before the
                // listener, if any, is called.
                int width = (int) animation.getAnimatedValue("ANIMATION_COORDINATE");
                int height = (int) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");

                SizeHolder rectangleDrawableData = (SizeHolder) valueAnimation.value;
                rectangleDrawableData.width = width;
                rectangleDrawableData.height = height;

                if (valueAnimation.listener != null)
                    valueAnimation.listener.onResult(rectangleDrawableData);

                break;
            }

            case 17: { //input layout
                TextInputLayout inputLayout = ((TextInputLayout) target);
                // Expects Float values, passed on as a boxed Float.
                inputLayout.G1.A((Float) animation.getAnimatedValue());
                break;
            }

            case 18: {
                ViewGroup owner = (ViewGroup) target;
                // The Integer value is used as a packed color.
                owner.setBackgroundColor((int) animation.getAnimatedValue());
                break;
            }

            case 19: {
                IntValueAnimation viewHolder = (IntValueAnimation) target;

                IntAnimationValue drawableData = viewHolder.value;
                // The same holder is updated with the Integer value and passed to the listener, if
                // any, on every frame.
                drawableData.current = (int) animation.getAnimatedValue();

                if (viewHolder.listener != null)
                    viewHolder.listener.onResult(drawableData);
                break;
            }

            case 20: {
                View title = ((SelectorHolder) target).detailsView;
                ViewGroup.LayoutParams lp = title.getLayoutParams();
                // Expects Integer values for the details view's height, applied through
                // setLayoutParams.
                lp.height = (int) animation.getAnimatedValue();
                title.setLayoutParams(lp);
                break;
            }

            case 21: {
                Objects.toString(animation.getAnimatedValue());

                TextViewCustom title = ((TextViewCustom) target);
                ViewGroup.LayoutParams lp = title.getLayoutParams();
                // The same height update as type 20, applied to the TextViewCustom target itself.
                lp.height = (int) animation.getAnimatedValue();
                title.setLayoutParams(lp);
                break;
            }
            default: {
                // Every unlisted type lands here, including negative bytes. The target must be a
                // ReviewTabFragment, and the Integer value becomes the vertical scroll position
                // with x fixed at 0; nothing happens while scrollView is null.
                int valueX = (int) animation.getAnimatedValue();
                NestedScrollView scrollView = ((ReviewTabFragment) target).scrollView;
                if (scrollView != null)
                    scrollView.scrollTo(0, valueX);
                break;
            }
        }
    }
}
