/*
 * Acts as a cursor or buffer whose role depends on the kind byte set by its constructor, and
 * payload, position and interleaved are reused differently for each kind. For an address list,
 * payload holds UnwrappedEag entries. updateAddresses rebuilds that list and resets position, and
 * currentAddress, advance, hasCurrent and findAddress walk it. For the default kind, payload is an
 * 8-byte scratch buffer. readVarintFrom reads a length-marked integer into it, and interleaved
 * remembers that the first byte was already read, so a later call can finish the read. Kind 6
 * holds a growable Object[] filled by append2, and kind 2 holds an el1 used by a().
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.InterruptedIOException;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class AddressCursor implements ka7 {
    /**
     * Position 1 is what toString prints as "User", and position 2 (next line) as "Server".
     */
    public static final AddressCursor USER_SOURCE = new AddressCursor(1, null, false);
    public static final AddressCursor SERVER_SOURCE = new AddressCursor(2, null, false);
    /**
     * Entry i is the bit in the first byte that marks a total length of i + 1 bytes, so a first
     * byte of 0x40 means 2 bytes and 0x01 means 8.
     */
    public static final long[] VARINT_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte kind;
    public Object payload;
    public int position;
    public boolean interleaved;

    public AddressCursor(int position, QueryParams queryParams, boolean interleaved) {
        this.kind = (byte) 0;
        this.position = position;
        this.payload = queryParams;
        this.interleaved = interleaved;
    }

    public AddressCursor(FloatingActionButton button) {
        this.kind = (byte) 3;
        this.interleaved = false;
        this.position = 0;
        this.payload = button;
    }

    public AddressCursor(MessageDigest digest, int position) {
        this.kind = (byte) 5;
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.payload = digest;
        this.position = position;
    }

    public AddressCursor(el1 owner, boolean interleaved, int position) {
        this.kind = (byte) 2;
        this.payload = owner;
        this.interleaved = interleaved;
        this.position = position;
    }

    /**
     * Kind 4 leaves payload null, kind 6 starts an empty Object[4] for append2, and every other
     * kind gets the 8-byte scratch buffer that readVarintFrom casts payload to.
     */
    public AddressCursor(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                return;
            case 6:
                this.payload = new Object[4];
                this.position = 0;
                return;
            default:
                this.payload = new byte[8];
                return;
        }
    }

    /**
     * Reads length bytes big-endian. Example: length 2, bytes {0x41, 0x02}. With removeLengthMask,
     * 0x41 & ~0x40 = 0x01, then (1 << 8) | 2 = 258. Without it, the result is 0x4102 = 16642.
     */
    public static long decodeVarint(int length, boolean removeLengthMask, byte[] bytes) {
        long value = bytes[0] & 255L;
        if (removeLengthMask) {
            value &= ~VARINT_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255L);
        }
        return value;
    }

    /**
     * Alternates entries while both lists have them, then appends the rest of the longer one, so
     * [a, b, c] and [x] give [a, x, b, c]. If either list is empty, the other list instance itself
     * is returned, not a copy.
     */
    public static List<UnwrappedEag> interleave(ArrayList<UnwrappedEag> first, ArrayList<UnwrappedEag> second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        ArrayList merged = new ArrayList(second.size() + first.size());
        for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
            if (i < first.size()) {
                merged.add(first.get(i));
            }
            if (i < second.size()) {
                merged.add(second.get(i));
            }
        }
        return merged;
    }

    /**
     * Grows by about half plus one, so 4 becomes 7. If that is still too small, it takes the power
     * of two that is at least minCapacity: minCapacity 20 gives highestOneBit(19) << 1 = 32. A
     * negative result from int overflow becomes Integer.MAX_VALUE.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    /**
     * Requires hasCurrent(); otherwise Preconditions.fail is called, and null is returned if that
     * call returns.
     */
    public final SocketAddress currentAddress() {
        if (hasCurrent()) {
            return ((UnwrappedEag) ((List) this.payload).get(this.position)).b;
        }
        Preconditions.fail("Index is past the end of the address group list");
        return null;
    }

    /**
     * Returns false without moving when already past the end. Otherwise it steps forward and
     * reports whether the new position still names an entry.
     */
    public final boolean advance() {
        if (!hasCurrent()) {
            return false;
        }
        this.position++;
        return hasCurrent();
    }

    public final boolean hasCurrent() {
        return this.position < ((List) this.payload).size();
    }

    /**
     * Returns -1 when the first byte can't be read and input.a reports false (allowEndOfInput),
     * and -2 when the encoded length exceeds maximumLength. Otherwise it returns the decoded
     * value.
     */
    public final long readVarintFrom(MediaExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength)
            throws InterruptedIOException, gw5, ka1, rn7, DataSourceException, xm2, zq {
        byte[] scratch = (byte[]) this.payload;
        // When interleaved is already true, the length from an earlier call is still in position
        // and the first byte is still in scratch[0]. So a call that threw while reading the
        // remaining bytes resumes here without consuming the first byte again.
        if (!this.interleaved) {
            if (!input.a(scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = scratch[0] & 255;
            int length = 0;
            // Scans from the high bit down for the first set bit: firstByte 0x20 stops at length
            // 3, and firstByte 0 runs through all eight masks and ends at -1.
            while (true) {
                if (length >= 8) {
                    length = -1;
                    break;
                }
                if ((VARINT_MASKS[length] & firstByte) != 0) {
                    length++;
                    break;
                }
                length++;
            }
            this.position = length;
            if (length == -1) {
                Preconditions.fail("No valid varint length mask found");
                return 0L;
            }
            this.interleaved = true;
        }
        // Checked against the stored length so it also applies on a resumed call. The flag is
        // cleared so the next call starts a fresh value.
        if (this.position > maximumLength) {
            this.interleaved = false;
            return -2L;
        }
        // Fills scratch[1..length-1] with the remaining bytes. A one-byte value needs no further
        // read.
        if (this.position != 1) {
            input.a(scratch, 1, this.position - 1, false);
        }
        this.interleaved = false;
        return decodeVarint(this.position, removeLengthMask, scratch);
    }

    /**
     * Linear search where the first equal address wins. Position moves only on a match, so a miss
     * leaves the cursor where it was.
     */
    public final boolean findAddress(SocketAddress socketAddress) {
        Preconditions4.m(socketAddress, "needle");
        for (int i = 0; i < ((List) this.payload).size(); i++) {
            if (((UnwrappedEag) ((List) this.payload).get(i)).b.equals(socketAddress)) {
                this.position = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Here interleaved is the setting chosen at construction. When it is set, the family of the
     * very first address decides which list leads. For example, [v6a, v4a, v4b] gives others =
     * [v6a] and ipv4 = [v4a, v4b], which merge to [v6a, v4a, v4b]. Without it, addresses keep
     * group order.
     */
    public final void updateAddresses(ImmutableList3 newGroups) {
        List list;
        Preconditions4.m(newGroups, "newGroups");
        if (this.interleaved) {
            ArrayList ipv4Addresses = new ArrayList();
            ArrayList otherAddresses = new ArrayList();
            Boolean otherFirst = null;
            for (int i = 0; i < newGroups.size(); i++) {
                EquivalentAddressGroup group = (EquivalentAddressGroup) newGroups.get(i);
                for (int j = 0; j < group.a.size(); j++) {
                    SocketAddress socketAddress = (SocketAddress) group.a.get(j);
                    if ((socketAddress instanceof InetSocketAddress) && (((InetSocketAddress) socketAddress).getAddress() instanceof Inet4Address)) {
                        if (otherFirst == null) {
                            otherFirst = Boolean.FALSE;
                        }
                        ipv4Addresses.add(new UnwrappedEag(group.b, socketAddress));
                    } else {
                        if (otherFirst == null) {
                            otherFirst = Boolean.TRUE;
                        }
                        otherAddresses.add(new UnwrappedEag(group.b, socketAddress));
                    }
                }
            }
            // otherFirst is null only when no group had any address. Then both lists are empty and
            // interleave returns the empty second argument.
            if (otherFirst == null || !otherFirst.booleanValue()) {
                list = interleave(ipv4Addresses, otherAddresses);
            } else {
                list = interleave(otherAddresses, ipv4Addresses);
            }
        } else {
            ArrayList addresses = new ArrayList();
            for (int i = 0; i < newGroups.size(); i++) {
                EquivalentAddressGroup group = (EquivalentAddressGroup) newGroups.get(i);
                for (int j = 0; j < group.a.size(); j++) {
                    addresses.add(new UnwrappedEag(group.b, (SocketAddress) group.a.get(j)));
                }
            }
            list = addresses;
        }
        // Position is reset with the new list so the cursor can't point past its end.
        this.payload = list;
        this.position = 0;
    }

    /**
     * Position is the element count. Here interleaved marks the array as shared, so it is cloned
     * before the write. Growing already allocates a new array, so the flag is simply cleared in
     * that branch.
     */
    public final void append2(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        int required = this.position + 1;
        Object[] elements = (Object[]) this.payload;
        if (elements.length < required) {
            elements = Arrays.copyOf(elements, newCapacity(elements.length, required));
            this.payload = elements;
            this.interleaved = false;
        } else if (this.interleaved) {
            elements = elements.clone();
            this.payload = elements;
            this.interleaved = false;
        }
        elements[this.position] = obj;
        this.position++;
    }

    /**
     * Only kind 0 gets a custom string. Any position other than 1 or 2 prints "null" as the
     * source.
     */
    @Override
    public final String toString() {
        byte b = this.kind;
        switch (b) {
            case 0:
                StringBuilder sb = new StringBuilder("OperationSource{source=");
                int i = this.position;
                if (i == 1) {
                    sb.append("User");
                    sb.append(", queryParams=");
                    sb.append(this.payload);
                    sb.append(", tagged=");
                    sb.append(this.interleaved);
                    sb.append('}');
                    return sb.toString();
                } else if (i != 2) {
                    sb.append("null");
                    sb.append(", queryParams=");
                    sb.append(this.payload);
                    sb.append(", tagged=");
                    sb.append(this.interleaved);
                    sb.append('}');
                    return sb.toString();
                } else {
                    sb.append("Server");
                    sb.append(", queryParams=");
                    sb.append(this.payload);
                    sb.append(", tagged=");
                    sb.append(this.interleaved);
                    sb.append('}');
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void a() {
        el1 owner = (el1) this.payload;
        ep.e(owner.a, 2);
        Analytics.track(2, 101, EventBus.getDefault());
        // When owner.a's R() is true, owner.t() runs only if interleaved is false. When R() is
        // false, owner.r(null) runs only if interleaved is true.
        if (((StatusAwareActivity) ((Object) owner.a)).R()) {
            if (!this.interleaved) {
                owner.t();
            }
        } else if (this.interleaved) {
            owner.r(null);
        }
        FollowUpWork helper = new FollowUpWork((byte) 5);
        HostActivity host = owner.a;
        int i = this.position;
        // The FollowUpThread starts only when both checks pass, and it receives the current
        // position as i.
        if (OnboardingUtils.P2(host) && FollowUpWork.x(i, host, 1)) {
            FollowUpThread worker = new FollowUpThread(helper, i, 1, host);
            worker.start();
        }
    }
}
