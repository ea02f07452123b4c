// Stand-in for ExifWriter (renamed library class).
package unnamed;

public class ExifWriter {
}
