// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class Logger6Encoder implements EventListener2 {
    public static final Logger6Encoder INSTANCE = new Logger6Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
