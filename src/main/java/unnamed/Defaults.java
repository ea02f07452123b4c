/*
 * Holds one shared BackClickAction default, built once in the static initializer from
 * Boolean.FALSE and the byte 11.
 */
package unnamed;

public final class Defaults {
    public static final BackClickAction DEFAULT_VALUE;

    static {
        int version = ClientConstants.VERSION;
        Object[] emptyObjects = ArrayConstants.EMPTY_OBJECTS;
        new ApiFeature("FIDO");
        DEFAULT_VALUE = new BackClickAction(Boolean.FALSE, (byte) 11);
    }
}
