package unnamed;

// Told the text a request returned (an error code or a value).
public interface StringResultCallback {
    void onStringResult(String value);
}
