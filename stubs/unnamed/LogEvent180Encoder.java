// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent180Encoder implements EventListener2 {
    public static final LogEvent180Encoder INSTANCE = new LogEvent180Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
