/*
 * Command subclass that only passes its CommandHost to the parent constructor.
 */
package unnamed;

public final class ParseFailureWrapper extends Command {
  public ParseFailureWrapper(CommandHost result) {
    super(result);
  }
}
