package unnamed;

public class TimeListResult {
    public boolean items;
}
