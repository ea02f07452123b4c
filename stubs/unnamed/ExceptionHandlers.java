// Stand-in for the renamed library class ExceptionHandlers, with the members that its callers use.
package unnamed;

public final class ExceptionHandlers {
}
