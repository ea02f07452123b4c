/*
 * Holds a kind byte and three untyped slots, first, second and third, whose meaning the kind
 * decides, and serves many unrelated roles through one set of interface and helper methods. Each
 * constructor picks the kind and fills the slots; the callback and helper methods then cast the
 * slots to the types that kind stores, and some switch on kind to pick a branch. The roles include
 * paged report loading and list click handling, sign-in response routing, constraint controllers
 * guarded by a shared lock, reflective method lookup and invocation, and NTP timestamp conversion.
 * Others set up closed caption tracks, read and write document overlays in SQLite, build AES-GCM
 * keys, compute refresh delays and change topic subscriptions over HTTP. The slots hold no types
 * the compiler can check, so a method called on a holder of the wrong kind fails with a
 * ClassCastException or reads the wrong data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchHolder implements Dismissable, JsonCallback, ReportsCallback, ClickListener3, OnOptionClickListener, ElementSearch, RangeFilter, FutureResultCallback, FailureListener, AuthRequestCallback {
    public static DispatchHolder instance;
    /**
     * Set once by every constructor and never changed; every method that serves more than one role
     * switches on it, so the kind must match the slot layout the constructor built.
     */
    public final byte kind;
    /**
     * Meaning depends on kind: for kind 5 they are the SwipeRefreshLayout, the root view and the
     * fragment, and for kind 19 the callback, the controller array and the lock. Methods cast them
     * without checks.
     */
    public Object first, second, third;
    // As a Firebase Auth phone sign-in holder: the user session that the sign-in completes (MultiTypeHolder4 kind 27).
    public Object session;

    public DispatchHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Rotates its arguments: the first argument lands in third, the second in first and the third
     * in second. The boolean only tells this overload apart from the one ending in a byte. The
     * kind 27 handler built in onResponse therefore gets first = callbacks and second = third =
     * this holder.
     */
    public DispatchHolder(byte kind, Object first, Object second, Object third, boolean dummy) {
        this.kind = kind; this.third = first; this.first = second; this.second = third;
    }

    /**
     * Kind 25 continues a phone sign-in once a token arrives. Every other kind treats the response
     * as a user lookup, and replies for the verification go to a new kind 27 holder, not to this
     * one.
     */
    @Override
    public final void onResponse(AuthResponse response) {
        switch (kind) {
            case 25: {
                // The token is copied into the pending request before it is sent, so the verify
                // call carries the id token that the previous step returned.
                TokenResponse token = (TokenResponse) response;
                String idToken = token.idToken;
                VerifyPhoneRequest request = (VerifyPhoneRequest) first;
                request.idToken = idToken;
                AuthCallbacks callbacks = (AuthCallbacks) second;
                AuthConfig config = (AuthConfig) ((ConfigRef) third).config;
                // Built through the rotating constructor, so the new holder's first slot is the
                // callbacks and its second and third slots are this holder.
                DispatchHolder handler = new DispatchHolder((byte) 27, this, callbacks, this, false);
                ApiClient client = (AuthApiClient) config.client;
                // The API client joins the endpoint path with the configured key; the request, the
                // new handler and a fresh PhoneResponse go to the executor together with the
                // client's service bundle.
                RequestExecutor.execute(client.buildUrl("/verifyPhoneNumber", (String) config.apiKey), request, handler,
                        new PhoneResponse(), (ServiceBundle) client.services);
                return;
            }

            default: {
                // Only the first user of the lookup is reported. A null or empty list goes to the
                // failure callback in first instead, so exactly one of the two callbacks runs.
                LookupResponse lookup = (LookupResponse) response;
                List users = (List) lookup.userList.users;
                if (users == null || users.isEmpty()) {
                    ((AuthCallbacks) first).onFailure("No users");
                    return;
                }
                UserInfo user = (UserInfo) users.get(0);
                ((AuthCallbacks) second).onUserLoaded((AuthToken) third, user);

                return;
            }
        }
    }

    /**
     * Kind 5: first is the optional SwipeRefreshLayout, second the root view, and third the
     * ReportAllFragment.
     */
    @Override
    public final void onData(int pageCount, int lastId, JSONArray result) {
        ReportAllFragment c = ((ReportAllFragment) third);
        // The layout is optional, hence the null check. The spinner is stopped before any parsing,
        // so it also stops when the data turns out empty or malformed.
        if (((SwipeRefreshLayout)first) != null) {
            ((SwipeRefreshLayout)first).setRefreshing(false);
        }
        c.isLoading = false;
        // Paging state is stored even when the result proves empty, so the next page request uses
        // the latest page count and last id.
        c.pageCount = pageCount;
        c.lastId = lastId;

        // JSONArray.isNull is also true for an index past the end, so both a null and an empty
        // array end here without touching the list.
        if (result == null || result.isNull(0)) {
            return;
        }

        try {
            ArrayList reports = new ArrayList<>();
            for (int i2 = 0; i2 < result.length(); ++i2) {
                JSONObject jobject = result.getJSONObject(i2);

                // A record missing one of these four fields is skipped on its own. The what and
                // items fields are not in this check, so a record lacking either makes getString
                // or getJSONArray throw, which ends the whole parse in the catch block below.
                if (jobject.isNull("id") || jobject.isNull("status") || jobject.isNull("project") || jobject.isNull("reported")) {
                    continue;
                }

                int id = jobject.getInt("id");
                String status = jobject.getString("status");
                String what = jobject.getString("what");
                String project = jobject.getString("project");
                String reportDate = jobject.getString("reported");

                JSONArray items = jobject.getJSONArray("items");
                RequestHolder.parseItems(items);

                reports.add(new Report(jobject.getInt("id"), jobject.getString("project"), jobject.getString("reported"), RequestHolder.parseItems(jobject.getJSONArray("items")), jobject.getString("status")));
            }

            // When hasPage reports a following page, a Report built with no arguments is appended
            // after the parsed ones.
            if (c.hasPage(c.currentPage + 1)) {
                reports.add(new Report());
            }

            // Page 1 hands the new list to showReports with the root view; any later page is
            // merged into the existing adapter, and if no adapter exists yet those rows are
            // dropped.
            if (c.currentPage != 1) {
                MultiTypeAdapter2 reportAdapter = c.adapter;
                if (reportAdapter != null) {
                    reportAdapter.mergeItems(reports);
                }
            } else {
                    c.showReports((View) second, reports);
            }

        } catch (JSONException e) {
            // A JSON error shows one generic toast, and the list is left as it was before the
            // call.
            AppUtils.showToast(c.getContext(), c.getResources().getString(R.string.promo_code_result_unexpected_error_code));
        }
    }

    /**
     * Failure path of the kind 5 report load. It resets the same spinner and loading flag as
     * onData, so another request can start, and shows the error toast for every code except 2.
     */
    @Override
    public final void onPageSelected(int error) {
        ReportAllFragment mySubscriptions = (ReportAllFragment) third;
        if (((SwipeRefreshLayout)first) != null) {
            ((SwipeRefreshLayout)first).setRefreshing(false);
        }
        mySubscriptions.isLoading = false;
        if ((error != 2))
            AppUtils.showToast(mySubscriptions.getContext(), mySubscriptions.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * first is the pager host, second the list of item ids in page order and third the page
     * callback. The id is boxed and found by equals, so an id of 7 at index 2 moves the pager to
     * page 2. An unknown id leaves the page unchanged but still runs the callback, and a host
     * without a pager skips everything.
     */
    public final void onItemSelected(int itemId) {
        PagerHost b = (PagerHost) first;
        ViewPager2 viewPager2 = b.viewPager;
        if (viewPager2 != null) {
            ArrayList pagerImages = (ArrayList) second;

            int index = pagerImages.indexOf(itemId);
            if (index >= 0) {
                viewPager2.setCurrentItem(index);
            }

            PageCallback callback = (PageCallback) third;
            callback.onPageChanged(b);
        }
    }

    /**
     * first is the game entry, second the root view and third the result fragment; the view passed
     * in is ignored. Nothing happens unless the entry carries data. Type 1 opens a popup, type 3
     * ties the streak section to scrolling, types 2, 4 and 8 schedule a delayed action and post ad
     * settings, and any other type does nothing.
     */
    public final void onViewReady(View unused) {
        View root = (View) second;
        GameResultFragment D0 = (GameResultFragment) third;
        GameEntry newGameInterim = (GameEntry) first;
        byte a = newGameInterim.type;
        if (newGameInterim.data != null) {
            if (a == 1) {
                PopupDialog newGame = new PopupDialog();
                newGame.show(D0.getContext());
                BoundTask task = new BoundTask(D0, root, (byte) 21);
                // The popup's callback holder is created on demand with kind 22. A holder that
                // already exists is kept, and only its callback is replaced by the bound task.
                CallbackHolder holder = newGame.callbackHolder;
                if (holder == null) {
                    holder = new CallbackHolder((byte) 22);
                    newGame.callbackHolder = holder;
                }
                holder.callback = task;
            } else {
                if (a == 3) {
                    View streak = root.findViewById(R.id.streakClubContainer);
                    // Both the streak view and the scroll container must exist. The first step is
                    // posted to the container so it runs on a later turn of the message loop, and
                    // the listener then sees every scroll change.
                    if (streak != null && D0.scrollContainer != null) {
                        D0.scrollContainer.post(new FragmentRunnable(D0, (byte) 3));
                        D0.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new StreakScrollListener(D0, streak));
                    }
                } else {
                    if (a == 2 || a == 4 || a == 8) {
                        HostActivity e = D0.getActivity();
                        if (e != null) {
                            int[] ads = AppUtils.getAdCounts(e);

                            // A non-positive value in either of the first two counts resets all
                            // three to 2, 1 and 1, so the third count is replaced even when it was
                            // valid.
                            if (ads[0] <= 0 || ads[1] <= 0) {
                                ads[0] = 2;
                                ads[1] = 1;
                                ads[2] = 1;
                            }
                            // Half again the platform's medium animation time, truncated to an
                            // int; if that time were 400 ms the action would run after 600 ms.
                            int DELAY = (int) (D0.getResources().getInteger(android.R.integer.config_mediumAnimTime) * 1.5F);

                            // The no-argument Handler binds to the calling thread's looper, so
                            // this branch has to run on a thread that has one, such as the main
                            // thread.
                            new Handler().postDelayed(new DelayedAction(D0, (byte) 1), DELAY);

                            int region = Prefs.getRegion(e);
                            // The stored region and the three counts choose the ad unit ids that
                            // go out on the bus below.
                            String[] ad = AppUtils.getAdUnitIds(e, ads[0], ads[1], ads[2], region);

                            EventBus bus = EventBus.getInstance();
                            BusMessage message = new BusMessage();
                            // Message 108 carries the three counts and the first two ad unit ids
                            // to whatever listens on the event bus.
                            message.what = 108;
                            message.arg1 = ads[0];
                            message.arg2 = ads[1];
                            message.arg3 = ads[2];
                            message.text1 = ad[0];
                            message.text2 = ad[1];
                            bus.post(message);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores the message for every kind.
     */
    public final void onMessage(String str) {
    }

    /**
     * Kind 8 pull-to-refresh for one report. first is the root view, second the Report, and third
     * the ReportDetailFragment.
     */
    public final void onRefresh() {
        // The fragment's loading flag blocks overlapping refreshes. This method only sets it, and
        // returns early when the fragment has no context or a load is already running.
        ReportDetailFragment reports = (ReportDetailFragment) third;
        View data = (View) first;
        int reportId = ((Report) second).id;

        if (reports.getContext() == null || reports.loading) {
            return;
        }

        reports.loading = true;

        SwipeRefreshLayout reportSwipe = data.findViewById(R.id.swipeLayoutReports);

        // The request handler's target is created on demand as a kind 11 helper, and its secondary
        // slot receives the kind 8 response handler holding the fragment, the swipe layout and the
        // root view.
        MultiActionHandler req = new MultiActionHandler((byte)5, false);
        TypedHandler response = new TypedHandler(reports, reportSwipe, data, (byte) 8);
        SqliteSchemaHelper holder = (SqliteSchemaHelper) req.target;
        if (holder == null) {
            holder = new SqliteSchemaHelper((byte) 11, false);
            req.target = holder;
        }
        holder.secondary = response;
        Context context = reports.getContext();
        // The report is fetched by its id, in the user's language.
        req.fetchRemoteReport(AppUtils.getUserLanguage(reports.getContext()), context, reportId);
    }

    /**
     * Kind 15, used by updateTopicSubscription, which reads only second, the app provider.
     */
    public DispatchHolder(FirebaseAppProvider app, FirebaseMessaging firebaseMessaging, TaskSourceHolder store) {
        this.kind = 15;

        this.first = store;
        this.second = app;
        this.third = firebaseMessaging;
    }

    /**
     * Kind 11: the trace state and a Handler bound to the constructing thread's looper. third
     * later keeps the most recently posted runnable.
     */
    public DispatchHolder(TraceRecord trace) {
        this.kind = 11;

        this.first = new TraceState(trace);
        this.second = new Handler();
    }

    /**
     * Kind 17: one sample writer slot per caption format, filled by extractTracks at the same
     * index as its format. The SEI queue is capped at three entries and reports back through a
     * kind 20 bound callback.
     */
    public DispatchHolder(List<CaptionFormat> closedCaptionFormats) {
        this.kind = 17;

         this.first = closedCaptionFormats;
         this.second = new SampleWriter[closedCaptionFormats.size()];
         SeiQueue queue = new SeiQueue(new BoundCallback(this, (byte) 20));
         this.third = queue;
         queue.setMaxSize(3);
     }

    /**
     * Kind 8 overlay store: a null uid becomes the empty string, so the uid argument bound into
     * every overlay query is never null.
     */
    public DispatchHolder(Persistence dataSource, LocalSerializer fieldFilter, User user) {
        this.kind = 8;
        this.first = dataSource;
        this.second = fieldFilter;
        String uid = user.uid;
        this.third = uid == null ? "" : uid;
    }

    /**
     * Kind 0: keeps the matcher and a MatchGroups view over this holder. The character sequence is
     * not stored.
     */
    public DispatchHolder(Matcher matcher, CharSequence charSequence) {
        this.kind = 0;

        this.first = matcher;
        this.second = new MatchGroups(this);
    }

    /**
     * Kind 5 layout read by onData and onPageSelected: the spinner goes in first, the root view in
     * second and the fragment in third.
     */
    public DispatchHolder(ReportAllFragment D0, SwipeRefreshLayout reportSwipe, RequestHolder productViewModel, View v) {
        this.kind = 5;
        this.third = D0;
        this.first = reportSwipe;
        this.second = v;
    }

    /**
     * Kind 23 holds the context only through a weak reference, so the holder does not keep it
     * alive, and onProductsLoaded checks that it is still there before using it.
     */
    public DispatchHolder(StoreHintsFragment shopView, View v) {
        this.kind = 23;
        this.third = shopView;
        this.second = v;
        this.first = new WeakReference<>(shopView.getContext());
    }

    /**
     * Kind 24 copies both maps of the given state into new maps, so later entries added to the
     * state's maps are not seen here. The writers inside are shared, not copied.
     */
    public DispatchHolder(Triple state) {
        this.kind = 24;

        this.first = new HashMap<>();
        this.second = new HashMap<>();

        ((HashMap)first).putAll((HashMap) state.first);
        ((HashMap)second).putAll((HashMap) state.second);

        this.third = (IterableWriter) state.third;
    }

    /**
     * Kind 26: the default branches of onResponse and onError send failures to first and a loaded
     * user, together with the token in third, to second.
     */
    public DispatchHolder(AuthCallbacks parent, AuthCallbacks failureTarget, AuthCallbacks resultTarget, AuthToken token) {
        this.kind = 26;
        this.first = failureTarget;
        this.second = resultTarget;
        this.third = token;
    }

    /** Kind 30: the constraint check of a ConstraintTrackingWorker over its work specs. */
    public DispatchHolder(WorkRuntime.Trackers trackers, ConstraintTrackingWorker worker) {
        this.kind = 30;
        this.first = trackers;
        this.second = worker;
        this.third = new ArrayList<WorkSpecRecord>();
    }

    /**
     * Copies the list, so later changes by the caller do not alter what allConstraintsMet reads.
     * Each call replaces the whole set.
     */
    public final void setSpecs(List<WorkSpecRecord> specs) {
        this.third = new ArrayList<WorkSpecRecord>(specs);
    }

    /** Whether the spec with this id is tracked and the device meets all its constraints now. */
    public final boolean allConstraintsMet(String id) {
        // Only the first spec with a matching id is checked, and an unknown id gives false. A spec
        // that needs neither network nor charging passes at once. One that needs the network while
        // networkConnected is false fails.
        WorkRuntime.Trackers trackers = (WorkRuntime.Trackers) this.first;
        for (WorkSpecRecord spec : (List<WorkSpecRecord>) this.third) {
            if (spec.id.equals(id)) {
                return (!spec.requiresNetwork || trackers.networkConnected()) && (!spec.requiresCharging || trackers.charging());
            }
        }
        return false;
    }

    /**
     * Kind 27: both arguments must be non-null. The Random drives computeRefreshDelay, and the
     * string names the preferences file that getPreferences opens.
     */
    public DispatchHolder(Context context, String str) {
        this.kind = 27;

        Random random = new Random();
        Guard.checkNotNull(context);

        this.first = context;
        Guard.checkNotNull(str);
        this.third = str;
        this.second = random;
    }

    /**
     * Kind 28 prints as ClassName{...}. second stays on the empty head node and third follows the
     * tail, so both start on the same node and addHolder appends after it.
     */
    public DispatchHolder(String className) {
        this.kind = 28;
        this.third = this.second = new GenericHolder((byte) 29);
        this.first = className;
    }

    /**
     * Plain layout with no rotation: each argument goes into the slot of the same name.
     */
    public DispatchHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 16 through the rotating constructor: first ends up as the context, second as the
     * location manager and third as a new kind 3 location callback holder.
     */
    public DispatchHolder(Context context, LocationManager locationManager) {
        this((byte)16, new LocationCallbackHolder((byte) 3), context, locationManager, true);
    }

    /**
     * Kind 19: getClass() throws NullPointerException at once for a null bundle. Seven controllers
     * are built, and the tracker in the bundle's third slot backs four of them, the kinds 2 and 3
     * and both network controllers. third is a new object used only as the lock by the methods
     * below.
     */
    public DispatchHolder(ServiceBundle trackers, ConstraintsCallback callback) {
        this.kind = 19;

        trackers.getClass();
        ConstraintTracker firstTracker = (ConstraintTracker) trackers.first;
        ConstraintTracker fourthTracker = (ConstraintTracker) trackers.fourth;
        ConstraintTracker thirdTracker = (ConstraintTracker) trackers.third;

        ConstraintController[] controllers = new ConstraintController[]{new TrackerController(firstTracker, (byte) 0), new TrackerController((ConstraintTracker) trackers.second, (byte) 1), new TrackerController(fourthTracker, (byte) 4), new TrackerController(thirdTracker, (byte) 2), new TrackerController(thirdTracker, (byte) 3), new NetworkController(thirdTracker), new MeteredNetworkController(thirdTracker)};

        this.first = callback;
        this.second = controllers;
        this.third = new Object();
    }

    public DispatchHolder() {
        this.kind = 29;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Kind 23 sorts the loaded products by product id into two sections. Four package ids go to
     * section 3, each with two values from the package table. Three pack ids go to section 4, each
     * with one value from the pack array. Any other id is ignored. Each price is formatted from
     * the product's own price and currency code.
     */
    public final void onProductsLoaded(ArrayList list) {
        View v = (View)second;
        StoreHintsFragment shopView = (StoreHintsFragment) third;
        Reference<Context> contextRef = (WeakReference<Context>)first;

        // A context that has already been collected ends the call, and the shop is left unchanged.
        if (contextRef.get() == null) {
            return;
        }

        GamePackages packages = PriceTables.getGamePackages(contextRef.get());
        // The fragment's own context is used here rather than the weak reference. The array needs
        // at least three entries, one for each pack id.
        int[] arr = PriceTables.getFlowerPacks(shopView.getContext());

        ArrayList<HintCard> listPur = new ArrayList<>();
        ArrayList<HintCard> listSka = new ArrayList<>();

        for (Object item : list) {
            GamePackage purchase = (GamePackage) item;
            String price = purchase.getPricing().formattedPrice;
            Context context = contextRef.get();

            String priceStr = AppUtils.formatPrice(1, price, purchase.getPricing().currencyCode);
            switch (purchase.getProductId()) {
                case "com.fel.all.gamepackage1":
                    listSka.add(new HintCard(purchase, priceStr, packages.pack1[0], packages.pack1[1]));
                    break;
                case "com.fel.all.gamepackage2":
                    listSka.add(new HintCard(purchase, priceStr, packages.pack2[0], packages.pack2[1]));
                    break;
                case "com.fel.all.gamepackage3":
                    listSka.add(new HintCard(purchase, priceStr, packages.pack3[0], packages.pack3[1]));
                    break;
                case "com.fel.all.gamepackage4":
                    listSka.add(new HintCard(purchase, priceStr, packages.pack4[0], packages.pack4[1]));
                    break;
                case "com.fel.flowers.pack1":
                    listPur.add(new HintCard(purchase, priceStr, arr[0]));
                    break;
                case "com.fel.flowers.pack2":
                    listPur.add(new HintCard(purchase, priceStr, arr[1]));
                    break;
                case "com.fel.flowers.pack3":
                    listPur.add(new HintCard(purchase, priceStr, arr[2]));
                    break;
                default:
                    break;
            }
        }

        // Existing sections are kept and only their cards are unselected, and the new sections are
        // appended after them, so each call adds sections rather than replacing them.
        if (shopView.hintItems == null || shopView.hintItems.isEmpty()) {
            shopView.hintItems = new ArrayList<>();
        } else {
            for (int i = 0; i < shopView.hintItems.size(); ++i) {
                for (int j = 0; j < ((StoreSection)shopView.hintItems.get(i)).items.size(); ++j) {
                    ((HintCard)((StoreSection)shopView.hintItems.get(i)).items.get(j)).selected = false;
                }
            }
        }

        // Each non-empty list posts its own update, so when both have cards, postItemsUpdate runs
        // twice, first after section 3 and then after section 4.
        if (!listSka.isEmpty()) {
            shopView.hintItems.add(new StoreSection(3, listSka));
            shopView.postItemsUpdate(v);
        }

        if (!listPur.isEmpty()) {
            shopView.hintItems.add(new StoreSection(4, listPur));
            shopView.postItemsUpdate(v);

            // Action 4 asks for one scroll once the pack section exists. It is reset to -1 first,
            // so later loads do not scroll again, and the scroll is posted to run after this
            // method returns.
            if (shopView.action == 4) {
                shopView.action = -1;

                RecyclerView recycler = v.findViewById(R.id.hintsRecycler);
                recycler.post(new ScrollRunnable(this, (byte) 0));
            }
        }
    }

    /**
     * Kind 25 maps the message to a status for the callbacks in second; every other kind passes
     * the raw message to the failure callback in first, the same layout onResponse uses.
     */
    @Override
    public final void onError(String str) {
        switch (kind) {
            case 25:
                ((AuthCallbacks) second).onStatus(StatusMapper.fromMessage(str));
                break;
            default:
                ((AuthCallbacks) first).onFailure(str);
                break;
        }
    }

    /**
     * Only kind 28 builds the field listing; every other kind falls back to the default class name
     * and hash form.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 28:
                return string();
            default:
                return super.toString();
        }
    }

    /**
     * Routes a row click by kind: 3 picks a language goal, 21 toggles a friend, 10 and 9 toggle
     * tag and word favourites, 7 opens a rule game, and any other kind chooses a language pack.
     * Every branch returns false.
     */
    @Override
    public final boolean onOptionClick(View v) {
        switch (kind) {
            case 3: {
                // The adapter's listener is a Triple of the language list, the adapter and the
                // fragment. Without a listener, or once the fragment has lost its context, the
                // click is ignored.
                Triple state = (Triple) ((SelectableAdapter) third).listener;
                if (state != null) {
                    byte languageId = ((LanguageItem) first).id;
                    int position = ((LanguageViewHolder) second).getBindingAdapterPosition();
                    RecyclerView.Adapter c = (SelectableAdapter) state.second;
                    ArrayList langs = (ArrayList) state.first;

                    Context context;
                    StreakGoalFragment refViewHolder = (StreakGoalFragment) state.third;
                    if ((context = refViewHolder.getContext()) != null) {
                        refViewHolder.userData.go = languageId;

                        // The choice is saved locally under the key go and uploaded before any row
                        // is redrawn.
                        Prefs.saveLanguage(context, AppUtils.getUserLanguage(context), "go", (int)languageId);
                        CloudSyncHelper.uploadSetting(refViewHolder.getContext(), "go", 0, 0, refViewHolder.userData.go);

                        // Every row is scanned. The chosen id is marked and redrawn even if it was
                        // already selected, and any other selected row is cleared. Each redrawn
                        // row refreshes the toolbar again, so a switch between two languages
                        // refreshes it twice.
                        for (int i = 0; i < langs.size(); ++i) {
                            LanguageItem lang = (LanguageItem) langs.get(i);
                            if (lang.id == languageId) {
                                lang.selected = true;
                                c.notifyItemChanged(i);
                                refViewHolder.updateMoreToolbar(9);
                            } else if (lang.selected) {
                                lang.selected = false;
                                c.notifyItemChanged(i);
                                refViewHolder.updateMoreToolbar(9);
                            }
                        }
                    }
                }

                return false;
            }
            case 21: {
                ((CheckBox)first).toggle();

                FriendsListener filter = (FriendsListener) ((SelectableAdapter) third).listener;
                if (filter != null) {
                    ValueHolder holder = (ValueHolder) filter.holder;
                    int position = ((FriendViewHolder) second).getBindingAdapterPosition();
                    FriendsFragment friendsQuick = (FriendsFragment) holder.value;
                    ArrayList friends = friendsQuick.friends;
                    if (friends != null) {
                        // Only the friend whose index equals the adapter position is flipped. A
                        // position outside the list, such as -1, flips nothing, but the selection
                        // below is still recomputed.
                        for (int i = 0; i < friends.size(); ++i) {
                            if (i == position) {
                                ((Friend) friends.get(i)).selected = !((Friend) friends.get(i)).selected;
                                break;
                            }
                        }
                        // The selected ids are rebuilt from the list and stored on the fragment
                        // before the container animation and the button update use them.
                        String[] selectedIds = friendsQuick.selectedIds = friendsQuick.collectSelectedIds();
                        HostActivity e = friendsQuick.activity;
                        LinearLayout layout = friendsQuick.container;
                        if (layout != null) {
                            new ViewStateAnimator(layout, true).animate(new GenericHolder(friendsQuick, e, selectedIds, (byte) 22));
                        }
                        friendsQuick.updateButtons();
                    }
                }

                return false;
            }
            case 10: {
                View rowView = ((TagViewHolder) second).rowView;
                SearchAdapter adapter = (SearchAdapter) third;
                HostActivity act = adapter.activity;

                HashSet filterPaths = adapter.selectedKeys;
                SearchEntry item = (TagEntry) first;
                // Removing a selection is always allowed. Adding one is refused with a dialog once
                // the favourites screen's tags plus words reach its maximum, so maxItems 10 with 6
                // tags and 4 words blocks any further add. When that fragment is absent, no limit
                // applies.
                if (filterPaths.contains(item.key)) {
                    rowView.setSelected(false);
                    adapter.selectedKeys.remove(item.key);
                } else {
                    HostFragment found = ((MainActivity) act).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                    SearchMainFragment favorites = found != null ? (SearchMainFragment) found : null;

                    if (favorites != null && favorites.maxItems <= favorites.tagCount + favorites.wordCount) {
                        (new InfoDialog()).show(act, "Add exception", "Too many items");
                    } else {
                        rowView.setSelected(true);
                        adapter.selectedKeys.add(item.key);
                    }
                }
                // The tag count is set to the size of this adapter's selection set, so it is
                // overwritten rather than incremented.
                HostFragment f2 = ((MainActivity) act).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                if (f2 != null) {
                    SearchMainFragment fragment = (SearchMainFragment) f2;
                    fragment.tagCount = adapter.selectedKeys.size();
                }

                CallbackRef filter = (CallbackRef) adapter.filterListener;
                if (filter != null) {
                    ArrayList nodes = adapter.items;
                    // the box is checked only when every listed entry is selected
                    boolean flag = nodes != null && !nodes.isEmpty() && adapter.selectedKeys != null && !adapter.selectedKeys.isEmpty();
                    // An empty list or an empty selection leaves the box unchecked. Keys that are
                    // selected but not in the current list do not affect the result.
                    if (flag) {
                        for (int i = 0; i < adapter.items.size(); i++) {
                            SearchEntry node = (TagEntry) adapter.items.get(i);
                            if (!adapter.selectedKeys.contains(node.key)) {
                                flag = false;
                                break;
                            }
                        }
                    }

                    TagFilterFragment cabinetSearchFilter = (TagFilterFragment) filter.target;
                    cabinetSearchFilter.isUpdating = false;
                    // The label switches between the two select-all strings so that it matches the
                    // box state.
                    cabinetSearchFilter.selectAllBox.setChecked(flag);
                    cabinetSearchFilter.selectAllLabel.setText(flag ? cabinetSearchFilter.getString(R.string.h_f_d_a_s) : cabinetSearchFilter.getString(R.string.h_f_s_a_s));
                }
                // The adapter is told on every click, including a refused add.
                adapter.onTagsChanged();

                return false;
            }
            case 9: {
                // Same flow as kind 10 for word entries, but the row's favourite button is the
                // view that gets selected, and wordCount is updated instead of tagCount.
                View rowView = ((SearchViewHolder) second).favouriteButton;
                SearchAdapter adapter = (SearchAdapter) third;
                HostActivity act = adapter.activity;

                HashSet filterPaths = adapter.selectedKeys;
                SearchEntry entry = (WordEntry) first;
                if (filterPaths.contains(entry.key)) {
                    rowView.setSelected(false);
                    adapter.selectedKeys.remove(entry.key);
                } else {
                    HostFragment found = ((MainActivity) act).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                    SearchMainFragment favorites = found != null ? (SearchMainFragment) found : null;

                    if (favorites != null && favorites.maxItems <= favorites.tagCount + favorites.wordCount) {
                        (new InfoDialog()).show(act, "Add exception", "Too many items");
                    } else {
                        rowView.setSelected(true);
                        adapter.selectedKeys.add(entry.key);
                    }
                }
                HostFragment f2 = ((MainActivity) act).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                if (f2 != null) {
                    SearchMainFragment fragment = (SearchMainFragment) f2;
                    fragment.wordCount = adapter.selectedKeys.size();
                }

                FilterRef filterRef = (FilterRef) adapter.filterListener;
                if (filterRef != null) {
                    ArrayList mNodes = adapter.items;
                    // the box is checked only when every listed entry is selected
                    boolean flag = mNodes != null && !mNodes.isEmpty() && adapter.selectedKeys != null && !adapter.selectedKeys.isEmpty();
                    if (flag) {
                        for (int i = 0; i < adapter.items.size(); i++) {
                            SearchEntry node = (WordEntry) adapter.items.get(i);
                            if (!adapter.selectedKeys.contains(node.key)) {
                                flag = false;
                                break;
                            }
                        }
                    }

                    WordFilterFragment cabinetSearchFilter = (WordFilterFragment) filterRef.target;
                    cabinetSearchFilter.isUpdating = false;
                    cabinetSearchFilter.selectAllBox.setChecked(flag);
                    cabinetSearchFilter.selectAllLabel.setText(flag ? cabinetSearchFilter.getString(R.string.h_f_d_a_s) : cabinetSearchFilter.getString(R.string.h_f_s_a_s));
                }
                adapter.onWordsChanged();

                return false;
            }
            case 7: {
                PairHolder holder = ((RuleChooserAdapter) third).listener;
                if (holder != null) {
                    DashboardSubItem rule = ((DashboardSubItem) first);
                    // Adapter position 0 marks the first game, and the flag is handed to the
                    // activity together with the game id.
                    boolean thats = ((RuleChooserViewHolder) second).getBindingAdapterPosition() == 0;
                    NestedScrollView nestedScrollView = (NestedScrollView) holder.first;
                    RulesChooseWordFragment abotRulesFragment = (RulesChooseWordFragment) ((FragmentRef) holder.second).fragment;
                    if (abotRulesFragment.getContext() != null && nestedScrollView != null) {
                        // The list's scroll offset is saved before the game opens, and only when
                        // both the context and the scroll view exist.
                        Prefs.saveScrollPosition(1, abotRulesFragment.getContext(), nestedScrollView.getScrollY());
                    }

                    CallbackHolder callbackRef = abotRulesFragment.callbackHolder;
                    if (callbackRef != null) {
                        ActionHandler4 activityRef = (ActionHandler4) callbackRef.callback;
                        if (activityRef != null) {
                            int game = rule.a;
                            RulesActivity rulesActivity = (RulesActivity) activityRef.target;
                            // Any earlier selected rule is cleared, and the game id and first-game
                            // flag are set, before openGame is called.
                            rulesActivity.selectedRule = null;
                            rulesActivity.selectedGame = game;
                            rulesActivity.isFirstGame = thats;

                            rulesActivity.openGame();
                        }
                    }
                }

                return false;
            }

            default: {
                LanguagePack fs7 = (LanguagePack) first;
                int langId = fs7.languageId;
                String[] fileList = fs7.files;

                // Only packs with status 4 need a connection. A network type of 0 shows the
                // connection dialog and leaves the selection unchanged; any other status selects
                // the pack without a check.
                if (fs7.getStatus() == 4) {
                    ItemsAdapter reportAdapter = (ItemsAdapter) third;
                    RecyclerView.ViewHolder reportHolder = (PackViewHolder) second;
                    Context context = (Context) reportAdapter.context;
                    if (AppUtils.getNetworkType(context) != 0) {
                        reportAdapter.selectItem(reportHolder.getBindingAdapterPosition());

                        // A pack with exactly one file sets the target's language id directly. A
                        // pack with several files is handed to the listener's onPackChosen.
                        if (fileList.length == 1) {
                            PackListener listener = (PackListener) reportAdapter.listener;
                            if (listener != null) {
                                ((PackTarget) listener.target).languageId = langId;
                            }
                        } else {
                            PackListener listener = (PackListener) reportAdapter.listener;
                            if (listener != null) {
                                listener.onPackChosen(fs7);
                            }
                        }
                    } else {
                        new InfoDialog().show(context,
                                context.getString(R.string.internet_connection_title),
                                context.getString(R.string.internet_connection_message));
                    }
                } else {
                    ItemsAdapter reportAdapter = (ItemsAdapter) third;
                    RecyclerView.ViewHolder reportHolder = (PackViewHolder) second;
                    reportAdapter.selectItem(reportHolder.getBindingAdapterPosition());

                    if (fileList.length == 1) {
                        PackListener listener = (PackListener) reportAdapter.listener;
                        if (listener != null) {
                            ((PackTarget) listener.target).languageId = langId;
                        }
                    } else {
                        PackListener listener = (PackListener) reportAdapter.listener;
                        if (listener != null) {
                            listener.onPackChosen(fs7);
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * Kind 28 walks the list from the node after the head. With class name Foo and entries (a, 1)
     * and (no name, an int array of 2 and 3), the result is Foo{a=1, [2, 3]}.
     */
    private String string() {
        StringBuilder result = new StringBuilder(32);
        result.append(((String)first));
        result.append('{');
        boolean first = true;

        GenericHolder node = (GenericHolder) ((GenericHolder)second).second;
        while (node != null) {
            Object value = node.third;
            result.append(first ? "" : ", ");
            first = false;
            String fieldName = (String)node.first;
            if (fieldName != null) {
                result.append(fieldName);
                result.append('=');
            }

            // An array is wrapped in a one-element Object array so that deepToString also prints
            // primitive and nested arrays. The outer brackets are then cut off, so [[2, 3]]
            // becomes [2, 3]. A null value prints as null.
            if (value == null || !value.getClass().isArray()) {
                result.append(value);
            } else {
                String objectString = Arrays.deepToString(new Object[] {value});
                result.append(objectString, 1, objectString.length() - 1);
            }

            node = (GenericHolder)node.second;
        }

        result.append('}');
        return result.toString();
    }

    /**
     * Blocks the calling thread for up to 30 seconds, and Tasks.await refuses to run on the main
     * thread. An IOException or unchecked cause is rethrown as is, any other cause is wrapped in
     * an IOException, and an interruption or timeout becomes SERVICE_NOT_AVAILABLE.
     */
    public static Object awaitTask(Task task) throws IOException {
        try {
            return Tasks.await((Task)task, 30L, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            Throwable throwable = e.getCause();
            if (throwable instanceof IOException)
                throw (IOException)throwable;
            if (throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            throw new IOException(e);
        } catch (InterruptedException | TimeoutException e) {
            throw new IOException("SERVICE_NOT_AVAILABLE", e);
        }
    }

    /**
     * A non-public class is passed over by recursing to its superclass, so the lookup lands on the
     * first public ancestor. For a public class, getMethod also finds inherited public methods,
     * but a miss there returns null without climbing further. A null class, reached past Object,
     * returns null.
     */
    public static Method findPublicMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
        if (clazz != null) {
            try {
                if ((clazz.getModifiers() & Modifier.PUBLIC) == 0)
                    return findPublicMethod(clazz.getSuperclass(), methodName, parameterTypes);
                Method method = clazz.getMethod(methodName, parameterTypes);
                if ((method.getModifiers() & Modifier.PUBLIC) != 0)
                    return method;
            } catch (NoSuchMethodException noSuchMethodException) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads four bytes big-endian as an unsigned value. Masking each byte with 0xFF undoes sign
     * extension, so the bytes 0x01 0x00 0x00 0xFF give 16777216 + 255 = 16777471. A leading 0xFF
     * gives a value above the int range, hence the long.
     */
    public static long readUnsignedInt(byte[] data, int offset) {
        long first;
        long second;
        long third;
        long fourth;
        first = data[offset];
        second = data[offset + 1];
        third = data[offset + 2];
        fourth = data[offset + 3];
        return ((first & 0xFF) << 24) + ((second & 0xFF) << 16) + ((third & 0xFF) << 8) + (fourth & 0xFF);
    }

    // 2208988800 is the number of seconds between 1900 and 1970
    public static long ntpToMillis(byte[] address, int offset) {
        // Subtracting the offset turns NTP seconds into Unix seconds. The 32-bit fraction counts
        // 1/2^32 of a second, so 0x80000000 adds 500 ms. The multiply comes before the divide to
        // keep the milliseconds, and 1000 times a 32-bit value still fits in a long.
        long secondsSinceEpoch = readUnsignedInt(address, offset) - 2208988800L;
        long fractionOfSecond = readUnsignedInt(address, offset + 4);
        return secondsSinceEpoch * 1000L + 1000L * fractionOfSecond / 0x100000000L;
    }

    /**
     * Writes eight bytes at offsets 40 to 47, so the buffer must hold at least 48. A time of 1500
     * ms gives 1 second plus the offset and a fraction of 500 * 2^32 / 1000 = 0x80000000. The
     * lowest fraction byte is filled with a random value rather than the computed one.
     */
    public static void writeNtpTimestamp(long timeInMillis, byte[] timestamp) {
        long seconds = timeInMillis / 1000L;
        long fraction = (timeInMillis - seconds * 1000L) * 0x100000000L / 1000L;
        seconds += 2208988800L;

        timestamp[40] = (byte) (seconds >> 24);
        timestamp[41] = (byte) (seconds >> 16);
        timestamp[42] = (byte)(seconds >> 8);
        timestamp[43] = (byte)seconds;

        timestamp[44] = (byte) (fraction >> 24);
        timestamp[45] = (byte) (fraction >> 16);
        timestamp[46] = (byte)(fraction >> 8);
        timestamp[47] = (byte)(Math.random() * 255);
    }

    /**
     * Cancellation completes the future in second exceptionally, with a message made from the name
     * in third followed by " cancelled."; any other failure completes it with null.
     */
    @Override
    public final void onFailure(Throwable exception) {
        if (exception instanceof CancellationException) {
            String message = ((String)third).concat(" cancelled.");
            StateChecks.check(null, ((FutureCompleter)second).setException(new OperationCancelledException(message, exception)));
        } else {
            ((FutureCompleter)second).set(null);
        }
    }

    /**
     * The Surface itself is not read. Completion is forwarded from the surface request in first to
     * the completer in second.
     */
    @Override
    public final void onSuccess(Object result) {
        Surface surface = (Surface) result;
        FutureChains.propagate(true, (SurfaceRequestRef) first, (FutureCompleter) second, DirectExecutors.get());
    }

    /**
     * Finds the element nearest to clockElement in one direction under the given comparator. The
     * filter in third is used when set; otherwise the context in second supplies a default filter.
     */
    @Override
    public final Element findAdjacent(ElementComparator comparator, Element clockElement, boolean forward) {
        Element best = null;
        ElementFilter filter = (ElementFilter) third;
        if (filter == null) {
            filter = ((LookupContext)second).defaultFilter();
        }
        LookupContext context = (LookupContext) first;
        RegistryHolder registry = (RegistryHolder)context.registry;

        ElementKey key = (ElementKey)context.key;
        ElementIndex index = ((ElementIndex) registry.index).forKey(key);

        // Elements stored under the default key are used when present. Only otherwise is the
        // filter applied, and with no filter at all the search returns null.
        Iterable<Element> candidates = index.find(ElementKey.DEFAULT);
        if (candidates == null) {
            if (filter == null)
                return null;
            candidates = index.filter(filter);
        }

        // Keeps the closest element strictly past clockElement in the chosen direction. With
        // integer order, clock 5 and candidates 3, 7 and 9, forward yields 7 and backward yields
        // 3. An element equal to the clock is never chosen.
        for (Element candidate : candidates) {
            if ((forward ? comparator.compare(candidate, clockElement) : comparator.compare(clockElement, candidate)) > 0 &&
                    (best == null || (forward ? comparator.compare(candidate, best) : comparator.compare(best, candidate)) < 0)) {
                best = candidate;
            }
        }

        return best;
    }

    /**
     * Kind 19: returns false as soon as one controller has a value that it counts as constraining
     * and lists the id. str.getClass() makes a null id throw. The lock in third keeps this from
     * reading controllers while setCollections swaps them.
     */
    public final boolean isNotBlocked(String str) {
        ConstraintController match = null;
        str.getClass();
        synchronized ((Object)third) {
            ConstraintController[] controllers;
            for (ConstraintController controller : (controllers = (ConstraintController[])second)) {
                Object value = controller.currentValue;
                if (value != null && controller.isConstrained(value) && controller.matchingIds.contains(str)) {
                    match = controller;
                    break;
                }
            }
            if (match != null) {
                LogHub logger = LogHub.get();
                int tag = LogTags.constraints;
                logger.getClass();
                return false;
            }
            return true;
        }
    }

    /**
     * Three passes under the lock. Every attached controller is detached and told its current
     * value with a null callback; every controller then gets the new collection; then each is
     * reattached to this holder and told its value again. Reattaching only after all replacements
     * means none reports here while others still hold the old collection.
     */
    public final void setCollections(Collection collection) {
        collection.getClass();
        synchronized ((Object)third) {
            ConstraintController[] controllers;
            for (ConstraintController controller : (controllers = (ConstraintController[])second)) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            ConstraintController[] controllers1;
            for (ConstraintController controller : (controllers1 = (ConstraintController[])second))
                controller.replace(collection);
            ConstraintController[] controllers2;
            for (ConstraintController controller2 : (controllers2 = (ConstraintController[])second)) {
                if (controller2.callback != this) {
                    controller2.callback = this;
                    controller2.updateCallback(this, controller2.currentValue);
                }
            }
            return;
        }
    }

    /**
     * Only controllers with matching items are cleared and removed from their tracker, so an
     * already empty controller is never unregistered twice. A byte index is enough for the seven
     * controllers.
     */
    public final void clearPending() {
        synchronized ((Object)third) {
            ConstraintController[] controllers;
            int count = (controllers = (ConstraintController[])second).length;
            for (byte index = 0; index < count; ) {
                ConstraintController controller = controllers[index];
                ArrayList matching = controller.matchingItems;
                if (!matching.isEmpty()) {
                    matching.clear();
                    controller.tracker.removeListener(controller);
                }
                index++;
            }
            return;
        }
    }

    /**
     * Looks up the method named in second with the parameter types in third. When first holds a
     * return type, a method whose return type is not assignable to it counts as missing: with
     * CharSequence, a method returning String matches and one returning Object does not.
     */
    public final Method findMethod(Class<?> classX) {
        Method method;
        Class<?> returnType;

        method = findPublicMethod(classX, (String)second, (Class<?>[])third);
        if (method == null) {
            return null;
        }

        returnType = (Class)first;
        if ((returnType != null) &&
                !returnType.isAssignableFrom(method.getReturnType())) {
            return null;
        }

        return method;
    }

    /**
     * The lookup uses the instance's runtime class on every call. A missing method is logged and
     * yields null, just like a method that returns null. An access failure becomes an
     * AssertionError, and an exception thrown by the method comes out as
     * InvocationTargetException.
     */
    public final Object invokeMethod(Object instance, Object... params) throws InvocationTargetException {
        Method desiredMethod = findMethod(instance.getClass());
        if (desiredMethod != null) {
            try {
                return desiredMethod.invoke(instance, params);
            } catch (IllegalAccessException ex) {
                AssertionError assertionError = new AssertionError(
                        "Unexpectedly could not call: " + desiredMethod);
                assertionError.initCause(ex);
                throw assertionError;
            }
        } else {
            DebugLog.write(
                    "Method ", (String) second, " not supported for object ",
                    instance);
        }
        return null;
    }

    /**
     * A missing or inaccessible method is skipped without notice. An unchecked exception from the
     * method is rethrown as itself, and a checked one is wrapped in an AssertionError.
     */
    public final void invokeVoid(Object instance, Object... params) {
        try {
            Method initMethod = findMethod(instance.getClass());

            if (initMethod == null) {
                return;
            }

            try {
                initMethod.invoke(instance, params);
            } catch (IllegalAccessException ex) {
                // an inaccessible method is skipped
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Same lookup and result as invokeMethod, but the method's own exception is unwrapped: an
     * unchecked one is rethrown as is and a checked one is wrapped in an AssertionError, so
     * callers see no checked exception.
     */
    public final Object invokeOrThrow(Object instance, Object... params) {
        try {
            return invokeMethod(instance, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(cause);
            throw error;
        }
    }

    /**
     * Only indices 0 to 3 and 7 are read, so the array needs at least eight entries. With T1 =
     * 1000, T2 = 1100, T3 = 1105 and T4 = 1010, the stored value is (100 + 95) / 2 = 97 after
     * integer division, plus 1010, giving 1107.
     */
    public final void setClockOffsets(long[] timestamps) {
        long T2 = timestamps[1];
        long T1 = timestamps[0];
        long T3 = timestamps[2];
        long T4 = timestamps[3];
        long T8 = timestamps[7];

        ((AtomicLong) second).set(((T2 - T1) + (T3 - T4)) / 2 + T4);
        ((AtomicLong) first).set(T8);
    }

    public final void consumeUserData(long timeUs, ParsableBuffer data) {
        // Nine bytes cover the two four-byte ints and the type byte; shorter data is ignored.
        if (data.bytesLeft() >= 9) {
            int startCode = data.readInt();
            int identifier = data.readInt();
            int type = data.readUnsignedByte();
            // only closed caption user data is queued
            if (startCode == 434 && identifier == 1195456820 && type == 3) {
                ((SeiQueue) third).add(timeUs, data);
            }
        }
    }

    /**
     * Turns stored bytes back into a mutation with the serializer kept in second and tags it with
     * the given batch id. A parse error goes to ArgumentChecker.fail with the exception in the
     * message.
     */
    public final Overlay parseOverlay(byte[] bArr, int currentLargestBatchId) {
        try {

            WriteProto newOverlay = WriteProto.parseFrom(bArr);

            Mutation mutation = ((RemoteSerializer)((LocalSerializer) second).remoteSerializer)
                    .decodeMutation(newOverlay);

            return new Overlay(currentLargestBatchId, mutation);

        } catch (ProtoParseException e) {

            ArgumentChecker.fail("Overlay failed to parse: %s", e);
            throw null;
        }
    }

    /**
     * Kind 11: the runnable posted last, if any, is run right away on this thread before the new
     * one replaces it. The new one is posted at the front of the handler's queue, so it runs ahead
     * of other pending messages.
     */
    public final void postRunnable(TraceEvent transaction) {
        TraceRunnable handler;

        handler = (TraceRunnable) third;
        if (handler != null) {
            handler.run();
        }

        TraceRunnable runnable = new TraceRunnable((TraceState) first, transaction);
        this.third = runnable;
        ((Handler)second).postAtFrontOfQueue(runnable);
    }

    /**
     * For each caption format in list order, a new track of type 3 is taken from the sink and its
     * MIME type must be one of the two caption types, or Arguments.check fails with the type in
     * the message. A format with an MPEG-TS container is then set on the track, which is stored at
     * the same index as its format.
     */
    public final void extractTracks(TrackRegistry sink, TrackIds timestamp) {

        SampleWriter[] registers = (SampleWriter[]) second;
        for (int i = 0; i < registers.length; ++i) {
            // Each format gets its own track and format ids, so the id source is advanced before
            // the track is created.
            timestamp.nextId();
            timestamp.checkInitialized();

            SampleWriter output = sink.track(timestamp.trackId,
                    3);

            CaptionFormat closedCaptionFormats = (CaptionFormat) ((List<?>) first).get(i);
            String str = closedCaptionFormats.sampleMimeType;
            Arguments.check("application/cea-608".equals(str) || "application/cea-708".equals(str),
                            "Invalid closed caption MIME type provided: %s", str);

            FormatBuilder builder = new FormatBuilder();
            timestamp.checkInitialized();
            builder.id = timestamp.formatId;
            builder.containerMimeType = MimeUtil.normalize("video/mp2t");
            builder.sampleMimeType = MimeUtil.normalize(str);
            builder.selectionFlags = closedCaptionFormats.selectionFlags;
            builder.language = closedCaptionFormats.language;
            builder.channel = closedCaptionFormats.channel;
            builder.initData = closedCaptionFormats.initData;

             Helpers.setFormat(builder, output);

            registers[i] = output;
        }
    }

    /**
     * Kind 24 picks a writer in order. A writer for this key in second takes the whole iterator.
     * Otherwise the default writer in third takes it, but only when the key has no per-value
     * writer in first. Otherwise each element goes through dispatchValue.
     */
    public final void dispatchIterator(FieldDescriptor key, Iterator value, OutputSink matcher) {
        IterableWriter curDispatcher = (IterableWriter) ((HashMap) second).get(key);

        if (curDispatcher != null) {
            curDispatcher.writeAll(key, value, matcher);
            return;
        }

        curDispatcher = (IterableWriter) third;
        if (curDispatcher != null && !((HashMap) first).containsKey(key)) {
            curDispatcher.writeAll(key, value, matcher);
            return;
        }

        while (value.hasNext()) {
            dispatchValue(key, value.next(), matcher);
        }
    }

    /**
     * A registered writer of kind 0 drops the value. Any other registered writer, and the case
     * with no writer, write the value, or only a reference when the field nests and the current
     * depth exceeds 20, for example at depth 21.
     */
    public final void dispatchValue(FieldDescriptor key, Object value, OutputSink matcher) {
        FieldWriter parent = (FieldWriter) ((HashMap) first).get(key);

        if (parent != null) {
            switch (parent.kind) {
                case 0:
                    break;
                default:
                    // past a nesting depth of 20 only a reference is written
                    if (key.isNested && ((RecursionDepth) RecursionDepth.CURRENT.get()).depth > 20) {
                        matcher.writeRef(value, key.name);
                        break;
                    }
                    key.write(value, matcher);
                    break;
            }
            return;
        }
        if (key.isNested && ((RecursionDepth) RecursionDepth.CURRENT.get()).depth > 20) {
            matcher.writeRef(value, key.name);
        } else {
            key.write(value, matcher);
        }
    }

    /**
     * Removes only this user's rows for exactly this batch id.
     */
    public final void deleteOverlays(int largestBatchId) {
        ((Persistence) first).execute("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", (String) third, largestBatchId);
    }

    /**
     * Collects this user's overlays in one collection with a batch id above previousBatchId, so a
     * previous id of 5 returns batches 6 and up.
     */
    public final HashMap getOverlays2(ResourcePath collectionName, int previousBatchId) {
        HashMap result = new HashMap<>();
        TaskQueue queue = new TaskQueue();

        GenericHolder statement = ((Persistence) first).query("SELECT overlay_mutation, largest_batch_id FROM document_overlays " +
                "WHERE uid = ? AND collection_path = ? " + "AND largest_batch_id > ?");

        statement.bindArgs((String) third, PathEncoder.encode(collectionName), previousBatchId);

        Cursor cursor = statement.runQuery();

        try {
            while (cursor.moveToNext()) {
                processOverlayRow(queue, result, cursor);
            }
        } catch (Throwable th) {
            // On failure the cursor is closed and any close error is attached as suppressed, so
            // the original error is the one thrown.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }

        cursor.close();
        // Rows handed to the queue may still be pending, so awaitAll runs before the map is
        // returned.
        queue.awaitAll();

        return result;
    }

    /**
     * Natural order keeps the keys of one collection next to each other, so each collection is
     * queried once: keys a/1, a/2 and b/1 give one query for a with two ids and one for b. The
     * first flush passes the empty start state, which queryOverlayBatch ignores.
     */
    public final HashMap getOverlays(TreeSet keys) {
        ArgumentChecker.check(keys.comparator() == null, "getOverlays() requires natural order");
        HashMap result = new HashMap<>();
        TaskQueue queue = new TaskQueue();
        ResourcePath collection = ResourcePath.EMPTY;
        ArrayList documentIds = new ArrayList<>();
        for (DocumentKey key : (TreeSet<DocumentKey>) keys) {
            if (!collection.equals(key.getCollectionPath())) {
                queryOverlayBatch(result, queue, collection, documentIds);
                collection = key.getCollectionPath();
                documentIds.clear();
            }
            documentIds.add(key.path.getLastSegment());
        }
        queryOverlayBatch(result, queue, collection, documentIds);
        queue.awaitAll();
        return result;
    }

    public final void processOverlayRow(TaskQueue queue, HashMap result, Cursor cursor) {
        byte[] overlayMutation = cursor.getBlob(0);
        int largestBatchId = cursor.getInt(1);
        // The task gets the row's batch id, this holder, the blob and the shared result map.
        OverlayTask overlay = new OverlayTask((byte) 2, largestBatchId, this, overlayMutation, result);
        // a single row is decoded right away, several rows go to the queue
        if (cursor.isFirst() && cursor.isLast()) {
            overlay.run();
            return;
        }
        queue.execute(overlay);
    }

    /**
     * The uid and the collection path take two of the 900 arguments, so each query carries up to
     * 898 ids; 2000 ids give three queries of 898, 898 and 204. The number of placeholders follows
     * the ids actually added.
     */
    public final void queryOverlayBatch(HashMap result, TaskQueue queue, ResourcePath collection, ArrayList documentIds) {
        if (!documentIds.isEmpty()) {
            Persistence db = (Persistence) first;
            List prefixArgs = Arrays.asList(new Object[]{(String) third, PathEncoder.encode(collection)});
            Iterator iterator = documentIds.iterator();
            while (iterator.hasNext()) {
                ArrayList args = new ArrayList<>(prefixArgs);
                // at most 900 bind arguments per query
                for (int i = 0; iterator.hasNext() && i < 900 - prefixArgs.size(); i++) {
                    args.add(iterator.next());
                }
                Object[] argArray = args.toArray();
                GenericHolder statement = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN ("
                        + SqlStrings.repeat(argArray.length - prefixArgs.size(), "?", ", ") + ")");
                statement.bindArgs(argArray);
                Cursor cursor = statement.runQuery();
                try {
                    while (cursor.moveToNext()) {
                        processOverlayRow(queue, result, cursor);
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                cursor.close();
            }
        }
    }

    /**
     * Each entry becomes one row, and INSERT OR REPLACE overwrites a row with the same unique key.
     * A null mutation throws a NullPointerException that names the key.
     */
    public final void saveOverlays(int largestBatchId, HashMap<DocumentKey, Mutation> overlays) {
        Iterator<Map.Entry<DocumentKey, Mutation>> it = overlays.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<DocumentKey, Mutation> entry = it.next();
            DocumentKey key = entry.getKey();
            Mutation value = entry.getValue();

            if (value == null) {
                throw new NullPointerException("null value for key: " + key);
            }

            String collectionGroup = key.getCollectionGroup();
            KeyPath path = key.path;
            // The parent path is stored encoded as the collection path and the last segment as the
            // document id, the same columns queryOverlayBatch filters on.
            String collectionPath = PathEncoder.encode((ResourcePath) path.getParent());
            String documentId = path.getLastSegment();

            ((Persistence) first).execute("INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)",
                    (String) third, collectionGroup, collectionPath, documentId, largestBatchId,
                    ((RemoteSerializer) ((LocalSerializer) second).remoteSerializer).encodeMutation(value).toByteArray());
        }
    }

    /**
     * Needs parameters in first and key material in second. The material length must equal
     * keySizeBytes, and third must hold an id exactly when the parameters require one. Each failed
     * check goes to SecurityErrors.fail, and if that call returns, the method gives null.
     */
    public final GcmKey buildKey() {
        GcmParameters params = (GcmParameters) this.first;
        if (params != null) {
            ValueHolder material = (ValueHolder) this.second;
            if (material != null) {
                if (params.keySizeBytes != ((ByteSequence) material.value).data.length) {
                    SecurityErrors.fail("Key size mismatch");
                } else {
                    if (((GcmParameters) this.first).hasIdRequirement() && (Integer) this.third == null) {
                        SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    } else {
                        if (!((GcmParameters) this.first).hasIdRequirement() && (Integer) this.third != null) {
                            SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                        } else {
                            GcmVariant variant;
                            ByteStrings prefix;
                            // The output prefix follows the variant: empty for NO_PREFIX, built
                            // from the id for ID_PREFIX, and the legacy form for LEGACY_PREFIX.
                            if ((variant = ((GcmParameters) this.first).variant) == GcmVariant.NO_PREFIX) {
                                prefix = OutputPrefixes.EMPTY;
                            } else if (variant == GcmVariant.ID_PREFIX) {
                                prefix = OutputPrefixes.idPrefix((Integer) this.third);
                            } else if (variant == GcmVariant.LEGACY_PREFIX) {
                                prefix = OutputPrefixes.legacyIdPrefix((Integer) this.third);
                            } else {
                                StateErrors.fail("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(variant)));
                                return null;
                            }
                            return new GcmKey((GcmParameters) this.first, (ValueHolder) this.second, prefix, (Integer) this.third);
                        }
                    }
                }
            } else {
                SecurityErrors.fail("Cannot build without parameters and/or key material");
            }
        } else {
            SecurityErrors.fail("Cannot build without parameters and/or key material");
        }
        return null;
    }

    /**
     * Scales the window toward b by the share of forbidden refreshes, then picks a random delay
     * below it. With 3 forbidden and 6 successful, r = 3 / 10 = 0.3; for a = 1000 and b = 11000, s
     * = 4000 and the result lies in [0, 4000). Negative counts are clamped to 0, and with no
     * history s equals a.
     */
    public final long computeRefreshDelay(long a, long b) {
        SharedPreferences sp = getPreferences();

        long forbidden = Math.max(0, sp.getLong("FORBIDDEN_COUNT", 0));
        long successful = Math.max(0, sp.getLong("SUCCESSFUL_COUNT", 0));
        float r = (float) forbidden / (1 + forbidden + successful);
        long s = a + (long) (r * (b - a));
        return (long) (((Random)second).nextFloat() * s);
    }

    /**
     * Opens one private preferences file per container string held in third.
     */
    public final SharedPreferences getPreferences() {
        String key = String.valueOf((String) third);
        return ((Context)this.first).getSharedPreferences("v5_gtmContainerRefreshPolicy_".concat(key), Context.MODE_PRIVATE);
    }

    /**
     * Appends a named value at the tail: the old tail links to the new node, which then becomes
     * the tail. Insertion order is the order string() prints, and a null name prints the value
     * alone.
     */
    public final void addHolder(Object value, String name) {
        GenericHolder holder = new GenericHolder((byte) 29);
        ((GenericHolder) this.third).second = holder;
        this.third = holder;
        holder.third = value;
        holder.first = name;
    }

    /**
     * Kind 15: posts a subscribe or unsubscribe action for one topic to the registration service,
     * using the app's project id and API key and the installation id and token. The topic is
     * URI-encoded into the path, and every failure ends in TopicErrors.fail or an IOException.
     */
    public final void updateTopicSubscription(String topic, String authToken, String installationId, String action) throws IOException {
        FirebaseAppProvider app = (FirebaseAppProvider) second;
        if (authToken != null && installationId != null) {
            app.checkNotDeleted();
            AppOptions options = app.options;
            String projectId = options.projectId;
            app.checkNotDeleted();
            String apiKey = options.apiKey;
            if (projectId != null) {
                URL url = new URL(Helpers.newBuilder("https://fcmregistrations.googleapis.com/v1/projects/", projectId,
                        "/registrations/", installationId, "/topicSubscriptions/").append(Uri.encode(topic)).append(":").append(action)
                        .toString());
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    url.toString();
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("x-goog-api-key", apiKey);
                connection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                // A POST with no body; the API key and the installation token travel only as
                // headers.
                connection.setDoOutput(false);
                int responseCode;
                String responseMessage;
                try {
                    responseCode = connection.getResponseCode();
                    responseMessage = connection.getResponseMessage();
                } catch (IOException e) {
                    throw new IOException("SERVICE_NOT_AVAILABLE", e);
                } finally {
                    try {
                        InputStream inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {}
                    try {
                        InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            errorStream.close();
                        }
                    } catch (IOException e) {}
                    connection.disconnect();
                }
                // A 2xx status succeeds. 403 and 404 fail with the server's message, 429 with
                // TOO_MANY_REQUESTS, and 500 and above with INTERNAL_SERVER_ERROR. Any other
                // status, such as 400, throws an IOException that carries the code.
                if (responseCode >= 200 && responseCode < 300) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    return;
                }
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode != 429) {
                        if (responseCode < 500) {
                            throw new IOException("Topic " + action + " failed with status: " + responseCode);
                        }
                        TopicErrors.fail("INTERNAL_SERVER_ERROR");
                        return;
                    }
                    TopicErrors.fail("TOO_MANY_REQUESTS");
                    return;
                }
                Log.isLoggable("FirebaseMessaging", 3);
                TopicErrors.fail(StringJoin.concat("Topic ", action, " failed: ", responseMessage));
                return;
            }
            // Reached when the app options carry no project id; nothing is sent.
            TopicErrors.fail("Project ID or API Key is missing");
            return;
        }
        // Reached when the auth token or the installation id is null; nothing is sent.
        TopicErrors.fail("FIS auth token or FIS ID is empty");
    }

}
