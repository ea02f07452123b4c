/*
 * Callback taking a result object together with its KeyData.
 */
package unnamed;

public interface ResultCallback20 {

	void onResult(Object obj, KeyData keyData);
}
