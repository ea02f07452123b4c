/*
 * Holds two untyped slots, data and extra, whose meaning depends on which constructor built the
 * object and which method is called on it. One role is a chain of symbol scopes: extra holds the
 * local name-to-value map and data holds the parent scope. The get, update, has and remove methods
 * walk that chain upward. Other roles keep a preferences editor and key, a backend index, a binder
 * call's arguments, an executor for auth requests, or objects needed by click and sync handlers.
 * Methods cast the slots to the types their role needs. Calling a method on a holder built for
 * another role therefore fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.norvotix.activities.baseGames.YoutubePlayerActivity;
import com.norvotix.languages.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class MultiTypeHolder3 implements Dismissable, RemoteTaskCall, StringResultCallback, ViewItemClickListener, Nullable, SessionDataProvider, OnOptionClickListener {
    /**
     * Tag fixed by some constructors: 4 for the status form, 8 for the wrapper, 6 for the empty
     * form, 11 for preferences and 13 for the backend index. The other constructors take it from
     * the caller. onItemClick handles 0 and 2 and sends every other value to its default branch.
     */
    public final byte kind;
    /**
     * Primary slot, for example the parent scope in the symbol methods, a SharedPreferences.Editor
     * for kind 11, or the backend HashMap for kind 13.
     */
    public Object data;
    /**
     * Secondary slot, for example the local symbol map, the preference key, the Executor used by
     * submitTask, or the backend list.
     */
    public Object extra;

    /**
     * Converts the string to a Status with CharsetUtil and reports it as a failure through the
     * CallbackWrapper held in data.
     */
    @Override
    public final void onStringResult(String value) {
        ((CallbackWrapper) this.data).sendFailure(CharsetUtil.toStatus(value));
    }

    /**
     * Its argument order differs from the (extra, data, kind) constructor below; mixing the two up
     * puts objects in the wrong slots.
     */
    public MultiTypeHolder3(byte kind, Object data, Object extra, boolean synthetic) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Only the status and credential holder are kept, as data and extra.
     */
    public MultiTypeHolder3(Status status, CredentialHolder credentialHolder, String firstValue, String secondValue) {
        this.kind = 4;
        this.data = status;
        this.extra = credentialHolder;
    }

    /**
     * With extra null and the given holder as data, this is a child scope that has no local
     * symbols yet; lookups go straight to the given holder.
     */
    public MultiTypeHolder3(MultiTypeHolder3 multiTypeHolder3) {
        this.kind = 8;
        this.extra = null;
        this.data = multiTypeHolder3;
    }

    public MultiTypeHolder3(Object extra, Object data, byte kind) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Sets up saveTokenPreference: extra becomes the preference key and data becomes an editor, on
     * the default preferences when prefFileName is null or on that private file otherwise.
     */
    public MultiTypeHolder3(Context context, String keysetName, String prefFileName) {
        this.kind = 11;
        if (keysetName != null) {
            this.extra = keysetName;
            context = context.getApplicationContext();
            if (prefFileName == null) {
                this.data = PreferenceManager.getDefaultSharedPreferences(context).edit();
            } else {
                this.data = context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit();
            }
        } else {
            // If fail ever returns, throw null raises a NullPointerException, so no holder is ever
            // built with a null key.
            InputChecks.fail("keysetName cannot be null");
            throw null;
        }
    }

    /**
     * Both slots stay null; used as a symbol scope, this is a root with no symbols until putSymbol
     * creates the map.
     */
    public MultiTypeHolder3() {
        this.kind = 6;
    }

    /**
     * Indexes backends by key into the HashMap in data. A backend whose key is null or empty is
     * skipped. A second backend under a key already taken fails through InputChecks.fail.
     */
    public MultiTypeHolder3(ArrayList backends) {
        this.kind = 13;
        List emptyList = Collections.EMPTY_LIST;
        this.data = new HashMap<>();
        this.extra = new ArrayList<>();
        for (Backend backend : (ArrayList<Backend>) backends) {
            if (!TextUtils.isEmpty(backend.getKey())) {
                Backend previous = (Backend) ((HashMap) this.data).put(backend.getKey(), backend);
                if (previous != null) {
                    String previousName = previous.getClass().getCanonicalName();
                    String backendName = backend.getClass().getCanonicalName();
                    // 30 covers the fixed text: "Cannot override Backend " is 24 characters and "
                    // with " is 6. String.valueOf turns a null canonical name into "null", so
                    // length() cannot throw.
                    int capacity = String.valueOf(previousName).length() + 30 + String.valueOf(backendName).length();
                    InputChecks.fail(KeyFormatter2.appendAll(new StringBuilder(capacity), "Cannot override Backend ", previousName, " with ", backendName));
                    throw null;
                }
            }
        }
        // The list being walked is Collections.EMPTY_LIST, so this check never fires and extra
        // ends as an empty list.
        Iterator iterator = emptyList.iterator();
        if (iterator.hasNext()) {
            throw IteratorChecks.unexpectedElement(iterator);
        }
        ((ArrayList) this.extra).addAll(emptyList);
    }

    /**
     * The first provider wraps the config itself, followed by one wrapper per token entry in list
     * order; null or empty entries add nothing. A null extraProviders is replaced by a new empty
     * list, so providerInfos is never null.
     */
    public static AuthUser buildInstance(FirebaseAppProvider appProvider, InstanceConfig instanceConfig) {
        Preconditions3.checkNotNull(appProvider);
        Preconditions3.checkNotNull(instanceConfig);
        ArrayList providers = new ArrayList<>();
        providers.add(new ProviderWrapper(instanceConfig));
        List entries = instanceConfig.tokenData.entries;
        if (entries != null && !entries.isEmpty()) {
            for (int i = 0; i < entries.size(); i++) {
                providers.add(new ProviderWrapper((ProviderEntry) entries.get(i)));
            }
        }
        AuthUser user = new AuthUser(appProvider, providers);
        user.metadata = new UserMetadata(instanceConfig.projectId, instanceConfig.appId);
        user.providerId = instanceConfig.providerId;
        user.refreshToken = instanceConfig.refreshToken;
        user.setProviderData(ListConverter.convertItems(instanceConfig.providerList));
        List extraProviders = instanceConfig.extraProviders;
        user.providerInfos = extraProviders == null ? new ArrayList<>() : extraProviders;
        return user;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws android.os.RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        RemoteServiceClient serviceClient = (RemoteServiceClient) client;
        int callbackCode = TransactionCodes.CALLBACK_CODE;
        PhenotypeCallbackStub callbackStub = new PhenotypeCallbackStub(source);
        BinderBase service = (CallbackBinder) serviceClient.getService();
        String[] names = (String[]) this.extra;
        String name = (String) this.data;
        // The write order is the layout the receiving side reads: callback binder, the name from
        // data, 0, the name array from extra, then a null byte array. The callback stub completes
        // the given TaskCompletionSource.
        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeBinder(parcel, callbackStub);
        parcel.writeString(name);
        parcel.writeInt(0);
        parcel.writeStringArray(names);
        parcel.writeByteArray(null);
        service.transact(parcel, 1);
    }

    /**
     * Copies the parts held in data, adds the result under the key in extra, and marks that key
     * true in partMap.
     */
    public final KeyParts createAuthRequest(ResultValue resultValue) {
        KeyParts keyParts = ((KeyParts) this.data).createParts();
        String key = (String) this.extra;
        keyParts.addPart(key, resultValue);
        ((HashMap) keyParts.partMap).put(key, Boolean.TRUE);
        return keyParts;
    }

    /**
     * The returned Task completes only when the AuthRequestRunnable, which is given the source,
     * sets it after running on the Executor in extra.
     */
    public final Task submitTask(RequestTask requestTask) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        ((Executor) this.extra).execute(new AuthRequestRunnable((byte) 23, this, requestTask, source, false));
        return source.getTask();
    }

    /**
     * Checks this scope's map first, then recurses into the parent held in data; at the root it
     * logs and returns null. Because containsKey is used, a symbol stored with a null value
     * returns null here rather than falling through to the parent.
     */
    public final Value getSymbol(String name) {
        HashMap symbols = (HashMap) this.extra;
        if (symbols != null && symbols.containsKey(name)) {
            return (Value) ((HashMap) this.extra).get(name);
        }
        MultiTypeHolder3 parent = (MultiTypeHolder3) this.data;
        if (parent != null) {
            return parent.getSymbol(name);
        }
        Logger2.warn("Trying to get a non existent symbol: ".concat(String.valueOf(name)));
        return null;
    }

    /**
     * Always writes into this scope, creating the map on first use, so it can shadow a parent
     * symbol of the same name.
     */
    public final void putSymbol(String name, Value value) {
        if (this.extra == null) {
            this.extra = new HashMap();
        }
        ((HashMap) this.extra).put(name, value);
    }

    /**
     * commit() writes synchronously and returns false on failure; that failure is only logged,
     * never thrown.
     */
    public final void saveTokenPreference(TokenData tokenData) {
        String encoded = ByteEncoder.encode(tokenData.getToken());
        if (((SharedPreferences.Editor) this.data).putString((String) this.extra, encoded).commit()) {
            return;
        }
        FailureLogger.logError("Failed to write to SharedPreferences");
    }

    @Override
    public final boolean onItemClick(View view) {
        // Every branch returns false.
        switch (this.kind) {
            // Opens the video player with the first four values of the VideoInfo in data, in this
            // order: category id, subcategory id, subcategory, url. The array must hold at least
            // four entries.
            case 0: {
                Context context = (Context) ((MultiTypeAdapter2) this.extra).context;
                Intent intent = new Intent(context, YoutubePlayerActivity.class);
                String[] values = ((VideoInfo) this.data).values;
                intent.putExtra("categoryID", values[0]);
                intent.putExtra("subcategoryID", values[1]);
                intent.putExtra("subcategory", values[2]);
                intent.putExtra("url", values[3]);
                // CLEAR_TOP finishes the activities above an existing player instance in the task
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    // From TIRAMISU on, the transition also passes the app background colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ((Activity) context).overridePendingTransition(AppUtils.getBackAnimation(context), AppUtils.getCloseAnimation(context), context.getColor(R.color.app_background));
                    } else {
                        ((Activity) context).overridePendingTransition(AppUtils.getBackAnimation(context), AppUtils.getCloseAnimation(context));
                    }
                }
                return false;
            }
            // Pack state 6 sends unsubscribe and any other state sends resubscribe, both for the
            // pack's language id.
            case 2: {
                CoursePack coursePack = ((PackItem) this.data).pack;
                int state = coursePack.state;
                StoreCoursesTab coursesTab = (StoreCoursesTab) this.extra;
                int courseId = coursePack.languageId;
                if (state == 6) {
                    coursesTab.sendSubscriptionAction(courseId, "unsubscribe");
                } else {
                    coursesTab.sendSubscriptionAction(courseId, "resubscribe");
                }
                return false;
            }
            // Selects the tapped row: only the item at the holder's adapter position ends up
            // selected and becomes selectedItem. Then the list is redrawn and words are recounted.
            // A position outside the list, such as -1, deselects every item and leaves
            // selectedItem unchanged. Nothing happens when the adapter has no owner.
            default: {
                CallbackDelegate3 owner = (CallbackDelegate3) ((ReviewListAdapter) this.extra).owner;
                if (owner != null) {
                    CallbackWrapper target = (CallbackWrapper) owner.target;
                    int position = ((ItemViewHolder) this.data).getAbsoluteAdapterPosition();
                    ReviewTimeFragment fragment = (ReviewTimeFragment) target.helper;
                    for (int i = 0; i < fragment.levelItems.size(); i++) {
                        fragment.levelItems.get(i).selected = i == position;
                        if (i == position) {
                            fragment.selectedItem = i;
                        }
                    }
                    ((ReviewListAdapter) target.delegate).notifyDataSetChanged();
                    fragment.countWordsInSubtopics();
                }
                return false;
            }
        }
    }

    /** As a press's release handler it does what an item click does. */
    @Override
    public final boolean onOptionClick(View view) {
        return onItemClick(view);
    }

    /**
     * checkState requires the key somewhere in the chain; it is removed from the nearest scope
     * that holds it, recursing to the parent otherwise.
     */
    public final void removeEventName() {
        Preconditions3.checkState(this.hasSymbol("gtm.globals.eventName"));
        HashMap hashMap = (HashMap) this.extra;
        if (hashMap != null && hashMap.containsKey("gtm.globals.eventName")) {
            ((HashMap) this.extra).remove("gtm.globals.eventName");
            return;
        }
        ((MultiTypeHolder3) this.data).removeEventName();
    }

    /**
     * Unlike putSymbol, this replaces the value in the nearest scope that already holds the name.
     * When no scope has it, only a warning is logged.
     */
    public final void updateSymbol(String name, Value value) {
        HashMap hashMap = (HashMap) this.extra;
        if (hashMap == null || !hashMap.containsKey(name)) {
            if (this.data != null) {
                ((MultiTypeHolder3) this.data).updateSymbol(name, value);
                return;
            }
            Logger2.warn("Trying to modify a non existent symbol: ".concat(String.valueOf(name)));
            return;
        }
        ((HashMap) this.extra).put(name, value);
    }

    /**
     * stats in data holds bs, ls, ld and td at indices 0 to 3. A snapshot can raise td and advance
     * ls and bs, but it never changes ld.
     */
    public final void recordTiming(MultiTypeHolder2 snapshot) {
        int[] stats = (int[]) this.data;
        snapshot.toString();
        DatabaseReference node = (DatabaseReference) snapshot.secondary;
        if (snapshot.getValue2() != null) {
            node.ensureLoaded();
            node.ensureLoaded();
            Objects.toString(snapshot.getChild("du").getValue2());
            // All five children, including ed, must be present; ed itself is not parsed.
            if (snapshot.getChild("bs").getValue2() != null && snapshot.getChild("ls").getValue2() != null
                    && snapshot.getChild("ld").getValue2() != null && snapshot.getChild("ed").getValue2() != null
                    && snapshot.getChild("td").getValue2() != null) {
                int[] values = {Integer.parseInt(String.valueOf(snapshot.getChild("bs").getValue2())),
                        Integer.parseInt(String.valueOf(snapshot.getChild("ls").getValue2())),
                        Integer.parseInt(String.valueOf(snapshot.getChild("ld").getValue2())),
                        Integer.parseInt(String.valueOf(snapshot.getChild("td").getValue2()))};
                // Example: stats {2,2,4,5} and a snapshot with ls 2, ld 4, td 5 give latest 5.
                // Since 2 >= 2 and 4+1 == 5, ls becomes 3, bs rises to 3, and stats ends as
                // {3,3,4,5}.
                int latest = stats[3] = Math.max(values[3], stats[3]);
                int current = values[1];
                if (current >= stats[1] && values[2] + 1 == latest) {
                    int next = current + 1;
                    stats[1] = next;
                    if (stats[0] < next) {
                        stats[0] = next;
                    }
                }
            }
        }
        // The write-back runs even when the snapshot has no value; it sends the stored stats and
        // stamps ed with the server's time.
        CourseSyncThread syncThread = (CourseSyncThread) this.extra;
        Context context = syncThread.context;
        int courseId = syncThread.courseId;
        // Only a BaseAuthActivity with a signed-in user who has access gets the upload; otherwise
        // the merged stats stay only in data.
        if (context instanceof BaseAuthActivity) {
            AuthUser user = ((BaseAuthActivity) context).getSignedInUser();
            if (user != null && AppUtils.hasUserAccess(context)) {
                // Target node is v1/users/<uid>/an/ds/s/<courseId>.
                DatabaseReference reference = DatabaseFactory.getInstance().getReference("v1").child("users")
                        .child(AppUtils.getUserUid(context, user)).child("an").child("ds").child("s")
                        .child(String.valueOf(courseId));
                // The keys are child paths, so update() changes just these five children of the
                // course node and leaves its siblings as they are.
                HashMap map = new HashMap<>();
                map.put("/bs/", stats[0]);
                map.put("/ls/", stats[1]);
                map.put("/ld/", stats[2]);
                map.put("/td/", stats[3]);
                map.put("/ed/", DeleteMarker.a);
                reference.update(map).addOnCompleteListener(new TaskCompleteHandler2(map, context, reference, (byte) 5));
            }
        }
    }

    /**
     * Uses the same chain walk as getSymbol but reports presence, so it returns true even when the
     * stored value is null.
     */
    public final boolean hasSymbol(String name) {
        HashMap hashMap = (HashMap) this.extra;
        if (hashMap != null && hashMap.containsKey(name)) {
            return true;
        }
        if (this.data != null) return ((MultiTypeHolder3) this.data).hasSymbol(name);
        return false;
    }

    /**
     * A provider the user already has fails at once with status 17015, mapped to an auth
     * exception, and nothing is submitted. Otherwise a single request is chosen by credential type
     * and submitted, with the same callback set as both callbacks.
     */
    public final Task executeOperation(FirebaseAppProvider appProvider, AuthUser user, Credential2 credential, String argument, SignInCallback signInCallback) {
        Preconditions3.checkNotNull(appProvider);
        Preconditions3.checkNotNull(credential);
        Preconditions3.checkNotNull(user);
        List providerIds = user.providerIds;
        if (providerIds != null && providerIds.contains(credential.getProvider())) {
            return Tasks.forException(AuthErrorMapper.map(new Status(17015, null, null)));
        }
        if (credential instanceof EmailCredential) {
            EmailCredential emailCredential = (EmailCredential) credential;
            // An email credential without an oob code goes out as an EmailLinkRequest carrying the
            // argument; one with a code goes out as a LinkCredentialRequest tagged 2.
            if (TextUtils.isEmpty(emailCredential.oobCode)) {
                RequestTask request = new EmailLinkRequest(emailCredential, argument);
                request.appProvider = appProvider;
                request.user = user;
                request.callback = signInCallback;
                request.secondaryCallback = signInCallback;
                return this.submitTask(request);
            }
            RequestTask request = new LinkCredentialRequest(emailCredential, (byte) 2);
            request.appProvider = appProvider;
            request.user = user;
            request.callback = signInCallback;
            request.secondaryCallback = signInCallback;
            return this.submitTask(request);
        }
        if (credential instanceof PhoneCredential) {
            PhoneCredential phoneCredential = (PhoneCredential) credential;
            // The shared pending list is emptied before a phone credential link is submitted.
            PendingRequests.pending.clear();
            RequestTask request = new LinkCredentialRequest(phoneCredential, (byte) 1);
            request.appProvider = appProvider;
            request.user = user;
            request.callback = signInCallback;
            request.secondaryCallback = signInCallback;
            return this.submitTask(request);
        }
        // Any other credential type falls back to a GenericRequest.
        RequestTask request = new GenericRequest(credential);
        request.appProvider = appProvider;
        request.user = user;
        request.callback = signInCallback;
        request.secondaryCallback = signInCallback;
        return this.submitTask(request);
    }

    /**
     * Builds a Bearer token from the response and passes it, the new-user flag and the callback
     * from data to the dispatcher in extra.
     */
    public final void onTokenReceived(ChainedBuilder result) {
        TokenResponse response = (TokenResponse) result;
        AuthToken authToken = new AuthToken(response.refreshToken, response.idToken, Long.valueOf(response.expiresIn), "Bearer");
        Boolean newUser = response.newUser;
        CallbackWrapper callbackWrapper = (CallbackWrapper) this.data;
        ((DismissCallback) this.extra).dispatchToken(authToken, null, null, newUser, null, callbackWrapper, this);
    }

    /**
     * getClass() throws NullPointerException for a null argument and has no other effect.
     */
    public final void verifyNotNull(Validated validated) {
        validated.getClass();
    }

    /**
     * The object made by the provider in extra must be a StorageSizer. It is paired with the
     * context reached through the purchase listener in data.
     */
    @Override
    public final Object createSessionData() {
        Context context = ((ContextHolder) ((PurchaseClickListener) this.data).holder).context;
        Object sessionData = ((SessionDataProvider) this.extra).createSessionData();
        return new SessionObject(context, (StorageSizer) sessionData);
    }
}
