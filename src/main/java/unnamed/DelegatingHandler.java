/*
 * Multi-purpose callback whose four constructors fill the same four fields with different objects,
 * and whose handler methods cast those fields back to the types they expect. A favourites handler
 * dismisses a dialog and opens the word-list game. A billing handler logs an error and runs a
 * follow-up. Subscription and cloud-sync handlers forward to their managers, and an HMAC handler
 * computes truncated tags. Each method works only on an instance built by the matching
 * constructor; otherwise its casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DelegatingHandler implements ResultCallback6,
        AccessCallback, MacFunction {

    /**
     * kind holds a small per-use integer: the favourite type, a response code, or the HMAC tag
     * limit in bytes.
     */
    public final byte kind;
    public final Object helper;
    public final Object callback;
    public final Object host;

    public DelegatingHandler(int byteMax, Object view,
                             Object onComplete, Object creatorMethod) {
        // Casting to byte keeps only the low 8 bits, so values outside -128..127 wrap.
        this.kind = (byte) byteMax;
        this.callback = creatorMethod;
        this.helper = onComplete;
        this.host = view;
    }

    public DelegatingHandler(SubscriptionBillingClient billingClient,
                             int responseCode,
                             PendingPurchase purchase,
                             Runnable runnable) {
        this.kind = (byte) responseCode;
        this.callback = runnable;
        this.helper = purchase;
        this.host = billingClient;
    }

    public DelegatingHandler(FavoriteBaseFragment view,
                             StateHolder3 creatorInstance,
                             int parentCallback,
                             PatternScan callbackListener) {
        this.host = view;
        this.callback = callbackListener;
        this.helper = creatorInstance;
        this.kind = (byte) parentCallback;
    }

    /**
     * helper and host are filled before the checks, so computeTag can later reach both the
     * per-thread Mac and the key; unusable keys and names are rejected before the constructor
     * returns.
     */
    public DelegatingHandler(String algorithm, SecretKeySpec key) {
        this.helper = new ThreadLocalMac(this);
        if (!FipsChecker.isAllowed(2)) {
            SecurityErrors.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        this.callback = algorithm;
        this.host = key;
        // A key shorter than 16 bytes, such as an 8-byte key, is refused even with a valid name,
        // because this check runs before the switch.
        if (key.getEncoded().length < 16) {
            throw sneakyThrow(new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes"));
        }
        // kind 保存该算法的最大标签长度（字节）
        int macLength;
        // A string switch is case-sensitive, so only these exact upper-case names are accepted;
        // "HmacSHA256" falls to the default and throws NoSuchAlgorithmException.
        switch (algorithm) {
            case "HMACSHA1":
                macLength = 20;
                break;
            case "HMACSHA224":
                macLength = 28;
                break;
            case "HMACSHA256":
                macLength = 32;
                break;
            case "HMACSHA384":
                macLength = 48;
                break;
            case "HMACSHA512":
                macLength = 64;
                break;
            default:
                throw sneakyThrow(new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm)));
        }
        // The largest length, 64, still fits in a byte, so this cast loses nothing.
        this.kind = (byte) macLength;
        ((ThreadLocal) helper).get();
    }

    // The favourites game load (FavoriteBaseFragment): LessonLoadTask hands its word list to
    // onResult, which reaches this through onSuccess3.
    @Override
    public final void onSuccess3(Object obj) {
        // The result is expected to be an ArrayList of words; a null list reaches launchWordList,
        // which then skips the launch.
        launchWordList((ArrayList) obj);
    }

    /**
     * On failure only the dialog held by helper is dismissed; no game is launched.
     */
    @Override
    public final void onFailure(Exception e) {
        ((StateHolder3) helper).dismissDialog();
    }

    public final void launchWordList(ArrayList item) {
        PatternScan gameGroupModel = (PatternScan) callback;

        ((StateHolder3) helper).dismissDialog();

        // The dialog is already closed at this point, so it also closes when the fragment is
        // detached or the list is null and nothing starts.
        final FavoriteBaseFragment fragment = (FavoriteBaseFragment) host;
        if (fragment.isAdded() && item != null && fragment.isAdded()) {
            // The extras carry game flag 10, this handler's kind as favourite type, and the
            // group's height and label as parent and table; request code 123 routes the result
            // back to the fragment.
            Intent intent = new Intent(fragment.context, wpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("gameTypeFlag", 10);
            bundle.putInt("favoriteType", kind);
            bundle.putInt("favoriteParent", gameGroupModel.height);
            bundle.putParcelable("listWordsID", new GameItemsContainer(item));
            bundle.putString("favoriteTable", gameGroupModel.label);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 123);
            // On Tiramisu and later the transition call also passes the app background colour;
            // earlier versions get only the two animations.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ((Activity) fragment.context)
                        .overridePendingTransition(AppUtils.getBackAnimation(fragment.context),
                                AppUtils.getCloseAnimation(fragment.context),
                                fragment.context.getColor(R.color.app_background));
            } else {
                ((Activity) fragment.context)
                        .overridePendingTransition(AppUtils.getBackAnimation(fragment.context),
                                AppUtils.getCloseAnimation(fragment.context));
            }
        }
    }

    // 计算 HMAC 并截取前 tagSize 个字节
    @Override
    public final byte[] computeTag(final byte[] data, int tagSize) throws InvalidAlgorithmParameterException {
        // kind holds the full MAC length, so for HMACSHA1 (20) a tagSize of 32 throws while 20 or
        // less passes; a negative tagSize passes this check but Arrays.copyOf then throws
        // NegativeArraySizeException.
        if (tagSize > kind) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        ThreadLocal<Mac> macLocal = (ThreadLocalMac) helper;
        // Each thread uses its own Mac from the ThreadLocal, so concurrent callers do not mix
        // data; doFinal also resets that Mac for its next use.
        macLocal.get().update(data);
        byte tag[] = macLocal.get().doFinal();
        // Copying to tagSize keeps the leading bytes, e.g. a 32-byte HMACSHA256 result cut to 16.
        return Arrays.copyOf(tag, tagSize);
    }

    public final void onError(Throwable e) {

        // Timeouts and other errors log under different event codes with the same tag, and both
        // paths then run the stored Runnable.
        if (e instanceof TimeoutException) {

            SubscriptionBillingClient billingClient = ((SubscriptionBillingClient) host);
            billingClient.logEvent(102, 28, BillingResults.ERROR);
            BillingLogger.log("BillingClientTesting");

        } else {
            SubscriptionBillingClient billingClient = ((SubscriptionBillingClient) host);
            billingClient.logEvent(95, 28, BillingResults.ERROR);
            BillingLogger.log("BillingClientTesting");
        }

        ((Runnable) callback).run();
    }

    @Override
    public final void onCallback(String token, boolean accessOperationCanceled) {

        PurchaseInfo purchaseInfo = (PurchaseInfo) callback;
        PurchaseData checkList = (PurchaseData) helper;
        SubscriptionManager manager = (SubscriptionManager) host;
        // A cancelled access clears the manager's listener flag and notifies with status 2 instead
        // of kind.
        if (accessOperationCanceled) {
            manager.statusListenerAttached = false;
            manager.sendPurchaseNotification(checkList, purchaseInfo, 2);
        } else {
            manager.sendPurchaseNotification(checkList, purchaseInfo, kind);
        }

    }

    public final void onResponse(MultiTypeHolder2 multiTypeHolder2) {
        multiTypeHolder2.getValue2();
        CloudSyncHelper cloudSyncHelper = (CloudSyncHelper) host;
        BaseActivity baseActivity = (BaseActivity) helper;
        String uid = AppUtils.getUserUid(baseActivity, (AuthUser) callback);
        // A null second value from the holder marks the user as new; the migration receives that
        // flag together with kind, the activity and the user id.
        boolean isNewUser = multiTypeHolder2.getValue2() == null;
        cloudSyncHelper.migrateLocalUserData(kind, baseActivity, uid, isNewUser);
    }

    public final void onEvent(SyncEvent cpsEvent) {

        DismissCallback syncCallbackHolder = ((CloudSyncHelper) host).syncCallbackHolder;
        AppRestartTask appRestartTask = null;
        // The restart happens only when both the callback holder and its listener are set;
        // otherwise the event is ignored.
        if (syncCallbackHolder != null) {
            appRestartTask = (AppRestartTask) syncCallbackHolder.listener;
        }

        if (appRestartTask != null) {
            appRestartTask.restartApp(false);
        }

    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked ones included, is thrown
        // without a throws clause; the declared RuntimeException return lets callers write throw
        // sneakyThrow(...), which tells the compiler the statement does not complete.
        throw (T) thrown;
    }

}
