// Stand-in for a renamed Play services / Firebase internal (ComponentSpecBuilder); only the members the code calls.
package unnamed;

public class ComponentSpecBuilder {
    public Object build() {
        return null;
    }
    public Object factory;
    public boolean multiBinding;
}
