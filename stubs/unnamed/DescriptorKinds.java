// Stand-in for a renamed library internal (DescriptorKinds); only the members the code calls.
package unnamed;

public class DescriptorKinds {
    public static Object REQUIRED_KIND;
}
