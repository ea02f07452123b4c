/*
 * A single shared instance whose text form is kotlin.Unit.
 */
package unnamed;

public final class KotlinUnit {

    public static final KotlinUnit INSTANCE = new KotlinUnit();

    public String toString() {
        return "kotlin.Unit";
    }

}
