/*
 * Pager adapter whose pages depend on mode. Mode 1 builds three onboarding slides from string
 * resources paired with drawable ids. Mode 0 pairs text resource ids in list with author resource
 * ids in stateList. Any other mode treats list as LessonItem objects and picks a fragment by each
 * item's formatMode. getItemCount is always the size of list.
 */
package unnamed;

import android.os.Bundle;

import com.norvotix.languages.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class LearnPagerAdapter extends BaseFragmentPagerAdapter {
    public ArrayList list;
    public Serializable stateList;
    public final byte mode;

    /**
     * Lesson constructor: sets mode to 2, with items as LessonItem objects. str is kept in
     * stateList and later passed as the pronoun for exception pages.
     */
    public LearnPagerAdapter(BaseAuthActivity activity, ArrayList items, String str) {
        super(activity);
        this.mode = (byte) 2;
        this.list = items;
        this.stateList = str;
    }

    /**
     * This constructor fills list and stateList only for mode 1; other values leave both unset.
     */
    public LearnPagerAdapter(BaseAuthActivity activity, byte b) {
        super(activity);
        this.mode = b;
        switch (b) {
            case 1:
                this.list = new ArrayList();
                // Texts and images are index-aligned: page i shows list entry i with image entry
                // i.
                this.list.add(activity.getString(R.string.n_on_s1, new Object[]{"3"}));
                this.list.add(activity.getString(R.string.n_on_s2, new Object[]{"11.000"}));
                this.list.add(activity.getString(R.string.n_on_s3));
                ArrayList images = new ArrayList();
                this.stateList = images;
                images.add(Integer.valueOf(R.drawable.onb_slide_1));
                images.add(Integer.valueOf(R.drawable.onb_slide_2));
                images.add(Integer.valueOf(R.drawable.onb_slide_3));
                return;
            default:
                return;
        }
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final BaseFragment3 createFragment(int i) {
        BaseFragment3 labelItem;
        switch (this.mode) {
            case 0:
                // Mode 0 expects both lists to hold Integer resource ids at the same index.
                labelItem = new OnBoardingSlideTwoFragment(0);
                ((OnBoardingSlideTwoFragment) labelItem).contentTextResId = ((Integer) this.list.get(i)).intValue();
                ((OnBoardingSlideTwoFragment) labelItem).authorTextResId = ((Integer) ((ArrayList) this.stateList).get(i)).intValue();
                return labelItem;
            case 1:
                labelItem = new LabelItem(0);
                ((LabelItem) labelItem).label = (String) this.list.get(i);
                ((LabelItem) labelItem).image = ((Integer) ((ArrayList) this.stateList).get(i)).intValue();
                return labelItem;
            default:
                // Every lesson page gets its index under "Position". formatMode codes 101, 119 and
                // 120 select the fragment; any other code keeps a RulesLetterFragment with only
                // that index.
                labelItem = new RulesLetterFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("Position", i);
                switch (((LessonItem) this.list.get(i)).formatMode) {
                    case (byte) 101:
                        labelItem = new RulesLearnWordsFragment();
                        bundle.putString("Formula", ((LessonItem) this.list.get(i)).formula);
                        bundle.putSerializable("RulesLearnObject", ((LessonItem) this.list.get(i)).rules_preview);
                        break;
                    case (byte) 119:
                        labelItem = new RulesLetterFragment();
                        bundle.putSerializable("LetterLearnObject", ((LessonItem) this.list.get(i)).letterObject);
                        break;
                    case (byte) 120:
                        labelItem = new ScrollTracker();
                        // Here stateList must be the String set by the lesson constructor. The
                        // item's exceptionsObject is wrapped in a SerializableList3 so it can go
                        // into the Bundle.
                        bundle.putString("pronoun", (String) this.stateList);
                        bundle.putSerializable("ExceptionsLearnObject", new SerializableList3(((LessonItem) this.list.get(i)).exceptionsObject));
                        break;
                    default:
                        break;
                }
                labelItem.setArguments(bundle);
                return labelItem;
        }
    }
}
