// Stand-in for a renamed library class that the code names SlotOwner.
package unnamed;

public class SlotOwner {
}
