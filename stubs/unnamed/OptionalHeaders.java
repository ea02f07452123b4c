// Stand-in for a renamed Play services / Firebase internal (OptionalHeaders); only the members the code calls.
package unnamed;

public class OptionalHeaders {
    public static Object APP_ID_HEADER;
    public static Object HEARTBEAT_HEADER;
    public static Object USER_AGENT_HEADER;
}
