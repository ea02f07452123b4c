/*
 * Singleton listener whose accept always throws the exception that ExceptionFactory builds from
 * the source argument. Its static block registers nested EntryType entries at indices 3, 2 and 1.
 */
package unnamed;

public final class ThrowingAdapter3 implements EventListener2 {
    public static final ThrowingAdapter3 INSTANCE = new ThrowingAdapter3();

    static {
        Class<EntryType> innerType = EntryType.class;
        Class<EntryType> middleType = EntryType.class;
        Registrations.apply(Registrations.forType(EntryType.class, Registrations.withIndex(3,
                Registrations.forType(middleType, Registrations.withIndex(2,
                        Registrations.forType(innerType, new IndexedEntry(1)))))));
    }

    @Override
    public final void accept(Object from, Object to) {
        throw ExceptionFactory.create(from);
    }
}
