// Stand-in for the transition library's AutoTransition under a renamed name: the transition SceneHelper runs when it
// is given none.
package unnamed;

public class DefaultTransition extends Transition2 {
}
