package unnamed;

public class HintStepTask {
}
