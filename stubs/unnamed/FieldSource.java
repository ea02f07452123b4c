// Stand-in for the renamed library class FieldSource, with the members that its callers use.
package unnamed;

public interface FieldSource {
}
