// Stand-in for a renamed library class that the code names ParamsReader.
package unnamed;

public class ParamsReader {
}
