// Stand-in for a renamed library class that the code names FormatOption.
package unnamed;

public class FormatOption {
}
