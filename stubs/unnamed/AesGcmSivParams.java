// Stand-in for a renamed library class that the code names AesGcmSivParams.
package unnamed;

public class AesGcmSivParams {
}
