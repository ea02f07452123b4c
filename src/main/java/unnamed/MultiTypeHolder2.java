/*
 * Multi-role holder: the kind byte picks a role, and the primary and secondary fields hold that
 * role's two objects, so each method casts them to what its role's constructor stored and only
 * works on a holder built for that role. Roles include a work dependency query, emoji span
 * collection, a realtime database snapshot, an annotation map built into a field descriptor,
 * billing and sign-in callbacks, component registrar discovery from service meta-data, messaging
 * intent dispatch, camera session state forwarding, a request-code callback list, and click
 * handlers for several screens. The static lock and sharedInstance keep one messaging service
 * connection for the whole process.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class MultiTypeHolder2 implements ErrorListener, ClickHandler, OnOptionClickListener, ResultCallback14, TextSpanFilter, TextCallback, BillingSetupListener, KeyPressTarget {
   /**
    * Guards the lazy creation of sharedInstance in bindToMessagingService.
    */
   public static final Object lock = new Object();
   /**
    * Created by the first bindToMessagingService call and reused by every later one, whatever
    * context those later calls pass.
    */
   public static MessagingServiceConnection sharedInstance;
   /**
    * Role selector fixed by the constructors; toString, onClick and onLongClick switch on it.
    */
   public final byte kind;
   public Object primary;
   public Object secondary;
   // As the realtime database's event raiser: the host whose listeners get the raised events.
   public Object host;

   /**
    * Takes secondary before primary, unlike the four-argument constructor, which takes primary
    * first.
    */
   public MultiTypeHolder2(Object secondaryValue, Object primaryValue, byte kind) {
      this.kind = kind;
      this.secondary = secondaryValue;
      this.primary = primaryValue;
   }

   /**
    * Kind 0: getDependentWorkIds runs its query on the database held in primary.
    */
   public MultiTypeHolder2(WorkDatabase_Impl database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new SystemIdDao(database, (byte)0);
   }

   /**
    * Kind 6: secondary starts as an empty AtomicReference and the provider is asked to call the
    * ChoiceListener when available; until the reference is filled, onResult and fetchValue hand
    * null to their listener.
    */
   public MultiTypeHolder2(DeferredProvider holder) {
      this.kind = 6;
      this.primary = holder;
      this.secondary = new AtomicReference();
      holder.whenAvailable(new ChoiceListener(this, (byte)5));
   }

   /**
    * Kind 6: a token from the client that the deferred provider handed over (secondary), or, while none has
    * arrived, the task goes on without a token.
    */
   @Override
   public final void onResult(boolean forceRefresh, TokenCompletionListener listener) {
      SubscriptionClient client = (SubscriptionClient)((AtomicReference)this.secondary).get();
      if (client != null) {
         // A fetched token goes to enqueueTask; a failed fetch goes to the FailureHandler instead,
         // so the listener hears from one path or the other.
         client.getToken(forceRefresh).addOnSuccessListener(token -> listener.enqueueTask(token)).addOnFailureListener(new FailureHandler(listener, (byte)0));
         return;
      }
      // No client stored yet, so the task goes ahead with a null token.
      listener.enqueueTask(null);
   }

   /**
    * Kind 1: process uses this context for its sends and runs its background work on the
    * StateHelper in secondary.
    */
   public MultiTypeHolder2(Context context) {
      this.kind = 1;
      this.primary = context;
      this.secondary = new StateHelper((byte)2);
   }

   /**
    * Takes primary first; the boolean is not read.
    */
   public MultiTypeHolder2(byte kind, Object primaryValue, Object secondaryValue, boolean unused) {
      this.kind = kind;
      this.primary = primaryValue;
      this.secondary = secondaryValue;
   }

   /**
    * Kind 22: an annotation builder; secondary stays null until the first addAnnotation, and build
    * treats null as no annotations.
    */
   public MultiTypeHolder2(String name) {
      this.kind = 22;
      this.secondary = null;
      this.primary = name;
   }

   /**
    * Kind 19: the source argument is not stored; the default branch of onClick shares the bitmap
    * using the context.
    */
   public MultiTypeHolder2(RangeSource source, Context context, Bitmap bitmap) {
      this.kind = 19;
      this.primary = context;
      this.secondary = bitmap;
   }

   /**
    * Kind 14: secondary starts as a pattern of 0 encrypted and 0 skipped blocks.
    */
   public MultiTypeHolder2(MediaCodec.CryptoInfo cryptoInfo) {
      this.kind = 14;
      this.primary = cryptoInfo;
      this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
   }

   /**
    * Kind 7: primary stays null.
    */
   public MultiTypeHolder2(StoredValue value) {
      this.kind = 7;
      this.secondary = value;
   }

   /**
    * Kind 17: the flag turns true once the extension class is found missing, after which
    * createExtractor stops trying to load it.
    */
   public MultiTypeHolder2(ExtensionConstructorLoader loader) {
      this.kind = 17;
      this.primary = loader;
      this.secondary = new AtomicBoolean(false);
   }

   /**
    * Kind 8: both fields refer to the same value.
    */
   public MultiTypeHolder2(LinkedValue value) {
      this.kind = 8;
      this.secondary = value;
      this.primary = value;
   }

   /**
    * Kind 24 leaves both fields null; kind 26 sets up the lock object and the registration list
    * that register, release and dispatch use; any other kind gets a new capture session and a
    * state flow starting at INITIAL.
    */
   public MultiTypeHolder2(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 24:
            return;
         case 26:
            this.primary = new Object();
            this.secondary = new ArrayList();
            return;
         default:
            this.primary = new CaptureSession();
            this.secondary = StateFlows.create(SessionState.INITIAL);
            return;
      }
   }

   /**
    * Sends the intent over the shared connection. When wakeful, it returns an already completed
    * task holding -1 without waiting for the send; otherwise the send's task is mapped through
    * TaskHelper on a StateHelper. If the wake lock permission is missing, a wakeful send goes out
    * with no wake lock at all.
    */
   public static Task bindToMessagingService(Context context, Intent intent, boolean wakeful) {
      Object lockObject = lock;
      Log.isLoggable("FirebaseMessaging", 3);
      MessagingServiceConnection connection;
      // Checking and creating under the lock keeps two concurrent first calls from building two
      // connections.
      synchronized(lockObject) {
         connection = sharedInstance;
         if (connection == null) {
            connection = new MessagingServiceConnection(context);
            sharedInstance = connection;
         }
      }

      if (wakeful) {
         if (Permissions.getInstance().hasWakeLockPermission(context)) {
            lockObject = Wakelocks.LOCK;
            // Initialising the wake lock, checking and setting the intent's mark, and acquiring
            // all happen under Wakelocks.LOCK, so the check and the acquire cannot interleave with
            // another wakeful send.
            synchronized(lockObject) {
               Wakelocks.initWakeLock(context);
               // take the wake lock only once per intent
               wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
               intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
               if (!wakeful) {
                  Wakelocks.wakeLock.acquire();
               }

               // The completion handler gets the intent and runs once the send finishes, whether
               // it succeeded or failed.
               connection.send(intent).addOnCompleteListener(new OnCompleteHandler(intent, (byte)2));
            }
         } else {
            connection.send(intent);
         }

         return Tasks.forResult(-1);
      } else {
         return connection.send(intent).continueWith(new StateHelper((byte)2), new TaskHelper((byte)21));
      }
   }

   /**
    * Creates the map on first use; an annotation whose type is already present replaces the
    * earlier one, since the map is keyed by annotation type.
    */
   public final void addAnnotation(Annotation annotation) {
      HashMap current = (HashMap)this.secondary;
      HashMap properties = current;
      if (current == null) {
         properties = new HashMap();
         this.secondary = properties;
      }

      properties.put(annotation.annotationType(), annotation);
   }

   /**
    * Reports the disconnect to the purchase manager's listeners with code 3, the same code
    * onSetupFinished uses for setup errors.
    */
   @Override
   public final void onServiceDisconnected() {
      ((PurchaseManager2)this.secondary).notifyListeners(3, "Billing Service Disconnected");
   }

   /**
    * The spannable built by handleEmoji, or null when no emoji got a span.
    */
   public final Object getResult() {
      return (EmojiSpannable)this.primary;
   }

   /**
    * Same pattern as onResult, but success goes through a SuccessHandler and both handlers are
    * kind 1; with no provider stored yet, the receiver gets null.
    */
   public final void fetchValue(boolean refresh, TokenCompletionListener receiver) {
      AsyncProvider provider = (AsyncProvider)((AtomicReference)this.secondary).get();
      if (provider != null) {
         provider.fetch(refresh).addOnSuccessListener(new SuccessHandler(receiver, (byte)1)).addOnFailureListener(new FailureHandler(receiver, (byte)1));
      } else {
         receiver.enqueueTask((Object)null);
      }
   }

   /**
    * Completes each registration's sink with its request code and a null result, runs its
    * callback, then empties the list. Holding the primary lock keeps register and dispatch off the
    * list meanwhile.
    */
   public final void release() {
      Object lockObject = this.primary;
      synchronized(lockObject) {
         ArrayList entries = (ArrayList)this.secondary;
         int size = entries.size();
         int i = 0;

         while(i < size) {
            CallbackRegistration entry = (CallbackRegistration)entries.get(i);
            i++;
            entry.sink.complete(entry.requestCode, null);
            entry.callback.invoke();
         }

         ((ArrayList)this.secondary).clear();
      }
   }

   /**
    * getClass() throws NullPointerException for a null callback before anything is added; the same
    * callback may be registered more than once.
    */
   public final void register(int requestCode, RegisteredCallback callback, Cancel sink) {
      callback.getClass();
      synchronized(this.primary) {
         ((ArrayList)this.secondary).add(new CallbackRegistration(requestCode, callback, sink));
      }
   }

   /**
    * Runs the given callback once for each registration holding an equal callback, so a callback
    * registered twice runs twice and an unregistered one not at all; the list is left unchanged.
    */
   public final void dispatch(RegisteredCallback callback) {
      synchronized(this.primary) {
         ArrayList entries = (ArrayList)this.secondary;
         int size = entries.size();
         int i = 0;

         while(i < size) {
            CallbackRegistration entry = (CallbackRegistration)entries.get(i);
            i++;
            entry.getClass();
            if (ObjectEquality.areEqual(entry.callback, callback)) {
               callback.invoke();
            }
         }
      }
   }

   // The emoji processor's callback for each emoji it finds: it gets its span.
   @Override
   public final boolean filter(CharSequence text, int start, int end, CodepointTable metadata) {
      return handleEmoji(text, start, end, metadata);
   }

   /**
    * Metadata with bit 4 of cachedValue set gets no span. Otherwise the text is wrapped once, on
    * the first emoji, and every span goes into that same wrapper, so getResult returns one
    * spannable holding all spans. Both paths return true.
    */
   public final boolean handleEmoji(CharSequence text, int start, int end, CodepointTable metadata) {
      boolean handled;
      if ((metadata.cachedValue & 4) > 0) {
         handled = true;
      } else {
         if ((EmojiSpannable)this.primary == null) {
            CharSequence spannable;
            if (text instanceof Spannable) {
               // Text that is already Spannable is wrapped as is; other text is first copied into
               // a SpannableString.
               spannable = (Spannable)text;
            } else {
               spannable = new SpannableString(text);
            }

            this.primary = new EmojiSpannable((Spannable)spannable);
         }

         ((EmojiSpanFactory)this.secondary).getClass();
         // The secondary factory is only null-checked by the getClass() call above; the span is
         // built here directly.
         Span span = new Span(metadata);
         ((EmojiSpannable)this.primary).setSpan(span, start, end, 33);
         handled = true;
      }

      return handled;
   }

   /**
    * Code 0 means setup succeeded, and the product ids in primary are queried; any other code is
    * passed to the listeners as code 3 with the response code in the message, e.g. code 2 gives
    * "Billing Service Not Work Correct! Error Code: 2".
    */
   @Override
   public final void onSetupFinished(BillingResponse response) {
      if (response.code == 0) {
         ((PurchaseManager2)this.secondary).queryProductDetails((ArrayList)this.primary);
      } else {
         PurchaseManager2 manager = (PurchaseManager2)this.secondary;
         manager.notifyListeners(3, "Billing Service Not Work Correct! Error Code: " + response.code);
      }

   }

   /**
    * Copies the map, so annotations added after build don't change the descriptor; with no
    * annotations added, the descriptor gets the shared empty map.
    */
   public final FieldDescriptor build() {
      String name = (String)this.primary;
      HashMap properties = (HashMap)this.secondary;
      Object result;
      if (properties == null) {
         result = Collections.EMPTY_MAP;
      } else {
         result = Collections.unmodifiableMap(new HashMap(properties));
      }

      return new FieldDescriptor(name, (Map)result);
   }

   /**
    * Kind 16 snapshot: pairs the child reference with a mapper over the matching child node in a
    * new kind 16 holder; getChild makes the same call.
    */
   public final MultiTypeHolder2 child(String path) {
      DatabaseReference reference = ((DatabaseReference)this.secondary).child(path);
      return new MultiTypeHolder2(reference, SnapshotMapper.of(((SnapshotMapper)this.primary).node.getChild(new ChildKey(path))), (byte)16);
   }

   public final MultiTypeHolder2 getChild(String path) {
      return child(path);
   }

   public final Object getValue2() {
      return ((SnapshotMapper)this.primary).node.getValue();
   }

   public final String getKey() {
      return ((DatabaseReference)this.secondary).getKey();
   }

   public final long getChildCount() {
      return ((SnapshotMapper)this.primary).node.getChildCount();
   }

   /**
    * A snapshot exists when its node is not empty.
    */
   public final boolean exists() {
      return !((SnapshotMapper)this.primary).node.isEmpty();
   }

   /**
    * The failure itself is ignored; the activity shows the message stored in primary.
    */
   public final void onError(ResultException failure) {
      ((BaseAuthActivity)this.secondary).handleSignInErrorMessage((String)this.primary);
   }

   /**
    * Lists the component registrars declared as meta-data on the service class in secondary. A
    * missing package manager, an undeclared service or no meta-data all give an empty list rather
    * than an error.
    */
   public final ArrayList discoverRegistrars() {
      ArrayList registrars = new ArrayList();
      ServiceClassHolder holder = (ServiceClassHolder)this.secondary;
      Context context = (Context)this.primary;
      Class serviceClass = holder.serviceClass;
      BaseBundle metaData = null;
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager != null) {
            // Without GET_META_DATA the metadata would be null and no registrars would be found.
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), PackageManager.GET_META_DATA);
            if (serviceInfo == null) {
               Objects.toString(serviceClass);
            } else {
               metaData = serviceInfo.metaData;
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
      }

      List names;
      if (metaData == null) {
         names = Collections.EMPTY_LIST;
      } else {
         ArrayList found = new ArrayList();
         names = found;
         for (String key : metaData.keySet()) {
            // the registrar class name follows the "com.google.firebase.components:" prefix
            if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(key))
                  && key.startsWith("com.google.firebase.components:")) {
               // 31 is the length of that prefix, so a key made of the prefix plus a.b.Reg gives
               // a.b.Reg.
               found.add(key.substring(31));
            }
         }
      }

      // One ClassNameLoader per name, in the order the meta-data keys were iterated.
      for (String name : (List<String>)names) {
         registrars.add(new ClassNameLoader(name, (byte)0));
      }

      return registrars;
   }

   public final Boolean handleBackKey(KeyEvent event) {
      // Any event but a back key's release returns null, meaning not handled here. A back release returns true if the listener ran and false if
      // none is set.
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
         View.OnClickListener listener = (View.OnClickListener)this.secondary;
         if (listener != null) {
            listener.onClick((ViewGroup)this.primary);
            return true;
         }

         return false;
      } else {
         return null;
      }
   }

   /**
    * Walks the snapshot's children through the mapper's iterator.
    */
   public final NodeList getChildren() {
      Iterator iterator = ((SnapshotMapper)this.primary).iterator();
      return new NodeList(this, iterator);
   }

   /**
    * Returns the ids of work that depends on the given prerequisite. A null id is bound as SQL
    * NULL, and prerequisite_id=NULL is never true, so it gives an empty list.
    */
   public final ArrayList getDependentWorkIds(String prerequisiteId) {
      WorkDatabase database = (WorkDatabase_Impl)this.primary;
      BindableStatement statement = BindableStatement.obtain(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      if (prerequisiteId != null) {
         statement.bindString(1, prerequisiteId);
      } else {
         statement.bindNull(1);
      }

      // Checked before the cursor exists, so nothing needs closing if this throws.
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(new StatementQuery(statement));

      ArrayList ids;
      try {
         ids = new ArrayList(cursor.getCount());
         while(cursor.moveToNext()) {
            // A null column stays null in the list instead of becoming a string.
            ids.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         cursor.close();
         statement.release();
      }

      return ids;
   }

   /**
    * Loads the extension constructor under the flag's lock and builds an instance from args. A
    * missing class sets the flag, so this call and every later one return null; any other loading
    * error is rethrown as a RuntimeException. Errors while creating the instance are logged and
    * give null.
    */
   public final MediaExtractor2 createExtractor(Object... args) {
      AtomicBoolean loadFailed = (AtomicBoolean)this.secondary;
      Constructor constructor = null;
      synchronized(loadFailed) {
         if (!((AtomicBoolean)this.secondary).get()) {
            try {
               constructor = ((ExtensionConstructorLoader)this.primary).getConstructor();
            } catch (ClassNotFoundException e) {
               // the extension is not available; do not try again
               ((AtomicBoolean)this.secondary).set(true);
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      }

      try {
         return (MediaExtractor2)constructor.newInstance(args);
      } catch (Exception e) {
         AppLog.warn("Unexpected error creating extractor", e);
         return null;
      }
   }

   /**
    * The text argument is ignored; the purchase's first product is saved and success reported, but
    * only while the manager's context is still alive.
    */
   public final void onText(String result) {
      PurchaseData purchase = (PurchaseData)this.primary;
      PurchaseManager2 manager = (PurchaseManager2)this.secondary;
      if (manager.contextRef.get() != null) {
         String productId = (String)purchase.getProducts().get(0);
         AppPreferences.savePurchasedProduct((Context)manager.contextRef.get(), (String)purchase.getProducts().get(0));
         manager.onPurchaseSucceeded(purchase);
      }

   }

   /**
    * Kind 16 prints the snapshot's key and its value fetched with getValue(true); other kinds use
    * Object's default form.
    */
   @Override
   public final String toString() {
      switch(this.kind) {
      case 16:
         return "DataSnapshot { key = " + ((DatabaseReference)this.secondary).getKey() + ", value = " + ((SnapshotMapper)this.primary).node.getValue(true) + " }";
      default:
         return super.toString();
      }
   }

   public final Object getValue() {
      return ((SnapshotMapper)this.primary).node.getValue();
   }

   /**
    * Moves a base64 payload from gcm.rawData64 into rawData as bytes. Apps targeting SDK 26 or
    * later with a background intent go through the messaging service; foreground intents, or apps
    * with older targets, run FetchCallable on the executor and then WindowInsetsListener2.
    */
   public final Task process(Intent intent) {
      String rawData = intent.getStringExtra("gcm.rawData64");
      if (rawData != null) {
         intent.putExtra("rawData", Base64.decode(rawData, 0));
         intent.removeExtra("gcm.rawData64");
      }

      Context context = (Context)this.primary;
      StateHelper executor = (StateHelper)this.secondary;
      int targetsO;
      if (context.getApplicationInfo().targetSdkVersion >= 26) {
         targetsO = 1;
      } else {
         targetsO = 0;
      }

      // Intent.FLAG_RECEIVER_FOREGROUND
      boolean isForeground;
      if ((intent.getFlags() & 268435456) != 0) {
         isForeground = true;
      } else {
         isForeground = false;
      }

      if (targetsO != 0 && !isForeground) {
         // isForeground is false on this path, so bindToMessagingService always takes its
         // non-wakeful branch from here.
         return bindToMessagingService(context, intent, isForeground);
      } else {
         Task task = Tasks.call(executor, new FetchCallable(context, intent, (byte)2));
         return task.continueWithTask(executor, new WindowInsetsListener2(context, intent, isForeground));
      }
   }

   /**
    * Does nothing.
    */
   public void onProgress(int position, float offset) {
   }

   /**
    * Drops both references; a role method called afterwards gets nulls from the fields.
    */
   public final void reset() {
      this.primary = null;
      this.secondary = null;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 2:
         // A letter of the fill-the-blank alphabet game (LetterChoiceAdapter: the view's tag is the letter).
         ((AlphabetFillBlankFragment) this.secondary).chooseLetter(view, (LetterEntry) view.getTag(), (com.norvotix.widgets.textview.TextViewCustom) this.primary);
         return;
      case 5:
         // Kind 5: opens the cancel flow unless the record's status is 3 or the fragment is
         // detached; the analytics event is logged before the fragment is added.
         AppFragment fragment = (AppFragment)this.secondary;
         PurchaseRecord record = (PurchaseRecord)this.primary;
         if (fragment.getActivity() != null && record.status != 3) {
            BaseActivity activity = fragment.getActivity();
            Bundle eventParams = new Bundle();
            FirebaseAnalytics.getInstance(activity).logEvent("cancel_flow_start", eventParams);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            fragmentManager.getClass();
            TransactionRecord transaction = new TransactionRecord(fragmentManager);
            transaction.setAnimations(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
            String productId = record.productId;
            boolean allLanguages = record.allLanguages;
            CancelFlowFragment launcher = new CancelFlowFragment();
            Bundle arguments = new Bundle();
            arguments.putString("cancel_flow_product_id", productId);
            arguments.putBoolean("cancel_flow_all_languages", allLanguages);
            launcher.setArguments(arguments);
            // Added into FirstFrameContainer under a fixed tag, with the enter and exit animations
            // set above.
            transaction.addFragment(R.id.FirstFrameContainer, launcher, "CancelFlowLauncherFragment", 1);
            transaction.commit(true);
         }
         break;
      default:
         // Other kinds (built as kind 19): shares the bitmap to one app package; a null image URI
         // sends nothing, and a missing app is silently ignored.
         Context context = (Context)this.primary;
         Uri imageUri = TaskRunner3.createImageUri(context, (Bitmap)this.secondary);
         if (imageUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
            shareIntent.setPackage("com.facebook.katana");

            try {
               context.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
            }
         }
      }

   }

   /**
    * Returns false for every kind, so the long press is never reported as consumed.
    */
   public final boolean onLongClick(View view) {
      switch(this.kind) {
      case 21:
         // Kind 21: moves the current group's items into the long-pressed group through a
         // background LoadTask; a null target group does nothing.
         FavoriteGroupFragment groupFragment = (FavoriteGroupFragment)this.secondary;
         PatternScan group = (PatternScan)this.primary;
         if (group != null) {
            CourseProgressStore store = new CourseProgressStore(groupFragment.context, AppUtils.getCourseId(groupFragment.context));
            ClickListener3 clickListener = new GroupMoveListener(this, (byte)5);
            // The store is new on each long press, so this creates its handler; the
            // GroupMoveListener then receives the handler's actions.
            if (store.actionHandler == null) {
               store.actionHandler = new ActionHandler((byte)7);
            }

            ((ActionHandler)store.actionHandler).listener = clickListener;
            String categoryId = groupFragment.favoriteData.label;
            PatternScan currentGroup = groupFragment.listToGroup;
            ArrayList groupItems = currentGroup.entries;
            int currentGroupId = currentGroup.height;
            int targetGroupId = group.height;
            // The task gets a copy, so later changes to the group's list don't affect the move.
            ArrayList itemsCopy = new ArrayList(groupItems);
            (new LoadTask(store, categoryId, itemsCopy, currentGroupId, targetGroupId)).execute(new Void[0]);
         }
         break;
      // Kind 18: opens the share dialog with share type 35 and the achievement as content.
      case 18:
         ShareDialogFragment dialog = new ShareDialogFragment();
         FragmentManager fragmentManager = (FragmentManager)this.primary;
         AchievementData achievement = (AchievementData)this.secondary;
         dialog.shareType = 35;
         dialog.shareContent = achievement;
         dialog.show(fragmentManager, (String)null);
         break;
      case 3:
         // Kind 3: reveals the next letter as a hint only when clicks are enabled and checkAndExit
         // agrees; clickEnabled is cleared before the reveal, so later long presses skip until
         // something sets it again.
         MemoryFragment memoryFragment = (MemoryFragment)this.secondary;
         if (memoryFragment.clickEnabled && memoryFragment.checkAndExit()) {
            memoryFragment.clickEnabled = false;
            memoryFragment.usedHint = true;
            memoryFragment.revealNextLetter((RecyclerView)this.primary);
         }
         break;
      // Kind 15: binds the goal graph into the view in primary, passing 1.
      case 15:
         ((CourseProgressStore)this.secondary).bindGoalGraph((View)this.primary, 1);
         break;
      default:
         // Other kinds: with a network, attaches the request context with a callback holder
         // pointing back here; without one, shows the connection dialog. A detached fragment does
         // nothing.
         ActionHandler2 requestContext = (ActionHandler2)this.primary;
         GuestMenuFragment guestMenu = (GuestMenuFragment)this.secondary;
         if (guestMenu.getContext() != null) {
            if (AppUtils.getNetworkType(guestMenu.getContext()) != 0) {
               CallbackHolder3 callbackHolder = new CallbackHolder3(this, (byte)15);
               if (requestContext.target == null) {
                  requestContext.target = new TaggedDelegate2((byte)12, false);
               }

               ((TaggedDelegate2)requestContext.target).target = callbackHolder;
               requestContext.attach(guestMenu.getContext());
            } else {
               (new InfoDialog()).show(guestMenu.getContext(), guestMenu.getString(R.string.internet_connection_title), guestMenu.getString(R.string.internet_connection_message));
            }
         }
      }

      return false;
   }

   // a challenge key's click (kind 11): writes the chosen letter into the current cell and moves the cursor on
   @Override
   public final void onKeyClick() {
      ChallengeGameFragment game = (ChallengeGameFragment)this.secondary;
      // The backspace key (state -1) takes the last letter back, as the clear button does.
      if (((LetterCell)this.primary).state == -1) {
         new ActionDispatcher2(game, (byte) 15).onViewAction(null);
         return;
      }
      game.showClearButton();
      // Writes only when the cursor is inside the grid, resetting the cell's state first; a cursor
      // past the last row or cell changes nothing.
      if (game.cursorPosition[0] < game.matrixRows.size() && game.cursorPosition[1] < ((WordRow)game.matrixRows.get(game.cursorPosition[0])).cells.size()) {
         ((LetterCell)((WordRow)game.matrixRows.get(game.cursorPosition[0])).cells.get(game.cursorPosition[1])).state = 0;
         LetterCell target = (LetterCell)((WordRow)game.matrixRows.get(game.cursorPosition[0])).cells.get(game.cursorPosition[1]);
         LetterCell chosen = (LetterCell)this.primary;
         target.letter = chosen.letter;
         String letter = chosen.letter;
         game.setLetter(game.cursorPosition[0], game.cursorPosition[1], letter);
      }

      // The cursor only moves right within its row. E.g. with five cells, [0,3] moves to [0,4]; at
      // [0,4] it stays, and the confirm button fades to full opacity over 250 ms if it was dimmed.
      if (game.cursorPosition[0] < game.matrixRows.size()) {
         if (game.cursorPosition[1] < ((WordRow)game.matrixRows.get(game.cursorPosition[0])).cells.size() - 1) {
            int[] position = game.cursorPosition;
            ++position[1];
         } else if (game.getContext() != null) {
            View rootView = game.rootView;
            if (rootView != null) {
               View confirmButton = rootView.findViewById(R.id.confirmBtn);
               if (confirmButton != null && confirmButton.getAlpha() < 1.0F) {
                  StringUtils.animateAlpha(confirmButton, 1.0F, 250L);
               }
            }
         }
      }

   }

   /**
    * The three notify methods forward one camera event to every registered session callback with
    * the session in primary; a null camera id throws before any callback runs.
    */
   public final void notifyClosed(String cameraId) {
      cameraId.getClass();
      Iterator iterator = ((SessionStateCallbacks)this.secondary).callbacks.iterator();

      while(iterator.hasNext()) {
         ((android.hardware.camera2.CameraCaptureSession.StateCallback)iterator.next()).onClosed((CaptureSession)this.primary);
      }

   }

   public final void notifyConfigureFailed(String cameraId) {
      cameraId.getClass();
      Iterator iterator = ((SessionStateCallbacks)this.secondary).callbacks.iterator();

      while(iterator.hasNext()) {
         ((android.hardware.camera2.CameraCaptureSession.StateCallback)iterator.next()).onConfigureFailed((CaptureSession)this.primary);
      }

   }

   public final void notifyConfigured(String cameraId) {
      cameraId.getClass();
      Iterator iterator = ((SessionStateCallbacks)this.secondary).callbacks.iterator();

      while(iterator.hasNext()) {
         ((android.hardware.camera2.CameraCaptureSession.StateCallback)iterator.next()).onConfigured((CaptureSession)this.primary);
      }

   }

   /** As a press's release handler it does what its click does. */
   @Override
   public final boolean onOptionClick(View view) {
       return onLongClick(view);
   }
}
