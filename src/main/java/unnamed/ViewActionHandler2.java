package unnamed;

import android.view.View;

/**
 * Another name of BottomSheetController (the onboarding host's callback of kind 1 and the other
 * kinds' handlers); as a release handler it passes the press on to handleClick.
 */
public final class ViewActionHandler2 extends BottomSheetController implements OnOptionClickListener, ClickHandler {

    public ViewActionHandler2(Object target, byte kind) {
        super(target, kind);
    }

    public ViewActionHandler2(byte kind, boolean unused) {
        super(kind, unused);
    }

    public ViewActionHandler2(DelegatingBreakpointStore store) {
        super(store);
    }

    @Override
    public boolean onOptionClick(View view) {
        return handleClick(view);
    }
}
