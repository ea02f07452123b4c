// Stand-in for AndroidX's SpringForce: a spring's damping ratio and stiffness.
package unnamed;

public class SpringSpec {
    /**
     * Both start at zero here, unlike SpringForce, which starts at medium stiffness and
     * medium-bouncy damping.
     */
    public float dampingRatio;
    public float stiffness;

    public SpringSpec setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringSpec setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }
}
