// Stand-in for a shrunk multi-type Parcelable creator; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public TaggedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 15) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        // Read in the order WordPhraseDescription.writeToParcel writes.
        WordPhraseDescription d = new WordPhraseDescription();
        d.appId = parcel.readInt();
        d.progressId = parcel.readInt();
        d.imageId = parcel.readInt();
        d.soundId = parcel.readInt();
        d.nativeWord = parcel.readString();
        d.learnWord = parcel.readString();
        d.noPhraseSpaceWord = parcel.readString();
        d.nativePosId = parcel.readInt();
        d.learnPosId = parcel.readInt();
        d.nativePosTrl = parcel.readString();
        d.learnPosTrlNative = parcel.readString();
        d.learnPosTrl = parcel.readString();
        d.nativeNumbId = parcel.readInt();
        d.learnNumbId = parcel.readInt();
        d.nativeNumbTrl = parcel.readString();
        d.learnNumbTrlNative = parcel.readString();
        d.learnNumbTrl = parcel.readString();
        d.nativeGenderId = parcel.readInt();
        d.learnGenderId = parcel.readInt();
        d.nativeGenderTrl = parcel.readString();
        d.learnGenderTrlNative = parcel.readString();
        d.learnGenderTrl = parcel.readString();
        d.nativeGenderShort = parcel.readString();
        d.learnGenderShortNative = parcel.readString();
        d.learnGenderShort = parcel.readString();
        d.wordPhoneme = parcel.readString();
        d.transliteration = parcel.readString();
        d.formalInformalState = parcel.readInt();
        d.nativePrefix = parcel.readString();
        d.nativeSuffix = parcel.readString();
        d.learnPrefix = parcel.readString();
        d.learnSuffix = parcel.readString();
        d.animation = parcel.readInt();
        d.knowWp = parcel.readByte() != 0;
        d.stressMarks = parcel.readString();
        return d;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 15 ? new WordPhraseDescription[size] : new Parcelable[size];
    }
}
