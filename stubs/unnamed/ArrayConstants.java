// Stand-in for a renamed Play services / Firebase internal (ArrayConstants); only the members the code calls.
package unnamed;

public class ArrayConstants {
}
