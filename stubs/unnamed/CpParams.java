// Stand-in for renamed key parameters of the crypto library.
package unnamed;

public class CpParams extends DeferrableBase {
}
