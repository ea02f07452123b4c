/*
 * Callback interface for report events; onIdle and onOpen do nothing by default, and handleMessage
 * may throw ParsingException.
 */
package unnamed;

public interface ReportListener {
  void onEvent(ReportEvent event, ReportData data);
  void onProgress(int index, long size);
  default void onIdle() {}
  default void onOpen() {}
  void onClose();
  void handleMessage(ByteReader buffer) throws ParsingException;
}
