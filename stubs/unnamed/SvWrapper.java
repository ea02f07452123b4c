// Stand-in for a renamed library class that the code names SvWrapper.
package unnamed;

public class SvWrapper {
}
