// Stand-in for a renamed Play services / Firebase internal (ReaderUtils); only the members the code calls.
package unnamed;

public class ReaderUtils {
}
