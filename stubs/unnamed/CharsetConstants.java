// Stand-in for a renamed Play services / Firebase internal (CharsetConstants); only the members the code calls.
package unnamed;

public class CharsetConstants {
}
