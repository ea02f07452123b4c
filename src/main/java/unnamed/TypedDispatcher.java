/*
 * Groups many unrelated one-method services in a single final class, which picks its behaviour by
 * the byte `kind` fixed at construction. The shared constants and the tab-bar constructor (which
 * always sets kind 19) create the instances. Static helpers size buffer pools, open instrumented
 * GET connections, record install-referrer data in analytics, Firestore and SharedPreferences, and
 * merge unknown protobuf fields. Instance methods turn MutablePreferences into a protobuf message
 * and back, encode QR codes into a scaled bitmap, and supply flag values keyed on `kind`.
 * trackInstallReferrer writes "last_tracked_user_id" in the app preferences, and
 * trackUserAttribution reads that key to skip users it has already seen; the static `eventClient`
 * is created once and reused.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.installreferrer.api.ReferrerDetails;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import okhttp3.RequestBody;

/**
 * Each instance answers only the interface methods its kind is meant for. getFlagValue and
 * createComponent branch on `kind`, and the other overrides ignore it, so every instance returns
 * the same thing from them.
 */
public final class TypedDispatcher implements Resumable, ClientHandle, CipherFactory, LongTransform, PreferencesFactory, Serializer, Restorable, DashboardOfferSource, ViewHolderFactory, RequestBodyFactory, TokenPathProvider, ReferrerTracker, KeysetParser, Mac2, KeyDeriver, ContextKey, EncoderSource {
    public static boolean enabledFlag;
    public static boolean checkedFlag;
    /**
     * Process-wide cache filled on the first getEventClient call and returned unchanged after
     * that, whichever activity later callers pass.
     */
    public static EventClient eventClient;
    /**
     * Shared instances with kinds 0 to 3. Neither getFlagValue nor createComponent has a case for
     * these kinds, so both take their default branches.
     */
    public static final TypedDispatcher PRIMARY = new TypedDispatcher((byte) 0);
    public static final TypedDispatcher SECONDARY = new TypedDispatcher((byte) 1);
    public static final TypedDispatcher TERTIARY = new TypedDispatcher((byte) 2);
    public static final TypedDispatcher QUATERNARY = new TypedDispatcher((byte) 3);
    /**
     * Kind 23: getFlagValue returns the boolean client flag, which defaults to true.
     */
    public static final TypedDispatcher CLIENT_FLAG_SUPPLIER = new TypedDispatcher((byte) 23);
    /**
     * Kind 26: getFlagValue returns the Long upload delay flag, which defaults to 600000.
     */
    public static final TypedDispatcher UPLOAD_DELAY_SUPPLIER = new TypedDispatcher((byte) 26);
    /**
     * Kind 28: getFlagValue returns the test flag narrowed to an int, which defaults to -2.
     */
    public static final TypedDispatcher TEST_INT_FLAG_SUPPLIER = new TypedDispatcher((byte) 28);
    /**
     * Kind 29 has no case of its own in getFlagValue, so it takes the default branch and returns
     * the attribution user-properties string.
     */
    public static final TypedDispatcher ATTRIBUTION_PROPERTIES_SUPPLIER = new TypedDispatcher((byte) 29);
    /**
     * Set once by a constructor and never changed. getFlagValue and createComponent read it to
     * choose their branch.
     */
    public final byte kind;

    public TypedDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Sets up a two- or three-tab header inside `view` and wires it to `tabSelector`. Style 2
     * gives a transparent background and the graph text colours. Any other style gives a white
     * background, the statistic tab background on the second line, and the dashboard text colours.
     * `tabCount` sets the weight sums and whether tab three is shown, and `selectedTab` sets both
     * the first line's weight and the selector position.
     */
    public TypedDispatcher(Context context, View view, TabHighlighter tabSelector, int style, int selectedTab, int tabCount,
            String titleOne, String titleTwo, String titleThree) {
        kind = 19;
        // White is the starting colour and style 1 sets white again, so only style 2 changes the
        // background colour.
        int color = context.getColor(R.color.white);
        if (style == 1) {
            color = context.getColor(R.color.white);
        } else if (style == 2) {
            color = context.getColor(R.color.transparent);
        }
        // Only backgroundLayout and appBar are null-checked further down. Every other view looked
        // up here must exist in the layout, or the calls that follow throw NullPointerException.
        View backgroundLayout = (LinearLayout) view.findViewById(R.id.backgroundLayout);
        AppBarLayout appBar = view.findViewById(R.id.appBar);
        LinearLayout titleToolbarContainer = view.findViewById(R.id.titleToolbarContainer);
        View tabOne = (LinearLayout) view.findViewById(R.id.tab_one);
        View tabTwo = (LinearLayout) view.findViewById(R.id.tab_two);
        View tabThree = (LinearLayout) view.findViewById(R.id.tab_three);
        LinearLayout lineOne = view.findViewById(R.id.line_one);
        View lineTwo = (LinearLayout) view.findViewById(R.id.line_two);
        TextViewCustom titleTabOne = view.findViewById(R.id.title_tab_one);
        TextViewCustom titleTabTwo = view.findViewById(R.id.title_tab_two);
        TextViewCustom titleTabThree = view.findViewById(R.id.title_tab_three);
        LinearLayout linesContainer = view.findViewById(R.id.linesContainer);
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(color);
        }
        // Styles other than 2 put the statistic-tab drawable on the second line. Style 2 leaves
        // that line's background unchanged.
        if (style != 2) {
            lineTwo.setBackground(context.getDrawable(R.drawable.rectangle_statistic_tab_item_background));
        }
        // The title row and the line row both get a weight sum equal to the tab count. For
        // example, with tabCount 3 and selectedTab 1, lineOne below gets 1 of the 3 weight units
        // in its row.
        float weightSum = tabCount;
        titleToolbarContainer.setWeightSum(weightSum);
        linesContainer.setWeightSum(weightSum);
        // Tab three is shown only when there are at least three tabs. It still receives a click
        // listener further down, even while it is hidden.
        tabThree.setVisibility(tabCount >= 3 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineOne.getLayoutParams();
        layoutParams.weight = selectedTab;
        lineOne.setLayoutParams(layoutParams);
        // Each title calls refreshTextSize before setText. The third title is filled only when a
        // third title string is supplied.
        titleTabOne.refreshTextSize();
        titleTabOne.setText(titleOne);
        titleTabTwo.refreshTextSize();
        titleTabTwo.setText(titleTwo);
        if (titleThree != null) {
            titleTabThree.refreshTextSize();
            titleTabThree.setText(titleThree);
        }
        context.getColor(R.color.dash_selected_tab_def_line_color);
        // The byte passed to each PageTabClickListener is the index of its tab (0, 1 or 2), so
        // clicks report that position to the shared tabSelector.
        tabOne.setOnClickListener(new PageTabClickListener(tabSelector, (byte) 0));
        tabTwo.setOnClickListener(new PageTabClickListener(tabSelector, (byte) 1));
        tabThree.setOnClickListener(new PageTabClickListener(tabSelector, (byte) 2));
        // The colour pair is stored on tabSelector before setTabs and setPosition run below.
        if (style != 2) {
            int unselectedColor = context.getColor(R.color.dash_unselected_tab_text_color);
            int selectedColor = context.getColor(R.color.dash_selected_tab_text_color);
            tabSelector.normalColor = unselectedColor;
            tabSelector.selectedColor = selectedColor;
        } else {
            int unselectedColor = context.getColor(R.color.graph_text_unselect_color);
            int selectedColor = context.getColor(R.color.graph_text_selected_color);
            tabSelector.normalColor = unselectedColor;
            tabSelector.selectedColor = selectedColor;
        }
        // titleTabThree is passed only when tabCount is exactly 3. For any other count the third
        // title slot is null.
        tabSelector.setTabs(lineOne, null, titleTabOne, titleTabTwo, tabCount != 3 ? null : titleTabThree);
        tabSelector.setPosition(selectedTab);
        // The app bar is optional. When it is present, a ToolbarOffsetListener is given the title
        // container so the listener can react to scroll offsets.
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(new ToolbarOffsetListener(titleToolbarContainer, (byte) 0));
        }
    }

    // Rounds the size up to whole 8 KiB blocks, at most 1 MiB.
    public static BufferPool createBufferPool(int size) {
        // Example: size 10000 gives (10000 + 8191) / 8192 = 2 blocks, and 2 << 13 = 16384 bytes.
        // Size 0 gives 0. Size 2000000 would give 2002944 and is capped at 1048576.
        int min = Math.min(1048576, (size + 8191) / 8192 << 13);
        return new BufferPool(min, new BufferAllocator());
    }

    /**
     * Wraps the new connection with FirebasePerfUrlConnection.instrument so Firebase Performance
     * Monitoring can record the request, sets the method to GET and connects before returning. A
     * malformed URL or a failed connect throws IOException to the caller. The connected
     * HttpURLConnection is handed back inside a ConnectionResult.
     */
    public static ConnectionResult openGetRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                .openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new ConnectionResult(connection);
    }

    /**
     * Does nothing when context is null. When the install referrer string carries one of the three
     * click-id markers, it builds a map of referrer facts and query parameters, logs it as an
     * analytics event if the context is a BaseAuthActivity, sends it to Firestore, and returns. In
     * every other case it only stores userId under "last_tracked_user_id", which is the value
     * trackUserAttribution compares against.
     */
    public static void trackInstallReferrer(Context context, String userId, ReferrerDetails details) {
        BaseBundle referrerBundle = details.a;
        if (context != null) {
            String referrer = referrerBundle.getString("install_referrer");
            // This is a plain substring test on the whole referrer. "utm_source=x&gclid=abc"
            // matches, and so does any key or value that merely contains one of the three markers.
            if (referrer != null && (referrer.contains("gclid") || referrer.contains("fbclid") || referrer.contains("ttclid"))) {
                HashMap<String, Object> document = new HashMap<>();
                HashMap<String, Object> referrerInfo = new HashMap<>();
                // BaseBundle getters return 0, false or null for keys that are missing, so absent
                // referrer fields still get entries with those defaults.
                referrerInfo.put("referrer_click_timestamp_seconds", referrerBundle.getLong("referrer_click_timestamp_seconds"));
                referrerInfo.put("install_begin_timestamp_seconds", referrerBundle.getLong("install_begin_timestamp_seconds"));
                referrerInfo.put("google_play_instant", referrerBundle.getBoolean("google_play_instant"));
                referrerInfo.put("referrer_click_timestamp_server_seconds",
                        referrerBundle.getLong("referrer_click_timestamp_server_seconds"));
                referrerInfo.put("install_begin_timestamp_server_seconds",
                        referrerBundle.getLong("install_begin_timestamp_server_seconds"));
                referrerInfo.put("install_version", referrerBundle.getString("install_version"));
                HashMap<String, String> referrerParams = new HashMap<>();
                // Each match is one key=value pair between '&' separators. For "a=1&b=&c", the
                // pairs are a -> "1" and b -> "", and "c" is skipped because it has no '='. Values
                // are kept URL-encoded, and a repeated key keeps its last value.
                Matcher matcher = Pattern.compile("([^&=]+)=([^&]*)").matcher(referrer);
                while (matcher.find()) {
                    referrerParams.put(matcher.group(1), matcher.group(2));
                }
                if (!referrerParams.isEmpty()) {
                    // Parameters are merged over the fixed fields, so a query parameter with the
                    // same name as a fixed key, such as "install_version", replaces that field's
                    // value.
                    referrerInfo.putAll(referrerParams);
                    try {
                        // A gad_source of "3" (case-insensitive) sets "pref_onboarding_ad_param"
                        // in the private "languages_preferences" file. Any exception in this block
                        // is swallowed, so the tracking steps below still run.
                        if (referrerParams.containsKey("gad_source")) {
                            String adSource = referrerParams.get("gad_source");
                            if (adSource != null && adSource.equalsIgnoreCase("3")) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("languages_preferences",
                                        0);
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    if (editor != null) {
                                        editor.putBoolean("pref_onboarding_ad_param", true);
                                        editor.apply();
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // The package name is the single top-level key of the document, and the referrer
                // map is its value.
                document.put(context.getPackageName(), referrerInfo);
                if (context instanceof BaseAuthActivity) {
                    BaseAuthActivity activity = (BaseAuthActivity) context;
                    // ensureAnalytics runs before the analytics field is read, so the field is set
                    // up before logEvent is called on it.
                    activity.ensureAnalytics();
                    Bundle bundle = new Bundle();
                    // Entries with a null key or null value are skipped, which includes an absent
                    // install_version. Long values go into the bundle as longs, and everything
                    // else goes in as its toString text. For example, google_play_instant false
                    // becomes "false" and query parameters stay strings.
                    for (Map.Entry<String, Object> entry : referrerInfo.entrySet()) {
                        if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                            if (entry.getValue() instanceof Long) {
                                Long.parseLong(entry.getValue().toString());
                                bundle.putLong(entry.getKey(), Long.parseLong(entry.getValue().toString()));
                                continue;
                            }
                            entry.getValue().toString();
                            bundle.putString(entry.getKey(), entry.getValue().toString());
                        }
                    }
                    activity.analytics.logEvent("install_referrer_info", bundle);
                }
                // The document map is passed through the Firestore call chain built from
                // "tracking" and userId, with MergeOptions.DEFAULT. On success, a
                // TrackingSuccessListener of kind 2 receives userId and context. This path returns
                // without touching last_tracked_user_id.
                FirebaseFirestore.b().a("tracking").h(userId).d(document, MergeOptions.DEFAULT)
                        .addOnSuccessListener(new TrackingSuccessListener((byte) 2, userId, context));
                return;
            }
            // Referrers without a click id mark this user as handled at once, so a later
            // trackUserAttribution call for the same user skips the referrer query.
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putString("last_tracked_user_id", userId);
                    editor.apply();
                }
            }
        }
    }

    // Reads one unknown field of the current tag into the given unknown-field set.
    public static boolean mergeUnknownField(int depth, FieldReader reader, Object target) throws IOException {
        // A protobuf tag keeps the wire type in its low three bits and the field number above
        // them. For example, tag 26 is field 3 with wire type 2. Each storeField call below
        // rebuilds the key as fieldNumber << 3 plus the wire type it read.
        CodedInput input = (CodedInput) reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
            case 0: {
                // requireWireType checks the reader's current tag against the expected type before
                // the value is consumed.
                reader.requireWireType(0);
                long value = input.readInt64();
                ((UnknownFields) target).storeField(fieldNumber << 3, value);
                return true;
            }
            case 1: {
                reader.requireWireType(1);
                long value = input.readFixed64();
                ((UnknownFields) target).storeField(fieldNumber << 3 | 1, value);
                return true;
            }
            case 2: {
                // Wire type 2 is length-delimited, so the reader returns the whole payload as one
                // byte sequence.
                ByteSequence bytes = reader.readBytes();
                ((UnknownFields) target).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            }
            // A start-group tag opens a fresh UnknownFields set. Nested fields are read into it
            // recursively until readFieldNumber returns Integer.MAX_VALUE or a nested call returns
            // false on an end-group tag. The reader's tag must then be the matching end tag. For
            // field 5, the start tag is 43 and the expected end tag is 44.
            case 3: {
                UnknownFields group = UnknownFields.create();
                int groupTag = fieldNumber << 3;
                int nextDepth = depth + 1;
                // Nesting stops at 100 levels. depth counts the groups already open around this
                // call, and top-level callers pass 0.
                if (nextDepth < 100) {
                    while (reader.readFieldNumber() != Integer.MAX_VALUE && mergeUnknownField(nextDepth, reader, group)) {
                    }
                    if ((groupTag | 4) == reader.tag) {
                        // The finished group is made immutable before it is stored in the target.
                        if (group.mutable) {
                            group.mutable = false;
                        }
                        ((UnknownFields) target).storeField(groupTag | 3, group);
                        return true;
                    }
                    ProtoErrors.fail("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
                ProtoErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
            case 4: {
                // An end-group tag inside a group returns false, which ends the caller's loop so
                // it can check the tag. At depth 0 there is no open group, so the tag is reported
                // as a mismatch.
                if (depth != 0) {
                    return false;
                }
                ProtoErrors.fail("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            case 5: {
                // Wire type 5 is a fixed 32-bit value, stored as an int under its rebuilt tag.
                reader.requireWireType(5);
                int value = input.readFixed32();
                ((UnknownFields) target).storeField(fieldNumber << 3 | 5, value);
                return true;
            }
            default:
                // Wire types 6 and 7 have no case of their own and are reported as invalid.
                ProtoErrors.invalidWireType();
                return false;
        }
    }

    // Replaces the shared empty instance with a fresh mutable one before returning it.
    public static final UnknownFields getMutableUnknownFields(Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        UnknownFields unknownFields = liteMessage.unknownFields;
        // The comparison is by identity against the shared EMPTY instance. Once a message holds
        // its own set, later calls return that set, so callers never write into EMPTY.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.create();
            liteMessage.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    @Override
    public final Object getCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null provider the JCA default provider lookup chooses the implementation.
        // Otherwise the named provider must supply the transformation.
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }

    @Override
    public final PurchaseManager getBillingHandler() {
        // Every call returns a new PurchaseManager built with kind 14, whatever this instance's
        // kind is.
        return new PurchaseManager((byte) 14);
    }

    @Override
    public final long transformLong(long j) {
        return j;
    }

    @Override
    public final Object createPreferences() {
        // Returns a new, empty MutablePreferences on each call.
        return new MutablePreferences(true);
    }

    @Override
    public final Object readPreferences(FileInputStream fileStream) {
        try {
            PreferencesMessage read;
            try {
                // parseFrom may throw InvalidMessageException without declaring it
                if (false) {
                    throw (InvalidMessageException) null;
                }
                read = PreferencesMessage.parseFrom(fileStream);
            } catch (InvalidMessageException exception) {
                throw new DataStoreException("Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.",
                        exception);
            }
            PreferenceEntry[] preferenceEntryArr = new PreferenceEntry[0];
            MutablePreferences mutablePreferences = new MutablePreferences(false);
            PreferenceEntry[] preferenceEntryArr2 = Arrays.copyOf(preferenceEntryArr, 0);
            mutablePreferences.checkMutable();
            if (preferenceEntryArr2.length > 0) {
                PreferenceEntry preferenceEntry = preferenceEntryArr2[0];
                throw null;
            }
            Map<String, PreferenceValue> map = read.getPreferencesMap();
            // The getClass calls here and below are only null checks: they throw
            // NullPointerException on null and their results are ignored.
            map.getClass();
            Set<Map.Entry<String, PreferenceValue>> entries = map.entrySet();
            for (Map.Entry<String, PreferenceValue> entry : entries) {
                String key = entry.getKey();
                PreferenceValue value = entry.getValue();
                key.getClass();
                value.getClass();
                // A value case of 0 means no value was set and raises "Value case is null.". Other
                // cases go through ModeOrdinalMap.MAPPING. Mapped cases 1 to 8 each read one typed
                // getter, and mapped case 9 is the not-set marker.
                int valueCase = value.getValueCaseNumber();
                switch (valueCase == 0 ? -1 : ModeOrdinalMap.MAPPING[Analytics.typeOf(valueCase)]) {
                    case -1:
                        throw new DataStoreException("Value case is null.", null);
                    case 1:
                        mutablePreferences.setValue(new StringHolder(key), Boolean.valueOf(value.getBoolean()));
                        continue;
                    case 2:
                        mutablePreferences.setValue(new StringHolder(key), Float.valueOf(value.getFloat()));
                        continue;
                    case 3:
                        mutablePreferences.setValue(new StringHolder(key), Double.valueOf(value.getDouble()));
                        continue;
                    case 4:
                        mutablePreferences.setValue(new StringHolder(key), Integer.valueOf(value.getInt()));
                        continue;
                    case 5:
                        mutablePreferences.setValue(new StringHolder(key), Long.valueOf(value.getLong()));
                        continue;
                    case 6:
                        mutablePreferences.setValue(new StringHolder(key), value.getString());
                        continue;
                    case 7: {
                        StringHolder setKey = new StringHolder(key);
                        // The stored strings are turned into a Set through CollectionUtils3.toSet
                        // before storing, which matches the Set branch that writeTo serializes.
                        StringList lazyStringList = value.getStringSet().getStrings();
                        lazyStringList.getClass();
                        mutablePreferences.setValue(setKey, CollectionUtils3.toSet(lazyStringList));
                        continue;
                    }
                    case 8: {
                        StringHolder bytesKey = new StringHolder(key);
                        // Bytes are copied out of the message into a plain byte array, so the
                        // stored value does not share the message's storage.
                        byte[] byteArray = value.getBytes().toByteArray();
                        mutablePreferences.setValue(bytesKey, byteArray);
                        continue;
                    }
                    case 9:
                        throw new DataStoreException("Value not set.", null);
                    default:
                        Assert.fail();
                        return null;
                }
            }
            // The entries are copied into a LinkedHashMap, so the returned preferences keep the
            // insertion order from this loop.
            Map<StringHolder, Object> asMap = mutablePreferences.asMap();
            return new MutablePreferences(new LinkedHashMap(asMap), true);
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so the throw keyword here only tells the compiler
            // that this path ends.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object extract(Object obj) {
        // Identity mapping: the input is returned as it was given.
        return obj;
    }

    @Override
    public final long currentTime() {
        // Wall-clock time in milliseconds since the Unix epoch, which can jump if the system clock
        // is changed.
        return System.currentTimeMillis();
    }

    @Override
    public final EdgeInsetsProvider createViewHolder(androidx.recyclerview.widget.e layoutManager) {
        // Each call builds a new EdgeInsetsProvider of kind 1 and stores the given layout manager
        // on it.
        EdgeInsetsProvider insetsProvider = new EdgeInsetsProvider((byte) 1);
        insetsProvider.layoutManager = layoutManager;
        return insetsProvider;
    }

    @Override
    public final String getGrantType() {
        // Fixed grant type string that identifies the token exchange this instance performs.
        return "fb_extend_sso_token";
    }

    @Override
    public final Object deriveKey(KeyMaterial keyMaterial) {
        // The argument must be a ResultHolder3; any other KeyMaterial throws ClassCastException.
        return KeyDerivation.derive((ResultHolder3) keyMaterial);
    }

    @Override
    public final RemoteConfigReader getDataSource() {
        // Returns a new RemoteConfigReader of kind 13 on every call.
        return new RemoteConfigReader((byte) 13);
    }

    @Override
    public final void writeTo(Object t, OutputSink sink) {
        MutablePreferences instance = (MutablePreferences) t;
        Map<StringHolder, Object> map = instance.asMap();
        MessageBuilder newBuilder = PreferencesMessage.newBuilder();
        for (Map.Entry<StringHolder, Object> entry : map.entrySet()) {
            StringHolder key = entry.getKey();
            Object value = entry.getValue();
            String name = key.value;
            PreferenceValue preferenceValue;
            if (value instanceof Boolean) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                boolean requiredValue = ((Boolean) value).booleanValue();
                // copyOnWrite is called before each change to the builder's instance, so a
                // previously built message is never modified.
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setBoolean(requiredValue);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                float requiredValue2 = ((Number) value).floatValue();
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setFloat(requiredValue2);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                double requiredValue3 = ((Number) value).doubleValue();
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setDouble(requiredValue3);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                int requiredValue4 = ((Number) value).intValue();
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setInt(requiredValue4);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                long requiredValue5 = ((Number) value).longValue();
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setLong(requiredValue5);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof String) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                String requiredValue6 = (String) value;
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setString(requiredValue6);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                MessageBuilder newBuilder2 = StringSetMessage.newBuilder();
                // The set is cast without a check. Its elements must be Strings for addAllStrings
                // and for reading back as a string set.
                Set<String> requiredValue7 = (Set) value;
                newBuilder2.copyOnWrite();
                ((StringSetMessage) newBuilder2.instance).addAllStrings(requiredValue7);
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setStringSet((StringSetMessage) newBuilder2.build());
                preferenceValue = (PreferenceValue) messageBuilder.build();
            } else {
                if (!(value instanceof byte[])) {
                    Logger2.warn("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                MessageBuilder messageBuilder = PreferenceValue.newBuilder();
                byte[] requiredValue8 = (byte[]) value;
                int length = requiredValue8.length;
                ByteString copyFrom;
                try {
                    // copyFrom may throw InvalidMessageException without declaring it
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    copyFrom = ByteString.copyFrom(requiredValue8, 0, length);
                } catch (InvalidMessageException exception) {
                    throw new AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.", exception);
                }
                messageBuilder.copyOnWrite();
                ((PreferenceValue) messageBuilder.instance).setBytes(copyFrom);
                preferenceValue = (PreferenceValue) messageBuilder.build();
            }
            newBuilder.getClass();
            // Keys are StringHolder values, and a null name fails here before the map put.
            Objects.requireNonNull(name);
            newBuilder.copyOnWrite();
            ((PreferencesMessage) newBuilder.instance).mutablePreferencesMap().put(name, preferenceValue);
        }
        PreferencesMessage message = (PreferencesMessage) newBuilder.build();
        // The write buffer is the message size capped at 4096 bytes. A 300-byte message gets a
        // 300-byte buffer, and a 10000-byte message is written through a 4096-byte buffer in
        // several flushes.
        int capacity = message.getSerializedSize(null);
        if (capacity > 4096) {
            capacity = 4096;
        }
        ProtoWriter codedOutputStream = new ProtoWriter((OutputStreamHolder) sink, capacity);
        message.writeTo(codedOutputStream);
        // Bytes still in the buffer after writeTo are flushed only when there are some, so an
        // empty message writes nothing.
        if (codedOutputStream.position > 0) {
            codedOutputStream.flushBuffer();
        }
    }

    @Override
    public final String getAccessTokenPath() {
        return "oauth/access_token";
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        switch (this.kind) {
            case 24: {
                Context appContext = (Context) container.get(Context.class);
                ComponentResolver componentResolver = (ComponentResolver) container.get(ComponentResolver.class);
                MlKitLegacyMigrator migrator = new MlKitLegacyMigrator(appContext, componentResolver);
                BackgroundExecutor.INSTANCE.execute(new FinishRunnable(migrator, (byte) 10));
                return migrator;
            }
        }
        CleanerHolder cleaner = new CleanerHolder();
        HideKeyboardTask lambda = new HideKeyboardTask((byte) 25);
        ReferenceQueue referenceQueue = cleaner.queue;
        Set set = cleaner.refs;
        // A CleanerRef for the cleaner, carrying a HideKeyboardTask of kind 25, is added to the
        // cleaner's own refs set. This happens before the thread starts, and the thread is given
        // the same queue and set.
        set.add(new CleanerRef(cleaner, referenceQueue, set, lambda));
        ReferrerServiceCallback runnable = new ReferrerServiceCallback((byte) 9, referenceQueue, set, false);
        Thread thread = new Thread(runnable, "MlKitCleaner");
        // As a daemon thread it does not keep the process alive at exit.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    /**
     * Runs only when FirebaseAuth returns a signed-in user and AppUtils yields a uid for it. If
     * "last_tracked_user_id" already equals that uid (ignoring case), nothing happens. Otherwise
     * it opens a ReferrerClient connection whose UserAttributionListener holds this instance, the
     * client, the context and the uid. A null context is reported as an error instead.
     */
    public final void trackUserAttribution(Context context) {
        SignedInUser firebaseUser = FirebaseAuth.getInstance().d();
        if (firebaseUser != null) {
            String userUid = AppUtils.getUserUid(context, firebaseUser);
            if (userUid != null) {
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                String lastTrackedUserId = null;
                if (preferences != null) {
                    lastTrackedUserId = preferences.getString("last_tracked_user_id", null);
                }
                // A missing stored id counts as a new user. For example, with stored "abc" and uid
                // "ABC", the method returns without querying.
                if (lastTrackedUserId == null || !lastTrackedUserId.equalsIgnoreCase(userUid)) {
                    if (context != null) {
                        ReferrerClient client = new ReferrerClient(context);
                        client.startConnection(new UserAttributionListener(this, client, context, userUid));
                        return;
                    }
                    ErrorReporter.report("Please provide a valid Context.");
                }
            }
        }
    }

    @Override
    public final Object toRequestBody(Object obj) {
        // Only a cast: any object that is not a RequestBody throws ClassCastException here.
        return (RequestBody) obj;
    }

    // As a body converter (Resumable): a request body is passed on as it is.
    @Override
    public final Object parseBody(Object obj) {
        // Goes through toRequestBody, so the same cast rules apply.
        return toRequestBody(obj);
    }

    @Override
    public final boolean canHandle(SourceRequest sourceRequest) {
        // Always false, so this instance never claims a source request.
        return false;
    }

    @Override
    public final MatrixImage encodeQrCode(String contents, int format, EnumMap hints) {
        try {
            if (!contents.isEmpty()) {
                if (format == 12) {
                    EncodeHint errorCorrectionHint = EncodeHint.ERROR_CORRECTION;
                    int errorCorrectionLevel;
                    // Hint names L, M, Q and H map to levels 1 to 4, and a missing hint means
                    // level 1. A null or unknown name is reported and leaves level 0.
                    if (hints.containsKey(errorCorrectionHint)) {
                        String levelName = hints.get(errorCorrectionHint).toString();
                        if (levelName != null) {
                            if (levelName.equals("L")) {
                                errorCorrectionLevel = 1;
                            } else if (levelName.equals("M")) {
                                errorCorrectionLevel = 2;
                            } else if (levelName.equals("Q")) {
                                errorCorrectionLevel = 3;
                            } else if (levelName.equals("H")) {
                                errorCorrectionLevel = 4;
                            } else {
                                ErrorReporter.report("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel."
                                        .concat(levelName));
                                errorCorrectionLevel = 0;
                            }
                        } else {
                            Logger2.error("Name is null");
                            errorCorrectionLevel = 0;
                        }
                    } else {
                        errorCorrectionLevel = 1;
                    }
                    EncodeHint marginHint = EncodeHint.MARGIN;
                    int margin;
                    // The margin hint is read through toString, so an Integer or a numeric String
                    // both work. A non-numeric value throws NumberFormatException, which is
                    // rethrown unchecked.
                    if (hints.containsKey(marginHint)) {
                        margin = Integer.parseInt(hints.get(marginHint).toString());
                    } else {
                        margin = 4;
                    }
                    EncodeHint charsetHint = EncodeHint.CHARACTER_SET;
                    boolean hasCharset = hints.containsKey(charsetHint);
                    String encoding;
                    if (hasCharset) {
                        encoding = hints.get(charsetHint).toString();
                    } else {
                        // Without a charset hint, byte mode encodes with ISO-8859-1 and no ECI
                        // header is added.
                        encoding = "ISO-8859-1";
                    }
                    boolean shiftJis = "Shift_JIS".equals(encoding);
                    int[] alphanumericTable = Encoder.ALPHANUMERIC_TABLE;
                    Mode byteMode = Mode.BYTE;
                    Mode mode;
                    chooseMode:
                    {
                        checkKanji:
                        {
                            // Kanji mode is chosen only when the charset is Shift_JIS, the encoded
                            // length is even, and the first byte of every pair is in 129 to 159 or
                            // 224 to 235. If any of these checks fails, or the charset is
                            // unsupported, the character scan below decides the mode.
                            if (shiftJis) {
                                byte[] bytes;
                                try {
                                    bytes = contents.getBytes("Shift_JIS");
                                } catch (UnsupportedEncodingException exception) {
                                    break checkKanji;
                                }
                                int length = bytes.length;
                                if (length % 2 == 0) {
                                    for (int i = 0; i < length; i += 2) {
                                        int value = bytes[i] & 0xff;
                                        if ((value < 129 || value > 159) && (value < 224 || value > 235)) {
                                            break checkKanji;
                                        }
                                    }
                                    mode = Mode.KANJI;
                                    break chooseMode;
                                }
                            }
                        }
                        // The scan starts from BYTE. Digits only gives NUMERIC. Digits mixed with
                        // characters from the alphanumeric table gives ALPHANUMERIC. Any other
                        // character stops the scan and keeps BYTE. For example, "12345" is
                        // numeric, and "abc" is byte mode because characters at or above '`' are
                        // never looked up in the table.
                        mode = byteMode;
                        boolean hasAlphanumeric = false;
                        boolean hasNumeric = false;
                        boolean onlyAlphanumeric = true;
                        for (int i = 0; i < contents.length(); i++) {
                            char charAt = contents.charAt(i);
                            if (charAt >= '0' && charAt <= '9') {
                                hasNumeric = true;
                            } else if ((charAt < '`' ? alphanumericTable[charAt] : -1) != -1) {
                                hasAlphanumeric = true;
                            } else {
                                onlyAlphanumeric = false;
                                break;
                            }
                        }
                        if (onlyAlphanumeric) {
                            if (hasAlphanumeric) {
                                mode = Mode.ALPHANUMERIC;
                            } else if (hasNumeric) {
                                mode = Mode.NUMERIC;
                            }
                        }
                    }
                    int[] characterCountBits = mode.characterCountBits;
                    BitBuffer header = new BitBuffer();
                    // An ECI header (4 bits with value 7, then an 8-bit ECI value) is added only
                    // in byte mode with an explicit charset that NAME_TO_ECI knows.
                    if (mode == byteMode && hasCharset) {
                        CharacterSetEci characterSetEci = (CharacterSetEci) CharacterSetEci.NAME_TO_ECI.get(encoding);
                        if (characterSetEci != null) {
                            header.appendBits(7, 4);
                            header.appendBits(characterSetEci.values[0], 8);
                        }
                    }
                    EncodeHint gs1Hint = EncodeHint.GS1_FORMAT;
                    // A GS1_FORMAT hint whose text parses as true adds the 4-bit indicator 5 ahead
                    // of the mode bits.
                    if (hints.containsKey(gs1Hint) && Boolean.valueOf(hints.get(gs1Hint).toString())) {
                        header.appendBits(5, 4);
                    }
                    header.appendBits(mode.bits, 4);
                    BitBuffer data = new BitBuffer();
                    int ordinal = mode.ordinal();
                    // Digits are packed three at a time into 10 bits, a trailing pair into 7 bits,
                    // and a trailing single digit into 4 bits. For example, "12345" becomes 123 in
                    // 10 bits and 45 in 7 bits, 17 bits in total.
                    if (ordinal == 1) {
                        int length = contents.length();
                        int index = 0;
                        while (index < length) {
                            int first = contents.charAt(index) - '0';
                            if (index + 2 < length) {
                                data.appendBits(first * 100 + (contents.charAt(index + 1) - '0') * 10
                                        + (contents.charAt(index + 2) - '0'), 10);
                                index += 3;
                            } else if (index + 1 < length) {
                                data.appendBits(first * 10 + (contents.charAt(index + 1) - '0'), 7);
                                index += 2;
                            } else {
                                data.appendBits(first, 4);
                                index++;
                            }
                        }
                    } else if (ordinal == 2) {
                        // Alphanumeric characters are packed in pairs as code1 * 45 + code2 in 11
                        // bits, and an odd last character takes 6 bits. A character outside the
                        // table throws EncodeException.
                        int length = contents.length();
                        int index = 0;
                        while (index < length) {
                            char charAt = contents.charAt(index);
                            int alphanumericCode = charAt < '`' ? alphanumericTable[charAt] : -1;
                            if (alphanumericCode == -1) {
                                throw new EncodeException();
                            }
                            int next = index + 1;
                            if (next < length) {
                                char charAt2 = contents.charAt(next);
                                int alphanumericCode2 = charAt2 < '`' ? alphanumericTable[charAt2] : -1;
                                if (alphanumericCode2 == -1) {
                                    throw new EncodeException();
                                }
                                data.appendBits(alphanumericCode * 45 + alphanumericCode2, 11);
                                index += 2;
                                continue;
                            }
                            data.appendBits(alphanumericCode, 6);
                            index = next;
                        }
                    } else if (ordinal == 4) {
                        byte[] bytes;
                        try {
                            // Byte mode re-encodes the text in the chosen charset and appends 8
                            // bits per byte. An unsupported charset name throws EncodeException.
                            bytes = contents.getBytes(encoding);
                        } catch (UnsupportedEncodingException exception) {
                            throw new EncodeException(exception);
                        }
                        for (byte b : bytes) {
                            data.appendBits(b, 8);
                        }
                    } else if (ordinal == 6) {
                        byte[] bytes;
                        try {
                            bytes = contents.getBytes("Shift_JIS");
                        } catch (UnsupportedEncodingException exception) {
                            throw new EncodeException(exception);
                        }
                        int length = bytes.length;
                        // Each Shift_JIS pair forms a 16-bit code. Codes in 33088 to 40956 have
                        // 33088 subtracted, codes in 57408 to 60351 have 49472 subtracted, and the
                        // result is written as high byte * 192 + low byte in 13 bits. For example,
                        // 37727 becomes 4639, whose bytes 18 and 31 give 18 * 192 + 31 = 3487.
                        for (int i = 0; i < length; i += 2) {
                            int code = (bytes[i] & 0xff) << 8 | bytes[i + 1] & 0xff;
                            int subtracted = -1;
                            if (code >= 33088 && code <= 40956) {
                                subtracted = code - 33088;
                            } else if (code >= 57408 && code <= 60351) {
                                subtracted = code - 49472;
                            }
                            if (subtracted == -1) {
                                throw new EncodeException("Invalid byte sequence");
                            }
                            data.appendBits((subtracted >> 8) * 192 + (subtracted & 0xff), 13);
                        }
                    } else {
                        throw new EncodeException("Invalid mode: ".concat(String.valueOf(mode)));
                    }
                    EncodeHint versionHint = EncodeHint.QR_VERSION;
                    Version version;
                    // Without a version hint, the bit count is first estimated with version 1's
                    // character-count width. The loop finds the first version whose data bytes
                    // (total codewords minus blocks times EC bytes per block) hold ceil(bits / 8).
                    // The bit count is then recomputed with that version's count width, and
                    // versions are searched again from 1. Needing more than version 40 throws
                    // "Data too big".
                    if (!hints.containsKey(versionHint)) {
                        // Estimate with version 1, then pick the smallest version that fits.
                        Version provisional = Version.forNumber(1);
                        byte provisionalNumber = provisional.number;
                        // Index 0 of characterCountBits serves versions 1 to 9, index 1 serves
                        // versions 10 to 26, and index 2 serves versions 27 to 40.
                        int provisionalBits = characterCountBits[provisionalNumber <= 9 ? 0 : provisionalNumber <= 26 ? 1 : 2]
                                + header.size + data.size;
                        chooseVersion:
                        for (int number = 1; ; number++) {
                            if (number > 40) {
                                throw new EncodeException("Data too big");
                            }
                            Version candidate = Version.forNumber(number);
                            LevelStatus candidateLevel = candidate.ecBlocksByLevel[Analytics.typeOf(errorCorrectionLevel)];
                            int candidateBlocks = 0;
                            for (EcBlock block : (EcBlock[]) candidateLevel.blocks) {
                                candidateBlocks += block.count;
                            }
                            if (candidate.totalCodewords - candidateBlocks * candidateLevel.ecCodewordsPerBlock
                                    >= (provisionalBits + 7) / 8) {
                                byte candidateNumber = candidate.number;
                                int bitsNeeded = characterCountBits[candidateNumber <= 9 ? 0 : candidateNumber <= 26 ? 1 : 2]
                                        + header.size + data.size;
                                for (int finalNumber = 1; finalNumber <= 40; finalNumber++) {
                                    version = Version.forNumber(finalNumber);
                                    LevelStatus level = version.ecBlocksByLevel[Analytics.typeOf(errorCorrectionLevel)];
                                    int blockCount = 0;
                                    for (EcBlock block : (EcBlock[]) level.blocks) {
                                        blockCount += block.count;
                                    }
                                    if (version.totalCodewords - blockCount * level.ecCodewordsPerBlock >= (bitsNeeded + 7) / 8) {
                                        break chooseVersion;
                                    }
                                }
                                throw new EncodeException("Data too big");
                            }
                        }
                    } else {
                        // A requested version is used as given and is only checked for room. If
                        // header, count and data need more bytes than it offers, "Data too big for
                        // requested version" is thrown.
                        version = Version.forNumber(Integer.parseInt(hints.get(versionHint).toString()));
                        byte requestedNumber = version.number;
                        int bitsNeeded = characterCountBits[requestedNumber <= 9 ? 0 : requestedNumber <= 26 ? 1 : 2]
                                + header.size + data.size;
                        LevelStatus level = version.ecBlocksByLevel[Analytics.typeOf(errorCorrectionLevel)];
                        int blockCount = 0;
                        for (EcBlock block : (EcBlock[]) level.blocks) {
                            blockCount += block.count;
                        }
                        if (version.totalCodewords - blockCount * level.ecCodewordsPerBlock < (bitsNeeded + 7) / 8) {
                            throw new EncodeException("Data too big for requested version");
                        }
                    }
                    byte versionNumber = version.number;
                    int totalCodewords = version.totalCodewords;
                    BitBuffer headerAndData = new BitBuffer();
                    int headerSize = header.size;
                    headerAndData.ensureCapacity(headerSize);
                    for (int i = 0; i < headerSize; i++) {
                        headerAndData.appendBit(header.getBit(i));
                    }
                    int numLetters;
                    if (mode == byteMode) {
                        // The count field holds bytes in byte mode and characters otherwise. For
                        // example, a version 1 count width of 8 bits allows at most 255, and 256
                        // throws.
                        numLetters = data.getSizeInBytes();
                    } else {
                        numLetters = contents.length();
                    }
                    int countBits = characterCountBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2];
                    int limit = 1 << countBits;
                    if (numLetters >= limit) {
                        throw new EncodeException(numLetters + " is bigger than " + (limit - 1));
                    }
                    headerAndData.appendBits(numLetters, countBits);
                    int dataSize = data.size;
                    headerAndData.ensureCapacity(headerAndData.size + dataSize);
                    for (int i = 0; i < dataSize; i++) {
                        headerAndData.appendBit(data.getBit(i));
                    }
                    LevelStatus levelBlocks = version.ecBlocksByLevel[Analytics.typeOf(errorCorrectionLevel)];
                    byte ecCodewordsPerBlock = levelBlocks.ecCodewordsPerBlock;
                    EcBlock[] ecBlocks = (EcBlock[]) levelBlocks.blocks;
                    int blockTotal = 0;
                    for (EcBlock block : ecBlocks) {
                        blockTotal += block.count;
                    }
                    int numDataBytes = totalCodewords - blockTotal * ecCodewordsPerBlock;
                    // The capacity in bits is the number of data codewords times 8. Header and
                    // data longer than that cannot be placed.
                    int capacity = numDataBytes << 3;
                    if (headerAndData.size > capacity) {
                        throw new EncodeException("data bits cannot fit in the QR Code" + headerAndData.size + " > " + capacity);
                    }
                    // Terminator and padding up to a whole byte.
                    for (int i = 0; i < 4 && headerAndData.size < capacity; i++) {
                        headerAndData.appendBit(false);
                    }
                    int remainder = headerAndData.size & 7;
                    if (remainder > 0) {
                        for (; remainder < 8; remainder++) {
                            headerAndData.appendBit(false);
                        }
                    }
                    // The remaining data bytes are filled with alternating 236 and 17, starting
                    // with 236, until the stream exactly fills the capacity.
                    int padBytes = numDataBytes - headerAndData.getSizeInBytes();
                    for (int i = 0; i < padBytes; i++) {
                        headerAndData.appendBits((i & 1) == 0 ? 236 : 17, 8);
                    }
                    if (headerAndData.size != capacity) {
                        throw new EncodeException("Bits size does not equal capacity");
                    }
                    int numRsBlocks = 0;
                    for (EcBlock block : ecBlocks) {
                        numRsBlocks += block.count;
                    }
                    if (headerAndData.getSizeInBytes() != numDataBytes) {
                        throw new EncodeException("Number of bits and data bytes does not match");
                    }
                    // Split into Reed-Solomon blocks and compute their error correction bytes.
                    ArrayList<ByteArrayPair> blockPairs = new ArrayList<>(numRsBlocks);
                    int dataBytesOffset = 0;
                    int maxDataBytes = 0;
                    int maxEcBytes = 0;
                    for (int blockId = 0; blockId < numRsBlocks; blockId++) {
                        int[] dataBytesInBlock = new int[1];
                        int[] ecBytesInBlock = new int[1];
                        if (blockId >= numRsBlocks) {
                            throw new EncodeException("Block ID too large");
                        }
                        // Blocks fall into two groups. The remainder blocks get one more data
                        // byte, and both groups must have the same number of EC bytes. For
                        // example, 134 codewords in 4 blocks with 86 data bytes gives 2 blocks of
                        // 21 + 12 and 2 blocks of 22 + 12, for (22 + 12) * 2 + (21 + 12) * 2 =
                        // 134.
                        int groupTwoBlocks = totalCodewords % numRsBlocks;
                        int groupOneBlocks = numRsBlocks - groupTwoBlocks;
                        int groupOneTotalBytes = totalCodewords / numRsBlocks;
                        int groupOneDataBytes = numDataBytes / numRsBlocks;
                        int groupTwoDataBytes = groupOneDataBytes + 1;
                        int groupOneEcBytes = groupOneTotalBytes - groupOneDataBytes;
                        int groupTwoEcBytes = groupOneTotalBytes + 1 - groupTwoDataBytes;
                        if (groupOneEcBytes != groupTwoEcBytes) {
                            throw new EncodeException("EC bytes mismatch");
                        }
                        if (numRsBlocks != groupOneBlocks + groupTwoBlocks) {
                            throw new EncodeException("RS blocks mismatch");
                        }
                        if (totalCodewords != (groupTwoDataBytes + groupTwoEcBytes) * groupTwoBlocks
                                + (groupOneDataBytes + groupOneEcBytes) * groupOneBlocks) {
                            throw new EncodeException("Total bytes mismatch");
                        }
                        if (blockId < groupOneBlocks) {
                            dataBytesInBlock[0] = groupOneDataBytes;
                            ecBytesInBlock[0] = groupOneEcBytes;
                        } else {
                            dataBytesInBlock[0] = groupTwoDataBytes;
                            ecBytesInBlock[0] = groupTwoEcBytes;
                        }
                        int blockDataSize = dataBytesInBlock[0];
                        byte[] dataBytes = new byte[blockDataSize];
                        // Each block takes its data bytes from headerAndData at the running byte
                        // offset, reading bits most significant first into each byte.
                        int bitOffset = dataBytesOffset << 3;
                        for (int i = 0; i < blockDataSize; i++) {
                            int value = 0;
                            for (int bit = 0; bit < 8; bit++) {
                                if (headerAndData.getBit(bitOffset)) {
                                    value |= 1 << 7 - bit;
                                }
                                bitOffset++;
                            }
                            dataBytes[i] = (byte) value;
                        }
                        int ecSize = ecBytesInBlock[0];
                        // Only the first blockDataSize slots of toEncode are filled here. The EC
                        // bytes are read back from its last ecSize slots after the encode call.
                        int[] toEncode = new int[blockDataSize + ecSize];
                        for (int i = 0; i < blockDataSize; i++) {
                            toEncode[i] = dataBytes[i] & 0xff;
                        }
                        new OfferHandler(GaloisFields.QR_FIELD).encode(toEncode, ecSize);
                        byte[] ecBytes = new byte[ecSize];
                        for (int i = 0; i < ecSize; i++) {
                            ecBytes[i] = (byte) toEncode[blockDataSize + i];
                        }
                        blockPairs.add(new ByteArrayPair(dataBytes, ecBytes));
                        maxDataBytes = Math.max(maxDataBytes, blockDataSize);
                        maxEcBytes = Math.max(maxEcBytes, ecSize);
                        dataBytesOffset += dataBytesInBlock[0];
                    }
                    if (numDataBytes != dataBytesOffset) {
                        throw new EncodeException("Data bytes does not match offset");
                    }
                    // The output takes byte 0 of every block, then byte 1, and so on, with shorter
                    // blocks skipped once they run out. The EC bytes follow in the same way, and
                    // the total must equal the version's codeword count.
                    BitBuffer interleaved = new BitBuffer();
                    for (int i = 0; i < maxDataBytes; i++) {
                        for (ByteArrayPair pair : blockPairs) {
                            byte[] first = pair.first;
                            if (i < first.length) {
                                interleaved.appendBits(first[i], 8);
                            }
                        }
                    }
                    for (int i = 0; i < maxEcBytes; i++) {
                        for (ByteArrayPair pair : blockPairs) {
                            byte[] second = pair.second;
                            if (i < second.length) {
                                interleaved.appendBits(second[i], 8);
                            }
                        }
                    }
                    if (totalCodewords != interleaved.getSizeInBytes()) {
                        throw new EncodeException(Analytics.newMessage(totalCodewords, "Interleaving error: ", " and ")
                                .append(interleaved.getSizeInBytes()).append(" differ.").toString());
                    }
                    // The side length is 4 times the version plus 17, so version 1 gives 21
                    // modules and version 40 gives 177.
                    int dimension = (versionNumber << 2) + 17;
                    NoResourcesListener matrix = new NoResourcesListener(dimension, dimension, (byte) 3);
                    int height = matrix.height;
                    int width = matrix.width;
                    // Choose the mask pattern with the lowest penalty.
                    int minPenalty = Integer.MAX_VALUE;
                    int bestMaskPattern = -1;
                    for (int maskPattern = 0; maskPattern < 8; maskPattern++) {
                        MaskApplier.apply(interleaved, errorCorrectionLevel, version, maskPattern, matrix);
                        // Each mask's penalty adds four measures. The first is horizontal and
                        // vertical same-colour runs, from PenaltyCalculator. The second is 3
                        // points for every 2x2 block of one colour. The third is 40 points for
                        // every 1:1:3:1:1 dark-light pattern bordered by light cells. The fourth
                        // is a dark-ratio term below.
                        int horizontalRuns = PenaltyCalculator.penaltyRuns(matrix, true);
                        int penalty = PenaltyCalculator.penaltyRuns(matrix, false) + horizontalRuns;
                        byte[][] cells = (byte[][]) matrix.cells;
                        int sameColorBlocks = 0;
                        for (int y = 0; y < height - 1; y++) {
                            byte[] row = cells[y];
                            for (int x = 0; x < width - 1; x++) {
                                byte value = row[x];
                                if (value == row[x + 1]) {
                                    byte[] nextRow = cells[y + 1];
                                    if (value == nextRow[x] && value == nextRow[x + 1]) {
                                        sameColorBlocks++;
                                    }
                                }
                            }
                        }
                        penalty += sameColorBlocks * 3;
                        int finderPatterns = 0;
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                byte[] row = cells[y];
                                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1
                                        && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1) {
                                    // The light border is tested over up to four cells before the
                                    // pattern, clipped at the edge. The four cells after are
                                    // checked only when that test fails, and either side being
                                    // light counts the pattern.
                                    boolean whiteBefore = true;
                                    for (int i = Math.max(x - 4, 0); i < Math.min(x, row.length); i++) {
                                        if (row[i] == 1) {
                                            whiteBefore = false;
                                            break;
                                        }
                                    }
                                    boolean whiteAfter = true;
                                    if (!whiteBefore) {
                                        for (int i = Math.max(x + 7, 0); i < Math.min(x + 11, row.length); i++) {
                                            if (row[i] == 1) {
                                                whiteAfter = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (whiteBefore || whiteAfter) {
                                        finderPatterns++;
                                    }
                                }
                                if (y + 6 < height && cells[y][x] == 1 && cells[y + 1][x] == 0 && cells[y + 2][x] == 1
                                        && cells[y + 3][x] == 1 && cells[y + 4][x] == 1 && cells[y + 5][x] == 0
                                        && cells[y + 6][x] == 1) {
                                    boolean whiteBefore = true;
                                    for (int i = Math.max(y - 4, 0); i < Math.min(y, cells.length); i++) {
                                        if (cells[i][x] == 1) {
                                            whiteBefore = false;
                                            break;
                                        }
                                    }
                                    boolean whiteAfter = true;
                                    if (!whiteBefore) {
                                        for (int i = Math.max(y + 7, 0); i < Math.min(y + 11, cells.length); i++) {
                                            if (cells[i][x] == 1) {
                                                whiteAfter = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (whiteBefore || whiteAfter) {
                                        finderPatterns++;
                                    }
                                }
                            }
                        }
                        penalty += finderPatterns * 40;
                        int darkCells = 0;
                        for (int y = 0; y < height; y++) {
                            byte[] row = cells[y];
                            for (int x = 0; x < width; x++) {
                                if (row[x] == 1) {
                                    darkCells++;
                                }
                            }
                        }
                        int totalCells = height * width;
                        // The penalty grows by 10 for each full 5% step the dark share strays from
                        // half. For example, 260 dark cells out of 441 gives |520 - 441| = 79,
                        // then 790 / 441 = 1, times 10 = 10.
                        penalty += Math.abs((darkCells << 1) - totalCells) * 10 / totalCells * 10;
                        // The comparison is strict, so when two masks tie the one with the lower
                        // index wins.
                        if (penalty < minPenalty) {
                            minPenalty = penalty;
                            bestMaskPattern = maskPattern;
                        }
                    }
                    // The matrix still holds mask 7 from the last trial, so the best mask is
                    // applied again before rendering.
                    MaskApplier.apply(interleaved, errorCorrectionLevel, version, bestMaskPattern, matrix);
                    // The output is at least 200 pixels in each direction, and each module is
                    // scaled by a whole-number factor. For example, version 1 with margin 4 gives
                    // 21 + 8 = 29, multiple 200 / 29 = 6, and padding (200 - 126) / 2 = 37 on each
                    // side.
                    int quietZone = margin << 1;
                    int qrWidth = width + quietZone;
                    int qrHeight = quietZone + height;
                    int outputWidth = Math.max(200, qrWidth);
                    int outputHeight = Math.max(200, qrHeight);
                    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
                    int leftPadding = (outputWidth - width * multiple) / 2;
                    int topPadding = (outputHeight - height * multiple) / 2;
                    MatrixImage bitMatrix = new MatrixImage(outputWidth, outputHeight);
                    int inputY = 0;
                    int outputY = topPadding;
                    // Each dark module becomes a square of multiple by multiple pixels, and light
                    // modules are left unset.
                    while (inputY < height) {
                        int outputX = leftPadding;
                        int inputX = 0;
                        while (inputX < width) {
                            if (matrix.get(inputX, inputY) == 1) {
                                bitMatrix.setRegion(outputX, outputY, multiple, multiple);
                            }
                            inputX++;
                            outputX += multiple;
                        }
                        inputY++;
                        outputY += multiple;
                    }
                    return bitMatrix;
                }
                ErrorReporter.report("Can only encode QR_CODE, but got ".concat(Analytics.formatName(format)));
                return null;
            }
            ErrorReporter.report("Found empty contents");
            return null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // As the barcode writer that ClickAction picks for QR codes: the QR matrix, module for module.
    @Override
    public final BitMatrix encode(String contents, int format, EnumMap hints) {
        MatrixImage image = encodeQrCode(contents, format, hints);
        if (image == null) {
            return null;
        }
        BitMatrix matrix = new BitMatrix(image.width, image.height);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                if (image.get(x, y)) {
                    matrix.b(x, y);
                }
            }
        }
        return matrix;
    }

    /**
     * A null activity falls back to SdkContext's context. The first caller's context and the SDK
     * application id create the client, and later calls return that same client whatever activity
     * they pass.
     */
    public final synchronized EventClient getEventClient(BaseAuthActivity activity) {
        Context context = activity;
        if (activity == null) {
            context = SdkContext.getContext();
        }
        EventClient client = TypedDispatcher.eventClient;
        if (client == null) {
            client = new EventClient(context, SdkContext.getApplicationId());
            TypedDispatcher.eventClient = client;
        }
        return client;
    }

    /**
     * Returns false at once when CrashReporter has already reported this instance. Otherwise
     * SourceResolver gets one row of 30 zeros and the selector. A null result or a "none" result
     * gives false, and any other string gives true. Every Throwable is reported to CrashReporter
     * and turned into false.
     */
    public final boolean resolveSource(String selector) {
        Set set = CrashReporter.reportedObjects;
        if (set.contains(this)) {
            return false;
        }
        boolean contains;
        try {
            contains = set.contains(this);
        } catch (Throwable th) {
            CrashReporter.report(this, th);
            return false;
        }
        String str = null;
        if (!contains) {
            try {
                float[] alphaList = new float[30];
                for (int i = 0; i < 30; i++) {
                    alphaList[i] = 0.0F;
                }
                String[] best = SourceResolver.resolve(1, new float[][]{alphaList}, new String[]{selector});
                if (best != null) {
                    str = best[0];
                    if (str == null) {
                        str = "none";
                    }
                } else {
                    str = "none";
                }
            } catch (Throwable th) {
                try {
                    CrashReporter.report(this, th);
                    return false;
                } catch (Throwable th2) {
                    CrashReporter.report(this, th2);
                    return false;
                }
            }
        }
        try {
            return !"none".equals(str);
        } catch (Throwable th) {
            CrashReporter.report(this, th);
            return false;
        }
    }

    @Override
    public final Object getFlagValue() {
        // Each case reads its supplier before looking up the flag registry. Kind 23 returns a
        // Boolean and kind 26 a Long. Kind 28 returns an int narrowed from a Long. Kind 29 and
        // every other kind return the attribution properties string.
        switch (this.kind) {
            case 23: {
                ClientFlags.supplier.get();
                boolean booleanValue = (Boolean) ClientFlags.registry.booleanFlag(15, "45770418", true).get();
                return new Boolean(booleanValue);
            }
            case 26: {
                List flagList = MeasurementDefaults.values;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlags.registry.longFlag(53, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
            }
            case 28: {
                List flagList = MeasurementDefaults.values;
                TestFlags.supplier.get();
                // The flag is stored as a long and narrowed to int, so values outside the int
                // range would wrap.
                return (int) ((Long) TestFlags.registry.longFlag(3, "measurement.test.int_flag", -2L).get()).longValue();
            }
            default: {
                List flagList = MeasurementDefaults.values;
                MeasurementFlags.supplier.get();
                return (String) MeasurementFlags.registry.stringFlag(85, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            }
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions be thrown without declaring them. It always
     * throws. The RuntimeException return type lets callers write "throw rethrowUnchecked(th)" so
     * the compiler treats that path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
