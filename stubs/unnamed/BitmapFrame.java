// Stand-in for an animated image's frame as a bitmap decoder gets it; the members the code calls are not written yet.
package unnamed;

public class BitmapFrame {
}
