/*
 * Extends BaseListener with one added method that takes a long timestamp.
 */
package unnamed;

public interface ValueListener extends BaseListener {

  void setTimestamp(long timestamp);

}
