package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Range;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// kind selects which role an instance plays; target and argument hold the role's state
public final class TaggedDelegate implements CompletionListener, Dismissable, FailureListener, EventNamesCallback, RecyclerLayoutProvider, PurchaseListener, TypeSupplier, Callback, ContinuationLike, StreamListener, ZoomRangeProvider, SuccessListener {
   /**
    * Shared argument for instances built from a ResultSink alone; every such instance gets this
    * same object rather than its own.
    */
   public static final TypedDispatcher DEFAULT_TYPED = new TypedDispatcher((byte)18);
   /**
    * Read by onError, onLongClick, onSuccess, onResult and toString to pick a branch; the other
    * methods ignore it and rely on the constructor having stored slot values of the types they
    * cast to, so calling a method meant for another role can throw ClassCastException.
    */
   public byte kind;
   /**
    * Primary slot: the file, layout manager, listener, sink or list head the role works on;
    * getIdentityMap and ensureMutableMap replace it at runtime.
    */
   public Object target;
   /**
    * Secondary slot: helper state for the role, for example the ItemSnapshot that readZipHeader
    * builds, the key index of the pool, or the mutable identity map.
    */
   public Object argument;

   /**
    * Sets only the kind; both slots stay null until something assigns them.
    */
   public TaggedDelegate(byte kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Form for roles that need a single object, such as the layout manager adapters or a wrapped
    * StreamListener; argument stays null.
    */
   public TaggedDelegate(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * General form with target first, then argument; the four-argument constructor below takes them
    * in the opposite order.
    */
   public TaggedDelegate(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Kind 0 role for WorkManager's database: findDistinctTags queries the database held in target,
    * and argument holds a helper bound to the same database.
    */
   public TaggedDelegate(WorkDatabase_Impl database) {
      this.kind = 0;
      this.target = database;
      this.argument = new DatabaseWorkHelper(database, (byte)6);
      new DaoFactory(database, (byte)16);
   }

   /**
    * Kind 20: target is the store's dispatcher and argument is whatever the store returns for the
    * tag "EventRaiser".
    */
   public TaggedDelegate(RemoteStore store) {
      this.kind = 20;
      this.target = (MultiTypeHandler)store.dispatcher;
      this.argument = store.forTag("EventRaiser");
   }

   /**
    * Kind 1 result relay: the sink becomes target, which onSuccess2 and onFailure2 notify, and the
    * shared DEFAULT_TYPED becomes argument, through which onSuccess2 extracts the response body.
    */
   public TaggedDelegate(ResultSink sink) {
      this(sink, DEFAULT_TYPED, (byte)1);
      this.kind = 1;
   }

   /**
    * Kind 21 long-click role: onLongClick hands the scan in target to the action handler of the
    * adapter held in argument.
    */
   public TaggedDelegate(FavoriteMainAdapter adapter, PatternScan scan, int flags) {
      this.kind = 21;
      this.argument = adapter;
      this.target = scan;
   }

   /**
    * Takes argument before target, the reverse of the three-argument constructor, so call sites
    * must keep this order to fill the right slots.
    */
   public TaggedDelegate(byte kind, Object argument, Object target, boolean flag) {
      this.kind = kind;
      this.argument = argument;
      this.target = target;
   }

   /**
    * Kind 25 prepares the grouped pool: a head entry with a null key in target, through whose next
    * and prev links the groups form a ring, and a HashMap from PoolKey to group in argument. Every
    * other kind gets two fresh Rect objects instead.
    */
   public TaggedDelegate(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 25:
            this.target = new LinkedEntry((PoolKey)null);
            this.argument = new HashMap();
            return;
         default:
            this.target = new Rect();
            this.argument = new Rect();
            return;
      }
   }

   /**
    * Returns an explanation for types that no constructor can create, or null for a concrete
    * class; getConstructor calls it after its factory lookups fail. Interfaces are tested first
    * because the JVM also marks them abstract, so an interface gets the interface message rather
    * than the abstract one.
    */
   public static String describeUnconstructable(Class type) {
      int modifiers = type.getModifiers();
      if (Modifier.isInterface(modifiers)) {
         return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                 .concat(type.getName());
      }
      if (Modifier.isAbstract(modifiers)) {
         return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                 + type.getName()
                 + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
      }
      return null;
   }

   /**
    * Pads a four-byte little-endian value with zero high bytes so ByteUtils.readLongLe yields it
    * as an unsigned 32-bit number: bytes FF FF FF FF become 4294967295 rather than -1. Any other
    * length goes to Failures.fail, and null comes back only if that call returns.
    */
   public static byte[] expandToEightBytes(byte[] bytes) {
      if (bytes.length == 4) {
         return new byte[]{bytes[0], bytes[1], bytes[2], bytes[3], 0, 0, 0, 0};
      }
      Failures.fail("invalid byte length, cannot expand to 8 bytes");
      return null;
   }

   /**
    * Returns the first extra field with header id 39169 decoded as AES data, or null when the list
    * is null or holds no such field. Layout: version as a little-endian short at offset 0, a
    * two-byte vendor id at 2, a strength byte at 4 and the compression method at 5, so seven bytes
    * are read. A matching field with null data goes to Failures.fail instead of continuing the
    * search.
    */
   public static ZipFileAesExtra findAesExtra(ArrayList fields) {
      if (fields != null) {
         for (int i = 0; i < fields.size(); i++) {
            ZipExtraField field = (ZipExtraField)fields.get(i);
            if (field != null && field.headerId == 39169L) {
               byte[] data = field.data;
               if (data != null) {
                  ZipFileAesExtra extra = new ZipFileAesExtra();
                  extra.signature = -1L;
                  extra.dataSize = -1;
                  extra.versionNumber = -1;
                  extra.vendorId = null;
                  extra.aesStrength = -1;
                  extra.compressionMethod = -1;
                  extra.signature = 39169L;
                  extra.dataSize = field.dataSize;
                  extra.versionNumber = ByteUtils.readShortLe(data, 0);
                  byte[] vendor = new byte[2];
                  System.arraycopy(data, 2, vendor, 0, 2);
                  extra.vendorId = new String(vendor);
                  // Masks the byte to read it unsigned, so a stored 0x80 gives 128 rather than
                  // -128.
                  extra.aesStrength = data[4] & 0xff;
                  extra.compressionMethod = ByteUtils.readShortLe(data, 5);
                  return extra;
               }
               Failures.fail("corrput AES extra data records");
               return null;
            }
         }
      }
      return null;
   }

   /**
    * Copies zip64 values into the central header when its extra fields carry them; only values the
    * parser filled, those not left at -1, replace the 32-bit fields, so a header whose zip64 data
    * widens just the offset keeps its original sizes. readZipHeader calls it for each header after
    * its extra fields are read.
    */
   public static void applyZip64Extra(CentralFileHeader header) {
      ArrayList fields = header.extraFields;
      if (fields != null && fields.size() > 0) {
         // The current 32-bit values are passed so the parser can tell which of them are
         // placeholders that the zip64 field replaces.
         Zip64Info info = parseZip64Extra(header.extraFields, header.uncompressedSize, header.compressedSize, header.localHeaderOffset, header.diskNumberStart);
         if (info != null) {
            header.zip64Info = info;
            long uncompressedSize = info.uncompressedSize;
            if (uncompressedSize != -1L) {
               header.uncompressedSize = uncompressedSize;
            }
            long compressedSize = info.compressedSize;
            if (compressedSize != -1L) {
               header.compressedSize = compressedSize;
            }
            long offset = info.offset;
            if (offset != -1L) {
               header.localHeaderOffset = offset;
            }
            int diskNumber = info.diskNumber;
            if (diskNumber != -1) {
               header.diskNumberStart = diskNumber;
            }
         }
      }
   }

   /**
    * Issues one read of buffer.length bytes at the current file position; end of file (-1) and any
    * IOException both surface as ZipReadException, so callers handle one exception type.
    */
   public static void readFully(RandomAccessFile file, byte[] buffer) throws ZipReadException {
      try {
         if (file.read(buffer, 0, buffer.length) == -1) {
            throw new ZipReadException("unexpected end of file when reading short buff");
         }
         return;
      } catch (IOException e) {
         throw new ZipReadException("IOException when reading short buff", e);
      }
   }

   /**
    * Decodes the first extra field with header id 1. A value is taken only when the matching
    * argument has all of its low 16 bits set, in fixed order: uncompressed size, compressed size
    * and offset as eight bytes each, then the disk number as four. Example: uncompressedSize
    * 0xFFFFFFFF, compressedSize 1000, offset 0xFFFFFFFF and disk 0 read bytes 0 to 7 and 8 to 15,
    * leave compressedSize and diskNumber at -1, and return the info. Returns null when the field
    * is empty or nothing was read; later fields with id 1 are never examined.
    */
   public static Zip64Info parseZip64Extra(ArrayList fields, long uncompressedSize, long compressedSize, long offset, int diskNumber) {
      int index = 0;
      while (index < fields.size()) {
         ZipExtraField field = (ZipExtraField)fields.get(index);
         if (field == null || field.headerId != 1L) {
            index++;
            continue;
         }
         // -1 marks a value the field did not supply; applyZip64Extra and readLocalHeader skip
         // those.
         Zip64Info info = new Zip64Info();
         info.compressedSize = -1L;
         info.uncompressedSize = -1L;
         info.offset = -1L;
         info.diskNumber = -1;
         byte[] data = field.data;
         int dataSize = field.dataSize;
         if (dataSize > 0) {
            byte[] longBuffer = new byte[8];
            byte[] intBuffer = new byte[4];
            int found = 1;
            int position;
            int anyRead;
            if ((uncompressedSize & 0xffffL) == 65535L && dataSize > 0) {
               System.arraycopy(data, 0, longBuffer, 0, 8);
               info.uncompressedSize = ByteUtils.readLongLe(longBuffer);
               position = 8;
               anyRead = 1;
            } else {
               position = 0;
               anyRead = 0;
            }
            // position < dataSize stops reading once the field runs out of bytes, so a short field
            // fills only its leading values.
            if ((compressedSize & 0xffffL) == 65535L && position < field.dataSize) {
               System.arraycopy(data, position, longBuffer, 0, 8);
               info.compressedSize = ByteUtils.readLongLe(longBuffer);
               position += 8;
               anyRead = 1;
            }
            if ((offset & 0xffffL) == 65535L && position < field.dataSize) {
               System.arraycopy(data, position, longBuffer, 0, 8);
               info.offset = ByteUtils.readLongLe(longBuffer);
               position += 8;
               anyRead = 1;
            }
            // found is 1 when the disk number is read; otherwise it falls back to whether any size
            // or offset was read.
            if ((diskNumber & 0xffff) == 65535 && position < field.dataSize) {
               System.arraycopy(data, position, intBuffer, 0, 4);
               info.diskNumber = ByteUtils.readIntLe(intBuffer);
            } else {
               found = anyRead;
            }
            if (found != 0) {
               return info;
            }
         }
         break;
      }
      return null;
   }

   @Override
   public final int getPositionForView(View view) {
      return androidx.recyclerview.widget.e.D(view);
   }

   /**
    * Kind 10 clears capture state for a failed request and must run on the main thread; any other
    * kind only logs the failure against the state of the use case in target.
    */
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 10: {
            Threads.checkMainThread();
            CaptureRequestInfo request = (CaptureRequestInfo)this.target;
            CaptureNodeState state = (CaptureNodeState)this.argument;
            CaptureRequestInfo current = (CaptureRequestInfo)state.currentRequest;
            // A failure for a request that is no longer current is ignored, so it cannot clear
            // state that belongs to a newer request.
            if (request == current) {
               int id = current.requestId;
               LogUtil.log(5, "CaptureNode");
               ImageReleaser releaser = (ImageReleaser)state.releaser;
               // The releaser may be null; its listener is cleared only when one exists.
               if (releaser != null) {
                  releaser.listener = null;
               }
               state.currentRequest = null;
            }
            return;
         }
         default: {
            byte state = ((UseCaseState)this.target).state;
            // State 2 together with a CancellationException is logged at level 3; every other
            // combination is logged at level 5.
            if (state == 2 && error instanceof CancellationException) {
               LogUtil.log(3, "DualSurfaceProcessorNode");
            } else {
               StateNames.describe(state);
               LogUtil.log(5, "DualSurfaceProcessorNode");
            }
            return;
         }
      }
   }

   /**
    * Same effect as onPurchase: the dashboard's tap flag is cleared and the dialog in target is
    * dismissed, so the dialog closes whichever way the purchase ends.
    */
   @Override
   public final void onPurchaseFailed(StateEvent result) {
      String message = result.debugMessage;
      ((DashboardOffers)this.argument).tapInProgress = false;
      ((StateHolder3)this.target).dismissDialog();
   }

   /**
    * Asks optionsTarget to clear the options buildZoomJob sets: the zoom ratio always, and on API
    * 34 and above the settings override key as well.
    */
   public final CaptureFuture buildCaptureJob(OptionsTarget optionsTarget) {
      // getClass() here and below acts as a null check: a null argument throws
      // NullPointerException at once.
      optionsTarget.getClass();
      List list = CollectionUtils4.listOf(new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO});
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
         key.getClass();
         list.add(key);
      }
      return optionsTarget.clearOptions(list);
   }

   @Override
   public final int getPaddingStart() {
      androidx.recyclerview.widget.e layoutManager = (ChipsLayoutManager)this.target;
      return layoutManager.o - layoutManager.L();
   }

   /**
    * Counts each final status on the channel's stats, success when status.isOk() and failure
    * otherwise, then forwards the same arguments to the wrapped listener; counting first means the
    * count is recorded even if the delegate throws.
    */
   @Override
   public final void onStatusChanged(OperationStatus status, ProgressState progress, MetadataHeaders headers) {
      EventBuffer stats = ((CallTracingStream)this.argument).channel.stats;
      if (status.isOk()) {
         stats.successCounter.increment();
      } else {
         stats.failureCounter.increment();
      }
      ((StreamListener)this.target).onStatusChanged(status, progress, headers);
   }

   /**
    * Rejects a zoom outside lowerFloat to upperFloat through failRequirement. On API 34 and above
    * it also sets the settings override to CONTROL_SETTINGS_OVERRIDE_ZOOM, but only when the
    * camera lists that value.
    */
   public final CaptureFuture buildZoomJob(float zoom, OptionsTarget optionsTarget) {
      optionsTarget.getClass();
      float lower = this.lowerFloat();
      // Both bounds are inclusive: with a range of 1.0 to 10.0, zoom 10.0 is accepted and 10.5
      // falls through to failRequirement.
      if (zoom <= this.upperFloat() && lower <= zoom) {
         KeyValuePair[] pairs = new KeyValuePair[1];
         CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
         Float boxedZoom = zoom;
         pairs[0] = new KeyValuePair(key, boxedZoom);
         // A mutable map, so the settings override can be added next to the zoom ratio.
         Map options = TypeAliases.mutableMapOf(pairs);
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            CameraPropertiesCompanion companion = CameraProperties.companion;
            CameraProperties properties = ((ZoomControl)this.target).properties;
            companion.getClass();
            properties.getClass();
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
               CameraCharacteristics.Key overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
               overridesKey.getClass();
               // null when the camera does not report this characteristic, in which case only the
               // zoom ratio is sent.
               int[] overrides = (int[])((CameraPropertiesImpl)properties).get(overridesKey);
               if (overrides != null && ArgumentReader.contains(overrides, CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM)) {
                  options.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM);
               }
            }
         }
         return optionsTarget.setOptions(options, OptionLevel.REQUIRED);
      }
      Failures.failRequirement("Failed requirement.");
      return null;
   }

   @Override
   public final int getPaddingEnd() {
      return androidx.recyclerview.widget.e.G(((ChipsLayoutManager)this.target).q.rightView);
   }

   /**
    * Clears the billing manager's purchaseInProgress flag, the same flag onBillingResult clears
    * when a purchase cannot start.
    */
   public final void disableTracking() {
      ((PurchaseManager2)((PurchaseRequest)this.argument).billing).purchaseInProgress = false;
   }

   /**
    * Pairs with ensureMutableMap so that after each call only one form is held: a mutable
    * IdentityHashMap in argument is wrapped as a FrozenIdentityMap in target and argument is
    * cleared, so the next putValue builds a new mutable map instead of writing into the one just
    * frozen. When argument is already null, the stored frozen map is returned unchanged.
    */
   public final FrozenIdentityMap getIdentityMap() {
      if ((IdentityHashMap)this.argument != null) {
         this.target = new FrozenIdentityMap((IdentityHashMap)this.argument);
         this.argument = null;
      }
      return (FrozenIdentityMap)this.target;
   }

   /**
    * Creates an empty marker file named by the session id in target through the container in
    * argument; an IOException is logged with the id and not rethrown, and an existing file is left
    * in place.
    */
   public final void createMarkerFile() {
      String sessionId = (String)this.target;
      try {
         ((ServiceContainer)this.argument).fileFor(sessionId).createNewFile();
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(sessionId), e);
      }
   }

   /**
    * Thaws the frozen map on first write: a new IdentityHashMap sized for the frozen entries plus
    * extraCapacity receives them, becomes argument, and target is cleared. With three frozen
    * entries and putValue's extra capacity of 1, the map is created for four. Later calls return
    * the same mutable map until getIdentityMap freezes it again; target must be set whenever
    * argument is null.
    */
   public final IdentityHashMap ensureMutableMap(int extraCapacity) {
      if ((IdentityHashMap)this.argument == null) {
         IdentityHashMap map = new IdentityHashMap(((FrozenIdentityMap)this.target).entries.size() + extraCapacity);
         this.argument = map;
         map.putAll(((FrozenIdentityMap)this.target).entries);
         this.target = null;
      }
      return (IdentityHashMap)this.argument;
   }

   /**
    * Chooses how to create instances of the token's type, in this order: enum sets and maps, the
    * class's own no-argument constructor, a default Collection or Map implementation, a message
    * factory for interfaces and abstract classes, and finally allocation without a constructor
    * when allowUnsafe is true. A creator registered in the target map for the full type or the raw
    * type leads to Checks.fail instead. Example: List has no usable constructor, and List accepts
    * an ArrayList, so the kind 12 collection factory is returned.
    */
   public final ObjectFactory getConstructor(TypeToken typeToken, boolean allowUnsafe) {
      Type type = typeToken.getType();
      Class rawType = typeToken.getRawType();
      Map creators = (Map)this.target;
      Object creator = creators.get(type);
      DefaultCollectionFactory collectionFactory = null;
      if (creator == null) {
         if (creators.get(rawType) == null) {
            EnumCollectionFactory enumFactory;
            // EnumSet is matched by assignability, so its subclasses count, while EnumMap must
            // match exactly.
            if (EnumSet.class.isAssignableFrom(rawType)) {
               enumFactory = new EnumCollectionFactory(type, (byte)0);
            } else if (rawType == EnumMap.class) {
               enumFactory = new EnumCollectionFactory(type, (byte)1);
            } else {
               enumFactory = null;
            }
            if (enumFactory != null) {
               return enumFactory;
            }
            // The filter list in argument is evaluated before any reflective constructor lookup.
            AccessFilters.evaluate((List)this.argument);
            ObjectFactory defaultFactory;
            found: {
               noConstructor: {
                  // Abstract classes and interfaces skip straight to the collection defaults,
                  // because their declared constructors cannot create instances.
                  if (!Modifier.isAbstract(rawType.getModifiers())) {
                     Constructor declaredConstructor;
                     try {
                        // A concrete type with a no-argument constructor wins here even when it is
                        // a collection, so ArrayList itself gets a ReflectiveFactory rather than
                        // the kind 12 default. A class without one throws NoSuchMethodException
                        // and falls through.
                        declaredConstructor = rawType.getDeclaredConstructor();
                     } catch (NoSuchMethodException e) {
                        break noConstructor;
                     }
                     ReflectionAccessor accessor = ReflectionSupport.accessor;
                     String message;
                     try {
                        // Failure to make the constructor accessible is not thrown here; its
                        // message is wrapped in an UnconstructableFactory, which is returned in
                        // place of a working factory.
                        declaredConstructor.setAccessible(true);
                        message = null;
                     } catch (Exception e) {
                        message = "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor)
                                + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                + e.getMessage() + ReflectionSupport.troubleshootingHint(e);
                     }
                     if (message != null) {
                        defaultFactory = new UnconstructableFactory(message);
                        break found;
                     }
                     defaultFactory = new ReflectiveFactory(declaredConstructor, (byte)18);
                     break found;
                  }
               }
               defaultFactory = null;
            }
            if (defaultFactory != null) {
               return defaultFactory;
            }
            chosen: {
               if (Collection.class.isAssignableFrom(rawType)) {
                  // Each check asks whether the requested type accepts the default class, so
                  // Queue, which neither ArrayList nor the two sets implement, reaches the
                  // ArrayDeque factory (kind 17), and SortedSet reaches the TreeSet factory (kind
                  // 16).
                  if (rawType.isAssignableFrom(ArrayList.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)12);
                  } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)15);
                  } else if (rawType.isAssignableFrom(TreeSet.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)16);
                  } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)17);
                  }
               } else if (Map.class.isAssignableFrom(rawType)) {
                  notStringKeyed: {
                     // The kind 18 factory applies only when the type is raw or its first type
                     // argument is String; a parameterized type with no arguments or another key
                     // type breaks out and continues with the LinkedHashMap checks below.
                     if (rawType.isAssignableFrom(ElementIterable.class)) {
                        if (type instanceof ParameterizedType) {
                           Type[] actualTypeArguments = ((ParameterizedType)type).getActualTypeArguments();
                           if (actualTypeArguments.length == 0 || Checks2.rawTypeOf(actualTypeArguments[0]) != String.class) {
                              break notStringKeyed;
                           }
                        }
                        collectionFactory = new DefaultCollectionFactory((byte)18);
                        break chosen;
                     }
                  }
                  // Once here, the first default the type accepts wins: SortedMap gets TreeMap
                  // (20), ConcurrentMap gets ConcurrentHashMap (13) and ConcurrentNavigableMap
                  // gets ConcurrentSkipListMap (14).
                  if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)19);
                  } else if (rawType.isAssignableFrom(TreeMap.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)20);
                  } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)13);
                  } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                     collectionFactory = new DefaultCollectionFactory((byte)14);
                  }
               }
            }
            if (collectionFactory != null) {
               return collectionFactory;
            }
            String problem = describeUnconstructable(rawType);
            if (problem != null) {
               return new UnconstructableFactory(problem);
            }
            // A concrete class with no no-argument constructor ends here: without allowUnsafe it
            // gets an explanatory factory, with it a kind 19 ReflectiveFactory over the raw class.
            if (!allowUnsafe) {
               String message = "Unable to create instance of " + rawType
                       + "; Register an InstanceCreator or a TypeAdapter for this type.";
               return new UnconstructableFactory(message);
            }
            return new ReflectiveFactory(rawType, (byte)19);
         }
         Checks.fail();
         return null;
      }
      Checks.fail();
      return null;
   }

   /**
    * Looks up the group for key, creating and indexing it when absent, moves the group to the
    * front of the ring and pops its most recently added value, or returns null when the group is
    * empty. When the group already exists the caller's key is recycled, because the map keeps the
    * key stored first for that group. Empty groups stay linked until removeEldest passes them.
    */
   public final Object evictLeastRecent(PoolKey key) {
      HashMap entries = (HashMap)this.argument;
      LinkedEntry entry = (LinkedEntry)entries.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entries.put(key, entry);
      } else {
         key.recycle();
      }
      // move the entry to the front of the list
      LinkedEntry prev = entry.prev;
      prev.next = entry.next;
      entry.next.prev = prev;
      (entry.next = (entry.prev = (LinkedEntry)this.target).next).prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }
      if (size > 0) {
         ArrayList values1 = entry.values;
         size--;
         // Taking the last element makes each group a stack and avoids shifting the ArrayList.
         return values1.remove(size);
      }
      return null;
   }

   /**
    * Returns the distinct tags stored for one work spec, keeping a null tag as a null element. A
    * null id is bound as SQL NULL, and work_spec_id=NULL is never true in SQL, so that call
    * returns an empty list.
    */
   public final ArrayList findDistinctTags(String workSpecId) {
      WorkDatabase database = (WorkDatabase_Impl)this.target;
      BindableStatement statement = BindableStatement.obtain(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
      if (workSpecId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, workSpecId);
      }
      // Must precede the query; it rejects a blocking query issued from inside a suspending
      // transaction.
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(new StatementQuery(statement));
      ArrayList list;
      try {
         list = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         cursor.close();
         statement.release();
      }
      return list;
   }

   /**
    * Result 0 delivers the typeface to the holder in target; any other value is passed on as a
    * failure code. Both outcomes are handed to the executor in argument rather than run directly.
    */
   public final void onResultReady(TypefaceResult fontResult) {
      CallbackExecutor executor = (CallbackExecutor)this.argument;
      TextCallbackHolder holder = (TextCallbackHolder)this.target;
      int result = fontResult.result;
      if (result == 0) {
         Typeface typeface = fontResult.typeface;
         executor.execute(new TypefaceCallbackTask(holder, typeface, (byte)12));
         return;
      }
      executor.execute(new TypefaceCallbackTask(holder, result, (byte)0));
   }

   /**
    * Adds value to the group for key. A new group is linked at the tail, just before the head, and
    * indexed in the map; an existing group keeps its stored key and the caller's duplicate key is
    * recycled. Since evictLeastRecent moves groups to the front and removeEldest starts from the
    * tail, a group that has only been filled is removed before one that was recently read.
    */
   public final void putEntry(PoolKey key, Object value) {
      HashMap entries = (HashMap)this.argument;
      LinkedEntry entry = (LinkedEntry)entries.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.prev = entry;
         LinkedEntry head = (LinkedEntry)this.target;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         entries.put(key, entry);
      } else {
         key.recycle();
      }
      // The value list is created lazily on the first put into a group.
      ArrayList values = entry.values;
      if (values == null) {
         values = new ArrayList();
         entry.values = values;
      }
      values.add(value);
   }

   /**
    * Reads the archive's directory structures from the file in target into a new ItemSnapshot held
    * in argument and returns it. Steps run in file order: find and decode the end of central
    * directory record, look for a zip64 locator just before it, read the zip64 end record when one
    * exists, then seek to the central directory and decode each entry header. Read problems
    * surface as ZipReadException or through Checks.rethrow and Failures.fail.
    */
   public final ItemSnapshot readZipHeader() throws ZipReadException {
      ItemSnapshot snapshot = new ItemSnapshot();
      this.argument = snapshot;
      RandomAccessFile file = (RandomAccessFile)this.target;
      ZipEndRecord endRecord;
      ItemSnapshot current;
      try {
         byte[] signatureBuffer = new byte[4];
         // The end record's fixed part is 22 bytes, so the search starts there and moves back one
         // byte per step to get past an archive comment.
         long position = file.length() - 22L;
         endRecord = new ZipEndRecord();
         int attempts = 0;
         // scan backwards for the end of central directory signature
         while (true) {
            long previous = position - 1L;
            file.seek(position);
            attempts++;
            // The scan stops on the signature or after 3001 reads; the check below then looks at
            // the buffer again, so an exhausted search fails with the "not a zip file" message.
            if (ByteUtils.readIntAt(file, signatureBuffer) == 101010256L || attempts > 3000) {
               break;
            }
            position = previous;
         }
         if (ByteUtils.readIntLe(signatureBuffer) != 101010256L) {
            throw new ZipReadException("zip headers not found. probably not a zip file");
         }
         byte[] intBuffer = new byte[4];
         byte[] shortBuffer = new byte[2];
         endRecord.signature = 101010256;
         // Fields follow in fixed order: this disk, the directory's disk, entries on this disk
         // (skipped), total entries, directory size (skipped), directory offset and comment
         // length.
         readFully(file, shortBuffer);
         endRecord.diskNumber = ByteUtils.readShortLe(shortBuffer, 0);
         readFully(file, shortBuffer);
         endRecord.centralDirDisk = ByteUtils.readShortLe(shortBuffer, 0);
         readFully(file, shortBuffer);
         ByteUtils.readShortLe(shortBuffer, 0);
         readFully(file, shortBuffer);
         endRecord.totalEntries = ByteUtils.readShortLe(shortBuffer, 0);
         readFully(file, intBuffer);
         ByteUtils.readIntLe(intBuffer);
         readFully(file, intBuffer);
         // The offset is widened to unsigned 64 bits, so offsets of 2 GiB and above stay positive.
         endRecord.centralDirOffset = ByteUtils.readLongLe(expandToEightBytes(intBuffer));
         readFully(file, shortBuffer);
         int commentLength = ByteUtils.readShortLe(shortBuffer, 0);
         endRecord.commentLength = commentLength;
         if (commentLength > 0) {
            byte[] comment = new byte[commentLength];
            readFully(file, comment);
            endRecord.comment = new String(comment);
            endRecord.commentBytes = comment;
         } else {
            endRecord.comment = null;
         }
         int diskNumber = endRecord.diskNumber;
         current = (ItemSnapshot)this.argument;
         // A nonzero disk number marks the archive as split; when a zip64 record exists, its disk
         // number decides this again below.
         if (diskNumber > 0) {
            current.splitArchive = true;
         } else {
            current.splitArchive = false;
         }
      } catch (IOException e) {
         throw new ZipReadException("Probably not a zip file or a corrupted zip file", e);
      }
      snapshot.endRecord = endRecord;
      ZipLocator locator;
      try {
         locator = new ZipLocator();
         try {
            byte[] signatureBuffer = new byte[4];
            // Repeats the backward search so that the file pointer sits just after the end
            // record's signature.
            long position = file.length() - 22L;
            while (true) {
               long previous = position - 1L;
               file.seek(position);
               if (ByteUtils.readIntAt(file, signatureBuffer) == 101010256L) {
                  // After the four-byte signature the pointer is 4 bytes past the record start;
                  // stepping back 24 lands 20 bytes before the record, where a zip64 locator would
                  // begin. Example: a record at 1000 leaves the pointer at 1004, and the read
                  // starts at 980.
                  file.seek(file.getFilePointer() - 24L);
                  break;
               }
               position = previous;
            }
         } catch (IOException e) {
            throw new ZipReadException(e);
         }
         byte[] intBuffer = new byte[4];
         byte[] longBuffer = new byte[8];
         readFully(file, intBuffer);
         long signature = ByteUtils.readIntLe(intBuffer);
         ItemSnapshot model = (ItemSnapshot)this.argument;
         // Only a matching locator signature turns on zip64 mode; otherwise zip64Locator ends up
         // null.
         if (signature == 117853008L) {
            model.zip64 = true;
            readFully(file, intBuffer);
            // Locator layout: the disk of the zip64 record, its eight-byte offset, then the total
            // disk count.
            locator.recordDisk = ByteUtils.readIntLe(intBuffer);
            readFully(file, longBuffer);
            locator.recordOffset = ByteUtils.readLongLe(longBuffer);
            readFully(file, intBuffer);
            locator.totalDisks = ByteUtils.readIntLe(intBuffer);
         } else {
            model.zip64 = false;
            locator = null;
         }
      } catch (Exception e) {
         Checks.rethrow(e);
         return null;
      }
      current.zip64Locator = locator;
      ItemSnapshot model = (ItemSnapshot)this.argument;
      if (model.zip64) {
         ZipLocator zip64Locator = model.zip64Locator;
         if (zip64Locator == null) {
            Failures.fail("invalid zip64 end of central directory locator");
            return null;
         }
         long recordOffset = zip64Locator.recordOffset;
         if (recordOffset < 0L) {
            Failures.fail("invalid offset for start of end of central directory record");
            return null;
         }
         // the zip64 end record keeps its size, entry count and directory offset in the size fields
         Zip64Info record;
         try {
            file.seek(recordOffset);
            record = new Zip64Info();
            byte[] shortBuffer = new byte[2];
            byte[] intBuffer = new byte[4];
            byte[] longBuffer = new byte[8];
            readFully(file, intBuffer);
            if (ByteUtils.readIntLe(intBuffer) != 101075792L) {
               throw new ZipReadException("invalid signature for zip64 end of central directory record");
            }
            readFully(file, longBuffer);
            record.compressedSize = ByteUtils.readLongLe(longBuffer);
            readFully(file, shortBuffer);
            ByteUtils.readShortLe(shortBuffer, 0);
            readFully(file, shortBuffer);
            ByteUtils.readShortLe(shortBuffer, 0);
            readFully(file, intBuffer);
            record.diskNumber = ByteUtils.readIntLe(intBuffer);
            readFully(file, intBuffer);
            ByteUtils.readIntLe(intBuffer);
            readFully(file, longBuffer);
            ByteUtils.readLongLe(longBuffer);
            readFully(file, longBuffer);
            record.uncompressedSize = ByteUtils.readLongLe(longBuffer);
            readFully(file, longBuffer);
            ByteUtils.readLongLe(longBuffer);
            readFully(file, longBuffer);
            record.offset = ByteUtils.readLongLe(longBuffer);
            // The stored size counts the bytes after the size field, whose fixed part is 44 bytes;
            // anything beyond is skipped. A size of 56 skips 12 bytes, clamped to what remains in
            // the file.
            long remaining = record.compressedSize - 44L;
            if (remaining > 0L) {
               long available = file.length() - file.getFilePointer();
               if (available <= 0L) {
                  throw new ZipReadException("unexpected end of file when reading short buff");
               }
               file.seek(file.getFilePointer() + Math.min(remaining, available));
            }
         } catch (IOException e) {
            Checks.rethrow(e);
            return null;
         }
         model.zip64Record = record;
         model = (ItemSnapshot)this.argument;
         Zip64Info zip64Record = model.zip64Record;
         // For zip64 archives the split flag comes from the record's disk number, overriding the
         // end record's.
         if (zip64Record != null && zip64Record.diskNumber > 0) {
            model.splitArchive = true;
         } else {
            model.splitArchive = false;
         }
      }
      if (model.endRecord != null) {
         ZipFileData directory;
         try {
            directory = new ZipFileData();
            ArrayList headers = new ArrayList();
            ItemSnapshot source = (ItemSnapshot)this.argument;
            ZipEndRecord end = source.endRecord;
            // The zip64 record's directory offset and entry count take over when present, with the
            // count narrowed to int.
            long directoryOffset = end.centralDirOffset;
            int entryCount = end.totalEntries;
            if (source.zip64) {
               Zip64Info zip64Record = source.zip64Record;
               directoryOffset = zip64Record.offset;
               entryCount = (int)zip64Record.uncompressedSize;
            }
            file.seek(directoryOffset);
            byte[] intBuffer = new byte[4];
            byte[] shortBuffer = new byte[2];
            for (int i = 0; i < entryCount; i++) {
               CentralFileHeader header = new CentralFileHeader();
               readFully(file, intBuffer);
               int signature = ByteUtils.readIntLe(intBuffer);
               // Each entry must start with the central header signature; the message numbers
               // entries from 1, so a failure on the first entry reports #1.
               if (signature != 33639248L) {
                  throw new ZipReadException("Expected central directory entry not found (#" + ++i + ")");
               }
               header.signature = signature;
               readFully(file, shortBuffer);
               header.versionMadeBy = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, shortBuffer);
               header.versionNeeded = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, shortBuffer);
               // Bit 11 (0x800) of the flags word marks a UTF-8 name, and bit 0 of the low byte
               // marks encryption.
               header.utf8Name = (ByteUtils.readShortLe(shortBuffer, 0) & 0x800) != 0;
               if ((shortBuffer[0] & 1) != 0) {
                  header.encrypted = true;
               }
               header.generalFlags = shortBuffer.clone();
               readFully(file, shortBuffer);
               header.compressionMethod = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, intBuffer);
               header.lastModified = ByteUtils.readIntLe(intBuffer);
               readFully(file, intBuffer);
               header.crc = ByteUtils.readIntLe(intBuffer);
               // The raw CRC and flag bytes are cloned because the same buffers are reused for
               // every following field.
               header.crcBytes = intBuffer.clone();
               readFully(file, intBuffer);
               header.compressedSize = ByteUtils.readLongLe(expandToEightBytes(intBuffer));
               readFully(file, intBuffer);
               header.uncompressedSize = ByteUtils.readLongLe(expandToEightBytes(intBuffer));
               readFully(file, shortBuffer);
               int nameLength = ByteUtils.readShortLe(shortBuffer, 0);
               header.fileNameLength = nameLength;
               readFully(file, shortBuffer);
               header.extraFieldLength = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, shortBuffer);
               int commentLength = ByteUtils.readShortLe(shortBuffer, 0);
               new String(shortBuffer);
               readFully(file, shortBuffer);
               // Disk where the entry starts; the two bytes read next, the internal attributes,
               // are not kept.
               header.diskNumberStart = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, shortBuffer);
               readFully(file, intBuffer);
               header.externalAttributes = intBuffer.clone();
               readFully(file, intBuffer);
               // The local header offset is widened to unsigned, like the directory offset.
               header.localHeaderOffset = ByteUtils.readLongLe(expandToEightBytes(intBuffer)) & 0xffffffffL;
               // Name, extra field and comment follow the fixed part in that order, and each read
               // advances the shared file pointer, so they must be read in this sequence.
               if (nameLength > 0) {
                  byte[] nameBytes = new byte[nameLength];
                  readFully(file, nameBytes);
                  ((ItemSnapshot)this.argument).getClass();
                  String name = StringCodec.decodeName(nameBytes, header.utf8Name);
                  // drop a drive prefix such as "C:\"
                  if (name.indexOf(":" + System.getProperty("file.separator")) >= 0) {
                     // The +2 skips the colon and separator: with separator "/", "C:/docs/a.txt"
                     // becomes "docs/a.txt".
                     name = name.substring(name.indexOf(":" + System.getProperty("file.separator")) + 2);
                  }
                  header.fileName = name;
                  // A trailing slash or backslash marks a directory entry.
                  header.directory = name.endsWith("/") || name.endsWith("\\");
               } else {
                  header.fileName = null;
               }
               int extraFieldLength = header.extraFieldLength;
               if (extraFieldLength > 0) {
                  // readExtraFields reads at the current pointer of the same file, so it consumes
                  // the extra bytes right after the name.
                  header.extraFields = readExtraFields(extraFieldLength);
               }
               // Applied before the AES check, so sizes and offset already hold their 64-bit
               // values.
               applyZip64Extra(header);
               ArrayList extraFields = header.extraFields;
               if (extraFields != null && extraFields.size() > 0) {
                  ZipFileAesExtra aesExtra = findAesExtra(header.extraFields);
                  if (aesExtra != null) {
                     header.aesExtra = aesExtra;
                     // 99 records that an AES extra field was found; readLocalHeader sets the same
                     // value.
                     header.encryptionMethod = 99;
                  }
               }
               if (commentLength > 0) {
                  byte[] comment = new byte[commentLength];
                  // The comment is read only to move the pointer to the next entry.
                  readFully(file, comment);
                  new String(comment);
               }
               headers.add(header);
            }
            directory.headers = headers;
            readFully(file, intBuffer);
            // After the last entry, the next four bytes are checked for a signature block; when
            // present, its length-prefixed data is read and dropped.
            if (ByteUtils.readIntLe(intBuffer) == 84233040L) {
               readFully(file, shortBuffer);
               int signatureLength = ByteUtils.readShortLe(shortBuffer, 0);
               if (signatureLength > 0) {
                  byte[] digitalSignature = new byte[signatureLength];
                  readFully(file, digitalSignature);
                  new String(digitalSignature);
               }
            }
         } catch (IOException e) {
            Checks.rethrow(e);
            return null;
         }
         model.centralDirectory = directory;
         return (ItemSnapshot)this.argument;
      }
      Failures.fail("EndCentralRecord was null, maybe a corrupt zip file");
      return null;
   }

   /**
    * Reads length bytes at the file's current pointer and splits them into records of a two-byte
    * header id, a two-byte size and that many data bytes. Returns null when length is 0 or no
    * record was parsed, so callers test for null before use.
    */
   public final ArrayList readExtraFields(int length) {
      if (length > 0) {
         ArrayList fields;
         int size;
         try {
            byte[] buffer = new byte[length];
            ((RandomAccessFile)this.target).read(buffer);
            fields = new ArrayList();
            int position = 0;
            while (position < length) {
               ZipExtraField field = new ZipExtraField();
               field.headerId = ByteUtils.readShortLe(buffer, position);
               int sizePosition = position + 2;
               int dataSize = ByteUtils.readShortLe(buffer, sizePosition);
               // A size that cannot fit is retried as big-endian: size bytes 00 05 read as 1280
               // little-endian, which exceeds a 20-byte block, so the retry gives 5. If the retry
               // still does not fit, parsing stops and the records already read are kept.
               if (dataSize + 2 > length) {
                  // retry the size as big-endian
                  dataSize = (short)((short)((short)(buffer[sizePosition] & 0xff) << 8) | buffer[position + 3] & 0xff);
                  if (dataSize + 2 > length) {
                     break;
                  }
               }
               field.dataSize = dataSize;
               // Moves past the four-byte id and size, and then past the data, to the next record.
               position += 4;
               if (dataSize > 0) {
                  byte[] data = new byte[dataSize];
                  System.arraycopy(buffer, position, data, 0, dataSize);
                  field.data = data;
               }
               position += dataSize;
               fields.add(field);
            }
            size = fields.size();
         } catch (IOException e) {
            Checks.rethrow(e);
            return null;
         }
         if (size > 0) {
            return fields;
         }
      }
      return null;
   }

   /**
    * Reads the local file header that a central entry points to and returns it with the offset of
    * the entry's data. The central entry supplies the position, the password, and fallbacks for
    * CRC and sizes that the local header leaves at zero or below. A null entry or a negative
    * offset goes to Failures.fail.
    */
   public final ZipLocalHeader readLocalHeader(CentralFileHeader entry) throws ZipReadException {
      RandomAccessFile file = (RandomAccessFile)this.target;
      if (entry != null) {
         long offset = entry.localHeaderOffset;
         if (offset >= 0L) {
            try {
               file.seek(offset);
               ZipLocalHeader header = new ZipLocalHeader();
               byte[] shortBuffer = new byte[2];
               byte[] intBuffer = new byte[4];
               readFully(file, intBuffer);
               int signature = ByteUtils.readIntLe(intBuffer);
               if (signature != 67324752L) {
                  throw new ZipReadException("invalid local header signature for file: " + entry.fileName);
               }
               header.signature = signature;
               readFully(file, shortBuffer);
               header.versionNeeded = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, shortBuffer);
               header.utf8Name = (ByteUtils.readShortLe(shortBuffer, 0) & 0x800) != 0;
               byte firstFlags = shortBuffer[0];
               if ((firstFlags & 1) != 0) {
                  header.encrypted = true;
               }
               header.generalFlags = shortBuffer.clone();
               String binaryString = Integer.toBinaryString(firstFlags);
               if (binaryString.length() >= 4) {
                  binaryString.charAt(3);
               }
               readFully(file, shortBuffer);
               header.compressionMethod = ByteUtils.readShortLe(shortBuffer, 0);
               readFully(file, intBuffer);
               header.lastModified = ByteUtils.readIntLe(intBuffer);
               readFully(file, intBuffer);
               header.crc = ByteUtils.readIntLe(intBuffer);
               readFully(file, intBuffer);
               header.compressedSize = ByteUtils.readLongLe(expandToEightBytes(intBuffer));
               readFully(file, intBuffer);
               header.uncompressedSize = ByteUtils.readLongLe(expandToEightBytes(intBuffer));
               readFully(file, shortBuffer);
               int nameLength = ByteUtils.readShortLe(shortBuffer, 0);
               header.fileNameLength = nameLength;
               readFully(file, shortBuffer);
               int extraLength = header.extraFieldLength = ByteUtils.readShortLe(shortBuffer, 0);
               // The fixed local header is 30 bytes; the name and extra lengths are added to it to
               // find where the data begins.
               int headerSize = 30;
               if (nameLength > 0) {
                  byte[] nameBytes = new byte[nameLength];
                  readFully(file, nameBytes);
                  String name = StringCodec.decodeName(nameBytes, header.utf8Name);
                  header.fileName = name.indexOf(":" + System.getProperty("file.separator")) >= 0
                          ? name.substring(name.indexOf(":" + System.getProperty("file.separator")) + 2) : name;
                  headerSize = 30 + nameLength;
               } else {
                  header.fileName = null;
               }
               int extraFieldLength = header.extraFieldLength;
               if (extraFieldLength > 0) {
                  header.extraFields = readExtraFields(extraFieldLength);
               }
               // Example: a header at 1000 with an 8-byte name and a 20-byte extra field puts the
               // data at 1058.
               header.dataOffset = offset + (headerSize + extraLength);
               header.password = entry.password;
               ArrayList extraFields = header.extraFields;
               if (extraFields != null && extraFields.size() > 0) {
                  // Passing -1 for offset and disk sets their low 16 bits, so those are also read
                  // when the field has bytes left, but only the two sizes are copied below.
                  Zip64Info info = parseZip64Extra(header.extraFields, header.uncompressedSize, header.compressedSize, -1L, -1);
                  if (info != null) {
                     long uncompressedSize = info.uncompressedSize;
                     if (uncompressedSize != -1L) {
                        header.uncompressedSize = uncompressedSize;
                     }
                     long compressedSize = info.compressedSize;
                     if (compressedSize != -1L) {
                        header.compressedSize = compressedSize;
                     }
                  }
               }
               ArrayList extraFields1 = header.extraFields;
               if (extraFields1 != null && extraFields1.size() > 0) {
                  ZipFileAesExtra aesExtra = findAesExtra(header.extraFields);
                  if (aesExtra != null) {
                     header.aesExtra = aesExtra;
                     header.encryptionMethod = 99;
                  }
               }
               // An encrypted entry without AES data gets method 1 when flag bit 0x40 is set, and
               // 0 otherwise.
               if (header.encrypted && header.encryptionMethod != 99) {
                  if ((firstFlags & 0x40) == 64) {
                     header.encryptionMethod = 1;
                  } else {
                     header.encryptionMethod = 0;
                  }
               }
               // Non-positive values fall back to the central entry; masking keeps its CRC
               // unsigned, so a stored -1 becomes 4294967295.
               if (header.crc <= 0L) {
                  header.crc = entry.crc & 0xffffffffL;
               }
               if (header.compressedSize <= 0L) {
                  header.compressedSize = entry.compressedSize;
               }
               if (header.uncompressedSize <= 0L) {
                  header.uncompressedSize = entry.uncompressedSize;
               }
               return header;
            } catch (IOException e) {
               Checks.rethrow(e);
               return null;
            }
         }
         Failures.fail("invalid local header offset");
         return null;
      }
      Failures.fail("invalid read parameters for local header");
      return null;
   }

   /**
    * Each call builds a new AlignmentDecoration for the layout manager in target, with its own
    * LayoutManagerHolder helper.
    */
   @Override
   public final AlignmentBase getPresenter() {
      ChipsLayoutManager layoutManager;
      AlignmentDecoration decoration = new AlignmentDecoration(layoutManager = (ChipsLayoutManager)this.target, layoutManager.q, (byte)0);
      decoration.helper = new LayoutManagerHolder(layoutManager, (byte)0);
      return decoration;
   }

   /**
    * Walks the ring backwards from the tail and returns the last value of the first group that
    * yields a non-null one, or null once the walk reaches the head. Each group passed without a
    * value is unlinked, dropped from the index and has its key recycled, so later calls do not
    * walk it again.
    */
   public final Object removeEldest() {
      LinkedEntry head = (LinkedEntry)this.target;
      LinkedEntry entry = head;
      while (true) {
         entry = entry.prev;
         // equals decides when the walk has wrapped round to the head.
         boolean isHead = entry.equals(head);
         PoolKey key = entry.key;
         Object value = null;
         if (isHead) {
            return null;
         }
         ArrayList values = entry.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }
         if (size > 0) {
            ArrayList values1 = entry.values;
            size--;
            value = values1.remove(size);
         }
         if (value != null) {
            return value;
         }
         // empty group: unlink it and release its key
         LinkedEntry prev = entry.prev;
         prev.next = entry.next;
         entry.next.prev = prev;
         ((HashMap)this.argument).remove(key);
         key.recycle();
      }
   }

   @Override
   public final Type getType() {
      return (Type)this.target;
   }

   /**
    * Goes through ensureMutableMap, so a frozen map is copied before the write, with room for one
    * more entry.
    */
   public final void putValue(TaggedHolder key, Object value) {
      this.ensureMutableMap(1).put(key, value);
   }

   /**
    * Builds a TransitionState from the layout manager in target and a placer made by the factory
    * in argument; the gravity modifier map is rebuilt on every call.
    */
   @Override
   public final TransitionSpec createTransition(ItemHolder layoutState, StreamProvider cache) {
      ChipsLayoutManager layoutManager = (ChipsLayoutManager)this.target;
      RowGravityStrategy dragCallback = layoutManager.B;
      LayoutBinding binding = new LayoutBinding((byte)0);
      binding.layoutManager = layoutManager;
      ChildGravityResolver helper = layoutManager.x;
      Integer maxViews = layoutManager.maxViewsInRow;
      OrderPolicy policy = new OrderPolicy((byte)7);
      LayoutCriteria criteria = new LayoutCriteria(dragCallback, helper, maxViews, policy);
      ViewStateMap gravityMap = new ViewStateMap((byte)20);
      SparseArray modifiers = new SparseArray();
      gravityMap.states = modifiers;
      GravityModifier centerModifier = new GravityModifier((byte)1);
      // CENTER and CENTER_HORIZONTAL share one modifier, while LEFT and RIGHT get their own.
      modifiers.put(Gravity.CENTER, centerModifier);
      modifiers.put(Gravity.CENTER_HORIZONTAL, centerModifier);
      modifiers.put(Gravity.LEFT, new GravityModifier((byte)3));
      modifiers.put(Gravity.RIGHT, new GravityModifier((byte)4));
      Placer placer = ((PlacerFactory)this.argument).createPlacer(layoutManager.z);
      return new TransitionState(layoutManager, binding, criteria, layoutState, cache, gravityMap, placer);
   }

   /**
    * Returns a new scroller helper on each call, bound to the layout manager in target.
    */
   @Override
   public final ChipsScrollingController getScrollListener() {
      ChipsLayoutManager layoutManager = (ChipsLayoutManager)this.target;
      ChipsScrollerHelper task = new ChipsScrollerHelper(layoutManager, layoutManager.J, layoutManager, (byte)0);
      task.layoutManager = layoutManager;
      return task;
   }

   /**
    * Forwards the set only when the target name is "fiam", a listener is registered under it, and
    * the set is non-null and non-empty; any other name, including an empty one, is ignored.
    */
   @Override
   public final void onSetChanged(HashSet hashSet) {
      ConcurrentHashMap listeners = ((AnalyticsBridge)this.argument).listeners;
      String name = (String)this.target;
      if (!name.isEmpty() && listeners.containsKey(name) && listeners.get(name) != null && name.equals("fiam") && hashSet != null
              && !hashSet.isEmpty()) {
         ((NamedEventsListener)listeners.get(name)).registerEventNames(hashSet);
      }
   }

   // Kind 4: the dashboard's lifetime discount offer after a high survey score; when its details
   // have arrived, the dashboard shows its offer cards again.
   @Override
   public final void onResult(String str) {
      if (this.kind == 4) {
         MainActivity activity = (MainActivity) ((java.lang.ref.WeakReference) this.target).get();
         // A cleared reference or a finishing activity skips the refresh.
         if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(activity::refreshOfferCards);
         }
      }
   }

   /**
    * Each case handles a long press for its kind and returns false, so the view reports the press
    * as not consumed.
    */
   public final boolean onLongClick(View view) {
      switch (this.kind) {
         // Kind 2 posts a playback event, then shows the time from the current word card's
         // progress on the TextViewCustom in target.
         case 2: {
            AppEventBus.getInstance().post(new PlaybackEvent(1));
            LearnCardFragment fragment = (LearnCardFragment)this.argument;
            long time = fragment.progressStore.findWordProgress(fragment.card.id, 0L).getTime();
            UiUtils.showElapsed(fragment.getContext(), (TextViewCustom)this.target, time);
            return false;
         }
         // Kind 3 does the same for the phoneme card, finding the text view by id inside the view
         // in target.
         case 3: {
            AppEventBus.getInstance().post(new PlaybackEvent(1));
            TextView phonemeText = (TextView)((View)this.target).findViewById(R.id.phonemeTxt);
            PhonemeCardFragment fragment = (PhonemeCardFragment)this.argument;
            long time = fragment.progressStore.findPhonemeProgress(fragment.state.current.id, 0L).getTime();
            UiUtils.showElapsed(fragment.getContext(), phonemeText, time);
            return false;
         }
         // Kind 18 buys the product in target from the promo dialog in argument: it clears any
         // pending request and callback, cancels the countdown, deactivates the dialog, dims the
         // pressed view to half opacity and starts the subscription purchase. The ViewRestoreTask
         // failure listener receives the same view.
         case 18: {
            PromoDialog dialog = (PromoDialog)this.argument;
            ListenerHolder holder = (ListenerHolder)dialog.listenerHolder;
            if (holder != null) {
               PopupController controller = (PopupController)holder.listener;
               if (controller != null) {
                  PendingRequest pending = (PendingRequest)((CardRunnable)controller.runnable).payload;
                  pending.request = null;
                  pending.callback = null;
               }
            }
            TimerHolder timerHolder = (TimerHolder)dialog.timerHolder;
            if (timerHolder != null) {
               CountDownTimer timer = timerHolder.timer;
               if (timer != null) {
                  timer.cancel();
               }
            }
            dialog.setActive(false);
            MainActivity activity = (MainActivity)dialog.context;
            ProductInfo product = (ProductInfo)this.target;
            PurchaseManager2 billing = PurchaseManager2.getInstance(activity);
            view.setAlpha(0.5F);
            billing.startSubscriptionPurchase(activity, product);
            billing.setFailureListener(new ViewRestoreTask(view, (byte)28));
            return false;
         }
         // Kind 21 passes the scan in target to the adapter's handler when one is set.
         case 21: {
            ItemActionListener holder = ((FavoriteMainAdapter)this.argument).actionHandler;
            if (holder != null) {
               holder.onData((PatternScan)this.target);
            }
            return false;
         }
         // Every other kind opens the gallery preview for the grid item in target, and only while
         // the fragment is active.
         default: {
            ClickListenerHolder holder = ((ImageGridAdapter)this.argument).clickHolder;
            if (holder != null) {
               CallbackRef callback = (CallbackRef)holder.listener;
               if (callback != null) {
                  ImageGridHolder viewHolder = (ImageGridHolder)this.target;
                  ImageViewer image = viewHolder.image;
                  TextViewCustom label = viewHolder.label;
                  int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                  GalleryFragment fragment = (GalleryFragment)((FragmentHost)callback.target).parent;
                  if (fragment.isActive) {
                     fragment.openPreview(image, label, bindingAdapterPosition);
                  }
               }
            }
            return false;
         }
      }
   }

   /**
    * Reads the upper bound of the Range in argument as a float; a null bound throws
    * NullPointerException through getClass().
    */
   @Override
   public final float upperFloat() {
      Comparable upper = ((Range)this.argument).getUpper();
      upper.getClass();
      return ((Number)upper).floatValue();
   }

   /**
    * Response code 0 launches the subscription flow with the string in target and the request's
    * product. Any other code clears purchaseInProgress, reports the error unless the product id is
    * empty, and passes the same code and debug message as a StateEvent to the registered purchase
    * listener, which reaches onPurchaseFailed when that listener is one of these delegates.
    */
   public final void onBillingResult(PurchaseResult result) {
      int responseCode = result.responseCode;
      PurchaseRequest request = (PurchaseRequest)this.argument;
      ProductInfo product = (ProductInfo)request.product;
      PurchaseManager2 billing = (PurchaseManager2)request.billing;
      if (responseCode == 0) {
         billing.launchSubscriptionFlow((Activity)request.activity, (String)this.target, product);
         return;
      }
      billing.purchaseInProgress = false;
      if (!UiUtils.isEmptyValue(product.productId)) {
         billing.reportPaymentError(result.responseCode);
      }
      PurchaseListenerHolder listenerRef = billing.purchaseListenerHolder;
      if (listenerRef != null) {
         PurchaseListener listener = (PurchaseListener)listenerRef.listener;
         if (listener != null) {
            listener.onPurchaseFailed(new StateEvent(result.responseCode, result.debugMessage));
         }
      }
   }

   /**
    * Uses the left edge of the anchor rectangle as the value.
    */
   @Override
   public final int findIndexOf(AnchorState anchor) {
      return anchor.anchorRect.left;
   }

   /**
    * flush, report and cancel forward unchanged to the StreamListener in target, which toString
    * labels "delegate" for kind 27.
    */
   @Override
   public final void flush(MessageSource source) {
      ((StreamListener)this.target).flush(source);
   }

   /**
    * Collects the upstream in target through a CollectingCollector that feeds collector and
    * applies the action in argument. The suspension marker is returned unchanged so the caller
    * suspends; any finished result collapses to Unit.
    */
   public final Object collect(Transformer3 collector, Continuation2 continuation) {
      ValueRef ref = new ValueRef();
      Object result = ((ContinuationLike)this.target).collect(new CollectingCollector(ref, collector, (TransformAction)this.argument), continuation);
      if (result == CoroutineSignals.COROUTINE_SUSPENDED) {
         return result;
      }
      return KotlinUnit.INSTANCE;
   }

   /**
    * With no interceptor in argument, the source passes through unwrapped.
    */
   public final Object wrap(ValueSource source) {
      ValueInterceptor interceptor = (ValueInterceptor)this.argument;
      if (interceptor == null) {
         return source;
      }
      return new InterceptedValue(interceptor, source);
   }

   /**
    * A null sink drops the failure; otherwise the error travels in a kind 12 BillingResultHolder,
    * the same type onSuccess2 uses for unsuccessful responses.
    */
   @Override
   public final void onFailure2(Deferred2 call, Throwable error) {
      ResultSink sink = (ResultSink)this.target;
      if (sink != null) {
         BillingResultHolder holder = new BillingResultHolder((byte)12);
         holder.error = error;
         sink.onError(holder);
      }
   }

   /**
    * Network failures fail the task with a FunctionsException: an InterruptedIOException, which
    * includes socket timeouts, maps to DEADLINE_EXCEEDED and anything else to INTERNAL.
    */
   @Override
   public final void onFailure(Call call, IOException e) {
      TaskCompletionSource source = (TaskCompletionSource)this.target;
      call.getClass();
      e.getClass();
      if (e instanceof InterruptedIOException) {
         CompanionHelper companion = ErrorCode.COMPANION;
         source.setException(new FunctionsException("DEADLINE_EXCEEDED", e));
         return;
      }
      CompanionHelper companion = ErrorCode.COMPANION;
      source.setException(new FunctionsException("INTERNAL", e));
   }

   /**
    * Completes the task in target from an HTTP response. The status code gives a first ErrorCode,
    * an error object in the body can replace it, and only an OK outcome goes on to decode data or
    * result as the task's result.
    */
   @Override
   public final void onResponse(Call call, Response response) throws IOException {
      ValueDecoder serializer = ((FunctionsClient)this.argument).serializer;
      TaskCompletionSource source = (TaskCompletionSource)this.target;
      call.getClass();
      response.getClass();
      CompanionHelper companion = ErrorCode.COMPANION;
      int code = response.code();
      companion.getClass();
      ErrorCode errorCode;
      // Unlisted codes become UNKNOWN, so a 502 is reported as UNKNOWN while a 503 is UNAVAILABLE.
      switch (code) {
         case 200:
            errorCode = ErrorCode.OK;
            break;
         case 400:
            errorCode = ErrorCode.INVALID_ARGUMENT;
            break;
         case 401:
            errorCode = ErrorCode.UNAUTHENTICATED;
            break;
         case 403:
            errorCode = ErrorCode.PERMISSION_DENIED;
            break;
         case 404:
            errorCode = ErrorCode.NOT_FOUND;
            break;
         case 409:
            errorCode = ErrorCode.ABORTED;
            break;
         case 429:
            errorCode = ErrorCode.RESOURCE_EXHAUSTED;
            break;
         case 499:
            errorCode = ErrorCode.CANCELLED;
            break;
         case 500:
            errorCode = ErrorCode.INTERNAL;
            break;
         case 501:
            errorCode = ErrorCode.UNIMPLEMENTED;
            break;
         case 503:
            errorCode = ErrorCode.UNAVAILABLE;
            break;
         case 504:
            errorCode = ErrorCode.DEADLINE_EXCEEDED;
            break;
         default:
            errorCode = ErrorCode.UNKNOWN;
      }

      ResponseBody responseBody = response.body();
      responseBody.getClass();
      // The body is read once into a string and reused below for both the error check and the
      // result.
      String string = responseBody.string();
      int defaultCode = FunctionsException.defaultCode;
      serializer.getClass();
      String message = errorCode.name();
      Object details = null;
      try {
         // null becomes an empty string, which fails to parse; a JSONException from a non-JSON
         // body or one without an error object is ignored, leaving the status-derived code and
         // message.
         String json = string == null ? "" : string;
         // An error object overrides the status code even on 200: {"error":{"status":"NOT_FOUND"}}
         // fails the task with NOT_FOUND.
         JSONObject error = new JSONObject(json).getJSONObject("error");
         if (error.opt("status") instanceof String) {
            String status = error.getString("status");
            status.getClass();
            // valueOf throws IllegalArgumentException for a name ErrorCode lacks, which the
            // handler below turns into INTERNAL.
            errorCode = ErrorCode.valueOf(status);
            message = errorCode.name();
         }
         if (error.opt("message") instanceof String) {
            String errorMessage = error.getString("message");
            errorMessage.getClass();
            // An empty message keeps the code's name as the message.
            if (errorMessage.length() > 0) {
               String errorMessage1 = error.getString("message");
               errorMessage1.getClass();
               message = errorMessage1;
            }
         }
         details = error.opt("details");
         if (details != null) {
            details = ValueDecoder.decode(details);
         }
      } catch (IllegalArgumentException e) {
         errorCode = ErrorCode.INTERNAL;
         message = "INTERNAL";
      } catch (JSONException e) {
      }

      FunctionsException exception;
      if (errorCode == ErrorCode.OK) {
         exception = null;
      } else {
         exception = new FunctionsException(message, errorCode, details);
      }
      if (exception != null) {
         source.setException(exception);
         return;
      }
      JSONObject object;
      try {
         object = new JSONObject(string);
      } catch (JSONException e) {
         CompanionHelper companion1 = ErrorCode.COMPANION;
         source.setException(new FunctionsException("Response is not valid JSON object.", e));
         return;
      }
      // data is preferred, with result as fallback; opt returns JSONObject.NULL, not null, for an
      // explicit JSON null, so such a value passes this check.
      Object data = object.opt("data");
      if (data == null) {
         data = object.opt("result");
      }
      if (data == null) {
         source.setException(new FunctionsException("Response is missing data field.", ErrorCode.INTERNAL, null));
         return;
      }
      serializer.getClass();
      Object decoded = ValueDecoder.decode(data);
      source.setResult(new CallableResult(decoded));
   }

   /**
    * Kind 10 accepts completion without acting. Other kinds take an OutputSurface: when the
    * processor in argument has been released the surface is closed at once; otherwise a
    * SurfaceTask for it is executed together with a CloseTask for the same surface.
    */
   public final void onSuccess(Object obj) {
      switch (this.kind) {
         case 10: {
            Void ignored = (Void)obj;
            return;
         }
         default: {
            OutputSurface surface = (OutputSurface)obj;
            surface.getClass();
            SurfaceProcessorWrapper processor = ((AnalyticsHolder)this.argument).processor;
            if (processor.released.get()) {
               surface.close();
            } else {
               processor.execute(new SurfaceTask(processor, surface, (byte)9), new CloseTask(surface, (byte)13));
            }
            return;
         }
      }
   }

   @Override
   public final int getDecoratedEnd(View view) {
      return androidx.recyclerview.widget.e.G(view);
   }

   /**
    * Lower-bound twin of upperFloat; buildZoomJob uses both as an inclusive range.
    */
   @Override
   public final float lowerFloat() {
      Comparable lower = ((Range)this.argument).getLower();
      lower.getClass();
      return ((Number)lower).floatValue();
   }

   /**
    * An empty list posts nothing; otherwise one DispatchTask5 carrying this delegate and the list
    * runs on the activity's UI thread.
    */
   public final void postAll(ArrayList list) {
      if (!list.isEmpty()) {
         ((MainActivity)this.argument).runOnUiThread(new DispatchTask5((byte)6, this, list, false));
      }
   }

   @Override
   public final int getChildCount() {
      return androidx.recyclerview.widget.e.D(((ChipsLayoutManager)this.target).q.leftView);
   }

   @Override
   public final void cancel() {
      ((StreamListener)this.target).cancel();
   }

   /**
    * Kind 12 prints the map in target, kind 25 the pool's groups and kind 27 a helper naming the
    * delegate; other kinds use Object.toString.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
         case 12:
            return ((Map)this.target).toString();
         // Groups print from front to back as {key:count}, with the last ", " trimmed: a group a
         // with two values and a group b with none give "GroupedLinkedMap( {a:2}, {b:0} )", and an
         // empty pool gives "GroupedLinkedMap(  )".
         case 25: {
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry head = (LinkedEntry)this.target;
            LinkedEntry entry = head;
            boolean hasEntries = false;
            while (true) {
               entry = entry.next;
               if (entry.equals(head)) {
                  break;
               }
               builder.append('{');
               builder.append(entry.key);
               builder.append(':');
               ArrayList values = entry.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               hasEntries = true;
            }
            if (hasEntries) {
               builder.delete(builder.length() - 2, builder.length());
            }
            return builder.append(" )").toString();
         }
         case 27: {
            StateHolder3 helper = ObjectsHelper.toStringHelper(this);
            helper.addNode((StreamListener)this.target, "delegate");
            return helper.toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Same effect as onPurchaseFailed: the tap flag is cleared and the dialog is dismissed.
    */
   @Override
   public final void onPurchase(PurchaseData event) {
      ((DashboardOffers)this.argument).tapInProgress = false;
      ((StateHolder3)this.target).dismissDialog();
   }

   @Override
   public final void report(MetadataHeaders headers) {
      ((StreamListener)this.target).report(headers);
   }

   @Override
   public final int getItemCount() {
      return ((ChipsLayoutManager)this.target).K();
   }

   /**
    * A null sink drops the response. A successful HTTP status sends the body, extracted through
    * argument, to onSuccess; any other status reaches onError with the whole response in a kind 12
    * BillingResultHolder.
    */
   @Override
   public final void onSuccess2(Deferred2 call, ApiResponse callResponse) {
      ResultSink sink = (ResultSink)this.target;
      if (sink != null) {
         if (callResponse.rawResponse.isSuccessful()) {
            sink.onSuccess(((ReferrerTracker)this.argument).extract(callResponse.body));
            return;
         }
         BillingResultHolder holder = new BillingResultHolder((byte)12);
         holder.response = callResponse;
         sink.onError(holder);
      }
   }

   @Override
   public final BoundsHelper getLayoutState() {
      return new BoundsHelper((ChipsLayoutManager)this.target, (byte)0);
   }

   public final ViewHolderInfo getViewHolder() {
      if (((ChipsLayoutManager)this.target).m == 0 && ((ChipsLayoutManager)this.target).o == 0) {
         return new ViewHolderInfo((byte)1);
      }
      return new ViewHolderInfo((byte)0);
   }
}
