// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class CollectionUtils2Encoder implements EventListener2 {
    public static final CollectionUtils2Encoder INSTANCE = new CollectionUtils2Encoder();

    @Override
    public final void accept(Object event, Object context) {
    }
}
