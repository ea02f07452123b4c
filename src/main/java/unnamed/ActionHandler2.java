/*
 * Implements many UI, data and camera callbacks in one class: the byte kind, fixed at
 * construction, picks which role an instance plays, and the single target field holds the object
 * that role works on. Some constructors take kind and target directly, while others build the
 * target themselves, such as a quirk, a map, a cache sized from the heap, a file or a markable
 * stream. Each callback casts target to the type its role expects, so calling a method meant for
 * another role fails at that cast. onClick, onOptionClick, onCancel and onSuccess branch on kind;
 * the other methods assume a single role.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionHandler2 implements ClickHandler, OnOptionClickListener, MenuItemHandler, CancelHandler, DataFetcherOwner, CompletionListener, FailureListener, SingleResultObserver, ResultHandler, StreamProvider {

    /**
     * Set once per instance; the switch-based callbacks branch on it, and the other methods ignore
     * it.
     */
    public final byte kind;
    /**
     * Holds whatever the chosen role works on; every method below reaches its collaborator only
     * through this field, usually via a cast.
     */
    public Object target;

    /**
     * Builds the target itself for kinds 8, 14 and 22; any other kind looks up the
     * SmallDisplaySizeQuirk instead. Kind 22's HashMap is the index that addDocument casts target
     * to, and kind 14's quirk is the object findJpegEnd checks.
     */
    public ActionHandler2(byte kind) {
        this.kind = kind;
        switch (kind) {
            default -> {
                QuirkSettings instance = QuirkRegistry.getInstance();
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.getQuirks().get(SmallDisplaySizeQuirk.class);
            }
            case 8 -> this.target = new ConcurrentHashMap();
            case 14 -> this.target = (LargeJpegImageQuirk) ClassRegistry2.quirks.get(LargeJpegImageQuirk.class);
            case 22 -> this.target = new HashMap();
        }
    }

    public ActionHandler2(Object t, byte kind) {
        this.kind = kind;
        this.target = t;
    }

    /**
     * Sets only kind, so target stays null.
     */
    public ActionHandler2(byte kind, boolean foo_arg) {
        this.kind = kind;
    }

    /**
     * Guest menu's invite button (kind 9): reads the signed-in user's profile for the guest passes
     * given so far. When the read ends, read or not, TaskCompleteCallback kind 3 keeps the count
     * and tells this handler's slot (target) the stored count.
     */
    public final void attach(Context context) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        String uid = user != null ? AppUtils.getUserUid(context, user) : null;
        // With no user or no uid, an already failed task takes the place of the read, so
        // TaskCompleteCallback still runs and receives the IllegalStateException.
        com.google.android.gms.tasks.Task profile = uid == null
                ? com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Not signed in"))
                : FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(uid).get();
        profile.addOnCompleteListener(new TaskCompleteCallback(this, context, (byte) 3));
    }

    /**
     * Sizes the string cache at one seventh of the app's heap class, using the large class when
     * the manifest requests a large heap. For example, a 256 MB class gives 268,435,456 bytes and
     * a cache of 38,347,922 bytes.
     */
    public ActionHandler2(Context context) {
        kind = 19;
        StringBuilder sb = TextBuffers.sharedBuilder;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isLargeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClassMb = isLargeHeap ?
                activityManager.getLargeMemoryClass() : activityManager.getMemoryClass(); // in MBs
        // The shift is done on a long because a class of 2048 MB or more shifted as an int would
        // overflow 2^31.
        long availableMemory = (long)memoryClassMb << 20; // in Bytes
        int cacheSizeBytes = (int) (availableMemory / 7);
        this.target = new StringKeyCache(cacheSizeBytes);
    }

    public ActionHandler2(String path) {
        kind = 5;
        target = new File(path);
    }

    /**
     * Marks the start of the stream with a read limit of 5 * 1024 * 1024 = 5,242,880 bytes, which
     * is the position that reset() below returns to.
     */
    public ActionHandler2(InputStream in, StreamOptions opts) {
        kind = 13;
        target = new MarkableStream(in, opts);
        ((MarkableStream) target).mark(5*1024*1024);
    }

    /**
     * Only the uuid is kept as the target; the other arguments are not stored.
     */
    public ActionHandler2(UUID uuid, int readAhead, byte[] opaque, UUID[] sessionIds) {
        kind = 28;
        target = uuid;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Runs only while the result fragment is still attached to an activity. The word lists
            // are copied into new ArrayLists, so the bundle holds snapshots taken at click time.
            case 1 -> {
                final ReviewResultFragment baseFragment = ((ReviewResultFragment) target);
                if (baseFragment.getActivity() != null) {
                    HostFragment newFragment = new EndGameHiddenWordsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("arg_app_id", baseFragment.appId);
                    bundle.putParcelable("arg_all_words", new GameItemsContainer(baseFragment.words));
                    bundle.putSerializable("arg_correct_words", new SerializableList(new ArrayList<>(baseFragment.correctWords)));
                    bundle.putSerializable("arg_wrong_words", new SerializableList(new ArrayList<>(baseFragment.wrongWords)));
                    newFragment.setArguments(bundle);
                    FragmentManager fm = baseFragment.getActivity().getSupportFragmentManager();
                    assert (fm != null);
                    FragmentTransaction transaction = new FragmentTransaction(fm);
                    transaction.setCustomAnimations(AppUtils.getEnterAnimation(baseFragment.getActivity()), AppUtils.getExitAnimation(baseFragment.getActivity()),
                            AppUtils.getBackAnimation(baseFragment.getActivity()), AppUtils.getCloseAnimation(baseFragment.getActivity()));
                    transaction.replace(R.id.mainContentFragments, newFragment, "tag_hidden_words_fragment");
                    transaction.addToBackStack("tag_hidden_words_fragment");
                    transaction.commit(true);
                }
            }
            // Every kind other than 1 treats target as a ScoreFragment and refreshes it.
            default -> {
                final ScoreFragment scoreFragment = (ScoreFragment) target;
                scoreFragment.update();
            }
        }
    }

    @Override
    public boolean onOptionSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        // The target is the bottom navigation view, and its context is cast to MainActivity.
        Context activityRef = ((BottomNavigationView) target).getContext();
        if (activityRef != null) {
            MainActivity activity = (MainActivity) activityRef;
            boolean animateOpen = menuItem.getIntent() != null && menuItem.getIntent().getBooleanExtra("animateOpen", false);
            // Items whose intent carries animateOpen=true navigate with no delay; all others wait
            // 50 ms. The bar is made unclickable as soon as the navigation is posted.
            int delay = animateOpen ? 0 : 50;
            Handler handler = new Handler();
            handler.postDelayed(new DelayedNavigation((byte)1, activity, menuItem, animateOpen), delay);
            View navigationView = activity.bottomNavigation;
            if (navigationView != null) navigationView.setClickable(false);
        }
        return false;
    }

    @Override
    public boolean onOptionClick(View v) {
        // Every branch returns false.
        switch (kind) {
            case 4 -> {
                ActionButtonListener listener = (ActionButtonListener) target;
                listener.onActionClicked();
                return false;
            }
            // Kinds 10 and 11 both cast target to HandsFreeSettingsFragment and open a settings
            // screen for its appId: pause settings for kind 10 and filter settings for kind 11.
            case 10 -> {
                HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) target;
                fragmentRef.openSettings(51, PauseSettingsFragment.newInstance(fragmentRef.appId));
                return false;
            }
            case 11 -> {
                HandsFreeSettingsFragment exercise = (HandsFreeSettingsFragment) target;
                int appId = exercise.appId;
                FilterSettingsFragment settingsFragment = new FilterSettingsFragment();
                Bundle args = new Bundle();
                args.putInt("arg_app_id", appId);
                settingsFragment.setArguments(args);
                exercise.openSettings(49, settingsFragment);
                return false;
            }
            case 18 -> {
                ListenAndWritePhrasesFragment fragment = (ListenAndWritePhrasesFragment) target;
                // Acts only while the fragment accepts clicks and goPrevious() returns true. It
                // then shows the current word's HTML, blocks further clicks, turns off letter
                // animation and reports the word as complete.
                if (fragment.clickable && fragment.goPrevious()) {
                    fragment.stopHintAnimation();
                    fragment.writeTextView.setText(Html.fromHtml(fragment.currentWord.learnWord, Html.FROM_HTML_MODE_LEGACY));
                    // answerGame 0 stays 0, and any other value becomes 2; for example, 1 becomes
                    // 2.
                    fragment.answerGame = fragment.answerGame == 0 ? 0 : 2;
                    fragment.clickable = false;
                    if (fragment.letterAdapter != null) fragment.letterAdapter.animate = false;
                    fragment.setAnswerState(fragment.answerGame);
                    fragment.onWordCompleted();
                }
                return false;
            }
            case 20 -> {
                AppFragment presenter = (OnboardingPresenter) target;
                // Skipped when the fragment is detached or hosted by SplashActivity.
                if (presenter.getActivity() != null && !(presenter.getActivity() instanceof SplashActivity)) {

                    FragmentManager fm = presenter.getActivity().getSupportFragmentManager();
                    assert fm != null;
                    FragmentTransaction transaction = new FragmentTransaction(fm);
                    transaction.setCustomAnimations(AppUtils.getEnterAnimation(presenter.getContext()), AppUtils.getExitAnimation(presenter.getContext()), 0, 0);
                    transaction.replace(R.id.popup_menu_container, new NotificationPopupFragment(), null);
                    transaction.commit(false);
                }
                return false;
            }
            // Every remaining kind treats target as the profile fragment and swaps in the
            // edit-profile screen.
            default -> {
                AppFragment fragment = (ProfileFragment) target;
                if (fragment.getActivity() != null) {
                    FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                    assert (fm != null);
                    FragmentTransaction transaction = new FragmentTransaction(fm);
                    transaction.setCustomAnimations(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
                    transaction.replace(R.id.FirstFrameContainer, new EditProfileFragment(), "performance_edit_profile_fragment_tag");
                    transaction.commit(true);
                }
                return false;
            }
        }
    }

    /**
     * Returns false when context is null, when the StoreUI config is missing or unparseable, or
     * when its guest_pass is false or absent. Otherwise it compares the stored guest count with
     * the limit.
     */
    public static boolean isGuestPassAvailable(Context context) {
        // The limit stays 5 unless the Subscription config supplies guest_pass_limit.
        int guestPassLimit = 5;
        boolean flag = false;
        if (context != null) {
            String jsonStoreUI = AppPreferences.getRemoteConfigJson(context, "StoreUI");
            if (jsonStoreUI != null) {
                try {
                    JSONObject jSONObject = new JSONObject(jsonStoreUI);
                    if (!jSONObject.isNull("guest_pass")) {
                        flag = jSONObject.getBoolean("guest_pass");
                    }
                } catch (JSONException e) {
                    String message = e.getMessage();
                }
            }
            if (flag) {
                int guestPassCount = AppPreferences.getGuestCount(context);
                if (context != null) {
                    String jsonSubscription = AppPreferences.getRemoteConfigJson(context, "Subscription");
                    if (jsonSubscription != null) {
                        try {
                            JSONObject jSONObject2 = new JSONObject(jsonSubscription);
                            if (!jSONObject2.isNull("guest_pass_limit")) {
                                guestPassLimit = jSONObject2.getInt("guest_pass_limit");
                            }
                        } catch (JSONException e3) {
                            String message = e3.getMessage();
                        }
                    }
                }
                // With the default limit, a count of 4 gives true and a count of 5 gives false.
                return guestPassCount < guestPassLimit;
            }
        }
        return flag;
    }

    /**
     * Clears the shared static offer fields first, so an empty list or no match leaves an empty
     * PricePlan and GamePackage. The first item whose product id equals lifetimeProductId,
     * ignoring case, wins.
     */
    public void selectMatchingItem(ArrayList availableItems) {
        final CancelFlowFragment settingsFragment = (CancelFlowFragment) target;
        CancelFlowFragment.lifetimeOffer = new PricePlan();
        CancelFlowFragment.offerTracker = new GamePackage();
        for (Object entry : availableItems) {
            GamePackage item = (GamePackage) entry;
            if (item != null && item.getProductId().equalsIgnoreCase(settingsFragment.lifetimeProductId)) {
                CancelFlowFragment.offerTracker = item;
                CancelFlowFragment.lifetimeOffer = item.getOneTime();
                break;
            }
        }
        // Publishes the chosen plan, or the empty one, to the view model's LiveData when a view
        // model exists.
        if(settingsFragment.offerViewModel != null) ((androidx.lifecycle.MutableLiveData) settingsFragment.offerViewModel.offerState).setValue(CancelFlowFragment.lifetimeOffer);
    }

    /**
     * Resets both static offer fields to empty objects, stops waiting for offers and publishes the
     * empty plan.
     */
    public void resetSetting(String s0) {
        CancelFlowFragment.lifetimeOffer = new PricePlan();
        CancelFlowFragment.offerTracker = new GamePackage();
        final CancelFlowFragment subscriptionFragment = (CancelFlowFragment) target;
        subscriptionFragment.awaitingOffers = false;
        if(subscriptionFragment.offerViewModel != null) ((androidx.lifecycle.MutableLiveData) subscriptionFragment.offerViewModel.offerState).setValue(CancelFlowFragment.lifetimeOffer);
    }

    public void onResume() {
    }

    public final void onSubscriptionChange(androidx.appcompat.view.menu.MenuBuilder sq) {

    }

    public void onCancel(Throwable th) {
        switch (kind) {
            // Kind 12 only closes its resource.
            case 12:
                ((ResourceCloser) this.target).close();
                return;
            default:
                CrashSession crashSession = (CrashSession) this.target;
                SessionTask task = new SessionTask(crashSession, (byte)13);
                // The SessionTask must finish on the main thread before teardown continues. It
                // runs inline when already there; otherwise it is posted with the latch and waited
                // for up to 30,000 ms. A refused post fails checkState, and a timeout throws
                // IllegalStateException.
                if (ThreadUtils.isMainThread()) {
                    task.run();
                } else {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    Handler handler = new Handler(Looper.getMainLooper());
                    Preconditions2.checkState("Unable to post to main thread", handler.post(new DeferredAction(task, countDownLatch, (byte)16)));
                    try {
                        if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw new IllegalStateException("Timeout to wait main thread execution");
                        }
                    } catch (InterruptedException e) {
                        // An interrupted wait is rethrown wrapped, so the teardown below never
                        // runs.
                        throw new RegexException(e, (byte)7);
                    }
                }
                CameraXHolder cameraXHolder = (CameraXHolder) crashSession.cameraHolder;
                LessonResult listenableFuture;
                if (cameraXHolder != null) {
                    CopyOnWriteArrayList listeners = cameraXHolder.listenerRegistry.listeners;
                    // Drop every entry owned by this session, compacting the list in place
                    int last = listeners.size() - 1;
                    int kept = 0;
                    if (last >= 0) {
                        int write = 0;
                        int read = 0;
                        while (true) {
                            Object entry = listeners.get(read);
                            if (!((ListenerEntry) entry).owner.equals(crashSession)) {
                                if (write != read) {
                                    listeners.set(write, entry);
                                }
                                write++;
                            }
                            if (read == last) {
                                break;
                            }
                            read++;
                        }
                        kept = write;
                    }
                    // Removes the leftover tail from the last index down to kept, so no removal
                    // shifts an index that is still to be removed.
                    if (kept < listeners.size()) {
                        int index = listeners.size() - 1;
                        if (kept <= index) {
                            while (true) {
                                listeners.remove(index);
                                if (index == kept) {
                                    break;
                                }
                                index--;
                            }
                        }
                    }
                    CameraXHolder holder = (CameraXHolder) crashSession.cameraHolder;
                    // Drops pending callbacks tagged "retry_token", then maps the init state to an
                    // index and acts on it.
                    synchronized (holder.lock) {
                        holder.schedulerHandler.removeCallbacksAndMessages("retry_token");
                        int state = StateOrdinals.indexOf(holder.initState);
                        // Index 0 switches straight to state 5 with NOT_STARTED. Index 1 throws.
                        // Indexes 2 and 3 cancel the pending init and create a new shutdown
                        // future. Any other index reuses the existing shutdownFuture, so repeated
                        // calls share it.
                        if (state != 0) {
                            if (state == 1) {
                                throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                            }
                            if (state == 2 || state == 3) {
                                holder.initState = 5;
                                CameraXHolder.cancel(holder.pendingInit);
                                holder.shutdownFuture = FutureAdapter.getFuture(new ShutdownResolver(holder, (byte)8));
                            }
                            listenableFuture = holder.shutdownFuture;
                        } else {
                            holder.initState = 5;
                            listenableFuture = Futures.NOT_STARTED;
                        }
                    }
                } else {
                    listenableFuture = Futures.NOT_STARTED;
                }
                // Clears the session's camera id, sets its state to the shutdown future and
                // empties its map and set under the session lock.
                Object obj = crashSession.lock;
                synchronized (obj) {
                    crashSession.cameraId = null;
                    crashSession.state = listenableFuture;
                    ((HashMap) crashSession.activeMap).clear();
                    ((HashSet) crashSession.activeSet).clear();
                }
                // Runs after the lock is released.
                crashSession.updateState(null, null);
                return;
        }
    }

    public void showResetDialog() {
        // The target is another handler whose own target is the menu view.
        final HostFragment fragment = (ScrollableMenuView) ((MultiActionHandler2) this.target).target;
        AppUtils.resetTutorialState(fragment.getContext(), true);
        SharedPreferences sharedPref = AppPreferences.getPreferences(fragment.getContext());
        String preference = "pref_hands_free_viewed";
        if (sharedPref != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            if (editor != null) {
                // apply() writes asynchronously, so the dialog can show before the preference
                // reaches disk.
                editor.putBoolean(preference, false);
                editor.apply();
            }
        }
        SharedPreferences sharedPref2 = AppPreferences.getPreferences(fragment.getContext());
        String preference2 = "pref_hands_free_setting_start";
        if (sharedPref2 != null) {
            SharedPreferences.Editor editor2 = sharedPref2.edit();
            if (editor2 != null) {
                editor2.putBoolean(preference2, false);
                editor2.apply();
            }
        }
        new InfoDialog().show(fragment.getContext(), fragment.getResources().getString(R.string.tu_re_ti), fragment.getResources().getString(R.string.tu_re_me));
    }

    /**
     * Indexes a document path under the id of its collection. Returns true only when the pair is
     * new.
     */
    // The same for a collection path as the local store's path codec decodes it (SlashPath).
    public boolean addDocument(SlashPath path) {
        return addDocument(new ResourcePath(new java.util.ArrayList<String>(path.segments)));
    }

    /**
     * Example: "rooms/r1/messages" has 3 segments, so "rooms/r1" is stored under "messages". A
     * one-segment path such as "users" stores an empty parent path. Adding the same pair again
     * returns false.
     */
    public boolean addDocument(ResourcePath resourcePath) {
        HashMap hashMap = (HashMap) this.target;
        // Rejects document paths, which have an even number of segments.
        ArgumentChecker.check(resourcePath.segments.size() % 2 == 1, "Expected a collection path.");
        String collectionId = resourcePath.getLastSegment();
        ResourcePath parentPath = resourcePath.popLast();
        HashSet hashSet = (HashSet) hashMap.get(collectionId);
        if (hashSet == null) {
            hashSet = new HashSet();
            hashMap.put(collectionId, hashSet);
        }
        return hashSet.add(parentPath);
    }

    /**
     * Opens a new FileDataSource on each call, over the File that the String constructor set.
     */
    public final synchronized FileDataSource openSource() throws FileNotFoundException {
        return new FileDataSource((File) target);
    }

    /**
     * Reads the same profile document as attach, but does nothing when no user is signed in, so no
     * callback runs in that case.
     */
    public final void fetchUserDocument(Context context) {
        SignedInUser user = FirebaseAuth.getInstance().d();
        if (user != null) {
            FirebaseFirestore.b().a("app").h("c_v1").b("u").h(AppUtils.getUserUid(context, user)).c()
                    .addOnCompleteListener(new TaskCompleteCallback(this, context, (byte) 3));
        }
    }

    public void sendRequest(RequestHeaders rq, byte[] body) {
        TraceLogger tracer = TraceLogger.begin();
        try {
            // This local target is the request path and hides the field. For example, a baseUrl of
            // "x" gives "/x", or "/x?" plus the encoded body.
            String target = "/" + ((ItemLoader) this.target).client.baseUrl;
            if (body != null) {
                ((ItemLoader) this.target).cancelled = true;
                Encoder encoder = Encoder.INSTANCE;
                int length = body.length;
                String encoded = encoder.encode(body, length);
                target = target + "?" + encoded;
            }
            // Sends under the session lock so that concurrent senders do not interleave.
            synchronized (((ItemLoader) this.target).session.lock) {
                ((ItemLoader) this.target).session.send(rq, target);
            }
            tracer.close();
        } catch (Throwable e) {
            // If close() also fails, its error is attached as suppressed to the original error,
            // which is rethrown.
            try {
                tracer.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
    }

    /**
     * Resumes the waiting coroutine with a failure wrapper instead of throwing.
     */
    @Override
    public final void onFailure2(Deferred2 task, Throwable th) {
        ((CancellableContinuationImpl) this.target).resumeWith(new ResultFailure(th));
    }

    @Override
    public final void onSuccess2(Deferred2 task, ApiResponse result) {
        // A response that does not report success is turned into an HttpException carrying the
        // full result, so callers see the same failure path as for a network error.
        if (result.rawResponse.isSuccessful()) {
            ((CancellableContinuationImpl) this.target).resumeWith(result.body);
            return;
        }
        Throwable exception = new HttpException(result);
        ((CancellableContinuationImpl) this.target).resumeWith(new ResultFailure(exception));
    }

    public void onSubscribe(Disposable2 disposable) {
        // Stores the disposable in the wrapper so the wrapper can dispose of it later.
        DisposedState.set((SubscriberWrapper) this.target, disposable);
    }

    @Override
    public void onError(Throwable th) {
        ((SingleResultObserver) ((SubscriberWrapper) this.target).delegate).onError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kinds 12 and 17 discard the value; every other kind forwards it to the wrapped observer.
        switch (kind) {
            case 12: {
                Void v = (Void) obj;
                return;
            }
            case 17: {
                Void v = (Void) obj;
                return;
            }
            default:
                ((SingleResultObserver) ((SubscriberWrapper) this.target).delegate).onSuccess(obj);
                return;
        }
    }

    @Override
    public void onCancel() {
        ((SingleResultObserver) ((SubscriberWrapper) this.target).delegate).onCancel();
    }

    /**
     * getFirst and getSecond wrap the same target and differ only by the byte flag, 3 or 2.
     */
    @Override
    public AlignmentBase getFirst() {
        return new AlignmentHelper((androidx.recyclerview.widget.e) this.target, (byte)3);
    }

    @Override
    public AlignmentBase getSecond() {
        return new AlignmentHelper((androidx.recyclerview.widget.e) this.target, (byte)2);
    }

    public final void flush() {
        ((MarkableStream) this.target).flush();
    }

    /**
     * Returns the same stream after rewinding it, which lets callers chain on it.
     */
    public final Object reset() {
        MarkableStream markHolder = (MarkableStream) target;
        markHolder.reset();
        return markHolder;
    }

    // Returns the offset just past the end-of-image marker that follows the start-of-scan segment,
    // or the full length when no such marker is found or the check does not apply
    public final int findJpegEnd(byte[] bArr) {
        // Scans only when the quirk was found and at least one holds: the brand and model check,
        // the static b() check, or a size above 10,000,000 bytes.
        if ((LargeJpegImageQuirk) this.target != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b()
                || bArr.length > 10000000)) {
            // Starts at 2 to step past the 2-byte start-of-image marker.
            int i = 2;
            int end;
            while (true) {
                scan: {
                    if (i + 4 <= bArr.length) {
                        byte marker = bArr[i];
                        if (marker == -1) {
                            int i5 = i + 2;
                            // Segment length is big-endian; for example, bytes 0x00 0x10 give 16.
                            int segmentLength = (bArr[i5] & 0xff) << 8 | bArr[i + 3] & 0xff;
                            // The signed bytes -1 and -38 are 0xFF 0xDA, the start-of-scan marker.
                            // The search for 0xFF 0xD9 (-1, -39) starts at i + 2.
                            if (marker == -1 && bArr[i + 1] == -38) {
                                while (true) {
                                    end = i5 + 2;
                                    if (end > bArr.length) {
                                        break scan;
                                    }
                                    // Example: end-of-image at offsets 5000 and 5001 gives end =
                                    // 5002.
                                    if (bArr[i5] == -1 && bArr[i5 + 1] == -39) {
                                        break;
                                    }
                                    i5++;
                                }
                                break;
                            }
                            // Skips the marker and its segment; a marker at 2 with length 16 moves
                            // to 20.
                            i += segmentLength + 2;
                            continue;
                        }
                    }
                }
                // Reached when a position does not hold 0xFF or fewer than 4 bytes remain; the
                // method then returns the full length.
                end = -1;
                break;
            }
            if (end != -1) {
                return end;
            }
            return bArr.length;
        }
        return bArr.length;
    }
}
