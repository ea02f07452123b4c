// Stand-in for a renamed Play services / Firebase internal (CallBuilder); only the members the code calls.
package unnamed;

public class CallBuilder {
    public Object build() {
        return null;
    }
    public static CallBuilder builder() {
        return null;
    }
    public static Object CLIENT_HEADER;
    public static Object CLIENT_VERSION;
    public static Object DATABASE_HEADER;
    public static Object REQUEST_PARAMS_HEADER;
    public ConfigCall action;
    public Object databaseId;
    public Object optional;
}
