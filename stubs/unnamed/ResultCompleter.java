// Stand-in for a future's completer under another shrunk name (Completer with nothing of its own).
package unnamed;

public class ResultCompleter extends Completer {
}
