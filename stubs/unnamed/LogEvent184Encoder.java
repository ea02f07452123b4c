// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent184Encoder implements EventListener2 {
    public static final LogEvent184Encoder INSTANCE = new LogEvent184Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
