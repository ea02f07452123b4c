// Stand-in for a renamed Play services / Firebase internal (ReferrerConstants); only the members the code calls.
package unnamed;

public class ReferrerConstants {
}
