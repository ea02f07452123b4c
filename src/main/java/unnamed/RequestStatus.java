package unnamed;

/**
 * Possible statuses of a request.
 */
public enum RequestStatus {
  /**
   * Declaration order fixes ordinal(); reordering changes ordinal values and compareTo results.
   */
  SUCCESS, SERVER_ERROR, NO_CONNECTIVITY, UNKNOWN_ERROR;
}
