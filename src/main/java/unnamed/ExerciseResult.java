package unnamed;

public class ExerciseResult {
}
