/*
 * Lists the five states a connection can be in.
 */
package unnamed;

public enum ConnectivityState {

  CONNECTING,

  READY,

  TRANSIENT_FAILURE,

  IDLE,

  SHUTDOWN
}
