package unnamed;

public class ResourceProgressEvent {
    public Object key;

    public boolean status;
}
