package unnamed;

public final class DelayedAction implements Runnable {
	public final byte kind;
	public final SearchWordViewHolder fragment;

	@Override
	public final void run() {
		switch(this.kind) {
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

	public DelayedAction(byte kind) {
		this.kind=kind;
		this.fragment=null;
	}

	public DelayedAction(SearchWordViewHolder fragment, byte kind) {
		this.kind=kind;
		this.fragment=fragment;
	}


}
