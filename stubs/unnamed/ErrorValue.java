// Stand-in for Firestore's evaluation error result (renamed): INVALID is the error result, DefaultValue's one instance.
package unnamed;

public final class ErrorValue {
    public static final DefaultValue INVALID = DefaultValue.INSTANCE;
}
