/*
 * Sets up a header tab strip from a root layout and a list of titles, marks the selected tab, and
 * animates changes between tabs. The constructor hides unused tab slots and sets the weight sums
 * to the title count. The indicator line's layout weight is set to the selected index. The
 * selected title is shown bold in selectedColor and the others plain in unselectedColor.
 * animateTabs hands per-tab colour and scale arrays to a 300 ms animator whose listeners apply the
 * changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;

public final class TabBar {
  public ActionDispatcher5 listener;
  public byte selectedIndex = 0;
  public final LinearLayout indicatorLine;
  public final TextViewCustom[] tabTitles;
  public final int tabCount;
  public final int unselectedColor;
  public final int selectedColor;

  /**
   * titles[0] and titles[1] are read unconditionally, so at least two titles are required.
   */
  public TabBar(Context context, LinearLayout rootView, int selectedIndex, String... titles) {
    int transparent = context.getColor(R.color.transparent);
    context.getColor(R.color.dash_selected_tab_def_line_color);
    LinearLayout tabBackground = rootView.findViewById(R.id.backgroundLayout);
    AppBarLayout appBarLayout = rootView.findViewById(R.id.appBar);
    LinearLayout tabsMainPanel = rootView.findViewById(R.id.titleToolbarContainer);
    LinearLayout tabLayoutOne = rootView.findViewById(R.id.tab_one);
    LinearLayout tabLayoutTwo = rootView.findViewById(R.id.tab_two);
    LinearLayout tabLayoutThree = rootView.findViewById(R.id.tab_three);
    LinearLayout tabLayoutFour = rootView.findViewById(R.id.tab_four);
    LinearLayout tabOneLine = rootView.findViewById(R.id.line_one);
    TextViewCustom tabTextOne = rootView.findViewById(R.id.title_tab_one);
    TextViewCustom tabTextTwo = rootView.findViewById(R.id.title_tab_two);
    TextViewCustom tabTextThree = rootView.findViewById(R.id.title_tab_three);
    TextViewCustom tabTextFour = rootView.findViewById(R.id.title_tab_four);
    LinearLayout linesContainer = rootView.findViewById(R.id.linesContainer);

    // tabBackground and appBarLayout may be missing from the layout and are null-checked; the
    // other views are used without checks.
    if (tabBackground != null) {
      tabBackground.setBackgroundColor(transparent);
    }

    // For example, with 3 titles and selectedIndex 2, the line's weight is 2 out of a weight sum
    // of 3.
    tabsMainPanel.setWeightSum(titles.length);
    linesContainer.setWeightSum(titles.length);
    float tabIndex = selectedIndex;
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabOneLine.getLayoutParams();
    params.weight = tabIndex;
    tabOneLine.setLayoutParams(params);

    this.selectedIndex = (byte) selectedIndex;

    tabTextOne.refreshTextSize();
    tabTextOne.setText(titles[0]);
    tabTextTwo.refreshTextSize();
    tabTextTwo.setText(titles[1]);
    // Two titles hide slots three and four, three titles hide only slot four, and four or more
    // show all four slots.
    if (titles.length == 2) {
      tabLayoutThree.setVisibility(View.GONE);
    }
    if (titles.length <= 3) {
      tabLayoutFour.setVisibility(View.GONE);
    }
    if (titles.length >= 3) {
      tabTextThree.refreshTextSize();
      tabTextThree.setText(titles[2]);
    }
    if (titles.length >= 4) {
      tabTextFour.refreshTextSize();
      tabTextFour.setText(titles[3]);
    }

    // Tabs one and two pass the titles to ClickActionListener3, tab three uses ExpandOpenListener,
    // and tab four gets no listener here.
    tabLayoutOne.setOnClickListener(new ClickActionListener3(this, titles, (byte) 0));
    tabLayoutTwo.setOnClickListener(new ClickActionListener3(this, titles, (byte) 1));
    tabLayoutThree.setOnClickListener(new ExpandOpenListener(this, (byte) 9));
    unselectedColor =  context.getColor(R.color.dash_unselected_tab_text_color);
    selectedColor = context.getColor(R.color.dash_selected_tab_text_color);

    // Three or four titles get that many title views; any other count keeps only the first two,
    // while tabCount still holds titles.length.
    if (titles.length == 4) {
      tabTitles = new TextViewCustom[]{tabTextOne, tabTextTwo, tabTextThree, tabTextFour};
      indicatorLine = tabOneLine;
    } else if (titles.length == 3) {
      tabTitles = new TextViewCustom[]{tabTextOne, tabTextTwo, tabTextThree};
      indicatorLine = tabOneLine;
    } else {
      tabTitles = new TextViewCustom[]{tabTextOne, tabTextTwo};
      indicatorLine = tabOneLine;
    }
    tabCount = titles.length;

    LinearLayout.LayoutParams startingParams = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
    startingParams.weight = tabIndex;
    indicatorLine.setLayoutParams(startingParams);

    if (tabTitles != null && tabTitles.length > 0) {
      for (int i = 0; i < tabTitles.length; ++i) {
        // This compares against the int parameter, not the stored byte field.
        if (i == selectedIndex) {
          tabTitles[i].setScaleX(1);
          tabTitles[i].setScaleY(1);
          tabTitles[i].setTextColor(selectedColor);
          tabTitles[i].setTypeface(Typeface.DEFAULT_BOLD);
        } else {
          tabTitles[i].setScaleX(1);
          tabTitles[i].setScaleY(1);
          tabTitles[i].setTextColor(unselectedColor);
          tabTitles[i].setTypeface(Typeface.DEFAULT);
        }
      }
    }
    if (appBarLayout != null) {
      appBarLayout.addOnOffsetChangedListener(new AppBarAlphaListener(tabsMainPanel, (byte) 1));
    }
  }

  public final void animateTabs(int newTab) {
    // Both arrays have one slot per tab, starting at unselectedColor and scale 1.
    // TabAnimatorListener receives them together with newTab and gets animator values running from
    // 0 to 1. AnimatorStateListener gets the animation's start and end events.
    int[] currentTextColor = new int[tabCount];
    Arrays.fill(currentTextColor, unselectedColor);
    float[] newTextScales = new float[tabCount];
    Arrays.fill(newTextScales, 1f);
    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    animator.addUpdateListener(new TabAnimatorListener(this, currentTextColor, newTab, newTextScales));
    animator.addListener(new AnimatorStateListener(this, newTab));
    animator.setDuration(300);
    animator.start();
  }
}
