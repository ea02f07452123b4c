// Stand-in for a renamed library internal (ProtoSupport); only the members the code calls.
package unnamed;

public class ProtoSupport {
    public static int VERSION;
}
