// The app's store "not enough flowers" dialog button under its shrunk name (kind 9; the same action under kinds 10 and
// 9 of its other names): the hints store scrolls to its flower packs at the end of the list.
package unnamed;

public class SecretBytes implements Runnable {
    public final StoreHintsFragment fragment;
    public final byte kind;

    public SecretBytes(StoreHintsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.scrollToEnd();
    }
}
