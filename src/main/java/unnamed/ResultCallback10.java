/*
 * Single-method callback that takes a ResultData, so it can be used as a lambda target.
 */
package unnamed;

public interface ResultCallback10  {

  void onResult(ResultData result);
}
