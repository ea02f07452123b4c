// Stand-in for a renamed library class that the code names AddressShuffler.
package unnamed;

public class AddressShuffler {
}
