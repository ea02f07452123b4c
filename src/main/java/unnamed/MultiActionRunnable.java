/*
 * One Runnable type serves many deferred jobs. The action byte picks a case, which casts target to
 * the type that case expects and runs one step on it: UI animations, dialogs, lifecycle events,
 * sensor enabling, a database migration or persisting a queue. A target whose type does not match
 * its action fails with ClassCastException when run. Action values outside 0 to 28 fall to the
 * default case, which expects a TypedHandler. Both fields are final, so an instance runs the same
 * job each time it is posted.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.norvotix.languages.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class MultiActionRunnable implements Runnable
{
	public final byte action;
	public final Object target;

	public MultiActionRunnable(Object target, byte action)
	{
		this.action = action;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (action)
		{
			case 0:
				LifecycleCameraController lifecycleOwner = (LifecycleCameraController) target;
				// get() blocks until the future completes. Failure or a null dereference is
				// swallowed; interruption restores the interrupt flag. The binder is then never
				// attached.
				try
				{
					CameraBinder provider = lifecycleOwner.binderFuture.get();
					if (provider != null)
					{
						lifecycleOwner.attachBinder(provider);
					}
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
				catch (ExecutionException | NullPointerException ignore)
				{
				}
				break;
			case 1:
				AddressShuffler shuffler = (AddressShuffler) target;
				shuffler.shuffle();
				break;
			case 2:
				PickFirstLoadBalancer balancer = (PickFirstLoadBalancer) target;
				balancer.requestConnection();
				break;
			case 3:
				RetryScheduler retryScheduler = (RetryScheduler) target;
				retryScheduler.scheduleRetry(31);
				break;
			case 4:
				AudioPlayer audioPlayer = (AudioPlayer) target;

				try
				{
					// Builds an android.resource URI for the raw resource fel_premium in this
					// app's package. A cleared context reference throws inside the try and is
					// silently dropped.
					Uri mediaUri = Uri.parse("android.resource://" + audioPlayer.contextRef.get().getPackageName() + "/raw/fel_premium");

					if (null != mediaUri)
					{
						// Preparation is posted to the main looper, so it runs on the main thread
						// whatever thread runs this job.
						new Handler(Looper.getMainLooper()).post(new MediaPlayerPreparer(audioPlayer, mediaUri, (byte) 0));
					}
				}
				catch (Exception e)
				{
				}
				break;
			case 5:
				ActiveCounter activeCounter = (ActiveCounter) target;
				activeCounter.count--;
				break;
			case 6:
				ContextProvider contextProvider = (ContextProvider) target;
				contextProvider.refresh();
				break;
			case 7:
				PlayerView playerView = (PlayerView) target;
				playerView.invalidate();
				break;
			case 8:
				SessionTicker sessionTicker = (SessionTicker) target;
				sessionTicker.tick();
				break;
			case 9:
				VisibilityTracker visibilityTracker = (VisibilityTracker) target;
				EventRegistry registry = visibilityTracker.registry;
				// Pause is checked first, so when both counts are zero ON_PAUSE is dispatched
				// before ON_STOP.
				if (visibilityTracker.resumeCount == 0)
				{
					visibilityTracker.paused = true;
					registry.dispatchEvent(LifecycleEvent.ON_PAUSE);
				}

				if (visibilityTracker.startCount == 0 && visibilityTracker.paused)
				{
					registry.dispatchEvent(LifecycleEvent.ON_STOP);
					visibilityTracker.stopped = true;
				}
				break;
			case 10:
				RestorePurchaseFragment restorePurchaseFragment = (RestorePurchaseFragment) target;
				restorePurchaseFragment.handleError(29);
				break;
			case 11:
				CameraRotationProvider rotationProvider = (CameraRotationProvider) target;
				// The whole check runs under the provider's lock, so other code holding the same
				// lock cannot interleave with enabling.
				synchronized (rotationProvider.lock)
				{
					// The sensor is enabled only while the provider is open and has at least one
					// listener; the OrientationListener is created once and cached on the provider
					// for later runs.
					if (!rotationProvider.isClosed && !rotationProvider.listeners.isEmpty())
					{
						OrientationEventListener sensorListener = rotationProvider.sensorListener;
						if (sensorListener == null)
						{
							//Build listener if null
							sensorListener = rotationProvider.sensorListener = new OrientationListener(rotationProvider, rotationProvider.appContext);
						}

						sensorListener.enable();
					}
				}
				break;
			case 12:
				ViewActionHandler2 viewActionHandler2 = (ViewActionHandler2) target;
				// A one-element array lets the row handler set the flag from inside its callback;
				// the migration below runs only if the flag ends up true.
				Boolean[] booleans = new Boolean[]{false};
				DatabaseHelper3 databaseHelper3 = (DatabaseHelper3) viewActionHandler2.target;
				databaseHelper3.rawQuery("SELECT migration_name FROM data_migrations")
						.forEachRow(new CursorRowHandler(booleans, (byte) 1));

				if (booleans[0])
				{
					HashSet<String> uids = new HashSet();

					// Find uids from queue table
					try (Cursor result = databaseHelper3.rawQuery("SELECT DISTINCT uid FROM mutation_queues").queryCursor())
					{
						while (result.moveToNext())
						{
							uids.add(result.getString(0));
						}
					}

					MutationCache mutationCache = databaseHelper3.mutationCache;

					// Backfill overlay table for each uid
					for (String uid : uids)
					{
						UserCredential credential = new UserCredential(uid);

						MutationQueue mutationQueue = databaseHelper3.openQueue(credential, databaseHelper3.keyFor(credential));

						Set mutatedKeys = new HashSet<>();
						ArrayList<MutationBatch> mutationBatches = (ArrayList<MutationBatch>) mutationQueue.getBatches();
						for (MutationBatch mutationBatch : mutationBatches)
						{
							mutatedKeys.addAll(mutationBatch.getMutatedKeys());
						}

						DispatchHolder localDocumentsView = databaseHelper3.loadHolder(credential);

						new LocalRunner(mutationCache, mutationQueue, localDocumentsView, databaseHelper3.keyFor(credential),
								(byte) 8, false)
								.execute(mutationCache.fetchByKeys(mutatedKeys));
					}

					// The BUILD_OVERLAYS row is removed only after every uid has been processed,
					// so an exception earlier leaves the row in place.
					databaseHelper3.executeStatement("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
				}
				break;
			case 13:
				CompletionCallback callback = (CompletionCallback) target;
				callback.onComplete();
				break;
			case 14:
				QuickQuestionsFragment questionsFragment = (QuickQuestionsFragment) target;
				if (questionsFragment.getActivity() != null)
				{
					// The text colour hex and "5" are passed as format arguments and the result is
					// parsed as HTML; only its plain-text form is used below.
					Spanned text = Html.fromHtml(questionsFragment.getActivity().getString(R.string.n_on_s7, AppUtils.getTextColorHex(questionsFragment.getActivity()), "5"), Html.FROM_HTML_MODE_LEGACY);
					if (questionsFragment.callback != null)
						questionsFragment.callback.startDelayedAnimation(text.toString(), true);

					if (questionsFragment.beeText != null)
					{
						// Hides the view and puts the full wrapped text into a transparent hint,
						// so the view is laid out at its final size while showing nothing, then
						// fades in. The width is the bottom bar's measured width less 50dp, so it
						// is only meaningful after that bar has been measured.
						questionsFragment.beeText.setAlpha(0);
						questionsFragment.beeText.setText("");
						questionsFragment.beeText.setHint(AppUtils.wrapTextToLines(questionsFragment.beeText, questionsFragment.bottomBar.getMeasuredWidth() - AppUtils.dpToPx(50), text.toString()));
						questionsFragment.beeText.setLines(AppUtils.getWrapLineCount(questionsFragment.beeText, questionsFragment.bottomBar.getMeasuredWidth() - AppUtils.dpToPx(50), text.toString()));
						questionsFragment.beeText.setHintTextColor(Color.TRANSPARENT);
						questionsFragment.beeText.animate()
								.alpha(1)
								.setStartDelay(questionsFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_delay))
								.setDuration(questionsFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new DispatchRunnable5(questionsFragment, text, (byte) 25));
					}
				}
				break;
			case 15:
				OnboardingType3Fragment8 fragment8 = (OnboardingType3Fragment8) target;
				if (fragment8.getActivity() != null && AppUtils.getNetworkType(fragment8.getActivity()) == 0 && fragment8.topLayout != null && fragment8.bottomLayout != null)
				{
					fragment8.topLayout.toggle();
					fragment8.bottomLayout.toggle();
				}
				break;
			case 16:
				OnboardingStreakGoalFragment streakGoalFragment = (OnboardingStreakGoalFragment) target;
				if (streakGoalFragment.getActivity() != null)
				{
					streakGoalFragment.beeText.setAlpha(0);
					streakGoalFragment.beeText.setText("");
					// Same hidden-hint approach as action 14, but with no start delay and no
					// explicit line count; the wrapped string, not the raw text, goes to the end
					// action.
					String userName = AppUtils.wrapTextToLines(streakGoalFragment.beeText, streakGoalFragment.bottomLayout.getMeasuredWidth() - AppUtils.dpToPx(50), streakGoalFragment.getActivity().getString(R.string.n_on_s90));
					streakGoalFragment.beeText.setHint(userName);
					streakGoalFragment.beeText.setHintTextColor(Color.TRANSPARENT);
					streakGoalFragment.beeText.animate().alpha(1).setDuration(streakGoalFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new DispatchRunnable5(streakGoalFragment, userName, (byte) 29));
				}
				break;
			case 17:
				OnboardingType3Fragment3 fragment3 = (OnboardingType3Fragment3) target;
				// Also skips the work while the activity is finishing, so no animation starts on a
				// closing screen.
				if (fragment3.getActivity() != null && !fragment3.getActivity().isFinishing())
				{
					fragment3.beeText.setAlpha(0);
					fragment3.beeText.setText("");
					String userName = AppUtils.wrapTextToLines(fragment3.beeText, fragment3.bottomLayout.getMeasuredWidth() - AppUtils.dpToPx(50), fragment3.getActivity().getString(R.string.n_on_s98));
					if (fragment3.callback != null)
						fragment3.callback.startDelayedAnimation(userName.toString(), false);
					fragment3.beeText.setHint(userName);
					fragment3.beeText.setHintTextColor(Color.TRANSPARENT);
					fragment3.beeText.animate().alpha(1).setDuration(fragment3.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new DeferredAction(fragment3, userName, (byte) 0));
				}
				break;
			case 18:
				OnboardingSlideTwoFragment twoFragment = (OnboardingSlideTwoFragment) target;
				if (twoFragment.getActivity() != null)
				{
					DialogController dialog = new DialogController(twoFragment.getActivity());
					ActionDispatcher5 listener = new ActionDispatcher5(twoFragment, (byte) 8);
					// Lazily create the holder that receives the dialog result
					ListenerHolder holder = (ListenerHolder) dialog.listenerHolder;
					if (holder == null)
					{
						holder = new ListenerHolder((byte) 27);
						dialog.listenerHolder = holder;
					}
					holder.listener = listener;
					dialog.showTypedDialog(true);
				}
				break;
			case 19:
				OnboardingSheetFragment sheetFragment = (OnboardingSheetFragment) target;

				sheetFragment.configureBottomSheet(true);

				break;
			case 20:
				NativeLanguageFragment languageFragment = (NativeLanguageFragment) target;
				// Reaches the onboarding fragment through the callback's target to reveal its text
				// box.
				OnBoardingFragment onBoardingFragment = (OnBoardingFragment) languageFragment.callback.target;

				if (onBoardingFragment.beeTextContainer != null)
					onBoardingFragment.beeTextContainer.setAlpha(1);

				if (onBoardingFragment.beeText != null)
					onBoardingFragment.beeText.setText(onBoardingFragment.beeText.getHint().toString());
				break;
			case 21:
				OnboardingOfferFragment3 optionsFragment = (OnboardingOfferFragment3) target;

				if (optionsFragment.getActivity() != null && !optionsFragment.getActivity().isFinishing())
				{
					// Clears the flag and shows the close button before posting the promotion
					// notification; action 24 does the same for OnboardingFragment5.
					optionsFragment.notificationsEnabled = false;

					if (optionsFragment.closeButton != null)
						optionsFragment.closeButton.setVisibility(View.VISIBLE);

					AppUtils.createPromotionNotification(optionsFragment.getActivity());

				}
				break;
			case 22:
				OnboardingFragment onboardingFragment = (OnboardingFragment) target;
				if (onboardingFragment.getActivity() != null)
				{
					DialogController dialog = new DialogController(onboardingFragment.getActivity());
					// Same dialog setup as action 18; only the dispatcher tag differs, 10 instead
					// of 8.
					ActionDispatcher5 listener = new ActionDispatcher5(onboardingFragment, (byte) 10);
					ListenerHolder holder = (ListenerHolder) dialog.listenerHolder;
					if (holder == null)
					{
						holder = new ListenerHolder((byte) 27);
						dialog.listenerHolder = holder;
					}
					holder.listener = listener;
					dialog.showTypedDialog(true);
				}
				break;
			case 23:
				OnboardingFragment3 promptFragment = (OnboardingFragment3) target;
				if (promptFragment.getActivity() != null)
				{
					DialogController dialog = new DialogController(promptFragment.getActivity());
					// Same setup again, with a ViewActionHandler2 tagged 19 as the listener.
					ViewActionHandler2 listener = new ViewActionHandler2(promptFragment, (byte) 19);
					ListenerHolder holder = (ListenerHolder) dialog.listenerHolder;
					if (holder == null)
					{
						holder = new ListenerHolder((byte) 27);
						dialog.listenerHolder = holder;
					}
					holder.listener = listener;
					dialog.showTypedDialog(true);
				}
				break;
			case 24:
				OnboardingFragment5 fragment5 = (OnboardingFragment5) target;
				if (fragment5.getActivity() != null && !fragment5.getActivity().isFinishing())
				{
					fragment5.notificationsOff = false;
					if (fragment5.closeIcon != null)
						fragment5.closeIcon.setVisibility(View.VISIBLE);
					AppUtils.createPromotionNotification(fragment5.getActivity());

				}
				break;
			case 25:
				ClickAndTouchHandler clickAndTouchHandler = (ClickAndTouchHandler) target;
				OnboardingIntroFragment pagerHolder = (OnboardingIntroFragment) clickAndTouchHandler.target;
				pagerHolder.actionHandler.navigateForward(6);
				break;
			case 26:
				ActionHandler4 actionHandler4 = (ActionHandler4) target;
				OnboardingType3Fragment7 fragment7 = (OnboardingType3Fragment7) actionHandler4.target;
				fragment7.callback.navigateForward(8);
				break;
			case 27:
				DailyGoalReplyFragment dailyGoalReplyFragment = (DailyGoalReplyFragment) target;
				String namePath = AppUtils.getTextColorHex(dailyGoalReplyFragment.getActivity());

				int settingsCount = AppPreferences.getSettings(dailyGoalReplyFragment.getActivity()).go;
				// The goal count is 25 times the stored go setting, with 25 as the floor: go 3
				// gives 75, and go 0 or below gives 25.
				int count = settingsCount > 0 ? settingsCount * 25 : 25;

				Spanned text = Html.fromHtml(dailyGoalReplyFragment.getString(R.string.n_on_s44, namePath, String.valueOf(count)), Html.FROM_HTML_MODE_LEGACY);

				if (dailyGoalReplyFragment.callback != null)
					dailyGoalReplyFragment.callback.startDelayedAnimation(text.toString(), true);

				if (dailyGoalReplyFragment.beeTextView != null)
				{
					dailyGoalReplyFragment.beeTextView.setText("");
					// Same transparent-hint layout as action 14, measured against the text
					// container's width less 50dp.
					dailyGoalReplyFragment.beeTextView.setHint(AppUtils.wrapTextToLines(dailyGoalReplyFragment.beeTextView, dailyGoalReplyFragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50), text.toString()));
					dailyGoalReplyFragment.beeTextView.setLines(AppUtils.getWrapLineCount(dailyGoalReplyFragment.beeTextView, dailyGoalReplyFragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50), text.toString()));
					dailyGoalReplyFragment.beeTextView.setHintTextColor(Color.TRANSPARENT);
					dailyGoalReplyFragment.beeTextView.animate()
							.alpha(1)
							.setStartDelay(dailyGoalReplyFragment.getResources().getInteger(R.integer.onboarding_alpha_delay))
							.setDuration(dailyGoalReplyFragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new DeferredAction(dailyGoalReplyFragment, text, (byte) 5));
				}
				break;
			case 28:
				ProgressHolder progressHolder = (ProgressHolder) target;
				progressHolder.setProgress(16);
				break;
			default:
				TypedHandler f = (TypedHandler) target;
				// Locks the deque itself, so writers that lock it cannot change it during the
				// iteration.
				synchronized (((ArrayDeque) f.secondary))
				{
					SharedPreferences.Editor sharedPreferences = ((SharedPreferences) f.primary).edit();

					StringBuilder builder = new StringBuilder();
					ArrayDeque<String> queueString = (ArrayDeque<String>) f.secondary;
					for (String operation : queueString)
					{
						// Every entry gets a trailing comma: a queue holding "a" then "b" is
						// stored as "a,b,", and an empty queue stores an empty string.
						builder.append(operation).append(",");

					}
					// apply updates the in-memory preferences at once and writes to disk in the
					// background.
					sharedPreferences.putString("topic_operation_queue", builder.toString()).apply();
				}
				break;

		}
	}
}
