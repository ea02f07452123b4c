package unnamed;

/**
 * A task callback that also supplies a Resolver of attributes and an Options object.
 */
public interface AttributeSource extends TaskCallback {
    Resolver getAttributes();

    Options getOptions();
}
