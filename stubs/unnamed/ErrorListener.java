// Stand-in for the HTTP request library's error listener: told when a request fails.
package unnamed;

public interface ErrorListener {
    void onError(ResultException error);
}
