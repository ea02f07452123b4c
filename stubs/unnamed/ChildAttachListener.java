// Stand-in for the list library's child attach listener (a page view attached to, and detached from, the pager's list) that PageLayoutChecker implements.
package unnamed;

import android.view.View;

public interface ChildAttachListener {
    void checkLayoutParams(View view);

    void attachPage(View view);
}
