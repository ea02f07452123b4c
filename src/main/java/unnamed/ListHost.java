// The app's tap-the-letters game screen base under its shrunk name (its own screen class is not in the sources): the
// state that MultiActionHandler's letter tap and ScrollToItemRunnable read; the screen steps are the screen's own.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public abstract class ListHost extends BaseFragment4 {
    // The word's letters still to match, in order; targetIndex is the next one to match.
    public ArrayList items = new ArrayList();
    // The letter tiles shown in the recycler, one per child.
    public ArrayList visibleItems = new ArrayList();
    public RecyclerView recyclerView;
    public int targetIndex;
    public boolean inputEnabled = true;
    // 1 until a wrong tap in this round.
    public int firstTry = 1;
    public int tapCount;
    public Object currentItem;
    public Object roundResult;

    public abstract void markLetter(LinearLayout container, TextViewCustom letterView, int state);

    public abstract void updateProgress();

    public abstract void notifyResult(int result);

    public abstract void saveResult(Object item, int firstTry);

    public abstract void finishGame(int resultCode);

    public abstract void showResult(Object result);

    public abstract void onWrongAnswer(Object item);

    public abstract void animateBackground(int backgroundRes, int answerRes, LinearLayout cell, boolean animate);

    public abstract void refreshSelection();

    public abstract void setHighlighted(View view, boolean highlighted);
}
