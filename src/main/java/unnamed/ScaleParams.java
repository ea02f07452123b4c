package unnamed;

import android.widget.ImageView;

/**
 * ScaleParams class contains all params for scale Image view
 */
public final class ScaleParams
{
    public float scaleStep;
    public float scaleMax;
    public float scaleMin;
    public ImageView.ScaleType scaleType;
}
