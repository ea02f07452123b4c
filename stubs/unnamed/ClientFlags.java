// Stand-in for a renamed library class that the code names ClientFlags.
package unnamed;

public class ClientFlags {
}
