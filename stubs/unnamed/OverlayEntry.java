// Stand-in for a renamed library entry of a view group's pending window insets listeners: the items still to
// receive the insets.
package unnamed;

import java.util.ArrayList;

public final class OverlayEntry {
    public final ArrayList items = new ArrayList();
}
