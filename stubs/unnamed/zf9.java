// Stand-in for the renamed library class zf9 (a key-parameters class of the crypto library), with the members that its callers use.
package unnamed;

public class zf9 extends DeferrableBase {
}
