package unnamed;

import android.animation.AnimatorListenerAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class SlideEndListener extends AnimatorListenerAdapter {
    public SlideEndListener(ViewPager2 p0, int p1, byte p2) {
    }
}
