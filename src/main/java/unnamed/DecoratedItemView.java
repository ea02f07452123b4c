/*
 * Service delegate bound to an AppMeasurementApp session, with a settable LayoutInfo.
 */
package unnamed;

public final class DecoratedItemView extends AbstractServiceDelegate {
    public LayoutInfo layoutInfo;
    public DecoratedItemView(AppMeasurementApp session) {
        super(session);
    }
}
