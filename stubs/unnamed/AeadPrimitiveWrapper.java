// Stand-in for a renamed library class that the code names AeadPrimitiveWrapper.
package unnamed;

public class AeadPrimitiveWrapper {
}
