package unnamed;

public class VideoFragment extends BaseFragment3 {
    public boolean videoDuration;

    public boolean canCloseVideo;

    public Object progressView;
}
