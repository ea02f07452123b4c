// Stand-in for the renamed library class ErrorValue, with the members that its callers use.
package unnamed;

public final class ErrorValue {
}
