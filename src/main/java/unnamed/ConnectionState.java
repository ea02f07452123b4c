package unnamed;

/** The states of a connection. */
public enum ConnectionState {
  /**
   * Declaration order fixes each ordinal, so add new states at the end.
   */
  CONNECTING,
  CONNECTED,
  RECONNECTING,
  FAILED,
  DISCONNECTED,
  UNREACHABLE
}
