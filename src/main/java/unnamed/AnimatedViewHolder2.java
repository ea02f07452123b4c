package unnamed;

/** The tutorial overlay's listener slot (AnimatedViewHolder.callback). */
public class AnimatedViewHolder2 {
}
