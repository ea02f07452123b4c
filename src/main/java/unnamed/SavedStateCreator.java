/*
 * Serves as a single Parcelable creator for many types, where the type byte chosen at construction
 * decides which class createFromParcel rebuilds and which array newArray makes. Most branches read
 * fields in a fixed order that must match the type's writer exactly. Others read a header-framed
 * block of numbered fields, skipping unknown ids and leaving a missing field null. Any type
 * without its own case, negatives included, falls to SavedState in both methods, so the two
 * switches must be kept in step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

public class SavedStateCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both methods and stays fixed for the life of the creator.
     */
    public final byte type;

    public SavedStateCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only cases 23 and 24 fill these three locals; the other framed branches declare their
        // own.
        Bundle extras = null;
        ArrayList subsources = null;
        ExtraBundleParcel wrapped = null;
        switch (this.type) {
            case 0: {
                Bundle extras2 = null;
                // readHeader returns the position where the block ends. The loop consumes field
                // headers until it reaches that position, and validateEnd then checks where
                // reading stopped against it.
                int readHeader = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id, while the full header
                    // int goes to the reader calls. Id 1 reads the bundle and any other id, say 3,
                    // is skipped; if no id 1 appears, the holder gets null.
                    char c = (char) readInt;
                    if (c != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        extras2 = ParcelReader.readBundle(parcel, readInt);
                    }
                }
                ParcelReader.validateEnd(parcel, readHeader);
                return new BundleHolder3(extras2);
            }
            case 1:
                return new ParcelableEntry(parcel);
            case 2: {
                DashSubtopicRowData row = new DashSubtopicRowData();
                // A plain parcel has no field tags, so these six reads must follow the writer's
                // order exactly. locked is true for any nonzero byte.
                row.subtopicId = parcel.readInt();
                row.subTitle = parcel.readString();
                row.examples = parcel.readString();
                row.progress = (ProgressInfo) parcel.readParcelable(ProgressInfo.class.getClassLoader());
                row.levelIds = parcel.createIntArray();
                row.locked = parcel.readByte() != 0;
                return row;
            }
            case 3: {
                DashboardItem item = new DashboardItem();
                item.id = parcel.readInt();
                item.title = parcel.readString();
                item.count = parcel.readInt();
                item.progress = (ProgressInfo) parcel.readParcelable(ProgressInfo.class.getClassLoader());
                // Subtopic rows are read inline as a nested typed list through
                // DashSubtopicRowData.CREATOR.
                item.subtopics = parcel.createTypedArrayList(DashSubtopicRowData.CREATOR);
                item.expanded = parcel.readByte() != 0;
                return item;
            }
            case 4: {
                ParcelableSettingsGroup parcelable = new ParcelableSettingsGroup();
                parcelable.items = parcel.createTypedArrayList(DashboardItem.CREATOR);
                return parcelable;
            }
            case 5: {
                ParcelableTimestamps ts = new ParcelableTimestamps();
                ts.name = parcel.readString();
                ts.title = parcel.readString();
                ts.description = parcel.readString();
                ts.startTime = parcel.readLong();
                ts.endTime = parcel.readLong();
                return ts;
            }
            case 6:
                return new ParcelableStatus(parcel);
            case 7: {
                // Read in the order PairItem.writeToParcel writes; the constructor also sets the
                // phrase id and the halves' other names that the games read.
                PairItem pair = new PairItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0);
                pair.solved = parcel.readByte() != 0;
                return pair;
            }
            case 8:
                return new ParcelableRecordA(parcel);
            case 9:
                return new ParcelableRecordB(parcel);
            case 10: {
                // The constructor consumes the leading part of the parcel, and points and ratio
                // come after whatever it reads.
                ParcelableScore score = new ParcelableScore(parcel);
                score.points = parcel.readInt();
                score.ratio = parcel.readFloat();
                return score;
            }
            case 11: {
                Bundle extras3 = null;
                int readHeader2 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < readHeader2) {
                    int readInt2 = parcel.readInt();
                    char field = (char) readInt2;
                    if (field != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        // This framed block is read the same way as type 0 and differs only in the
                        // holder class it builds.
                        extras3 = ParcelReader.readBundle(parcel, readInt2);
                    }
                }
                ParcelReader.validateEnd(parcel, readHeader2);
                return new BundleHolder(extras3);
            }
            case 12:
                // Three ints and four strings come from the parcel; the last three arguments are
                // fixed as null, null and false rather than read.
                return new ParcelableRequest2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 13: {
                // The reads below take the flex values, then min and max sizes, wrapBefore, the
                // margins in bottom, left, right, top order, and finally height then width,
                // replacing the constructor's values.
                ParcelableLayoutParams params = new ParcelableLayoutParams(-2, -2);
                params.flexGrow = 0.0f;
                params.flexShrink = 1.0f;
                params.alignSelf = -1;
                params.flexBasisPercent = -1.0f;
                params.maxWidth = 16777215;
                params.maxHeight = 16777215;
                params.flexGrow = parcel.readFloat();
                params.flexShrink = parcel.readFloat();
                params.alignSelf = parcel.readInt();
                params.flexBasisPercent = parcel.readFloat();
                params.minWidth = parcel.readInt();
                params.minHeight = parcel.readInt();
                params.maxWidth = parcel.readInt();
                params.maxHeight = parcel.readInt();
                params.wrapBefore = parcel.readByte() != 0;
                params.bottomMargin = parcel.readInt();
                params.leftMargin = parcel.readInt();
                params.rightMargin = parcel.readInt();
                params.topMargin = parcel.readInt();
                params.height = parcel.readInt();
                params.width = parcel.readInt();
                return params;
            }
            case 14: {
                ParcelableRange range = new ParcelableRange();
                range.start = parcel.readInt();
                range.end = parcel.readInt();
                return range;
            }
            case 15: {
                ParcelableLabel label = new ParcelableLabel();
                label.text = parcel.readString();
                label.color = parcel.readInt();
                // who and requestCode mirror text and color, so each pair holds the same value
                // after reading.
                label.who = label.text;
                label.requestCode = label.color;
                return label;
            }
            case 16: {
                SearchResultData data2 = new SearchResultData();
                // The defaults here are replaced by the reads below, which come in this order:
                // tags, labels, items, count, title, keys, entries, extras.
                data2.title = null;
                data2.keys = new ArrayList<>();
                data2.entries = new ArrayList<>();
                data2.tags = parcel.createStringArrayList();
                data2.labels = parcel.createStringArrayList();
                data2.items = parcel.createTypedArray(BackStackState.CREATOR);
                data2.count = parcel.readInt();
                data2.title = parcel.readString();
                data2.keys = parcel.createStringArrayList();
                data2.entries = parcel.createTypedArrayList(BackStackEntryState.CREATOR);
                data2.extras = parcel.createTypedArrayList(ParcelableLabel.CREATOR);
                return data2;
            }
            case 17:
                return new ParcelableView(parcel);
            case 18: {
                // Read in the order GameItems.writeToParcel writes: appId, progressId, soundId, isKnowWp.
                return new GameItems(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readByte() != 0);
            }
            case 19: {
                GameItemsContainer container = new GameItemsContainer();
                container.items = parcel.createTypedArrayList(GameItems.CREATOR);
                return container;
            }
            case 20: {
                ParcelableBundleGroup group = new ParcelableBundleGroup();
                group.items = parcel.createTypedArrayList(WordItem2.CREATOR);
                group.pairs = parcel.createTypedArrayList(PairItem.CREATOR);
                // words and dataItems are the same list objects as items and pairs, not copies, so
                // a change made through one name shows through the other.
                group.words = group.items;
                group.dataItems = group.pairs;
                return group;
            }
            case 21: {
                GamesObjectContainer gamesObjectContainer = new GamesObjectContainer();
                gamesObjectContainer.listGamesData = parcel.createTypedArrayList(LessonSection.CREATOR);
                return gamesObjectContainer;
            }
            case 22: {
                LessonSection section = new LessonSection();
                section.id = parcel.readInt();
                section.order = parcel.readInt();
                section.count = parcel.readInt();
                section.title = parcel.readString();
                section.games = parcel.createTypedArrayList(GameItems.CREATOR);
                // words refers to the same list object as games.
                section.words = section.games;
                return section;
            }
            case 23: {
                int validateHeader = ParcelReader.readHeader(parcel);
                ResultReceiver receiver = null;
                String tag = null;
                while (parcel.dataPosition() < validateHeader) {
                    // Fields 1 to 4 carry the option list, extras bundle, tag string and result
                    // receiver. Any field that is absent stays null, and other ids are skipped.
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        subsources = ParcelReader.readTypedArrayList(parcel, header, CredentialOptionEntry.CREATOR);
                    } else if (id == 2) {
                        extras = ParcelReader.readBundle(parcel, header);
                    } else if (id == 3) {
                        tag = ParcelReader.readString(parcel, header);
                    } else if (id != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        receiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                    }
                }
                ParcelReader.validateEnd(parcel, validateHeader);
                return new GetCredentialRequest(subsources, extras, tag, receiver);
            }
            case 24: {
                // Only field 1, the wrapped parcel, is read; if it is absent, the wrapper is built
                // around null.
                int begin = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < begin) {
                    int field2 = parcel.readInt();
                    if (((char) field2) != 1) {
                        ParcelReader.skipUnknownField(parcel, field2);
                    } else {
                        wrapped = (ExtraBundleParcel) ParcelReader.readParcelable(parcel, field2, ExtraBundleParcel.CREATOR);
                    }
                }
                ParcelReader.validateEnd(parcel, begin);
                return new WrapperParcel(wrapped);
            }
            case 25: {
                Bundle extras4 = null;
                int readHeader3 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < readHeader3) {
                    int readInt3 = parcel.readInt();
                    char currentChar = (char) readInt3;
                    if (currentChar != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        extras4 = ParcelReader.readBundle(parcel, readInt3);
                    }
                }
                ParcelReader.validateEnd(parcel, readHeader3);
                return new BundleState(extras4);
            }
            case 26: {
                Bundle extras5 = null;
                int readHeader4 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < readHeader4) {
                    int readInt4 = parcel.readInt();
                    char letter = (char) readInt4;
                    if (letter != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        extras5 = ParcelReader.readBundle(parcel, readInt4);
                    }
                }
                ParcelReader.validateEnd(parcel, readHeader4);
                return new BundleParcelable2(extras5);
            }
            case 27:
                return new GetTokenLoginMethod(parcel);
            case 28:
                return new ImageParcelable(parcel);
            default: {
                // Reached for any type from 29 up and for negatives. The constructor reads first,
                // then index, checked and level.
                SavedState state = new SavedState(parcel);
                state.index = parcel.readInt();
                // checked is true only when the int is exactly 1, so 2 gives false, unlike the
                // byte flags above where any nonzero value means true.
                state.checked = parcel.readInt() == 1;
                state.level = parcel.readInt();
                return state;
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each case returns an array of the class that createFromParcel builds for the same type
        // value, as a Parcelable.Creator must.
        switch (this.type) {
            case 0:
                return new BundleHolder3[i];
            case 1:
                return new ParcelableEntry[i];
            case 2:
                return new DashSubtopicRowData[i];
            case 3:
                return new DashboardItem[i];
            case 4:
                return new ParcelableSettingsGroup[i];
            case 5:
                return new ParcelableTimestamps[i];
            case 6:
                return new ParcelableStatus[i];
            case 7:
                return new PairItem[i];
            case 8:
                return new ParcelableRecordA[i];
            case 9:
                return new ParcelableRecordB[i];
            case 10:
                return new ParcelableScore[i];
            case 11:
                return new BundleHolder[i];
            case 12:
                return new ParcelableRequest2[i];
            case 13:
                return new ParcelableLayoutParams[i];
            case 14:
                return new ParcelableRange[i];
            case 15:
                return new ParcelableLabel[i];
            case 16:
                return new SearchResultData[i];
            case 17:
                return new ParcelableView[i];
            case 18:
                return new GameItems[i];
            case 19:
                return new GameItemsContainer[i];
            case 20:
                return new ParcelableBundleGroup[i];
            case 21:
                return new GamesObjectContainer[i];
            case 22:
                return new LessonSection[i];
            case 23:
                return new GetCredentialRequest[i];
            case 24:
                return new WrapperParcel[i];
            case 25:
                return new BundleState[i];
            case 26:
                return new BundleParcelable2[i];
            case 27:
                return new GetTokenLoginMethod[i];
            case 28:
                return new ImageParcelable[i];
            // Matches the default in createFromParcel, so an unlisted type still yields arrays of
            // the class it creates.
            default:
                return new SavedState[i];
        }
    }
}
