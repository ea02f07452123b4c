// Stand-in for a renamed library class that the code names DescriptorBuilder.
package unnamed;

public class DescriptorBuilder {
}
