// Stand-in for a renamed library class that the code names ResetOwner.
package unnamed;

public class ResetOwner {
}
