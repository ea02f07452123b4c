/*
 * Inflates the score page and lays its scores out in one horizontal row. It routes the row's
 * touches through a PositionTouchListener bound to the score adapter. Both are seeded with the
 * earlier mark, so a rebuilt page shows it selected again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * First page of the NPS survey: the question and the scores 0 to 10. Touching a score posts Event(1, score)
 * (PositionTouchListener), which NpsFragment takes as the mark.
 */
public class FirstTabFragment extends BaseFragment3 {

    /** The mark chosen before the pages were rebuilt, -1 for none. */
    public int value = -1;
    public NpsScoreAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nps_page_score, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.nps_score_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new NpsScoreAdapter();
        // Seeding from value lets a rebuilt page show the mark chosen before.
        adapter.selectedPosition = value;
        list.setAdapter(adapter);

        final PositionTouchListener touch = new PositionTouchListener();
        touch.adapterRef = new CallbackDispatcher(adapter, (byte) 0);
        // Gives the touch listener the same starting position as the adapter.
        touch.lastPosition = value;
        // This wrapper adapts the touch listener to RecyclerView's item touch callbacks and passes
        // each event on. The list intercepts a gesture only when onInterceptTouchEvent returns
        // true.
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return touch.onInterceptTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                touch.onTouchEvent(rv, e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
                touch.onRequestDisallowInterceptTouchEvent(disallow);
            }
        });
    }
}
