// Stand-in for a renamed Play services / Firebase internal (AdIdConstants); only the members the code calls.
package unnamed;

public class AdIdConstants {
}
