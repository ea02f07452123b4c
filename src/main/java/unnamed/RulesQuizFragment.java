/*
 * Holds a rules quiz's state: an active flag, the current index, left and right item lists, the
 * right list's RecyclerView and a progress object.
 */
package unnamed;

import java.util.ArrayList;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.widgets.textview.TextViewCustom;

public class RulesQuizFragment extends BaseFragment3 {
    public boolean quizActive;

    /**
     * As written, this always answers false.
     */
    public boolean isReady() {
        return false;
    }

    public int currentIndex;

    public ArrayList leftItems;

    public ArrayList rightItems;

    public RecyclerView rightRecycler;

    public void highlightLetter(LinearLayout p0, TextViewCustom p1, int p2) {
    }

    public Object progress;

    public void refresh() {
    }

    public void sendEvent(int p0) {
    }

    public void setProgress(Object p0, int p1) {
    }
}
