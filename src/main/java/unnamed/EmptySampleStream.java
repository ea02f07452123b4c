package unnamed;

/**
 * Holds no samples: a always returns true and d always skips 0.
 */
public final class EmptySampleStream implements wc6 {

  @Override
  public boolean a() {
    return true;
  }

  @Override
  public void c() {
    // Do nothing.
  }

  @Override
  public int d(long positionUs) {
    return 0;
  }

  @Override
  public int e(
      MultiTypeHolder2 formatHolder, lp buffer, int readFlags) {
    // Every read reports the end of the stream.
    buffer.b = 4;
    return -4;
  }
}
