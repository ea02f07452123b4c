// Stand-in for the renamed library class ExifWriter, with the members that its callers use.
package unnamed;

public class ExifWriter {
}
