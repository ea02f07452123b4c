// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent16Encoder implements EventListener2 {
    public static final LogEvent16Encoder INSTANCE = new LogEvent16Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
