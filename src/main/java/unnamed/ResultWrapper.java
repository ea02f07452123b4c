/*
 * Abstract key material whose size is read from the delegate a subclass supplies; subclasses also
 * supply createSource.
 */
package unnamed;

public abstract class ResultWrapper extends KeyMaterial {
  public abstract KeyDelegate getDelegate();

  public abstract KeyMaterial createSource();

  @Override
  public final Integer getSize() {
    return getDelegate().getSize();
  }
}
