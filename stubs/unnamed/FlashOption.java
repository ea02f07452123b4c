// Stand-in for a renamed library class that the code names FlashOption.
package unnamed;

public class FlashOption {
}
