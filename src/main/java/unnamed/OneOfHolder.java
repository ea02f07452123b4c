/*
 * Holds either an option or a fade listener: each constructor sets one field and leaves the other
 * null.
 */
package unnamed;

public final class OneOfHolder {
    public final OneOfOption option;
    public final BindFadeListener listener;

    public OneOfHolder(BindFadeListener bindFadeListener) {
        this.option = null;
        this.listener = bindFadeListener;
    }

    public OneOfHolder(OneOfOption oneOfOption) {
        this.option = oneOfOption;
        this.listener = null;
    }
}
