/*
 * Listener whose accept never returns normally. It throws what ExceptionFactory builds from the
 * first argument and ignores the second.
 */
package unnamed;

public final class ErrorRethrower2 implements EventListener2 {
    public static final ErrorRethrower2 INSTANCE = new ErrorRethrower2();

    static {
        Class<FieldMarker> class1 = FieldMarker.class;
        Class<FieldMarker> class2 = FieldMarker.class;
        Class<FieldMarker> class3 = FieldMarker.class;
        // Runs once when the class loads, chaining indexes 1 to 4, each annotated with
        // FieldMarker. The result of finish is discarded.
        ReadableKey.finish(ReadableKey.annotate(FieldMarker.class, ReadableKey.withIndex(4, ReadableKey.annotate(class3, ReadableKey.withIndex(3, ReadableKey.annotate(class2, ReadableKey.withIndex(2, ReadableKey.annotate(class1, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object error, Object detail) {
        throw ExceptionFactory.create(error);
    }
}
