// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class ResolvedPairEncoder implements EventListener2 {
    public static final ResolvedPairEncoder INSTANCE = new ResolvedPairEncoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
