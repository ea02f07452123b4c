// Stand-in for kotlinx.coroutines' CompletableDeferred of a capture completion.
package unnamed;

public class Callback3 extends y21 {
}
