/*
 * Declares what an output sink accepts: formats, buffers, silence, flush, release.
 */
package unnamed;

/**
 * Sink for output data.
 */
public interface DataSink {

  boolean isReady();

  void queueFormat(Format format);

  void queueBuffer(Buffer buffer);

  void queueSilence(int count);

  void flush();


  void release();
}
