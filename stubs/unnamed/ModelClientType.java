// Stand-in for the renamed library class ModelClientType, with the members that its callers use.
package unnamed;

public final class ModelClientType {
}
