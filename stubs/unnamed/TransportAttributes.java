// Stand-in for TransportAttributes (renamed library class).
package unnamed;

public class TransportAttributes {
}
