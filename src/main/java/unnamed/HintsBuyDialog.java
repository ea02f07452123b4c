/*
 * Builds and shows a dialog that offers hint packages, and cleans up the owning activity's flags
 * when it closes. The constructor turns the given packages into hint cards with their prices.
 * showHintsDialog inflates the layout, wires its buttons and list to a HintOffersAdapter, and
 * records which state the dialog is in. onDialogClosed resets that state and walks a chain of
 * holders back to the activity to clear its hint-dialog flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

public final class HintsBuyDialog extends BaseDialog {

  public final Context context;

  public final boolean showHints;

  /**
   * Stays null when the constructor gets an empty package list.
   */
  public ArrayList hintItems;

  public byte state = 1; // closed

  public MultiTypeHandler dialogHolder;

  public HintsBuyDialog(final Context context, ArrayList<GamePackage> list, boolean showGiftTypeOverlay) {
    this.context = context;
    this.showHints = showGiftTypeOverlay;
    // An empty list skips the price lookup and leaves hintItems null.
    if (!list.isEmpty()) {
      PriceTable prices = RemoteConfigReader.getPrices(context);
      hintItems = new ArrayList();
      for (GamePackage purchaseInfo : list) {
        // Formats each package's price from its currency code and its price in micros, with 1 as
        // the first argument.
        final String formatMonthlyPrice = AppUtils.formatMonthlyPrice(
            1,
            purchaseInfo.getPricing().currencyCode,
            purchaseInfo.getPricing().priceMicros
        );
        // Only these product ids become cards, and any other id is skipped. Each card takes slots
        // 0 and 1 of the price array that matches its package.
        switch (purchaseInfo.getProductId()) {
          case "com.fel.all.gamepackage1":
            hintItems.add(new HintCard(
                    purchaseInfo,
                    formatMonthlyPrice,
                    prices.gamePackage1Prices[0],
                    prices.gamePackage1Prices[1]
                )
            );
            break;
          case "com.fel.all.gamepackage2":
            hintItems.add(new HintCard(
                    purchaseInfo,
                    formatMonthlyPrice,
                    prices.gamePackage2Prices[0],
                    prices.gamePackage2Prices[1]
                )
            );
            break;
          case "com.fel.all.gamepackage3":
            hintItems.add(new HintCard(
                    purchaseInfo,
                    formatMonthlyPrice,
                    prices.gamePackage3Prices[0],
                    prices.gamePackage3Prices[1]
                )
            );
            break;
          case "com.fel.all.gamepackage4":
            hintItems.add(new HintCard(
                    purchaseInfo,
                    formatMonthlyPrice,
                    prices.gamePackage4Prices[0],
                    prices.gamePackage4Prices[1]
                )
            );
            break;
          case "com.fel.all.gamepackage":
            hintItems.add(new HintCard(
                    purchaseInfo,
                    formatMonthlyPrice,
                    prices.gamePackagePrices[0],
                    prices.gamePackagePrices[1]
                )
            );
            break;
        }
      }
    }
  }

  /**
   * Resets this dialog to closed and then, if a holder is attached, reaches the owning activity.
   * The path is dialogHolder.target as a GenericDispatcher, then its target as a
   * DelayedScrollRunnable, then that runnable's call as a GamePackagesListener, whose owner is the
   * activity. Each cast fails if the chain holds another type.
   */
  public final void onDialogClosed() {
    this.state = 1; // closed
    // With no holder, or a holder with no target, only this dialog's state is reset.
    if (this.dialogHolder != null) {
      GenericDispatcher dialogBuilder = (GenericDispatcher) this.dialogHolder.target;
      if (dialogBuilder != null) {
        final GamePackagesListener scheduledCall =
            (GamePackagesListener) ((DelayedScrollRunnable) dialogBuilder.target).call;
        final AbstractActivity abstractActivity = (AbstractActivity) scheduledCall.owner;
        // Notification 35 is dismissed only when it is still active.
        if (InAppNotifier.isActive(0, abstractActivity, 35)) {
          InAppNotifier.dismiss(abstractActivity, 35);
        }
        AbstractActivity abstractActivity2 = ((AbstractActivity) scheduledCall.owner);
        // Clears the activity's own record of the dialog, so the activity also sees it as closed.
        abstractActivity2.hintsDialogState = 1; // closed
        abstractActivity2.hintsByDialog = false;
      }
    }
  }

  /**
   * The context must be an Activity, because of the cast. If that activity is finishing, nothing
   * is built or shown.
   */
  public final void showHintsDialog(boolean purchased) {
    final Context context = this.context;
    if (!((Activity) context).isFinishing()) {
      // The dialog has to be created first, since every findViewById call below reads from it.
      createDialog(R.layout.buy_hint_new_layout_2, context, 0);
      final HintOffersAdapter goalAdapter = new HintOffersAdapter(this, context);
      ((ImageView) this.dialog.findViewById(R.id.hint_close_button)).setOnClickListener(new CloseClickListener(this, (byte) 3));
      final TextView textView = (TextView) this.dialog.findViewById(R.id.hints_buy);
      new PressFeedbackListener(textView, true).setReleaseHandler(new TaskHolder(this, goalAdapter, (byte) 17));
      final RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.hintsRecycler);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      final TextView textView2 = (TextView) this.dialog.findViewById(R.id.hints_other_offer);
      // When purchased is true, the adapter is switched to show all offers and the other-offer
      // link is hidden. Otherwise the link stays visible and gets a click handler that receives
      // the adapter.
      if (purchased) {
        this.state = 3; // other offer hidden
        goalAdapter.showAllOffers = true;
        goalAdapter.notifyDataSetChanged();
        textView2.setVisibility(View.GONE);
      } else {
        this.state = 2; // other offer available
        textView2.setOnClickListener(new OtherOfferClickListener(this, textView2, goalAdapter, (byte) 0));
      }
      // The adapter is attached only after the branch above has set its mode.
      recyclerView.setAdapter(goalAdapter);
      this.dialog.setOnCancelListener(new CancelListener(this, (byte) 1));
      showDialog();
      // This background view is optional. When present, a tap on it closes the dialog, just like
      // the close button.
      View background = this.dialog.findViewById(R.id.dialogBackgroundImg);
      if (background != null) {
        background.setOnClickListener(new CloseClickListener(this, (byte) 0));
      }
    }
  }
}
