/*
 * Holds an immutable record of 35 fields that Android can send in a Parcel. The two constructors
 * set the same fields from different argument orders. The first copies its arguments as given; the
 * second also checks the id and turns an empty account name into null. writeToParcel frames all
 * fields inside one object header, each under its own numeric tag, and precedes fixed-size values
 * with a header giving their byte width. Parcels become records again through the CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProgressRecord extends ParcelableBase {

    /**
     * Written last, under tag 42.
     */
    public final long timestamp;

    public final String id;
    public final String accountName;
    public final String email;
    public final long updatedAt;
    public final String locale;
    public final long startTime;
    public final long endTime;
    public final String avatarUrl;
    public final boolean isActive;
    public final boolean isVerified;
    public final String title;
    public final long duration;
    public final int level;
    public final boolean isPremium;
    public final boolean isNew;
    /**
     * The only boxed field, so it can hold null; it is written with writeBooleanObject rather than
     * a raw int.
     */
    public final Boolean optionalFlag;
    public final long expiresAt;
    /**
     * A raw List: the first constructor takes an ArrayList, the second takes any List, and
     * writeToParcel sends it with writeStringList under tag 23.
     */
    public final List items;
    public final String category;
    public final String subcategory;
    public final String description;
    public final boolean isEnabled;
    public final long score;
    public final int rank;
    public final String label;
    public final int count;
    public final long lastSyncTime;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final long size;
    public final int version;
    public final long createdAt;
    public final long modifiedAt;
    public final boolean isDeleted;

    /**
     * Assigns fields with no checks. Its argument types differ from the other constructor's (the
     * fourth argument is the locale String here and the updatedAt long there), so overloads are
     * chosen by type. Arguments follow the field declaration order, except that updatedAt comes
     * from the tenth argument, numero1, after the two booleans.
     */
    public ProgressRecord(String first, String second, String third, String fourth, long numero2, long numero3, String sixth, boolean septimo, boolean octavo, long numero1, String nona, long decima, int diescaransietes, boolean diesiouno, boolean diesidos, Boolean diesitres, long diesicuatro, ArrayList diesicinco, String diesiseis, String diesisiete, String diesiocho, boolean diesinueve, long veinte, int veintiuno, String veintidos, int veintitres, long veinticuatro, String veinticinco, String veintiseis, long veintisiete, int veintiocho, long veintinueve, long treinta, boolean treintayuno, long timestamp) {
        this.id = first;
        this.accountName = second;
        this.email = third;
        this.updatedAt = numero1;
        this.locale = fourth;
        this.startTime = numero2;
        this.endTime = numero3;
        this.avatarUrl = sixth;
        this.isActive = septimo;
        this.isVerified = octavo;
        this.title = nona;
        this.duration = decima;
        this.level = diescaransietes;
        this.isPremium = diesiouno;
        this.isNew = diesidos;
        this.optionalFlag = diesitres;
        this.expiresAt = diesicuatro;
        this.items = diesicinco;
        this.category = diesiseis;
        this.subcategory = diesisiete;
        this.description = diesiocho;
        this.isEnabled = diesinueve;
        this.score = veinte;
        this.rank = veintiuno;
        this.label = veintidos;
        this.count = veintitres;
        this.lastSyncTime = veinticuatro;
        this.imageUrl = veinticinco;
        this.thumbnailUrl = veintiseis;
        this.size = veintisiete;
        this.version = veintiocho;
        this.createdAt = veintinueve;
        this.modifiedAt = treinta;
        this.isDeleted = treintayuno;
        this.timestamp = timestamp;
    }

    /**
     * Arguments map to fields in the order the fields are declared, from id through isDeleted,
     * with the last argument going to timestamp.
     */
    public ProgressRecord(String statistics, String notFull, String pressure, long state, String position, long interval, long value, String messageText, boolean messageLoopMode, boolean statusBarNotify, String expandedViewAction, long autoCancelTime, int scheduleBatchLimit, boolean showBadge, boolean showPin, Boolean isForceShow, long messagePriority, List topicsList, String expandedViewFullAction, String expandedViewFullTitle, String authorEmail, boolean isExpanded, long soundUri, int notificationId, String expandedViewIconId, int isSolid, long lastClickTimestamp, String lastVersionNameWithSnapshot, String notificationAttrsHash, long publishTime, int creationFlags, long advertId, long totalRecordCount, boolean deviceCapsLocked, long lastTimestamp) {
        Preconditions3.checkNotEmpty(statistics);
        this.id = statistics;
        // TextUtils.isEmpty is true for both null and "", so either stores null; any other text,
        // even a single space, is kept as given.
        this.accountName = true == TextUtils.isEmpty(notFull) ? null : notFull;
        this.email = pressure;
        this.updatedAt = state;
        this.locale = position;
        this.startTime = interval;
        this.endTime = value;
        this.avatarUrl = messageText;
        this.isActive = messageLoopMode;
        this.isVerified = statusBarNotify;
        this.title = expandedViewAction;
        this.duration = autoCancelTime;
        this.level = scheduleBatchLimit;
        this.isPremium = showBadge;
        this.isNew = showPin;
        this.optionalFlag = isForceShow;
        this.expiresAt = messagePriority;
        this.items = topicsList;
        this.category = expandedViewFullAction;
        this.subcategory = expandedViewFullTitle;
        this.description = authorEmail;
        this.isEnabled = isExpanded;
        this.score = soundUri;
        this.rank = notificationId;
        this.label = expandedViewIconId;
        this.count = isSolid;
        this.lastSyncTime = lastClickTimestamp;
        this.imageUrl = lastVersionNameWithSnapshot;
        this.thumbnailUrl = notificationAttrsHash;
        this.size = publishTime;
        this.version = creationFlags;
        this.createdAt = advertId;
        this.modifiedAt = totalRecordCount;
        this.isDeleted = deviceCapsLocked;
        this.timestamp = lastTimestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed back to finishHeader after the last field, which
        // closes the object, so every field write must happen between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Tags run from 2 to 42 and skip 13, 17, 19, 20, 24 and 33; a reader must use these same
        // numbers, and a new field needs an unused one.
        ParcelWriter.writeString(parcel, 2, this.id);
        ParcelWriter.writeString(parcel, 3, this.accountName);
        ParcelWriter.writeString(parcel, 4, this.email);
        ParcelWriter.writeString(parcel, 5, this.locale);
        // For fixed-size values, the header carries the byte width of the raw write that follows:
        // 8 before writeLong and 4 before writeInt.
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.writeString(parcel, 8, this.avatarUrl);
        boolean isActive = this.isActive;
        ParcelWriter.writeHeader(parcel, 9, 4);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(isActive ? 1 : 0);
        boolean isVerified = this.isVerified;
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(isVerified ? 1 : 0);
        long updatedAt = this.updatedAt;
        // updatedAt goes under tag 11, after the two booleans, rather than beside the leading
        // strings.
        ParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(updatedAt);
        ParcelWriter.writeString(parcel, 12, this.title);
        long duration = this.duration;
        ParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(duration);
        int level = this.level;
        ParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(level);
        boolean isPremium = this.isPremium;
        ParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(isPremium ? 1 : 0);
        boolean isNew = this.isNew;
        ParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(isNew ? 1 : 0);
        Boolean optionalFlag = this.optionalFlag;
        ParcelWriter.writeBooleanObject(parcel, 21, optionalFlag);
        long expiresAt = this.expiresAt;
        ParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(expiresAt);
        ParcelWriter.writeStringList(parcel, 23, this.items);
        ParcelWriter.writeString(parcel, 25, this.category);
        ParcelWriter.writeString(parcel, 26, this.subcategory);
        ParcelWriter.writeString(parcel, 27, this.description);
        boolean isEnabled = this.isEnabled;
        ParcelWriter.writeHeader(parcel, 28, 4);
        parcel.writeInt(isEnabled ? 1 : 0);
        long score = this.score;
        ParcelWriter.writeHeader(parcel, 29, 8);
        parcel.writeLong(score);
        int rank = this.rank;
        ParcelWriter.writeHeader(parcel, 30, 4);
        parcel.writeInt(rank);
        ParcelWriter.writeString(parcel, 31, this.label);
        int count = this.count;
        ParcelWriter.writeHeader(parcel, 32, 4);
        parcel.writeInt(count);
        long lastSyncTime = this.lastSyncTime;
        ParcelWriter.writeHeader(parcel, 34, 8);
        parcel.writeLong(lastSyncTime);
        ParcelWriter.writeString(parcel, 35, this.imageUrl);
        ParcelWriter.writeString(parcel, 36, this.thumbnailUrl);
        long size = this.size;
        ParcelWriter.writeHeader(parcel, 37, 8);
        parcel.writeLong(size);
        int version = this.version;
        ParcelWriter.writeHeader(parcel, 38, 4);
        parcel.writeInt(version);
        long createdAt = this.createdAt;
        ParcelWriter.writeHeader(parcel, 39, 8);
        parcel.writeLong(createdAt);
        long modifiedAt = this.modifiedAt;
        ParcelWriter.writeHeader(parcel, 40, 8);
        parcel.writeLong(modifiedAt);
        boolean isDeleted = this.isDeleted;
        ParcelWriter.writeHeader(parcel, 41, 4);
        parcel.writeInt(isDeleted ? 1 : 0);
        long timestamp = this.timestamp;
        ParcelWriter.writeHeader(parcel, 42, 8);
        parcel.writeLong(timestamp);
        // Closes the object opened by beginObjectHeader, using the position it returned.
        ParcelWriter.finishHeader(parcel, header);
    }

    /**
     * Parcels are turned back into records by an IndexedParcelCreator built with a byte argument.
     */
    public static final Parcelable.Creator<ProgressRecord> CREATOR = new IndexedParcelCreator((byte) 12);
}
