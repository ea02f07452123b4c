/*
 * When the animation ends, gives the view a new DragTouchListener3 for the given
 * MatchWordsFragment and position, with a mode chosen from the kind byte. The start and repeat
 * callbacks do nothing, so the touch handler is swapped only once the animation has finished.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
	public final View view;
	public final MatchWordsFragment listener;
	public final int position;
	public final byte kind;

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	public AnimationEndListener(MatchWordsFragment listener, View view, int position, byte kind) {
		this.kind=kind;
		this.listener=listener;
		this.view=view;
		this.position=position;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Kind 0 passes mode 1, and any other kind passes mode 2. For example, kind 1 or kind 5
		// both give mode 2.
		switch(kind) {
			case 0:
				this.view.setOnTouchListener(new DragTouchListener3(listener, 1, this.position));
				break;
			default:
				this.view.setOnTouchListener(new DragTouchListener3(listener, 2, this.position));
		}

	}

	private void onAnimationFirst(Animation animation) {
	}

	private void onAnimationSecond(Animation animation) {
	}

	private void onAnimationThird(Animation animation) {
	}

	private void onAnimationFourth(Animation animation) {
	}


}
