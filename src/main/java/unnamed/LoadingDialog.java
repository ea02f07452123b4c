/*
 * Builds and shows several app dialogs on top of BaseDialog. Each show method first checks that
 * the host activity is still alive, then inflates a layout through createDialog. It then finds the
 * views in the dialog that createDialog stored, fills in text and styling, and attaches dismiss or
 * cancel listeners and button handlers before calling show. All methods work on that one shared
 * dialog field, so each one acts on whatever dialog was most recently created.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class LoadingDialog extends BaseDialog {
   public final byte kind;

   public LoadingDialog() {
      this.kind = 0;
   }

   // Kind 14 is the sign-in screens' progress dialog.
   public LoadingDialog(byte kind) {
      this.kind = kind;
   }

   /**
    * Thin public wrappers over BaseDialog's inflate, showDialog and close calls.
    */
   public final void inflateLayout(int layoutId, Context context, int flags) {
      inflate(layoutId, context, flags);
   }

   public final void show() {
      showDialog();
   }

   public final void hide(boolean animated) {
      close(animated);
   }

   /**
    * The loading dialog of a host screen, shown after a short delay so quick operations finish
    * without it; clearing enabled before then keeps it hidden.
    */
   public final void showDelayed(final Activity host) {
      if (host == null || host.isFinishing()) return;
      // The dialog is built only on the first call; later calls reuse it and only schedule another
      // delayed show.
      if (dialog == null) {
         createDialog(R.layout.dialog_loading_layout, host, 0);
      }
      host.getWindow().getDecorView().postDelayed(new Runnable() {
         @Override
         public void run() {
            // Both conditions are checked again after the 300 ms wait, because the activity may
            // have started finishing or the caller may have cleared enabled in the meantime.
            if (enabled && !host.isFinishing()) showDialog();
         }
      }, 300L);
   }
   public final void showForgottenInfoDialog(Context context, int stage, float progress) {
      // The context must be an Activity; any other Context fails this cast with
      // ClassCastException.
      if (context != null && !((Activity)context).isFinishing()) {
         this.createDialog(R.layout.dialog_forgotten_info_layout, context, 0);
         View closeButton = this.dialog.findViewById(R.id.closeBtn);
         ViewGroup container = (LinearLayout)this.dialog.findViewById(R.id.learningStagesContainer);
         int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_normal);

         // Row 0 is skipped and keeps the styling from its layout; rows 1 to 7 are each matched
         // against stage and progress.
         for (int index = 0; index < container.getChildCount(); index++) {
            if (index > 0) {
               // highlight the row that matches the current stage and progress
               boolean highlighted = true;
               // A row is highlighted when its own clause fails. Row 1 matches stage -1 or
               // progress at most 0; row 2 matches stage 0 with progress below 1; row 3 matches
               // progress exactly 1 with stage 0 or 5; rows 4 to 7 match stages 1 to 4. For
               // example, stage 2 with progress 0.5 highlights only row 5.
               if ((index != 1 || stage != -1 && !(progress <= 0.0F)) && (index != 2 || !(progress < 1.0F) || stage != 0)
                     && (index != 3 || progress != 1.0F || stage != 5 && stage != 0) && (index != 4 || stage != 1)
                     && (index != 5 || stage != 2) && (index != 6 || stage != 3) && (index != 7 || stage != 4)) {
                  highlighted = false;
               }

               View row = (ConstraintLayout)container.getChildAt(index);
               // A highlighted row gets a background, a top margin and padding on all sides. Other
               // rows lose the background, keep only the side margins and get top padding alone,
               // so the highlighted row stands out from its neighbours.
               if (highlighted) {
                  row.setBackground(context.getDrawable(2131231083));
                  ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams)row.getLayoutParams();
                  layoutParams.setMargins(padding, padding, padding, 0);
                  row.setLayoutParams(layoutParams);
                  row.setPadding(padding, padding, padding, padding);
               } else {
                  row.setBackground(null);
                  ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams)row.getLayoutParams();
                  layoutParams.setMargins(padding, 0, padding, 0);
                  row.setLayoutParams(layoutParams);
                  row.setPadding(0, padding, 0, 0);
               }
            }
         }

         this.dialog.setOnDismissListener(new ForgottenDismissListener(this, (byte)0));
         (new PressFeedbackListener(closeButton, true)).setReleaseHandler(new TaggedDispatcher(this, (byte)22));
         this.show();
      }
   }

   public final void showRepairStreakSuccessDialog(Context context, int streak, Object callback) {
      if (context != null && !((Activity)context).isFinishing()) {
         // Here the third createDialog argument carries the streak-repaired colour, where the
         // other dialogs pass 0.
         this.createDialog(R.layout.streak_dialog_repair_streak_success_layout, context, context.getColor(R.color.streak_repaired_bg_color));
         Dialog dialog = this.dialog;
         if (dialog != null) {
            // If finding or filling any view throws, the exception is caught and show is never
            // reached, so the dialog is not displayed.
            try {
               TextView messageText = (TextView)this.dialog.findViewById(R.id.messageTxt);
               View okButton = this.dialog.findViewById(R.id.okBtn);
               // The streak count is formatted by AppUtils.formatNumber before it is placed into
               // the localized message.
               messageText.setText(context.getResources().getString(R.string.str_di_rep_str_su_ti, AppUtils.formatNumber(streak, true)));
               (new PressFeedbackListener(okButton)).setClickHandler(new ActionDispatcher5(this, (byte)20));
               // The caller's callback is not called directly; it is handed to the dismiss
               // listener.
               this.dialog.setOnDismissListener(new DismissListener(callback, (byte)10));
               this.show();
            } catch (Exception e) {
            }

         }
      }
   }

   public final void showImageInfoDialog(Context context, String title, String message) {
      // The caller must pass a non-null Activity, because only its finishing state is checked.
      if (!((Activity)context).isFinishing()) {
         this.createDialog(R.layout.dialog_image_info_layout, context, 0);
         ImageView image = (ImageView)this.dialog.findViewById(R.id.image);
         TextView okButton = (TextView)this.dialog.findViewById(R.id.ok_btn);
         TextView messageText = (TextViewCustom)this.dialog.findViewById(R.id.message_txt);
         TextViewCustom titleText = (TextViewCustom)this.dialog.findViewById(R.id.title_txt);
         image.setImageResource(2131232286);
         // Without a title, the title view is set to GONE, so it takes no space in the layout
         // instead of being left blank.
         if (title != null) {
            titleText.setText(title);
         } else {
            titleText.setVisibility(View.GONE);
         }

         // The message is parsed as HTML with flag 0, the legacy mode, so any markup in it shows
         // as styled text.
         messageText.setText(Html.fromHtml(message, 0));
         okButton.setText(context.getResources().getString(R.string.dialog_button_ok_text));
         // Cancelling by back press or an outside touch goes to its own listener, separate from
         // the OK button's release handler.
         this.dialog.setOnCancelListener(new DialogCancelListener(this, (byte)2));
         (new PressFeedbackListener(okButton, true)).setReleaseHandler(new GenericDispatcher(this, (byte)26));
         this.show();
      }
   }
}
