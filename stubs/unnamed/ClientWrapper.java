// Stand-in for a renamed library class that the code names ClientWrapper.
package unnamed;

public class ClientWrapper {
}
