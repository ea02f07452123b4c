// Stand-in for a renamed library class that the code names ArrayBuilderBase.
package unnamed;

public class ArrayBuilderBase {
}
