// Stand-in for the key and value reference strengths of the map maker library.
package unnamed;

public enum ReferenceStrength {
    STRONG,
    WEAK
}
