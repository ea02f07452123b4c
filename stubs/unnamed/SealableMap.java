// Stand-in for Kotlin's builder map (MapBuilder) that can be sealed read-only; the members the code calls are not written yet.
package unnamed;

public class SealableMap {
}
