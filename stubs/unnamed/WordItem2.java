// Stand-in for a renamed Play services / Firebase internal (WordItem2); only the members the code calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class WordItem2 implements Parcelable {
    public static final Parcelable.Creator<WordItem2> CREATOR = new Parcelable.Creator<WordItem2>() {
        @Override
        public WordItem2 createFromParcel(Parcel in) {
            WordItem2 item = new WordItem2();
            ClassLoader loader = WordItem2.class.getClassLoader();
            item.enabled = in.readByte() != 0;
            item.id = in.readInt();
            item.position = in.readInt();
            item.text = in.readValue(loader);
            item.translation = in.readValue(loader);
            return item;
        }

        @Override
        public WordItem2[] newArray(int size) {
            return new WordItem2[size];
        }
    };
    public boolean enabled;
    public int id;
    public int position;
    public Object text;
    public Object translation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeValue(text);
        dest.writeValue(translation);
    }
}
