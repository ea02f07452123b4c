// Stand-in for the download library's error: what went wrong, in words.
package unnamed;

public class LoadError {
    public String details;

    public LoadError(String details) {
        this.details = details;
    }
}
