// Stand-in for a renamed Play services / Firebase internal (UserAttribute); only the members the code calls.
package unnamed;

public class UserAttribute {
    public Object getValue() {
        return null;
    }
    public Object name;
}
