package unnamed;

/**
 * Holds no samples: isReady always returns true and skipData always skips 0.
 */
public final class EmptySampleStream implements TrackSampleReader {

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

  @Override
  public int readData(
      MultiTypeHolder2 formatHolder, InputSampleBuffer buffer, int readFlags) {
    // Every read reports the end of the stream.
    buffer.flags = 4;
    return -4;
  }
}
