// Stand-in for the renamed library class LambdaSubscriber, with the members that its callers use.
package unnamed;

public class LambdaSubscriber {
}
