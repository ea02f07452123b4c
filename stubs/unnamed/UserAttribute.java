// Stand-in for a renamed Play services / Firebase internal (UserAttribute); only the members the code calls.
package unnamed;

// A measurement user property: its name and value (null when cleared).
public class UserAttribute {
    public Object getValue() {
        return value;
    }
    public Object name;
    public Object value;
}
