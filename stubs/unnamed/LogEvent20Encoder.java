// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent20Encoder implements EventListener2 {
    public static final LogEvent20Encoder INSTANCE = new LogEvent20Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
