package unnamed;

public class PerformanceEditPhotoFragment {
    public Object photoMode;
}
