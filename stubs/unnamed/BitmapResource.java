// Stand-in for Glide's BitmapResource: a decoded bitmap and the pool it returns to; the members the code calls are not written yet.
package unnamed;

public class BitmapResource {
}
