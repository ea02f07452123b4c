// Stand-in for Tink's key parser interface (renamed); the classes that parse keys implement it, each in its own form.
package unnamed;

public interface KeyParser {
}
