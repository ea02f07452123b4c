// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent191Encoder implements EventListener2 {
    public static final LogEvent191Encoder INSTANCE = new LogEvent191Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
