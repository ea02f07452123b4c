/*
 * Runs one of many small actions chosen by kind, and each action casts target to the type it
 * needs. Most kinds forward to a single method on a fragment, view or helper. The longer ones
 * refresh Room's invalidated-table set and notify observers, auto-scroll a RecyclerView during a
 * drag by reposting themselves each animation frame, and build and open a purchase page URI.
 * readInvalidatedTableIds serves kind 13 and also reads target as an InvalidationTracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class RoomInvalidationTask implements Runnable {
	/**
	 * kind picks the branch in run, and target is cast to that branch's type. A mismatched pair
	 * therefore fails with ClassCastException only when run executes, not at construction.
	 */
	public final byte kind;
	public final Object target;

	public RoomInvalidationTask(Object referent, byte flag) {
		kind = flag;
		target = referent;
	}

	/**
	 * Collects the ids in column 0 of every log row flagged invalidated = 1 into an IntSet and
	 * converts it with resolveState. Kind 13 calls it inside a write transaction while holding the
	 * close read lock. When ids were found and an AutoCloser exists, acquire is called on it; with
	 * no AutoCloser only a warning is logged.
	 */
	public final ListState readInvalidatedTableIds() {
		InvalidationTracker invalidationTracker = (InvalidationTracker) target;
		IntSet intSet = new IntSet();
		Cursor nameKey = invalidationTracker.database.query(new NameKey(
				"SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte) 6));
		try {
			while (nameKey.moveToNext()) {
				intSet.add(nameKey.getInt(0));
			}
		} catch (Throwable th) {
			// On any read failure the cursor is closed with the original throwable as the
			// suppression target, and then that throwable is rethrown.
			try {
				throw th;
			} finally {
				IoUtils.closeAndSuppress(nameKey, th);
			}
		}
		// Reached only when iteration finished normally, so the cursor is closed exactly once on
		// each path.
		nameKey.close();
		ListState invalidatedIds = AppBarUtils.resolveState(intSet);
		if (!invalidatedIds.elements.isEmpty()) {
			if (((InvalidationTracker) target).autoCloser != null) {
				AutoCloser autoCloser = ((InvalidationTracker) target).autoCloser;
				if (autoCloser != null) {
					autoCloser.acquire();
				} else {
					Preconditions.report("Required value was null.");
					return null;
				}
			} else {
				Logger2.warn("Required value was null.");
			}
		}
		return invalidatedIds;
	}
	@Override
	public final void run() {
		int i;
		byte b = kind;
		Object obj = target;
		switch (b) {
			case 0:
				HandlerFutureResolver scheduledCall = (HandlerFutureResolver) obj;
				HandlerScheduledFuture handlerScheduledFuture = (HandlerScheduledFuture) scheduledCall.future;
				// getAndSet(null) lets only the first run that still sees a listener remove the
				// posted callback from the Handler; later runs find null and do nothing.
				if (handlerScheduledFuture.listener.getAndSet(null) != null) {
					((Handler) scheduledCall.handler).removeCallbacks(handlerScheduledFuture);
					return;
				}
				return;
			case 1:
				HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) obj;
				AppUtils.replaceFragmentSafely(fragmentRef.getActivity(), fragmentRef);
				return;
			case 2:
				// The page sits in the Tools tab's own manager, not the activity's, and leaving it empty would blank the
				// tab: back on it is the dashboard's back, as on the rest of the tab.
				HandsFreeMainFragment handsFreeMainFragment = (HandsFreeMainFragment) obj;
				handsFreeMainFragment.getActivity().onBackPressed();
				return;
			case 3:
				((FilterSettingsFragment) obj).goBack();
				return;
			case 4:
				((HandsFreeSettingsFragment) obj).hideDialog();
				return;
			case 5:
				((HandsFreeLevelsFragment) obj).goBack();
				return;
			case 6:
				((HandsFreeOrderFragment) obj).closeScreen();
				return;
			case 7:
				((PauseSettingsFragment) obj).dismissPanel();
				return;
			case 8:
				((HandsFreePronunciationFragment) obj).closeScreen();
				return;
			case 9:
				((HandsFreeRepeatSettingsFragment) obj).goBack();
				return;
			case 10:
				// Only an AnimatedBitmapDrawable that is not already running is started. Any other
				// drawable, or null, is ignored.
				Drawable drawable = ((ImageViewer) obj).__imageView.getDrawable();
				if (drawable instanceof AnimatedBitmapDrawable) {
					AnimatedBitmapDrawable animatedBitmapDrawable = (AnimatedBitmapDrawable) drawable;
					if (!animatedBitmapDrawable.animState.isRunning()) {
						animatedBitmapDrawable.start();
						return;
					}
					return;
				}
				return;
			case 11:
				ReplaceableFragment replaceableFragment = (ReplaceableFragment) obj;
				AppUtils.replaceFragmentSafely(replaceableFragment.getActivity(),
						replaceableFragment);
				return;
			case 12:
				ConnectionManager connectionManager = (ConnectionManager) ((DelayedSetupRunnable) obj).target;
				TaskCallback taskCallback = connectionManager.transportListener;
				// Both fields are cleared before the callback is told that the transport is
				// unavailable, so code it calls back into sees no active transport.
				connectionManager.activeTransport = null;
				connectionManager.transportListener = null;
				taskCallback.onSuccess(OperationStatus.UNAVAILABLE.withDescription(
						"InternalSubchannel closed transport due to address change"));
				return;
			case 13:
				// The read side of the database's closeLock is held while the invalidated set is
				// read, and it is released in finally, even on failure.
				Lock readLock = ((InvalidationTracker) obj).database.closeLock.readLock();
				readLock.lock();
				Set set = Collections.EMPTY_SET;
				try {
					if (((InvalidationTracker) obj).needsRefresh()) {
						// compareAndSet clears the pending flag atomically, so when several runs
						// race, only one of them reads the log for a given refresh request.
						if (((InvalidationTracker) obj).pendingRefresh.compareAndSet(
								true, false)) {
							// When the writable database is already inside a transaction, the read
							// is skipped and the set stays empty, so no observer is notified.
							if (!((InvalidationTracker) obj).database.getOpenHelper()
									.getWritableDatabase().inTransaction()) {
								SupportDatabase writableDatabase = ((InvalidationTracker) obj).database.getOpenHelper().getWritableDatabase();
								writableDatabase.beginTransaction();
								try {
									set = readInvalidatedTableIds();
									writableDatabase.setTransactionSuccessful();
								} finally {
									writableDatabase.endTransaction();
								}
							}
						}
					}
				} catch (IllegalStateException | SQLiteException e) {
					// An IllegalStateException or SQLiteException is logged and becomes an empty
					// set instead of propagating out of run.
					Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
					set = Collections.EMPTY_SET;
				} finally {
					readLock.unlock();
				}
				// Observers are notified only after the lock is released, and only for a non-empty
				// set. Iteration holds the observerMap monitor.
				if (!set.isEmpty()) {
					InvalidationTracker invalidationTracker = (InvalidationTracker) obj;
					synchronized (invalidationTracker.observerMap) {
						Iterator it = invalidationTracker.observerMap.iterator();
						while (it.hasNext()) {
							((SetConsumer) ((Map.Entry) it.next()).getValue()).onItemsChanged(
									set);
						}
					}
					return;
				}
				return;
			case 14:
				ItemAnimationHolder itemAnimationHolder = (ItemAnimationHolder) obj;
				ItemTouchCallback itemTouchCallback = itemAnimationHolder.callback;
				if (itemAnimationHolder.holder != null) {
					long currentTimeMillis = System.currentTimeMillis();
					// lastTime equals Long.MIN_VALUE when no scroll is under way. In that case the
					// elapsed time passed on is 0; otherwise it is now minus the scroll start.
					long j = itemAnimationHolder.lastTime;
					long currentTimeMillis2 = j == Long.MIN_VALUE ? 0L : currentTimeMillis - j;
					RecyclerView.LayoutManager layoutManager = itemAnimationHolder.recyclerView.getLayoutManager();
					Rect rect = itemAnimationHolder.bounds;
					if (rect == null) {
						rect = new Rect();
						itemAnimationHolder.bounds = rect;
					}
					// The item's decoration insets are written into the reused bounds rect and
					// serve as margins in the edge tests below.
					layoutManager.calculateItemDecorationsForChild(itemAnimationHolder.holder.itemView, rect);
					if (layoutManager.canScrollHorizontally()) {
						// For horizontal scrolling, the item edge is viewX plus velocityX. Moving
						// left, a negative distance past the left padding becomes the scroll.
						// Moving right, the overshoot past the right padding is used, clamped to
						// 0. Otherwise the scroll is 0. Example: viewX 10, velocityX -30,
						// bounds.left 0 and paddingLeft 8 give i2 = -20 and i = -28, so the list
						// scrolls left.
						int i2 = (int) (itemAnimationHolder.viewX + itemAnimationHolder.velocityX);
						i = i2 - itemAnimationHolder.bounds.left - itemAnimationHolder.recyclerView.getPaddingLeft();
						float f = itemAnimationHolder.velocityX;
						if (!(f < 0.0f) || i >= 0) {
							if (f > 0.0f) {
								i = i2 + itemAnimationHolder.holder.itemView.getWidth() + itemAnimationHolder.bounds.right - (itemAnimationHolder.recyclerView.getWidth() - itemAnimationHolder.recyclerView.getPaddingRight());
								if (i <= 0) {
									i = 0;
								}
							} else {
								i = 0;
							}
						}
					} else {
						i = 0;
					}
					int i3 = 0;
					if (layoutManager.canScrollVertically()) {
						// Vertical scrolling mirrors the horizontal case. Example: viewY 500,
						// velocityY 40, item height 100, bounds.bottom 0, RecyclerView height 600
						// and paddingBottom 0 give i4 = 540 and i5 = 40, so i3 is 40 and the list
						// scrolls down.
						int i4 = (int) (itemAnimationHolder.viewY + itemAnimationHolder.velocityY);
						int i5 = i4 - itemAnimationHolder.bounds.top - itemAnimationHolder.recyclerView.getPaddingTop();
						float f2 = itemAnimationHolder.velocityY;
						if (!(f2 < 0.0f) || i5 >= 0) {
							if (f2 > 0.0f) {
								i5 = i4 + itemAnimationHolder.holder.itemView.getHeight() + itemAnimationHolder.bounds.bottom - (itemAnimationHolder.recyclerView.getHeight() - itemAnimationHolder.recyclerView.getPaddingBottom());
								if (i5 > 0) {
									i3 = i5;
								}
							}
						} else {
							i3 = i5;
						}
					}
					// Each nonzero raw overshoot is replaced by interpolateScroll's result,
					// computed from the item size, the overshoot and the elapsed time.
					if (i != 0) {
						RecyclerView recyclerView = itemAnimationHolder.recyclerView;
						int width = itemAnimationHolder.holder.itemView.getWidth();
						itemAnimationHolder.recyclerView.getWidth();
						i = itemTouchCallback.interpolateScroll(recyclerView, width, i, currentTimeMillis2);
					}
					if (i3 != 0) {
						RecyclerView recyclerView = itemAnimationHolder.recyclerView;
						int height = itemAnimationHolder.holder.itemView.getHeight();
						itemAnimationHolder.recyclerView.getHeight();
						i3 = itemTouchCallback.interpolateScroll(recyclerView, height, i3, currentTimeMillis2);
					}
					// With nothing to scroll, lastTime returns to the sentinel so the next drag
					// starts its elapsed time from 0. Otherwise the first scrolling frame records
					// its start, scrolls, updates the held item, removes any pending
					// scrollRunnable and reposts this runnable for the next animation frame.
					if (i == 0 && i3 == 0) {
						itemAnimationHolder.lastTime = Long.MIN_VALUE;
					} else {
						long j2 = itemAnimationHolder.lastTime;
						if (j2 == Long.MIN_VALUE) {
							itemAnimationHolder.lastTime = currentTimeMillis;
						}
						itemAnimationHolder.recyclerView.scrollBy(i, i3);
						RecyclerView.ViewHolder gVar = itemAnimationHolder.holder;
						if (gVar != null) {
							itemAnimationHolder.updateHolder(gVar);
						}
						itemAnimationHolder.recyclerView.removeCallbacks(itemAnimationHolder.scrollRunnable);
						itemAnimationHolder.recyclerView.postOnAnimation(this);
					}
				}
				return;
			case 15:
				// Shows an info dialog built from three of the activity's string resources, with
				// null as the last argument.
				new InfoDialog().showDialog((Activity) obj, ((Activity) obj).getResources().getString(R.string.o_p_d_t), ((Activity) obj).getResources().getString(R.string.o_p_d_m), ((Activity) obj).getResources().getString(R.string.dialog_button_ok_text), null);
				return;
			case 16:
				SyncCoordinator syncCoordinator = (SyncCoordinator) obj;
				((PurchaseManager2) syncCoordinator.holder).purchaseInProgress = false;
				PurchaseInfo2 purchaseInfo2 = (PurchaseInfo2) syncCoordinator.helper;
				// A course code is looked up from the held context only for one-subscription or
				// unlock products; every other product sends 0.
				int mappedCourseCode = (AppUtils.isOneSubscription(purchaseInfo2.productId) || AppUtils.isOneSubscriptionId(purchaseInfo2.productId) || AppUtils.getUnlockProductIds().contains(purchaseInfo2.productId)) ? AppUtils.getMappedCourseCode((Context) ((PurchaseManager2) syncCoordinator.holder).contextRef.get()) : 0;
				Activity activity = (Activity) syncCoordinator.source;
				String str = (String) syncCoordinator.cache;
				String str2 = purchaseInfo2.productId;
				String str3 = purchaseInfo2.basePlan;
				// Plan label: one_lifetime for one-subscription products, otherwise all_lifetime,
				// which premium product ids keep. Remaining products get a label from the base
				// plan, with the one prefix for one specific product id and all for the rest.
				// Example: such a product with base plan p6m yields all_6month, while an
				// unrecognised base plan leaves all_lifetime.
				String str4 = "all_lifetime";
				if (AppUtils.isOneSubscription(str2)) {
					str4 = "one_lifetime";
				} else if (!AppUtils.getPremiumProductIds().contains(str2)) {
					if (str2.equalsIgnoreCase("com.fel.one.subscription")) {
						int c = -1;
						switch (str3) {
							case "p1m":
								c = 0;
								break;
							case "p3m":
								c = 1;
								break;
							case "p6m":
								c = 2;
								break;
							case "p12m":
								c = 3;
								break;
						}
						switch (c) {
							case 0:
								str4 = "one_1month";
								break;
							case 1:
								str4 = "one_3month";
								break;
							case 2:
								str4 = "one_6month";
								break;
							case 3:
								str4 = "one_12month";
								break;
						}
					} else {
						int c2 = -1;
						switch (str3) {
							case "p1m":
								c2 = 0;
								break;
							case "p3m":
								c2 = 1;
								break;
							case "p6m":
								c2 = 2;
								break;
							case "p12m":
								c2 = 3;
								break;
						}
						switch (c2) {
							case 0:
								str4 = "all_1month";
								break;
							case 1:
								str4 = "all_3month";
								break;
							case 2:
								str4 = "all_6month";
								break;
							case 3:
								str4 = "all_12month";
								break;
						}
					}
				}
				long j3 = purchaseInfo2.priceMicros;
				String str5 = purchaseInfo2.currencyCode;
				// Trial days are 3 for offer freetrial3 and 7 for freetrial, compared ignoring
				// case; any other offer gives 0.
				int i6 = purchaseInfo2.offerId.equalsIgnoreCase("freetrial3") ? 3 : purchaseInfo2.offerId.equalsIgnoreCase("freetrial") ? 7 : 0;
				// The path joins trial days, the cached string, currency, price in micros, course
				// code and plan label. It ends with an MD5 hash over the cached string, course
				// code, label, price and currency plus a fixed suffix, so changing that order or
				// any hashed value changes the last segment.
				Uri parse = Uri.parse("https://buy.vendor.example/purchase-paddle/".concat(i6 + "/" + str + "/" + str5 + "/" + j3 + "/" + mappedCourseCode + "/" + str4 + "/" + AppUtils.md5Hash(str + mappedCourseCode + str4 + j3 + str5 + "SIGNING_SALT_PLACEHOLDER")));
				activity.startActivity(new Intent("android.intent.action.VIEW", parse));
				return;
			case 17:
				androidx.recyclerview.widget.e eVar = (androidx.recyclerview.widget.e) obj;
				eVar.z0();
				eVar.f = true;
				return;
			case 18:
				LevelsFromCourseFragment levelsFromCourseFragment = (LevelsFromCourseFragment) obj;
				// Does nothing once the activity is gone or finishing, or before an adapter
				// exists.
				if (levelsFromCourseFragment.getActivity() == null || levelsFromCourseFragment.getActivity().isFinishing() || levelsFromCourseFragment.adapter == null) {
					return;
				}
				// The course's subscription state is stored on both the fragment and the adapter,
				// and then the whole list is rebound.
				boolean isActiveForCourse = SubscriptionManager.getInstance(levelsFromCourseFragment.getActivity()).isActiveForCourse(levelsFromCourseFragment.languageId);
				levelsFromCourseFragment.isMapped = isActiveForCourse;
				LevelsFromCourseAdapter levelsFromCourseAdapter = levelsFromCourseFragment.adapter;
				levelsFromCourseAdapter.checkEnabled = isActiveForCourse;
				levelsFromCourseAdapter.notifyDataSetChanged();
				return;
			case 19:
				HolderState holderState = (HolderState) obj;
				holderState.primary = null;
				holderState.secondary = null;
				return;
			case 20:
				((ListenAndChooseFragment) obj).reset();
				return;
			case 21:
				((ListenAndWriteFragment) ((EditorActionListener) obj).owner).postAutoHint();
				return;
			case 22:
				((ListenAndWritePhrasesFragment) ((LayoutCallbackListener) obj).target).showHint(false);
				return;
			case 23:
				((ListenAndWritePhrasesFragment) ((EditorActionListener) obj).owner).postViewUpdate();
				return;
			case 24:
				ObservableData valueHolder = (ObservableData) obj;
				// The pending value is swapped for NOT_SET under dataLock, so each posted value is
				// taken once, and setValue runs outside the lock.
				Object obj2 = valueHolder.dataLock;
				synchronized (obj2) {
					Object obj3 = valueHolder.pendingData;
					valueHolder.pendingData = ObservableData.NOT_SET;
					obj = obj3;
				}
				valueHolder.setValue(obj);
				return;
			case 25:
				AsyncHost asyncHost = (AsyncHost) obj;
				// Every request is cancelled. Those still holding a callback report their token
				// through onFrameDropped and then drop callback and owner, so a later pass skips
				// them.
				for (AsyncRequest asyncRequest : asyncHost.requests) {
					asyncRequest.cancel(true);
					TaggedDispatcher2 taggedDispatcher2 = asyncRequest.callback;
					if (taggedDispatcher2 != null) {
						taggedDispatcher2.onFrameDropped(asyncRequest.token);
						asyncRequest.callback = null;
						asyncRequest.owner = null;
					}
				}
				ExtractorSession asyncInflater = asyncHost.inflater;
				// The extractor is released and cleared only if present, and the pending task is
				// dropped either way.
				MediaExtractor2 mediaExtractor2 = (MediaExtractor2) asyncInflater.extractor;
				if (mediaExtractor2 != null) {
					mediaExtractor2.release();
					asyncInflater.extractor = null;
				}
				asyncInflater.pendingTask = null;
				return;
			case 26:
				((View) ((ClickActionListener) obj).argument).setClickable(true);
				return;
			case 27:
				Activity activity2 = ((CourseListAdapter2) obj).context;
				// Skipped when the activity is finishing; otherwise context must be a MainActivity
				// for the cast.
				if (activity2.isFinishing()) {
					return;
				}
				((MainActivity) activity2).setupCourseButton();
				return;
			case 28:
				((OnboardingPresenter) obj).refresh();
				return;
			default:
				// Marks today's tasks as seen: it sets the flag and hides todayNotification if
				// present. It then stores the current time under pref_last_seen_today_tasks when
				// preferences and an editor exist, and logs an analytics event.
				YouFragment youFragment = (YouFragment) ((PageChangeListener) obj).owner;
				youFragment.seenToday = true;
				ImageView imageView = youFragment.todayNotification;
				if (imageView != null) {
					imageView.setVisibility(View.GONE);
				}
				SharedPreferences preferences = AppPreferences.getPreferences(youFragment.getActivity());
				if (preferences != null) {
					SharedPreferences.Editor edit = preferences.edit();
					if (edit != null) {
						edit.putLong("pref_last_seen_today_tasks", AppUtils.getCurrentTimeMillis());
						edit.apply();
					}
				}
				Analytics.logEvent(41, EventBus.getInstance());
				return;
		}
	}
}
