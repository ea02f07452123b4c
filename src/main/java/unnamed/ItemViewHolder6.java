/*
 * RecyclerView view holder that only carries public references to the views of one list item. The
 * constructor just passes the item view to the superclass. Every field stays null until code
 * elsewhere finds and assigns the views, so callers must check which ones a given layout fills.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.widgets.textview.TextViewCustom;

	public final class ItemViewHolder6 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
		
		public TextViewCustom nameText, priceText;
		public TextViewCustom titleText, labelText;
		public TextViewCustom subtitleText;
		public TextViewCustom durationText;
		public ProgressBar progressBar;
		public ImageView thumbnail, checkIcon, badge, iconImage;
		public LottieAnimationView animationView;
		
		public View cardView, selectionOverlay, headerView, footerView;
		
		public LottieAnimationView secondaryAnimation;

		// The views of a "you today" card.
		public View cardContainer, infoButton, expandableView, bottomContainer;
		public TextViewCustom descriptionText, beesCountText, flowersCountText, easyHintCountText, smartHintsCountText;
		public ImageView cardIcon, cardStateImage, easyHintIcon, smartHintsIcon;
		public LottieAnimationView loadingLottie, loadingLottieCenter;
		
		/**
		 * No field is assigned here; each keeps Java's default of null.
		 */
		public ItemViewHolder6(View itemView) {
			super(itemView);
		}
	}
