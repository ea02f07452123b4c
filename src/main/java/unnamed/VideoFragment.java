package unnamed;

public class VideoFragment {
    public boolean videoDuration;

    public boolean canCloseVideo;

    public boolean progressView;
}
