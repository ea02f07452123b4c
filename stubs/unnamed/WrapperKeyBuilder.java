// Stand-in for a renamed library class that the code names WrapperKeyBuilder.
package unnamed;

public class WrapperKeyBuilder {
}
