/*
 * Delegates seeking to the wrapped seek map but reports the extractor's duration field, read at
 * each call.
 */
package unnamed;

public final class DurationSource extends DelegatingSeekMap {
  public final StreamExtractor source;

  public DurationSource(StreamExtractor extractor, SeekPointMap seekMap) {
    super(seekMap);
    this.source = extractor;
  }

  @Override
  public long getDurationMillis() {
    return source.duration;
  }
}
