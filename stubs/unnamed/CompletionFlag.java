// Stand-in for a renamed library class that the code names CompletionFlag.
package unnamed;

public class CompletionFlag {
}
