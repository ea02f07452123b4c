// Stand-in for OutputPrefixes (renamed library class).
package unnamed;

public class OutputPrefixes {
}
