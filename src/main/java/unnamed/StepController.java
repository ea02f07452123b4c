package unnamed;

// A step-by-step flow that a delayed task moves on to its next step.
public interface StepController {
    void advance();
}
