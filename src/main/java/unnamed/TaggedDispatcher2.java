/*
 * Routes a set of unrelated callbacks through one object that holds a kind tag and a target, and
 * each callback casts target to the type it needs. The callbacks fall into a few groups. Matroska
 * element callbacks drive the block, cue and track state of a MatroskaReader. Camera methods build
 * JPEG image packets. One method makes a Play services binder call, and one routes activity
 * results to fragments. The rest are UI handlers that switch on kind, including one that creates
 * guest-pass records in Firestore. The only shared state is kind and target, so the constructor's
 * target must match the callbacks the object is registered for.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.core.Zendesk;

/**
 * Every callback casts target without checking it, so registering an instance for a callback whose
 * expected target type differs from what was passed in fails with ClassCastException at call time.
 */
public final class TaggedDispatcher2 implements Dismissable, ClickListener3,
        RemoteTaskCall, ActivityResultHandler, IntCallback2, Nullable, TaskSource, UuidProvider, OnOptionClickListener, Finishable {
    /**
     * Only onOptionClick and scrollToSelected read kind; every other method ignores it and relies
     * only on target's runtime type.
     */
    public final byte kind;
    /**
     * Never reassigned after construction; the kind-only constructor leaves it null.
     */
    public Object target;

    /**
     * Builds the form that encodeWithQuirk expects: kind 19 and a JpegMetadataCorrector built from
     * the given quirk settings.
     */
    public TaggedDispatcher2(QuirkSettings quirks) {
        this.kind = (byte) 19;
        this.target = new JpegMetadataCorrector(quirks);
    }

    public TaggedDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so only the methods that never read target are usable, such as getUuid,
     * getEmptyResult, getTrackType, the empty event handlers, or scrollToSelected with kind 10.
     */
    public TaggedDispatcher2(byte kind) {
        this.kind = kind;
    }

    /**
     * Advances the sheet one step while its progress is below 1.0 and finishes it only once
     * progress reaches 1.0. For example, progress 0.5 steps forward, and progress 1.0 calls
     * complete instead.
     */
    public final void onViewClick(View view) {
        ProgressSheet sheet = (ProgressSheet) this.target;
        // The settings store is touched with the sheet's context before either branch, so both a
        // step and the final completion record it.
        SettingsStore.touch(sheet.getContext());
        if (sheet.progress < 1.0F) {
            sheet.stepForward();
            return;
        }
        sheet.complete();
    }

    private final void noOp() {
    }

    /**
     * Only clears the downloader's dialogShown flag; no dialog is closed here.
     */
    public final void onDismiss() {
        ResourceDownloader downloader = (ResourceDownloader) this.target;
        downloader.dialogShown = false;
    }

    public final ResultHolder getEmptyResult() {
        return null;
    }

    /**
     * Prepares reader state when a master element opens, so the leaf-element handlers below have a
     * fresh object or reset fields to fill. Ids not listed fall through to the empty default and
     * are ignored.
     */
    public final void startMasterElement(int id, long contentPosition, long contentSize) throws MediaParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        // Dereferencing output makes a call before the reader's output is assigned fail at once
        // with NullPointerException.
        reader.output.getClass();
        switch (id) {
            // Both fields of the chapter returned for this id are cleared, so values from an
            // earlier chapter cannot carry over.
            case 128:
                reader.chapter(id).title = null;
                reader.chapter(id).language = null;
                return;
            case 160:
                // Clears the per-block fields that handleUnsignedElement fills with ids 251 and
                // 30114 before the block's children arrive.
                reader.blockHasReferenceBlock = false;
                reader.blockDiscardPadding = 0;
                return;
            case 174:
                // Creates the track that every assertInTrackEntry-guarded handler writes into.
                // Most fields start at -1 as a "not given" marker, while a few get fixed defaults:
                // 1 channel, 8000 Hz sample rate, luminance limits 1000 and 200, language "eng",
                // and flagDefault true.
                TrackInfo track = new TrackInfo();
                track.width = -1;
                track.height = -1;
                track.bitsPerChannel = -1;
                track.displayWidth = -1;
                track.displayHeight = -1;
                track.displayUnit = 0;
                track.projectionType = -1;
                track.poseYaw = 0.0f;
                track.posePitch = 0.0f;
                track.poseRoll = 0.0f;
                track.projectionData = null;
                track.stereoMode = -1;
                track.colorSpace = -1;
                track.colorTransfer = -1;
                track.colorRange = -1;
                track.maxContentLuminance = 1000;
                track.maxFrameAverageLuminance = 200;
                track.primaryRx = -1.0f;
                track.primaryRy = -1.0f;
                track.primaryGx = -1.0f;
                track.primaryGy = -1.0f;
                track.primaryBx = -1.0f;
                track.primaryBy = -1.0f;
                track.whitePointX = -1.0f;
                track.whitePointY = -1.0f;
                track.maxMasteringLuminance = -1.0f;
                track.minMasteringLuminance = -1.0f;
                track.channelCount = 1;
                track.audioBitDepth = -1;
                track.pcmEncoding = -1;
                track.sampleRate = 8000;
                track.codecDelayNs = 0;
                track.seekPreRollNs = 0;
                track.hasColorInfo = false;
                track.flagDefault = true;
                track.language = "eng";
                reader.currentTrack = track;
                // isWebm is copied at creation time. A DocType string element (17026) must
                // therefore already have been handled for a new track to get the right flag.
                track.webm = reader.isWebm;
                return;
            case 182:
                TimeSpan span = new TimeSpan();
                // Both ends start at -9223372036854775807, the same marker this code puts in
                // cueTimeUs and blockDurationUs when no value is known yet.
                span.startTimeUs = -9223372036854775807L;
                span.endTimeUs = -9223372036854775807L;
                reader.currentTimeSpan = span;
                return;
            case 183:
                // Cue bookkeeping is reset only until cuesParsed is set; after that the element is
                // ignored without the assertInCues check.
                if (!reader.cuesParsed) {
                    reader.assertInCues(id);
                    // Resets all three cue-point fields to -1. Cases 241 and 240 in
                    // handleUnsignedElement rely on -1 to keep only the first position they see.
                    reader.cueTrack = -1;
                    reader.cueClusterPosition = -1;
                    reader.cueRelativePosition = -1;
                    return;
                }
                return;
            case 187:
                if (!reader.cuesParsed) {
                    reader.assertInCues(id);
                    reader.cueTimeUs = -9223372036854775807L;
                    return;
                }
                return;
            case 19899:
                reader.seekEntryId = -1;
                reader.seekEntryPosition = -1;
                return;
            case 20533:
                reader.assertInTrackEntry(id);
                reader.currentTrack.hasContentEncryption = true;
                return;
            case 408125543:
                long position = reader.segmentContentPosition;
                // A second segment element is accepted only if it starts at the same content
                // position. For example, a stored position of 59 followed by another at 59 passes,
                // but one at 4000 throws.
                if (position != -1 && position != contentPosition) {
                    throw MediaParseException.create(null, "Multiple Segment elements not supported");
                }
                reader.segmentContentPosition = contentPosition;
                reader.segmentContentSize = contentSize;
                return;
            case 475249515:
                if (!reader.cuesParsed) {
                    reader.cuesPending = true;
                    return;
                }
                return;
            case 524531317:
                // When a cues position is known but the seek map has not been sent, the cluster is
                // not started and cueSeekPending is set instead.
                if (reader.cuesPosition != -1 && !reader.seekMapSent) {
                    reader.cueSeekPending = true;
                    return;
                }
                reader.startCluster();
                return;
            default:
        }
    }

    public final UUID getUuid() {
        return SchemeIds.defaultScheme;
    }

    /**
     * Fills string fields of the current chapter or track. The only validation is on the document
     * type; ids not listed are ignored.
     */
    public final void handleStringElement(int id, String value) throws MediaParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        switch (id) {
            case 133:
                reader.chapter(id).title = value;
                return;
            case 134:
                reader.assertInTrackEntry(id);
                reader.currentTrack.codecId = value;
                return;
            case 17026:
                // Any value other than exactly "webm" or "matroska" throws. The comparison is case
                // sensitive, so "WebM" is rejected.
                if (!"webm".equals(value) && !"matroska".equals(value)) {
                    throw MediaParseException.create(null, "DocType " + value + " not supported");
                }
                reader.isWebm = value.equals("webm");
                return;
            case 17276:
                reader.chapter(id).language = value;
                return;
            case 21358:
                reader.assertInTrackEntry(id);
                reader.currentTrack.name = value;
                return;
            case 2274716:
                reader.assertInTrackEntry(id);
                reader.currentTrack.language = value;
                return;
            default:
                return;
        }
    }

    /**
     * Stores unsigned leaf values into the current track, chapter, cue, seek or block state,
     * converts some coded values to internal ones, and throws MediaParseException for unsupported
     * format versions and encodings. Ids that no case matches, including the nested defaults, are
     * ignored.
     */
    public final void handleUnsignedElement(int id, long value) throws MediaParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        boolean flag = true;
        switch (id) {
            case 131:
                // The track-type code is cast to int and then mapped: 1 becomes 2, 2 becomes 1, 17
                // becomes 3, 33 becomes 5, and any other value becomes -1.
                int trackType = (int) value;
                reader.assertInTrackEntry(id);
                if (trackType == 1) {
                    reader.currentTrack.trackType = 2;
                    return;
                } else if (trackType != 2) {
                    if (trackType != 17) {
                        if (trackType != 33) {
                            reader.currentTrack.trackType = -1;
                            return;
                        } else {
                            reader.currentTrack.trackType = 5;
                            return;
                        }
                    }
                    reader.currentTrack.trackType = 3;
                    return;
                } else {
                    reader.currentTrack.trackType = 1;
                    return;
                }
            case 136:
                reader.assertInTrackEntry(id);
                // Only a value of exactly 1 sets the flag; 0, 2 or larger values all clear it.
                reader.currentTrack.flagDefault = value == 1;
                return;
            case 152:
                reader.chapter(id).hidden = value == 1;
                return;
            case 155:
                // scaleTimecodeToUs converts block duration and cluster timecodes, so the result
                // depends on the timecode scale that id 2807729 stores.
                reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                return;
            case 159:
                reader.assertInTrackEntry(id);
                reader.currentTrack.channelCount = (int) value;
                return;
            case 176:
                reader.assertInTrackEntry(id);
                reader.currentTrack.width = (int) value;
                return;
            case 179:
                if (!reader.cuesParsed) {
                    reader.assertInCues(id);
                    reader.cueTimeUs = reader.scaleTimecodeToUs(value);
                    return;
                }
                return;
            case 186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.height = (int) value;
                return;
            case 215:
                reader.assertInTrackEntry(id);
                reader.currentTrack.number = (int) value;
                return;
            case 231:
                reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                return;
            case 238:
                reader.blockAdditionalId = (int) value;
                return;
            case 241:
                if (!reader.cuesParsed) {
                    reader.assertInCues(id);
                    // Only the first cluster position in a cue point is kept; a later one is
                    // dropped while cueClusterPosition is no longer -1.
                    if (reader.cueClusterPosition == -1) {
                        reader.cueClusterPosition = value;
                        return;
                    }
                    return;
                }
                return;
            case 247:
                if (!reader.cuesParsed) {
                    reader.assertInCues(id);
                    reader.cueTrack = (int) value;
                    return;
                }
                return;
            case 251:
                reader.blockHasReferenceBlock = true;
                return;
            case 16871:
                reader.assertInTrackEntry(id);
                reader.currentTrack.blockAdditionType = (int) value;
                return;
            case 16980:
                // This case and the six validation cases after it store nothing. Each accepts a
                // single value or a range and throws on anything else; for example,
                // DocTypeReadVersion 2 passes and 3 throws.
                if (value != 3) {
                    throw MediaParseException.create(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                if (value < 1 || value > 2) {
                    throw MediaParseException.create(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1) {
                    throw MediaParseException.create(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5) {
                    throw MediaParseException.create(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1) {
                    throw MediaParseException.create(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 20529:
                if (value != 0) {
                    throw MediaParseException.create(null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            case 20530:
                if (value != 1) {
                    throw MediaParseException.create(null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            case 21420:
                // The stored value is relative to the segment's content start. For example, 4096
                // with segmentContentPosition 59 gives an absolute position of 4155, so the
                // segment element must be handled first.
                reader.seekEntryPosition = value + reader.segmentContentPosition;
                return;
            case 21432:
                int stereoMode = (int) value;
                reader.assertInTrackEntry(id);
                // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3. Any other code leaves stereoMode at the
                // -1 set when the track entry began.
                if (stereoMode == 0) {
                    reader.currentTrack.stereoMode = 0;
                    return;
                } else if (stereoMode == 1) {
                    reader.currentTrack.stereoMode = 2;
                    return;
                } else if (stereoMode == 3) {
                    reader.currentTrack.stereoMode = 1;
                    return;
                } else if (stereoMode != 15) {
                    return;
                } else {
                    reader.currentTrack.stereoMode = 3;
                    return;
                }
            case 21680:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayWidth = (int) value;
                return;
            case 21682:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayUnit = (int) value;
                return;
            case 21690:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayHeight = (int) value;
                return;
            case 21930:
                reader.assertInTrackEntry(id);
                TrackInfo track = reader.currentTrack;
                // flagForced uses the same rule as flagDefault: true only for a value of exactly
                // 1.
                if (value != 1) {
                    flag = false;
                }
                track.flagForced = flag;
                return;
            case 21938:
                reader.assertInTrackEntry(id);
                reader.currentTrack.bitsPerChannel = (int) value;
                return;
            case 21945:
                reader.assertInTrackEntry(id);
                int range = (int) value;
                // The codes are swapped: 1 becomes 2 and 2 becomes 1. Other values leave
                // colorRange at -1.
                if (range == 1) {
                    reader.currentTrack.colorRange = 2;
                    return;
                } else if (range == 2) {
                    reader.currentTrack.colorRange = 1;
                    return;
                } else {
                    return;
                }
            case 21946:
                reader.assertInTrackEntry(id);
                int transfer = ColorMapping.toTransfer((int) value);
                // A -1 result from ColorMapping means the code has no mapping, and the track's
                // earlier value is kept.
                if (transfer != -1) {
                    reader.currentTrack.colorTransfer = transfer;
                    return;
                }
                return;
            case 21947:
                reader.assertInTrackEntry(id);
                int space = ColorMapping.toSpace((int) value);
                if (space != -1) {
                    reader.currentTrack.colorSpace = space;
                    return;
                }
                return;
            case 21948:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxContentLuminance = (int) value;
                return;
            case 21949:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxFrameAverageLuminance = (int) value;
                return;
            case 21998:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                reader.assertInTrackEntry(id);
                reader.currentTrack.seekPreRollNs = value;
                return;
            case 25188:
                reader.assertInTrackEntry(id);
                reader.currentTrack.audioBitDepth = (int) value;
                return;
            case 29636:
                reader.chapter(id).uid = value;
                return;
            case 29637:
                reader.assertInTrackEntry(id);
                reader.currentTrack.uid = value;
                return;
            case 30114:
                reader.blockDiscardPadding = value;
                return;
            case 30321:
                reader.assertInTrackEntry(id);
                int projectionType = (int) value;
                // Codes 0 to 3 are stored unchanged; any other code leaves the -1 default in
                // place.
                if (projectionType == 0) {
                    reader.currentTrack.projectionType = 0;
                    return;
                } else if (projectionType == 1) {
                    reader.currentTrack.projectionType = 1;
                    return;
                } else if (projectionType == 2) {
                    reader.currentTrack.projectionType = 2;
                    return;
                } else if (projectionType != 3) {
                    return;
                } else {
                    reader.currentTrack.projectionType = 3;
                    return;
                }
            case 2352003:
                reader.assertInTrackEntry(id);
                // binaryElement uses this value to space the timestamps of laced samples within a
                // block.
                reader.currentTrack.defaultSampleDurationNs = (int) value;
                return;
            case 2807729:
                reader.timecodeScale = value;
                return;
            default:
                // Ids outside the main switch reach these nested switches. 145, 146 and 137 go to
                // the current chapter, 240 goes to the cue point, and anything else is ignored.
                switch (id) {
                    case 145:
                        reader.chapter(id).startTime = value;
                        return;
                    case 146:
                        reader.chapter(id).endTime = value;
                        return;
                    default:
                        switch (id) {
                            case 137:
                                reader.chapter(id).trackNumber = value;
                                return;
                            case 240:
                                if (!reader.cuesParsed) {
                                    reader.assertInCues(id);
                                    long relativePosition = reader.cueRelativePosition;
                                    // As with the cluster position, only the first relative
                                    // position in a cue point is kept.
                                    if (relativePosition == -1) {
                                        reader.cueRelativePosition = value;
                                        return;
                                    }
                                    return;
                                }
                                return;
                            default:
                        }
                }
        }
    }

    /**
     * Handles binary elements: the payloads of simple blocks (163) and blocks (161), block
     * additions (165), and byte fields of the current track or seek entry. Block parsing is a
     * state machine held in reader.blockState, with 0 meaning the track number is needed, 1
     * meaning the header is needed, and 2 meaning samples are being written. Progress lives in
     * reader fields, so a call that starts in state 1 or 2 skips the steps already done. Any id
     * not handled throws "Unexpected id".
     */
    public final void binaryElement(int id, int contentSize, MediaInput input) throws InterruptedIOException, SampleWriteException, MediaParseException, ParsingException, TrackException, BufferException, SourceException, OutputException {
        MatroskaReader reader = (MatroskaReader) this.target;
        VarIntDecoder varintReader = reader.varintReader;
        SparseArray tracks = reader.tracks;
        ByteReader idScratch = reader.seekIdScratch;
        ByteReader scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                // Reads the track number as a varint of at most 8 bytes. Its byte length is kept
                // because every later size calculation subtracts it from contentSize.
                reader.blockTrackNumber = (int) varintReader.readVarintFrom(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.lastLength;
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            TrackInfo track = (TrackInfo) tracks.get(reader.blockTrackNumber);
            // A block for a track number with no TrackInfo is skipped whole. For example, with
            // contentSize 500 and a 1-byte track number, 499 bytes are skipped and the state
            // returns to 0.
            if (track == null) {
                input.skipFully(contentSize - reader.blockTrackNumberLength, false);
                reader.blockState = 0;
                return;
            }
            track.output.getClass();
            if (reader.blockState == 1) {
                // block header: relative timecode, flags and lacing mode
                reader.readScratch(input, 3);
                // Bits 1 and 2 of the flags byte give the lacing mode. For example, flags 0x06
                // give (6 & 6) >> 1 = 3, and flags 0x02 give 1.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    // The sizes array is reused between blocks and replaced only when too small,
                    // growing to at least twice its length.
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length << 1, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // An unlaced block has one sample covering everything after the track number
                    // and the 3 header bytes. For example, contentSize 100 with a 1-byte track
                    // number gives 96.
                    sizes[0] = contentSize - reader.blockTrackNumberLength - 3;
                } else {
                    reader.readScratch(input, 4);
                    // The fourth header byte holds the lace count minus one, so a byte of 2 means
                    // 3 samples.
                    int sampleCount = (scratch.data[3] & 255) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length << 1, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // all laced samples share the same size
                        int totalSize = contentSize - reader.blockTrackNumberLength - 4;
                        int count = reader.blockSampleCount;
                        // For example, contentSize 305 with a 1-byte track number leaves 300
                        // bytes; with 3 samples each gets 100. Any remainder from the integer
                        // division is dropped.
                        Arrays.fill(sizes, 0, count, totalSize / count);
                    } else if (lacing == 1) {
                        // each size is a run of bytes that ends with a byte below 255
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int count;
                        while (true) {
                            count = reader.blockSampleCount;
                            if (sampleIndex >= count - 1) {
                                break;
                            }
                            reader.blockSampleSizes[sampleIndex] = 0;
                            int byteValue;
                            // For example, bytes 255 then 10 make one size of 265, because the
                            // loop keeps adding bytes while each one equals 255.
                            do {
                                headerSize++;
                                reader.readScratch(input, headerSize);
                                byteValue = scratch.data[headerSize - 1] & 255;
                                int[] laceSizes = reader.blockSampleSizes;
                                laceSizes[sampleIndex] = laceSizes[sampleIndex] + byteValue;
                            } while (byteValue == 255);
                            totalSize += reader.blockSampleSizes[sampleIndex];
                            sampleIndex++;
                        }
                        // The last sample takes whatever remains. For example, contentSize 600,
                        // track number length 1, header end 7 and earlier sizes totaling 300 give
                        // 292.
                        reader.blockSampleSizes[count - 1] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    } else if (lacing == 3) {
                        // first size is a varint, later ones are signed varint differences
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int count;
                        while (true) {
                            count = reader.blockSampleCount;
                            if (sampleIndex >= count - 1) {
                                break;
                            }
                            reader.blockSampleSizes[sampleIndex] = 0;
                            headerSize++;
                            reader.readScratch(input, headerSize);
                            if (scratch.data[headerSize - 1] != 0) {
                                long size = 0;
                                int readEnd = headerSize;
                                // The leading 1 bit of the first byte sets the varint length. For
                                // example, byte 0x81 has its mark at maskIndex 0, so it is one
                                // byte long with value 1. A zero first byte has no mark and throws
                                // below.
                                for (int maskIndex = 0; maskIndex < 8; maskIndex++) {
                                    int mask = 1 << (7 - maskIndex);
                                    if ((scratch.data[headerSize - 1] & mask) != 0) {
                                        readEnd = headerSize + maskIndex;
                                        reader.readScratch(input, readEnd);
                                        size = scratch.data[headerSize - 1] & 255 & (~mask);
                                        for (int position = headerSize; position < readEnd; position++) {
                                            size = (size << 8) | ((long) (scratch.data[position] & 255));
                                        }
                                        if (sampleIndex > 0) {
                                            // After the first sample, a value is a signed
                                            // difference stored with a bias of 2^(7n-1)-1 for an
                                            // n-byte varint. For example, byte 0xBF gives 63 minus
                                            // 63 = 0, meaning the same size as the previous
                                            // sample.
                                            size -= (1L << (maskIndex * 7 + 6)) - 1L;
                                        }
                                        break;
                                    }
                                }
                                headerSize = readEnd;
                                // The check runs before the int cast, so a difference that does
                                // not fit in 32 bits throws instead of wrapping.
                                if (size < -2147483648L || size > 2147483647L) {
                                    throw MediaParseException.create(null, "EBML lacing sample size out of range.");
                                }
                                int laceSize = (int) size;
                                int[] laceSizes = reader.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Differences are added to the previous sample's size. For
                                    // example, a first size of 100 followed by a difference of -4
                                    // gives 96.
                                    laceSize += laceSizes[sampleIndex - 1];
                                }
                                laceSizes[sampleIndex] = laceSize;
                                totalSize += laceSize;
                                sampleIndex++;
                            } else {
                                throw MediaParseException.create(null, "No valid varint length mask found");
                            }
                        }
                        reader.blockSampleSizes[count - 1] = contentSize - reader.blockTrackNumberLength - headerSize - totalSize;
                    } else {
                        throw MediaParseException.create(null, "Unexpected lacing value: " + lacing);
                    }
                }
                byte[] header = scratch.data;
                // header[0] is sign-extended, so the relative timecode is a signed 16-bit value.
                // For example, bytes 0xFF and 0xF6 give -10, which is placed before the cluster
                // time.
                int relativeTimecode = (header[0] << 8) | (header[1] & 255);
                long clusterTimeUs = reader.clusterTimecodeUs;
                reader.blockTimeUs = reader.scaleTimecodeToUs(relativeTimecode) + clusterTimeUs;
                // The flag becomes 1 for any block on a track of type 1, or for a simple block
                // whose flags byte has its top bit set. Otherwise it is 0.
                reader.blockFlags = track.trackType != 1 && (id != 163 || (scratch.data[2] & 128) != 128) ? 0 : 1;
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            if (id == 163) {
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex >= reader.blockSampleCount) {
                        break;
                    }
                    int written = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = reader.blockTimeUs;
                    // Each laced sample is offset by its index times the default duration,
                    // converted from ns to µs. For example, index 2 with 20,000,000 ns gives
                    // blockTimeUs plus 40,000.
                    reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, written, 0);
                    reader.blockSampleIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // For id 161 each size is replaced by what writeSampleData returns, and no sample is
            // committed here. blockState is left at 2, which the id 165 branch requires.
            while (true) {
                int sampleIndex = reader.blockSampleIndex;
                if (sampleIndex >= reader.blockSampleCount) {
                    return;
                }
                int[] sampleSizes = reader.blockSampleSizes;
                sampleSizes[sampleIndex] = reader.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                reader.blockSampleIndex++;
            }
        } else if (id == 165) {
            // Supplemental data is read only while a block is in state 2; in any other state the
            // element's bytes are neither read nor skipped here.
            if (reader.blockState == 2) {
                TrackInfo track = (TrackInfo) tracks.get(reader.blockTrackNumber);
                int additionalId = reader.blockAdditionalId;
                ByteReader supplemental = reader.supplementalData;
                // Only addition id 4 on a track with codec "V_VP9" is kept; every other addition
                // is skipped unread.
                if (additionalId != 4 || !"V_VP9".equals(track.codecId)) {
                    input.skipFully(contentSize, false);
                    return;
                }
                supplemental.reset(contentSize);
                input.readFully(supplemental.data, 0, contentSize, false);
                // Unless keepSupplementalHeader is set, data that starts with the full vp9Prefix
                // is discarded by resetting the buffer to length 0. Data shorter than the prefix,
                // or not matching it, is kept.
                if (!reader.keepSupplementalHeader) {
                    byte[] data = supplemental.data;
                    byte[] prefix = CodecSignatures.vp9Prefix;
                    if (contentSize >= prefix.length) {
                        for (int index = 0; index < prefix.length; index++) {
                            if (data[index] != prefix[index]) {
                                return;
                            }
                        }
                        supplemental.reset(0);
                        return;
                    }
                }
            }
        } else if (id != 16877) {
            if (id != 16981) {
                if (id != 18402) {
                    if (id != 21419) {
                        if (id != 25506) {
                            if (id != 30322) {
                                throw MediaParseException.create(null, "Unexpected id: " + id);
                            }
                            reader.assertInTrackEntry(id);
                            TrackInfo track = reader.currentTrack;
                            track.projectionData = new byte[contentSize];
                            input.readFully(track.projectionData, 0, contentSize, false);
                            return;
                        }
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.codecPrivate = new byte[contentSize];
                        input.readFully(reader.currentTrack.codecPrivate, 0, contentSize, false);
                        return;
                    }
                    // The id is right-aligned in a zeroed 4-byte buffer. For example, two bytes
                    // 0x12 0x34 become 0x00001234, so the element must be 4 bytes or fewer.
                    Arrays.fill(idScratch.data, (byte) 0);
                    input.readFully(idScratch.data, 4 - contentSize, contentSize, false);
                    idScratch.setPosition(0);
                    reader.seekEntryId = (int) idScratch.readUnsignedInt();
                    return;
                }
                // The key bytes are read before assertInTrackEntry runs, so they are consumed from
                // the input even when that check throws.
                byte[] keyBytes = new byte[contentSize];
                input.readFully(keyBytes, 0, contentSize, false);
                reader.assertInTrackEntry(id);
                TrackInfo track = reader.currentTrack;
                track.cryptoData = new ByteArrayKey(1, keyBytes, 0, 0);
                return;
            }
            reader.assertInTrackEntry(id);
            reader.currentTrack.sampleStrippedBytes = new byte[contentSize];
            input.readFully(reader.currentTrack.sampleStrippedBytes, 0, contentSize, false);
            return;
        } else {
            reader.assertInTrackEntry(id);
            TrackInfo track = reader.currentTrack;
            int additionType = track.blockAdditionType;
            // Addition data is stored only for the two listed addition types; for any other type
            // the payload is skipped.
            if (additionType != 1685485123 && additionType != 1685480259) {
                input.skipFully(contentSize, false);
                return;
            }
            track.blockAdditionData = new byte[contentSize];
            input.readFully(track.blockAdditionData, 0, contentSize, false);
            return;
        }
    }

    public final ComponentOwner getOwner() {
        return (ComponentOwner) this.target;
    }

    public final int getTrackType() {
        return 1;
    }

    public final void onRelease() {
    }

    public final void onFrameDropped(DataEvent event) {
    }

    /**
     * Sends the bundle-state request to the restore-credential service over a binder transaction
     * with code 2. The task is completed later through the TaskResultCallback written into the
     * parcel.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        BundleState request = (BundleState) this.target;
        RestoreCredentialClient client = (RestoreCredentialClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        TaskResultCallback callback = new TaskResultCallback(taskCompletionSource, (byte) 1);
        RestoreCredentialServiceProxy service = client.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        int helperFlags = ParcelHelper.NO_FLAGS;
        // The int 1 ahead of writeToParcel follows the usual AIDL convention of marking a non-null
        // parcelable argument.
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        service.transact(parcel, 2);
    }

    /**
     * Re-encodes a YUV frame as a JPEG that is already cropped and rotated. The new packet's size
     * and crop rect therefore describe the cropped image from the origin, and its Exif is read
     * back from the new bytes. The two CaptureException codes tell an encode failure (1) apart
     * from an Exif failure (0).
     */
    public static ImagePacket encodeYuvToJpeg(JpegRequest request) throws CaptureException {
        byte[] bytes;
        ImagePacket packet = request.packet;
        ImageFrame image = (ImageFrame) packet.data;
        Rect cropRect = packet.cropRect;
        try {
            bytes = ImageCodec.yuvToJpeg(image, cropRect, request.jpegQuality, packet.rotationDegrees);
            try {
                ExifInfo exif = new ExifInfo(new ExifReader(new ByteArrayInputStream(bytes)));
                Size size = new Size(cropRect.width(), cropRect.height());
                Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
                int rotationDegrees = packet.rotationDegrees;
                Matrix transform = packet.transform;
                RectF defaultRect = SurfaceTransforms.unitRect;
                Matrix matrix = new Matrix(transform);
                // Shifting the transform by the crop origin keeps it pointing at the same content.
                // For example, with a crop starting at (100, 50), a point at (120, 60) in the old
                // frame maps to (20, 10).
                matrix.postTranslate((float) (-cropRect.left), (float) (-cropRect.top));
                CaptureResult captureMetadata = packet.captureMetadata;
                return new ImagePacket(bytes, exif, 256, size, rect, rotationDegrees, matrix, captureMetadata);
            } catch (IOException e) {
                throw new CaptureException("Failed to extract Exif from YUV-generated JPEG", 0, e);
            }
        } catch (CodecFailure e2) {
            throw new CaptureException("Failed to encode the image to JPEG.", 1, e2);
        }
    }

    /**
     * Copies the JPEG bytes out of the image's first plane into a new packet tagged with format.
     * When the corrector holds the quirk, the bytes are first checked for a valid segment chain
     * and may be trimmed to a later start-of-image marker. Both paths reuse the incoming packet's
     * Exif, size, crop, rotation, transform and metadata, and they require a non-null Exif.
     */
    public final ImagePacket encodeWithQuirk(JpegRequest request, int format) {
        byte[] bytes;
        ImagePacket packet = request.packet;
        JpegMetadataCorrector corrector = (JpegMetadataCorrector) this.target;
        ImageFrame image = (ImageFrame) packet.data;
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = corrector.quirk;
        if (incorrectJpegMetadataQuirk != null) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            int remaining = buffer.remaining();
            bytes = new byte[remaining];
            buffer.get(bytes);
            int start = 0;
            // Scanning starts at offset 2, just past the leading start-of-image marker.
            int searchPos = 2;
            int markerPos = 2;
            while (true) {
                if (markerPos + 4 <= remaining && bytes[markerPos] == -1) {
                    // skip segments until the start-of-scan marker
                    if (bytes[markerPos + 1] != -38) {
                        // The two bytes after a marker give the segment length, which counts the
                        // length bytes themselves. For example, 0x00 0x10 at position 2 moves the
                        // scan to 2 + 16 + 2 = 20.
                        markerPos += (((bytes[markerPos + 2] & 255) << 8) | (bytes[markerPos + 3] & 255)) + 2;
                        continue;
                    }
                } else {
                    // no valid segment chain: look for a later start-of-image marker
                    while (true) {
                        int next = searchPos + 1;
                        if (next >= remaining) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchPos] == -1 && bytes[next] == -40) {
                            start = searchPos;
                            break;
                        }
                        searchPos = next;
                    }
                    // When no later start-of-image marker exists, the bytes are kept untouched.
                    if (start == -1) {
                        break;
                    }
                }
                // When the chain reaches start-of-scan, start is still 0 and the whole buffer up
                // to its limit is kept.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
            ExifInfo exif = packet.exif;
            Objects.requireNonNull(exif);
            return new ImagePacket(bytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureMetadata);
        }
        // Without the quirk the plane's bytes are copied unchanged.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.rewind();
        bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        ExifInfo exif = packet.exif;
        Objects.requireNonNull(exif);
        return new ImagePacket(bytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureMetadata);
    }

    /**
     * Runs the option action for this instance's kind and returns false in every case. Any kind
     * not listed, including unknown values, falls to the default branch, which requires a
     * ListenAndWriteFragment target.
     */
    @Override
    public final boolean onOptionClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoadingDialog) this.target).close(false);
                return false;
            case 1:
                ((ProfileImageCleaner) this.target).close(false);
                return false;
            case 5:
                // The photo source fragment is added to the container before the cleaner closes,
                // so closing does not cancel the navigation.
                ProfileImageCleaner cleaner = (ProfileImageCleaner) this.target;
                FragmentManager fragmentManager = ((MainActivity) cleaner.activity).getSupportFragmentManager();
                FragmentTransaction transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
                transaction.addOperation(R.id.FirstFrameContainer, new PhotoSourceFragment(), "performance_take_photo_fragment_tag", 1);
                transaction.commit(false);
                cleaner.close(false);
                return false;
            case 8:
                FavoriteGroupFragment favoriteGroupFragment = (FavoriteGroupFragment) this.target;
                FamilyOfferPresenter playerHolder = favoriteGroupFragment.playerHolder;
                // The adapter is reset only when both the player holder and its target exist; the
                // fragments are refreshed either way.
                if (!(playerHolder == null || ((GenericDispatcher) playerHolder.target) == null)) {
                    ((GenericDispatcher) playerHolder.target).resetAdapter();
                }
                favoriteGroupFragment.refreshFragments();
                return false;
            case 11:
                BaseFragment3 pairsFragment = (FindPairsFragment) this.target;
                Context context = pairsFragment.getContext();
                // Zendesk is initialized on first use, so the article can be shown even if support
                // was never opened before.
                if (!Zendesk.INSTANCE.isInitialized()) {
                    SupportReporter.initZendesk(context);
                }
                SupportReporter.showArticle(pairsFragment.getContext(), 27210308297105L);
                return false;
            case 16:
                HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) this.target;
                AppUtils.replaceFragmentSafely(fragmentRef.getActivity(), fragmentRef);
                return false;
            case 17:
                ((FilterSettingsFragment) this.target).goBack();
                return false;
            case 18:
                ((HandsFreePronunciationFragment) this.target).closeScreen();
                return false;
            default:
                ListenAndWriteFragment listenFragment = (ListenAndWriteFragment) this.target;
                // Sound is played only while the fragment is active, using its topic id and the
                // current word's sound id.
                if (listenFragment.isActive) {
                    AbstractActivity activity = (wpActivity) listenFragment.activityRef.get();
                    int itemId = listenFragment.topicId;
                    int audioId = listenFragment.currentWord.soundId;
                    activity.getClass();
                    activity.playSound(itemId, audioId, 0L, null, true);
                }
                return false;
        }
    }

    /**
     * Kind 10 does nothing. Any other kind scrolls the recycler view to the first language marked
     * selected; if none is selected, the list is not moved.
     */
    public final void scrollToSelected() {
        switch (this.kind) {
            case 10:
                return;
            default:
                AnimationCallback2 callback = (AnimationCallback2) ((ValueHolder) this.target).value;
                for (int i = 0; i < ((LanguageMenuFragment) callback.menuFragment).languages.size(); i++) {
                    if (((StoreItemModel) ((LanguageMenuFragment) callback.menuFragment).languages.get(i)).selected) {
                        ((RecyclerView) callback.recyclerView).scrollToPosition(i);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * An open dialog is dismissed first. The follow-up dialog is then shown only if the host
     * activity is not finishing.
     */
    public final void dismissProgress() {
        DialogController controller = (DialogController) this.target;
        Dialog dialog = controller.dialog;
        if (dialog != null && dialog.isShowing()) {
            controller.dialog.dismiss();
        }
        if (!((MainActivity) controller.host).isFinishing()) {
            controller.showTypedDialog(false);
        }
    }

    public final void onDataEvent(DataEvent event) {
    }

    /**
     * The dashboard menu event is posted only while the view has both a context and an activity.
     */
    public final void postEvent(int i) {
        ScrollableMenuView menuView = (ScrollableMenuView) this.target;
        if (menuView.getContext() != null && menuView.getActivity() != null) {
            EventBus.instance().post(new DashboardMenuEvent(i, 1, menuView.screenId));
        }
    }

    /**
     * Creates a guest pass when count is below the subscription's limit, and otherwise shows an
     * info dialog. The limit is the stored "guest_pass_limit" and falls back to 5 when there is no
     * context, no stored subscription, a null field or bad JSON. For example, a stored limit of 3
     * and count 3 show the dialog.
     */
    @Override
    public final void accept2(int count) {
        MultiTypeHolder2 holder = (MultiTypeHolder2) this.target;
        BaseFragment3 guestMenuFragment = (GuestMenuFragment) holder.secondary;
        Context context = guestMenuFragment.getContext();
        // guest pass limit defaults to 5 unless the stored subscription sets it
        int limit;
        if (context != null) {
            String subscription = SettingsStore.readString(context, "Subscription");
            if (subscription != null) {
                try {
                    JSONObject object = new JSONObject(subscription);
                    if (!object.isNull("guest_pass_limit")) {
                        limit = object.getInt("guest_pass_limit");
                    } else {
                        limit = 5;
                    }
                } catch (JSONException e) {
                    e.getMessage();
                    limit = 5;
                }
            } else {
                limit = 5;
            }
        } else {
            limit = 5;
        }
        if (count < limit) {
            ActionHandler2 handler = (ActionHandler2) holder.primary;
            Context passContext = guestMenuFragment.getContext();
            // When this call on the FirebaseAuth instance returns null, no pass is created and no
            // dialog is shown.
            AuthUser user = FirebaseAuth.getInstance().d();
            if (user != null) {
                FirebaseFirestore firestore = FirebaseFirestore.b();
                HashMap map = new HashMap<>();
                map.put("uid", AppUtils.getUserUid(passContext, user));
                map.put("used", Boolean.FALSE);
                map.put("created", ServerTimestamps.timestamp);
                // The pass id is computed before the write so the completion listener receives it
                // together with the handler, context and user.
                String passId = firestore.a("g_p").g().a.a.t();
                firestore.a("g_p").h(passId).d(map, WriteOptions.standard).addOnCompleteListener(new CourseUploadListener(handler, passContext, user, passId));
            }
            return;
        }
        new InfoDialog().show(guestMenuFragment.getContext(), guestMenuFragment.getString(R.string.me_gp_di_ti), guestMenuFragment.getString(R.string.me_gp_di_me));
    }

    // The locked-level dialog's button (kind 24).
    public final void finish2() {
        showFragmentDelayed();
    }

    /**
     * Acts only when the adapter's activity is a MainActivity. It prepares a store fragment with
     * openFrom 2 and action 1 plus its animations, then hands the activity, transaction and
     * fragment to a runnable posted 200 ms later.
     */
    public final void showFragmentDelayed() {
        BaseActivity baseActivity = ((LevelsInGroupAdapter) ((TaggedDelegate2) this.target).target).activity;
        if (baseActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) baseActivity;
            MoreStoreFragment storeFragment = new MoreStoreFragment();
            Bundle args = new Bundle();
            args.putInt("openFrom", 2);
            args.putInt("action", 1);
            storeFragment.setArguments(args);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
            transaction.setAnimations(AppUtils.getBackAnimation(mainActivity), AppUtils.getCloseAnimation(mainActivity), 0, 0);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new VH(mainActivity, transaction, storeFragment, (byte) 10), 200L);
        }
    }

    /**
     * Routes an activity result to the fragment that launched most recently, taken from the end of
     * launchedFragments. If the queue is empty or no fragment has that who, the result is dropped.
     */
    @Override
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // pollLast removes the entry, so each result is delivered at most once, even when no
        // fragment with that who is found.
        ParcelableLabel label = (ParcelableLabel) fragmentManager.launchedFragments.pollLast();
        if (label != null) {
            String who = label.who;
            int requestCode = label.requestCode;
            BaseFragment3 fragment = fragmentManager.fragmentStore.findByWho(who);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }
}
