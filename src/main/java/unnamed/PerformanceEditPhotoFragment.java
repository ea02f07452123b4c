package unnamed;

public class PerformanceEditPhotoFragment extends BaseFragment3 {
    public Object photoMode;
}
