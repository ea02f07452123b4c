// Stand-in for the collection library's reference strength of map keys and values.
package unnamed;

public enum Strength {
    STRONG,
    WEAK
}
