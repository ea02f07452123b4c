// Another shrunk name of ObjectEquality (the Kotlin equality intrinsics).
package unnamed;

public class ObjectsUtil extends ObjectEquality {
}
