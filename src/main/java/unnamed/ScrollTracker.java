package unnamed;

import java.util.ArrayList;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

/** The rules lesson page that lists a rule's exceptions and scrolls through them (LearnPagerAdapter mode 120). */
public class ScrollTracker extends BaseFragment3 {
    public boolean animating;

    public int pendingIndex;

    public Object backgroundView;

    public Object recyclerView;

    public Object lastPosition;

    public int currentIndex;

    public ArrayList rules;

    public boolean playing;

    public ExceptionsAdapter adapter;

    public LetterSoundPlayer scheduler;

    public Handler handler;

    public ShowItemRunnable showRunnable;

    public Object pendingActivity;

    public void setDisplayItem(BaseActivity p0, int p1) {
    }

    public int lastIndex;

    public boolean attached;

    public void scheduleScroll(BaseActivity p0, long p1) {
    }

    public boolean hasScrolled;

    public boolean active;

    // The exceptions list and the row it scrolls to when the page's play toggle turns on.
    public int targetPosition;

    public RecyclerView recycler;

    public void updateCount(BaseActivity p0, int p1) {
    }

    public void schedule(BaseActivity p0, long p1) {
    }
}
