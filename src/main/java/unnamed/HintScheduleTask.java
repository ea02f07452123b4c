package unnamed;

public class HintScheduleTask {
}
