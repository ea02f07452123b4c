// Stand-in for ClientStream (renamed library class).
package unnamed;

public class ClientStream {
}
