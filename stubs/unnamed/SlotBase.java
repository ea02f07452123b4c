// Stand-in for a renamed library class that the code names SlotBase.
package unnamed;

public class SlotBase {
}
