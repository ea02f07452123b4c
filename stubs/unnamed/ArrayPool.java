// Stand-in for Glide's ArrayPool as an image header reader borrows from it; the members the code calls are not written yet.
package unnamed;

public class ArrayPool {
}
