// Stand-in for a renamed library internal (ApiCallRunnable); only the members the code calls.
package unnamed;

public class ApiCallRunnable {
    public KeyEntry getEntry(int a0) {
        return null;
    }
    public Object getKeyset() {
        return null;
    }
    public Object enabled;
    public Object entries;
    public static Object fragment;
    public Object label;
}
