// Stand-in for a renamed library class that the code names QueuedToken.
package unnamed;

public class QueuedToken {
}
