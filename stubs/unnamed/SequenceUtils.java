// Stand-in for a renamed library internal (SequenceUtils); only the members the code calls.
package unnamed;

public class SequenceUtils {
}
