// Stand-in for the serialization library's descriptor kinds (renamed): a primitive long, and a class's structure.
package unnamed;

public enum ValueKind {
    LONG,
    CLASS
}
