// Stand-in for a renamed library class that the code names ParamSet.
package unnamed;

public class ParamSet {
}
