/*
 * Routes View clicks to one of many UI actions, chosen by a byte code fixed at construction, and
 * casts the stored target to whatever type that code expects. The two-argument constructor uses
 * the main switch in onClick, which covers dialogs, game fragments, keyboard display, event-bus
 * posts, a navigation menu and a rating survey. The three-argument constructor sets indexed, which
 * sends every click to onIndexedClick, where the stored index picks a list row or pager page. The
 * target's type is never checked, so pairing a code with an object of the wrong type fails with
 * ClassCastException at click time.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

import zendesk.classic.messaging.MessagingActivity;

public final class ClickDispatcher implements View.OnClickListener {

   /**
    * Selects the switch branch; the same value names different actions depending on indexed, e.g.
    * 1 hides a sound view in onClick but selects a letter in onIndexedClick.
    */
   public final byte kind;
   /**
    * Receiver of the action, cast per branch; for codes 7 and 16 it is a PendingCall that carries
    * the real fragment and its views.
    */
   public final Object target;
   /**
    * Row or page position, read only by onIndexedClick; the non-indexed constructor leaves it at
    * 0.
    */
   public final int index;
   // Set by the indexed constructor: its types 0 to 2 and default are the list-item actions.
   public final boolean indexed;

   public ClickDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
      this.index = 0;
      this.indexed = false;
   }

   /**
    * Clicks from this dispatcher go to onIndexedClick, where type 0 to 2 acts on an adapter row
    * and any other type switches a pager tab.
    */
   public ClickDispatcher(Object target, int index, byte type) {
      this.kind = type;
      this.target = target;
      this.index = index;
      this.indexed = true;
   }

   @Override
   public final void onClick(View v) {
      // Indexed dispatchers never reach the main switch, so their kind values cannot trigger the
      // actions below.
      if (indexed) {
         onIndexedClick(v);
         return;
      }
      switch (kind) {
         case 0:
            ModalDialog dialog = (ModalDialog) target;
            // Cancels only when the dialog is cancelable, currently showing and set to close on
            // outside touch; otherwise the click is ignored.
            if (dialog.cancelable && dialog.isShowing() && dialog.shouldWindowCloseOnTouchOutside()) {
               dialog.cancel();
            }
            return;
         case 1:
            ((AbcGameFragment) target).noSoundView.setVisibility(View.GONE);
            return;
         case 2:
            FavoriteBaseFragment fragment = (FavoriteBaseFragment) target;
            // Without an adapter there is no item count to pass, so the menu is not shown.
            if (fragment.adapter != null) {
               fragment.showOptionsMenu(5, null, -1, fragment.adapter.items.size());
            }
            return;
         case 3:
            ((RulesGameFragment) target).noSoundContainer.setVisibility(View.GONE);
            return;
         case 4:
            ((ActionHandler3) target).handle();
            return;
         case 5:
            MessageButtonsHolder holder = (MessageButtonsHolder) target;
            Message message = null;
            // The clicked view is matched by identity against the three buttons, and
            // Message.obtain sends a copy so the stored message can be used again on later clicks.
            if (v == holder.positiveButton && holder.positiveMessage != null) {
               message = Message.obtain(holder.positiveMessage);
            }
            else if (v == holder.negativeButton && holder.negativeMessage != null) {
               message = Message.obtain(holder.negativeMessage);
            }
            else if (v == holder.neutralButton && holder.neutralMessage != null) {
               message = Message.obtain(holder.neutralMessage);
            }
            if (message != null) {
               message.sendToTarget();
            }
            // Whether or not a button message was sent, a message with what = 1 and the dialog as
            // its object then goes to the holder's handler.
            holder.handler.obtainMessage(1, holder.dialog).sendToTarget();
            return;
         case 6:
            CoursesListFragment listFragment = (CoursesListFragment) target;
            if (listFragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(listFragment.getActivity(), listFragment.getActivity().getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment"));
            }
            return;
         case 7:
            // The PendingCall holds the fragment and four views, which are passed in order to its
            // entrance animation; case 16 does the same for the end-game animation.
            PendingCall call = (PendingCall) target;
            ((ChallengeEndGameFragment) call.target).animateEntrance(call.firstView, call.secondView, call.thirdView, call.fourthView);
            return;
         case 8:
            DragGridLayout grid = (DragGridLayout) target;
            // While isAnimating is set the click does not select a tile, but the flag is cleared
            // either way, so the next click selects normally.
            if (!grid.isAnimating) {
               grid.selectTop((Integer) v.getTag());
            }
            grid.isAnimating = false;
            // A match is checked only once both a top and a bottom tile are selected, -1 meaning
            // none.
            if (grid.topSelected != -1 && grid.bottomSelected != -1) {
               if (grid.checkMatch()) {
                  int phraseId = (int) v.getTag();
                  View bottomTile = grid.findViewByTag(grid.bottomSelected, false);
                  // Builds a copy of the bottom tile at the bottom tile's offset inside the drag
                  // container, so the copy can fly to the item's location while the real tile is
                  // hidden.
                  View movingSource = grid.inflater.inflate(grid.bottomLayoutRes, null);
                  movingSource.setTag(Integer.valueOf(phraseId));
                  ((TextView) movingSource.findViewById(R.id.item_drag_text)).setText(grid.phraseHelper.format(grid.getPhraseText(phraseId), true), TextView.BufferType.SPANNABLE);
                  ((LinearLayout) movingSource.findViewById(R.id.complete_phrase_top_layout_2)).setBackground(grid.activity.getDrawable(grid.bottomSelectedBgRes));
                  movingSource.setLayoutParams(new LinearLayout.LayoutParams(grid.bottomItemWidth, grid.itemHeight));
                  int[] from = GameFragment.getOffsetFrom(grid.dragContainer, bottomTile);
                  movingSource.setX(from[0]);
                  movingSource.setY(from[1]);
                  grid.dragContainer.addView(movingSource);
                  // Without the bottom tile there is nothing to hide or animate, so the copy stays
                  // where it was placed and only the answer state changes.
                  if (bottomTile != null) {
                     View hidden = bottomTile.findViewById(R.id.complete_phrase_top_layout_2);
                     hidden.setVisibility(View.INVISIBLE);
                     int[] target = grid.getItemLocation(phraseId);
                     grid.animateCorrectDrop(hidden, movingSource, target[0], target[1]);
                  }
                  grid.setAnswerState(1);
               }
               else {
                  // On a mismatch both selected tiles are animated, with null passed for any tile
                  // not found, and both selections reset to -1 so the next pair starts fresh.
                  View topTile = grid.findViewByTag(grid.topSelected, true);
                  grid.animateMatched(topTile != null ? topTile.findViewById(R.id.complete_phrase_top_layout_2) : null, true);
                  View bottomTile = grid.findViewByTag(grid.bottomSelected, false);
                  grid.animateMatched(bottomTile != null ? bottomTile.findViewById(R.id.complete_phrase_top_layout_2) : null, false);
                  grid.topSelected = -1;
                  grid.bottomSelected = -1;
                  grid.setAnswerState(0);
               }
            }
            return;
         case 9:
            ConfigHolder configHolder = (ConfigHolder) target;
            InputMethodManager imm = (InputMethodManager) configHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, in which case the click does nothing.
            if (imm != null) {
               imm.showSoftInput(configHolder.inputView, InputMethodManager.SHOW_IMPLICIT);
            }
            return;
         case 10:
            ((CheckBox) target).toggle();
            return;
         case 11:
            ActivityHolder activityHolder = (ActivityHolder) target;
            InputMethodManager hider = (InputMethodManager) activityHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            hider.showSoftInput(activityHolder.inputView, InputMethodManager.SHOW_IMPLICIT);
            return;
         case 12:
            ((TaskRunner3) target).run();
            return;
         case 13:
            ((ResultLayoutListener) target).host.finishPlayback(true);
            return;
         case 14:
            // Posts the screen's state on the default EventBus; cases 19 and 20 post the same
            // event type built from an input field.
            EventBus.getDefault().post(new InputState(((ScreenState) target).screenState));
            return;
         case 15:
            FindMistakePhrasesFragment mistakeFragment = (FindMistakePhrasesFragment) target;
            int tag = (int) v.getTag();
            // Tag 32768 sets mode 1: every option view becomes visible, answer tiles stop taking
            // clicks and the hint is shown.
            if (tag == 32768) {
               mistakeFragment.mode = 1;
               mistakeFragment.animateBackground(v);
               if (mistakeFragment.optionLayout != null && mistakeFragment.optionLayout.getChildCount() > 0) {
                  for (int i = 0; i < mistakeFragment.optionLayout.getChildCount(); i++) {
                     mistakeFragment.optionLayout.getChildAt(i).setVisibility(View.VISIBLE);
                  }
               }
               if (mistakeFragment.answerLayout != null && mistakeFragment.answerLayout.getChildCount() > 0) {
                  for (int i = 0; i < mistakeFragment.answerLayout.getChildCount(); i++) {
                     mistakeFragment.answerLayout.getChildAt(i).setOnClickListener(null);
                  }
               }
               mistakeFragment.showHint();
            }
            else if (tag == 65536) {
               mistakeFragment.mode = 2;
               mistakeFragment.animateBackground(v);
               mistakeFragment.showResult();
               if (mistakeFragment.optionLayout != null && mistakeFragment.optionLayout.getChildCount() > 0) {
                  for (int i = 0; i < mistakeFragment.optionLayout.getChildCount(); i++) {
                     mistakeFragment.optionLayout.getChildAt(i).setOnClickListener(null);
                  }
               }
               mistakeFragment.onRoundStart();
            }
            else {
               // Any other tag resets level to 0 and pulses the tile's colour background, first to
               // alpha 1.0 and then to 0.2.
               mistakeFragment.level = 0;
               final View background = v.findViewById(R.id.drag_item_color_background);
               ObjectAnimator fade = ObjectAnimator.ofFloat(background, "alpha", 0.2f);
               ObjectAnimator reveal = ObjectAnimator.ofFloat(background, "alpha", 1.0f);
               AnimatorSet set = new AnimatorSet();
               // Reveal runs before fade; setDuration on the set gives each step 150 ms, so the
               // pulse takes 300 ms, and FadeAnimatorListener with code 3 reacts to its events.
               set.playSequentially(reveal, fade);
               set.setInterpolator(new LinearInterpolator());
               set.setDuration(150);
               set.addListener(new FadeAnimatorListener(mistakeFragment, background, (byte) 3));
               set.start();
            }
            return;
         case 16:
            PendingCall endCall = (PendingCall) target;
            ((EndGameFragment) endCall.target).animateEndGameViews(endCall.firstView, endCall.secondView, endCall.thirdView, endCall.fourthView);
            return;
         case 17:
            TutorialOverlay overlay = (TutorialOverlay) target;
            // A tutorial in replay mode ignores the click and stays open.
            if (!overlay.replay) {
               overlay.dismiss();
            }
            return;
         case 18:
            Drawable drawable = ((ImageViewer) target).__imageView.getDrawable();
            // Only an AnimatedBitmapDrawable is started, and only when its animation is not
            // already running, so a running animation is left alone.
            if (drawable instanceof AnimatedBitmapDrawable) {
               AnimatedBitmapDrawable animatedBitmapDrawable = (AnimatedBitmapDrawable) drawable;
               if (!animatedBitmapDrawable.animState.isRunning()) {
                  animatedBitmapDrawable.start();
               }
            }
            return;
         case 19:
            EventBus.getDefault().post(new InputState(((ListenAndWriteFragment) target).inputEditText));
            return;
         case 20:
            EventBus.getDefault().post(new InputState(((ListenAndWritePhrasesFragment) target).editText));
            return;
         case 21:
            // A null listener passes the cast, and the click is then dropped.
            ClickActionListener actionListener = (ClickActionListener) ((ClickHolder) target).listener;
            if (actionListener != null) {
               actionListener.onClick(v);
            }
            return;
         case 22:
            MainCoursesFragment mainCoursesFragment = (MainCoursesFragment) target;
            if (mainCoursesFragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(mainCoursesFragment.getActivity(), mainCoursesFragment.getActivity().getSupportFragmentManager().findFragmentByTag("courses_main_fragment"));
            }
            return;
         case 23:
            ((MessagingActivity) target).finish();
            return;
         case 24:
            // The clicked view must be a MenuItemView; its item is performed through the
            // flattener's menu with flag 0.
            MenuItemData itemData = ((MenuItemView) v).getItemData();
            NavigationMenu menu = (NavigationMenu) target;
            MenuItemFlattener flattener = menu.flattener;
            MenuAdapterState adapterState = menu.adapterState;
            boolean result = flattener.menu.performItemAction(itemData, adapterState, 0);
            // The item is marked checked only if it is checkable and either the action returned
            // true or the item is already checked.
            if (itemData != null && itemData.isCheckable() && (result || itemData.isChecked())) {
               menu.setCheckedItem(itemData);
            }
            return;
         case 25:
            NpsFragment npsFragment = (NpsFragment) target;
            // Nothing happens until a rating is selected; the current pager page then picks the
            // step, and pages other than 0, 2 and 3 ignore the click.
            if (npsFragment.ratingSelected) {
               switch (npsFragment.pager.getCurrentItem()) {
                  case 0:
                     // Page 0 stores pref_show_survey = 1 only when both preferences and editor
                     // exist, then scrolls to page 1 and hides the next button.
                     SharedPreferences prefs = AppPreferences.getPreferences(npsFragment.getActivity());
                     if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                           editor.putInt("pref_show_survey", 1);
                           editor.apply();
                        }
                     }
                     npsFragment.pager.setCurrentItem(1, true);
                     npsFragment.nextButton.setVisibility(View.GONE);
                     return;
                  case 2:
                     // Page 2 hides the keyboard, then posts DispatchTask4 with code 9 after 250
                     // ms on a Handler bound to the current thread's looper.
                     AppUtils.hideKeyboard(npsFragment.getActivity());
                     new Handler().postDelayed(new DispatchTask4(this, (byte) 9), 250);
                     return;
                  case 3:
                     Context activity = npsFragment.getActivity();
                     if (activity != null) {
                        // On page 3 a mark above 8, e.g. 9, opens the store listing through the
                        // market scheme, falling back to the web URL if no activity handles it;
                        // any failure of the fallback is swallowed, and the fragment finishes in
                        // every case.
                        if (npsFragment.mark > 8) {
                           String pack = activity.getApplicationContext().getPackageName();
                           try {
                              AppPreferences.setRateAppState(activity);
                              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="+pack));
                              activity.startActivity(intent);
                           } catch (ActivityNotFoundException anfe2) {
                              try {
                                 Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+pack));
                                 activity.startActivity(intent);
                              } catch (Exception ignored) {}
                           }
                        }
                        npsFragment.finishWithResult();
                     }
                     return;
               }
            }
            return;
         case 26:
            ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) target;
            // Passes the current text of the email field as a String.
            changeEmailFragment.updateEmail(changeEmailFragment.emailInput.getText().toString());
            return;
         case 27:
            PasswordResetFragment passwordResetFragment = (PasswordResetFragment) target;
            if (passwordResetFragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(passwordResetFragment.getActivity(), passwordResetFragment);
            }
            return;
         case 28:
            DialogFragmentBase dialogFragmentBase = (DialogFragmentBase) target;
            AppUtils.replaceFragmentSafely(dialogFragmentBase.getActivity(), dialogFragmentBase);
            return;
         // Any kind not listed above, including values above 28, opens the photo info dialog.
         default:
            ((PerformanceShowPhotoFragment) target).showInfoDialog();
      }
   }

    /**
     * Codes 0 to 2 act on the adapter entry at index and return; any other code falls through to
     * the pager tab switch at the end.
     */
    public final void onIndexedClick(View v) {
        int pos = this.index;
        Object obj = this.target;

        switch (kind) {

            case 0: {
                MultiModeAdapter adapter = (MultiModeAdapter) obj;
                ContextProvider inflater = (ContextProvider) adapter.inflater;
                // When pos differs from adapter.itemWidth, the float at items[pos] is written
                // through ContextProvider.setValue; in both cases the dialog is then dismissed.
                if (pos != adapter.itemWidth) {
                    ContextProvider.setValue(inflater, ((float[]) adapter.items)[pos]);
                }
                inflater.dialog.dismiss();
                return;
            }

            case 1: {
                OptionAdapter adapter = ((SelectAllHolder) obj).adapter;
                ((LetterItem) adapter.items.get(pos)).selected = true;
                adapter.refresh();
                return;
            }

            case 2: {
                OptionAdapter adapter = ((DeselectAllHolder) obj).adapter;
                ((LetterItem) adapter.items.get(pos)).selected = false;
                adapter.refresh();
                return;
            }
        }

        // default (tab option)
        TabHighlighter adapter = (TabHighlighter) obj;
        // The pager scrolls with animation only if the target exists and pos is not already the
        // current page, e.g. index 2 on page 0 scrolls to page 2, while index 2 on page 2 does
        // nothing.
        if (adapter != null && adapter.pager.getCurrentItem() != pos) {
            adapter.pager.setCurrentItem(pos, true);
        }
    }
}
