// Stand-in for the installations client's API key holder.
package unnamed;

public class ApiCredentials {
    public final String key;

    public ApiCredentials(String key) {
        this.key = key;
    }
}
