// Stand-in for a renamed library class that the code names UsageMode.
package unnamed;

public class UsageMode {
}
