// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class ConfigHolder6Encoder implements EventListener2 {
    public static final ConfigHolder6Encoder INSTANCE = new ConfigHolder6Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
