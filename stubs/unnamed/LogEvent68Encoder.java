// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent68Encoder implements EventListener2 {
    public static final LogEvent68Encoder INSTANCE = new LogEvent68Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
