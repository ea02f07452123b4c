// Stand-in for CompletionHandler (renamed library class).
package unnamed;

public class CompletionHandler {
}
