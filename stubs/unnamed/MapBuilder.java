// Stand-in for the collection library's map maker: the key equivalence (set once), whether a custom map is made,
// and the strength of keys and values (strong unless set weak).
package unnamed;

public class MapBuilder {
    public Object keyEquivalence;
    public boolean useCustomMap;
    public Strength keyStrength;
    public Strength valueStrength;

    public Strength getKeyStrength() {
        return keyStrength != null ? keyStrength : Strength.STRONG;
    }

    public Strength getValueStrength() {
        return valueStrength != null ? valueStrength : Strength.STRONG;
    }
}
