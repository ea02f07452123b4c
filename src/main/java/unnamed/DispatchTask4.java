/*
 * Packs many unrelated deferred actions into one Runnable: kind selects the branch and target is
 * cast to the type that branch expects, so a mismatched pair fails with ClassCastException when
 * run. Many branches forward to one method of their target, such as closing or replacing
 * fragments, paging the NPS survey or re-enabling views. A few hold real logic: kind 6 reposts
 * this same instance every second to show a countdown to midnight, kind 11 doubles a keepalive
 * time through compare-and-set, kind 21 checks a connection for idleness, and kind 27 builds a
 * persistent database connection and its sync trees. Any kind above 28 runs the target as a
 * DeferredAction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask4 implements Runnable {
   /**
    * Its runtime type must match what the branch for kind casts it to; one instance can be posted
    * many times, as kind 6 does with itself.
    */
   public final Object target;
   public final byte kind;

   public DispatchTask4(Object target, byte kind) {
         this.kind = kind;
         this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ((MakePhrasesFragment) this.target).onDelayElapsed();
            return;
         case 1: {
            ChannelImpl channel = ((ManagedChannelHelper) this.target).manager;
            Logger logger = ChannelImpl.logger;
            // The tracker is refreshed on every run, but the reconnect is scheduled only while the
            // channel is marked started.
            channel.stateTracker.refresh();
            if (channel.started) {
               channel.reconnectTask.schedule();
            }
            return;
         }
         case 2: {
            ConnectionManager manager = ((SubchannelWrapper) this.target).connection;
            OperationStatus status = ChannelImpl.shutdownStatus;
            // The shutdown work runs on the manager's executor rather than on the thread that ran
            // this task.
            manager.executor.execute(new RunnableTask2(manager, status, (byte) 4));
            return;
         }
         case 3:
            ((MatchWordsFragment) this.target).onDelayElapsed();
            return;
         case 4: {
            MessengerConnection connection = (MessengerConnection) this.target;
            // The client is removed by the Binder of its Messenger rather than by the connection
            // object.
            connection.service.clients.remove(connection.client.messenger.getBinder());
            return;
         }
         case 5: {
            SectionsFragment sectionsFragment = (SectionsFragment) this.target;
            AppUtils.replaceFragmentSafely(sectionsFragment.getActivity(), sectionsFragment);
            return;
         }
         case 6: {
            // Counts down to midnight and refreshes the repair timer once a second.
            StateHolder3 state = (StateHolder3) this.target;
            // first holds the Handler this task reposts itself on, second the row to update (may
            // be null), and third the posted task to cancel.
            Handler handler = (Handler) state.first;
            // Clearing enabled stops the loop: a tick already queued returns here without
            // reposting.
            if (!state.enabled) {
               return;
            }

            Calendar calendar = AppUtils.getCalendarNow();
            Calendar startCal = (Calendar) calendar.clone();
            // On the lenient Calendar, hour 24 rolls over to 00:00:00.000 of the next day, so
            // msDiff is the time left until the next midnight.
            startCal.set(Calendar.HOUR_OF_DAY, 24);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            startCal.set(Calendar.MILLISECOND, 0);
            long msDiff = startCal.getTimeInMillis() - calendar.getTimeInMillis();
            if (msDiff > 0L) {
                  msDiff /= 1000L;
                  // At 22:58:30.250 msDiff is 3689750 ms, which is 3689 s after the division,
                  // giving hours 1, minutes 61 % 60 = 1 and seconds 29, shown as 01:01:29.
                  int sec = (int) msDiff % 60;
                  int minutes = (int) msDiff / 60 % 60;
                  int hours = (int) msDiff / 3600;
                  String timeString = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, sec);
                  ActionHolder2 holder = (ActionHolder2) state.second;
                  // With no row set, only the repost below happens.
                  if (holder != null) {
                     TextView timerTextView = ((ItemViewHolder) holder.primary).timer;
                     Context ctx = (Context) ((MultiTypeAdapter) holder.secondary).extra;
                     timerTextView.setText(ctx.getResources().getString(R.string.store_repair_timer, timeString));
                  }

                  // The same instance is reposted, so one object drives every tick until enabled
                  // is cleared.
                  handler.postDelayed(this, 1000L);
                  return;
            } else {
                  ActionHolder2 holder = (ActionHolder2) state.second;
                  if (holder != null) {
                     TextView timerTextView = ((ItemViewHolder) holder.primary).timer;
                     Context ctx = (Context) ((MultiTypeAdapter) holder.secondary).extra;
                     timerTextView.setText(ctx.getResources().getString(R.string.store_repair_timer, "00:00:00"));
                  }

                  // The adapter's own timer state is shut down too: its loop is disabled, its
                  // posted task removed and its row reference cleared.
                  holder = (ActionHolder2) state.second;
                  if (holder != null) {
                     MultiTypeAdapter adapter = (MultiTypeAdapter) holder.secondary;
                     StateHolder3 adapterState = (StateHolder3) adapter.aux;
                     ArrayList transactions = adapter.items;
                     adapterState.enabled = false;
                     ((Handler) adapterState.first).removeCallbacks((DispatchTask4) adapterState.third);
                     adapterState.second = null;

                     // Only the first item with viewType 2 is removed; the break also avoids
                     // skipping an element after the removal shifts indices.
                     for (int i = 0; i < transactions.size(); ++i) {
                        if (((StoreSection) transactions.get(i)).viewType == 2) {
                           transactions.remove(i);
                           break;
                        }
                     }

                     adapter.notifyDataSetChanged();
                  }

                  // This state is stopped last, so a tick already queued returns at the enabled
                  // check.
                  state.enabled = false;
                  handler.removeCallbacks((DispatchTask4) state.third);
                  return;
            }
         }
         case 7: {
            HostFragment fragment = (HostFragment) ((ClickActionListener) this.target).target;
            if (fragment.getActivity() != null) {
               // An AbstractActivity is closed through its own finishWithTransition and any other
               // activity is finished directly; a detached fragment does nothing.
               if (fragment.getActivity() instanceof AbstractActivity) {
                  ((AbstractActivity) fragment.getActivity()).finishWithTransition();
               } else {
                  fragment.getActivity().finish();
               }
            }

            return;
         }
         case 8: {
            DragTouchListener dragListener = (DragTouchListener) this.target;
            dragListener.host.finishWithResult();
            return;
         }
         case 9: {
            final NpsFragment fragment = (NpsFragment) ((ClickDispatcher) this.target).target;
            // The next button may be absent; the page change and report logic below run either
            // way.
            if (fragment.nextButton != null) {
               fragment.nextButton.setVisibility(View.VISIBLE);
               // A mark above 8 picks nps_screen_3_text_3, otherwise text_3b.
               fragment.nextButtonTitle.setText(fragment.mark > 8 ? fragment.getResources().getString(R.string.nps_screen_3_text_3) : fragment.getResources().getString(R.string.nps_screen_3_text_3b));
            }

            fragment.pager.setCurrentItem(3, true);
            // Only marks above 8 set the boolean preference to true; a missing preferences object
            // or editor skips it silently.
            if (fragment.mark > 8) {
               SharedPreferences prefs = AppPreferences.getPreferences(fragment.getActivity());
               if (prefs != null) {
                  SharedPreferences.Editor editor = prefs.edit();
                  if (editor != null) {
                     editor.putBoolean("need_show_google_in_app_review", true);
                     editor.apply();
                  }
               }
            }

            // The offer threshold starts at 9 and is replaced by AppValues, nps, offer_score from
            // remote config; malformed JSON or a missing key leaves it at 9.
            int npsOfferScore = 9;
            String appValuesSetting = AppPreferences.getRemoteConfigJson(fragment.getActivity(), "AppValues");
            if (appValuesSetting != null) {
               try {
                  JSONObject jsonNPSData = new JSONObject(appValuesSetting);
                  JSONObject jsonNPSData2 = jsonNPSData.getJSONObject("nps");
                  npsOfferScore = jsonNPSData2.getInt("offer_score");
               } catch (JSONException ex) {
               }
            }

            // With the default threshold a mark of 9 only sets reportPending, while a mark of 7
            // sends the report right away.
            if (fragment.mark >= npsOfferScore) {
               fragment.reportPending = true;
            } else {
               fragment.sendReport();
            }

            return;
         }
         case 10: {
            NpsFragment npsFragment = (NpsFragment) this.target;
            int currentItem = npsFragment.pager.getCurrentItem();
            // Back navigation: page 1 returns to page 0 and shows the next button with text_4,
            // page 2 returns to page 1 and hides it, pages 0 and 3 finish the fragment, and any
            // other page does nothing.
            if (currentItem != 0) {
               if (currentItem == 1) {
                  npsFragment.nextButton.setVisibility(View.VISIBLE);
                  npsFragment.pager.setCurrentItem(0, true);
                  npsFragment.nextButtonTitle.setText(npsFragment.getResources().getString(R.string.nps_screen_1_text_4));
                  return;
               }

               if (currentItem == 2) {
                  npsFragment.nextButton.setVisibility(View.GONE);
                  npsFragment.pager.setCurrentItem(1, true);
                  return;
               }

               if (currentItem != 3) {
                  return;
               }
            }

            npsFragment.finishWithResult();
            return;
         }
         case 11: {
            TimeArgs backoff = (TimeArgs) this.target;
            long expect = backoff.value;
            // Doubling by shift can overflow to a negative value, and Math.max then keeps the old
            // value: 30000000000 ns becomes 60000000000 ns, while anything above Long.MAX_VALUE /
            // 2 stays unchanged.
            long update = Math.max(expect << 1, expect);
            // The compare-and-set applies only if current still equals the value captured in the
            // target, so a stale or concurrent update is skipped without logging.
            if (((PositiveCounter) backoff.owner).current.compareAndSet(expect, update)) {
                  PositiveCounter.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{"keepalive time nanos", update});
            }

            return;
         }
         case 12: {
            // The stream limit and the pending-stream check happen under the transport lock; the
            // start task goes to the executor only after the lock is released.
            synchronized (((ClientTransport) this.target).lock) {
               ((ClientTransport) this.target).maxConcurrentStreams = Integer.MAX_VALUE;
               Preconditions4.checkState("Pending streams detected during transport start. RPCs should not be started before transport is ready.", ((ClientTransport) this.target).pendingStreams.isEmpty());
            }

            ClientTransport transport = (ClientTransport) this.target;
            transport.executor.execute(transport.startTask);
            return;
         }
         case 13: {
            OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.target;
            onBoardingFragment.goBack();
            return;
         }
         case 14: {
            PageIndicatorView indicatorView = (PageIndicatorView) this.target;
            indicatorView.a.b.getState();
            indicatorView.animate().cancel();
            // Any running animation is cancelled first, so the fade to transparent over 250 ms
            // starts from the current alpha.
            indicatorView.animate().alpha(0.0F).setDuration(250L);
            return;
         }
         case 15: {
            ChangeEmailFragment fragment = (ChangeEmailFragment) this.target;
            // Nothing happens if the fragment is detached; otherwise its activity must be a
            // MainActivity, or the cast fails.
            if (fragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
               ((MainActivity) fragment.getActivity()).showBottomNavigation();
            }

            return;
         }
         case 16: {
            EditProfileFragment hostFragment = (EditProfileFragment) this.target;
            if (hostFragment.getActivity() == null) {
               return;
            }
            FragmentManager mgr = ((MainActivity) hostFragment.getActivity()).getSupportFragmentManager();
            // When a fragment with the take-photo tag exists it goes through a transaction on the
            // same manager and the host stays; only without it is the host replaced and bottom
            // navigation shown.
            BaseFragment3 photoFragment = mgr.findFragmentByTag("performance_take_photo_fragment_tag");
            if (photoFragment != null) {
               FragmentTransaction transaction = new FragmentTransaction(mgr);
               transaction.i(photoFragment);
               transaction.e(false);
            } else if (hostFragment.getActivity() != null) {
               AppUtils.replaceFragmentSafely(hostFragment.getActivity(), hostFragment);
               ((MainActivity) hostFragment.getActivity()).showBottomNavigation();
            }

            return;
         }
         case 17: {
            CardView primaryCard = (CardView) ((SqliteSchemaHelper) this.target).primary;
            primaryCard.setEnabled(true);
            return;
         }
         case 18: {
            PerformanceShowPhotoFragment showPhotoFragment = (PerformanceShowPhotoFragment) this.target;
            showPhotoFragment.showInfoDialog();
            return;
         }
         case 19: {
            OfferHandler offerHandler = (OfferHandler) this.target;
            ((TextView) offerHandler.value).setClickable(true);
            return;
         }
         case 20: {
            StepController stepController = (StepController) this.target;
            stepController.advance();
            return;
         }
         case 21: {
            PersistentConnection connection = (PersistentConnection) this.target;
            // The reference to the pending check is cleared before deciding, so either outcome
            // starts with no check scheduled.
            connection.idleCheck = null;
            long now = System.currentTimeMillis();
            // The connection is interrupted only when it is idle and more than 60000 ms have
            // passed since lastActivityTime; idle for 45 s, or busy at any age, leads to another
            // scheduled check.
            if (connection.isIdle() && now > connection.lastActivityTime + 60000L) {
                  connection.interrupt("connection_idle");
                  return;
            }

            connection.scheduleIdleCheck();
            return;
         }
         case 22: {
            Exception error = (Exception) this.target;
            // The wrapped exception is thrown on whichever thread runs this task.
            throw new RuntimeException(error);
         }
         case 23: {
            PlacementTestFragment placementTestFragment = (PlacementTestFragment) this.target;
            placementTestFragment.finishTest();
            return;
         }
         case 24: {
            PlacementTestResultFragment resultFragment = (PlacementTestResultFragment) this.target;
            resultFragment.exitToActivity();
            return;
         }
         case 25:
            ((PlacementTestLevelFragment) this.target).closeScreen();
            return;
         case 26: {
            PurchaseHistoryFragment historyFragment = (PurchaseHistoryFragment) this.target;
            AppUtils.replaceFragmentSafely(historyFragment.getActivity(), historyFragment);
            return;
         }
         case 27: {
            // Opens the persistent connection, builds the sync trees and replays pending writes.
            FirestoreWriter writer = (FirestoreWriter) this.target;
            RepoAddress address = writer.address;
            // Host, path and secure flag are copied from the writer's repo address.
            HostInfo currentHostInfo = new HostInfo(address.host, address.path, address.secure, (byte) 1);
            RemoteStore remoteStore = writer.store;
            ApiClient networkClient = remoteStore.getApiClient();
            ActionDispatcher6 dispatcher = (ActionDispatcher6) remoteStore.dispatcher;
            MultiTypeHolder2 eventDispatcher = (MultiTypeHolder2) remoteStore.eventDispatcher;
            RunLoopHolder runLoopHolder = (RunLoopHolder) remoteStore.runLoop;
            // Without a run loop holder nothing is built and the branch fails with the custom run
            // loop message.
            if (runLoopHolder != null) {
               TaskRunner runner = (TaskRunner) runLoopHolder.runner;
               // Two adapters bind the event dispatcher and the state dispatcher to the run loop's
               // runner; both go into the connection factory.
               TokenProviderAdapter txAdapter = new TokenProviderAdapter(eventDispatcher, runner);
               MultiRoleHolder stateDispatcher = (MultiRoleHolder) remoteStore.stateDispatcher;
               if (runLoopHolder != null) {
                  TokenProviderAdapter rxAdapter = new TokenProviderAdapter(stateDispatcher, runner);
                  if (runLoopHolder != null) {
                     String authToken = (String) remoteStore.authToken;
                     FirebaseAppProvider firebaseApp = (FirebaseAppProvider) remoteStore.firebaseApp;
                     firebaseApp.checkNotDeleted();
                     String databaseUrl = firebaseApp.options.databaseUrl;
                     // The factory also gets the absolute path of the app-private sslcache
                     // directory, which getDir creates if absent.
                     String receivedClose = ((Context) remoteStore.getApiClient().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                     RtdbConnectionFactory spdyConnectionFactory = new RtdbConnectionFactory(dispatcher, txAdapter, rxAdapter, runner, authToken, databaseUrl, receivedClose);
                     PersistentConnection connection = new PersistentConnection(spdyConnectionFactory, currentHostInfo, writer);
                     ((FirebaseAppProvider) networkClient.appProvider).addLifecycleListener(new ConnectionLifecycleListener(connection));
                     // The connection is stored on the writer before the listeners are registered
                     // and before initialize is called on it.
                     writer.connection = connection;
                     MultiTypeHolder2 eventHolder = (MultiTypeHolder2) remoteStore.eventDispatcher;
                     TaskRunner eventRunner = (TaskRunner) ((RunLoopHolder) remoteStore.runLoop).runner;
                     TutorialHelper eventListener = new TutorialHelper(writer, (byte) 4);
                     ((SharedTaskHost) eventHolder.host).addListener(new TaggedCallback(eventRunner, eventListener, (byte) 1));
                     MultiRoleHolder stateHolder = (MultiRoleHolder) remoteStore.stateDispatcher;
                     TaskRunner stateRunner = (TaskRunner) ((RunLoopHolder) remoteStore.runLoop).runner;
                     ViewActionHandler stateListener = new ViewActionHandler(writer, (byte) 1);
                     ((SharedTaskHost) stateHolder.host).addListener(new TaggedCallback(stateRunner, stateListener, (byte) 0));
                     // initialize runs only after both listeners are registered.
                     writer.connection.initialize();
                     Callback2 tagFn = new Callback2((byte) 15);
                     HashFunction hashFn = new HashFunction((byte) 23, false);
                     hashFn.value = Charset2.DEFAULT;
                     writer.hashFunction = hashFn;
                     writer.stats = new PrefsHelper((byte) 19);
                     KeyValueTree serverKeyValues = new KeyValueTree();
                     writer.keyValues = new TypedHandler((byte) 17, null, null, serverKeyValues);
                     Callback2 infoTagFn = new Callback2((byte) 15);
                     FlowCollector2 infoListener = new FlowCollector2(writer, (byte) 28);
                     // The info tree and the server tree each get their own tag function instance
                     // and a listener bound to the writer.
                     writer.infoTree = new SyncTree(remoteStore, infoTagFn, infoListener);
                     ClickAndTouchHandler serverListener = new ClickAndTouchHandler(writer, (byte) 2);
                     writer.serverTree = new SyncTree(remoteStore, tagFn, serverListener);
                     LogWrapper logWrapper = writer.logWrapper;
                     List safeheapWrites = Collections.EMPTY_LIST;
                     // Server values are generated once from the writer's clock and reused to
                     // resolve every restored write.
                     HashMap resolvedLeafMap = ServerValues.generate(writer.clock);
                     long maxWriteId = Long.MIN_VALUE;

                     // Writes are restored in order: each id must exceed the previous maximum and
                     // sets nextWriteId to id + 1, so ids 3 then 5 leave nextWriteId at 6.
                     for (WriteRecord write : (List<WriteRecord>) safeheapWrites) {
                        OfferHandler completionListener = new OfferHandler(writer, write, (byte) 10);
                        long writeId = write.writeId;
                        ChildKey path = write.path;
                        if (maxWriteId < writeId) {
                           writer.nextWriteId = 1L + writeId;
                           // An overwrite is sent as a p request with its full value, then
                           // resolved against the server tree and applied to it as a user
                           // overwrite.
                           if (write.isOverwrite()) {
                              if (logWrapper.logsDebug()) {
                                 logWrapper.debug(StringBuilders.concat(writeId, "Restoring overwrite with id "), null);
                              }

                              maxWriteId = writeId;
                              writer.connection.put("p", path.asList(), write.getOverwrite().getValue(true), null, completionListener);
                              Entry completeServerCache = write.getOverwrite();
                              SyncTree tree = writer.serverTree;
                              Entry resolved = ServerValues.resolveNode(completeServerCache, new SyncTreeValueProvider(tree, path), resolvedLeafMap);
                              writer.serverTree.applyUserOverwrite(write.path, write.getOverwrite(), resolved, write.writeId, false);
                              continue;
                           }

                           // A merge is sent as an m request with its value map, resolved, and
                           // applied through a MergeWriteTask on the tree's task runner.
                           maxWriteId = writeId;
                           if (logWrapper.logsDebug()) {
                              logWrapper.debug(StringBuilders.concat(maxWriteId, "Restoring merge with id "), null);
                           }

                           writer.connection.put("m", path.asList(), write.getMerge().toValueMap(), null, completionListener);
                           CompoundWrite resolved = ServerValues.resolveMerge(write.getMerge(), writer.serverTree, path, resolvedLeafMap);
                           SyncTree tree = writer.serverTree;
                           ChildKey mergePath = write.path;
                           CompoundWrite merge = write.getMerge();
                           long mergeWriteId = write.writeId;
                           List events = (List) tree.taskRunner.runTask(new MergeWriteTask(tree, false, mergePath, merge, mergeWriteId, resolved, (byte) 1));
                           continue;
                        }

                        // An id not greater than the last one aborts the whole restore, so the
                        // info updates below are skipped.
                        Checks.fail("Write ids were not in order.");
                        return;
                     }

                     Codec connectedKey = ServerInfoPaths.CONNECTED_PATH;
                     Boolean Bfalse = Boolean.FALSE;
                     // The connected and authenticated info entries start as false.
                     writer.updateInfo(connectedKey, Bfalse);
                     writer.updateInfo(ServerInfoPaths.AUTHENTICATED_PATH, Bfalse);
                     return;
                  }

                  ByteStringChecks.fail("Custom run loops are not supported!");
               } else {
                  ByteStringChecks.fail("Custom run loops are not supported!");
               }
            } else {
               ByteStringChecks.fail("Custom run loops are not supported!");
            }

            return;
         }
         case 28:
            ((ScheduledAction) this.target).perform();
            return;
         // Every kind above 28 ends up here.
         default: {
            DeferredAction deferredAction = (DeferredAction) this.target;
            deferredAction.run();
         }
      }
   }
}
