/*
 * Mutable, parcelable record of one word or phrase card. It holds ids and texts for the native and
 * learn sides, part-of-speech, number and gender labels, pronunciation aids, prefixes and
 * suffixes, and progress fields. The no-argument constructor sets every card string to empty and
 * sets the progress defaults, while the int constructor leaves plain Java defaults. writeToParcel
 * emits 35 fields in a fixed order, and equals, hashCode and toString cover those same 35 fields
 * and none of the note fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

//WP means Word/Phrase from now on!
public final class WordPhraseDescription implements Parcelable {
    /**
     * Parcel reading is positional, so this creator must read the fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<WordPhraseDescription> CREATOR = new TaggedParcelCreator((byte) 15);
    public int animation;
    public int formalInformalState;
    public int imageId;
    public int learnGenderId;
    public int learnNumbId;
    public int learnPosId;
    public int nativeGenderId;
    public int nativeNumbId;
    public int nativePosId;
    public int soundId;
    public String nativeWord;
    public String learnWord;
    public String noPhraseSpaceWord;
    public String nativePosTrl;
    public String learnPosTrlNative;
    public String learnPosTrl;
    public String nativeNumbTrl;
    public String learnNumbTrlNative;
    public String learnNumbTrl;
    public String nativeGenderTrl;
    public String learnGenderTrlNative;
    public String learnGenderTrl;
    public String nativeGenderShort;
    public String learnGenderShortNative;
    public String learnGenderShort;
    public String transliteration;
    public String wordPhoneme;
    public String nativePrefix;
    public String nativeSuffix;
    public String learnPrefix;
    public String learnSuffix;
    public String stressMarks;
    /**
     * Starts at 2 in the no-argument constructor and at 0 in the int constructor, so the two
     * constructors yield unequal objects.
     */
    public int appId;
    public int progressId;
    /**
     * Sent through the parcel as a single byte rather than a boolean.
     */
    public boolean knowWp;
    /**
     * Notes shown after the learn text (presentation) or the native text (translation) when their
     * type is 5 and their flag is set. Not part of the parcel, equals or hashCode; the card loader
     * reads no notes, so they stay empty unless a caller fills them in.
     */
    public String presentationNote;
    public int presentationNoteType;
    public int presentationNoteFlag;
    public String translationNote;
    public int translationNoteType;
    public int translationNoteFlag;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Every card string starts as empty rather than null, so parceling and comparison see empty
     * text. appId starts at 2 and progressId at 1, the other numbers start at 0 and knowWp at
     * false. The note strings are not set here and stay null.
     */
    public WordPhraseDescription() {
        this.imageId = 0;
        this.soundId = 0;
        this.nativePosId = 0;
        this.learnPosId = 0;
        this.nativeNumbId = 0;
        this.learnNumbId = 0;
        this.nativeGenderId = 0;
        this.learnGenderId = 0;
        this.formalInformalState = 0;
        this.appId = 2;
        this.progressId = 1;
        this.animation = 0;
        this.knowWp = false;
        this.nativeWord = "";
        this.learnWord = "";
        this.noPhraseSpaceWord = "";
        this.nativePosTrl = "";
        this.learnPosTrlNative = "";
        this.learnPosTrl = "";
        this.nativeNumbTrl = "";
        this.learnNumbTrlNative = "";
        this.learnNumbTrl = "";
        this.nativeGenderTrl = "";
        this.learnGenderTrlNative = "";
        this.learnGenderTrl = "";
        this.nativeGenderShort = "";
        this.learnGenderShortNative = "";
        this.learnGenderShort = "";
        this.wordPhoneme = "";
        this.transliteration = "";
        this.nativePrefix = "";
        this.nativeSuffix = "";
        this.learnPrefix = "";
        this.learnSuffix = "";
        this.stressMarks = "";
    }

    // Leaves every field at its default value; the caller fills them in.
    public WordPhraseDescription(int i) {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire format: ints, strings and the boolean byte are interleaved,
        // and inserting, removing or reordering a write without the same change on the reading
        // side shifts every later field into the wrong slot.
        parcel.writeInt(this.appId);
        parcel.writeInt(this.progressId);
        parcel.writeInt(this.imageId);
        parcel.writeInt(this.soundId);
        parcel.writeString(this.nativeWord);
        parcel.writeString(this.learnWord);
        parcel.writeString(this.noPhraseSpaceWord);
        parcel.writeInt(this.nativePosId);
        parcel.writeInt(this.learnPosId);
        parcel.writeString(this.nativePosTrl);
        parcel.writeString(this.learnPosTrlNative);
        parcel.writeString(this.learnPosTrl);
        parcel.writeInt(this.nativeNumbId);
        parcel.writeInt(this.learnNumbId);
        parcel.writeString(this.nativeNumbTrl);
        parcel.writeString(this.learnNumbTrlNative);
        parcel.writeString(this.learnNumbTrl);
        parcel.writeInt(this.nativeGenderId);
        parcel.writeInt(this.learnGenderId);
        parcel.writeString(this.nativeGenderTrl);
        parcel.writeString(this.learnGenderTrlNative);
        parcel.writeString(this.learnGenderTrl);
        parcel.writeString(this.nativeGenderShort);
        parcel.writeString(this.learnGenderShortNative);
        parcel.writeString(this.learnGenderShort);
        parcel.writeString(this.wordPhoneme);
        parcel.writeString(this.transliteration);
        // formalInformalState is written between transliteration and nativePrefix, not with the
        // other ids, and the reader must match that position.
        parcel.writeInt(this.formalInformalState);
        parcel.writeString(this.nativePrefix);
        parcel.writeString(this.nativeSuffix);
        parcel.writeString(this.learnPrefix);
        parcel.writeString(this.learnSuffix);
        // animation and knowWp come after the affixes and just before stressMarks, which is the
        // last field written.
        parcel.writeInt(this.animation);
        // true is written as 1 and false as 0.
        parcel.writeByte(this.knowWp ? (byte) 1 : (byte) 0);
        parcel.writeString(this.stressMarks);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared instead of using instanceof, so only exact WordPhraseDescription
        // instances can be equal.
        if (obj == null || WordPhraseDescription.class != obj.getClass()) {
            return false;
        }
        WordPhraseDescription wordPhraseDescription = (WordPhraseDescription) obj;
        // The 12 ints and knowWp are compared first, then the 22 strings with null-safe
        // Objects.equals, so objects from the int constructor with null strings compare without
        // throwing.
        return this.appId == wordPhraseDescription.appId && this.progressId == wordPhraseDescription.progressId && this.imageId == wordPhraseDescription.imageId && this.soundId == wordPhraseDescription.soundId && this.nativePosId == wordPhraseDescription.nativePosId && this.learnPosId == wordPhraseDescription.learnPosId && this.nativeNumbId == wordPhraseDescription.nativeNumbId && this.learnNumbId == wordPhraseDescription.learnNumbId && this.nativeGenderId == wordPhraseDescription.nativeGenderId && this.learnGenderId == wordPhraseDescription.learnGenderId && this.formalInformalState == wordPhraseDescription.formalInformalState && this.animation == wordPhraseDescription.animation && this.knowWp == wordPhraseDescription.knowWp && Objects.equals(this.nativeWord, wordPhraseDescription.nativeWord) && Objects.equals(this.learnWord, wordPhraseDescription.learnWord) && Objects.equals(this.noPhraseSpaceWord, wordPhraseDescription.noPhraseSpaceWord) && Objects.equals(this.nativePosTrl, wordPhraseDescription.nativePosTrl) && Objects.equals(this.learnPosTrlNative, wordPhraseDescription.learnPosTrlNative) && Objects.equals(this.learnPosTrl, wordPhraseDescription.learnPosTrl) && Objects.equals(this.nativeNumbTrl, wordPhraseDescription.nativeNumbTrl) && Objects.equals(this.learnNumbTrlNative, wordPhraseDescription.learnNumbTrlNative) && Objects.equals(this.learnNumbTrl, wordPhraseDescription.learnNumbTrl) && Objects.equals(this.nativeGenderTrl, wordPhraseDescription.nativeGenderTrl) && Objects.equals(this.learnGenderTrlNative, wordPhraseDescription.learnGenderTrlNative) && Objects.equals(this.learnGenderTrl, wordPhraseDescription.learnGenderTrl) && Objects.equals(this.nativeGenderShort, wordPhraseDescription.nativeGenderShort) && Objects.equals(this.learnGenderShortNative, wordPhraseDescription.learnGenderShortNative) && Objects.equals(this.learnGenderShort, wordPhraseDescription.learnGenderShort) && Objects.equals(this.wordPhoneme, wordPhraseDescription.wordPhoneme) && Objects.equals(this.transliteration, wordPhraseDescription.transliteration) && Objects.equals(this.nativePrefix, wordPhraseDescription.nativePrefix) && Objects.equals(this.nativeSuffix, wordPhraseDescription.nativeSuffix) && Objects.equals(this.learnPrefix, wordPhraseDescription.learnPrefix) && Objects.equals(this.learnSuffix, wordPhraseDescription.learnSuffix) && Objects.equals(this.stressMarks, wordPhraseDescription.stressMarks);
    }

    @Override
    public final int hashCode() {
        // Boxes the same 35 fields, in parcel order, into Objects.hash, which keeps hashCode
        // consistent with equals. Because the fields are public and mutable, changing one after
        // the object is stored as a hash key changes its hash. The note fields can change freely
        // without affecting it.
        return Objects.hash(Integer.valueOf(this.appId), Integer.valueOf(this.progressId), Integer.valueOf(this.imageId), Integer.valueOf(this.soundId), this.nativeWord, this.learnWord, this.noPhraseSpaceWord, Integer.valueOf(this.nativePosId), Integer.valueOf(this.learnPosId), this.nativePosTrl, this.learnPosTrlNative, this.learnPosTrl, Integer.valueOf(this.nativeNumbId), Integer.valueOf(this.learnNumbId), this.nativeNumbTrl, this.learnNumbTrlNative, this.learnNumbTrl, Integer.valueOf(this.nativeGenderId), Integer.valueOf(this.learnGenderId), this.nativeGenderTrl, this.learnGenderTrlNative, this.learnGenderTrl, this.nativeGenderShort, this.learnGenderShortNative, this.learnGenderShort, this.wordPhoneme, this.transliteration, Integer.valueOf(this.formalInformalState), this.nativePrefix, this.nativeSuffix, this.learnPrefix, this.learnSuffix, Integer.valueOf(this.animation), Boolean.valueOf(this.knowWp), this.stressMarks);
    }

    @Override
    public final String toString() {
        // Keys are capitalized labels that differ from the field names, string values are
        // single-quoted and numbers are not, and a null string prints as null.
        return "WP_Description{AppID=" + this.appId + ", progressID=" + this.progressId + ", imageID=" + this.imageId + ", soundID=" + this.soundId + ", NativeWord='" + this.nativeWord + "', LearnWord='" + this.learnWord + "', NoPhraseSpaceWord='" + this.noPhraseSpaceWord + "', NativePosID=" + this.nativePosId + ", LearnPosID=" + this.learnPosId + ", NativePosTrl='" + this.nativePosTrl + "', LearnPosTrlNative='" + this.learnPosTrlNative + "', LearnPosTrl='" + this.learnPosTrl + "', NativeNumbID=" + this.nativeNumbId + ", LearnNumbID=" + this.learnNumbId + ", NativeNumbTrl='" + this.nativeNumbTrl + "', LearnNumbTrlNative='" + this.learnNumbTrlNative + "', LearnNumbTrl='" + this.learnNumbTrl + "', NativeGenderID=" + this.nativeGenderId + ", LearnGenderID=" + this.learnGenderId + ", NativeGenderTrl='" + this.nativeGenderTrl + "', LearnGenderTrlNative='" + this.learnGenderTrlNative + "', LearnGenderTrl='" + this.learnGenderTrl + "', NativeGenderShort='" + this.nativeGenderShort + "', LearnGenderShortNative='" + this.learnGenderShortNative + "', LearnGenderShort='" + this.learnGenderShort + "', WordPhoneme='" + this.wordPhoneme + "', transliteration='" + this.transliteration + "', formalInformalState=" + this.formalInformalState + ", NativePrefix='" + this.nativePrefix + "', NativeSuffix='" + this.nativeSuffix + "', LearnPrefix='" + this.learnPrefix + "', LearnSuffix='" + this.learnSuffix + "', animation=" + this.animation + ", knowWp=" + this.knowWp + ", stressMarks='" + this.stressMarks + "'}";
    }
}
