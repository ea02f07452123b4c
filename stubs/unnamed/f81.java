// Stand-in for the renamed connection result of the services client: a status code; f is success.
package unnamed;

public class f81 {
    public static final f81 f = new f81(0);

    public final int statusCode;

    public f81(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
