// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class LogEvent12Encoder implements EventListener2 {
    public static final LogEvent12Encoder INSTANCE = new LogEvent12Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
