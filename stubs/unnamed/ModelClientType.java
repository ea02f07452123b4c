// Stand-in for ML Kit's client types of a logged model event.
package unnamed;

public final class ModelClientType {
    public static final Integer TYPE_THICK = 2;
}
