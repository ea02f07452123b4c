// Stand-in for the JSON library's key of a value kept per descriptor in its schema cache.
package unnamed;

public final class DescriptorKey {
}
