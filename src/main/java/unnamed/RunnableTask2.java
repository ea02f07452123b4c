/*
 * A single Runnable type whose run() switches on the byte kind to carry out one of twenty-nine
 * numbered actions or a default one, casting target and argument to whatever types that branch
 * expects. The constructors only store the three fields, and the kind given by the caller must
 * match the objects passed, or the casts throw ClassCastException. Some branches reuse this same
 * instance: kind 5 posts itself back to its RecyclerView, and kind 6 replaces argument with the
 * next queued task and may hand itself to an executor. toString gives a custom form only for kind
 * 2.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose action is chosen by {@link #kind}; {@link #target} and
 * {@link #argument} carry the objects that action works on.
 */
public final class RunnableTask2 implements Runnable {

    /** Selects which action {@link #run()} performs. */
    public final byte kind;
    /**
     * Object the action works on. Meaning depends entirely on the task role.
     */
    public final Object target;
    /**
     * Payload (data to apply).
     */
    public Object argument;

    /**
     * Stores the fields as given, with kind as the last parameter.
     */
    public RunnableTask2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same field assignment as the first constructor, with kind first and argument before target.
     */
    public RunnableTask2(byte kind, Object argument, Object target, boolean flag) {
		this.kind = kind;
		this.argument = argument;
		this.target = target;
	}

    /**
     * Always builds a kind 5 task: host is the item animation holder and holder is the recover
     * animation whose swipe is to be completed.
     */
    public RunnableTask2(ItemAnimationHolder host, RecoverAnimation holder, int k) {
        this.kind  = 5;
        this.target  = host;
        this.argument = holder;
    }

    /**
     * Executes the deferred action corresponding to {@link #kind}.
     */
    @Override
    public final void run() {
        // Any kind outside 0 to 28 reaches the default branch, which treats target as a
        // YouProfileFragment.
        switch (kind) {
		 case 0: {
	            ScrollableMenuView view = (ScrollableMenuView) target;
	            // Scrolls only while the view still has a context and its menu list; argument must
	            // be that list's LinearLayoutManager.
	            if (view.getContext() != null && view.menuRecycler != null) {
	            	  int position = 0;
	                  int offset = 0;
	                  // Position and offset each fall back to 0 when preferences are null or the
	                  // key was never saved, which scrolls to the top.
	                  SharedPreferences preferences = AppPreferences.getPreferences(view.getContext());
	                  if (preferences != null) position = preferences.getInt("more_menu_scroll_position", 0);
	                  preferences = AppPreferences.getPreferences(view.getContext());
	                  if (preferences != null) offset = preferences.getInt("more_menu_scroll_offset", 0);
	                  ((LinearLayoutManager) argument).scrollToPositionWithOffset(position, offset);
	            }
	            break;
	        }
            // Removes the argument item from target's item list, using that collection's own
            // remove rules.
            case 1: {
			   ((ItemList) target).items.remove((ListItem) argument);
				break;
			}
            case 2: {
                // The holder carries three objects: first is the placeholder view, second its
                // parent container, third the ContextProvider that attaches the new button.
                DispatchHolder holder = (DispatchHolder) target;
                View placeholder = (View) holder.first;
                LessonResult future =   (LessonResult) argument;
                // A FailedResult that already carries a failure hides the placeholder at once,
                // without trying to read a value.
                if (future instanceof FailedResult && ((FailedResult) future).getFailure() != null) {
                	placeholder.setVisibility(View.GONE);
                }else{
                	Object result;
                    try {
                      // Waits for the future's value; any failure below hides the placeholder and
                      // returns, so no button is added.
                      result = FutureUtils.getUninterruptibly(future);
                    } catch (ExecutionException e) {
                      Throwable cause = e.getCause();
                      placeholder.setVisibility(View.GONE);
                      return;
                    } catch (Throwable e) {
                      placeholder.setVisibility(View.GONE);
                      return;
                    }
                    View castButton = (View) result;
                    ViewGroup routeButtonContainer =  (ViewGroup) holder.second;
                    // The cast button takes over the placeholder's id, layout params and child
                    // index, so it sits exactly where the placeholder was; a placeholder at index
                    // 2 is removed and the button is added at index 2.
                    ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
                    if (layoutParams != null) {
                      castButton.setId(R.id.exo_media_route_button_placeholder);
                      castButton.setLayoutParams(layoutParams);
                      int placeholderIndex = routeButtonContainer.indexOfChild(placeholder);
                      routeButtonContainer.removeView(placeholder);
                      routeButtonContainer.addView(castButton, placeholderIndex);
                      castButton.setVisibility(View.VISIBLE);
                      // The button is attached only after it is in the view tree and visible.
                      ContextProvider controls = (ContextProvider) holder.third;
                      controls.attach.attachView(castButton, true);
                    } else {
                      // Without layout params the placeholder is left in place and the button is
                      // dropped.
                      Logger2.warn("The media route button placeholder missing layout params.");
                    }
                }
                break;
			}
            case 3: {
                int[] bounds = (int[]) argument;
                SlidingMenuController window = (SlidingMenuController) target;
                TutorialOverlay tutorialOverlay =window.tutorial;
                // When the tutorial overlay is visible, the icon collapses toward the pending cell
                // and the overlay reveals it; otherwise the overlay is dismissed and nothing else
                // runs.
                if (tutorialOverlay.visible) {
                    int animLastX= tutorialOverlay.pendingIndex;
                    int animOffset = tutorialOverlay.iconWidth;
                    int animLastY= tutorialOverlay.stepIndex + tutorialOverlay.selectedIndex;
                    // The x end point is pulled back by the icon width less 10 percent of it; with
                    // iconWidth 120 the offset is 12, so the icon ends at pendingIndex - 120 + 12
                    // = pendingIndex - 108.
                    int angleOffset = (int) (animOffset * 0.1F);
                    Animation collapseAnimation = new CollapseRotateAnimation(
                    		tutorialOverlay,
                    		tutorialOverlay.iconView.getX(),
                    		animLastX - animOffset + angleOffset,
                    		tutorialOverlay.iconView.getY(),
                    		animLastY,
                    		88.0F);
                    collapseAnimation.setDuration(1000L);
                    collapseAnimation.setInterpolator(new TutorialInterpolator((byte) 1));
                    tutorialOverlay.iconView.startAnimation(collapseAnimation);
                    // bounds must hold at least four values and pendingCellBounds at least six;
                    // slots 4 and 5 always get 2 and 1 after the four copied bounds.
                    tutorialOverlay.pendingCellBounds[0] = bounds[0];
                    tutorialOverlay.pendingCellBounds[1] = bounds[1];
                    tutorialOverlay.pendingCellBounds[2] = bounds[2];
                    tutorialOverlay.pendingCellBounds[3] = bounds[3];
                    tutorialOverlay.pendingCellBounds[4] = 2;
                    tutorialOverlay.pendingCellBounds[5] = 1;
                    Animation revealAnimation = new CircularRevealAnimation(tutorialOverlay, tutorialOverlay.dimLayer, bounds);
                    revealAnimation.setDuration(700L);
                    tutorialOverlay.overlay.startAnimation(revealAnimation);
                    // The tutorial scene is marked only on a first showing: pageType 7 records
                    // scene 7, every other page type records scene 8.
                    if (!window.replayed) {
                        if (window.pageType == 7) {
                           AppPreferences.setTutorialScene(tutorialOverlay.activity, 7, true);
                        }else{
                           AppPreferences.setTutorialScene(tutorialOverlay.activity, 8, true);
                        }
                    }
                    // The hide task wraps this task, is stored on the overlay and runs 1000 ms
                    // plus the overlay duration later, after the 1000 ms collapse ends; with
                    // duration 500 it fires at 1500 ms.
                    TaskRunnable6 hideTask = (TaskRunnable6) (tutorialOverlay.hideRunnable = new TaskRunnable6(this, (byte) 22));
                    tutorialOverlay.handler.postDelayed(hideTask, 1000L + tutorialOverlay.duration);
                } else {
                	tutorialOverlay.dismiss();
                }
                break;
			}
            case 4: {
            	 // Nothing happens if the manager is already SHUTDOWN, so a repeated shutdown
            	 // request does not notify anyone twice.
            	 ConnectivityState state = ((ConnectionManager) target).stateHolder.state;
            	 ConnectivityState shutdown = ConnectivityState.SHUTDOWN;
            	if (state != shutdown) {
	                ConnectionManager handler = (ConnectionManager) target;
	                handler.lastError = (OperationStatus) argument;
	                // Both sinks are saved to locals before the fields are cleared, so they can
	                // still get the error after the state has moved to SHUTDOWN.
	                DelegatingSink primarySink = handler.primarySink;
	                DelegatingSink secondarySink = ((ConnectionManager)target).secondarySink;
	                ((ConnectionManager)target).primarySink = null;
	                ((ConnectionManager)target).secondarySink = null;
	                ((ConnectionManager)target).updateState(shutdown);
	                ((ConnectionManager)target).resourceHolder.release();
	                // The terminated task is queued only when nothing is pending; drain then runs
	                // whatever the scheduler holds.
	                if (((ConnectionManager)target).pending.isEmpty()) {
	                  ((ConnectionManager)target).scheduler.execute(new SubchannelTerminatedTask((ConnectionManager)target, (byte) 2));
	                }
	                ((ConnectionManager)target).scheduler.drain();
	                // The timer and its deadline are cleared together so no stale deadline remains
	                // once the timer is cancelled.
	                if (((ConnectionManager)target).timer != null) {
	                  ((ConnectionManager)target).timer.cancel();
	                  ((ConnectionManager)target).timer = null;
	                  ((ConnectionManager)target).timerDeadline = null;
	                }
	                // The retry handler gets the shutdown status before the handler and its timer
	                // are cleared.
	                if (((ConnectionManager)target).retryTimer != null) {
	                  ((ConnectionManager)target).retryTimer.cancel();
	                  ((ConnectionManager)target).retryHandler.onError((OperationStatus) argument);
	                  ((ConnectionManager)target).retryTimer = null;
	                  ((ConnectionManager)target).retryHandler = null;
	                }
	                // Sinks are told last, after the state change, resource release and timer
	                // cleanup have finished.
	                if (primarySink != null) {
	                	primarySink.onError((OperationStatus) argument);
	                }
	                if (secondarySink != null) {
	                	secondarySink.onError((OperationStatus) argument);
	                }
                }
                break;
			}
            case 5: {
                RecoverAnimation itemViewHolder = ((RecoverAnimation) argument);
                RecyclerView.ViewHolder vh = itemViewHolder.viewHolder;
                ItemAnimationHolder window = (ItemAnimationHolder) target;
                // Gives up silently when the list is gone or detached, the recover animation is
                // detached, or the holder has no adapter position (-1).
                if (window.recyclerView != null && window.recyclerView.isAttachedToWindow() && !itemViewHolder.detached && vh.getAbsoluteAdapterPosition() != -1) {
                 RecyclerView.ItemAnimator itemAnimator = window.recyclerView.getItemAnimator();
                 // While the item animator is running, the task posts itself again and repeats the
                 // check on a later pass of the message loop.
                 if ((itemAnimator == null || !itemAnimator.isRunning(null))) {
                	 boolean animationScheduled = false;
                	 ArrayList pending = window.pending;
                	 int size = pending.size();
                	 // One recover animation that has not finished animating is enough to postpone
                	 // completing the swipe.
                	 for (int i = 0; i < size; i++) {
                          if (!((RecoverAnimation) pending.get(i)).animated) {
                            	animationScheduled = true;
                            	break;
                          }
                     }
                      if (!animationScheduled) {
                    	  // The swipe completes only when no item animation is running and every
                    	  // pending recover animation has finished.
                    	  window.adapter.completeSwipe(vh);
                      }else{
                    	  window.recyclerView.post(this);
                      }
                  }else {
                	  window.recyclerView.post(this);
                  }
               }
                break;
			}
            case 6: {
                 // Local count of tasks run during this call; a run started again later counts
                 // from zero.
                 int processed = 0;
                 try {
                     // The loop ends only through return or throw, so this case needs no break to
                     // keep from falling into case 7.
                     while (true) {
                         try {
                             ((Runnable) argument).run();
                         } catch (Throwable t) {
                             // A failing task is reported and the loop goes on, so one bad task
                             // does not stop the ones queued behind it.
                             CoroutineExceptionHandlers.handleCoroutineException(EmptyTaskContext.INSTANCE, t);
                         }
                         // Returns as soon as the queue is empty.
                         Runnable local = ((TaskQueue) target).poll();
                         if (local == null) {
                             return;
                         }
                         // argument now holds the next task, so either the next loop pass or a
                         // rescheduled run executes it and no task is dropped.
                         argument = local;
                         // After a burst of tasks, hand the thread back if the executor asks for it
                         if (++processed >= 16) {
                             TaskQueue queue = (TaskQueue) target;
                             // From the 16th task on, this check runs after every task until
                             // dispatch is needed; then this same runnable, already holding the
                             // next task, is handed back to the executor.
                             if (Sentinels.isDispatchNeeded(queue.executor, queue)) {
                                 Sentinels.scheduleNext(queue.executor, queue, this);
                                 return;
                             }
                         }
                     }
                 } catch (Throwable t) {
                     // Any throwable escaping the loop lowers the scheduled count under the queue
                     // lock, then is thrown again to the caller.
                     TaskQueue queue = (TaskQueue) target;
                     synchronized (queue.lock) {
                         queue.scheduledCountUpdater--;
                     }
                     throw t;
                 }
			}
            case 7: {
            	  MainActivity mainActivity = (MainActivity) target;
            	  // Every step below is skipped when the activity is finishing.
            	  if (!mainActivity.isFinishing()){
	                  SubscriptionManager subscriptionManager = (SubscriptionManager) argument;
	                  subscriptionManager.notifyStatusChanged();
	           		ResourceDownloader resourceDownloader = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
	        		// Resources are reset for type 2, then types 2 and 3 are queued for the
	        		// current course language.
	        		resourceDownloader.reset(2);
	        		int currentLanguageId = AppUtils.getCurrentCourseCode(mainActivity);
	        		ResourceDownloader resourceDownloader2 = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
	        		 resourceDownloader2.enqueue(2, currentLanguageId, 1);
	        		resourceDownloader2 = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
	        		resourceDownloader2.enqueue(3, currentLanguageId, 1);
	        		final int interfaceLanguageId = AppPreferences.getNativeLanguageCode(mainActivity);
	        		// The interface language gets its own type 2 and 3 downloads only when it
	        		// differs from the course language, so the same language is never queued twice
	        		// here.
	        		if(interfaceLanguageId!=currentLanguageId){
	        			resourceDownloader2 = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
		        		resourceDownloader2.enqueue(2, interfaceLanguageId, 1);
		        		resourceDownloader2 = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
		        		resourceDownloader2.enqueue(3, interfaceLanguageId, 1);
	        		}
		        	resourceDownloader2 =  ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
		        	// Only the course language's type 2 and 3 resources are verified; the
		        	// interface language is not.
		        	resourceDownloader2.verify(2, currentLanguageId, 1);
		        	resourceDownloader2 = ResourceDownloader.getInstance(mainActivity, mainActivity.premiumActive);
		        	resourceDownloader2.verify(3, currentLanguageId, 1);

	        		 final CloudSyncHelper updateCloudManager = new CloudSyncHelper();
					AuthUser user = mainActivity.getSignedInUser();
					// The remote listener is registered only for a signed-in user while the device
					// is online.
					if (user!=null && AppUtils.isOnline(mainActivity)) {
						  // The reference points at v1/users/<uid>/cg/ct; its three slots give the
						  // writer, the path and the query options.
						  DatabaseReference refHelper = DatabaseFactory.getInstance().version("v1").child("users").child(AppUtils.getUserUid(mainActivity, user)).child("cg").child("ct");
					      StoreActionCallback eventListener = new StoreActionCallback(updateCloudManager, mainActivity, (byte) 1);
					      QueryOptions queryOptions = (QueryOptions) refHelper.third;
					      SortIndex index = SortIndex.DEFAULT;
					      // The listen uses a copy of the query options with the index set to
					      // DEFAULT, validated before listening starts.
					      QueryOptions listenOptions = queryOptions.copy();
					      listenOptions.index = index;
					      StateHolder3.validate(listenOptions);
					      FirestoreWriter writer = (FirestoreWriter) refHelper.first;
					      DataPath path = (DataPath) refHelper.second;
					      new StateHolder3((byte) 12, writer, path, listenOptions, true).listen(eventListener);
		                }

					// Both hint counters default to 0 when preferences are missing or the key is
					// unset.
					SharedPreferences prefs = mainActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
					int basicCoinsNumber = 0;
					if (prefs != null)basicCoinsNumber = prefs.getInt("free_hints_values_1", 0);
					prefs = mainActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
					int bonusCoinsNumber = 0;
					if (prefs != null) bonusCoinsNumber = prefs.getInt("free_hints_values_2", 0);
					String hintsJson = AppPreferences.getRemoteConfigJson(mainActivity, "Hints");
					// The limit stays 6 unless the Hints JSON has a non-null
					// app_notification_total; {"app_notification_total":10} gives 10, and bad JSON
					// or a non-integer value keeps the last value.
					int maxCoins = 6;
					if(hintsJson!=null){
						   try {
								JSONObject json = new JSONObject(hintsJson);
								if (!json.isNull("app_notification_total"))
									maxCoins =json.getInt("app_notification_total");
							} catch (JSONException e) { }
					   }
					// Both counters must be over the limit: with limit 6, values 8 and 9 set the
					// reset flag, show the dialog and reset, while 8 and 5 only reset if an
					// earlier run left need_reset_free_hints set.
					if(basicCoinsNumber>maxCoins && bonusCoinsNumber>maxCoins){
						AppPreferences.setNeedResetFreeHints(mainActivity, true );
						InfoDialog infoD = new InfoDialog();
						infoD.show(mainActivity, mainActivity.getResources().getString(R.string.e_f_h_t), mainActivity.getResources().getString(R.string.e_f_h_m,
								AppUtils.formatNumber(basicCoinsNumber, true),
								AppUtils.formatNumber(bonusCoinsNumber, true)));
						CloudSyncHelper.resetFreeHints(mainActivity);
					}else{
						prefs = mainActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
						if (prefs != null && prefs.getBoolean("need_reset_free_hints", false))CloudSyncHelper.resetFreeHints(mainActivity);
					}
					FirebaseFirestore db = FirebaseFirestore.b();
					FirebaseAuth auth = FirebaseAuth.getInstance();
					AuthUser user2 = auth.d();
					// The query chain and its success listener run only for a signed-in user who
					// is not anonymous.
					if (user2 != null &&  !user2.isAnonymous()) {
						String uID = AppUtils.getUserUid(mainActivity, user2);
						db.a("app").h("c_v1").b("u").h(uID).b("phf").f(3, "type").f(Boolean.TRUE, "automatic")
								.f(Boolean.FALSE, "s").b()
								.addOnSuccessListener(new PurchaseSuccessListener(mainActivity,mainActivity,db,uID));
						}
					// With notifications enabled, social notifications are scheduled and the UI
					// refreshed; otherwise notifications 7, 8 and 9 are marked read.
					if(AppUtils.areNotificationsEnabled(mainActivity)){
						InAppNotifier.scheduleSocialNotifications(mainActivity);
						mainActivity.refreshUiOnMain();
					}else{
						InAppNotifier.markNotificationRead(7, mainActivity, 0);
						InAppNotifier.markNotificationRead(8, mainActivity, 0);
						InAppNotifier.markNotificationRead(9, mainActivity, 0);
					}
				  // Finishing is checked again right before any fragment transaction starts.
				  if(!mainActivity.isFinishing()){
					  SharedPreferences pref = AppPreferences.getPreferences(mainActivity);
				      long reverseTrialDate = 0;
				      // The reverse-trial end screen is considered only when its flag is set and
				      // the current course's subscription type is not 1.
				      if(pref!=null && pref.getBoolean("pref_reverse_trial_is_show", false) && SubscriptionManager.getInstance(mainActivity).loadCurrentStatus(AppUtils.getCurrentCourseCode(mainActivity)).type!=1){
			              SharedPreferences prefRefRial = mainActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
			                if (prefRefRial != null)
			                    reverseTrialDate = prefRefRial.getLong("pref_reverse_trial_is_ended", 0);
		                 // A stored end time of 0 means none was saved; with end 1000 and now 1200
		                 // the screen opens, and the bottom navigation is hidden.
		                 if(reverseTrialDate > 0 && AppUtils.getCurrentTimeMillis()>=reverseTrialDate){
							FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
							BackStackRecord fTrans = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
							fTrans.setCustomAnimations(AppUtils.getBackAnimation(mainActivity), AppUtils.getCloseAnimation(mainActivity), 0, 0);
							// The end screen is added to the courses container under the tag
							// reverse_trial_end with custom enter and close animations.
							fTrans.doAddOp(R.id.CoursesContentContainer, new ReverseTrialEndFragment(), "reverse_trial_end", 1);
							fTrans.commitInternal(false);
							mainActivity.hideBottomNavigation();
						  }
					  }
				   }
	       	    }
                break;
            }
            // Hands the status in argument to target's error reporter.
            case 8: {
                 ((ErrorReporter) target).reportError((OperationStatus) argument);
                 break;
            }
            case 9: {
                 DeferredAction actionHolder = (DeferredAction) argument;
                 // The deferred action runs first, then a restart task goes to the host
                 // component's executor.
                 actionHolder.run();
                 ((ConnectionScheduler) target).host.component.executor.execute(new RestartTask((ConnectionScheduler)target, (byte) 1));
                 break;
            }
            case 10: {
                 ((PurchaseHandler) target).handleResult((PurchaseResult) argument);
                 break;
            }
            case 11: {
                BrowserServiceImpl mediaSessionHolder =(BrowserServiceImpl) target;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) argument;
                ArrayList<Bundle> extraQueue = (ArrayList<Bundle>) mediaSessionHolder.pending;
                // Bundles queued before the token arrived each get the session binder once and the
                // queue is emptied; with no extra binder they are cleared without it.
                if (!extraQueue.isEmpty()) {
                    IInterface extraBinder = token.getExtraBinder();
                    if (extraBinder != null) {
                      for (Bundle extra : extraQueue) {
                        extra.putBinder("extra_session_binder", extraBinder.asBinder());
                      }
                    }
                    extraQueue.clear();
                  }
                ((android.service.media.MediaBrowserService) mediaSessionHolder.adapter).setSessionToken((MediaSession.Token) token.getToken());
                break;
            }
            case 12: {
                CallbackDispatcher serviceCallback = ((CallbackDispatcher) argument);
                IBinder binder = ((Messenger) serviceCallback.messenger).getBinder();
                ActionDispatcher4 holder = (ActionDispatcher4) target;
                // The watcher is looked up by the messenger's binder; death notification is
                // unlinked only when one was registered.
                BinderWatcher wm = (BinderWatcher) ((BinderRegistry) holder.target).watchers.remove(binder);
                if (wm != null) {
                    binder.unlinkToDeath(wm, 0);
                }
                break;
            }
            case 13: {
                MultiHandler eventHolder = (MultiHandler) target;
                ((OfferHandler) eventHolder.holder).onOfferReady();
        		// The offer holder is notified first, then the offer fragment is added.
        		FragmentManager fragmentManager = ((BaseAuthActivity) eventHolder.owner).getSupportFragmentManager();
        		 BackStackRecord fTrans = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
        		OnboardingOfferFragment2 resultInfoDialog = new OnboardingOfferFragment2();
        		// argument must list at least two packages: index 0 is the regular price and index
        		// 1 the offer price.
        		resultInfoDialog.regularPrice = ((ArrayList<GamePackage>) argument).get(0) ;
				resultInfoDialog.offerPrice = ((ArrayList<GamePackage>) argument).get(1) ;
        		Uri data = (Uri) eventHolder.payload;
				// The deep link is kept only when it carries an offer_lifetime_one query
				// parameter.
				if(data!=null && data.getQueryParameter("offer_lifetime_one")!=null) resultInfoDialog.deepLinkUri = data;
				// The container id comes from the holder's count field.
				fTrans.doAddOp(eventHolder.count, resultInfoDialog, null, 1);
		        fTrans.commitInternal(true);
                break;
            }
            case 14: {
                CyclicBarrier cyclicBarrier = (CyclicBarrier) argument;
                try {
                    // Waits up to 1000 ms for the barrier, then without any limit for the latch; a
                    // timeout or broken barrier just ends the task.
                    cyclicBarrier.await(1000L, TimeUnit.MILLISECONDS);
                    CountDownLatch missingReceiptCheck = (CountDownLatch) target;
                    missingReceiptCheck.await();
                } catch (BrokenBarrierException | TimeoutException e) {
                	break;
                } catch (InterruptedException ex) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for code further up the call stack.
                    Thread.currentThread().interrupt();
                    break;
                }
                break;
            }
            case 15: {
                ((FirestoreWriter) ((StateHolder3) target).first).write(
                		(WriteRequest) argument);
                break;
            }
            // Builds a write request from the entry's metadata and a stream state made from its
            // owner.
            case 16: {
            	((FirestoreWriter) target).write(new WriteRequest((FirestoreWriter) target,
            			((TimedEntry2) argument).metadata, StreamState.of(((TimedEntry2) argument).owner)));
                break;
            }
            // The roles are swapped compared with most branches: argument is the consumer and
            // target the value it receives.
            case 17: {
                ((ValueConsumer) argument).accept(target);
                break;

            }
            case 18: {
                // Stays true only when the hedge was already cancelled before this task ran
                boolean doCleanup = true;
                ImageSource hedgingScheduledTask = null;
                TaggedRunnable holder = (TaggedRunnable) target;
                RetryManager manager = (RetryManager) holder.argument;
                // All state checks and updates happen under the manager lock; starting, cancelling
                // and scheduling streams happen after it is released.
                synchronized (manager.lock) {
                    if (!((ImageSource) holder.target).enabled) {
                        // The substream in argument is added as an active hedge before deciding
                        // whether another hedge is due.
                        manager.state = manager.state.addActiveHedge((WriterContext) argument);
                        boolean shouldHedge = manager.hasPotentialHedging(manager.state);
                        if (shouldHedge) {
                            Throttle throttle = manager.throttle;
                            // A throttle with tokens at or below its threshold blocks hedging;
                            // with threshold 5 and 5 tokens no new hedge is scheduled.
                            if (throttle != null && throttle.tokenCount.get() <= throttle.threshold) {
                                shouldHedge = false;
                            }
                        }
                        if (shouldHedge) {
                            // The next hedge task shares the manager lock and is recorded as the
                            // scheduled hedge before the lock is released.
                            hedgingScheduledTask = new ImageSource(manager.lock);
                            manager.scheduledHedging = hedgingScheduledTask;
                        } else {
                            RetryState r = manager.state;
                            // When no more hedging is wanted, the state is rebuilt with
                            // hedgingFrozen set and every other field carried over; an already
                            // frozen state is reused as is.
                            if (!r.hedgingFrozen) {
                                ArrayList buffer = r.buffer;
                                Collection drained = r.drainedSubstreams;
                                Collection active = r.activeHedges;
                                WriterContext winning = r.winningSubstream;
                                boolean cancelled = r.cancelled;
                                boolean passThrough = r.passThrough;
                                int attempts = r.hedgingAttemptCount;
                                r = new RetryState(buffer, drained, active, winning, cancelled, passThrough, true, attempts);
                            }
                            manager.state = r;
                            manager.scheduledHedging = null;
                        }
                        doCleanup = false;
                    }
                }
                if (doCleanup) {
                	  // The substream is started with a listener and then cancelled with CANCELLED
                	  // "Unneeded hedging".
                	  WriterContext ip = (WriterContext) argument;
                    ip.stream.start(
                        new TaggedHolder(manager, ip, (byte) 13));
                    ((WriterContext) argument).stream.cancel(OperationStatus.CANCELLED.withDescription("Unneeded hedging"));
                } else {
            	   if (hedgingScheduledTask != null) {
                      // The next hedge fires after hedgingDelayNanos, and its future is stored on
                      // the scheduled task.
                      hedgingScheduledTask.setFuture(manager.scheduler.schedule(
                           new TaggedRunnable(manager, hedgingScheduledTask, (byte) 16), manager.hedgingPolicy.hedgingDelayNanos,
                           TimeUnit.NANOSECONDS));
                      }
                      // The new substream is drained whether or not another hedge was scheduled.
                      manager.drain((WriterContext) argument);
                    }
                break;
            }
            // Sends the messages to the manager's master listener.
            case 19: {
                ((RetryManager) (((TaggedHolder) target).secondary)).masterListener.onMessages((MessageSource) argument);
                break;

            }
            // Sends the headers to the manager's master listener.
            case 20: {
                ((RetryManager) (((TaggedHolder) target).secondary)).masterListener.onHeaders((ActionHandler) argument);
                break;
            }
            case 21: {
            	StateHolder3 stateHolder3 = (StateHolder3) target;
            	Context context = (Context)  argument;
            	// argument is used as both a Context and an Activity, so it must be an Activity;
            	// no dialog is built when it is null or finishing.
            	if(context!=null && !((Activity)  argument).isFinishing()){
            		// The full-screen dialog is stored in the holder's first slot, and the rest of
            		// this branch reads it back from there.
            		stateHolder3.first = new Dialog(context, R.style.FullScreenDialog);
	            	// With no window nothing is set up or shown.
	            	if (((Dialog) stateHolder3.first).getWindow() != null) {

					        // Set the layout view
					     ((Dialog) stateHolder3.first).setContentView(R.layout.progress_dialog);

		                 Window window2 = ((Dialog) stateHolder3.first).getWindow();
		                 // The dialog window drops the dim, gets a transparent background, fills
		                 // the screen and draws behind the system bars.
		                 window2.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		                 ((Dialog) stateHolder3.first).getWindow().setBackgroundDrawable(new ColorDrawable(0));
		                 ((Dialog) stateHolder3.first).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		                 androidx.core.view.WindowCompat.setDecorFitsSystemWindows(((Dialog) stateHolder3.first).getWindow(), false);
		                 ((Dialog) stateHolder3.first).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		                 View fondView = ((Dialog) stateHolder3.first).findViewById(R.id.dialogBackgroundImg);
		                 if(fondView!=null){
                        	 	// The background view gets a click listener built around this
                        	 	// task, then its color is animated.
                        	 	fondView.setOnClickListener(new ExpandOpenListener(this, (byte) 4));
	                            ArgbEvaluator colorEvaluator = new ArgbEvaluator();
	                            final int toBackgrAlpha = ((Dialog) stateHolder3.first).getContext().getColor( R.color.transparent);
	                                    final int fromBackgrAlpha = ((Dialog) stateHolder3.first).getContext().getColor( R.color.dialog_loading_background_color);
	                                    // Runs 0 to 1 over 360 ms with deceleration; the updater
	                                    // uses both loading colors, the app background color and
	                                    // the background view.
	                                    ValueAnimator windowBackgrUpAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
	                                    windowBackgrUpAnimator.setInterpolator(new DecelerateInterpolator());
	                                    windowBackgrUpAnimator.setDuration(360L);
	                                    final int lastColor = context.getColor( R.color.app_background);
	                                    Window dialogWindow = ((Dialog) stateHolder3.first).getWindow();
	                                    windowBackgrUpAnimator.addUpdateListener(new BackgroundColorUpdater(colorEvaluator ,toBackgrAlpha,
	                                            fromBackgrAlpha, dialogWindow, lastColor, fondView));
	                                    windowBackgrUpAnimator.start();
		                 }

	                       View closeBtn = ((Dialog) stateHolder3.first).findViewById(R.id.closeBtn);
	                        // The close button responds only when the holder is enabled; otherwise
	                        // it is hidden.
	                        if(stateHolder3.enabled){
	                        	new PressFeedbackListener(closeBtn, true).setClickHandler(new ActionDispatcher5(this, (byte) 3)::onLongClick);
	                        }else{
	                        	closeBtn.setVisibility(View.GONE);
	                        }
	                        LottieAnimationView animationView = (LottieAnimationView) ((Dialog) stateHolder3.first).findViewById(R.id.loadingLottie);
	                        // The loading animation plays only when the layout has the Lottie
	                        // view.
	                        if(animationView!=null){
	                        	animationView.setAnimation(AppUtils.getLoadingAnimationFile(context));
	                        	animationView.playAnimation();
	                        }
	                        ((Dialog) stateHolder3.first).show();
	            	      }
            	}
                break;
            }
            case 22: {
            	RulesLetterFragment fragment = (RulesLetterFragment) target;
            	// The letter sound plays at most once: the flag is set before playing, and only
            	// while the menu is visible and argument is null.
            	if(fragment.menuVisible && !fragment.wordPronounced && (Bundle) argument==null){
            		  fragment.wordPronounced = true;
            		  fragment.rulesActivity.playRecordingSound(fragment.letter.sound, 1000L, false);
            	}
                break;
            }
            case 23: {
            	RulesListenFillWordFragment wordFragment = (RulesListenFillWordFragment) target;
            	RecyclerView rv  = (RecyclerView)  argument;
		        for (int beginnIndex = 0; beginnIndex < wordFragment.specWordList.size(); beginnIndex++) {
		        	// List index i is matched to child i of the list, and only indexes below the
		        	// child count are tried; the first match with a holder is highlighted.
		        	if (((SpellChoice) wordFragment.specWordList.get(beginnIndex)).id == wordFragment.currentWordId && beginnIndex < rv.getChildCount()) {
		        		RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(beginnIndex));
		        		if (holder != null) {
		        			wordFragment.highlight(holder.itemView, true);
		        			break;
		        		}
		        	}
		        }
                break;
            }
            case 24: {
                // The element holder is released under its lock even when the runnable throws.
                try{
                	((Runnable) target).run();
                }finally{
                	synchronized (((ElementHolder) argument).lock) {
                    	((ElementHolder) argument).release();
                    }
                }
                break;
            }
            case 25: {
            	 SyncCoordinator syncCoordinator = (SyncCoordinator) target;
            	 ((StateHolder3) syncCoordinator.cache).dismissDialog();
                 DialogManager resultNotificationDialog = new DialogManager();
                 resultNotificationDialog.init((Context) syncCoordinator.helper, (ArrayList) argument);
                 TutorialHelper handler = new TutorialHelper(this, (byte) 25);
                 ActionDispatcher5 dispatcher = ((ActionDispatcher5) resultNotificationDialog.handler);
                 // A missing dispatcher is created with kind 18 and stored on the dialog; either
                 // way its target becomes a helper that wraps this task.
                 if(dispatcher==null){
                	 dispatcher = new ActionDispatcher5((byte) 18);
                	 resultNotificationDialog.handler = dispatcher;
                 }
                 dispatcher.target = handler;
                break;
            }
            case 26: {
                SqliteSchemaHelper textHolder = (SqliteSchemaHelper) target;
                ConnectionSession session = (ConnectionSession) textHolder.secondary;
                String search = (String) argument;
                // Nothing is done once the session is closed; otherwise it is refreshed before the
                // input is handled.
                if(!session.closed){
                session.refresh();
                if (session.current != null) {
                  session.handleText(search);
                }  else {
                      // Short numeric input is taken as a number; anything else as text
                      boolean parsed = false;
                      // Only input up to 6 characters is tried as a number: "42" calls
                      // handleNumber(42); "0" or "-5" parse but nothing is called; "hello" or
                      // "1234567" call handleNumber(1) and then handleText.
                      if (search.length() <= 6) {
                        try {
                          int pid = Integer.parseInt(search);
                          if (pid > 0) {
                            session.handleNumber(pid);
                          }
                          parsed = true;
                        } catch (NumberFormatException e) {
                          // not a number, handled below
                        }
                      }
                      if (!parsed) {
                        session.handleNumber(1);
                        session.handleText(search);
                      }
                    }
                  }
                break;
                }
            // target is the context that supplies the color; argument is the text view that gets
            // it.
            case 27: {
            	TextViewCustom textViewCustom = (TextViewCustom) argument;
                Context context = (Context) target;
                textViewCustom.setTextColor(context.getColor(R.color.text_color_1));
                break;
            }
            case 28: {
            	  // Skipped when the worker's future already holds a ResultHolder value.
            	  if (!(((UploadWorker) target).future.value instanceof ResultHolder)) {
            		  // Waits for the future in argument, then links the worker's future to
            		  // startWork; any throwable on the way fails the worker's future instead.
            		  try {
                      ((PendingFuture) argument).get();
                      Logger.get();
                      UploadWorker uploadWorker = (UploadWorker) target;
                      uploadWorker.future.setFuture(uploadWorker.worker.startWork());
                    } catch (Throwable t) {
                    	((UploadWorker) target).future.setException(t);
                    }
                  }
                break;
            }
            default: {
            	YouProfileFragment youProfileFragment = 	((YouProfileFragment) target);
            	// Scrolls so the performance layout's top meets the top of the view, with x reset
            	// to 0; top 800 and scrollY 300 give a scroll of 500.
            	if (youProfileFragment.scrollView != null) {
            	      View performanceLayout = ((View)  argument).findViewById(R.id.performance_linear_layout);
            	      if (performanceLayout != null) {
            	        NestedScrollView scrollView = youProfileFragment.scrollView;
            	        int top = performanceLayout.getTop();
            	        int offsetRelativeToTop = top;
            	        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), offsetRelativeToTop - scrollView.getScrollY());
            	      }
            }
            break;
        }
        }
    }

    @Override
    public final String toString() {
        // Only kind 2 has a custom form; every other kind uses Object's toString.
        switch (kind) {
            case 2:
                // A new kind 1 holder is linked after the helper's current third entry, given
                // target in its second slot and made the new third before the helper builds the
                // string.
                StateHolder3 helper = ToStringHelper.wrap(this);
                DispatchHolder value = (DispatchHolder) target;
                DispatchHolder fourth = new DispatchHolder((byte) 1);
                ((DispatchHolder) helper.third).third = fourth;
                helper.third  = fourth;
                fourth.second = value;
                return helper.toString();
            default:
                return super.toString();
        }
    }

}
