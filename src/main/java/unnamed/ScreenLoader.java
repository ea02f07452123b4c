package unnamed;

public class ScreenLoader {
    public boolean loading;

    public Object activityRef;
}
