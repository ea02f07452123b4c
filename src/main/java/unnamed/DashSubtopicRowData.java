/*
 * A parcelable value for one subtopic row: id, title and example text, a ProgressInfo, the level
 * ids and a locked flag. Equality and hashing compare the id, the locked flag, both strings and
 * the progress but not levelIds, so two rows differing only in level ids are equal. Parceling goes
 * out through writeToParcel and back in through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DashSubtopicRowData implements Parcelable
{
    public int subtopicId;
    public String subTitle;
    public String examples;
    public ProgressInfo progress;
    public int[] levelIds;
    public boolean locked;

    /**
     * Leaves locked at false; the six-argument form sets it.
     */
    public DashSubtopicRowData(int subtopicId, String subTitle, String examples, ProgressInfo progress, int[] levelIds)
    {
        this.subtopicId = subtopicId;
        this.subTitle = subTitle;
        this.examples = examples;
        this.progress = progress;
        this.levelIds = levelIds;
    }

    public DashSubtopicRowData(int subtopicId, String subTitle, String examples, ProgressInfo progress, int[] levelIds, boolean locked)
    {
        this.subtopicId = subtopicId;
        this.subTitle = subTitle;
        this.examples = examples;
        this.progress = progress;
        this.levelIds = levelIds;
        this.locked = locked;
    }

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public DashSubtopicRowData()
    {
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object o)
    {
        boolean result;

        // The same object is equal at once; otherwise the other must be exactly this class, not
        // null or another type.
        if (this != o)
        {
            if (o != null && DashSubtopicRowData.class == o.getClass())
            {
                DashSubtopicRowData data = (DashSubtopicRowData)o;

                // Objects.equals treats two null strings or two null progress values as equal.
                if (this.subtopicId == data.subtopicId && this.locked == data.locked && Objects.equals(this.subTitle, data.subTitle) && Objects.equals(this.examples, data.examples) && Objects.equals(this.progress, data.progress))
                {
                    result = true;
                } else
                {
                    result = false;
                }
            } else
            {
                result = false;
            }
        } else
        {
            result = true;
        }

        return result;
    }

    public int hashCode()
    {
        // Uses the same five fields as equals, so equal rows always hash alike.
        return Objects.hash(this.subtopicId, this.subTitle, this.examples, this.progress, this.locked);
    }

    public String toString()
    {
        return "DashSubtopicRowData{subtopicID=" + this.subtopicId + ", subTitle='" + this.subTitle + "', examples='" + this.examples + "', progress=" + this.progress + ", isLocked=" + this.locked + '}';
    }

    /**
     * Writes six fields in a fixed order: id, subTitle, examples, progress, levelIds, then locked as
     * byte 1 or 0. The creator must read them back in exactly this order.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.subtopicId);
        dest.writeString(this.subTitle);
        dest.writeString(this.examples);
        dest.writeParcelable(this.progress, flags);
        dest.writeIntArray(this.levelIds);
        dest.writeByte(this.locked ? (byte)1 : (byte)0);
    }

    /**
     * Must read the fields back in the order writeToParcel writes them, or later fields come out
     * shifted.
     */
    public static final Creator<DashSubtopicRowData> CREATOR = new TypedParcelableCreator((byte)2);
}
