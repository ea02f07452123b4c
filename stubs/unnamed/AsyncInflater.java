// Stand-in for the renamed library class AsyncInflater, with the members that its callers use.
package unnamed;

public class AsyncInflater {
}
