// Stand-in for the renamed library class RequestKey, with the members that its callers use.
package unnamed;

public class RequestKey {
}
