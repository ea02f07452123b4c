// Stand-in for Play services' renamed API client key, merged by kind (5: the app set API's).
package unnamed;

public class ApiInfo {
    public final byte kind;

    public ApiInfo(byte kind) {
        this.kind = kind;
    }
}
