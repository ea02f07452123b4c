/*
 * Reads and writes one View transform property chosen by propertyIndex, using the base class's
 * corner-radius getter and setter as the access path.
 */
package unnamed;

import android.view.View;

public final class ViewAnimatedProperty
        extends ButtonCornerAdapter {
    public final byte propertyIndex;

    public ViewAnimatedProperty(byte propertyIndex) {
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final float getCornerRadius(ViewTarget target) {
        // Indexes 0 to 4 select alpha, scaleX, scaleY, rotation and rotationX. Any other value,
        // negatives included, falls through to rotationY. The target must be a View, or the cast
        // throws ClassCastException.
        switch (propertyIndex) {
            case 0:
                return ((View) (Object) target).getAlpha();
            case 1:
                return ((View) (Object) target).getScaleX();
            case 2:
                return ((View) (Object) target).getScaleY();
            case 3:
                return ((View) (Object) target).getRotation();
            case 4:
                return ((View) (Object) target).getRotationX();
        }
        return ((View) (Object) target).getRotationY();
    }

    @Override
    public final void setCornerRadius(ViewTarget target, float value) {
        // Uses the same index mapping as the getter, so a value written here reads back through
        // getCornerRadius.
        switch (propertyIndex) {
            case 0:
                ((View) (Object) target).setAlpha(value);
                return;
            case 1:
                ((View) (Object) target).setScaleX(value);
                return;
            case 2:
                ((View) (Object) target).setScaleY(value);
                return;
            case 3:
                ((View) (Object) target).setRotation(value);
                return;
            case 4:
                ((View) (Object) target).setRotationX(value);
                return;
        }
        ((View) (Object) target).setRotationY(value);
    }
}
