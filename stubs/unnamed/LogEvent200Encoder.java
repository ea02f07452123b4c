// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent200Encoder implements EventListener2 {
    public static final LogEvent200Encoder INSTANCE = new LogEvent200Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
