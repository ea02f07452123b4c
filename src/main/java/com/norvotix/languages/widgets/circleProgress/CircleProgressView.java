/*
 * Shows concentric progress rings in a square layout, one ring per item; the selected item's track
 * is drawn last with a shadow, and its numbers appear in the centre. The first measure pass fixes
 * the side length and builds the children once: the RingView that paints everything, a centred
 * text column whose views depend on circleType, and left and right tap areas that step
 * selectedIndex and invalidate the ring view. RingView.onDraw reads the shared items, selectedId,
 * paint and arcBounds, draws the rings, then updates the texts and icons from the selected item,
 * counting up from the last shown values. circleType must therefore be set before the first
 * measure, and setItemsList does not redraw; refresh() does.
 */
package com.norvotix.languages.widgets.circleProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.widgets.textview.TextViewCustom;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.DrawableLoader;
import unnamed.ElasticInterpolator;
import com.norvotix.languages.R;
import unnamed.SmoothInterpolator;

public class CircleProgressView extends RelativeLayout
{
    private RectF arcBounds;

 public CircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
  super(context, attributeSet, defStyleAttr);
  this.arcBounds = new RectF();
  this.paint = new Paint();
  // -1 marks the view as not yet measured, so onMeasure builds the child views only on its first
  // pass.
  this.size = -1;
  this.shadowRadius = 10;
  this.circleType = 1;
  this.fullAngle = -360;
  this.strokeWidth = 30;
  this.sweepScale = 1;
  // Initial selection: after the reversal below, the default items are ordered by type 1, 2, 3, so
  // index 1 holds type 2 and the two fields agree.
  this.selectedId = 2;
  this.selectedIndex = 1;
  this.lastTopValue = 0;
  this.lastBottomValue = 0;
  this.lastPercent = 0;
  this.shadowColor = this.getResources().getColor(2131099891);
  this.selectedColor = this.getResources().getColor(2131099890);
  this.unselectedColor = this.getResources().getColor(2131099892);
  this.items = new ArrayList<ProgressItem>();
  this.context = context;
  final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.performanceCircle, defStyleAttr, 0);
  // Reads attribute index 0 of the styleable, with a default of 1; the value chooses which text
  // views onMeasure builds.
  this.circleType = typedArray.getColor(0, 1);
  typedArray.recycle();
  // The list is created just above, so this branch runs on every construction and the three
  // defaults stay until setItemsList replaces them.
  if (this.items == null || this.items.isEmpty()) {
   this.items.add(new ProgressItem(3, context.getResources().getColor(2131099885), context.getResources().getColor(2131099886), 80.0f, 8, 3589, context.getResources().getString(2131755526), -1, 2131231844));
   this.items.add(new ProgressItem(2, context.getResources().getColor(2131099894), context.getResources().getColor(2131099895), 70.0f, 29, 4963, context.getResources().getString(2131755528), 2131231920, 2131231845));
   this.items.add(new ProgressItem(1, context.getResources().getColor(2131099888), context.getResources().getColor(2131099889), 60.0f, 12, 458, context.getResources().getString(2131755527), 2131231921, -1));
   // The items are added as types 3, 2, 1 and reversed to 1, 2, 3. Index 0 is the outermost ring
   // because drawRing insets each ring by its index.
   Collections.reverse(this.items);
  }
  // Removes itself on the first global layout and does nothing else.
  this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
   @Override
   public final void onGlobalLayout() {
    CircleProgressView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }
  });
 }

 public CircleProgressView(Context context) {
  this(context, (AttributeSet)null);
  this.context = context;
 }

 public CircleProgressView(Context context, AttributeSet attributeSet) {
  this(context, attributeSet, 0);
  this.context = context;
 }

 @Override
 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  final int measuredWidth = this.getMeasuredWidth();
  final int measuredHeight = this.getMeasuredHeight();
  int firstMeasure = 0;
  if (this.size == -1) {
   firstMeasure = 1;
  }
  // The side is the smaller positive dimension: 500 x 800 gives 500, 0 x 400 gives 400, and 600 x
  // 0 gives 600.
  if (measuredWidth < measuredHeight) {
   if (measuredWidth <= 0) {
    this.size = measuredHeight;
   }
   else {
    this.size = measuredWidth;
   }
  }
  else if (measuredHeight > 0) {
   this.size = measuredHeight;
  }
  else {
   this.size = measuredWidth;
  }
  if (this.size == 0) {
   if (measuredWidth > measuredHeight) {
    this.size = measuredWidth;
   }
   else {
    this.size = measuredHeight;
   }
  }
  // Forces the layout to be square, so size serves as both width and height for all later drawing.
  this.setMeasuredDimension(this.size, this.size);
  new StringBuilder("setMeasuredDimension ").append(this.size);
  // the child views are built once, on the first measure pass
  if (firstMeasure != 0) {
    new StringBuilder("fegfe + ").append(this.size);
   this.ringView = new RingView(this.context);
   this.addView((View)this.ringView);
   final int iconMargin = this.getResources().getDimensionPixelSize(2131165449);
   // The padding around each arrow icon widens its tap area; with strokeWidth 30 it is 120 px on
   // every side.
   final int iconPadding = this.strokeWidth * 4;
   final LinearLayout textContainer = new LinearLayout(this.context);
   // The text column is sized from size as it stood on the first pass and is not resized on later
   // measures.
   textContainer.setLayoutParams(new RelativeLayout.LayoutParams(this.size, this.size));
   this.addView((View)textContainer);
   textContainer.setGravity(17);
   textContainer.setOrientation(LinearLayout.VERTICAL);
   // Type 2 builds one percentage text, and type 1 builds title, subtitle, value and unit texts.
   // Any other type builds no text, and onDraw null-checks each view.
   switch (this.circleType) {
    case 2: {
     this.singleView = new TextViewCustom(this.context);
     this.singleView.setTextSize((float)this.getResources().getDimensionPixelSize(2131165374));
     this.singleView.setTextColor(this.getResources().getColor(2131099893));
     this.singleView.setTypeface(Typeface.DEFAULT_BOLD);
     textContainer.addView((View)this.singleView, -2, -2);
     break;
    }
    case 1: {
     this.titleView = new TextViewCustom(this.context);
     this.titleView.setTextSize((float)this.getResources().getDimensionPixelSize(2131165374));
     this.titleView.setTextColor(this.getResources().getColor(2131099887));
     this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
     textContainer.addView((View)this.titleView, -2, -2);
     (this.subtitleView = new TextViewCustom(this.context)).setTextSize((float)this.getResources().getDimensionPixelSize(2131165470));
     this.subtitleView.setTextColor(this.getResources().getColor(2131099887));
     textContainer.addView((View)this.subtitleView, -2, -2);
     (this.valueView = new TextViewCustom(this.context)).setTextSize((float)this.getResources().getDimensionPixelSize(2131165374));
     this.valueView.setTextColor(this.getResources().getColor(2131099893));
     this.valueView.setTypeface(Typeface.DEFAULT_BOLD);
     textContainer.addView((View)this.valueView, -2, -2);
     (this.unitView = new TextViewCustom(this.context)).setTextSize((float)this.getResources().getDimensionPixelSize(2131165470));
     this.unitView.setTextColor(this.getResources().getColor(2131099893));
     textContainer.addView((View)this.unitView, -2, -2);
     break;
    }
   }
   final LinearLayout leftContainer = new LinearLayout(this.context);
   this.addView((View)leftContainer);
   final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
   layoutParams.setMargins(iconMargin, 0, 0, 0);
   layoutParams.addRule(15);
   leftContainer.setLayoutParams(layoutParams);
   leftContainer.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
   this.leftIcon = new ImageView(this.context);
   leftContainer.addView((View)this.leftIcon);
   this.leftIcon.setBackground(DrawableLoader.getDrawable(this.context, 2131231919));
   // Steps the selection toward the end of the list and stops at the last item. With three items,
   // index 1 becomes 2 and selectedId takes items[2].type; the redraw then refreshes the texts.
   leftContainer.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
     if (CircleProgressView.this.selectedIndex + 1 < CircleProgressView.this.items.size()) {
      final CircleProgressView circleProgressView = CircleProgressView.this;
      ++circleProgressView.selectedIndex;
      CircleProgressView.this.selectedId = CircleProgressView.this.items.get(CircleProgressView.this.selectedIndex).type;
      CircleProgressView.this.ringView.invalidate();
     }
    }
   });
   final LinearLayout rightContainer = new LinearLayout(this.context);
   this.addView((View)rightContainer);
   final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
   layoutParams2.setMargins(0, 0, iconMargin, 0);
   // 21 is ALIGN_PARENT_END and 15 is CENTER_VERTICAL, so this tap area sits at mid height on the
   // end edge.
   layoutParams2.addRule(21);
   layoutParams2.addRule(15);
   rightContainer.setLayoutParams(layoutParams2);
   rightContainer.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
   this.rightIcon = new ImageView(this.context);
   rightContainer.addView((View)this.rightIcon);
   this.rightIcon.setBackground(DrawableLoader.getDrawable(this.context, 2131231842));
   // Steps the selection back toward index 0, the outermost ring, and stops there.
   rightContainer.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
     if (CircleProgressView.this.selectedIndex - 1 >= 0) {
      final CircleProgressView circleProgressView = CircleProgressView.this;
      --circleProgressView.selectedIndex;
      CircleProgressView.this.selectedId = CircleProgressView.this.items.get(CircleProgressView.this.selectedIndex).type;
      CircleProgressView.this.ringView.invalidate();
     }
    }
   });
  }
 }
 
 /**
  * Keeps the caller's list object and reverses it in place, so the caller sees the new order and
  * the first item passed becomes the innermost ring. A null list is ignored, and the selection
  * fields are left as they are.
  */
 public void setItemsList(final ArrayList<ProgressItem> items) {
  if (items != null) {
   this.items = items;
   Collections.reverse(this.items);
  }
 }
 
 /**
  * Changes which text views exist only if called before the first measure; animateCount also reads
  * it on every frame to choose the text format.
  */
 public void setCircleType(final int circleType) {
  this.circleType = circleType;
 }
 
 private Context context;
 private Paint paint;
 int shadowRadius;
 int circleType;
 int size;
 public final int fullAngle;
 int strokeWidth;
 int sweepScale;
 /**
  * Type of the selected item, compared against item types in onDraw and drawRing. If several items
  * share this type, only the last matching one is drawn and shown.
  */
 int selectedId;
 /**
  * The tap areas move this index and keep it within 0 to items.size() - 1.
  */
 int selectedIndex;
 /**
  * The last values handed to animateCount, so each new count starts from what was shown before
  * rather than from 0.
  */
 private int lastTopValue;
 private int lastBottomValue;
 private int lastPercent;
 private int shadowColor;
 private int selectedColor;
 private int unselectedColor;
 TextViewCustom titleView;
 TextViewCustom subtitleView;
 TextViewCustom valueView;
 TextViewCustom unitView;
 TextViewCustom singleView;
 ImageView leftIcon;
 ImageView rightIcon;
 ArrayList<ProgressItem> items;
 RingView ringView;
 
 // animates the number shown in the text view from one value to another
 private static void animateCount(final CircleProgressView view, final TextViewCustom textView, final int from, final int to) {
  // The text bounces with an elastic interpolator while a 700 ms ValueAnimator counts between the
  // two integers.
  final Animation bounce = AnimationUtils.loadAnimation(view.context, R.anim.bounce);
  bounce.setInterpolator(new ElasticInterpolator(0.1, 15.0));
  textView.startAnimation(bounce);
  final ValueAnimator animator = new ValueAnimator();
  animator.setInterpolator(new SmoothInterpolator());
  animator.setObjectValues(from, to);
  animator.setDuration(700L);
  animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
   @Override
   public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
    // Each frame formats the value with space grouping, so 4963 shows as "4 963". Type 1 shows it
    // plain, type 2 adds a percent sign, and any other type leaves the text untouched.
    final int intValue = (Integer)valueAnimator.getAnimatedValue();
    final DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
    final DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
    decimalFormatSymbols.setGroupingSeparator(' ');
    decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    final String format = decimalFormat.format(intValue);
    final int circleType = view.circleType;
    if (circleType != 1) {
     if (circleType == 2) {
      textView.setText(String.valueOf(format + "%"));
     }
     return;
    }
    textView.setText(format);
   }
  });
  animator.start();
 }
 
 final class RingView extends View
 {
  RingView(final Context context) {
   super(context, (AttributeSet)null, 0);
   // Layer type 1 is LAYER_TYPE_SOFTWARE, so this view is drawn with software rendering, where the
   // Paint shadow layer on the selected arc is supported.
   this.setLayerType(1, CircleProgressView.this.paint);
  }
  
  @Override
  protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
   final int width = MeasureSpec.getSize(widthMeasureSpec);
   final int height = MeasureSpec.getSize(heightMeasureSpec);
   if (width > height) {
    this.setMeasuredDimension(MeasureSpec.getSize(width), MeasureSpec.getSize(width));
   }
   else {
    this.setMeasuredDimension(MeasureSpec.getSize(height), MeasureSpec.getSize(height));
   }
   new StringBuilder("onMeasure ").append(CircleProgressView.this.items.size());
  }
  
  @Override
  protected final void onDraw(final Canvas canvas) {
   new StringBuilder("fmreiowng ").append(CircleProgressView.this.items.size());
   CircleProgressView.this.paint.setStyle(Paint.Style.FILL);
   CircleProgressView.this.paint.setColor(this.getResources().getColor(2131099684));
   // Background disc filling the whole square, drawn first so the rings paint over it.
   canvas.drawCircle(CircleProgressView.this.size / 2, CircleProgressView.this.size / 2, CircleProgressView.this.size / 2, CircleProgressView.this.paint);
   ProgressItem selectedItem = null;
   int selectedIndex = 0;
   // the selected ring is drawn last so that it stays on top
   for (int i = 0; i < CircleProgressView.this.items.size(); ++i) {
    // With types 1, 2, 3 and selectedId 2, indexes 0 and 2 are drawn here and index 1 is kept for
    // last.
    if (CircleProgressView.this.items.get(i).type != CircleProgressView.this.selectedId) {
     this.drawRing(canvas, CircleProgressView.this.items.get(i), i);
    }
    else {
     selectedItem = CircleProgressView.this.items.get(i);
     selectedIndex = i;
    }
   }
   // When the last (innermost) item is selected, a background disc is painted over the centre
   // first. Its radius is size/2 - (strokeWidth/2 + 3 x strokeWidth), which is size/2 - 105 at
   // stroke 30 and exactly the inner edge of the ring at index 2, whatever the item count.
   if (CircleProgressView.this.selectedId == CircleProgressView.this.items.get(CircleProgressView.this.items.size() - 1).type) {
    final int innerInset = CircleProgressView.this.strokeWidth / 2 + CircleProgressView.this.strokeWidth * 3;
    CircleProgressView.this.paint.setStyle(Paint.Style.FILL);
    CircleProgressView.this.paint.setColor(this.getResources().getColor(2131099684));
    canvas.drawCircle(CircleProgressView.this.size / 2, CircleProgressView.this.size / 2, CircleProgressView.this.size / 2 - innerInset, CircleProgressView.this.paint);
   }
   this.drawRing(canvas, selectedItem, selectedIndex);
   if (CircleProgressView.this.titleView != null) {
    final CircleProgressView view = CircleProgressView.this;
    // The texts are refreshed on every draw, so each invalidate restarts the count animations. The
    // last value is stored at once so the next draw counts from it; with the defaults, the title
    // first counts 0 to 29 and the value 0 to 4963.
    CircleProgressView.animateCount(view, view.titleView, CircleProgressView.this.lastTopValue, selectedItem.valueA);
    CircleProgressView.this.lastTopValue = selectedItem.valueA;
   }
   if (CircleProgressView.this.subtitleView != null) {
    CircleProgressView.this.subtitleView.setText((CharSequence)this.getResources().getString(2131755358));
   }
   if (CircleProgressView.this.valueView != null) {
    CircleProgressView.this.valueView.setTextColor(selectedItem.color);
    final CircleProgressView view = CircleProgressView.this;
    CircleProgressView.animateCount(view, view.valueView, CircleProgressView.this.lastBottomValue, selectedItem.valueB);
    CircleProgressView.this.lastBottomValue = selectedItem.valueB;
   }
   if (CircleProgressView.this.unitView != null) {
    CircleProgressView.this.unitView.setTextColor(selectedItem.color);
    CircleProgressView.this.unitView.setText((CharSequence)selectedItem.label);
   }
   if (CircleProgressView.this.singleView != null) {
    CircleProgressView.this.singleView.setTextColor(selectedItem.color);
    final CircleProgressView view = CircleProgressView.this;
    // For the default 70 percent item, the stored sweep converts back to about 70; the int cast
    // drops any fraction.
    CircleProgressView.animateCount(view, view.singleView, CircleProgressView.this.lastPercent, (int)selectedItem.getPercent());
    CircleProgressView.this.lastPercent = (int)selectedItem.getPercent();
   }
   if (CircleProgressView.this.leftIcon != null) {
    // -1 means no icon. Visibility 4 (INVISIBLE) hides the icon but keeps its space, and 0
    // (VISIBLE) shows the item's drawable.
    if (selectedItem.leftIconRes != -1) {
     CircleProgressView.this.leftIcon.setVisibility(0);
     CircleProgressView.this.leftIcon.setBackground(DrawableLoader.getDrawable(CircleProgressView.this.context, selectedItem.leftIconRes));
    }
    else {
     CircleProgressView.this.leftIcon.setVisibility(4);
    }
   }
   if (CircleProgressView.this.rightIcon != null) {
    if (selectedItem.rightIconRes != -1) {
     CircleProgressView.this.rightIcon.setVisibility(0);
     CircleProgressView.this.rightIcon.setBackground(DrawableLoader.getDrawable(CircleProgressView.this.context, selectedItem.rightIconRes));
    }
    else {
     CircleProgressView.this.rightIcon.setVisibility(4);
    }
   }
  }
  
  private void drawRing(final Canvas canvas, final ProgressItem progressItem, final int ringIndex) {
   // Each ring sits one stroke further in: at strokeWidth 30 the insets are 15, 45 and 75 for
   // indexes 0, 1 and 2.
   final int inset = CircleProgressView.this.strokeWidth / 2 + CircleProgressView.this.strokeWidth * ringIndex;
   final int color = progressItem.color;
   final int secondaryColor = progressItem.secondaryColor;
   final float sweep = progressItem.sweep;
   // For size 600 and stroke 30, radius is 285 and left = top = 15. Ring 0 then gets bounds 30 to
   // 570, and its stroke spans 15 to 45 in from each edge.
   final float radius = CircleProgressView.this.size / 2 - CircleProgressView.this.strokeWidth / 2;
   final float left = (CircleProgressView.this.size - 2.0f * radius) / 2.0f;
   final float top = (CircleProgressView.this.size - 2.0f * radius) / 2.0f;
   CircleProgressView.this.arcBounds.set(left + inset, top + inset, left + 2.0f * radius - inset, top + 2.0f * radius - inset);
   CircleProgressView.this.paint.setAntiAlias(true);
   CircleProgressView.this.paint.setStyle(Paint.Style.STROKE);
   CircleProgressView.this.paint.setStrokeWidth(CircleProgressView.this.strokeWidth);
   CircleProgressView.this.paint.setStrokeCap(Paint.Cap.ROUND);
   // The selected track casts a shadow offset down by shadowRadius / 4 in integer division, which
   // is 2 px for radius 10. Other tracks clear any shadow left on the shared paint.
   if (progressItem.type == CircleProgressView.this.selectedId) {
    CircleProgressView.this.paint.setColor(CircleProgressView.this.selectedColor);
    CircleProgressView.this.paint.setShadowLayer((float)CircleProgressView.this.shadowRadius, 0.0f, (float)(CircleProgressView.this.shadowRadius / 4), CircleProgressView.this.shadowColor);
   }
   else {
    CircleProgressView.this.paint.setColor(CircleProgressView.this.unselectedColor);
    CircleProgressView.this.paint.clearShadowLayer();
   }
   // Track arc from the top (270 degrees): with sweep -108 (70 percent) the angle is 1 + 108 + 360
   // = 469. A sweep of 360 or more draws the full circle, so for percents 0 to 100 the track is a
   // complete ring.
   canvas.drawArc(CircleProgressView.this.arcBounds, 270.0f, (1.0f - sweep + 360.0f) * CircleProgressView.this.sweepScale, false, CircleProgressView.this.paint);
   if (progressItem.type == CircleProgressView.this.selectedId) {
    CircleProgressView.this.paint.setColor(color);
   }
   else {
    CircleProgressView.this.paint.setColor(secondaryColor);
   }
   // The progress arc has no shadow, and clearing it here also leaves the shared paint shadow-free
   // for the next call.
   CircleProgressView.this.paint.clearShadowLayer();
   // Progress arc drawn clockwise from the top: sweep -108 gives 252 degrees, which is 70 percent
   // of a turn; 0 percent gives 0 and 100 percent gives a full circle.
   canvas.drawArc(CircleProgressView.this.arcBounds, 270.0f, (sweep + 360.0f) * CircleProgressView.this.sweepScale, false, CircleProgressView.this.paint);
  }
 }
 
 /**
  * Redraws the rings, texts and icons through RingView.onDraw, and does nothing before the first
  * measure creates the ring view.
  */
 public final void refresh() {
  if (this.ringView != null) {
   this.ringView.invalidate();
  }
 }
 
 @Override
 protected Parcelable onSaveInstanceState() {
  // Only the superclass state is saved, wrapped under "saved_instance"; the items and the
  // selection are not kept.
  final Bundle bundle = new Bundle();
  bundle.putParcelable("saved_instance", super.onSaveInstanceState());
  return (Parcelable)bundle;
 }
 
 @Override
 protected void onRestoreInstanceState(final Parcelable parcelable) {
  // Unwraps the Bundle written by onSaveInstanceState and passes any other Parcelable on
  // unchanged.
  if (parcelable instanceof Bundle) {
   super.onRestoreInstanceState(((Bundle)parcelable).getParcelable("saved_instance"));
   return;
  }
  super.onRestoreInstanceState(parcelable);
 }
 
 /**
  * Data for one ring: colours, a stored sweep angle, two counts with a label, and icon resources
  * where -1 means none.
  */
 public static final class ProgressItem implements Serializable
 {
  int type;
  int color;
  int secondaryColor;
  // angle derived from the percentage: (1 - percent / 100) * fullAngle
  float sweep;
  /**
   * Per-item -360, used both to build sweep and to turn it back into a percent.
   */
  private int fullAngle = -360;
  int valueA;
  int valueB;
  String label;
  int leftIconRes;
  int rightIconRes;
  
  /**
   * Leaves valueA and valueB at 0 and label null.
   */
  public ProgressItem(final int type, final int color, final int secondaryColor, final float percent, final int leftIconRes, final int rightIconRes) {
   this.type = type;
   this.color = color;
   this.secondaryColor = secondaryColor;
   // Percent 80 gives (1 - 0.8) x -360 = -72; percent 0 gives -360, and 100 gives 0.
   this.sweep = (1.0f - percent / 100.0f) * this.fullAngle;
   this.leftIconRes = leftIconRes;
   this.rightIconRes = rightIconRes;
  }
  
  public ProgressItem(final int type, final int color, final int secondaryColor, final float percent, final int valueA, final int valueB, final String label, final int leftIconRes, final int rightIconRes) {
   this.type = type;
   this.color = color;
   this.secondaryColor = secondaryColor;
   this.sweep = (1.0f - percent / 100.0f) * this.fullAngle;
   this.valueA = valueA;
   this.valueB = valueB;
   this.label = label;
   this.leftIconRes = leftIconRes;
   this.rightIconRes = rightIconRes;
  }
  
  public final float getPercent() {
   // Inverse of the constructor's formula: sweep -72 gives (1 - 0.2) x 100 = 80.
   return (1.0f - this.sweep / this.fullAngle) * 100.0f;
  }
 }
}
