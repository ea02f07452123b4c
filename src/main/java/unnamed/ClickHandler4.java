/*
 * Handles a click by building a new KeyboardShower4 for the owning fragment's activity, attaching
 * the stored action as its listener, and calling show. The mode passed to show depends on kind:
 * kind 0 uses 1 and every other kind uses 2. Apart from that mode, both branches run the same
 * steps in the same order.
 */
package unnamed;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {

    public final FlowCollector2 action;
    public final BaseFragment3 owner;
    /**
     * Selects the branch in onClick. Only 0 gives show(1), so any other byte, including negative
     * ones, gives show(2).
     */
    public final byte kind;

    public ClickHandler4(BaseFragment3 baseFragment3, FlowCollector2 flowCollector2, byte b) {
        this.kind = b;
        this.owner = baseFragment3;
        this.action = flowCollector2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFragment3 baseFragment3 = this.owner;
                FlowCollector2 flowCollector2 = this.action;
                KeyboardShower4 keyboardShower4 = new KeyboardShower4(baseFragment3.getActivity());
                ListenerHolder listenerHolder = keyboardShower4.listenerHolder;
                // The shower may already carry a holder, and a new one is made only when it has
                // none. The action is then set on whichever holder the shower ends up with.
                if (listenerHolder == null) {
                    listenerHolder = new ListenerHolder((byte) 26, false);
                    keyboardShower4.listenerHolder = listenerHolder;
                }
                // The action is attached before show is called, so it is already on the holder
                // when the keyboard is shown.
                listenerHolder.listener = flowCollector2;
                keyboardShower4.show(1);
                return;
            default:
                BaseFragment3 baseFragment32 = this.owner;
                FlowCollector2 flowCollector22 = this.action;
                KeyboardShower4 keyboardShower42 = new KeyboardShower4(baseFragment32.getActivity());
                ListenerHolder listenerHolder2 = keyboardShower42.listenerHolder;
                if (listenerHolder2 == null) {
                    listenerHolder2 = new ListenerHolder((byte) 26, false);
                    keyboardShower42.listenerHolder = listenerHolder2;
                }
                listenerHolder2.listener = flowCollector22;
                keyboardShower42.show(2);
                return;
        }
    }
}
