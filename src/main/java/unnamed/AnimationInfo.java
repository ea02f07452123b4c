/*
 * Plain mutable holder that groups a view, its name, window id, transition values, animator and
 * transition reference; every field is public and starts null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class AnimationInfo
{
    public View view;
    public String name;
    public WindowId windowId;
    public Transition2 transitionValues;
    public Animator animator;
    public TransitionRef transition;
    
    public AnimationInfo() {
        super();
    }
}
