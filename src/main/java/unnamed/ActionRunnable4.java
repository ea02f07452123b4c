/*
 * Carries a target object and a byte selector, and when run performs the one deferred task the
 * selector picks. The tasks include game-screen follow-ups (showing the next iteration,
 * highlighting a letter, pulsing a word while its sound plays, closing end-game screens) and
 * sharing a screenshot. Others are support work: flushing and closing a socket sink, draining a
 * reference queue, stepping an auto-scroll and settling a bottom sheet. Selector and target are
 * fixed at construction, and the target must have the type its branch casts to. Case 8 blocks its
 * thread until interrupted, case 10 hands its work to a new thread, and case 24 reposts itself
 * each frame.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.ArrayList;

import zendesk.commonui.AlmostRealProgressBar;

// Runs one of several deferred actions on the held target; the id selects which.
public final class ActionRunnable4 implements Runnable {
   /**
    * Branch selector read by run(); values 0 to 28 have their own case, and every other byte
    * value, negatives included, falls to the default branch.
    */
   public final byte id;
   /**
    * The object the chosen branch acts on; each branch casts it to its own type, so a mismatch
    * with id ends in ClassCastException when run() is called, not at construction.
    */
   public final Object valueToPut;

   /**
    * Stores both values without checking them; nothing happens until run().
    */
   public ActionRunnable4(Object target, byte actionId) {
      this.id = actionId;
      this.valueToPut = target;
   }

   @Override
   public final void run() {
      switch (this.id) {
         case 0:
            // The log call comes before any check, so it is made even when no iteration is shown.
            Logger7.getInstance().error("shouldOpenNextGame", "run");
            AbcActivity activity = (AbcActivity)this.valueToPut;
            // A null or empty iteration list does nothing; otherwise the flag is cleared and the
            // iteration at currentIndex is shown, and only then are nextIterationTask and handler
            // set to null.
            if (activity.iterations != null && activity.iterations.size() > 0) {
               activity.openNextGame = false;
               activity.showIteration(activity.currentIndex);
               activity.nextIterationTask = null;
               activity.handler = null;
            }
            break;
         case 1:
            AlphabetFillBlankFragment lettersScreen = (AlphabetFillBlankFragment)this.valueToPut;
            // Highlights the first entry whose letter index matches the current letter, using the
            // recycler child at the same position i as the list entry; entries without a laid-out
            // child are skipped, and the return after markItem stops at one mark.
            if (lettersScreen.lettersRecycler != null) {
               for(int i = 0; i < lettersScreen.letters.size(); ++i) {
                  if (((LetterEntry)lettersScreen.letters.get(i)).index == lettersScreen.gameData.currentLetter.index && lettersScreen.lettersRecycler.getChildAt(i) != null) {
                     RecyclerView.ViewHolder viewHolder = lettersScreen.lettersRecycler.getChildViewHolder(lettersScreen.lettersRecycler.getChildAt(i));
                     if (viewHolder != null) {
                        lettersScreen.markItem(viewHolder.itemView, lettersScreen.highlightColor);
                        return;
                     }
                  }
               }
            }
            break;
         case 2:
            AbcLearnLetterFragment wordFragment = (AbcLearnLetterFragment)this.valueToPut;
            // The sound for letterRep.id plays only when the word text view exists, and the
            // duration read from what playWordSound returns sets how long the colour pulse runs.
            TextViewCustom wordText = (TextViewCustom)wordFragment.rootView.findViewById(R.id.wordTxt);
            if (wordText != null) {
               long duration = wordFragment.activity.playWordSound(wordFragment.letterRep.id, 0L).getDuration();
               AppUtils.animateTextColorPulse(wordFragment.getContext(), wordText, duration);
            }
            break;
         case 3:
            // Same work as case 2, but the fragment is reached through the owner field of an
            // ActionRunnable target instead of being held directly.
            AbcLearnLetterFragment parentFragment = (AbcLearnLetterFragment)((ActionRunnable)this.valueToPut).owner;
            TextViewCustom parentWordText = (TextViewCustom)parentFragment.rootView.findViewById(R.id.wordTxt);
            if (parentWordText != null) {
               long duration = parentFragment.activity.playWordSound(parentFragment.letterRep.id, 0L).getDuration();
               AppUtils.animateTextColorPulse(parentFragment.getContext(), parentWordText, duration);
            }
            break;
         case 4:
            AbcWriteFirstLetterFragment letterScreen = (AbcWriteFirstLetterFragment)this.valueToPut;
            if (letterScreen.gridList != null) {
               RecyclerView.ViewHolder holder = null;
               int code = 0;
               int row = 0;

               // Finds the first blank ('_') letter that has a visible slot in the grid.
               while(true) {
                  // Rows are tried in order, and a row counts only if closeChar is '_', its code
                  // appears in adapterList and that adapter position is below the grid's child
                  // count. Example: tableList codes [3 'A', 5 '_'], adapterList codes [3, 5] and a
                  // two-child grid skip row 0, match row 1 at slot 1, and child 1 is marked.
                  if (row < letterScreen.tableList.size()) {
                     if (((CharPair)letterScreen.tableList.get(row)).closeChar == '_') {
                        for(int slot = 0; slot < letterScreen.adapterList.size(); ++slot) {
                           if (((LetterOption)letterScreen.adapterList.get(slot)).code == ((CharPair)letterScreen.tableList.get(row)).code) {
                              code = ((CharPair)letterScreen.tableList.get(row)).code;
                              // A match whose slot has no laid-out child is passed over and the
                              // inner search goes on, though code has already been set to that
                              // row's code.
                              if (slot < letterScreen.gridList.getChildCount()) {
                                 holder = letterScreen.gridList.getChildViewHolder(letterScreen.gridList.getChildAt(slot));
                                 break;
                              }
                           }
                        }
                     }

                     if (holder == null) {
                        ++row;
                        continue;
                     }
                  }

                  // When every row fails, row reaches tableList.size(), holder stays null and the
                  // loop ends without marking anything.
                  if (holder != null) {
                     letterScreen.markItem(holder.itemView, letterScreen.highlightColor);
                  }
                  break;
               }
            }
            break;
         case 5:
            StreamSession session = (StreamSession)this.valueToPut;
            // The session is reset to Initial with the default status only when it reports ready;
            // otherwise nothing changes.
            if (session.isReady()) {
               session.setState(SessionState.Initial, OperationStatus.DEFAULT);
               return;
            }
            break;
         case 6:
            ProfileAchievementsFragment detailsFragment = (ProfileAchievementsFragment)this.valueToPut;
            AppUtils.replaceFragmentSafely(detailsFragment.getActivity(), detailsFragment);
            // The analytics call with 7 is made only when the screen was not opened from the end
            // of a game.
            if (!detailsFragment.openFromEndGame) {
               Analytics.track(7, EventBus.getInstance());
            }
            break;
         case 7:
            ScrollAnchor anchor = (ScrollAnchor)this.valueToPut;
            ProfileAchievementsFragment anchorFragment = anchor.fragment;
            // The anchor's y is read before the scroll view check, so anchorView must be non-null
            // even when no animation follows; the scroll then runs from the current scrollY to
            // that y over 200 ms, each frame going to an AnimatorUpdater built with selector 0.
            int targetY = (int)anchor.anchorView.getY();
            if (anchorFragment.scrollView != null) {
               ValueAnimator scrollAnimator = ValueAnimator.ofInt(anchorFragment.scrollView.getScrollY(), targetY);
               scrollAnimator.setDuration(200L);
               scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
               scrollAnimator.addUpdateListener(new AnimatorUpdater(anchorFragment, (byte)0));
               scrollAnimator.start();
            }
            break;
         case 8:
            KeyParts keyParts = (KeyParts)this.valueToPut;

            // This loop ends only when its thread is interrupted. remove() blocks until a reference
            // is queued, so this branch holds its thread until then and never falls through to case 9.
            while(true) {
               try {
                  // Each reference taken off the queue is passed to release; an interrupt while
                  // waiting sets the thread's interrupt flag again before returning, so callers
                  // further up can still see it.
                  keyParts.release((ResourceReference)((ReferenceQueue)keyParts.queue).remove());
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
                  return;
               }
            }
         case 9:
            ActiveSubscriptionsFragment subscriptionsFragment = (ActiveSubscriptionsFragment)this.valueToPut;
            // The fragment is replaced only while it is attached to an activity.
            if (subscriptionsFragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(subscriptionsFragment.getActivity(), subscriptionsFragment);
            }
            break;
         case 10:
            // The follow-up runs on a new thread as ResetRunnable2 with selector 4, so this branch
            // returns at once.
            EndGameAchievementFragment achievementFragment = (EndGameAchievementFragment)this.valueToPut;
            (new Thread(new ResetRunnable2(achievementFragment, (byte)4))).start();
            break;
         // Cases 11 to 18 each forward to one close or navigation method of the target; cases 12
         // and 13 make the same BaseFragment4 call.
         case 11:
            EndGameDailyTaskFragment dailyTaskFragment = (EndGameDailyTaskFragment)this.valueToPut;
            dailyTaskFragment.navigateBack();
            break;
         case 12:
            BaseFragment4 gameEndFragment = (BaseFragment4)this.valueToPut;
            gameEndFragment.closeFragment();
            break;
         case 13:
            BaseFragment4 bonusFragment = (BaseFragment4)this.valueToPut;
            bonusFragment.closeFragment();
            break;
         case 14:
            ScoreFragment scoreFragment = (ScoreFragment)this.valueToPut;
            scoreFragment.close();
            break;
         case 15:
            EndGameGoalFragment goalFragment = (EndGameGoalFragment)this.valueToPut;
            goalFragment.returnToGameActivity();
            break;
         case 16:
            ShareFragment shareFragment = (ShareFragment)this.valueToPut;
            shareFragment.closeScreen();
            break;
         case 17:
            RateAppFragment rateAppFragment = (RateAppFragment)this.valueToPut;
            rateAppFragment.closeGameScreen();
            break;
         case 18:
            ShakeOfferFragment shakeOfferFragment = (ShakeOfferFragment)this.valueToPut;
            shakeOfferFragment.leaveOffer();
            break;
         case 19:
            ShareDialogFragment shareDialog = (ShareDialogFragment)this.valueToPut;
            Bitmap screenshot = null;
            // A container with zero width or height makes createBitmap throw; that or any drawing
            // failure leaves screenshot null, which skips sharing but still reaches the dismiss
            // below.
            if (shareDialog.shareContainer != null) {
               try {
                  screenshot = Bitmap.createBitmap(shareDialog.shareContainer.getWidth(), shareDialog.shareContainer.getHeight(), Bitmap.Config.ARGB_8888);
                  shareDialog.shareContainer.draw(new Canvas(screenshot));
               } catch (Exception e) {
                  screenshot = null;
               }
            }

            if (screenshot != null) {
               Uri shareUri = null;
               if (shareDialog.getContext() != null) {
                  try {
                     // The JPEG goes into the cache's images folder under a fixed name, so each
                     // share overwrites the last file; mkdirs returning false for an existing
                     // folder is ignored.
                     File imagesDir = new File(shareDialog.getContext().getCacheDir(), "images");
                     imagesDir.mkdirs();
                     File screenshotFile = new File(imagesDir, "fel_share_screenshot_.jpg");
                     FileOutputStream outputStream = new FileOutputStream(screenshotFile);
                     screenshot.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                     outputStream.close();
                     shareDialog.getContext().getPackageName();
                     String packageName = shareDialog.getContext().getPackageName();
                     StringBuilder authority = new StringBuilder();
                     authority.append(packageName);
                     authority.append(".sharefileprovider");
                     // The authority is the package name plus .sharefileprovider and must match a
                     // FileProvider declared for the app, otherwise getUriForFile throws
                     // IllegalArgumentException.
                     shareUri = FileProvider.getUriForFile(shareDialog.getContext(), authority.toString(), screenshotFile);
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

               if (shareUri != null) {
                  Intent shareIntent = new Intent("android.intent.action.SEND");
                  // The flag lets the receiving app read the content URI.
                  shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  shareIntent.setType("image/jpeg");
                  shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                  String shareText = "";
                  // Type 35 builds an achievement message from shareContent.value and a store
                  // link, picking the string by shareContent.type 1 to 4; any other content type,
                  // or a fragment without an activity, leaves the text empty.
                  if (shareDialog.shareType == 35) {
                     if (shareDialog.getActivity() != null) {
                        StringBuilder storeLinkBuilder = new StringBuilder();
                        storeLinkBuilder.append(" https://play.google.com/store/apps/details?id=");
                        storeLinkBuilder.append(shareDialog.getActivity().getPackageName());
                        storeLinkBuilder.append("\n");
                        String storeLink = storeLinkBuilder.toString();
                        if (shareDialog.shareContent.type == 1) {
                           shareText = shareDialog.getResources().getString(R.string.en_ga_ach_sh_msg_wo, new Object[]{String.valueOf(shareDialog.shareContent.value), storeLink});
                        } else if (shareDialog.shareContent.type == 2) {
                           shareText = shareDialog.getResources().getString(R.string.en_ga_ach_sh_msg_se, new Object[]{String.valueOf(shareDialog.shareContent.value), storeLink});
                        } else if (shareDialog.shareContent.type == 3) {
                           shareText = shareDialog.getResources().getString(R.string.en_ga_ach_sh_msg_st, new Object[]{String.valueOf(shareDialog.shareContent.value), storeLink});
                        } else if (shareDialog.shareContent.type == 4) {
                           Resources resources = shareDialog.getResources();
                           int messageId;
                           // Type 4 picks its wording by level: levels up to 6 use the first
                           // string, 7 and above the second.
                           if (shareDialog.shareContent.level <= 6) {
                              messageId = R.string.en_ga_ach_sh_msg_ti_1;
                           } else {
                              messageId = R.string.en_ga_ach_sh_msg_ti_2;
                           }

                           shareText = resources.getString(messageId, new Object[]{String.valueOf(shareDialog.shareContent.value), storeLink});
                        }
                     }
                  } else {
                     StringBuilder textBuilder = new StringBuilder();
                     Resources contextResources = shareDialog.getContext().getResources();
                     int textId;
                     // Every other share type gets a fixed string, chosen by whether the type is
                     // 33, followed by the store link for this package.
                     if (shareDialog.shareType == 33) {
                        textId = R.string.s_t_l_g;
                     } else {
                        textId = R.string.s_t_l_s;
                     }

                     textBuilder.append(contextResources.getString(textId));
                     textBuilder.append(" https://play.google.com/store/apps/details?id=");
                     textBuilder.append(shareDialog.getContext().getPackageName());
                     textBuilder.append("\n");
                     shareText = textBuilder.toString();
                  }

                  shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                  shareDialog.startActivity(Intent.createChooser(shareIntent, shareDialog.getString(R.string.dialog_share_earn_btn_yes)));
               }
            }

            // Dismiss is tried on every path through this case, even when no screenshot or URI was
            // made, and any exception it throws is discarded.
            try {
               shareDialog.dismiss(false, false);
               return;
            } catch (Exception e) {
               return;
            }
         case 20:
            CourseListAdapter courseAdapter = (CourseListAdapter)((ApiClient)this.valueToPut).adapter;
            // Only the loading flag of the adapter held by the ApiClient target is cleared;
            // nothing else is requested here.
            courseAdapter.isLoading = false;
            return;
         case 21:
            AlmostRealProgressBar progressBar = (AlmostRealProgressBar)this.valueToPut;
            // Field e is cleared on every run; the rest happens only while a holds an animation,
            // which is cancelled and cleared before the new sequence is stored in b and started.
            progressBar.e = null;
            AnimatorHolder runningAnimation = progressBar.a;
            if (runningAnimation != null) {
               ((AnimatorSet)runningAnimation.animatorSet).cancel();
               progressBar.a = null;
               // Fill to 100 and fade out, then reset to 0 and show again.
               ObjectAnimator fillAnimator = progressBar.a(progressBar.getProgress(), 100, 300L);
               ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", new float[]{1.0F, 0.0F});
               fadeOutAnimator.setDuration(100L);
               ObjectAnimator resetAnimator = progressBar.a(100, 0, 0L);
               ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", new float[]{0.0F, 1.0F});
               fadeInAnimator.setDuration(0L);
               AnimatorSet finishSet = new AnimatorSet();
               // finishSet plays the fill then the fade out, resetSet plays the reset then the
               // zero-length fade in, and sequence plays finishSet before resetSet.
               finishSet.play(fillAnimator).before(fadeOutAnimator);
               AnimatorSet resetSet = new AnimatorSet();
               resetSet.play(resetAnimator).before(fadeInAnimator);
               AnimatorSet sequence = new AnimatorSet();
               sequence.setDuration(300L);
               sequence.play(finishSet).before(resetSet);
               progressBar.b = new AnimatorHolder(sequence);
               ((AnimatorSet)progressBar.b.animatorSet).start();
            }
            break;
         case 22:
            AppStartTrace appStartTrace = (AppStartTrace)this.valueToPut;
            if (appStartTrace.B == null) {
               appStartTrace.I = new DualClockTimestamp();
            }
            break;
         case 23:
            SocketSink socketSink = (SocketSink)this.valueToPut;
            ErrorReporter errorHandler = socketSink.errorHandler;

            // Flushes what is buffered, then closes the sink and the socket, reporting each failure.
            try {
               // Each of the three steps has its own try, so a failed flush still lets the sink
               // close, and a failed sink close still lets the socket close.
               ByteSink sink = socketSink.sink;
               if (sink != null) {
                  BitWriter buffer = socketSink.buffer;
                  long byteCount = buffer.byteCount;
                  // Only a positive byteCount is written; an empty buffer skips the write.
                  if (byteCount > 0L) {
                     sink.write(buffer, byteCount);
                  }
               }
            } catch (IOException e) {
               errorHandler.reportError(e);
            }

            try {
               ByteSink sink = socketSink.sink;
               if (sink != null) {
                  sink.close();
               }
            } catch (IOException e) {
               errorHandler.reportError(e);
            }

            try {
               if (socketSink.socket != null) {
                  socketSink.socket.close();
               }
            } catch (IOException e) {
               errorHandler.reportError(e);
            }
            break;
         case 24:
            MathUtils autoScroller = (MathUtils)this.valueToPut;
            View targetView = autoScroller.view;
            EnvelopeCurve envelope = autoScroller.envelope;
            // Frames run only while running is set; every exit below clears it except the path
            // that scrolls and reposts this same runnable for the next animation frame.
            if (autoScroller.running) {
               long time;
               // On the first frame the envelope starts at the current animation time, with no
               // sustain start and endTime equal to the start.
               if (autoScroller.firstFrame) {
                  autoScroller.firstFrame = false;
                  envelope.startTime = AnimationUtils.currentAnimationTimeMillis();
                  envelope.sustainStart = -1L;
                  envelope.endTime = envelope.startTime;
                  envelope.sustainLevel = 0.5F;
               }

               // Once sustainStart is set, scrolling stops as soon as more than releaseDuration ms
               // have passed since it.
               if (envelope.sustainStart > 0L) {
                  if (AnimationUtils.currentAnimationTimeMillis() > envelope.sustainStart + envelope.releaseDuration) {
                     autoScroller.running = false;
                     return;
                  }
               }

               if (!autoScroller.isStillActive()) {
                  autoScroller.running = false;
                  return;
               }

               // When sendCancel is set it is cleared, and an ACTION_CANCEL (action 3) event at
               // 0,0 is sent to the view and recycled, so it goes out once per setting of the
               // flag.
               if (autoScroller.sendCancel) {
                  autoScroller.sendCancel = false;
                  time = SystemClock.uptimeMillis();
                  MotionEvent cancelEvent = MotionEvent.obtain(time, time, 3, 0.0F, 0.0F, 0);
                  targetView.onTouchEvent(cancelEvent);
                  cancelEvent.recycle();
               }

               if (envelope.endTime != 0L) {
                  time = AnimationUtils.currentAnimationTimeMillis();
                  float volume = envelope.volumeAt(time);
                  // time becomes the ms since the last frame and endTime moves to now; the delta
                  // is elapsed × (4v − 4v²) × peakLevel, which peaks at v = 0.5. Example: endTime
                  // 1000, now 1016, v 0.25 and peakLevel 2 give 16 × 0.75 × 2 = 24.
                  time -= envelope.endTime;
                  envelope.endTime = time + envelope.endTime;
                  int scrollDelta = (int)((float)time * (-4.0F * volume * volume + volume * 4.0F) * envelope.peakLevel);
                  autoScroller.scroller.scrollListBy(scrollDelta);
                  targetView.postOnAnimation(this);
                  return;
               }

               // Reached only while endTime is still 0, passing that message to
               // ByteStringChecks.check.
               ByteStringChecks.check("Cannot compute scroll delta before calling start()");
            }
            break;
         case 25:
            // Throws a NullPointerException carrying the StringBuilder target's text, every time
            // this case runs.
            throw new NullPointerException(((StringBuilder)this.valueToPut).toString());
         case 26:
            ActionHolder actionHolder = (ActionHolder)this.valueToPut;
            // runnablePosted is cleared before either check, so it is false after every run; when
            // Q is non-null and active the holder settles to targetState again, otherwise when P
            // equals 2 targetState is passed to u, and in other cases nothing more happens.
            actionHolder.runnablePosted = false;
            BottomSheetBehavior behavior = (BottomSheetBehavior)actionHolder.behavior;
            if (behavior.Q != null && behavior.Q.isActive()) {
               actionHolder.settleTo(actionHolder.targetState);
               return;
            }

            if (behavior.P == 2) {
               behavior.u(actionHolder.targetState);
               return;
            }
            break;
         case 27:
            ArrayList tasks = (ArrayList)this.valueToPut;
            // The size is read once, and each task's dispatcher gets notifyState with 3 and a null
            // third argument, in list order.
            int taskCount = tasks.size();

            for(int index = 0; index < taskCount; ++index) {
               DownloadTask task = (DownloadTask)tasks.get(index);
               task.dispatcher.notifyState(task, 3, null);
            }

            return;
         case 28:
            DownloadTask cancelledTask = (DownloadTask)this.valueToPut;
            // The task is passed to its own dispatcher's notifyCancelled.
            cancelledTask.dispatcher.notifyCancelled((DownloadTask)this.valueToPut);
            break;
         default:
            // Any id outside 0 to 28 lands here: the target must be a PendingCall whose target is
            // a ChallengeEndGameFragment, and its four views go to animateEntrance in order.
            PendingCall pendingCall = (PendingCall)this.valueToPut;
            ((ChallengeEndGameFragment)pendingCall.target).animateEntrance(pendingCall.firstView, pendingCall.secondView, pendingCall.thirdView, pendingCall.fourthView);
      }

   }
}
