// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class IntLogMathEncoder implements EventListener2 {
    public static final IntLogMathEncoder INSTANCE = new IntLogMathEncoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
