/*
 * Wraps Android calls from API level 33 onward in static methods, so callers reach these newer
 * signatures in one place. The encoder method copies an EncoderProfiles snapshot into proxy
 * objects and passes them to EncoderCapabilities.create. The other methods each read one thing and
 * return it: a package entry, a typed Bundle value, a camera characteristic, or accessibility node
 * fields. None of them keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiCompat {
    /**
     * Each audio and video profile becomes one proxy, in the order the platform lists them; with
     * no profiles of a kind the matching list is empty, not null.
     */
    public static EncoderCapabilities buildEncoderCapabilities(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audios = encoderProfiles.getAudioProfiles();
        List<AudioProfileProxy> audioList = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : audios) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profile = audioProfile.getProfile();
            // The audio proxy takes mediaType last, after the five int fields, so its argument
            // order differs from the video proxy below.
            audioList.add(new AudioProfileProxy(codec, bitrate, sampleRate, channels, profile, mediaType));
        }
        List<EncoderProfiles.VideoProfile> videos = encoderProfiles.getVideoProfiles();
        List<VideoProfileProxy> videoList = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videos) {
            int codec = videoProfile.getCodec();
            String mediaType = videoProfile.getMediaType();
            int bitrate = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profile = videoProfile.getProfile();
            int chromaSubsampling;
            int bitDepth = videoProfile.getBitDepth();
            chromaSubsampling = videoProfile.getChromaSubsampling();
            int hdrFormat = videoProfile.getHdrFormat();
            // Here mediaType comes second, right after codec, and bit depth, chroma subsampling
            // and HDR format follow profile in that order.
            videoList.add(new VideoProfileProxy(codec, mediaType, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat));
        }
        return EncoderCapabilities.create(defaultDurationSeconds, recommendedFileFormat, audioList, videoList);
    }

    public static PackageInfo getInstalledPackageInfo(final PackageManager packageManager,
                                                      final Context context)
            throws PackageManager.NameNotFoundException {
        // Looks up the calling app's own package with no extra flags; if the package manager has
        // no entry, NameNotFoundException reaches the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static Object getParcelableCompat(final Bundle savedState, String key, Class targetType) {
        Object value;
        // The class-typed getParcelable gives null when the key is absent or the stored value is
        // not of targetType.
        value = savedState.getParcelable(key, targetType);
        return value;
    }

    public static Object[] getParcelableArrayCompat(String key, Bundle savedState) {
        Object arr[];
        Class<Parcelable> parcelClass = Parcelable.class;
        arr = savedState.getParcelableArray(key, parcelClass);
        return arr;
    }

    public static DynamicRangeMode getTenBitDynamicRangeProfile(CameraInfo2 cameraInfo) {
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        // The cast requires cameraInfo to be a CameraInfoImpl; any other implementation throws
        // ClassCastException here.
        Long profileId = (Long) ((CameraInfoImpl) cameraInfo).getCharacteristic(key);
        // A device that reports no recommended ten-bit profile gets null; otherwise the id is
        // looked up in profileRanges.
        if (profileId != null) {
            return DynamicRangeProfiles2.profileRanges.get(profileId);
        }
        return null;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
