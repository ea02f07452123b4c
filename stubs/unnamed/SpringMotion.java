// Stand-in for AndroidX's dynamic animation (a fling or spring animation) as a fling tracker sets it up: the value
// holder it animates, its spring, start value, velocity, bounds and friction, and its update and end listeners.
// The animation itself isn't rebuilt here.
package unnamed;

import java.util.ArrayList;

public class SpringMotion {
    public final ScaleState holder;
    public SpringSpec spring;
    public float value;
    public boolean hasStartValue;
    public float velocity;
    public float maxValue = Float.MAX_VALUE;
    public float minValue = -Float.MAX_VALUE;
    public float friction;
    public boolean running;
    public final ArrayList updateListeners = new ArrayList();
    public final ArrayList endListeners = new ArrayList();

    public SpringMotion(ScaleState holder) {
        this.holder = holder;
    }
}
