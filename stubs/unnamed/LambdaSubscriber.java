// Stand-in for LambdaSubscriber (renamed library class).
package unnamed;

public class LambdaSubscriber {
}
