/*
 * A final subclass of KeyBuilder that only passes its default message instance to the superclass
 * constructor.
 */
package unnamed;

public final class ReaderWrapper extends KeyBuilder {

  public ReaderWrapper(final MessageInstance defaultInstance) {
    super(defaultInstance);
  }

}
