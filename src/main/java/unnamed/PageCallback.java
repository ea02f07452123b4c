/*
 * Holds a fragment and a page-changed hook whose body is empty.
 */
package unnamed;

public class PageCallback {
    public Object fragment;

    public void onPageChanged(PagerHost p0) {
    }
}
