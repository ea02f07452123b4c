/*
 * Computes one camera-derived value on demand, chosen by the byte kind given at construction. Kind
 * 0 reports whether the capabilities array contains 9. Kind 1 picks the largest-area Size from the
 * owner's size list. Kind 2 wraps the stream configuration map in a StreamMapWrapper. Any other
 * kind reads the high-speed video sizes from the StreamMapWrapper held in owner.streamHolder, so
 * that branch depends on the holder already containing the type kind 2 produces.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraSizeSupplier implements ByteSource
{
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final byte kind;
    public final SizeSyncListener owner;
    
    public CameraSizeSupplier(final SizeSyncListener owner, final byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        Size[] sizes = null;
        Object result = null;
        final SizeSyncListener owner = this.owner;
        switch (kind) {
            case 0: {
                final CameraInfo2 cameraInfo = owner.kind;
                final CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                final int[] array = (int[]) ((CameraInfoImpl) cameraInfo).get(key);
                boolean supported = false;
                // A missing capabilities array leaves supported false rather than failing.
                if (array != null) {
                    for (final int capability : array) {
                        // 9: constrained high-speed video capability
                        if (capability == 9) {
                            supported = true;
                            break;
                        }
                    }
                }
                return supported;
            }
            case 1: {
                List list = (List) owner.sizeList.getValue();
                // An empty list is turned into null, so the method returns null without searching.
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    final Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        Object largest = iterator.next();
                        if (iterator.hasNext()) {
                            int largestArea = SizeUtils.area((Size) largest);
                            // Linear scan for the maximum area, where the strict comparison keeps
                            // the earlier size on ties. For example, 640x480 (307200) then
                            // 1280x720 (921600) yields 1280x720, while two 1920x1080 entries yield
                            // the first.
                            do {
                                final Object next = iterator.next();
                                final int area = SizeUtils.area((Size) next);
                                if (largestArea < area) {
                                    largest = next;
                                    largestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                        result = (Size) largest;
                    }
                    else {
                        Errors.failEmpty();
                    }
                }
                return result;
            }
            case 2: {
                final CameraInfo2 cameraInfo = owner.kind;
                final CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                final StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) ((CameraInfoImpl) cameraInfo).get(key);
                if (streamConfigurationMap != null) {
                    result = new StreamMapWrapper(streamConfigurationMap, cameraInfo);
                }
                else {
                    // When the map is missing, the failure is reported and result stays null.
                    ErrorReporter.fail("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                }
                return result;
            }
            default: {
                final StreamConfigurationMap streamMap = (StreamConfigurationMap) ((StreamMapWrapper) owner.streamHolder.getValue()).mapHolder.streamMap;
                if (streamMap != null) {
                    sizes = streamMap.getHighSpeedVideoSizes();
                    result = sizes;
                }
                // An absent map and a null array from getHighSpeedVideoSizes both leave result
                // null, which gives the shared empty list instead.
                return result != null ? ArgumentReader.toList(sizes) : EmptyListImpl.INSTANCE;
            }
        }
    }
}
