// Stand-in for the animation library's settings that DurationScaleListener keeps the system's animator duration scale in.
package unnamed;

public class AnimationSettings {
    public float durationScale = 1f;
}
