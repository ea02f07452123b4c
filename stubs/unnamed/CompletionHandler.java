// Stand-in for the renamed library class CompletionHandler, with the members that its callers use.
package unnamed;

public class CompletionHandler {
}
