// Stand-in for a renamed Firebase Performance check: whether its data may be sent.
package unnamed;

public abstract class Checker {
    public abstract boolean isEligible();
}
