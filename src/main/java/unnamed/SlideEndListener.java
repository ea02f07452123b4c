package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class SlideEndListener {
    public SlideEndListener(ViewPager2 p0, int p1, byte p2) {
    }
}
