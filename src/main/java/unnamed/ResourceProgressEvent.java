package unnamed;

public class ResourceProgressEvent {
    public Object key;

    public int status;
}
