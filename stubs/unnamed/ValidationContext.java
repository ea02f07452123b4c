// Stand-in for the context in which the serialization library checks a descriptor.
package unnamed;

public interface ValidationContext {
}
