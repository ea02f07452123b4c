/*
 * Adapts one stored delegate object to many callback interfaces: each method casts delegate to the
 * type it needs, so the constructor used decides which methods can work. Calling a method whose
 * type does not match the delegate throws ClassCastException. Some constructors do work of their
 * own: one links itself to an AlignmentBase as its field writer, and the DefaultsConfig one parses
 * an XML resource of key/value entries into the store's defaults. The remaining methods forward
 * UI, download and proto events to their delegate's fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CallbackAdapter3 implements ProgressCallback, SnapshotHandler, InfoDialogListener, TimeListListener, InstanceFactory, Continuation, ReviewCountListener {
    public final Object delegate;

    public CallbackAdapter3(Object delegate) {
        this.delegate = delegate;
    }

    public CallbackAdapter3() {
        this.delegate = new AtomicInteger();
    }

    /**
     * Links both ways: the writer's fieldWriter becomes this adapter, and writeMessage later casts
     * delegate back to AlignmentBase.
     */
    public CallbackAdapter3(AlignmentBase out) {
        this.delegate = out;
        out.fieldWriter = this;
    }

    public CallbackAdapter3(PhenotypeCallbackStub stub, byte[] bytes) {
        this.delegate = bytes;
    }

    /**
     * Parsed entries go into a local map first and are merged only at the end, so a parse error
     * still merges whatever entries were complete before it. Missing resources merge nothing.
     */
    public CallbackAdapter3(DefaultsConfig store) {
        this.delegate = store;
        TreeMap defaults = store.defaults;
        Context context = store.context;
        HashMap<String, String> parsed = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("DefaultsXmlParser",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.rapid_response_client_defaults);
                // Holds the element currently open; every end tag clears it, so text between
                // elements is ignored.
                String tag = null;
                String key = null;
                String value = null;
                // reads <entry><key>..</key><value>..</value></entry> pairs
                for (int eventType = xml.getEventType();
                        eventType != XmlPullParser.END_DOCUMENT;
                        eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry is stored only when both key and value were read. Resetting
                            // both after each entry keeps a half-filled entry from merging into
                            // the next; a repeated key keeps its last value.
                            if (key != null && value != null) {
                                parsed.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Locks on the defaults map itself, and putAll overwrites any existing default that has
        // the same key.
        synchronized (defaults) {
            store.defaults.putAll(parsed);
        }
    }

    /**
     * Writes a length-delimited field as the tag with wire type 2, then the body size, then the
     * body. The size must precede the body so a reader knows where the nested message ends;
     * schema.writeTo receives this adapter as its writer.
     */
    public void writeMessage(int fieldNumber, Object messageLite, MessageSchema schema) throws IOException {
        var out = (AlignmentBase) delegate;
        var m = (ProtoEnumLike) messageLite;

        // length-delimited field: tag, size, then the message body
        out.writeTag(fieldNumber, 2);

        int size = m.getSerializedSize(schema);
        out.writeUInt32(size);

        schema.writeTo(m, this);
    }

    @Override
    public void onProgress(int value) {
        ((SelectionCallback) this.delegate).select(value);
    }

    public void notifyComplete() {
        ((SelectionCallback) this.delegate).clear();
    }

    // As a ProgressCallback, the end of the progress clears the selection (notifyComplete).
    @Override
    public void onFinished() {
        notifyComplete();
    }

    /**
     * getClass() on a null argument throws NullPointerException, so this only rejects null.
     */
    public void validate(CallbackHandle callback) {
        callback.getClass();
    }

    @Override
    public void logTimestamp(MultiTypeHolder2 snapshot) {
        Context ctx = (Context)((TaskCompleteHandler2)this.delegate).context;
        // Acts only for a logged-in user when both the snapshot and its child hold values; a
        // grandchild value that is not a number makes parseLong throw.
        if (AppUtils.isUserLoggedIn(ctx) && snapshot.getValue() != null && snapshot.child("").getValue() != null) {
            AppPreferences.setCnlTimestamp(ctx, "",
                    Long.parseLong(String.valueOf(snapshot.child("").child("").getValue())));
        }
    }

    // The review count task's answer for the time screen (mode 3): its time groups are the list shown.
    @Override
    public void onResult(ReviewResult reviewResult) {
        TimeListResult result = new TimeListResult();
        result.items = reviewResult.selections;
        showTimeList(result);
    }

    /**
     * The dialog is dismissed first. A non-empty result replaces levelItems and marks the item at
     * selectedItem, or the first item when that index is out of range: with 3 items and
     * selectedItem 5, item 0 is selected. A null or empty result clears the list already held.
     */
    @Override
    public void showTimeList(TimeListResult result) {
        ReviewTimeFragment fragment = (ReviewTimeFragment) this.delegate;
        if (fragment.delayHelper != null) {
            fragment.delayHelper.dismissDialog();
        }
        if (result.items != null && !result.items.isEmpty()) {
            fragment.showProgress(fragment.rootView2, 4, 4);
            fragment.levelItems = result.items;
            ArrayList<SelectionEntry> arrayList = fragment.levelItems;
            if (!arrayList.isEmpty()) {
                if (fragment.levelItems.size() > fragment.selectedItem) {
                    fragment.levelItems.get(fragment.selectedItem).selected = true;
                } else {
                    fragment.levelItems.get(0).selected = true;
                }
            }
            BaseActivity baseActivity = fragment.activity;
            int course = fragment.screenType;
            if (fragment.headerLayout != null) {
                new PressFeedbackListener(fragment.headerLayout, true).setReleaseHandler(
                        new TimeListHeaderAction(fragment, baseActivity, course, (byte) 0));
            }
        } else {
            fragment.levelItems.clear();
            fragment.showProgress(fragment.rootView2, 4, 0);
        }

        TextView textView = fragment.rootView2.findViewById(R.id.msgTopTxt);
        if (textView != null) {
            // The first call is overridden right away: the label ends up hidden exactly when
            // levelItems is empty.
            textView.setVisibility(View.VISIBLE);
            textView.setVisibility(fragment.levelItems.isEmpty() ? View.GONE : View.VISIBLE);
            new PressFeedbackListener(textView, true).setReleaseHandler(
                    new BackClickAction(fragment, (byte) 8));
        }

        RecyclerView recyclerView = fragment.rootView2.findViewById(R.id.time_tecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        BaseActivity baseActivity2 = fragment.activity;
        int course2 = fragment.screenType;
        ArrayList<SelectionEntry> items2 = fragment.levelItems;
        // Built from the final levelItems, so the adapter shows either the new items or the
        // cleared list.
        ReviewListAdapter adapter = new ReviewListAdapter((byte) 3, course2, baseActivity2, items2);
        recyclerView.setAdapter(adapter);
        CallbackWrapper wrapper = new CallbackWrapper(fragment, adapter);
        // The adapter's dispatcher is created lazily when it has none, then pointed at the wrapper
        // that joins the fragment and the adapter.
        CallbackDelegate3 dispatcher = (CallbackDelegate3) adapter.owner;
        if (dispatcher == null) {
            dispatcher = new CallbackDelegate3();
            adapter.owner = dispatcher;
        }
        dispatcher.target = wrapper;

        fragment.countWordsInSubtopics();
    }

    /**
     * pendingTask is cleared before any check, so it is null whether the method returns or throws.
     */
    @Override
    public Object then(Task newTask) throws ModelLoadException {
        TranslateModelLoader loader = (TranslateModelLoader) this.delegate;
        RetryBackoff backoff = loader.backoff;
        loader.pendingTask = null;
        Exception exception = newTask.getException();
        if (exception != null) {
            // doubled delay capped at 60, plus random jitter
            double max = Math.max(backoff.delay, 0.5);
            double doubled = max + max;
            backoff.delay = doubled;
            if (doubled > 60.0) {
                backoff.delay = 60.0;
                doubled = 60.0;
            }
            backoff.delay = Math.random() * backoff.delay + doubled;
        }
        // A result that is not downloaded without an exception throws without raising the delay;
        // the delay resets to 0 only on the success path.
        if (exception != null || !((DownloadStatus) newTask.getResult()).isDownloaded()) {
            throw new ModelLoadException("Model not downloaded.", exception);
        }
        backoff.delay = 0.0;
        // A successful download still fails here when the store holds no model file.
        if (!loader.modelStore.hasStoredModel()) {
            TranslateModelLoader.LOG.debug("No existing model file");
            throw new ModelLoadException("No existing model file");
        }
        return null;
    }

    @Override
    public Object createInstance() {
        // The context comes from the delegate's source, which must be a ContextHolder.
        ContextHolder component = (ContextHolder) ((PurchaseClickListener) this.delegate).source;
        return new ContextComponent(component.context);
    }

    @Override
    public void onDismiss() {
        DialogActionHandler fragment = (DialogActionHandler) this.delegate;
        Context context = fragment.context;
        // Runs only while the host fragment is attached to an activity. It replaces the container
        // with a streak fragment whose arguments carry the request code as the repaired streak
        // count.
        if (fragment.host.getActivity() != null) {
            StreakEarnedFragment obj = new StreakEarnedFragment();
            Bundle args = new Bundle();
            args.putBoolean("isRecommit", true);
            args.putBoolean("openFromStore", true);
            args.putInt("RepairedStreakCount", fragment.requestCode);
            obj.setArguments(args);

            TransactionBuilder transaction =
                    new TransactionBuilder(fragment.host.getActivity().getSupportFragmentManager());
            transaction.setAnimations(
                    AppUtils.getBackAnimation(context),
                    AppUtils.getCloseAnimation(context), 0, 0);
            transaction.replace(R.id.FirstFrameContainer, obj,
                    "EarnedBackStreakFragment");
            transaction.commit(false);
        }
    }
}
