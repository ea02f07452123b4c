/*
 * Drives several unrelated scroll reactions from one RecyclerView.OnScrollListener, picking the
 * behaviour by the mode byte given at construction and casting target to the type that mode
 * expects. Modes 0 and 1 rescale the visible children in onScrolled so the centred item is full
 * size. Mode 2 recomputes scrollbar thumb geometry into a ScrollBarState. Mode 3 stores the scroll
 * state on a GraphView and refreshes its visible range while dragging and when scrolling settles.
 * Mode 4 remembers the first visible position once scrolling stops. A target of the wrong type for
 * its mode fails with ClassCastException when that mode's branch runs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.graphPerformance.GraphView;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
	/**
	 * Its concrete type depends on mode, and each branch casts it without checking.
	 */
	public final Object target;
	public final byte mode;
	
	public CarouselScrollListener(Object target, byte mode){
		this.mode = mode;
		this.target = target;
	}

	private void resetScrollState(RecyclerView recyclerView, int newState) {
	}

	private void scaleItemsOnScroll(RecyclerView recyclerView, int newState) {
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Modes 0, 1 and 2 take no action on state changes; mode 2 reaches the default branch.
		switch(mode){
		case 0:
		case 1:
			break;
		case 3:{
			GraphView graphView = (GraphView) target;
			graphView.scrollState = newState;
			// Refreshing on IDLE captures the final resting position after a fling, because
			// onScrolled refreshes the graph only while the state is DRAGGING.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				graphView.refreshVisibleRange();
			}
			break;
		}
		case 4:{
			ScrollTracker self = ((ScrollTracker)target);
			// Assumes the layout manager is a LinearLayoutManager; the null check skips the update
			// while no layout manager is attached.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && ((RecyclerView) self.recyclerView).getLayoutManager() != null) {
				self.lastPosition = ((LinearLayoutManager) ((RecyclerView) self.recyclerView).getLayoutManager()).findFirstVisibleItemPosition();
			}
			return;
		}
		default:
			return;
		}
	}
	
	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		switch(mode){
		case 0:{
			AlphabetUpperLowerFragment self = ((AlphabetUpperLowerFragment)target);
			int childCount = recyclerView.getChildCount();
			// Requires at least one attached child, because the first child is dereferenced to
			// measure the item width.
			int width = recyclerView.getChildAt(0).getWidth();
			// Left edge a centred item of this width would have; e.g. a 1000 px list with 400 px
			// items gives padding 300.
			int padding = (recyclerView.getWidth() - width)/2;

			// Items shrink down to 70% as they move away from the centered slot
			for (int j = 0; j < childCount; j++) {
				View v = recyclerView.getChildAt(j);
				// Item at or left of the centre slot: rate is how far it has slid left, as a
				// fraction of its width, capped at 1, so its scale falls from 1 to 0.7; e.g.
				// padding 300, width 400 and left 100 give rate 0.5 and scale 0.85.
				if (v.getLeft() <= padding) {
					float rate = 0;

					if (v.getLeft() >= padding - v.getWidth()) {
						rate = (padding - v.getLeft()) * 1f / v.getWidth();
					} else {
						rate = 1;
					}

					v.setScaleY(1 - 0.3f * rate);
					v.setScaleX(1 - 0.3f * rate);
				} else {
					float rate = 0;

					// Item right of centre: rate measures how far its left edge has come in from
					// the right slot edge at width minus padding, so its scale rises from 0.7
					// toward 1; e.g. width 1000, padding 300, item 400 and left 500 give rate 0.5
					// and scale 0.85. Past that edge it stays at 0.7.
					if (v.getLeft() <= recyclerView.getWidth() - padding) {
						rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
					} else {
						rate = 0;
					}

					v.setScaleY(0.7f + 0.3f * rate);
					v.setScaleX(0.7f + 0.3f * rate);
				}
			}

			return;
		}
		// Same centre-based scaling as mode 0, applied for a different fragment type.
		case 1:{
			AlphabetVowelConsonantFragment self = ((AlphabetVowelConsonantFragment)target);
			int childCount = recyclerView.getChildCount();
			int width = recyclerView.getChildAt(0).getWidth();
			int padding = (recyclerView.getWidth() - width)/2;

			for (int j = 0; j < childCount; j++) {
				View v = recyclerView.getChildAt(j);
				if (v.getLeft() <= padding) {
					float rate = 0;

					if (v.getLeft() >= padding - v.getWidth()) {
						rate = (padding - v.getLeft()) * 1f / v.getWidth();
					} else {
						rate = 1;
					}

					v.setScaleY(1 - 0.3f * rate);
					v.setScaleX(1 - 0.3f * rate);
				} else {
					float rate = 0;

					if (v.getLeft() <= recyclerView.getWidth() - padding) {
						rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
					} else {
						rate = 0;
					}

					v.setScaleY(0.7f + 0.3f * rate);
					v.setScaleX(0.7f + 0.3f * rate);
				}
			}

			return;
		}
		case 2:{
			ScrollBarState self = ((ScrollBarState) target);
			int offsetX = recyclerView.computeHorizontalScrollOffset();
			int offsetY = recyclerView.computeVerticalScrollOffset();

			// An axis counts as scrollable only when its content range exceeds the extent stored
			// on the state and that extent is at least threshold. Ranges come from the state's own
			// RecyclerView, while offsets come from the callback's.
			final int threshold = self.threshold;

			int verticalRange = self.recyclerView.computeVerticalScrollRange();
			int verticalExtent = self.verticalExtent;
			self.verticalScrollable = verticalRange - verticalExtent > 0 && verticalExtent >= threshold;
			int horizontalRange = self.recyclerView.computeHorizontalScrollRange();
			int horizontalExtent = self.horizontalExtent;
			self.horizontalScrollable = horizontalRange - horizontalExtent > 0 && horizontalExtent >= threshold;

			// Hide the bars when neither axis can scroll
			if(self.verticalScrollable == false && self.horizontalScrollable == false) {
				if(self.state != 0) {
					self.setState(0);
				}

				return;
			}

			if (self.verticalScrollable) {
				float extent = verticalExtent;
				// Thumb position is the half extent plus the scroll offset, scaled by extent over
				// range; e.g. extent 500, offset 1000 and range 2000 give (250 + 1000) * 500 /
				// 2000 = 312.
				self.verticalThumbOffset = (int)((extent / 2.0f + offsetY) * extent / verticalRange);
				// Thumb length is extent squared over range in integer math, capped at the extent;
				// e.g. 500 * 500 / 2000 = 125.
				self.verticalThumbSize = Math.min(verticalExtent, verticalExtent * verticalExtent / verticalRange);
			} 
			if(self.horizontalScrollable){
				float extent = horizontalExtent;
				self.horizontalThumbOffset = (int)((extent / 2.0f + offsetX) * extent / horizontalRange);
				self.horizontalThumbSize = Math.min(horizontalExtent, horizontalExtent * horizontalExtent / horizontalRange);
			}

			int state = self.state;
			// Only states 0 and 1 are moved to 1; any other state value is left as it is.
			if (state == 0 || state == 1) {
				self.setState(1);
			} 

			return;
		}
		
		case 3:{
			GraphView graphView = (GraphView) target;
			// While the list is dragged the range refreshes on every scroll step. Flings are
			// handled by the IDLE refresh in onScrollStateChanged.
			if (graphView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
				graphView.refreshVisibleRange();
			}

			return;
		}
		default:
			return;
		}
	}
}
