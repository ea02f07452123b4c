// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class CompatUtilEncoder implements EventListener2 {
    public static final CompatUtilEncoder INSTANCE = new CompatUtilEncoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
