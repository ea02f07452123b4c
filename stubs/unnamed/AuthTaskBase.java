// Stand-in for a renamed library internal (AuthTaskBase); only the members the code calls.
package unnamed;

public class AuthTaskBase {
    public Object execute(String a0) {
        return null;
    }
}
