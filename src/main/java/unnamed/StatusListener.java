package unnamed;

/**
 * Told how a server request ended when it did not deliver data: a status code and its message
 * (the purchase history load reports its failures this way).
 */
public interface StatusListener {
    void onResult(int code, String message);
}
