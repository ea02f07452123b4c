/*
 * Holds one panel card's collaborators, saved Bundle, two views, positions and state flags as
 * public fields with no behaviour; callers read and write them directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class CardState {
    public PanelOwner owner;
    public PanelAdapter adapter;
    public PanelDataSource dataSource;

    public PanelCallback callback;
    public Bundle savedState;
    public View primaryView;
    public View secondaryView;
    public boolean enabled;
    public int count;
    public byte type;
    public int toPosition;
    public int fromPosition;
    public boolean selected;
    public boolean dragging;
    public boolean pressed;
    public boolean attached;
}
