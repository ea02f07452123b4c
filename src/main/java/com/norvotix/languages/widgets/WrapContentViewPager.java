/*
 * Extends ViewPager with three-tab header feedback and an optional wrap-content height. A
 * page-scroll listener registered in the constructors moves a weighted indicator view, blends a
 * background color, and scales and recolors three labels as the offset changes. It tracks the page
 * a swipe is measured from in currentPage and the swipe direction in transitionState. A
 * scroll-state callback snaps all of these to getCurrentItem() when scrolling ends. Callers supply
 * views through setTabViews or setTabViewsWithStart and colors through setTabColors; until then
 * unbound labels are skipped and colors are 0. When sizable, onMeasure sizes the pager to the
 * current child.
 */
package com.norvotix.languages.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.widgets.textview.TextViewCustom;

import unnamed.ColorBlender;
import unnamed.DeviceUtils;

public class WrapContentViewPager extends ViewPager
{
    /**
     * When true, onMeasure fits the height to the current child, and setSizable adds a relayout
     * listener.
     */
    private boolean sizable = false;

    public TextViewCustom labelFirst;
    public TextViewCustom labelSecond;
    private TextViewCustom labelThird;

    /**
     * Its LinearLayout weight follows the scroll position, running from 0 at the first page to 2
     * at the third.
     */
    public View weightedView;
    public View backgroundView;

    /**
     * Index 0 to 2 of the page the current swipe is measured from. It is seeded from
     * DeviceUtils.getScreenType and resynced from getCurrentItem when scrolling ends or a drag
     * restarts.
     */
    public int currentPage = 1; // default mid
    private int transitionState = 1; // 1 neutral, 2 offset growing, 0 offset shrinking
    /**
     * The offset from the previous step, used to detect a page change and the drag direction.
     * After a page change it is set to special values, described below.
     */
    private float lastOffset = 0;

    /**
     * The last state passed to the scroll-state callback, so that a change into 0 can be told
     * apart from a repeated 0.
     */
    private int scrollState = 0;

    public int colorFirstBg;
    public int colorSecondBg;
    private int colorThirdBg;
    public int normalTextColor;
    private int selectedTextColor;

    /**
     * Label scale at rest and for the selected tab. During a swipe, the two labels involved trade
     * 0.18 of scale in proportion to the offset.
     */
    private float normalScale = 1;
    private float selectedScale = 1.18f;


    public WrapContentViewPager(Context context)
    {
        super(context);
        setupRelayoutListener();
        setupPageListener();
    }

    public WrapContentViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setupRelayoutListener();
        setupPageListener();
    }

    /**
     * Binds the indicator and label views and enlarges the first label. backgroundView is left as
     * it was, so background colors apply only if it was set earlier.
     */
    public void setTabViews( View weightedView, TextViewCustom labelFirst, TextViewCustom labelSecond, TextViewCustom labelThird)
    {
        this.weightedView = weightedView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;

        setFirstStartScale(0);
    }

    /**
     * Like setTabViews, but also binds backgroundView and enlarges the label at index startFrom (0
     * to 2). Labels are only scaled here; their colors are first set by the next scroll step.
     */
    public void setTabViewsWithStart(View weightedView,  View backgroundView, TextViewCustom labelFirst, TextViewCustom labelSecond, TextViewCustom labelThird, int startFrom)
    {
        this.weightedView = weightedView;
        this.backgroundView = backgroundView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;

        setFirstStartScale(startFrom);
    }

    /**
     * Only stores the colors; nothing is repainted until the next scroll step or scroll end.
     */
    public void setTabColors(int normalColor, int selectedColor, int firstImageColor, int secondImageColor, int thirdImageColor)
    {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;

        colorFirstBg = firstImageColor;
        colorSecondBg = secondImageColor;
        colorThirdBg = thirdImageColor;

    }

    public void setSizable(boolean sizable)
    {
        this.sizable = sizable;
        setupRelayoutListener();
    }

    private void setupPageListener()
    {
        currentPage = DeviceUtils.getScreenType(getContext());

        // Derived from the seeded page: 0 gives state 1 and offset 0, 1 gives state 2 and offset
        // 0, and 2 gives state 1 and offset 1.
        transitionState = (currentPage != 0) ? ((currentPage == 1) ? 2 : 1) : 1;
        lastOffset = (currentPage == 2) ? 1 : 0;

        a(new ViewPager.f()
        {
            @Override
            public void a(int position, float positionOffset)
            {
                // from 0(pos1) to 1(pos2) to 2(pos3)

                if (weightedView != null && positionOffset > 0)
                {
                    // Example: position 1 and offset 0.25 give weight 1.25. An offset of exactly 0
                    // is skipped, so resting weights are set by the scroll-state callback instead.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weightedView.getLayoutParams();
                    params.weight = position + positionOffset;
                    weightedView.setLayoutParams(params);
                }

                // Offsets of exactly 0 or 1 skip all label and color work.
                if(positionOffset > 0 && positionOffset < 1)
                {
                    // an offset jump of more than 0.4 means the page changed
                    if((lastOffset - positionOffset) > 0.4f) // check change
                    {
                        // A drop such as 0.95 to 0.05 is read as entering the next page.
                        // lastOffset becomes 0, which is below any offset here, so the case-1
                        // branch below picks transitionState 2 and the update check passes.
                        lastOffset = positionOffset - positionOffset;
                        currentPage++;
                        transitionState = 1; // back to neutral

                        // Keeps currentPage within 0 to 2 for the switch below.
                        if (currentPage > 2)
                        {
                            currentPage = 2;
                        }
                    }
                    else if((positionOffset - lastOffset) > 0.4f) // check change
                    {
                        // A rise such as 0.05 to 0.95 is read as going back a page. lastOffset
                        // becomes twice the offset, which is above it for any positive offset, so
                        // case 1 picks transitionState 0 and the update check still passes.
                        lastOffset =  positionOffset + positionOffset;
                        currentPage--;
                        transitionState = 1; // back to neutral

                        if (currentPage < 0)
                        {
                            currentPage = 0;
                        }
                    }

                    // Repeated steps with an unchanged offset do no work.
                    if(lastOffset != positionOffset)
                    {
                        // Example: offset 0.5 gives 0.09, so the outgoing and incoming labels both
                        // scale to 1.09. At 0.9 they are 1.018 and 1.162.
                        float transitionScale = ((selectedScale - 1f) * positionOffset);
                        // These defaults remain only if currentPage is outside 0 to 2, since each
                        // case overwrites all seven values.
                        float finalScale1 = normalScale;
                        float finalScale2 = normalScale;
                        float finalScale3 = normalScale;
                        int finalColorBG = ColorBlender.blend(colorFirstBg, colorSecondBg, positionOffset);
                        int finalColor1 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);
                        int finalColor2 = ColorBlender.blend(normalTextColor, selectedTextColor, positionOffset);
                        int finalColor3 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);

                        switch (currentPage)
                        {
                            // Swiping between the first and second page: the first label loses the
                            // selected color and scale, and the second label gains them.
                            case 0:
                            {
                                finalColorBG = ColorBlender.blend(colorFirstBg, colorSecondBg, positionOffset);
                                finalColor1 = ColorBlender.blend(selectedTextColor, normalTextColor, positionOffset);
                                finalColor2 = ColorBlender.blend(normalTextColor, selectedTextColor, positionOffset);
                                finalColor3 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);
                                finalScale1 = selectedScale - transitionScale;
                                finalScale2 = normalScale + transitionScale;
                                finalScale3 = normalScale;
                            }
                            break;
                            case 1:
                            {
                                // The direction is fixed on the first step out of the neutral
                                // state. It is kept until a page change or the end of scrolling
                                // resets it to 1.
                                if(transitionState == 1)
                                {
                                    if(lastOffset < positionOffset)
                                    {
                                        transitionState = 2;
                                    }
                                    else
                                    {
                                        transitionState = 0;
                                    }
                                }
                                // Heading to the third page: the second label hands its selection
                                // to the third, and the background moves from the second color to
                                // the third.
                                if(transitionState == 2)
                                {
                                    finalColorBG = ColorBlender.blend(colorSecondBg, colorThirdBg, positionOffset);
                                    finalColor1 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);
                                    finalColor2 = ColorBlender.blend(selectedTextColor, normalTextColor, positionOffset);
                                    finalColor3 = ColorBlender.blend(normalTextColor, selectedTextColor, positionOffset);
                                    finalScale1 = normalScale;
                                    finalScale2 = selectedScale - transitionScale;
                                    finalScale3 = normalScale + transitionScale;
                                }
                                else if(transitionState == 0)
                                {
                                    // Heading back to the first page applies the same formulas as
                                    // case 0.
                                    finalColorBG = ColorBlender.blend(colorFirstBg, colorSecondBg, positionOffset);
                                    finalColor1 = ColorBlender.blend(selectedTextColor, normalTextColor, positionOffset);
                                    finalColor2 = ColorBlender.blend(normalTextColor, selectedTextColor, positionOffset);
                                    finalColor3 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);
                                    finalScale1 = selectedScale - transitionScale;
                                    finalScale2 = normalScale + transitionScale;
                                    finalScale3 = normalScale;
                                }
                            }
                            break;
                            // Uses the same formulas as the case-1 branch toward the third page.
                            case 2:
                            {
                                finalColorBG = ColorBlender.blend(colorSecondBg, colorThirdBg, positionOffset);
                                finalColor1 = ColorBlender.blend(normalTextColor, normalTextColor, positionOffset);
                                finalColor2 = ColorBlender.blend(selectedTextColor, normalTextColor, positionOffset);
                                finalColor3 = ColorBlender.blend(normalTextColor, selectedTextColor, positionOffset);
                                finalScale1 = normalScale;
                                finalScale2 = selectedScale - transitionScale;
                                finalScale3 = normalScale + transitionScale;
                            }
                            break;
                        }


                        // Background and labels are written only when bound, so these steps run
                        // without error before any tab views are set.
                        if(backgroundView != null)
                        {
                            backgroundView.setBackgroundColor(finalColorBG);
                        }

                        if(labelFirst != null)
                        {
                            labelFirst.setTextColor(finalColor1);
                            labelFirst.setScaleX(finalScale1);
                            labelFirst.setScaleY(finalScale1);
                        }
                        if(labelSecond != null)
                        {
                            labelSecond.setTextColor(finalColor2);
                            labelSecond.setScaleX(finalScale2);
                            labelSecond.setScaleY(finalScale2);
                        }
                        if(labelThird != null)
                        {
                            labelThird.setTextColor(finalColor3);
                            labelThird.setScaleX(finalScale3);
                            labelThird.setScaleY(finalScale3);
                        }
                        // Stored last so that the next step's page-change and direction checks
                        // compare against this offset.
                        lastOffset = positionOffset;
                    }

                }
            }

            // Scroll-state callback. When the state changes from any non-zero value to 0, every
            // view snaps to getCurrentItem(). When 1 follows 2, page tracking restarts.
            @Override
            public void b(int state)
            {
                if(scrollState != 0 && state == 0) // end
                {
                    // The pager's item becomes the new reference page, replacing the count kept by
                    // the page-change detection.
                    int pageNr = getCurrentItem();
                    currentPage = pageNr;
                    transitionState = 1; //  neutral
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weightedView.getLayoutParams();
                    // The weight is set to the exact page index, for example 2 on the third page,
                    // which clears any fractional weight left by the last scroll step.
                    params.weight = pageNr;
                    weightedView.setLayoutParams(params);

                    // Each case gives that page's label the selected color and scale and gives the
                    // others normal values. The background is set only inside the selected label's
                    // null check, so that label must be bound. A pageNr outside 0 to 2 changes
                    // only the weight.
                    switch (pageNr)
                    {
                        case 0:
                        {
                            if(labelFirst != null)
                            {
                                labelFirst.setTextColor(selectedTextColor);
                                labelFirst.setScaleX(selectedScale);
                                labelFirst.setScaleY(selectedScale);
                                if(backgroundView != null)
                                {
                                    backgroundView.setBackgroundColor(colorFirstBg);
                                }
                            }
                            if(labelSecond != null)
                            {
                                labelSecond.setTextColor(normalTextColor);
                                labelSecond.setScaleX(normalScale);
                                labelSecond.setScaleY(normalScale);
                            }
                            if(labelThird != null)
                            {
                                labelThird.setTextColor(normalTextColor);
                                labelThird.setScaleX(normalScale);
                                labelThird.setScaleY(normalScale);
                            }
                        }
                        break;

                        case 1:
                        {
                            if(labelFirst != null)
                            {
                                labelFirst.setTextColor(normalTextColor);
                                labelFirst.setScaleX(normalScale);
                                labelFirst.setScaleY(normalScale);
                            }
                            if(labelSecond != null)
                            {
                                labelSecond.setTextColor(selectedTextColor);
                                labelSecond.setScaleX(selectedScale);
                                labelSecond.setScaleY(selectedScale);
                                if(backgroundView != null)
                                {
                                    backgroundView.setBackgroundColor(colorSecondBg);
                                }
                            }
                            if(labelThird != null)
                            {
                                labelThird.setTextColor(normalTextColor);
                                labelThird.setScaleX(normalScale);
                                labelThird.setScaleY(normalScale);
                            }
                        }
                        break;

                        case 2:
                        {
                            if(labelFirst != null)
                            {
                                labelFirst.setTextColor(normalTextColor);
                                labelFirst.setScaleX(normalScale);
                                labelFirst.setScaleY(normalScale);
                            }
                            if(labelSecond != null)
                            {
                                labelSecond.setTextColor(normalTextColor);
                                labelSecond.setScaleX(normalScale);
                                labelSecond.setScaleY(normalScale);
                            }
                            if(labelThird != null)
                            {
                                labelThird.setTextColor(selectedTextColor);
                                labelThird.setScaleX(selectedScale);
                                labelThird.setScaleY(selectedScale);
                                if(backgroundView != null)
                                {
                                    backgroundView.setBackgroundColor(colorThirdBg);
                                }
                            }
                        }
                        break;

                    }
                }
                else if (state == 1 && scrollState == 2)  // dragging again while settling
                {
                    // A drag that interrupts settling restarts direction tracking from the pager's
                    // current item.
                    transitionState = 1; // back to neutral
                    currentPage = getCurrentItem();
                }
                // Saved after the checks above so that they compare against the previous state.
                scrollState = state;
            }

            @Override
            public void a(int position)
            {

            }
        });
    }

    /**
     * The argument is a page index from 0 to 2, not a scale. That page's label gets selectedScale
     * and the other two get normalScale; any other value changes nothing, and colors are not
     * touched.
     */
    private void setFirstStartScale(int scale)
    {
        switch (scale)
        {
            case 0:
            {
                if(labelFirst != null)
                {
                    labelFirst.setScaleX(selectedScale);
                    labelFirst.setScaleY(selectedScale);
                }
                if(labelSecond != null)
                {
                    labelSecond.setScaleX(normalScale);
                    labelSecond.setScaleY(normalScale);
                }
                if(labelThird != null)
                {
                    labelThird.setScaleX(normalScale);
                    labelThird.setScaleY(normalScale);
                }
            }
            break;
            case 1:
            {
                if(labelFirst != null)
                {
                    labelFirst.setScaleX(normalScale);
                    labelFirst.setScaleY(normalScale);
                }
                if(labelSecond != null)
                {
                    labelSecond.setScaleX(selectedScale);
                    labelSecond.setScaleY(selectedScale);
                }
                if(labelThird != null)
                {
                    labelThird.setScaleX(normalScale);
                    labelThird.setScaleY(normalScale);
                }
            }
            break;
            case 2:
            {
                if(labelFirst != null)
                {
                    labelFirst.setScaleX(normalScale);
                    labelFirst.setScaleY(normalScale);
                }
                if(labelSecond != null)
                {
                    labelSecond.setScaleX(normalScale);
                    labelSecond.setScaleY(normalScale);
                }
                if(labelThird != null)
                {
                    labelThird.setScaleX(selectedScale);
                    labelThird.setScaleY(selectedScale);
                }
            }
            break;
        }
    }

    private void setupRelayoutListener()
    {
        // Only registers when sizable is true at the time of the call: never from the constructors,
        // and from setSizable(true).
        if(sizable)
        {
            // Its callback calls requestLayout, so onMeasure runs again and picks up the height of
            // the child at the new current item.
            a(new ViewPager.j()
            {
                @Override
                public void a(int position)
                {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Returns the ViewGroup count unchanged.
     */
    public int getChildCount()
    {
            return super.getChildCount();
    }

    /**
     * When sizable, the height is the current child's unconstrained height. Otherwise the
     * parent's spec is passed on unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int mode = MeasureSpec.UNSPECIFIED;
        // The current item index is used directly as a child index, so this measures whichever
        // attached child sits at that index.
        View child = getChildAt(getCurrentItem());
        if(sizable)
        {
            if (child != null)
            {
                // A 0-size UNSPECIFIED height lets the child report its full height. For example,
                // a child that needs 480px makes the pager exactly 480px tall.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, mode));
                int h = child.getMeasuredHeight();
                mode = MeasureSpec.EXACTLY;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, mode);
            }
        }
        // A null child also leaves the parent's height spec unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
