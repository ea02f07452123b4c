/*
 * Callback interface that reports either an error message or a success message.
 */
package unnamed;

public interface ErrorCallback {
	public void onError(String error);

	public void onSuccess4(String message);
}
