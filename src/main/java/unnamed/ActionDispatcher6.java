/*
 * A general-purpose dispatcher. Each instance holds a kind byte and an untyped payload, and most
 * of the interface callbacks switch on that kind, cast the payload, and drive it. These callbacks
 * cover game buttons, dialogs, the subscription-cancel flow, menu panels, async results and error
 * reporting. The same class also serves several non-UI roles, each chosen by payload type. It
 * compiles regex node trees into a growable instruction program, searches for a supported set of
 * camera features, picks a security provider for an engine, and runs an HTTP request with
 * conditional headers and a retry. State is per-instance apart from the static prebuilt instances
 * and the lazily created singleton. The regex emit methods work only after the single-byte
 * constructor has built the program and reserved instruction 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public final class ActionDispatcher6 implements OnOptionClickListener, ClickHandler, Dismissable, ErrorListener, ClickListener3, OfferController, CancelReasonListener, CompletionListener, MenuPanelCallback, AnalyticsReceiver, Finishable {

    /**
     * Inclusive code-point ranges read in pairs: 0–9 and 11–1114111, so every code point up to
     * 1114111 (the highest Unicode code point) except 10. Compiled by compileNode case 4, and
     * emitRange recognises this exact shape as opcode 11.
     */
    public static final int[] dotRanges;
    public static final ResultState emptyState;
    /**
     * Filled lazily by getInstance and not reset anywhere here.
     */
    public static ActionDispatcher6 instance = null;
    /**
     * These constants are all built in the static block with kind 2 around a wrapper object.
     * keyPairFactory's payload is the CipherFactory lambda that getCipher casts its payload to.
     */
    public static final ActionDispatcher6 handlerValueRange;
    public static final ActionDispatcher6 handlerTypedDispatcher;
    public static final ActionDispatcher6 handlerTagHandler;
    public static final ActionDispatcher6 handlerPrefsHelper;
    public static final ActionDispatcher6 handlerContextWrapper;
    // The engine of key pair generators (KeyPairGenerator.getInstance), asked like the others.
    public static final ActionDispatcher6 keyPairFactory;
    /**
     * The single pair 0–1114111, covering every code point; emitRange turns this exact shape into
     * opcode 11's sibling, opcode 10.
     */
    public static final int[] anyCharRanges;
    /**
     * Selects which branch the switch-based callbacks take. The payload's runtime type must match
     * the branch for the kind, or that method's cast throws ClassCastException.
     */
    public final byte kind;
    /**
     * The object each role acts on. Depending on the role it is a RegexProgram, a CameraInfo, a
     * CipherFactory, a HashSet of log tags, a fragment or a controller. It stays mutable only so
     * the constructors can set it.
     */
    public Object payload;

    /**
     * Synchronized so concurrent first callers share one instance; the singleton has kind 0 and a
     * null payload.
     */
    public static synchronized ActionDispatcher6 getInstance() {
        ActionDispatcher6 current = instance;
        if (current == null) {
            current = new ActionDispatcher6((byte) 0, false);
            instance = current;
        }
        return current;
    }

    static {
        emptyState = new ResultState(0, 0, 0, false, false);
        dotRanges = new int[]{0, 9, 11, 1114111};
        anyCharRanges = new int[]{0, 1114111};
        // Each instance gets kind 2 and a wrapper built with byte 22; none are used by the methods
        // shown except through their payload casts.
        handlerTypedDispatcher = new ActionDispatcher6(new TypedDispatcher((byte) 22), (byte) 2);
        handlerTagHandler = new ActionDispatcher6(new TagHandler((byte) 22), (byte) 2);
        handlerValueRange = new ActionDispatcher6(new ValueRange((byte) 22), (byte) 2);
        handlerContextWrapper = new ActionDispatcher6(new ContextWrapper2((byte) 22), (byte) 2);
        handlerPrefsHelper = new ActionDispatcher6(new PrefsHelper((byte) 22), (byte) 2);
        // A null provider means the platform's default provider lookup. getCipher relies on this
        // for its final fallback call engine.getCipher(str, null).
        keyPairFactory = new ActionDispatcher6((CipherFactory) (name, provider) -> provider == null ? java.security.KeyPairGenerator.getInstance(name) : java.security.KeyPairGenerator.getInstance(name, provider), (byte) 2);
    }

    /**
     * Plain wiring constructor; the caller must pair the kind with a payload of the type the
     * kind's branches cast to.
     */
    public ActionDispatcher6(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    /**
     * Leaves payload null, so callbacks that cast and dereference the payload cannot be used on
     * such an instance; the boolean only picks this overload.
     */
    public ActionDispatcher6(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * Expects the payload to be a HashSet of tags or null. Levels are compared through
     * Analytics.typeOf rather than by raw value.
     */
    public final void logMessage(int i, String str, String str2) {
        HashSet hashSet = (HashSet) this.payload;
        // A message gets past this check only when its mapped level is at least that of level 2.
        // Mapped levels 0–2 are then dropped silently, level 3 goes to Log.e with str as the tag,
        // and any other value reaches the failure call.
        if (Analytics.typeOf(i) >= Analytics.typeOf(2) && (hashSet == null || Analytics.typeOf(i) > 0 || hashSet.contains(str))) {
            int typeOf = Analytics.typeOf(i);
            if (typeOf == 0 || typeOf == 1 || typeOf == 2) {
                return;
            }
            if (typeOf == 3) {
                Log.e(str, str2);
            } else {
                ByteStringChecks.fail("Should not reach here!");
            }
        }
    }

    /**
     * The reader argument is ignored. Kind 14 with a BindFadeListener payload is what
     * executeRequest expects, since it passes that payload to ResponseUtils.readBody.
     */
    public ActionDispatcher6(RemoteConfigReader reader) {
        this.kind = (byte) 14;
        this.payload = new BindFadeListener((byte) 0);
    }

    /**
     * Kind 12 gets no payload and kind 19 gets the camera-close quirk from the quirk registry,
     * which may be absent. Every other kind becomes a regex compiler.
     */
    public ActionDispatcher6(byte b) {
        this.kind = b;
        switch (b) {
            case 12:
                this.payload = null;
                break;
            case 19:
                QuirkSettings registry = QuirkRegistry.getInstance();
                this.payload = (CloseCameraDeviceOnCameraGraphCloseQuirk) QuirkRegistry.getQuirks().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;
            default:
                // Starts with room for 10 instructions and maxSlot 2, so even a pattern with no
                // capture groups reports two slots.
                RegexProgram program = new RegexProgram((byte) 5);
                program.instructions = new Instruction[10];
                program.count = 0;
                program.maxSlot = 2;
                this.payload = program;
                // Occupies index 0 with an opcode 5 instruction. Fragments that start at 0
                // therefore mean "no real fragment", which concatNodes and the alternation case
                // test for.
                newInstruction(5);
                break;
        }
    }

    /** Returns an error naming the missing use case when the feature cannot work with the given use cases. */
    public static FeatureError validateUseCases(BaseModule feature, List<FeatureCombo> list) {
        // The four scans below each record whether some use case of a given sort is present. They
        // stop at the first match, and an empty list leaves all four false.
        boolean hasImageCapture = false;
        if (list == null || !list.isEmpty()) {
            for (FeatureCombo useCase : list) {
                if (useCase instanceof StillCaptureUseCase) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo = false;
        if (list == null || !list.isEmpty()) {
            for (FeatureCombo useCase : list) {
                if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        boolean hasStreamingUseCase = false;
        if (list == null || !list.isEmpty()) {
            for (FeatureCombo useCase : list) {
                if (useCase instanceof PreviewUseCase || useCase instanceof AnalysisUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                    hasStreamingUseCase = true;
                    break;
                }
            }
        }
        boolean hasVideoCapture = false;
        if (list == null || !list.isEmpty()) {
            for (FeatureCombo useCase : list) {
                if (UseCaseChecks.isVideoCapture(useCase)) {
                    hasVideoCapture = true;
                    break;
                }
            }
        }
        // The feature type's ordinal picks the requirement. For example, ordinal 3 with no
        // StillCaptureUseCase in the list yields a FeatureError whose text is the IMAGE_CAPTURE
        // type. Ordinals 0 and 1 accept any of the listed alternatives, joined with " or " in the
        // message.
        int ordinal = feature.create().ordinal();
        UseCaseCaptureType preview = UseCaseCaptureType.PREVIEW;
        UseCaseCaptureType videoCapture = UseCaseCaptureType.VIDEO_CAPTURE;
        String str = null;
        if (ordinal == 0) {
            if (!hasPreviewOrVideo) {
                str = preview + " or " + videoCapture;
            }
        } else if (ordinal == 1) {
            if (!hasStreamingUseCase) {
                str = preview + " or " + videoCapture + " or " + UseCaseCaptureType.IMAGE_ANALYSIS;
            }
        } else if (ordinal == 2) {
            // Only stabilization modes with ordinals 2 and 3 impose a requirement; any other mode
            // returns null, meaning no error.
            int modeOrdinal = ((VideoStabilizationFeature) feature).mode.ordinal();
            if (modeOrdinal == 2) {
                if (!hasVideoCapture) {
                    str = videoCapture.toString();
                }
            } else if (modeOrdinal == 3) {
                if (!hasStreamingUseCase) {
                    str = preview + " or " + videoCapture + " or " + UseCaseCaptureType.IMAGE_ANALYSIS;
                }
            }
        } else if (ordinal == 3) {
            if (!hasImageCapture) {
                str = UseCaseCaptureType.IMAGE_CAPTURE.toString();
            }
        } else if (ordinal == 4) {
            if (!hasVideoCapture) {
                str = videoCapture.toString();
            }
        } else {
            // Ordinals beyond 4 are treated as impossible; the assertion runs and null is
            // returned.
            Assert.unreachable();
            return null;
        }
        if (str != null) {
            return new FeatureError(str, feature);
        }
        return null;
    }

    /**
     * Appends one instruction with the given opcode and returns a fragment starting at its index
     * with no open exits yet. Callers set end themselves.
     */
    public final RetryPolicy newInstruction(int opcode) {
        RegexProgram program = (RegexProgram) this.payload;
        int count = program.count;
        Instruction[] instructions = (Instruction[]) program.instructions;
        // Doubles capacity when full, for example 10 → 20 on the eleventh instruction. It copies
        // only the used prefix.
        if (count >= instructions.length) {
            Instruction[] grown = new Instruction[(instructions.length << 1)];
            System.arraycopy(instructions, 0, grown, 0, program.count);
            program.instructions = grown;
        }
        int index = program.count;
        Instruction instruction = new Instruction();
        instruction.opcode = (byte) opcode;
        ((Instruction[]) program.instructions)[index] = instruction;
        program.count++;
        // The new instruction's index becomes the fragment start; end 0 here is overwritten by
        // every emit helper.
        return new RetryPolicy(index, 0, (byte) 1);
    }

    /**
     * Emits a single opcode 7 instruction whose only exit is still open.
     */
    public final RetryPolicy emitAny() {
        RetryPolicy frag = newInstruction(7);
        // Exits are encoded as index shifted left one bit, with the low bit naming which of the
        // instruction's two target fields awaits linking. Low bit 0 is the field emitRepeat leaves
        // open when it fills arg. For an instruction at index 5 this gives 10.
        frag.end = frag.start << 1;
        return frag;
    }

    /**
     * Starts as opcode 8 holding the range array, then narrows to a cheaper opcode when the ranges
     * take a recognised shape.
     */
    public final RetryPolicy emitRange(int[] ranges, int flags) {
        RetryPolicy frag = newInstruction(8);
        Instruction instruction = ((Instruction[]) ((RegexProgram) this.payload).instructions)[frag.start];
        instruction.operands = ranges;
        int foldCase = 0;
        // Case folding is recorded only for a single code point, with flag bit 1 set, whose case
        // swap differs from it. A digit, for example, keeps arg 0.
        if ((flags & 1) != 0 && ranges.length == 1 && (AtomicHelpers.swapCase(ranges[0]) != ranges[0])) {
            foldCase = 1;
        }
        instruction.arg = foldCase;
        frag.end = frag.start << 1;
        // Opcode 9 covers one code point that needs no folding, or a pair whose low and high
        // bounds match, such as {65, 65}.
        if (((instruction.arg & 1) == 0 && ranges.length == 1) || (ranges.length == 2 && ranges[0] == ranges[1])) {
            instruction.opcode = (byte) 9;
        } else if (ranges.length == 2 && ranges[0] == 0 && ranges[1] == 1114111) {
            instruction.opcode = (byte) 10;
        } else if (ranges.length == 4 && ranges[0] == 0 && ranges[1] == 9 && ranges[2] == 11 && ranges[3] == 1114111) {
            instruction.opcode = (byte) 11;
        }
        return frag;
    }

    /**
     * Opcode 4 with the given value as its argument and one open exit.
     */
    public final RetryPolicy emitSingle(int value) {
        RetryPolicy frag = newInstruction(4);
        Instruction instruction = ((Instruction[]) ((RegexProgram) this.payload).instructions)[frag.start];
        instruction.arg = value;
        frag.end = frag.start << 1;
        return frag;
    }

    /**
     * Opcode 3 storing a slot number. maxSlot is kept one past the highest slot seen, so slot 7
     * raises it to 8.
     */
    public final RetryPolicy emitIndexed(int i) {
        RetryPolicy frag = newInstruction(3);
        frag.end = frag.start << 1;
        RegexProgram program = (RegexProgram) this.payload;
        Instruction instruction = ((Instruction[]) program.instructions)[frag.start];
        instruction.arg = i;
        if (program.maxSlot < i + 1) {
            program.maxSlot = i + 1;
        }
        return frag;
    }

    /** Adds a split that loops back into the given fragment; nonGreedy picks which branch is tried first. */
    public final RetryPolicy emitRepeat(RetryPolicy body, boolean nonGreedy) {
        RetryPolicy frag = newInstruction(1);
        RegexProgram program = (RegexProgram) this.payload;
        Instruction instruction = ((Instruction[]) program.instructions)[frag.start];
        // The branch stored first is the one taken first. A non-greedy repeat puts the body in arg
        // and leaves the other field open (low bit 0), while a greedy one puts the body in next
        // and leaves arg open (low bit 1).
        if (nonGreedy) {
            instruction.arg = body.start;
            frag.end = frag.start << 1;
        } else {
            instruction.next = body.start;
            frag.end = (frag.start << 1) | 1;
        }
        // Points the body's open exits back at the split, so the body can repeat. The fragment
        // starts at the split, which permits zero iterations.
        program.link(body.end, frag.start);
        return frag;
    }

    /**
     * A start of 0 on either side makes the whole sequence the empty fragment at instruction 0;
     * otherwise the first's open exits are linked to the second's start.
     */
    public final RetryPolicy concatNodes(RetryPolicy first, RetryPolicy second) {
        if (first.start == 0 || second.start == 0) {
            return new RetryPolicy(0, 0, (byte) 1);
        }
        RegexProgram program = (RegexProgram) this.payload;
        program.link(first.end, second.start);
        return new RetryPolicy(first.start, second.end, (byte) 1);
    }

    /**
     * Recursively emits instructions for a node, keyed on Analytics.typeOf(node.op), and returns
     * the fragment (start, open exits) for its parent to link. Child fragments are emitted before
     * the instructions that join them.
     */
    public final RetryPolicy compileNode(RegexNode node) {
        RegexProgram program = (RegexProgram) this.payload;
        int typeOf = Analytics.typeOf(node.op);
        RetryPolicy result = null;
        switch (typeOf) {
            case 0:
                // Op 0 emits nothing and returns the empty fragment at index 0, which
                // concatenation then propagates.
                return new RetryPolicy(0, 0, (byte) 1);
            case 1:
                return emitAny();
            case 2: {
                int[] values = node.values;
                // An empty literal becomes a lone opcode 7 instruction; otherwise each code point
                // gets its own range instruction and they are chained in order. For example,
                // values {104, 105} give two instructions, the first linked to the second.
                if (values.length == 0) {
                    return emitAny();
                }
                for (int value : values) {
                    RetryPolicy literal = emitRange(new int[]{value}, node.flags);
                    if (result == null) {
                        result = literal;
                    } else {
                        result = concatNodes(result, literal);
                    }
                }
                return result;
            }
            case 3:
                return emitRange(node.values, node.flags);
            case 4:
                // Cases 4 and 5 reuse the shared range tables, which emitRange turns into opcodes
                // 11 and 10.
                return emitRange(dotRanges, 0);
            case 5:
                return emitRange(anyCharRanges, 0);
            case 6:
                // Cases 6 through 11 each emit opcode 4 carrying a distinct single bit, 1, 2, 4,
                // 8, 16 or 32.
                return emitSingle(1);
            case 7:
                return emitSingle(2);
            case 8:
                return emitSingle(4);
            case 9:
                return emitSingle(8);
            case 10:
                return emitSingle(16);
            case 11:
                return emitSingle(32);
            case 12: {
                // capture group: opening slot, body, closing slot
                RetryPolicy open = emitIndexed(node.captureIndex << 1);
                RetryPolicy body = compileNode(node.children[0]);
                // Capture group n uses slots 2n and 2n+1, so group 3 records slots 6 and 7 around
                // its body and raises maxSlot to at least 8.
                RetryPolicy close = emitIndexed(node.captureIndex << 1 | 1);
                return concatNodes(concatNodes(open, body), close);
            }
            case 13:
                // Flag bit 0x20 selects non-greedy; the split is the fragment's start, so zero
                // matches are allowed.
                return emitRepeat(compileNode(node.children[0]), (node.flags & 0x20) != 0);
            case 14: {
                RetryPolicy body = compileNode(node.children[0]);
                boolean nonGreedy = (node.flags & 0x20) != 0;
                // Starts at the body instead of the split, so the body must match once before the
                // loop split is reached. The open exits are the split's.
                return new RetryPolicy(body.start, emitRepeat(body, nonGreedy).end, (byte) 1);
            }
            case 15: {
                RetryPolicy body = compileNode(node.children[0]);
                boolean nonGreedy = (node.flags & 0x20) != 0;
                // An optional body: one split target is the body and the other stays open. The
                // open exits merge the split's free field with the body's exits, so both paths
                // continue to whatever follows.
                RetryPolicy split = newInstruction(1);
                int index = split.start;
                Instruction instruction = ((Instruction[]) program.instructions)[index];
                int out;
                if (nonGreedy) {
                    instruction.arg = body.start;
                    out = index << 1;
                    split.end = out;
                } else {
                    instruction.next = body.start;
                    out = index << 1 | 1;
                    split.end = out;
                }
                // The merged exit list replaces the single-field value written just above.
                split.end = program.merge(out, body.end);
                return split;
            }
            case 17: {
                RegexNode[] children = node.children;
                // A concatenation with no children becomes one opcode 7 instruction; otherwise
                // children are compiled left to right and chained, so empty children collapse the
                // result to index 0.
                if (children.length == 0) {
                    return emitAny();
                }
                for (RegexNode child : children) {
                    RetryPolicy compiled = compileNode(child);
                    if (result != null) {
                        compiled = concatNodes(result, compiled);
                    }
                    result = compiled;
                }
                return result;
            }
            case 18: {
                RegexNode[] children = node.children;
                if (children.length == 0) {
                    return emitAny();
                }
                for (RegexNode child : children) {
                    RetryPolicy branch = compileNode(child);
                    // Alternatives are folded left. Each new non-empty branch gets a split whose
                    // next is the accumulated result and whose arg is the branch, and both sets of
                    // exits are merged. Empty branches after the first non-empty one are dropped,
                    // while an empty accumulated result is simply replaced.
                    if (result != null && result.start != 0) {
                        if (branch.start != 0) {
                            RetryPolicy split = newInstruction(1);
                            Instruction instruction = ((Instruction[]) program.instructions)[split.start];
                            instruction.next = result.start;
                            instruction.arg = branch.start;
                            split.end = program.merge(result.end, branch.end);
                            result = split;
                        }
                    } else {
                        result = branch;
                    }
                }
                return result;
            }
            default:
                // Any op value without a case logs this error and returns null to the caller.
                Logger2.error("regexp: unhandled case in compile");
                return null;
        }
    }

    /** Tries feature combinations recursively, with and without each candidate, until one is supported. */
    public final ResolutionResult resolveFeatures(FeatureSetRequest request, ArrayList candidates, int index, List selected) {
        // Leaf of the search. The requested features plus the chosen candidates are combined in
        // insertion order, and the LinkedHashSet drops a feature that appears in both.
        if (index >= candidates.size()) {
            Set features = (Set) request.features;
            int capacity = CollectionSizing.capacityFor(features.size() + selected.size());
            LinkedHashSet set = new LinkedHashSet<>(capacity);
            set.addAll(features);
            CollectionHelpers.addAll(set, selected);
            List useCases = (List) request.useCases;
            set.toString();
            Objects.toString(useCases);
            CameraLog.isLoggable(3, "DefaultFeatureGroupResolver");
            ArrayList types = new ArrayList<>(IterableSizes.sizeOrDefault(set, 10));
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                types.add(((BaseModule) iterator.next()).create());
            }
            // Collects each distinct feature type and rejects the combination when any type occurs
            // more than once in it.
            Iterator typeIterator = ListOps.toList(ListOps.distinct(types)).iterator();
            while (typeIterator.hasNext()) {
                FeatureType type = (FeatureType) typeIterator.next();
                ArrayList sameType = new ArrayList<>();
                Iterator featureIterator = set.iterator();
                while (featureIterator.hasNext()) {
                    Object feature = featureIterator.next();
                    if (((BaseModule) feature).create() == type) {
                        sameType.add(feature);
                    }
                }
                // two features of the same type cannot be combined
                if (sameType.size() > 1) {
                    return UnsupportedResolution.instance;
                }
            }
            // The payload must be the CameraInfo that every isSupported check and the final
            // validation run against.
            CameraInfo cameraInfo = (CameraInfo) this.payload;
            FeatureGroup group = new FeatureGroup(set, (byte) 0);
            Iterator featureIterator = set.iterator();
            while (featureIterator.hasNext()) {
                BaseModule feature = (BaseModule) featureIterator.next();
                if (!feature.isSupported(cameraInfo, request)) {
                    feature.toString();
                    CameraLog.isLoggable(3, "CameraInfoInternal");
                    return UnsupportedResolution.instance;
                }
            }
            // The validator signals rejection by throwing; both exception types become an
            // unsupported result instead of propagating.
            try {
                FeatureValidator.validate(cameraInfo, request, group);
            } catch (IllegalArgumentException | CameraAccessError e) {
                CameraLog.isLoggable(3, "CameraInfoInternal");
                return UnsupportedResolution.instance;
            }
            // Success wraps a fresh FeatureGroup over the same set rather than the one built for
            // validation.
            return new SupportedResolution(new FeatureGroup(set, (byte) 0));
        }
        // With candidates [A, B], the tries run in the order {A, B}, {A}, {B}, {}. Earlier
        // candidates are kept whenever possible, and up to 2^n combinations are checked.
        int next = index + 1;
        ResolutionResult result = resolveFeatures(request, candidates, next, ListOps.plus(selected, candidates.get(index)));
        if (result instanceof SupportedResolution) {
            return result;
        }
        // Reached only when every combination that includes this candidate failed.
        return resolveFeatures(request, candidates, next, selected);
    }

    // A press released on a view (the release handler: rate app, back buttons, close buttons) runs onLongClick's action.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    @Override
    public final void onClick(View view) {
        // Kind 9 continues the end-of-game daily-task fragment; every other kind shows the next
        // subscription screen on the payload fragment.
        switch (this.kind) {
            case 9:
                ((EndGameDailyTaskFragment) this.payload).proceed();
                return;
            default:
                ((VideoAdsSubscriptionFragment2) this.payload).showFragment(new VideoAdsSubscriptionFragment3(), true);
                return;
        }
    }

    /**
     * Switches on kind to cast the payload. Every branch returns false.
     */
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 3: {
                AbcChooseLetterFragment game = (AbcChooseLetterFragment) this.payload;
                // clickEnabled guards against repeated taps after a correct answer, because the
                // correct branch clears it while the wrong branch leaves it set.
                if (game.clickEnabled) {
                    int position = game.randomId;
                    LinearLayout layout = game.buttonOneLayout;
                    // Button one is correct only when randomId is 1; each outcome swaps the layout
                    // background to a different drawable.
                    if (position == 1) {
                        game.transitionBackground(2131230928, 2131230932, layout, false);
                        game.onCorrectAnswer(game.correctLetterId, 1);
                        game.endGameWithDelay(111, game.soundPlayer.play(game.correctLetterId, 500L).getDuration());
                        // The end-of-game delay uses the correct-letter sound's duration, so the
                        // game ends after the sound finishes.
                        game.clickEnabled = false;
                    } else {
                        game.transitionBackground(2131230928, 2131230930, layout, false);
                        game.onWrongAnswer(game.correctLetterId);
                    }
                }
                return false;
            }
            case 4: {
                LetterTraceGame game = (LetterTraceGame) this.payload;
                // Refreshes first, then animates the letter at currentIndex only while that index
                // is still inside the letters list.
                game.refresh();
                if (game.currentIndex < game.letters.size()) {
                    game.animator.animateTo(((LetterItem) game.letters.get(game.currentIndex)).letterId, 0L);
                }
                return false;
            }
            case 5: {
                AbstractActivity host = (AbstractActivity) ((GameController) this.payload).host;
                // Only hosts whose gameTypeFlag is 13 show the exit dialog; others do nothing.
                if (host.gameTypeFlag != 13) {
                    return false;
                }
                ExitDialogFragment dialog = new ExitDialogFragment();
                FragmentHost supportFragmentManager = host.getSupportFragmentManager();
                dialog.mStyle = 2;
                dialog.show(supportFragmentManager, null);
                ByteValue2 value = new ByteValue2((byte) 4);
                TaggedDispatcher holder = dialog.callbackHolder;
                // The callback holder is created on first use, then receives a new ByteValue2 as
                // the callback that case 18 later cancels.
                if (holder == null) {
                    holder = new TaggedDispatcher((byte) 15, false);
                    dialog.callbackHolder = holder;
                }
                holder.payload = value;
                return false;
            }
            case 8: {
                ProfileAchievementsFragment fragment = (ProfileAchievementsFragment) this.payload;
                AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
                // The analytics event is skipped when the achievements screen was opened from the
                // end of a game.
                if (!fragment.openFromEndGame) {
                    Analytics.track(7, AppEventBus.getDefault());
                }
                return false;
            }
            case 10: {
                BaseActivity activity = ((RateAppFragment) this.payload).getActivity();
                // A fragment without an activity cannot start the review flow, so nothing happens.
                // Otherwise completion is handed to MultiCompletionListener along with the review
                // client and activity.
                if (activity != null) {
                    ReviewManager reviewClient = ReviewManagerFactory.create(activity);
                    reviewClient.requestReviewFlow().addOnCompleteListener(new MultiCompletionListener(this, reviewClient, activity, (byte) 0));
                }
                return false;
            }
            case 18: {
                ExitDialogFragment dialog = (ExitDialogFragment) this.payload;
                try {
                    // Exceptions from dismissing are swallowed so the stored callback is still
                    // cancelled.
                    dialog.dismissInternal(false, false);
                } catch (Exception ignored) {
                    // ignored
                }
                TaggedDispatcher holder = dialog.callbackHolder;
                if (holder != null) {
                    DialogCallback callback = (DialogCallback) holder.payload;
                    if (callback != null) {
                        callback.cancel();
                    }
                }
                return false;
            }
            case 25: {
                FavoritePopupFragment popup = (FavoritePopupFragment) this.payload;
                // The popup's context must be a MainActivity, or the cast fails.
                popup.showFragment((MainActivity) popup.context);
                return false;
            }
            default: {
                // Clears the promo manager's active callback and hints dialog before posting
                // Event3(10) and marking the dialog as not shown.
                DialogController controller = (DialogController) this.payload;
                TaggedDispatcher holder = (TaggedDispatcher) controller.extra;
                if (holder != null) {
                    ActivityListener session = (ActivityListener) holder.payload;
                    if (session != null) {
                        PromoDialogManager manager = session.manager;
                        manager.activeCallback = null;
                        manager.hintsDialog = null;
                    }
                }
                AppEventBus.getDefault().post(new Event3(10));
                controller.setShown(false);
                return false;
            }
        }
    }

    // The account removal dialog's confirm button (kind 23).
    @Override
    public final void finish2() {
        performAccountRemoval();
    }

    /**
     * The payload is a TaggedDispatcher whose own payload is the RemoveAccountFragment.
     */
    public final void performAccountRemoval() {
        RemoveAccountFragment fragment = (RemoveAccountFragment) ((TaggedDispatcher) this.payload).payload;
        fragment.handleAction(21);
        // Every later step, including the final switch to the You tab, runs only when the host is
        // a MainActivity. The tab switch happens whether or not the user is signed in.
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity.isUserSignedIn()) {
                FirebaseAuth auth = activity.auth;
                // When auth or its d() result is null, the literal "NULL" is stored instead of a
                // sanitized uid.
                String uid = auth != null && auth.d() != null ? AppUtils.sanitizeUid(activity.auth.d().info.uid) : "NULL";
                SharedPreferences sharedPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        edit.putString("remove_account_uid", uid);
                        // apply writes asynchronously, but the in-memory preferences reflect the
                        // new value immediately.
                        edit.apply();
                    }
                }
                activity.setRemovingAccount(true);
                BaseAuthActivity.removeAccountPending = true;
                AppEventBus.getDefault().post(new RefreshEvent(7, null));
            }
            ((MainActivity) fragment.getActivity()).selectYouTab(false);
        }
    }

    // The cancel flow's footer button sends the chosen reason; onSkip below is its "no thanks".
    @Override
    public final void onPrimaryAction() {
        reportReason();
    }

    @Override
    public final void reportReason() {
        // Kind 15 maps a cancel reason code to a reason string and a next step; other kinds map a
        // missing-feature code.
        switch (this.kind) {
            case 15: {
                LanguageSettings settings = (LanguageSettings) this.payload;
                String str = "other";
                // Codes 1–4 name a reason, code 5 keeps "other", and any other code is reported as
                // "skipped".
                switch (settings.code) {
                    case 1:
                        str = "too_expensive";
                        break;
                    case 2:
                        str = "low_usage";
                        break;
                    case 3:
                        str = "missing_feature";
                        break;
                    case 4:
                        str = "switching_app";
                        break;
                    case 5:
                        break;
                    default:
                        str = "skipped";
                        break;
                }
                settings.presenter.setCancelReason(str, true);
                FamilyOfferPresenter presenter = settings.presenter;
                int step;
                // Code 1 lets the cancel fragment choose its start screen, and codes 2–5 go to
                // steps 5–8. Anything else goes to step 4, for example code 0 → "skipped" and step
                // 4.
                switch (settings.code) {
                    case 1:
                        if (presenter != null) {
                            CancelFlowFragment fragment = (CancelFlowFragment) presenter.target;
                            ArrayList offers = CancelFlowFragment.subscriptionOffers;
                            step = fragment.resolveStartScreen();
                            break;
                        } else {
                            step = 2;
                            break;
                        }
                    case 2:
                        step = 5;
                        break;
                    case 3:
                        step = 6;
                        break;
                    case 4:
                        step = 7;
                        break;
                    case 5:
                        step = 8;
                        break;
                    default:
                        step = 4;
                        break;
                }
                presenter.setStep(step);
                return;
            }
            default: {
                LevelSettings settings = (LevelSettings) this.payload;
                FamilyOfferPresenter presenter = settings.presenter;
                // Codes outside 1–5 leave the feature code as an empty string, which is still
                // stored and logged.
                String str2 = "";
                switch (settings.code) {
                    case 1:
                        str2 = "speaking";
                        break;
                    case 2:
                        str2 = "grammar";
                        break;
                    case 3:
                        str2 = "personalized_learning";
                        break;
                    case 4:
                        str2 = "pronunciation_feedback";
                        break;
                    case 5:
                        str2 = "other";
                        break;
                }
                CancelFlowFragment fragment = (CancelFlowFragment) presenter.target;
                ArrayList offers = CancelFlowFragment.subscriptionOffers;
                fragment.featureMissingCode = str2;
                // The same code is logged twice, once through the fragment's event logger and once
                // as the cancel_feature_select analytics bundle.
                fragment.logEvent("feature_select", "feature_code", str2);
                Bundle bundle = new Bundle();
                bundle.putString("feature_code", fragment.featureMissingCode);
                fragment.logAnalyticsEvent("cancel_feature_select", bundle);
                // Code 5 ("other") goes to step 8 and every other code to step 4; code 2, for
                // example, logs "grammar" and moves to step 4.
                settings.presenter.setStep(settings.code != 5 ? 4 : 8);
                return;
            }
        }
    }

    @Override
    public final void onSkip() {
        // Kind 15 records "skipped" with false, where reportReason passes true, before step 4;
        // other kinds move to step 4 without recording anything.
        switch (this.kind) {
            case 15:
                LanguageSettings settings = (LanguageSettings) this.payload;
                settings.presenter.setCancelReason("skipped", false);
                settings.presenter.setStep(4);
                return;
            default:
                ((LevelSettings) this.payload).presenter.setStep(4);
                return;
        }
    }

    public final void onStop() {
    }

    /**
     * The payload must be an AnalyticsComponent; the bundle is forwarded under fixed origin and
     * name strings.
     */
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsComponent) this.payload).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void updatePanelVisibility(MenuBuilder menu, boolean z) {
        // Finds the panel for the menu. A submenu is resolved to its root so the panel whose
        // adapter is the root menu matches.
        ContentFragment fragment = (ContentFragment) this.payload;
        MenuBuilder rootMenu = menu.getRootMenu();
        // Closing from a submenu notifies onPanelClosed with the root menu and always closes
        // fully, ignoring z.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        CardState[] panels = fragment.panels;
        int length = panels != null ? panels.length : 0;
        int i = 0;
        CardState panel;
        // A linear search; a null or empty panels array leaves panel null and the method does
        // nothing.
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.adapter == menu) {
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                fragment.onPanelClosed(panel.fromPosition, panel, rootMenu);
                fragment.closePanel(panel, true);
                return;
            }
            fragment.closePanel(panel, z);
        }
    }

    @Override
    public final boolean onMenuItemOpen(MenuBuilder menu) {
        ContentFragment fragment = (ContentFragment) this.payload;
        // Only the root menu of a fragment with menus enabled is reported to the window callback,
        // and a suppressed menu skips it. The result is true either way.
        if (menu == menu.getRootMenu() && fragment.menuEnabled) {
            Window.Callback callback = fragment.window.getCallback();
            if (callback != null && !fragment.suppressMenu) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Both result callbacks settle the same PendingResult payload, one with the response and the
     * other with the failure.
     */
    @Override
    public final void onSuccess2(Deferred2 call, ApiResponse response) {
        ((PendingResult) this.payload).complete(response);
    }

    @Override
    public final void onFailure2(Deferred2 call, Throwable th) {
        ((PendingResult) this.payload).completeExceptionally(th);
    }

    /**
     * Each branch first dismisses the dialog that is showing, then shows a follow-up unless the
     * host activity is finishing.
     */
    public final void onDismissed() {
        switch (this.kind) {
            case 17: {
                DialogController controller = (DialogController) this.payload;
                Dialog dialog = controller.dialog;
                // The dialog is dismissed only when it exists and is showing.
                if (!(dialog == null || !dialog.isShowing() || controller.dialog == null)) {
                    controller.dialog.dismiss();
                }
                Activity mainActivity = (MainActivity) controller.host;
                // Kind 17 also tolerates a null host and then shows nothing.
                if (mainActivity != null && !mainActivity.isFinishing()) {
                    controller.showBonusDialog((MainActivity) controller.host);
                    return;
                }
                return;
            }
            case 24: {
                DialogController controller = (DialogController) this.payload;
                Dialog dialog = controller.dialog;
                if (!(dialog == null || !dialog.isShowing() || controller.dialog == null)) {
                    controller.dialog.dismiss();
                }
                // Kind 24 shows the challenge-completed screen next.
                if (!((MainActivity) controller.host).isFinishing()) {
                    controller.showChallengeCompleted(false);
                    return;
                }
                return;
            }
            default: {
                InfoDialog infoDialog = (InfoDialog) this.payload;
                Dialog dialog = infoDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    infoDialog.dialog.dismiss();
                }
                // The default branch re-opens the same InfoDialog with its saved title, message,
                // button text and listener.
                if (!((Activity) infoDialog.context).isFinishing()) {
                    InfoDialog current = (InfoDialog) this.payload;
                    current.showDialog(current.context, current.title, current.message, current.okText, current.listener);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onError(ResultException error) {
        // The error itself is unused. The progress indicator is hidden and a generic error dialog
        // is shown in the context held by the handler's WeakReference.
        TaskCompletionHandler2 handler = (TaskCompletionHandler2) this.payload;
        BaseAuthActivity activity = (BaseAuthActivity) handler.source;
        activity.hideProgress();
        AppUtils.showWrongDialog((Context) ((WeakReference) handler.context).get(), activity.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /** Asks the preferred security providers in order; falls back to the default one unless providers are restricted. */
    public final Object getCipher(String str) throws GeneralSecurityException {
        // The empty list is used when the JVM vendor is not Android and providers are
        // unrestricted, so the default lookup is used directly.
        List<Provider> list = Collections.emptyList();
        CipherFactory engine = (CipherFactory) this.payload;
        // Under the restriction only the three named providers that are installed are tried, and
        // the default lookup is never used.
        if (ProviderPolicy.isRestricted()) {
            String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            list = new ArrayList<>();
            for (String name : names) {
                Provider provider = Security.getProvider(name);
                if (provider != null) {
                    list.add(provider);
                }
            }
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            // On Android, the two named providers are tried first when installed.
            String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            list = new ArrayList<>();
            for (String name : names) {
                Provider provider = Security.getProvider(name);
                if (provider != null) {
                    list.add(provider);
                }
            }
        }
        GeneralSecurityException generalSecurityException = null;
        // Returns the first provider that succeeds. Only the first failure is kept, and it becomes
        // the cause if the restricted path gives up.
        for (Provider provider : list) {
            try {
                return engine.getCipher(str, provider);
            } catch (GeneralSecurityException e) {
                if (generalSecurityException == null) {
                    generalSecurityException = e;
                }
            }
        }
        // When restricted and no listed provider is installed, the list is empty and this throws
        // with a null cause.
        if (ProviderPolicy.isRestricted()) {
            throw new GeneralSecurityException("No good Provider found.", generalSecurityException);
        }
        // The unrestricted fallback passes a null provider, which the engine treats as the default
        // lookup.
        return engine.getCipher(str, null);
    }

    /** Performs the request, retrying through its retry policy until it succeeds or gives up. */
    public final HighlightController executeRequest(EmailVerifyRequest request) throws ResultException {
        // The start time feeds the lifetime logged for slow responses and is measured from before
        // the first attempt, so a retry counts the earlier attempt too.
        String url = request.url;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        while (true) {
            IOException e;
            HttpResult response = null;
            byte[] body = null;
            try {
                CacheRecord cache = request.cacheEntry;
                Map<String, String> headers = Collections.emptyMap();
                // Conditional headers come only from a cache entry. An etag becomes If-None-Match,
                // and a positive lastModified becomes an If-Modified-Since date formatted in GMT
                // with US locale.
                if (cache != null) {
                    HashMap hashMap = new HashMap();
                    String etag = cache.etag;
                    if (etag != null) {
                        hashMap.put("If-None-Match", etag);
                    }
                    long lastModified = cache.lastModified;
                    if (lastModified > 0) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        hashMap.put("If-Modified-Since", simpleDateFormat.format(new Date(lastModified)));
                    }
                    headers = hashMap;
                }
                response = RemoteConfigReader.executeRequest(request, headers);
                int status = response.responseCode;
                List headerList = Collections.unmodifiableList((ArrayList) response.arg1);
                // 304 means the cached copy is still valid, so the cached response is returned
                // with the new headers and no body is read.
                if (status == 304) {
                    SystemClock.elapsedRealtime();
                    return ResponseUtils.cachedResponse(request, headerList);
                }
                HttpResponseBody stream = (HttpResponseBody) response.arg3;
                if (stream != null) {
                    // The body is read through the payload, which must be the BindFadeListener set
                    // by the RemoteConfigReader constructor; a missing stream gives an empty
                    // array.
                    body = ResponseUtils.readBody(stream, response.arg2, (BindFadeListener) this.payload);
                } else {
                    body = new byte[0];
                }
                long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                // Logs when debug logging is on or the request took over 3000 ms. The count logged
                // is the retry policy's end field.
                if (NetLog.DEBUG || lifetime > 3000) {
                    Object size = body != null ? Integer.valueOf(body.length) : "null";
                    NetLog.log("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, Long.valueOf(lifetime), size, Integer.valueOf(status), Integer.valueOf(request.retryPolicy.end));
                }
                // A non-2xx status is thrown as an IOException so it falls into the error handling
                // below with response and body already set.
                if (status < 200 || status > 299) {
                    throw new IOException();
                }
                SystemClock.elapsedRealtime();
                return new HighlightController(status, body, false, headerList);
            } catch (IOException ioException) {
                e = ioException;
            }
            String reason;
            ResultException failure;
            // A timeout is retriable no matter whether a response arrived.
            if (e instanceof SocketTimeoutException) {
                reason = "socket";
                failure = new RequestFailure();
            } else if (e instanceof MalformedURLException) {
                // A malformed URL is logged and the request returns null rather than throwing.
                Logger2.warn(ExceptionFactory.format("Bad URL ", url), e);
                return null;
            } else if (response == null) {
                // No response at all, for a reason other than timeout or bad URL, fails at once
                // with ConnectionFailure.
                throw new ConnectionFailure(e);
            } else {
                int status = response.responseCode;
                NetLog.warn("Unexpected response code %d for %s", Integer.valueOf(status), url);
                // A non-null body means the status itself was the problem. When the response
                // arrived but reading the body failed, body stays null and the failure is retried
                // as "network".
                if (body != null) {
                    List headerList = Collections.unmodifiableList((ArrayList) response.arg1);
                    SystemClock.elapsedRealtime();
                    HighlightController networkResponse = new HighlightController(status, body, false, headerList);
                    // Only 401 and 403 are retried. Other 4xx statuses throw ClientFailure and
                    // every other status throws RequestFailure immediately.
                    if (status != 401 && status != 403) {
                        if (status >= 400 && status <= 499) {
                            throw new ClientFailure(networkResponse);
                        }
                        throw new RequestFailure(networkResponse);
                    }
                    reason = "auth";
                    failure = new RequestFailure(networkResponse);
                } else {
                    reason = "network";
                    failure = new RequestFailure();
                }
            }
            RequestRetryPolicy policy = request.retryPolicy;
            int timeout = policy.timeoutMs;
            try {
                // Increments the attempt count before checking it. With the count starting from 0,
                // the first retriable failure retries and the second gives up, throwing the saved
                // failure.
                int attempts = ++policy.end;
                // Doubles the timeout for the next attempt, for example 2500 → 5000. The markers
                // record the timeout the failed attempt used.
                policy.timeoutMs = (int) (timeout * 1.0F) + timeout;
                if (attempts > 1) {
                    throw failure;
                }
            } catch (ResultException giveUp) {
                StringBuilder sb2 = new StringBuilder(reason);
                sb2.append("-timeout-giveup [timeout=");
                sb2.append(timeout);
                sb2.append("]");
                request.addMarker(sb2.toString());
                throw giveUp;
            }
            // Marks the request with the reason and timeout, then loops to send it again with the
            // grown timeout.
            StringBuilder sb = new StringBuilder(reason);
            sb.append("-retry [timeout=");
            sb.append(timeout);
            sb.append("]");
            request.addMarker(sb.toString());
        }
    }
}
