/*
 * Runs one of many small deferred actions, chosen by the kind byte; each branch casts the stored
 * target to the type that branch expects and acts on it. Most branches are one-shot UI callbacks.
 * The larger ones drive a socket connection: kind 3 opens the socket, performs an HTTP upgrade
 * handshake and then starts the writer thread and the reader, kind 4 is the writer loop draining a
 * queue of buffers, and kind 5 runs the reader loop. Some kinds chain: 16 and 19 post a new
 * instance wrapping this one as kinds 15 and 18 after a delay, and 28 schedules 27. The caller
 * must pair each kind with a target of the matching type, or the cast in run fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import androidx.work.impl.utils.futures.SettableFuture;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.circleProgress.CircleProgressView;
import com.norvotix.widgets.speechMicView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch of run; any value not matched by 0 through 28 falls to the default
     * branch.
     */
    public final byte kind;
    /**
     * The object the chosen branch acts on. Its required type depends on kind; kinds 15, 18 and 27
     * expect another ActionRunnable2 here and read that runnable's target.
     */
    public final Object target;

    /**
     * Builds a kind-8 action that completes the given future with an exception when run.
     */
    public ActionRunnable2(Worker worker, SettableFuture target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * The ordinal becomes the kind, so the target must have the type that kind's branch casts to.
     */
    public ActionRunnable2(Object target, byte ordinal) {
        this.kind = ordinal;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ViewPagerPageListener listener = (ViewPagerPageListener) target;
                VocabularyFragmentBase base = listener.host;
                // Highlighting is skipped once the host's tutorial has been shown.
                if (base.tutorialShown) return;
                base.highlightOptionsView();
                return;
            }
            case 1: {
                PlayerActionTask task = (PlayerActionTask) target;
                task.player.jumpedForward = false;
                return;
            }
            case 2: {
                NavigationClickListener listener = (NavigationClickListener) target;
                listener.fragment.autoScrollEnabled = true;
                return;
            }
            case 3: {
                SocketConnection conn = (SocketConnection) target;
                try {
                    // The socket is opened before taking the lock, so the connect does not hold
                    // the connection's monitor.
                    Socket socket = conn.openSocket();
                    // The socket is published and the state checked under one lock; if the state
                    // became 5 while connecting, the fresh socket is closed and cleared and no
                    // handshake is attempted.
                    synchronized (conn) {
                        conn.socket = socket;
                        if (conn.state == 5) {
                            try {
                                socket.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            conn.socket = null;
                            return;
                        }
                    }
                    DataInputStream is = new DataInputStream(socket.getInputStream());
                    OutputStream os = socket.getOutputStream();
                    // The handshake request is sent before anything is read back.
                    os.write(conn.handshake.buildHandshakeRequest());
                    // read the response line by line up to the empty line that ends the headers
                    byte[] buffer = new byte[1000];
                    ArrayList lines = new ArrayList();
                    boolean handshakeComplete = false;
                    int pos = 0;
                    while (!handshakeComplete) {
                        int read = is.read();
                        if (read == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        }
                        buffer[pos] = (byte) read;
                        pos++;
                        // A line ends at CR (13) followed by LF (10). The whole 1000-byte buffer
                        // is decoded, and trim strips both the line ending and the trailing zero
                        // bytes; for example "Upgrade: websocket\r\n" is stored as "Upgrade:
                        // websocket".
                        if (buffer[pos - 1] == 10 && buffer[pos - 2] == 13) {
                            String line = new String(buffer, SocketConnection.CHARSET);
                            if (line.trim().equals("")) {
                                handshakeComplete = true;
                            } else {
                                lines.add(line.trim());
                            }
                            buffer = new byte[1000];
                            pos = 0;
                        } else if (pos == 1000) {
                            String line = new String(buffer, SocketConnection.CHARSET);
                            throw new HandshakeException("Unexpected long line in handshake: " + line);
                        }
                    }
                    // The first stored line is the status line; it is checked on its own and then
                    // removed, so only header lines remain.
                    HandshakeHelper.checkHandshakeStatus((String) lines.get(0));
                    lines.remove(0);
                    HashMap headers = new HashMap();
                    for (Object header : lines) {
                        // Each header is split at the first ": " only. Name and value are
                        // lower-cased with Locale.US, so later header checks compare in lower
                        // case.
                        String[] parts = ((String) header).split(": ", 2);
                        headers.put(parts[0].toLowerCase(Locale.US), parts[1].toLowerCase(Locale.US));
                    }
                    HandshakeHelper.validateUpgradeHeaders(headers);
                    // After a valid upgrade, the writer gets a channel over the output stream and
                    // the reader gets the input stream before state 3 is set and either one
                    // starts.
                    conn.writer.channel = Channels.newChannel(os);
                    conn.reader.inputStream = is;
                    conn.state = 3;
                    conn.writer.thread.start();
                    SqliteSchemaHelper helper = conn.helper;
                    ((ConnectionSession) helper.secondary).executor.execute(new ClientEventTask(helper, (byte) 0));
                    conn.reader.start();
                } catch (HandshakeException e) {
                    conn.helper.scheduleTask(e);
                } catch (Throwable e) {
                    conn.helper.scheduleTask(new HandshakeException(
                            "error while connecting: " + e.getMessage(), e));
                } finally {
                    conn.closeSocket();
                }
                return;
            }
            case 4: {
                SocketWriter writer = (SocketWriter) target;
                try {
                    // Writes queued buffers until the writer is closed or the thread interrupted;
                    // take blocks while the queue is empty.
                    while (!writer.closed && !Thread.interrupted()) {
                        ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(buffer);
                    }
                    // After the loop, only as many buffers as were queued at that moment are
                    // drained, so writes already pending still go out.
                    for (int size = writer.queue.size(); size > 0; size--) {
                        ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(buffer);
                    }
                } catch (IOException err) {
                    HandshakeException exp = new HandshakeException("IO Exception", err);
                    SocketConnection conn = writer.connection;
                    SqliteSchemaHelper helper = conn.helper;
                    helper.scheduleTask(exp);
                    if (conn.state == 3) conn.closeSocket();
                    conn.reset();
                } catch (InterruptedException ignored) {
                }
                return;
            }
            case 5: {
                ConnectionReader reader = (ConnectionReader) target;
                reader.readLoop();
                return;
            }
            case 6: {
                ConnectionCloser closer = (ConnectionCloser) target;
                closer.close();
                return;
            }
            case 7: {
                Worker worker = (Worker) target;
                // The worker's future is completed either way: with doWork's result, or with
                // whatever doWork throws.
                try {
                    Object result = worker.doWork();
                    worker.mFuture.set(result);
                } catch (Throwable err) {
                    worker.mFuture.setException(err);
                }
                return;
            }
            case 8: {
                try {
                    // The exception is thrown and caught only to hand it to the future as a
                    // failure.
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable e) {
                    ((SettableFuture) target).setException(e);
                    return;
                }
            }
            case 9: {
                TitleImageHolder holder = (TitleImageHolder) target;
                WriteArticleFragment frag = (WriteArticleFragment) holder.fragment;
                // Both this kind and kind 10 pass the holder view's title_image child to the
                // fragment with true.
                TextViewCustom view = (TextViewCustom) ((View) holder.view).findViewById(R.id.title_image);
                frag.scrollToLetter(view, true);
                return;
            }
            case 10: {
                TitleImageHolder holder = (TitleImageHolder) target;
                WriteWordFragment frag = (WriteWordFragment) holder.fragment;
                TextViewCustom view = (TextViewCustom) ((View) holder.view).findViewById(R.id.title_image);
                frag.selectMatchingLetter(view, true);
                return;
            }
            case 11: {
                ProgressUpdateTask task = (ProgressUpdateTask) target;
                CircleProgressView view = ((ProgressHolder) task.holder).progressView;
                // Copies the section's items, so the reverse does not reorder the section's own
                // list; the view holds this same list, reversed, before buildLayout rebuilds it.
                ArrayList list = new ArrayList(((StatsSection) task.section).items);
                view.removeAllViewsInLayout();
                view.items = list;
                Collections.reverse(list);
                view.buildLayout();
                return;
            }
            case 12:
                ((AlphabetReviewFragment) target).handleBackPress();
                return;
            case 13: {
                ReviewRefreshTask task = (ReviewRefreshTask) target;
                task.refreshContent();
                return;
            }
            case 14: {
                ItemsPerReviewFragment2 frag = (ItemsPerReviewFragment2) target;
                frag.closeAndNotify();
                return;
            }
            case 15: {
                // The target is the kind-16 runnable that scheduled this one, so its target holds
                // the notifier.
                LanguageNotifier notifier = (LanguageNotifier) ((ActionRunnable2) target).target;
                // The notified flag is set only after listener and owner are found non-null, so
                // the callback fires at most once, yet a later run can still fire it if they were
                // missing.
                if (notifier.notified) return;
                PurchaseClickListener listener = (PurchaseClickListener) notifier.listener;
                if (listener == null) return;
                PurchaseCallback callback = (PurchaseCallback) listener.owner;
                if (callback == null) return;
                notifier.notified = true;
                callback.onPurchased();
                return;
            }
            case 16: {
                // Handler binds to the current thread's looper; kind 15 wrapping this instance
                // runs there after 10000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new ActionRunnable2(this, (byte) 15), 10000L);
                return;
            }
            case 17: {
                SyncController controller = (SyncController) target;
                Reference ref = controller.contextRef;
                // The bar and count text are looked up by tag under the activity's content view
                // only while the context reference is live; otherwise the views stored earlier are
                // used.
                if (ref != null && ref.get() != null) {
                    View decorView = ((Activity) controller.contextRef.get()).getWindow().getDecorView();
                    ViewGroup root = (ViewGroup) decorView;
                    View view = root.findViewById(android.R.id.content);
                    if (view != null) {
                        controller.progressBar = (ProgressBar) view.findViewWithTag("transferProgressTag");
                        controller.progressText = (TextView) view.findViewWithTag("transferProgressCountTag");
                    }
                }

                ProgressBar bar = controller.progressBar;
                // Starts only if no animation is running. The progress is set to 0 first, so the
                // animation goes from 0 to progress*10 over 700 ms; for example, progress 45
                // animates to 450.
                if (bar != null && bar.getAnimation() == null) {
                    controller.progressBar.setProgress(0);
                    controller.pendingCall = new ProgressBarAnimation(controller.progressBar, controller.progressBar.getProgress(), controller.progress * 10);
                    controller.pendingCall.setDuration(700L);
                    controller.pendingCall.setInterpolator(new AccelerateDecelerateInterpolator());
                    controller.progressBar.startAnimation(controller.pendingCall);
                    controller.pendingCall.setAnimationListener(new FadeOutListener(this, (byte) 3));
                }

                TextView text = controller.progressText;
                if (text != null) {
                    // Shows the raw progress value, e.g. "45%".
                    text.setText(controller.progress + "%");
                }
                return;
            }
            case 18: {
                // The target is the kind-19 runnable that scheduled this one.
                ProgressSyncTask task = (ProgressSyncTask) ((ActionRunnable2) target).target;

                Reference ref = task.host.contextRef;
                // The transfer-end dialog is shown only while the context reference is still live.
                if (ref != null && ref.get() != null) {
                    LoadingDialog dialog = new LoadingDialog();
                    Context context = (Context) task.host.contextRef.get();
                    Resources titleResources = ((Context) task.host.contextRef.get()).getResources();
                    String title = titleResources.getString(R.string.dialog_transfer_end_title);
                    Resources messageResources = ((Context) task.host.contextRef.get()).getResources();
                    String message = messageResources.getString(R.string.dialog_transfer_end_message);
                    dialog.showImageInfoDialog(context, title, message);
                }
                return;
            }
            case 19: {
                Handler handler = new Handler();
                // Kind 18 wrapping this instance runs after 1000 ms.
                handler.postDelayed(new ActionRunnable2(this, (byte) 18), 1000L);
                return;
            }
            case 20:
                ((MainActivity) ((SyncFinishListener) target).activity).refreshUiOnMain();
                return;
            case 21: {
                BadgeScaleListener listener = (BadgeScaleListener) target;
                // Shrinks from 105% back to 100% about the centre in 100 ms and keeps the end
                // state; it applies to the container's first child.
                Animation animation = new ScaleAnimation(1.05F, 1.0F, 1.05F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setFillAfter(true);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100L);
                View view = ((ImageView) listener.container.getChildAt(0));
                if (view != null) {
                    view.startAnimation(animation);
                }
                return;
            }
            case 22: {
                ReviewLevelFragment frag = (ReviewLevelFragment) ((PurchaseClickListener) target).owner;
                // Posts Event3(3, 3) when a family course purchase exists, otherwise Event3(3, 1).
                if (SubscriptionManager.getInstance(frag.activity).hasFamilyCoursePurchase())
                    EventBus.getDefault().post(new Event3(3, 3));
                 else
                    EventBus.getDefault().post(new Event3(3, 1));
                return;
            }
            case 23:
                ((ReviewLevelFragment) target).handleBackPress();
                return;
            case 24:
                ((ItemsPerReviewFragment) target).closeFragment();
                return;
            case 25:
                ((ReviewRulesFragment) target).handleBackPress();
                return;
            case 26:
                ((speechMicView) target).reset();
                return;
            case 27: {
                SpeechMicAnimationListener listener = (SpeechMicAnimationListener) ((ActionRunnable2) target).target;
                listener.micView.pulseCircle(5);
                return;
            }
            case 28: {
                Animation animation = new ScaleAnimation(1.05F, 1.0F, 1.05F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setFillAfter(true);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(100L);
                speechMicView micView = ((SpeechMicAnimationListener) target).micView;
                // Same 105%-to-100% scale as kind 21, applied to the mic view's second child.
                View view = ((ImageView) micView.getChildAt(1));
                if (view != null) {
                    view.startAnimation(animation);
                }

                // The follow-up kind-27 pulse wraps this instance, whose target is the listener
                // that kind 27 reads; the mic view keeps a reference to the pulse before it is
                // posted 450 ms later.
                ActionRunnable2 pulse = new ActionRunnable2(this, (byte) 27);
                micView.resetRunnable = pulse;
                micView.handler.postDelayed(pulse, 450L);
                return;
            }
            default: {
                // Every kind not listed above, including values over 28, lands here and needs a
                // FinishRunnable target.
                FinishRunnable finishRunnable = (FinishRunnable) target;
                DispatchHolder holder = (DispatchHolder) finishRunnable.target;
                StoreHintsFragment frag = (StoreHintsFragment) holder.third;
                frag.adapter.getItemCount();
                frag.scrollToEnd();
                return;
            }
        }
    }
}
