// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent144Encoder implements EventListener2 {
    public static final LogEvent144Encoder INSTANCE = new LogEvent144Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
