// Stand-in for a renamed library class that the code names ParamSetKey.
package unnamed;

public class ParamSetKey {
}
