// Stand-in for a renamed Play services / Firebase internal (DebugStrings); only the members the code calls.
package unnamed;

public class DebugStrings {
    public static Object hexAddress(TaskDispatcher a0) {
        return null;
    }
}
