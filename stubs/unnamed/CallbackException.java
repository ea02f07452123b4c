// Stand-in for a renamed library internal (CallbackException): the checked error a GoalCallback item action may throw.
package unnamed;

public class CallbackException extends Exception {
}
