// Stand-in for the renamed library class ResultFunction, with the members that its callers use.
package unnamed;

public interface ResultFunction {
}
