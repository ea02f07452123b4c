package unnamed;

/** The kind of argument an accessibility action takes (the action's filter); nothing is called through this name. */
public interface ActionArgumentType {
}
