/*
 * Routes option clicks from an onboarding screen to its transition listener: kind 0 forwards
 * header icon clicks, and any other kind forwards footer button clicks. The result is always
 * false, so a click is never reported as handled.
 */
package unnamed;

import android.view.View;

public final class ViewEventHandler implements OnOptionClickListener {

	public final byte kind;
	public final OnBoardingFragment presenter;

	public ViewEventHandler(OnBoardingFragment presenter, byte kind)
	{
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final boolean onOptionClick(View view)
	{
		boolean handled;
		switch (kind)
		{
			case 0:
			{
				handled = false;
				final OnBoardingFragment state = presenter;
				if (state.headerIcon.getVisibility() == View.VISIBLE)
				{
					final TransitionListener2 transitionListener2 = state.transitionListener;
					if (transitionListener2 != null)
					{
						transitionListener2.onHeaderIconClicked();
						handled = false;
					}
				}
				break;
			}
			default:
			{
				handled = false;
				final OnBoardingFragment state = presenter;
				// The footer click is dropped while the button is disabled or hidden, or while
				// pendingAnimation is set.
				if (state.footerButton.isEnabled() && state.footerButton.getVisibility() == View.VISIBLE)
				{
					if (!state.pendingAnimation)
					{
						final TransitionListener2 transitionListener2 = state.transitionListener;
						if (transitionListener2 != null)
						{
							transitionListener2.onFooterButtonClicked();
						}
					}
				}
				break;
			}
		}
		return handled;
	}
}
