/*
 * Each instance holds a kind code fixed at construction, a target and an optional argument, and
 * run() switches on the kind to cast both to the types that branch expects and perform one
 * deferred step. The steps include reacting to address or status changes in a connection manager,
 * completing tasks and continuations, adjusting views, dialogs and fragments, delivering loader
 * results, tracking work and services, and draining a SequentialExecutor's queue. Kind 21 is the
 * stateful use: the instance acts as that executor's worker, shares its queue lock and state, and
 * keeps the task it is running in argument. toString reports that worker state, and every other
 * kind falls back to the default.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ForegroundInfo;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.circleProgress.CircleProgressView;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.EOFException;
import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

// Runnable that performs one of several deferred actions, selected by kind.
public final class DelayedSetupRunnable implements Runnable {
    /**
     * Main object the branch works on; its runtime type must match what run() casts it to for the
     * chosen kind, or a ClassCastException follows.
     */
    public final Object target;
    /**
     * Second input for the branch; not final because kind 21 stores the task being run here and
     * clears it afterwards, which toString reads.
     */
    public Object argument;
    /**
     * Selects the branch in run() and toString(); values 0 to 28 have explicit cases, and any
     * other value runs the default branch that rebuilds the circle progress view.
     */
    public final byte kind;

    /**
     * General form: the caller chooses the kind and must pass a target and argument of the types
     * that kind casts to.
     */
    public DelayedSetupRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds the worker for a SequentialExecutor (kind 21) with no current task; argument stays
     * null until drain() polls one.
     */
    public DelayedSetupRunnable(SequentialExecutor sequentialExecutor) {
        this.kind = 21;
        this.target = sequentialExecutor;
    }

    /**
     * Same as the first constructor with the argument order changed; the boolean is not stored.
     */
    public DelayedSetupRunnable(byte kind, Object argument, Object target, boolean z) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Kind 14: the holder becomes the argument and the error, null for success, becomes the
     * target; the database reference is not kept.
     */
    public DelayedSetupRunnable(TaskCompletionHolder taskCompletionHolder, DatabaseError databaseError, DatabaseReference databaseNode) {
        this.kind = 14;
        this.argument = taskCompletionHolder;
        this.target = databaseError;
    }

    /**
     * Runs queued tasks one after another until the queue is empty. The queue lock is held only to
     * claim the worker on the first pass and to poll each task, and each task runs outside the
     * lock, so other threads can enqueue while it runs.
     */
    public final void drain() {
        // Records whether any task left the thread interrupted, so the flag can be restored once
        // draining ends instead of reaching the next task.
        boolean interruptedDuringTask = false;
        // Set once this worker has claimed the executor; later passes skip the claim and only
        // poll.
        boolean hasSetRunning = false;
        try {
            while(true) {
                synchronized(((SequentialExecutor)this.target).queue) {
                    if(!hasSetRunning) {
                        // state 4 marks the worker as running, 1 as idle
                        if(((SequentialExecutor)this.target).state == 4) {
                            // Another worker already holds the running state, so returning keeps
                            // two workers off the same queue.
                            return;
                        }
                        ((SequentialExecutor)this.target).runCount += 1L;
                        ((SequentialExecutor)this.target).state = 4;
                        hasSetRunning = true;
                    }
                    // The polled task is kept in argument so toString can show it while it runs.
                    this.argument = (Runnable)((SequentialExecutor)this.target).queue.poll();
                    // An empty queue ends the run; the state returns to idle inside the same lock
                    // as the empty poll, so anything holding that lock sees both together.
                    if(this.argument == null) {
                        ((SequentialExecutor)this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt from one
                // task does not reach the next; the OR keeps the fact for the finally block.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable)this.argument).run();
                }
                catch(RuntimeException runtimeException) {
                    // A RuntimeException from one task is logged and the loop moves on to the
                    // next; Errors are not caught here and propagate to the kind 21 branch of
                    // run().
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable)this.argument), runtimeException);
                }
                finally {
                    // Cleared even when the task threw, so toString stops reporting a finished
                    // task.
                    this.argument = null;
                }
            }
        }
        finally {
            // Restores the interrupt status on every exit, including when an Error escapes.
            if(interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Every branch casts target and argument to the types it expects, does its step and returns.
     */
    @Override
    public final void run() {
        switch(this.kind) {
            // Applies a new list of address groups from argument to the connection manager and
            // tries to keep the current connection if its address is still listed.
            case 0: {
                NoResourcesListener currentTracker = ((ConnectionManager)this.target).addressTracker;
                // Reads the address currently in use before the tracker is pointed at the new
                // groups and reset.
                SocketAddress previousAddress = (SocketAddress)((EquivalentAddressGroup)((List)currentTracker.addressGroups).get(currentTracker.groupIndex)).a.get(currentTracker.addressIndex);
                NoResourcesListener updatedTracker = ((ConnectionManager)this.target).addressTracker;
                updatedTracker.addressGroups = (List)this.argument;
                updatedTracker.reset();
                ((ConnectionManager)this.target).currentAddresses = (List)this.argument;
                WrappingProvider savedTransport = null;
                // Only READY or CONNECTING hold an address worth keeping; in other states the new
                // list simply takes effect.
                if(((ConnectionManager)this.target).connectivity.state == ConnectivityState.READY || ((ConnectionManager)this.target).connectivity.state == ConnectivityState.CONNECTING) {
                    NoResourcesListener tracker = ((ConnectionManager)this.target).addressTracker;
                    boolean found = false;
                    // Searches every group for the previous address; on a match the tracker points
                    // at it. For example, if it is the second address of the third group,
                    // groupIndex becomes 2 and addressIndex 1, and the connection continues
                    // untouched.
                    for(int groupIndex = 0; groupIndex < ((List)tracker.addressGroups).size(); ++groupIndex) {
                        int addressIndex = ((EquivalentAddressGroup)((List)tracker.addressGroups).get(groupIndex)).a.indexOf(previousAddress);
                        if(addressIndex != -1) {
                            tracker.groupIndex = groupIndex;
                            tracker.addressIndex = addressIndex;
                            found = true;
                            break;
                        }
                    }
                    if(!found) {
                        ConnectionManager connectionManager = (ConnectionManager)this.target;
                        // When READY and the address is gone, the live transport is detached into
                        // savedTransport and the state drops to IDLE; the transport is handed to a
                        // delayed task below instead of being failed here.
                        if(connectionManager.connectivity.state == ConnectivityState.READY) {
                            savedTransport = connectionManager.pendingTransport;
                            ((ConnectionManager)this.target).pendingTransport = null;
                            ((ConnectionManager)this.target).addressTracker.reset();
                            ((ConnectionManager)this.target).updateState(ConnectivityState.IDLE);
                        }
                        else {
                            // When only CONNECTING, the pending attempt is failed with an INTERNAL
                            // status and a new connect starts on the new addresses.
                            connectionManager.activeTransport.onError(OperationStatus.INTERNAL.withDescription("InternalSubchannel closed pending transport due to address change"));
                            ConnectionManager resetManager = (ConnectionManager)this.target;
                            resetManager.activeTransport = null;
                            resetManager.addressTracker.reset();
                            ((ConnectionManager)this.target).connect();
                        }
                    }
                }
                // A detached transport is kept in reconnectTransport and a task is scheduled 5
                // seconds later on the callback executor. An earlier transport still waiting is
                // failed and its task cancelled first, so at most one waits at a time.
                if(savedTransport != null) {
                    ConnectionManager connectionManager = (ConnectionManager)this.target;
                    if(connectionManager.reconnectTask != null) {
                        connectionManager.reconnectTransport.onError(OperationStatus.INTERNAL.withDescription("InternalSubchannel closed transport early due to address change"));
                        ((ConnectionManager)this.target).reconnectTask.cancel();
                        connectionManager = (ConnectionManager)this.target;
                        connectionManager.reconnectTask = null;
                        connectionManager.reconnectTransport = null;
                    }
                    connectionManager.reconnectTransport = savedTransport;
                    connectionManager.reconnectTask = connectionManager.scheduler.schedule(new RoomInvalidationTask(this, (byte)12), 5L, TimeUnit.SECONDS, connectionManager.callbackExecutor);
                }
                return;
            }
            case 1: {
                // Copies the listener list so the loop walks a snapshot, even if a listener
                // changes the original during its onError callback.
                ArrayList listeners = new ArrayList(((ConnectionManager)this.target).listeners);
                int size = listeners.size();
                int index = 0;
                while(index < size) {
                    ((TaskCallback)listeners.get(index)).onError(((OperationStatus)this.argument));
                    ++index;
                }
                return;
            }
            case 2: {
                // Resumes the continuation in argument with a failure result that wraps the
                // Throwable held in target.
                ContinuationHelper.wrap(((Continuation2)this.argument)).resumeWith(ResultKt.createFailure(((Throwable)this.target)));
                return;
            }
            case 3: {
                ListenAndWritePhrasesFragment fragment = (ListenAndWritePhrasesFragment)this.target;
                // The image view is re-enabled only while the fragment's activity exists and is
                // not finishing.
                if(fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    ((ImageView)this.argument).setEnabled(true);
                }
                return;
            }
            case 4: {
                // Dismisses the current dialog, then shows an info dialog on the main activity
                // with a fixed title and the message string from argument.
                SqliteSchemaHelper helper = (SqliteSchemaHelper)this.target;
                ((StateHolder3)helper.primary).dismissDialog();
                InfoDialog messageDialog = new InfoDialog();
                MainActivity activity = (MainActivity)helper.secondary;
                messageDialog.show(activity, activity.getResources().getString(R.string.dialog_wrong_title), ((String)this.argument));
                return;
            }
            case 5: {
                // Keeps the view's top margin equal to target's current height; views whose params
                // are not margin params are left alone.
                View view = (View)this.argument;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    int height = ((View)this.target).getHeight();
                    // setLayoutParams runs only when the margin actually changes, so an unchanged
                    // height requests no new layout.
                    if(marginParams.topMargin != height) {
                        marginParams.topMargin = height;
                        view.setLayoutParams(marginParams);
                    }
                }
                return;
            }
            case 6: {
                // While the picker reports STATE_ACTIVE, the listener joins the channel's pending
                // set; otherwise it is told at once that the channel is closed.
                Cancellable errorListener = (Cancellable)this.argument;
                AuthorityChannel authorityChannel = (AuthorityChannel)this.target;
                ChannelImpl channel = authorityChannel.manager;
                if(authorityChannel.picker.get() == ChannelImpl.STATE_ACTIVE) {
                    // The set is created lazily, and only the listener that creates it triggers
                    // onFlush; later listeners are just added while the set exists.
                    if(channel.pendingListeners == null) {
                        channel.pendingListeners = new LinkedHashSet();
                        channel.flusher.onFlush(channel.flushToken, true);
                    }
                    channel.pendingListeners.add(errorListener);
                }
                else {
                    errorListener.notifyClosed();
                }
                return;
            }
            case 7: {
                // Subscribes the observer. A NullPointerException passes through unchanged; any
                // other throwable is first given to FatalErrors.rethrowIfFatal and, if that
                // returns, is wrapped in a NullPointerException with the original as cause.
                MultiActionHandler2 handler = (MultiActionHandler2)this.target;
                ResourceObserver observer = (ResourceObserver)this.argument;
                try {
                    handler.subscribeCallable(observer);
                }
                catch(NullPointerException nullPointerException) {
                    throw nullPointerException;
                }
                catch(Throwable throwable) {
                    FatalErrors.rethrowIfFatal(throwable);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(throwable);
                    throw wrapped;
                }
                return;
            }
            case 8: {
                // With an item animator, a callback is handed to it and the toolbar update is left
                // to that callback; without one, the toolbar flag is cleared and its visibility
                // updated at once.
                RecyclerView recyclerView = (RecyclerView)this.argument;
                if(recyclerView.getItemAnimator() != null) {
                    recyclerView.getItemAnimator().isRunning(new AnimationFinishedCallback(this));
                    return;
                }
                ToolbarRefresh toolbarRefresh = (ToolbarRefresh)this.target;
                toolbarRefresh.toolbarVisible = false;
                toolbarRefresh.activity.updateToolbarVisibility();
                return;
            }
            case 9: {
                // Removes the client registered under the messenger's binder. If one was found,
                // its death recipient is unlinked from its connection's binder, so no death notice
                // arrives for a client already removed.
                IBinder binder = ((Messenger)((CallbackDispatcher)this.argument).target).getBinder();
                ClientRecord clientRecord = (ClientRecord)((ClientRegistry)((ActionDispatcher4)this.target).target).clients.remove(binder);
                if(clientRecord != null) {
                    ((Messenger)clientRecord.connection.target).getBinder().unlinkToDeath(clientRecord, 0);
                }
                return;
            }
            case 10: {
                // Delivers a loader task's result. A cancelled task, or one that is no longer the
                // dispatcher's active task, only clears itself from pending and calls release().
                LoaderTask dispatchTask = (LoaderTask)this.target;
                Object result = this.argument;
                boolean cancelled = dispatchTask.cancelled.get();
                LoadDispatcher dispatcher = dispatchTask.dispatcher;
                if(cancelled) {
                    if(dispatcher.pending == dispatchTask) {
                        SystemClock.uptimeMillis();
                        dispatcher.pending = null;
                        dispatcher.release();
                    }
                }
                else if(dispatcher.active != dispatchTask) {
                    if(dispatcher.pending == dispatchTask) {
                        SystemClock.uptimeMillis();
                        dispatcher.pending = null;
                        dispatcher.release();
                    }
                }
                else if(!dispatcher.disposed) {
                    SystemClock.uptimeMillis();
                    dispatcher.active = null;
                    LoadSession session = dispatcher.session;
                    if(session != null) {
                        if(Looper.myLooper() == Looper.getMainLooper()) {
                            session.postToMain(result);
                        }
                        else {
                            session.postToBackground(result);
                        }
                    }
                }
                // The task ends in state 3 on every path, including cancelled and superseded ones.
                dispatchTask.state = 3;
                return;
            }
            case 11: {
                // Reads the request held by the session builder and, using the first purchase
                // record in argument, shows an offer screen chosen by args[1].
                SessionBuilder sessionBuilder = (SessionBuilder)this.target;
                Uri uri = (Uri)sessionBuilder.uri;
                int requestId = sessionBuilder.requestId;
                BaseAuthActivity activity = (BaseAuthActivity)sessionBuilder.activity;
                OfferHandler offerHandler = (OfferHandler)sessionBuilder.offerHandler;
                String[] args = (String[])sessionBuilder.args;
                PurchaseRecord2 purchaseRecord = (PurchaseRecord2)((ArrayList)this.argument).get(0);
                if(purchaseRecord != null) {
                    String productId = purchaseRecord.productId;
                    GamePackage purchaseInfo = purchaseRecord.details;
                    // A finishing activity gets no fragment, and the skip listener below is not
                    // called either, because the same check guards it.
                    if(!activity.isFinishing()) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransactionRecord transaction = TransactionFactory.create(fragmentManager, fragmentManager);
                        int offerType;
                        // Maps the plan code in args[1] to a group number: 1 to 7 share the annual
                        // screen, 8 to 11 the onboarding trial screen, and 12 the half-year
                        // screen. An unknown code gives -1, which shows nothing and returns.
                        switch(args[1]) {
                            case "m12d10": {
                                offerType = 1;
                                break;
                            }
                            case "m12d20": {
                                offerType = 2;
                                break;
                            }
                            case "m12d30": {
                                offerType = 3;
                                break;
                            }
                            case "m12d40": {
                                offerType = 4;
                                break;
                            }
                            case "m12d50": {
                                offerType = 5;
                                break;
                            }
                            case "m12d60": {
                                offerType = 6;
                                break;
                            }
                            case "m12d70": {
                                offerType = 7;
                                break;
                            }
                            case "m1t7": {
                                offerType = 8;
                                break;
                            }
                            case "m3t7": {
                                offerType = 9;
                                break;
                            }
                            case "m12t3": {
                                offerType = 10;
                                break;
                            }
                            case "m12t7": {
                                offerType = 11;
                                break;
                            }
                            case "m6d50": {
                                offerType = 12;
                                break;
                            }
                            default: {
                                offerType = -1;
                            }
                        }
                        switch(offerType) {
                            case 1: 
                            case 2: 
                            case 3: 
                            case 4: 
                            case 5: 
                            case 6: 
                            case 7: {
                                offerHandler.onOfferReady();
                                String planName = args[1];
                                // The plan lookup's second argument is true only when the product
                                // id equals the fixed subscription id, ignoring case.
                                String baseSku = SubscriptionManager.getInstance((Context)offerHandler.value).getSubscriptionPlan(args[1], productId.equalsIgnoreCase("com.fel.one.subscription")).baseSku;
                                FragmentScreen fragmentScreen = new FragmentScreen();
                                fragmentScreen.price = purchaseInfo.getAnnual();
                                // The plan is looked up again for the screen, and its build()
                                // result becomes the product shown.
                                fragmentScreen.plan = SubscriptionManager.getInstance((Context)offerHandler.value).getSubscriptionPlan(args[1], productId.equalsIgnoreCase("com.fel.one.subscription"));
                                fragmentScreen.product = fragmentScreen.plan.build();
                                // The deep link is passed on only when it carries an offer_one
                                // query parameter.
                                if(uri != null && uri.getQueryParameter("offer_one") != null) {
                                    fragmentScreen.offerUri = uri;
                                }
                                transaction.add(requestId, fragmentScreen, null, 1);
                                transaction.commit(true);
                                return;
                            }
                            case 8: 
                            case 9: 
                            case 10: 
                            case 11: {
                                offerHandler.onOfferReady();
                                OnboardingOfferFragment onboardingOfferFragment = new OnboardingOfferFragment();
                                // Chooses the trial offer by code: m1t7 selects getMonthlyTrial7,
                                // m3t7 getQuarterlyTrial7 and m12t3 getAnnualTrial3, while m12t7,
                                // the only other code that reaches here, falls through to
                                // getAnnualTrial7.
                                onboardingOfferFragment.offer = args[1].equalsIgnoreCase("m1t7") ? purchaseInfo.getMonthlyTrial7() : (args[1].equalsIgnoreCase("m3t7") ? purchaseInfo.getQuarterlyTrial7() : (args[1].equalsIgnoreCase("m12t3") ? purchaseInfo.getAnnualTrial3() : purchaseInfo.getAnnualTrial7()));
                                transaction.add(requestId, onboardingOfferFragment, null, 1);
                                transaction.commit(true);
                                return;
                            }
                            // Unlike groups 1 to 7, the plan comes straight from the purchase
                            // details and no deep link is attached.
                            case 12: {
                                offerHandler.onOfferReady();
                                FragmentScreen fragmentScreen = new FragmentScreen();
                                fragmentScreen.price = purchaseInfo.getHalfYear();
                                fragmentScreen.plan = purchaseInfo.getHalfYearHalfOff();
                                fragmentScreen.product = fragmentScreen.plan.build();
                                transaction.add(requestId, fragmentScreen, null, 1);
                                transaction.commit(true);
                                return;
                            }
                            default: {
                                return;
                            }
                        }
                    }
                }
                // Reached with a null purchase record or a finishing activity, since every path
                // through the offer switch returns; only a live activity tells the splash listener
                // that the offer was skipped.
                if(!activity.isFinishing()) {
                    MultiListener multiListener = (MultiListener)offerHandler.extra;
                    if(multiListener != null) {
                        SplashOfferListener pageHolder = (SplashOfferListener)multiListener.target;
                        if(pageHolder != null) {
                            pageHolder.onOfferSkipped();
                        }
                    }
                }
                return;
            }
            case 12: {
                MenuAction reviewItem = (MenuAction)this.argument;
                String subtopicId = reviewItem.subtopicId;
                NotificationPopupFragment popupFragment = (NotificationPopupFragment)this.target;
                try {
                    // A popup that is no longer attached has no context, and nothing happens.
                    if(popupFragment.getContext() != null) {
                        ItemsPerReviewFragment itemsPerReviewFragment = new ItemsPerReviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("AppID", reviewItem.appId);
                        // A null or empty subtopic id becomes 0; a non-numeric one makes parseInt
                        // throw, the catch below swallows it, and no screen opens.
                        bundle.putInt("subtopicID", subtopicId != null && !subtopicId.isEmpty() ? Integer.parseInt(subtopicId) : 0);
                        bundle.putBoolean("openFromReview", false);
                        itemsPerReviewFragment.setArguments(bundle);
                        // The context is cast to MainActivity; any other host also ends in the
                        // silent catch.
                        FragmentManager fragmentManager = ((MainActivity)popupFragment.getContext()).getSupportFragmentManager();
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
                        transaction.setCustomAnimations(AppUtils.getBackAnimation(popupFragment.getContext()), AppUtils.getCloseAnimation(popupFragment.getContext()), 0, 0);
                        transaction.add(R.id.popup_menu_container, itemsPerReviewFragment, "ItemsPerReview", 1);
                        transaction.commit(false);
                    }
                }
                catch(Exception ignored) {
                }
                return;
            }
            // Writes the state entry through the writer held in the first field of target.
            case 13: {
                ((FirestoreWriter)((StateHolder3)this.target).first).write(((StateEntry)this.argument));
                return;
            }
            case 14: {
                TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder)this.argument;
                DatabaseError databaseError = (DatabaseError)this.target;
                // A null error completes the task with a null result; otherwise the task fails
                // with a DatabaseException that carries the error message.
                TaskCompletionSource taskSource = taskCompletionHolder.taskSource;
                if(databaseError != null) {
                    taskSource.setException(new DatabaseException("Firebase Database error: " + databaseError.message));
                    return;
                }
                taskSource.setResult(null);
                return;
            }
            // Resumes the pending continuation through the dispatcher given in argument.
            case 15: {
                ((PendingContinuation)this.target).dispatchResume(((ExecutorDispatcher)this.argument));
                return;
            }
            case 16: {
                // Opens a session for the stored request; if one results, it is handed to the
                // channel's executor wrapped with this runnable and code 18, and a null result
                // means nothing to handle.
                StreamChannel streamChannel = (StreamChannel)this.target;
                PendingStream pendingStream = streamChannel.openSession(streamChannel.session.request, false, true);
                if(pendingStream != null) {
                    ((StreamChannel)this.target).executor.execute(new RunnableTask2(this, pendingStream, (byte)18));
                }
                return;
            }
            case 17: {
                // Passes the pending stream to the channel held in the holder's secondary field.
                StreamChannel streamChannel = (StreamChannel)((TaggedHolder)this.target).secondary;
                PendingStream pendingStream = (PendingStream)this.argument;
                ChannelLogger channelLogger = StreamChannel.LOGGER;
                streamChannel.handleStream(pendingStream);
                return;
            }
            // The group's listener is cleared before the deferred action runs, so code inside the
            // action finds it already unset.
            case 18: {
                ((ViewAnimationGroup)this.target).listener = null;
                ((DeferredAction)this.argument).run();
                return;
            }
            case 19: {
                // Steps the letter playback. While playing, the current item is highlighted, its
                // sound played and the next step posted after the sound's duration; when not
                // playing, the highlight is cleared. An out-of-range index only resets to 0.
                ScrollTracker scrollTracker = (ScrollTracker)this.target;
                int index = scrollTracker.currentIndex;
                if(index >= 0 && index < scrollTracker.rules.size()) {
                    if(scrollTracker.playing) {
                        // Selection is skipped when the adapter is missing or has too few items,
                        // but the sound still plays.
                        if(scrollTracker.adapter != null && scrollTracker.adapter.items.size() > scrollTracker.currentIndex) {
                            scrollTracker.adapter.setSelectedPosition(scrollTracker.currentIndex);
                        }
                        // The duration returned for the played rule becomes the delay, so the next
                        // step fires when this sound ends; for example, a 1200 ms clip posts
                        // ShowItemRunnable 1200 ms later.
                        long delay = scrollTracker.scheduler.play(((AlphabetRule)scrollTracker.rules.get(scrollTracker.currentIndex)).id, 0L, false).getDuration();
                        // A new Handler is created on each step, bound to the calling thread's
                        // looper, and stored on the tracker together with the posted runnable.
                        scrollTracker.handler = new Handler();
                        scrollTracker.showRunnable = new ShowItemRunnable(this, delay, (byte)1);
                        scrollTracker.handler.postDelayed(scrollTracker.showRunnable, delay);
                        return;
                    }
                    if(scrollTracker.adapter != null && scrollTracker.adapter.items.size() > scrollTracker.currentIndex) {
                        scrollTracker.adapter.setSelectedPosition(-1);
                    }
                    scrollTracker.playing = false;
                    // The display is reset only when an activity is pending, and argument must
                    // then be a BaseActivity.
                    if(scrollTracker.pendingActivity != null) {
                        scrollTracker.setDisplayItem(((BaseActivity)this.argument), -1);
                    }
                }
                else {
                    scrollTracker.currentIndex = 0;
                }
                return;
            }
            case 20: {
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment)this.target;
                // A fresh, visible page plays its word once, a second later (as setMenuVisibility
                // does when the page becomes visible).
                if(fragment.menuVisible && !fragment.wordPronounced && ((Bundle)this.argument) == null) {
                    // Marked before playing, so this path plays the page's word at most once.
                    fragment.wordPronounced = true;
                    fragment.rulesActivity.playRecordingSound(fragment.ruleIndex, 1000L, false);
                }
                return;
            }
            case 21: {
                // If an Error escapes drain, the executor is set back to idle under the queue lock
                // before rethrowing, so a later drain is not turned away by the running state the
                // dead worker left behind.
                try {
                    this.drain();
                    return;
                }
                catch(Error error) {
                    ArrayDeque queue = ((SequentialExecutor)this.target).queue;
                    synchronized(queue) {
                        ((SequentialExecutor)this.target).state = 1;
                    }
                    throw error;
                }
            }
            case 22: {
                // Dismisses the current dialog, shows a new one with the list in argument, and
                // makes a code 24 handler the target of the dialog's listener, creating that
                // listener if the dialog has none.
                KeyParts keyParts = (KeyParts)this.target;
                ((StateHolder3)keyParts.holder).dismissDialog();
                DialogManager dialogManager = new DialogManager();
                dialogManager.show((Context)keyParts.context, (ArrayList)this.argument);
                ActionHandler4 actionHandler = new ActionHandler4(this, (byte)24);
                ActionDispatcher5 dispatcher = (ActionDispatcher5)dialogManager.listener;
                if(dispatcher == null) {
                    dispatcher = new ActionDispatcher5((byte)18);
                    dialogManager.listener = dispatcher;
                }
                dispatcher.target = actionHandler;
                return;
            }
            case 23: {
                // Finds the work spec for the key under the manager's lock, searching active
                // entries first and enqueued ones second; a valid spec is then tracked, and the
                // listener is given the whole tracked set.
                ServiceManager serviceManager = ((TrackedWorkRegistry)this.target).owner.serviceManager;
                String key = (String)this.argument;
                ServiceRef serviceRef = null;
                Object managerLock = serviceManager.lock;
                synchronized(managerLock) {
                    ServiceEntry serviceEntry = (ServiceEntry)serviceManager.activeEntries.get(key);
                    if(serviceEntry == null) {
                        serviceEntry = (ServiceEntry)serviceManager.enqueuedEntries.get(key);
                    }
                    if(serviceEntry != null) {
                        serviceRef = serviceEntry.spec;
                    }
                }
                // The registry lock is taken only after the manager lock is released, so this
                // branch never holds both at once.
                if(serviceRef != null && serviceRef.isValid()) {
                    Object registryLock = ((TrackedWorkRegistry)this.target).lock;
                    synchronized(registryLock) {
                        ((TrackedWorkRegistry)this.target).trackedById.put(KeyUtil.keyOf(serviceRef), serviceRef);
                        ((TrackedWorkRegistry)this.target).tracked.add(serviceRef);
                        TrackedWorkRegistry registry = (TrackedWorkRegistry)this.target;
                        registry.listener.onServicesChanged(registry.tracked);
                    }
                }
                return;
            }
            case 24: {
                PendingResult pendingResult = (PendingResult)this.argument;
                // Encodes both task values, makes sure the app holder is initialized, then
                // delivers the app and the two encoded strings to the pending result.
                ImageTask imageTask = (ImageTask)this.target;
                String encodedPrimary = TaskValueEncoder.encode(imageTask.primaryValue);
                String encodedSecondary = TaskValueEncoder.encodeOther(imageTask.secondaryValue);
                AppHolder appHolder = imageTask.owner.connection.appHolder;
                appHolder.ensureInitialized();
                pendingResult.deliver(appHolder.app, encodedPrimary, encodedSecondary);
                return;
            }
            case 25: {
                // An EOFException cause is logged as a plain message and any other failure with
                // the failure attached; the session is closed either way.
                ConnectionSession connectionSession = (ConnectionSession)((SqliteSchemaHelper)this.target).secondary;
                SocketFailure socketFailure = (SocketFailure)this.argument;
                if(socketFailure.getCause() != null && socketFailure.getCause() instanceof EOFException) {
                    connectionSession.logger.log("WebSocket reached EOF.", null);
                }
                else {
                    connectionSession.logger.log("WebSocket error.", socketFailure);
                }
                connectionSession.close();
                return;
            }
            case 26: {
                // If the worker's result future was already cancelled, nothing happens.
                if(((WorkForegroundRunnable)this.target).resultFuture.isCancelled()) {
                    return;
                }
                try {
                    // get() waits for the future; a null value, or any throwable from it, ends up
                    // in resultFuture.setException.
                    ForegroundInfo foregroundInfo = (ForegroundInfo)((SettableFuture)this.argument).get();
                    if(foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + ((WorkForegroundRunnable)this.target).workSpec.id + ") but did not provide ForegroundInfo");
                    }
                    Logger.get().getClass();
                    WorkForegroundRunnable foregroundRunnable = (WorkForegroundRunnable)this.target;
                    SettableFuture resultFuture = foregroundRunnable.resultFuture;
                    WorkManagerUpdater foregroundUpdater = foregroundRunnable.foregroundInfo;
                    Context appContext = foregroundRunnable.appContext;
                    UUID workerId = UUID.fromString(foregroundRunnable.workSpec.id);
                    // The update runs on the updater's executor, and the result future is chained
                    // to updateFuture, so the worker's result completes when the foreground update
                    // does.
                    SettableFuture updateFuture = new SettableFuture();
                    ((ExecutorWrapper)foregroundUpdater.processor.primary).execute(new ForegroundUpdateTask(foregroundUpdater, updateFuture, workerId, foregroundInfo, appContext, (byte)2));
                    resultFuture.setFuture(updateFuture);
                }
                catch(Throwable throwable) {
                    ((WorkForegroundRunnable)this.target).resultFuture.setException(throwable);
                }
                return;
            }
            case 27: {
                // Collects the work future's outcome: a non-null result is stored, a null one is
                // logged as a failure, and cancellation is only logged. An interrupted or failed
                // future is logged as an error under the name in argument.
                ServiceEntry serviceEntry = (ServiceEntry)this.target;
                try {
                    WorkResult workResult = (WorkResult)serviceEntry.future.get();
                    if(workResult == null) {
                        Logger.get().warning(ServiceEntry.TAG, serviceEntry.spec.id + " returned a null result. Treating it as a failure.");
                    }
                    else {
                        Logger.get().getClass();
                        workResult.toString();
                        serviceEntry.result = workResult;
                    }
                }
                catch(CancellationException cancellationException) {
                    Logger.get().getClass();
                }
                catch(InterruptedException | ExecutionException exception) {
                    Logger.get().error(ServiceEntry.TAG, ((String)this.argument) + " failed because it threw an exception/error", exception);
                }
                finally {
                    // onFinished runs on every path, including exceptions this branch does not
                    // catch.
                    serviceEntry.onFinished();
                }
                return;
            }
            case 28: {
                // Attaches a press-feedback listener to the image view, with a release handler
                // that wraps this runnable under code 3.
                new PressFeedbackListener(((ImageView)this.argument), true).setReleaseHandler(new MultiCallbackHolder(this, (byte)3));
                return;
            }
            default: {
                // Copies the section's items, clears the view's children, gives the copy to the
                // view, then reverses it in place and rebuilds. The view holds the same list
                // object, so it sees the reversal: items [A, B, C] are laid out as [C, B, A],
                // while the section's own list keeps its order.
                CircleProgressView circleProgressView = ((ProgressHolder)this.argument).view;
                ArrayList items = new ArrayList(((StatsSection)this.target).items);
                circleProgressView.removeAllViewsInLayout();
                circleProgressView.items = items;
                Collections.reverse(items);
                circleProgressView.buildLayout();
            }
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            // Shows the running task when there is one; otherwise it names the executor state,
            // where codes 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING and any other value
            // prints null.
            case 21: {
                Object task = this.argument;
                if(task != null) {
                    return "SequentialExecutorWorker{running=" + (Runnable)task + "}";
                }
                String prefix = "SequentialExecutorWorker{state=";
                String s;
                switch(((SequentialExecutor)this.target).state) {
                    case 1: {
                        s = prefix + "IDLE";
                        break;
                    }
                    case 2: {
                        s = prefix + "QUEUING";
                        break;
                    }
                    case 3: {
                        s = prefix + "QUEUED";
                        break;
                    }
                    case 4: {
                        s = prefix + "RUNNING";
                        break;
                    }
                    default: {
                        s = prefix + "null";
                    }
                }
                return s + "}";
            }
            default: {
                return super.toString();
            }
        }
    }
}
