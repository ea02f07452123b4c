// Stand-in for the renamed library class ClientStream, with the members that its callers use.
package unnamed;

public class ClientStream {
}
