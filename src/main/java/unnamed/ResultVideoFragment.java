package unnamed;

import java.util.ArrayList;

/**
 * A result screen with a looping video (ResultLayoutListener fits and plays it once laid out): whether it animates
 * in, whether it has finished, the pages of video it shows and which one is current, and its loading state.
 */
public class ResultVideoFragment extends BaseFragment {
    public boolean animateIn;
    public boolean finished;
    public int pageIndex;
    public final ArrayList<String> pages = new ArrayList<>();
    public boolean loading;

    // The asset name of the page's video, or null past the last page.
    public String getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // The intro video has played (or was tapped): the screen no longer animates in.
    public void finishPlayback(boolean ended) {
        finished = true;
    }
}
