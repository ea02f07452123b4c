/*
 * One class serves many unrelated roles, chosen by a mode byte that every constructor fixes; the
 * methods for each mode reinterpret and cast holder and target. forCurve builds mode 10, which
 * derives HPKE-style KEM shared secrets from ECDH. Mode 3 keeps weak maps of pending results and
 * tasks, which failPendingRequests drains. Mode 8 arms a 30-minute timeout on a main-looper
 * handler, and mode 11 checks service availability before making a feature call. setResultOrError
 * maps auth errors into a task, onResult and onMessage branch on mode 4, and onOptionClick runs
 * the store purchase flow.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.norvotix.languages.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Mac;

public class PendingRequestHolder implements ValueConfigurer, SecretDeriver,
        ServiceEventListener, ResultHandler, OnOptionClickListener {
    /**
     * Its type depends on mode: a credential holder, DelayedHandler, ApiClientWrapper, curve type,
     * weak map, store item or view. Calling a method meant for another mode fails with
     * ClassCastException.
     */
    public final Object holder;
    /**
     * The second per-mode slot, paired with holder, for example the completion source in
     * setResultOrError or the curve's HashType in mode 10.
     */
    public Object target;
    /**
     * Methods that switch behavior read this value; constructors set it and it never changes.
     */
    public final byte mode;

    /**
     * The mode comes from the caller, and the boolean argument is not stored.
     */
    public PendingRequestHolder(byte type, Object owner, Object requests, boolean ignored) {

        this.mode = type;
        this.holder = owner;
        this.target = requests;
    }

    /**
     * forCurve uses this with mode 10, putting the HashType in target and the curve in holder,
     * which is the layout deriveSecret and getKemId expect.
     */
    public PendingRequestHolder(Object targetValue, Object holderValue, byte type) {

        this.mode = type;
        this.target = targetValue;
        this.holder = holderValue;
    }

    public PendingRequestHolder() {
        this.mode = 3;
        // Mode 3 uses two synchronized weak-keyed maps. holder maps pending results and target
        // maps task completion sources, each to a Boolean flag that failPendingRequests reads.
        // Weak keys let an entry drop once nothing else references its request.
        this.holder = Collections.synchronizedMap(new WeakHashMap());
        this.target = Collections.synchronizedMap(new WeakHashMap());
    }

    // ML Kit's log event: the event's fields (in a ComponentContainer) as the logging task sends them.
    public PendingRequestHolder(ComponentContainer event) {
        this.mode = 13;
        this.holder = event;
    }

    /**
     * Mode 12 pairs the API helper with a fresh request queue, then calls
     * ServiceInitializer.checkInitialized before returning.
     */
    public PendingRequestHolder(GoogleApiHelper api) {
        this.mode = 12;
        this.target = new RequestQueue();
        this.holder = api;
        ServiceInitializer.checkInitialized();
    }

    public PendingRequestHolder(RequestSender ignored, CredentialHolder credentials,
                                RequestSender sender) {
        // In mode 5 the first RequestSender argument is ignored; onMessage relays responses to the
        // sender stored in target.
        this.mode = 5;
        this.holder = credentials;
        this.target = sender;
    }

    public PendingRequestHolder(ApplicationContextHolder context) {
        this.mode = 8;
        this.target = context;
        // In mode 8 the handler runs on the context's main looper and calls back into a
        // TimeoutCallback bound to this instance; scheduleTimeout arms it.
        DelayedHandler handler = new DelayedHandler(context.context.getMainLooper(), new
                TimeoutCallback(this, (byte) 3), (byte) 8);
        Looper.getMainLooper();
        this.holder = handler;
    }

    /**
     * In mode 1, onOptionClick reports the store item's type to the adapter's listener;
     * actionParams is not stored.
     */
    public PendingRequestHolder(OptionsAdapter actionHost, ActionParams actionParams, StoreItemModel actionData) {
        this.mode = 1;
        this.target = actionHost;
        this.holder = actionData;
    }

    public PendingRequestHolder(Context context) {
        this.mode = 11;
        DefaultConfig defaultConfig = DefaultConfig.DEFAULT;
        // In mode 11 this wrapper drives ensureServicesAvailable.
        this.holder = new ApiClientWrapper(context, defaultConfig);
        // The shared registry is created at most once per process, under the class lock, from the
        // application context rather than the context passed in; later instances reuse it.
        synchronized(SharedClientRegistry.class) {
            SharedClientRegistry instanceHolder = SharedClientRegistry.instance;
            if (instanceHolder == null) {
                SharedClientRegistry instance = new SharedClientRegistry(context.getApplicationContext(), (byte) 0);
                SharedClientRegistry.instance = instance;
                instanceHolder = instance;
            }
            this.target = instanceHolder;
        }
    }

    public static PendingRequestHolder forCurve(EllipticCurveType curveType)
            throws GeneralSecurityException {
        HashType hashFactory;
        // The curve ordinal picks the HMAC: 0 gives HmacSha256 with NIST_P256, 1 gives HmacSha384
        // with NIST_P384, and 2 gives HmacSha512 with NIST_P521. Any other ordinal throws
        // GeneralSecurityException naming the curve.
        switch (curveType.ordinal()) {
            case 0:
                hashFactory = new HashType("HmacSha256", (byte) 6);
                return new PendingRequestHolder(hashFactory, EllipticCurveType.NIST_P256, (byte) 10);
            case 1:
                hashFactory = new HashType("HmacSha384", (byte) 6);
                return new PendingRequestHolder(hashFactory, EllipticCurveType.NIST_P384, (byte) 10);
            case 2:
                hashFactory = new HashType("HmacSha512", (byte) 6);
                return new PendingRequestHolder(hashFactory, EllipticCurveType.NIST_P521, (byte) 10);
            default:
                String curveName = curveType.toString();
                throw new GeneralSecurityException("invalid curve type: ".concat(curveName));
        }
    }

    /**
     * The availability check picks between a real API call and an already-failed task, and the
     * same continuation is chained onto either.
     */
    public final Task ensureServicesAvailable() {
        ApiClientWrapper wrapper = (ApiClientWrapper) this.holder;
        int serviceStatus = wrapper.options.checkAvailability(wrapper.context, 212800000);
        Task task;
        // A status of zero means the services are available; any other status skips the API call.
        if (serviceStatus == 0) {
            ApiCallBuilder builder = ApiCallBuilder.create();
            ApiFeature[] features = new ApiFeature[]{ApiFeatures.REQUIRED_FEATURE};
            builder.items = features;
            ApiCallAdapter adapter = new ApiCallAdapter(wrapper);
            builder.parent = adapter;
            builder.flag = false;
            builder.delimiter = ('\u6bd1');
            task = wrapper.execute(0, builder.derive());

        } else {
            // The status is wrapped in a failed task, so the continuation below runs on both paths
            // and sees either the call's result or this error.
            Status internalError = new Status(17, null, null);
            task = Tasks.forException(new ApiStatusException(internalError));
        }
        ServicesCheckContinuation wrapper2 = new ServicesCheckContinuation(this, (byte) 20);
        return task.continueWithTask(wrapper2);
    }

    public final KeyBuilder configure(ResultValue value) {

        // Stores the value in the KeyBuilder under the String held in target and returns the same
        // builder, so calls can be chained.
        KeyBuilder keyBuilder = (KeyBuilder) this.holder;
        String requestId = (String) this.target;
        keyBuilder.putValue(requestId, value);

        return keyBuilder;
    }

    /**
     * Mode 10 KEM decapsulation: ECDH between the private key in credentials.first and the
     * incoming key, then a labeled extract and expand with the curve's HMAC. The secret is Nh
     * bytes long, for example 32 for HmacSha256.
     */
    public final byte[] deriveSecret(byte[] publicKey, CredentialHolder credentials) throws GeneralSecurityException {

        byte[] privateKeyBytes = ((KeyMaterial) credentials.first).toByteArray();
        EllipticCurveType curveType = (EllipticCurveType) this.holder;
        ECPrivateKey privateKey = EcKeyUtil.getPrivateKey(curveType, privateKeyBytes);
        ECParameterSpec ecParams = EcKeyUtil.getCurveSpec(curveType);

        // The incoming bytes are parsed as an uncompressed point on the holder's curve and rebuilt
        // as a JCA public key for the key agreement.
        ECPoint publicPoint = EcKeyUtil.decodePoint(ecParams.getCurve(), PointFormat.UNCOMPRESSED, publicKey);
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(publicPoint, ecParams);
        KeyFactory keyFactory = (KeyFactory) ProviderRegistry.KEY_FACTORY.getInstance("EC");
        ECPublicKey publicKeyObj = (ECPublicKey) keyFactory.generatePublic(publicKeySpec);
        byte[] rawDh = EcKeyUtil.computeSharedSecret(privateKey, publicKeyObj);
        byte[] senderPublicKey = ((KeyMaterial) credentials.second).toByteArray();

        // The KEM context is the incoming key followed by the local public key from
        // credentials.second; both sides must hash these bytes in the same order.
        byte[] kemContext = ByteArrays.concat(publicKey, senderPublicKey);
        // The suite id is the KEM label followed by the curve's KEM id, which getKemId returns as
        // null for an unknown ordinal.
        byte[] kemId = getKemId();
        byte[] kemSuite = HpkeConstants.KEM;

        byte[] kemSuiteId = ByteArrays.concat(kemSuite, kemId);

        HashType hash = (HashType) this.target;

        // Nh is the MAC output length: 32, 48 or 64 bytes for the SHA-256, SHA-384 and SHA-512
        // HMACs.
        int nh = Mac.getInstance(hash.macAlgorithm).getMacLength();

        byte[] hpkeVersionId = HpkeConstants.VERSION_ID;
        byte[] label = "eae_prk".getBytes(Charsets.DEFAULT_CHARSET);
        // The extract input joins the version id, suite id, the eae_prk label and the raw DH
        // output, and is passed with null as the second argument.
        byte[] extractInput = ByteArrays.concat(hpkeVersionId, kemSuiteId, label, rawDh);
        byte[] pseudoRandomKey = hash.extract(extractInput, null);

        // The expand info starts with Nh encoded in 2 bytes, then the version id, suite id, the
        // shared_secret label and the KEM context; expand then returns exactly Nh bytes.
        byte[] lenId = HpkeConstants.intToByteArray(2, nh);
        byte[] ikm = "shared_secret".getBytes(Charsets.DEFAULT_CHARSET);
        byte[] expandInfo = ByteArrays.concat(lenId, hpkeVersionId, kemSuiteId, ikm, kemContext);
        byte[] sharedSecret = hash.expand(nh, pseudoRandomKey, expandInfo);

        return sharedSecret;
    }

    /**
     * Mode 3: each map is copied under its own lock so iteration does not race concurrent updates.
     * Flagged results are then completed with the status, and flagged task sources are failed with
     * an ApiStatusException wrapping it.
     */
    public final void failPendingRequests(boolean abort, Status status) {
        Map pendingResults = (Map) this.holder;
        HashMap becr;
        synchronized (pendingResults) {
            becr = new HashMap(pendingResults);
        }
        Map pendingTasks = (Map) this.target;
        HashMap becr1;
        synchronized (pendingTasks) {
            becr1 = new HashMap(pendingTasks);
        }

        for (Map.Entry entry : (Set<Map.Entry>) becr.entrySet()) {
            // Unless abort is true, only entries flagged true are failed; an entry mapped to false
            // survives abort false but not abort true.
            if (!abort && !((Boolean) entry.getValue()).booleanValue())
                continue;

            ((BasePendingResult) entry.getKey()).c(status);
        }
        for (Map.Entry entry1 : (Set<Map.Entry>) becr1.entrySet()) {
            if (!abort && !((Boolean) entry1.getValue()).booleanValue())
                continue;

            // trySetException leaves an already completed task unchanged instead of throwing.
            ApiStatusException aEx = new ApiStatusException(status);
            ((TaskCompletionSource) entry1.getKey()).trySetException(aEx);
        }
    }

    /**
     * Restarts the loader with the result's code only when the controller's client holder and its
     * listener both exist; otherwise the call does nothing.
     */
    public final void onStop() {
        DebounceResult result = (DebounceResult) this.target;
        ControllerState controller = (ControllerState) result.controller;
        ClientHolder clientHolder = (ClientHolder) controller.state.clientHolder;
        if (clientHolder == null) return;
        ListenerState listener = (ListenerState) clientHolder.listener;
        if (listener == null) return;
        int id = result.code;
        Saver saver = (Saver) listener.wrapped;
        saver.startLoader(id);
    }

    /**
     * Completes the completion source in target: a null status sets result as success, and any
     * other status is turned into an exception according to the ApiOperation in holder.
     */
    public final void setResultOrError(Object result, Status status) {
        TaskCompletionSource taskSource = (TaskCompletionSource) this.target;
        Preconditions2.checkNotNull(taskSource, "completion source cannot be null");
        if (status == null) {
            taskSource.trySetResult(result);
            return;
        }
        ApiOperation op = (ApiOperation) this.holder;

        // When the operation carries a credential, the task fails with a collision exception built
        // from the message pair stored under 17078, after the credential's multi-factor entries
        // are checked.
        if (op.credential != null) {

            FirebaseAuth auth = FirebaseAuth.getInstance(op.app);
            CredentialHolder credential = (CredentialHolder) op.credential;

            if (!"reauthenticateWithCredential".equals(op.getOperationName())) {
                "reauthenticateWithCredentialWithData".equals(op.getOperationName());
            }

            SparseArray sparseArray = AuthErrorMapper.ERROR_MESSAGES;

            credential.getClass();
            ArrayList arrayList = (ArrayList) credential.second;
            Pair pair = (Pair) AuthErrorMapper.ERROR_MESSAGES.get(17078);
            String key = (String) pair.first;
            String value = (String) pair.second;

            List<MultiFactorInfo> mfiList = ListUtils.convertItems(arrayList);

            ArrayList<PhoneMultiFactorInfo> phoneList = new ArrayList();
            Iterator<MultiFactorInfo> mfiIterator;
            for (mfiIterator = mfiList.iterator(); mfiIterator.hasNext(); ) {
                MultiFactorInfo smfi = mfiIterator.next();
                if (smfi instanceof PhoneMultiFactorInfo) {
                    PhoneMultiFactorInfo info = (PhoneMultiFactorInfo) smfi;
                    phoneList.add(info);
                }
            }
            mfiList = ListUtils.convertItems(arrayList);

            ArrayList<TotpMultiFactorInfo> totpList = new ArrayList();
            for (mfiIterator = mfiList.iterator(); mfiIterator.hasNext(); ) {
                MultiFactorInfo smfi = mfiIterator.next();
                if (smfi instanceof TotpMultiFactorInfo) {
                    TotpMultiFactorInfo totpMfi = (TotpMultiFactorInfo) smfi;
                    totpList.add(totpMfi);
                }
            }
            mfiList = ListUtils.convertItems(arrayList);
            // credential.first must be a non-empty string before the entries are sorted into phone
            // and TOTP lists.
            Preconditions2.checkNotEmpty((String) credential.first);
            phoneList = new ArrayList();
            totpList = new ArrayList();
            // An entry that is neither phone nor TOTP is logged, and the method returns at once
            // without touching the completion source.
            for (mfiIterator = mfiList.iterator(); mfiIterator.hasNext(); ) {
                MultiFactorInfo smfi = mfiIterator.next();
                if (smfi instanceof PhoneMultiFactorInfo) {
                    PhoneMultiFactorInfo pmfi = (PhoneMultiFactorInfo) smfi;
                    phoneList.add(pmfi);
                } else if (smfi instanceof TotpMultiFactorInfo) {
                    TotpMultiFactorInfo tmfi = (TotpMultiFactorInfo) smfi;
                    totpList.add(tmfi);
                } else {
                    String mfiTypeError = "MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: ".concat(smfi.getFactorId());
                    ErrorLogger.log(mfiTypeError);
                    return;
                }
            }
            // The app provider must not be deleted and must have a non-empty name before the
            // exception is set.
            FirebaseAppProvider container = auth.a;
            container.checkNotDeleted();
            Preconditions2.checkNotEmpty(container.name);
            AuthCollisionException userCollisionEx = new AuthCollisionException(key, value);
            taskSource.trySetException(userCollisionEx);
            return;
        }
        if (op.fallback != null) {
            SparseArray sparseArray = AuthErrorMapper.ERROR_MESSAGES;
            int statusCode = status.getStatusCode();
            AuthException hex;
            // Codes 17012, 17007 and 17025 become a collision exception whose message is looked up
            // by code, falling back to a generic internal-error text when no pair is registered;
            // other codes go through the general mapper.
            if(statusCode != 17012 && statusCode != 17007 && statusCode != 17025)
                hex = AuthErrorMapper.toException(status);
            else {
                Pair pair = (Pair) AuthErrorMapper.ERROR_MESSAGES.get(statusCode);
                String msg = pair != null? (String)pair.second: "An internal error has occurred.";
                msg = AuthErrorMapper.formatMessage(msg, status);
                String errCode = AuthErrorMapper.getErrorCode(statusCode);
                hex = new AuthCollisionException(errCode, msg);
            }
            taskSource.trySetException(hex);
            return;
        }
        // With neither credential nor fallback set, the status goes straight through the general
        // mapper.
        taskSource.trySetException(AuthErrorMapper.toException(status));
    }

    /**
     * Marks the controller state active, then passes the holder's response data and the result's
     * request id and code to handleResponse.
     */
    public final void onRefresh() {
        DebounceResult res = (DebounceResult) this.target;
        ControllerState controller = (ControllerState) res.controller;
        controller.state.active = true;
        ResponseData json = (ResponseData) this.holder;
        int id = res.requestId;
        int status = res.code;
        controller.handleResponse(json, id, status);

    }

    /**
     * Returns the KEM id for the curve in holder, using the same ordinal order as forCurve; any
     * other ordinal logs a warning and returns null.
     */
    public final byte[] getKemId() {
        switch(((EllipticCurveType) this.holder).ordinal()) {
            case 0:
                return HpkeConstants.P256_KEM_ID;
            case 1:
                return HpkeConstants.P384_KEM_ID;
            case 2:
                return HpkeConstants.P521_KEM_ID;
        }
        Log2.warn("Could not determine HPKE KEM ID");
        return null;
    }

    public final void scheduleTimeout() {
        DelayedHandler delayedHandler = (DelayedHandler) this.holder;
        // Removing any queued message first keeps at most one timeout pending, so each call
        // restarts the 1800000 ms (30 minute) countdown.
        delayedHandler.removeMessages(1, ApplicationContextHolder.MESSAGE_TOKEN);
        long expiration = 1800000L;
        delayedHandler.sendMessageDelayed(delayedHandler.obtainMessage(1,
                ApplicationContextHolder.MESSAGE_TOKEN), expiration);
    }

    /**
     * Mode 4 turns a refresh response into a Bearer token, with the expiry boxed as a Long, and
     * reports it to the ClientHolder in target with this instance as callback. Other modes treat
     * the result as a Void completion.
     */
    public final void onResult(EventBase result) {
        switch (this.mode) {
            case 4:
                RefreshTokenResponse response = (RefreshTokenResponse) result;
                AuthToken accessToken = new AuthToken(response.refreshToken,
                        response.idToken, Long.valueOf(response.expiresIn), "Bearer");
                Boolean flag = Boolean.TRUE;
                CredentialHolder auth = (CredentialHolder) this.holder;
                ((ClientHolder) this.target).onTokenRefreshed(accessToken, null, null,
                        flag, null, auth, this);
                return;

            default:
                Void unused = (Void) (Object) result;
                ((CredentialHolder) this.holder).onComplete();
                return;
        }
    }

    /**
     * Mode 4 parses the response into an error and fails the credential holder; other modes relay
     * it to the RequestSender in target.
     */
    public final void onMessage(String response) {
        switch (this.mode) {
            case 4:
                ((CredentialHolder) this.holder).sendFailure(ResponseErrors.parse(response));
                return;

            default:
               ((RequestSender) this.target).onMessage(response);
               return;
        }
    }

    /**
     * Handles a store option tap. Mode 1 forwards the item type to the adapter's listener; other
     * modes run the purchase flow for the fragment's selected item.
     */
    @Override
    public final boolean onOptionClick(final View view) {

        switch (this.mode) {

            case 1: {
                OptionsAdapter host = (OptionsAdapter) this.target;
                OptionsItemListener listener = host.listener;
                if (listener != null) {
                    listener.onItemSelected(((StoreItemModel) this.holder).type);
                }
                break;
            }

            default: {
                // In this role target is the store fragment and holder is the tapped view; without
                // a selected item or a context the tap is ignored.
                StoreHintsFragment hintListLayout = (StoreHintsFragment) this.target;
                if (hintListLayout.selectedItem == null) {
                    break;
                }

                View view1 = (View) this.holder;
                byte hintType = (byte) hintListLayout.selectedItem.type;
                if (hintListLayout.getContext() == null) {
                    break;
                }

                GamePackage gamePackage = hintListLayout.selectedItem.product;
                int limit = hintListLayout.selectedItem.price;
                // A network type of zero is treated as offline: a dialog explains this and nothing
                // is bought.
                if (!(AppUtils.getNetworkType(hintListLayout.getContext()) != 0)) {
                    new ErrorDialog().show(hintListLayout.getContext(),
                            hintListLayout.getResources().getString(R.string.internet_connection_title),
                            hintListLayout.getResources().getString(R.string.internet_connection_message));
                    break;
                }

                // Types 3 and 4 start a billing flow for the item's product; they differ only in
                // the kind byte given to the callback.
                if (hintType == 3) {
                    ApiAdapter dialog = new ApiAdapter((byte) 14);
                    new PurchaseManager((byte) 17).startBillingFlow(hintListLayout.getContext(), gamePackage,
                            new StorePurchaseCallback(hintListLayout, dialog, (byte) 3));
                    break;
                }

                if (hintType == 4) {
                    ApiAdapter h = new ApiAdapter((byte) 14);
                    new PurchaseManager((byte) 17).startBillingFlow(hintListLayout.getContext(), gamePackage,
                            new StorePurchaseCallback(hintListLayout, h, (byte) 2));
                    break;
                }

                // All later types spend the in-app balance; when isHostActive is false, a
                // register-to-buy dialog is configured with a fragment-bound listener instead.
                if (!(AppUtils.isHostActive(hintListLayout.getContext()))) {
                    if (hintListLayout.getContext() != null) {
                        DialogBuilder dialog = new DialogBuilder(hintListLayout.getContext());
                        dialog.setContent(hintListLayout.getResources().getString(R.string.dialog_register_to_buy_hints_title),
                                hintListLayout.getResources().getString(R.string.dialog_register_to_buy_hints_message),
                                hintListLayout.getResources().getString(R.string.dialog_register_to_buy_hints_button_ok),
                                hintListLayout.getResources().getString(R.string.dialog_register_to_buy_hints_button_cancel), false);
                        dialog.setListener(new FetchRequest(hintListLayout, (byte) 7));
                    }
                    break;
                }

                Context context = hintListLayout.getContext();
                int dev = AppUtils.getCurrentCourseCode(context);
                ProgressDatabaseHelper dbHelper = DatabaseProvider.getInstance(context);
                String sql = "Select courseID, SUM(bees) from earnings where courseID = ";
                Cursor earnings = StringUtils.queryByCourse(dev, dbHelper, sql);

                if (earnings!=null) {
                    if (earnings.getCount()>0) {
                        earnings.moveToFirst();
                        earnings.getInt(1);
                    }
                    earnings.close();
                }

                // The balance is compared with the item price. When it is short, a dialog shows
                // the price and the shortfall: a price of 50 with 30 flowers reports 20 missing.
                int flower = PrefsHelper.getFlowers(context);
                // Type 2 sends a course request at the item price, passing the last streak value
                // and the pre-purchase balance to the result callback.
                if (hintType == 2) {
                    if (flower >= limit) {
                        Context c = hintListLayout.getContext();
                        int lim = hintListLayout.selectedItem.price;

                        if (c != null) {
                            ApiAdapter h = new ApiAdapter((byte) 14);

                            Cursor temp = StringUtils.queryByCourse(AppUtils.getCurrentCourseCode(c),
                                    DatabaseProvider.getInstance(c),
                                    "Select courseID, SUM(bees) from earnings where courseID = ");
                            if (temp != null) {
                                if (temp.getCount()>0) {
                                    temp.moveToFirst();
                                    temp.getInt(1);
                                }
                                temp.close();
                            }

                            int flowerAm = PrefsHelper.getFlowers(c);
                            StreakData streak = StreakManager.loadStreakData(c);

                            PurchaseManager flow = new PurchaseManager((byte) 17);
                            flow.sendCourseRequest(c, lim, new PurchaseResultCallback(hintListLayout, h, c, view1, streak.lastStreak, lim, flowerAm));

                        }

                    } else new ErrorDialog().showDialog(hintListLayout.getContext(),
                            hintListLayout.getResources().getString(R.string.store_repair_by_dialog_no_fl_ti),
                            hintListLayout.getString(R.string.store_repair_by_dialog_no_fl_me,
                                    AppUtils.formatNumber(limit, true),
                                    AppUtils.formatNumber(limit - flower, true)),
                            hintListLayout.getResources().getString(R.string.store_repair_by_dialog_no_fl_bu),
                            new SecretBytes(hintListLayout, (byte) 10));
                    break;
                }

                if (hintType == 1) {
                    StreakData streak = StreakManager.loadStreakData(hintListLayout.getContext());
                    // Shields are topped up to two unused ones: 3 total with 2 used gives 2 - 1 =
                    // 1, clamped at zero. The singular or plural strings follow am == 1.
                    int am = 2 - (streak.shieldsTotal - streak.shieldsUsed);
                    am = Math.max(0,am);

                    if (flower >= limit) {
                        Context c = hintListLayout.getContext();
                        int lim = hintListLayout.selectedItem.price;

                        if (c != null) {
                            ApiAdapter h = new ApiAdapter((byte) 14);
                            // Only this branch calls postShow on the adapter before sending the
                            // request.
                            h.postShow(c);

                            Cursor temp = StringUtils.queryByCourse(AppUtils.getCurrentCourseCode(c),
                                    DatabaseProvider.getInstance(c),
                                    "Select courseID, SUM(bees) from earnings where courseID = ");
                            if (temp != null) {
                                if (temp.getCount()>0) {
                                    temp.moveToFirst();
                                    temp.getInt(1);
                                }
                                temp.close();
                            }

                            int flowerAm = PrefsHelper.getFlowers(c);
                            int shieldBuyId = 3;

                            PurchaseManager flow = new PurchaseManager((byte) 17);
                            flow.sendInGamePurchase(c, shieldBuyId, am, lim,
                                    new PurchaseResultCallback(hintListLayout, h, c, am, view1, lim, flowerAm));
                        }
                    } else {
                        ErrorDialog errorDialog = new ErrorDialog();
                        errorDialog.showDialog(hintListLayout.getContext(),
                                hintListLayout.getResources().getString(am == 1? R.string.store_shields_by_dialog_no_fl_ti_si: R.string.store_shields_by_dialog_no_fl_ti_pl),
                                hintListLayout.getString(am == 1? R.string.store_shields_by_dialog_no_fl_me_si: R.string.store_shields_by_dialog_no_fl_me_pl,
                                        AppUtils.formatNumber(limit, true),
                                        AppUtils.formatNumber(limit - flower, true)),
                                hintListLayout.getResources().getString(R.string.store_shields_by_dialog_no_fl_bu),
                                new SecretBytes(hintListLayout, (byte) 9));
                    }
                    break;
                }
                // The remaining types buy hints: type 6 sends pack type 1 and any other type sends
                // 2, with the item's count and price. The purchase is sent only when the host
                // BaseActivity has a signed-in user.
                if (flower >= limit) {
                    if (hintListLayout.getContext() != null) {

                        ApiAdapter dialog = new ApiAdapter((byte) 14);

                        Context c = hintListLayout.getContext();
                        int courseCode = AppUtils.getCurrentCourseCode(c);
                        ProgressDatabaseHelper database = DatabaseProvider.getInstance(c);
                        String query = "Select courseID, SUM(bees) from earnings where courseID = ";
                        Cursor courseEarnings = StringUtils.queryByCourse(courseCode, database, query);

                        if (courseEarnings!=null) {
                            if (courseEarnings.getCount()>0) {
                                courseEarnings.moveToFirst();
                                courseEarnings.getInt(1);
                            }
                            courseEarnings.close();
                        }

                        int flowerAm = PrefsHelper.getFlowers(c);
                        BaseActivity activity = (BaseActivity) hintListLayout.getContext();

                        if (activity.getSignedInUser() != null) {
                            int packType = hintType == 6? 1: 2;
                            PurchaseManager flow = new PurchaseManager((byte) 17);
                            flow.sendInGamePurchase(hintListLayout.getContext(), packType, hintListLayout.selectedItem.count,
                                    hintListLayout.selectedItem.price,
                                    new HintPurchaseCallback(hintListLayout, dialog, hintType, hintListLayout.selectedItem, flowerAm));
                        }
                    }
                    break;
                }

                new ErrorDialog().showDialog(hintListLayout.getContext(),
                        hintListLayout.getResources().getString(R.string.store_hints_by_dialog_no_flowers_title),
                        hintListLayout.getString(R.string.store_hints_by_dialog_no_flowers_message,
                                AppUtils.formatNumber(limit, true),
                                AppUtils.formatNumber(limit - flower, true)),
                        hintListLayout.getResources().getString(R.string.store_hints_by_dialog_no_flowers_button),
                        new SecretBytes(hintListLayout, (byte) 9));
            }
        }
        // The tap is never reported as consumed.
        return false;
    }
}
