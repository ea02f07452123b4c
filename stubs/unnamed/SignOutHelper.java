// Stand-in for a renamed Play services / Firebase internal (SignOutHelper); only the members the code calls.
package unnamed;

public class SignOutHelper {
    public Object callbacksByKey;
    public Object handler;
}
