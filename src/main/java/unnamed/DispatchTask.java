/*
 * Carries one deferred action as a Runnable: a kind byte, a target, an int argument and a payload,
 * all fixed at construction. run() casts the target and payload to the types its kind expects, so
 * building a task with the wrong objects for its kind fails only when it runs. The kinds cover
 * stream message delivery with logging, capture dispatch, activity result delivery, reporting an
 * intent sender failure, a token-guarded delayed runnable, notifying a set of key holders, and
 * smooth scrolling to a position.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask implements Runnable {
    // selects which deferred action run() performs
    public final byte kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    /**
     * The kind is supplied by the caller; kind 6 and every unlisted kind run the same
     * smooth-scroll branch with these arguments.
     */
    public DispatchTask(LinearLayoutManager linearLayoutManager, ScrollRequest scrollRequest, int options, byte b) {
        this.kind = b;
        this.target = linearLayoutManager;
        this.payload = scrollRequest;
        this.arg = options;
    }

    public DispatchTask(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.arg = i;
        this.payload = obj2;
    }

    /**
     * Always builds a kind 1 task, which dispatches the converted config with resultsCount.
     */
    public DispatchTask(CaptureDispatcher captureDispatcher, CaptureConfigs captureConfigs, CaptureConfig2 captureConfig2, int resultsCount) {
        this.kind = (byte) 1;
        this.target = captureDispatcher;
        this.payload = captureConfig2;
        this.arg = resultsCount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContractCallback contractCallback = null;
        switch (this.kind) {
            // Logs the listener's identity hash, the arg and the message, then routes on arg: 1
            // delivers through onMessage and any other value through onFailure.
            case 0:
                Object[] objArr = new Object[3];
                StreamObserver bindFadeListener = (StreamObserver) this.target;
                StreamMessage message = (StreamMessage) this.payload;
                StreamListener streamListener = (StreamListener) bindFadeListener.listener;
                String simpleName = streamListener.getClass().getSimpleName();
                objArr[0] = Integer.valueOf(System.identityHashCode(streamListener));
                int i = this.arg;
                objArr[1] = Integer.valueOf(i);
                objArr[2] = message;
                LogManager.log(1, simpleName, "(%x) Stream received (%s): %s", objArr);
                if (i == 1) {
                    streamListener.onMessage(message);
                    return;
                } else {
                    streamListener.onFailure(message);
                    return;
                }
            case 1:
                ((CaptureDispatcher) this.target).dispatch(CaptureConfigs.toConfig((CaptureConfig2) this.payload), this.arg);
                return;
            // Maps the request code in arg to a key, and an unknown code does nothing. Without a
            // registered callback, the result is parked in pendingResults for later delivery. With
            // a callback, the result is delivered only if the key is still in launchedKeys, and
            // removing the key there keeps delivery to at most once.
            case 2:
                ResultRegistry resultRegistry = (ResultRegistryImpl) this.target;
                Object obj = ((ListenerHolder) this.payload).result;
                String str = resultRegistry.requestCodeToKey.get(this.arg);
                if (str != null) {
                    PendingEntry pendingEntry = (PendingEntry) resultRegistry.keyToLauncher.get(str);
                    if (pendingEntry != null) {
                        contractCallback = pendingEntry.callback;
                    }
                    if (contractCallback == null) {
                        resultRegistry.pendingKeys.remove(str);
                        resultRegistry.pendingResults.put(str, obj);
                        return;
                    } else if (resultRegistry.launchedKeys.remove(str)) {
                        contractCallback.onResult(obj);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Reports the send failure as result code 0 (RESULT_CANCELED) with the exception
            // attached under the intent sender request action.
            case 3:
                ResultRegistry resultRegistry2 = (ResultRegistryImpl) this.target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                resultRegistry2.dispatchResult(this.arg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            // Runs only if the token captured in arg still equals the preference's current token,
            // so a stale task does nothing; pending is cleared before the runnable runs.
            case 4:
                DelayedPreference delayedPreference = (DelayedPreference) this.target;
                Runnable runnable = (Runnable) this.payload;
                if (this.arg == delayedPreference.token) {
                    delayedPreference.pending = null;
                    runnable.run();
                    return;
                }
                return;
            // The set's iterator works on a snapshot, so holders added or removed during the loop
            // do not throw. Holders already done are skipped. An arg of -1 means there is no
            // callback id to record.
            case 5:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.target;
                ListenerEvent event = (ListenerEvent) this.payload;
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    KeyHolder keyHolder = (KeyHolder) it.next();
                    if (!keyHolder.isDone) {
                        int i2 = this.arg;
                        if (i2 != -1) {
                            AppHelper callback5 = keyHolder.callbacks;
                            callback5.add(i2);
                        }
                        keyHolder.isPending = true;
                        event.invoke(keyHolder.key);
                    }
                }
                return;
            // A null layout manager skips the scroll; otherwise the scroller targets position arg
            // before starting.
            case 6:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.target;
                PositionScroller scrollTarget = (ScrollTarget) this.payload;
                if (linearLayoutManager != null) {
                    scrollTarget.setTargetPosition(this.arg);
                    linearLayoutManager.startSmoothScroll(scrollTarget);
                    return;
                }
                return;
            default:
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) this.target;
                PositionScroller scrollTarget2 = (ScrollTarget) this.payload;
                if (linearLayoutManager2 != null) {
                    scrollTarget2.setTargetPosition(this.arg);
                    linearLayoutManager2.startSmoothScroll(scrollTarget2);
                    return;
                }
                return;
        }
    }
}
