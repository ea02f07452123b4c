package unnamed;

public class Sound {
    public Object getDuration() {
        return null;
    }
}
