// Stand-in for ArraySourceStream (renamed library class).
package unnamed;

public class ArraySourceStream {
}
