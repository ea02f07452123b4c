// Stand-in for a renamed library internal (EmptySubscription); only the members the code calls.
package unnamed;

public class EmptySubscription {
}
