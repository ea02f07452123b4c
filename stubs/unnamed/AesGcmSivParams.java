// Stand-in for renamed key parameters of the crypto library: the output-prefix variant.
package unnamed;

public class AesGcmSivParams extends DeferrableBase {
    public Object variant;
}
