package unnamed;

/** Another name callers use for ProgressCalculator (topic and rule progress); nothing of its own. */
public abstract class ProgressUtils extends ProgressCalculator {
}
