// Stand-in for AndroidX's SpringForce: a spring's damping ratio and stiffness.
package unnamed;

public class SpringSpec {
    public float dampingRatio = 0.5f;
    public float stiffness = 1500f;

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
