/*
 * Runs one deferred action, chosen by the byte kind, by casting target and payload to the types
 * that kind expects. The actions include checking a billing override, replaying change animations,
 * showing dialogs, running a database transaction, resolving a host name and delivering observer
 * state. Some constructors take kind from the caller and others fix it: 7, 27 or 11. The run
 * method reads only the three final fields, so a task can be run on whichever thread or executor
 * it is posted to. A kind outside 0 to 28 falls to the default branch, which expects a
 * SettingsFragment and an ImageView.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.svg.CustomSvgView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchTask5 implements Runnable {
    /**
     * Selects both the branch in run and the branch in toString; only kind 0 has its own
     * description.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind, and a mismatch fails with ClassCastException when run
     * executes.
     */
    public final Object target;
    public final Object payload;

    /**
     * Takes its arguments in the order payload, target, kind, unlike the overload below that takes
     * kind first.
     */
    public DispatchTask5(Object payload, Object target, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The boolean argument is not stored.
     */
    public DispatchTask5(byte kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 7, which selects the achievements words grid. The long argument is not stored.
     */
    public DispatchTask5(ProfileAchievementsFragment target, long l, View payload) {
        super();
        this.kind = (byte)7;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 27, host resolution. The listener goes through requireNonNull before it is
     * stored.
     */
    public DispatchTask5(HostConfig target, ResumableBase payload) {
        super();
        this.kind = (byte)27;
        this.target = target;
        Checks2.requireNonNull(payload, "savedListener");
        this.payload = payload;
    }

    /**
     * Fixes kind 11 and gives the task its own new ActionHolder2, from which run polls one pending
     * message.
     */
    public DispatchTask5(PostDispatcher target) {
        super();
        this.kind = (byte)11;
        this.target = target;
        this.payload = new ActionHolder2((byte)6, false);
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                DelegatingHandler handler = (DelegatingHandler)this.target;
                Future future = (ExecutableFuture)this.payload;
                // When the future already exposes a recorded failure, that failure goes straight
                // to onError without calling get.
                if (future instanceof AtomicHelper) {
                    Throwable failure = ((AtomicHelper)future).tryGetFailure();
                    if (failure != null) {
                        handler.onError(failure);
                        return;
                    }
                }

                boolean interrupted = false;
                Object value;
                try {
                    // Only completed futures are expected. A pending future raises
                    // IllegalStateException, which the broad catch below hands to onError.
                    if (!future.isDone()) {
                        String message = Strings2.format("Future was expected to be done: %s", future);
                        throw new IllegalStateException(message);
                    }
                    // Waits for the value, restoring the interrupt flag afterwards
                    while (true) {
                        try {
                            value = future.get();
                        } catch (InterruptedException e) {
                            // An interrupt during get is remembered and get is retried. The flag
                            // is restored whether get then returns or throws.
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e) {
                    // Unwraps the execution failure so the handler sees the original cause rather
                    // than the wrapper.
                    handler.onError(e.getCause());
                    return;
                } catch (Throwable e) {
                    handler.onError(e);
                    return;
                }

                Integer override = (Integer)value;
                int overrideValue = override;
                SubscriptionBillingClient client = (SubscriptionBillingClient)handler.host;
                // A positive value, for example 3, builds BillingOutcome(3, ...), logs event 93
                // with the handler's kind and passes the outcome to the helper. Zero or a negative
                // value runs the plain callback instead.
                if (overrideValue > 0) {
                    byte handlerKind = handler.kind;
                    BillingOutcome outcome = new BillingOutcome(override, "Billing override value was set by a license tester.");
                    client.logEvent(93, handlerKind, outcome);
                    ((ResultConsumer)handler.helper).accept(outcome);
                } else {
                    ((Runnable)handler.callback).run();
                }
                return;
            }
            case 1: {
                ChangeAnimator animator = (ChangeAnimator)this.target;
                ArrayList changes = (ArrayList)this.payload;
                int size = changes.size();
                int index = 0;
                // Applies each ChangeInfo in list order; the index advances before the call.
                while (index < size) {
                    Object change = changes.get(index);
                    index++;
                    animator.animateChangeImpl((ChangeInfo)change);
                }

                // The batch list is cleared and then removed from mChangesList.
                changes.clear();
                animator.mChangesList.remove(changes);
                return;
            }
            case 2: {
                AnswerFragment fragment = (AnswerFragment)this.target;
                CustomSvgView svgView = fragment.svgView;
                // Does nothing when the SVG view is gone or the fragment has finished.
                if (svgView != null && !fragment.finished) {
                    // Type 2 marks the hint as shown and animates the stroke. Other types pulse
                    // the phoneme text colour for the duration of the word's audio, but only when
                    // the word key is non-empty.
                    if (fragment.item.type == 2) {
                        fragment.hintShown = true;
                        svgView.animateStroke();
                    } else {
                        TextView phonemeView = (TextView)fragment.rootView.findViewById(R.id.phonemeTxt);
                        long duration = fragment.player.findAudio(fragment.item.word.id, 0L).getDuration();
                        String phoneme = fragment.item.word.key;
                        if (phoneme != null && !phoneme.isEmpty()) {
                            AppUtils.animateTextColorPulse(fragment.getActivity(), phonemeView, duration);
                        }

                        // For type 3 the hint animation runs only while tutorial 5's count is at
                        // most zero and the payload view contains parentView. The count is then
                        // incremented through AppPreferences.
                        if (fragment.item.type == 3 && fragment.svgView != null && AppPreferences.getTutorialCount(5, fragment.getContext(), fragment.languageId) <= 0
                                && (ViewGroup)((View)this.payload).findViewById(R.id.parentView) != null) {
                            fragment.svgView.startHintAnimation();
                            fragment.svgView.showHint();
                            AppPreferences.incrementTutorial(5, fragment.getContext(), fragment.languageId);
                        }
                    }
                }

                return;
            }
            case 3:
                ((MemoryFragment)this.target).onRecyclerReady((RecyclerView)this.payload);
                return;
            case 4: {
                ErrorDialog dialog = new ErrorDialog();
                Context activity = (AbstractActivity)((ActivityHolder)this.target).activity;
                String title = activity.getString(R.string.store_hints_by_dialog_success_title);
                Object[] args = new Object[2];
                // The payload must hold at least two ints; the first two are formatted as strings
                // into the purchase success message.
                int[] counts = (int[])this.payload;
                args[0] = String.valueOf(counts[0]);
                args[1] = String.valueOf(counts[1]);
                dialog.show(activity, title, activity.getString(R.string.store_hints_by_dialog_success_message_buy, args));
                return;
            }
            case 5: {
                ArrayList plans = new ArrayList<>();
                ProductOffer offer = (ProductOffer)this.payload;
                plans.add(offer.gamePackage.getFirstPlan());
                plans.add(offer.gamePackage.getSecondPlan());
                // The plans dialog appears only when the first plan is cheaper than 110% of the
                // second. With a second price of 9.5 the limit is 10.45, so 10.0 shows it and 11.0
                // does not.
                if (((PricePlan)plans.get(0)).price < ((PricePlan)plans.get(1)).price * 1.1F) {
                    // WeakReference.get returns null once the context has been collected.
                    Context context = (Context)((WeakReference)((ApiClient)this.target).contextRef).get();
                    PlansDialog dialog = new PlansDialog(context);
                    dialog.mode = 1;
                    dialog.plans = plans;
                    dialog.show(false);
                }

                return;
            }
            case 6: {
                PlansDialogHost holder = (PlansDialogHost)this.target;
                // Skips the dialog when the main activity is already finishing.
                if (!((MainActivity)holder.activity).isFinishing()) {
                    Context context = (Context)((WeakReference)holder.contextRef).get();
                    PlansDialog dialog = new PlansDialog(context);
                    dialog.mode = 2;
                    dialog.items = (ArrayList)this.payload;
                    dialog.show(false);
                }

                return;
            }
            case 7: {
                ProfileAchievementsFragment fragment = (ProfileAchievementsFragment)this.target;
                int selectedIndex = 0;
                // Keeps the last position whose level equals lastWordsIndex; when no position
                // matches, selection stays at 0.
                for (int position = 0; position < fragment.words.size(); position++) {
                    if (fragment.lastWordsIndex == ((AchievementData)fragment.words.get(position)).level) {
                        selectedIndex = position;
                    }
                }

                AppUtils.prepare();
                AppUtils.prepare();
                View root = (View)this.payload;
                View wordsContainer = root.findViewById(R.id.wordsContainer);
                View collapseButton = root.findViewById(R.id.wordsCollapseBtn);
                View collapseIcon = root.findViewById(R.id.wordsCollapseIcon);
                ConstraintLayout expandContainer = (ConstraintLayout)root.findViewById(R.id.wordsExpandContainer);
                RecyclerView wordsRecycler = (RecyclerView)root.findViewById(R.id.wordsRecycler);
                // Fades the words container to full alpha over 250 ms before the grid page is
                // filled.
                StringUtils.animateAlpha(wordsContainer, 1.0F, 250L);
                fragment.showGridPage(wordsContainer, collapseButton, collapseIcon, expandContainer, wordsRecycler, fragment.words, selectedIndex);
                // The layout listener is added after showGridPage, so it sees the layout pass
                // caused by the new page.
                wordsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(fragment, wordsRecycler, (byte)0));
                return;
            }
            case 8: {
                OverflowPopup popup = (OverflowPopup)this.payload;
                RangeValue1 presenter = (RangeValue1)this.target;
                // Tells the menu's callback about the mode change only when both the menu and its
                // callback exist.
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onModeChanged(menu);
                    }
                }

                View menuView = (View)presenter.menuView;
                // Opens the popup only while the menu view is attached to a window. An already
                // showing popup becomes the active one; a hidden popup without an anchor is not
                // shown.
                if (menuView != null && menuView.getWindowToken() != null) {
                    if (!popup.isShowing()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false);
                            presenter.activePopup = popup;
                        }
                    } else {
                        presenter.activePopup = popup;
                    }
                }

                // Cleared on every path, marking the posted task as consumed.
                presenter.pendingTask = null;
                return;
            }
            case 9:
                ((NetworkAwareProvider)this.target).connectivityManager.unregisterNetworkCallback((DefaultNetworkCallback)this.payload);
                return;
            case 10: {
                // Rethrows on whichever thread runs the task: target is the cause and payload the
                // message.
                String message = (String)this.payload;
                Throwable cause = (Throwable)this.target;
                throw new RuntimeException(message, cause);
            }
            case 11: {
                // Dispatches at most one message per run; an empty holder only logs a warning.
                PooledMessage message = ((ActionHolder2)this.payload).poll();
                if (message != null) {
                    ((PostDispatcher)this.target).dispatch(message);
                } else {
                    LogUtil.warn("No pending post available");
                }

                return;
            }
            case 12:
                // put may block until the queue has room. An interrupt restores the thread's flag,
                // and the request is not enqueued.
                try {
                    ((NetworkQueueHolder)this.target).queue.put((EmailVerifyRequest)this.payload);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 13:
                ((DownloadRequest)this.payload).listener.onProgress((DownloadRequest)this.payload, (DownloadInfo)this.target);
                return;
            case 14:
                // The payload future is read without interruption. Its value or failure completes
                // the chained future only if a completer is still attached, and cancellation
                // becomes cancel(false).
                try {
                    ResolverFuture future = (ChainedFuture)this.target;
                    Object result = FutureUtils.getUninterruptibly((LessonResult)this.payload);
                    FutureCompleter completer = future.completer;
                    if (completer != null) {
                        completer.set(result);
                    }
                } catch (CancellationException e) {
                    ((ChainedFuture)this.target).cancel(false);
                } catch (ExecutionException e) {
                    // Passes on the cause rather than the ExecutionException. The finally block
                    // clears inputFuture on every outcome.
                    ResolverFuture future = (ChainedFuture)this.target;
                    Throwable cause = e.getCause();
                    FutureCompleter completer = future.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((ChainedFuture)this.target).inputFuture = null;
                }
                return;
            case 15:
                ((CallbackExecutorConfig)this.payload).callback.onRequest((RequestSpec)this.target);
                return;
            case 16:
                ((CallbackExecutorConfig)this.payload).callback.onSettings((SettingsSnapshotBuilder2)this.target);
                return;
            case 17: {
                int[] position = (int[])this.payload;
                CustomSvgView svgView = (CustomSvgView)this.target;
                // Advances to the next stroke while any remain; only after the last stroke does
                // the hand pointer move.
                if (svgView.currentStrokeIndex + 1 < svgView.strokes.size()) {
                    svgView.currentStrokeIndex++;
                    svgView.startHintAnimation();
                } else {
                    // The pointer moves to the position plus the margin over 500 ms. Position
                    // {100, 40} with margin 12 ends at x 112, y 52.
                    View pointer = svgView.handImage;
                    if (pointer != null) {
                        pointer.animate().x(position[0] + svgView.margin).setDuration(500L).start();
                        svgView.handImage.animate().y(position[1] + svgView.margin).setDuration(500L).start();
                    }

                    // Mode 6 leaves the view as it is. Any other mode posts a click task for 500
                    // ms later on the current thread's looper, then resets the view.
                    if (svgView.mode != 6) {
                        new Handler().postDelayed(new DelayedClickTask(this, (byte)15), 500L);
                        svgView.reset();
                    }
                }

                return;
            }
            case 18: {
                int[] values = new int[1];
                DashboardController controller = (DashboardController)this.target;
                int top = ((View)this.payload).getTop();
                // The target is the payload's top plus 7 dp in pixels. A top of 300 with 7 dp
                // converting to 14 px gives 314.
                controller.scrollTarget = AppUtils.dpToPx(7.0F) + top;
                Object scrollView = controller.scrollViewRef.get();
                values[0] = controller.scrollTarget;
                // Animates the scrollY property toward the stored target over 400 ms with the
                // tutorial interpolator.
                ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", values);
                animator.setInterpolator(new TutorialInterpolator((byte)1));
                animator.setDuration(400L);
                animator.start();
                return;
            }
            case 19: {
                StateHolder3 query = (TransactionQuery)this.target;
                FirestoreWriter writer = (FirestoreWriter)query.first;
                PathKey path = (PathKey)query.second;
                ExamListener handler = (ExamListener)this.payload;
                Logger2 logger = writer.logger;
                // The same debug line may be written twice, once per enabled logging check.
                if (logger.isDebugEnabled()) {
                    logger.debug("transaction: " + path, null);
                }

                if (writer.traceLogger.logsDebug()) {
                    logger.debug("transaction: " + path, null);
                }

                // Registers an AckTask holding a new listener for the path's query spec before the
                // transaction entry is built.
                StateHolder3 listenerQuery = new TransactionQuery(writer, path);
                Callback2 listener = new Callback2((byte)17);
                QueryParams params = (QueryParams)listenerQuery.third;
                SetHolder spec = new SetHolder(path, params);
                writer.addCallback(new AckTask(writer, listener, spec));
                // Post-increment gives each transaction the current counter value and leaves the
                // next one for the following transaction.
                long order = writer.nextOrder++;
                TimedEntry2 entry = new TimedEntry2();
                entry.path = path;
                entry.handler = handler;
                entry.listener = listener;
                // Status starts at 1 and becomes 2 only once the handler accepts the transaction.
                entry.status = 1;
                entry.retries = 0;
                entry.order = order;
                entry.abortError = null;
                entry.inputNode = null;
                entry.outputNode = null;
                entry.resolvedNode = null;
                ArrayList excluded = new ArrayList<>();
                // Computes the current value with an empty exclusion list. A null result becomes
                // ValueNode.EMPTY, so the handler always receives a node.
                RangeValue current = (RangeValue) writer.syncTree.calcCompleteEventCacheForPath(path, excluded);
                if (current == null) {
                    current = ValueNode.EMPTY;
                }

                entry.inputNode = current;
                BottomSheetController snapshot = new BottomSheetController(current, (byte)23);
                PathKey root = new PathKey("");
                SnapshotHolder data = new SnapshotHolder(snapshot, root);
                ExamListener result;
                ProcessResult error;
                // A throwing handler is logged, its error becomes a ProcessResult, and a result
                // with flag false aborts the transaction.
                try {
                    result = handler.apply(data);
                    error = null;
                } catch (Throwable e) {
                    logger.error("Caught Throwable.", e);
                    error = ProcessResult.fromThrowable(e);
                    result = new ExamListener(false, null);
                }

                // Abort path: clears output nodes and posts the completion with the error, which
                // is null when the handler simply declined, plus a snapshot of the input node.
                if (!result.flag) {
                    entry.outputNode = null;
                    entry.resolvedNode = null;
                    SnapshotMapper map = SnapshotMapper.of(entry.inputNode);
                    MultiTypeHolder2 snapshotResult = new MultiTypeHolder2(listenerQuery, map, (byte)16);
                    writer.postEvent(new CallbackDispatcher(handler, error, snapshotResult, (byte)16));
                } else {
                    // Accepted path: appends the entry to the pending list at the path, creating
                    // the list if absent, and commits the node.
                    entry.status = 2;
                    ChildEntry node = writer.queueTree.child(path);
                    PendingQueue queue = (PendingQueue)node.value;
                    List entries = queue.entries;
                    if (entries == null) {
                        entries = new ArrayList<>();
                    }

                    entries.add(entry);
                    queue.entries = entries;
                    node.commit();
                    // The output is resolved against values built from the writer context; both
                    // the raw and the resolved node are stored on the entry.
                    HashMap values = ResultMapper.buildValues(writer.context);
                    RangeValue output = (RangeValue)result.value;
                    RangeValue input = entry.inputNode;
                    RangeValue resolved = ResultMapper.resolve(output, new TreeWrapper(input), values);
                    entry.outputNode = output;
                    entry.resolvedNode = resolved;
                    // Reserves a write id by post-increment. The overwrite is applied to the sync
                    // tree under that id before the queue is sent and pruned.
                    long writeId = writer.nextWriteId;
                    writer.nextWriteId = writeId + 1L;
                    entry.writeId = writeId;
                    writer.postEvents(writer.syncTree.applyUserOverwrite(path, output, resolved, writeId, false));
                    ChildEntry tree = writer.queueTree;
                    writer.sendTransactions(tree);
                    writer.pruneTree(tree);
                }

                return;
            }
            case 20:
                ((VgListener)this.target).callbacks.dispatch((Delegate)this.payload);
                return;
            case 21: {
                MessageReader reader = (MessageReader)this.target;
                InboundMessage message = (InboundMessage)this.payload;
                // Messages are processed only while no status is recorded. The first handler
                // failure sets FAILED, so later messages are skipped.
                if (reader.status == null) {
                    try {
                        reader.handler.onMessage(message);
                    } catch (Throwable e) {
                        reader.status = OperationStatus.FAILED.withCause(e).withDescription("Failed to read message.");
                        reader.listener.onFailure("Failed to read message.", e);
                    }
                }

                return;
            }
            case 22:
                ((ListenerHolder)this.target).delegate.handle((MessageEncoder)this.payload);
                return;
            case 23:
                ((ListenerHolder)this.target).delegate.onTaskEvent((TaskEvent)this.payload);
                return;
            case 24:
                ((ListenerHolder2)this.target).listener.onAction((ActionHandler)this.payload);
                return;
            case 25: {
                TensorOps2.getInstance();
                int count = Cache.count;
                // The single payload callback is emitted as a one-element array.
                TextCallback2[] callbacks = {(TextCallback2)this.payload};
                ((Cache)this.target).sink.emit(callbacks);
                return;
            }
            case 26: {
                RecyclerTracker tracker = (RecyclerTracker)this.target;
                int previous = tracker.totalHeight;
                // Adds the payload view's height to the running total and sets the threshold to
                // 60% of it. Totals 1000 plus 500 give 1500 and a threshold of 900.
                tracker.threshold = (tracker.totalHeight = ((View)this.payload).getHeight() + previous) * 0.6F;
                return;
            }
            case 27: {
                HostConfig config = (HostConfig)this.target;
                String host = config.host;
                CallbackExecutor executor = config.executor;
                Logger logger = HostConfig.logger;
                Level level = Level.FINER;
                if (logger.isLoggable(level)) {
                    // Logs at FINER only when that level is enabled.
                    logger.finer("Attempting DNS resolution of " + host);
                }

                ResolveResult result = null;
                resolveFailed: {
                    try {
                        try {
                            // An unresolved address is built only for proxy lookup. With a proxy,
                            // the result holds just that proxy address; otherwise resolveAddresses
                            // is called.
                            InetSocketAddress address = InetSocketAddress.createUnresolved(host, config.port);
                            ProxySelection selection = config.proxyDetector.findProxy(address);
                            ProxyAddress proxy;
                            if (selection != null) {
                                proxy = new ProxyAddress(selection);
                            } else {
                                proxy = null;
                            }

                            if (proxy != null) {
                                if (logger.isLoggable(level)) {
                                    logger.finer("Using proxy address " + proxy);
                                }

                                ResolveResult.Builder builder = ResolveResult.builder();
                                List addresses = Collections.singletonList(proxy);
                                ProxyHolder holder = new ProxyHolder(null, addresses);
                                builder.primary = holder;
                                Resolver resolver = (Resolver)builder.secondary;
                                ResolveConfig resolveConfig = (ResolveConfig)builder.value;
                                result = new ResolveResult(holder, resolver, resolveConfig);
                            } else {
                                result = config.resolveAddresses();
                            }

                            // The result is delivered as DispatchTask3 kind 6, and an IOException
                            // as kind 7, both on the executor.
                            executor.execute(new DispatchTask3(this, result, (byte)6));
                        } catch (IOException e) {
                            executor.execute(new DispatchTask3(this, e, (byte)7));
                            break resolveFailed;
                        }
                    } catch (Throwable e) {
                        // Any other throwable still schedules the finished task before it
                        // propagates; resolved is false when no result exists.
                        boolean resolved = result != null && result.isResolved();
                        executor.execute(new ResolveFinishedTask((byte)1, this, resolved));
                        throw e;
                    }

                    boolean resolved = result.isResolved();
                    executor.execute(new ResolveFinishedTask((byte)1, this, resolved));
                    return;
                }

                // Reached only after an IOException, where result stays null, so the finished task
                // reports false.
                boolean resolved = result != null && result.isResolved();
                executor.execute(new ResolveFinishedTask((byte)1, this, resolved));
                return;
            }
            case 28: {
                SyncHolder holder = (SyncHolder)this.payload;
                // Waits for the holder's signal before taking any lock. The holder's lock is then
                // taken before the observer set's monitor.
                holder.signal.await();
                synchronized (holder.lock) {
                    synchronized ((ObserverSet)this.target) {
                        ObserverList registry = ((ObserverSet)this.target).registry;
                        SyncHolder current = (SyncHolder)this.payload;
                        ArrayList entries = (ArrayList)registry.entries;
                        TaskSource2 source = TaskSource2.DEFAULT;
                        // Delivers only while this holder is still registered under the DEFAULT
                        // source. State is reset, then delivered with the version, and the holder
                        // is removed.
                        if (entries.contains(new ObserverKey(current, source))) {
                            ((ObserverSet)this.target).state.reset();
                            ObserverSet listeners = (ObserverSet)this.target;
                            SyncHolder observer = (SyncHolder)this.payload;
                            // Delivery failures are wrapped in ObserverException, which skips the
                            // removal and the notification below.
                            try {
                                observer.deliver(listeners.state, listeners.version);
                            } catch (Throwable e) {
                                throw new ObserverException(e);
                            }

                            ((ObserverSet)this.target).remove((SyncHolder)this.payload);
                        }

                        ((ObserverSet)this.target).notifyChanged();
                    }
                }

                return;
            }
            default: {
                BaseFragment fragment = (SettingsFragment)this.target;
                // Re-enables the image only while the fragment has an activity that is not
                // finishing.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    ((ImageView)this.payload).setEnabled(true);
                }

                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 builds a description naming its handler; other kinds use Object.toString.
        switch (kind) {
            case 0: {
                ToStringHelper formatter = new ToStringHelper(DispatchTask5.class.getSimpleName());
                DelegatingHandler handler = (DelegatingHandler)this.target;
                ObjectDescriber part = new ObjectDescriber((byte)5, false);
                ((ObjectDescriber)formatter.tail).next = part;
                formatter.tail = part;
                part.value = handler;
                return formatter.toString();
            }
            default:
                return super.toString();
        }
    }
}
