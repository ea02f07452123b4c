// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class ComponentHolderEncoder implements EventListener2 {
    public static final ComponentHolderEncoder INSTANCE = new ComponentHolderEncoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
