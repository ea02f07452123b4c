package unnamed;

public class TaskResultRequest {
}
