/*
 * Copies a fixed index into a tab bar's selectedIndex when an animator ends; start and repeat
 * callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

/**
 * Stores the given state on the target once the animation ends.
 */
public final class AnimatorStateListener implements Animator.AnimatorListener {
	public final TabBar target;
	public final byte finalState;

	public AnimatorStateListener(TabBar target, int state) {
		this.target     = target;
		// The state is narrowed to a byte, so values outside -128 to 127 wrap; for example, 200 is
		// stored as -56.
		this.finalState = (byte)state;
	}

	@Override public void onAnimationRepeat(Animator animator) {}
	@Override public void onAnimationStart(Animator animator) {}
	@Override public void onAnimationCancel(Animator animator) {}
	@Override public void onAnimationEnd(Animator animator) { this.target.selectedIndex = this.finalState; }
}
