/*
 * Shows two dialogs built through BaseDialog. One is a hot-offer promotion that fills in feature
 * text, logs a view_promotion analytics event and queries a subscription product, with AppHelper
 * as the purchase success listener. The other shows an achievement's icon, formatted description
 * and a share button. showHotOfferDialog reads the context field, which must already hold a
 * MainActivity. showAchievementDialog sets context, achievement and listener itself before wiring
 * its cancel and share handlers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class PromoDialog extends BaseDialog
{

	public Context context;


	public final void showHotOfferDialog(final boolean forceAdd)
	{
		// The cast throws ClassCastException unless context was set to a MainActivity beforehand.
		MainActivity mainActivity = (MainActivity) context;

		// Nothing is built for an activity that is already finishing.
		if (mainActivity.isFinishing())
			return;

		createDialog(R.layout.dialog_hot_offer_layout, mainActivity, 0);

		AppUtils.updateFeatureText(mainActivity, (LinearLayout) dialog.findViewById(R.id.descriptionContainer), SubscriptionManager.getInstance(mainActivity).getAccessEntry(mainActivity));

		RelativeLayout switcherContainer = dialog.findViewById(R.id.switcherContainer);

		// The switcher row is hidden only when the layout contains one.
		if(switcherContainer != null)
			switcherContainer.setVisibility(View.GONE);


		// Log the promotion view
		if(mainActivity != null)
		{
			// Analytics is set up before analytics.logEvent is used.
			mainActivity.ensureAnalytics();

			Bundle promoBundle = new Bundle();
			promoBundle.putString("item_name", "Premium Hot Offer");
			mainActivity.analytics.logEvent("view_promotion", promoBundle);
		}


		PurchaseManager2 store = PurchaseManager2.getInstance(mainActivity);

		// AppHelper gets this dialog and forceAdd, and is set before querySubscription runs.
		store.setSuccessListener(new AppHelper(this, forceAdd));


		String id;

		// Separate mode queries the first product id; otherwise the second one is queried.
		if(AppUtils.isSeparateMode(mainActivity))
			id = "com.fel.one.subscription";

		else
			id = "com.fel.all.subscription";

		store.querySubscription(id);
	}



	public final void showAchievementDialog(final Context context, final FragmentManager fragmentManager, final AchievementData achievement)
	{
		// Context must be an Activity, or the cast fails; a finishing activity gets no dialog.
		if(((Activity)context).isFinishing())
			return;

		createDialog(R.layout.dialog_achievement_info_layout, context, 0);

		// These are stored on the instance, where the cancel listener built with this dialog can
		// reach them.
		this.context = context;
		this.achievement = achievement;
		this.listener = fragmentManager;

		ImageView achievementImage = dialog.findViewById(R.id.image);
		TextView titleText = (TextViewCustom) dialog.findViewById(R.id.titleTxt);
		TextViewCustom descriptionText = dialog.findViewById(R.id.descriptionTxt);
		View shareBtn = dialog.findViewById(R.id.shareBtn);

		Bitmap bmp = achievement.getIcon(context);

		// With a bitmap, an unlocked achievement is shown untinted over a background, and a locked
		// one is tinted with the locked color and has no background. Without a bitmap, a fixed
		// image resource chosen by unlocked state is used.
		if (bmp != null)
		{
			achievementImage.setImageBitmap(bmp);

			if(achievement.unlocked)
			{
				achievementImage.clearColorFilter();
				achievementImage.setBackground(context.getDrawable(2131230844));
			}
			else
			{
				achievementImage.setBackground(null);
				achievementImage.setColorFilter(context.getColor(R.color.achievement_locked_color), PorterDuff.Mode.SRC_IN);
			}
		}
		else
			achievementImage.setImageResource(achievement.unlocked ? 2131230846 : 2131230848);

		titleText.setText(achievement.title);
		// The chosen description is a format string that is filled with achievement.value.
		descriptionText.setTextHtml(String.format(achievement.unlocked ? achievement.unlockedDescription : achievement.lockedDescription, achievement.value));
		// Sharing is offered only when the achievement is unlocked and its icon bitmap exists.
		shareBtn.setVisibility(achievement.unlocked && bmp != null ? View.VISIBLE : View.GONE);

		dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 0));

		new PressFeedbackListener(shareBtn, true).setReleaseHandler(new MultiTypeHolder2((byte) 18, fragmentManager, achievement, false));

		showDialog();
	}

	public Object achievement;
	public Object listener;
	// The hot offer's countdown (a TimerHolder) and its dialog controller, cleared by the dialog's closers.
	public Object timerHolder;
	public Object controller;

}
