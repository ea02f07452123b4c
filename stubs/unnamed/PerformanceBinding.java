// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public class PerformanceBinding {
    public LottieAnimationView loadingView;

    public Object contentView;

    public Object grid;
}
