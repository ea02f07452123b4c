// Stand-in for a renamed Play services / Firebase internal (ModelOptions); only the members the code calls.
package unnamed;

public class ModelOptions {
    public Object a;
}
