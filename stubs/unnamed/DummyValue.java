// Stand-in for the map maker's dummy value: the value of every entry of a map used as a set (the interner).
package unnamed;

public enum DummyValue {
    VALUE
}
