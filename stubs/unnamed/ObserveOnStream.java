// Stand-in for ObserveOnStream (renamed library class).
package unnamed;

public class ObserveOnStream {
}
