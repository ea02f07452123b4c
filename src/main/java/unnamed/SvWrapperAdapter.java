/*
 * Passes the wrapper straight to KeyBuilder's constructor and adds nothing else.
 */
package unnamed;

public final class SvWrapperAdapter extends KeyBuilder {
    public SvWrapperAdapter(SvWrapper svWrapper) {
        super(svWrapper);
    }
}
