package unnamed;

public final class DelayedAction implements Runnable {
	public final byte kind;
	public final SearchWordViewHolder fragment;

	@Override
	public final void run() {
		if (this.result != null) {
			this.result.scrollContainer.animate().alpha(1.0F);
			return;
		}
		switch(this.kind) {
			case 2:
				// The search filter sheet shown again: its filter state goes out to the result pages.
				if (this.filterSheet != null) {
					this.filterSheet.postFilterState();
					break;
				}
				this.fragment.topExpandedTwo.play();
				if(!this.fragment.expandedTwo.isAnimating) {
					this.fragment.expandedTwo.createAnimator(0.0F, this.fragment.expandedTwo.expandWeight).start();
				}
				break;
			case 4:
				// StreakManager.scheduleRun's step (no target); nothing calls scheduleRun.
				break;
			case 0:
				this.fragment.topExpandedOne.play();
				this.fragment.expandedOne.expand();
				break;
			default:
				this.fragment.topExpandedTwo.play();
				if(!this.fragment.expandedTwo.isAnimating) {
					this.fragment.expandedTwo.createAnimator(0.0F, this.fragment.expandedTwo.expandWeight).start();
				}

		}

	}

	public SearchFilterFragment2 filterSheet;

	public DelayedAction(SearchFilterFragment2 filterSheet, byte kind) {
		this.kind=kind;
		this.fragment=null;
		this.filterSheet=filterSheet;
	}

	// A game result (DispatchHolder kind 1): its list fades in once the entry animation is over.
	public GameResultFragment result;

	public DelayedAction(GameResultFragment result, byte kind) {
		this.kind=kind;
		this.fragment=null;
		this.result=result;
	}

	public DelayedAction(byte kind) {
		this.kind=kind;
		this.fragment=null;
	}

	public DelayedAction(SearchWordViewHolder fragment, byte kind) {
		this.kind=kind;
		this.fragment=fragment;
	}


}
