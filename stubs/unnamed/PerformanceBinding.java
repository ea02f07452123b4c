// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class PerformanceBinding {
    public LottieAnimationView loadingView;

    public View contentView;

    public Object grid;
}
