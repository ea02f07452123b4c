/*
 * Base for sinks that wrap another DataSink and forward close, flush, timeout and write to it;
 * subclasses override a method to add work around the forward.
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingSink2 implements DataSink {
  private final DataSink delegate;

  public DelegatingSink2(DataSink delegate) {
    // getClass throws NullPointerException on a null delegate, so every later forward has a
    // target.
    delegate.getClass();
    this.delegate = delegate;
  }

  /**
   * Returns the same delegate as delegate().
   */
  public final DataSink _deprecated_delegate() {
    return delegate;
  }

  @Override
  public void close() {
    delegate.close();
  }

  public final DataSink delegate() {
    return delegate;
  }

  @Override
  public void flush() throws IOException {
    delegate.flush();
  }

  @Override
  public SinkTimeout timeout() {
    return delegate.timeout();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '(' + delegate + ')';
  }

  @Override
  public void write(BitWriter source, long byteCount) throws IOException {
    // Rejects a null source before the delegate sees it.
    source.getClass();
    delegate.write(source, byteCount);
  }
}
