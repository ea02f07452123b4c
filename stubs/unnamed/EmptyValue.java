// Stand-in for a renamed Play services / Firebase internal (EmptyValue); only the members the code calls.
package unnamed;

public class EmptyValue {
    public static EmptyValue INSTANCE;
}
