/*
 * A shared listener whose accept always throws the error built by ErrorFactory.unsupported from
 * its first argument; the static block registers a formatter chain for EventType2 when the class
 * loads.
 */
package unnamed;

public final class ThrowingAdapter implements EventListener2 {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        StringFormatter.register(StringFormatter.withType(EventType2.class, StringFormatter.withIndex(3, StringFormatter.withType(EventType2.class, StringFormatter.withIndex(2, StringFormatter.withType(EventType2.class, new EventTypeFactory(1)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
