// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class PrimitiveFactory3Encoder implements EventListener2 {
    public static final PrimitiveFactory3Encoder INSTANCE = new PrimitiveFactory3Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
