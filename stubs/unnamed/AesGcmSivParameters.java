// Stand-in for a renamed library class that the code names AesGcmSivParameters.
package unnamed;

public class AesGcmSivParameters {
}
