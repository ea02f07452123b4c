// Stand-in for the telemetry encoder of one event type; the stand-in events carry no fields, so nothing is written.
package unnamed;

public final class EntryRegistrar2 implements EventListener2 {
    public static final EntryRegistrar2 INSTANCE = new EntryRegistrar2();

    @Override
    public final void accept(Object event, Object context) {
    }
}
