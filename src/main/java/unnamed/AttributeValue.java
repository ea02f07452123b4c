/*
 * Holds one named attribute value with a type code, timestamp and optional tag, and writes it to a
 * Parcel for its creator to rebuild. The value-object constructor sets at most one of the long,
 * double and string slots, and getValue reads them back in long, double, string order. The first
 * constructor takes every field directly and turns a float into the double slot for type 1, while
 * the record and value-object constructors always set type 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AttributeValue extends ParcelableBase {
   public static final Parcelable.Creator<AttributeValue> CREATOR = new ParcelCreatorGroup((byte) 7);
   public final String name;
   public final String stringValue;
   public final String tag;
   public final Double doubleValue;
   public final int type;
   public final long timestamp;
   public final Long longValue;

   /**
    * For any type other than 1, doubleValue is stored as passed and floatValue is ignored. For
    * type 1 the float replaces it, so 1.5f becomes 1.5, and a null float leaves the double null.
    */
   public AttributeValue(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String tag, Double doubleValue) {
      this.type = type;
      this.name = name;
      this.timestamp = timestamp;
      this.longValue = longValue;
      // Type 1 carries its decimal value as a float.
      if (type == 1) {
         if (floatValue != null) {
            doubleValue = floatValue.doubleValue();
         } else {
            doubleValue = null;
         }
      }

      this.doubleValue = doubleValue;
      this.stringValue = stringValue;
      this.tag = tag;
   }

   public AttributeValue(UserAttributeRecord record) {
      this(record.timestamp, record.value, record.name, record.tag);
   }

   /**
    * name must not be null. The value may be null, a Long, a String or a Double. A null value
    * leaves all three slots null, so getValue then returns null.
    */
   public AttributeValue(long timestamp, Object value, String name, String tag) {
      Preconditions3.checkNotNull(name);
      this.type = 2;
      this.name = name;
      this.timestamp = timestamp;
      this.tag = tag;
      if (value == null) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof Long) {
         this.longValue = (Long)value;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof String) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = (String)value;
      } else {
         // Any other value type, such as Integer or Float, is reported and the constructor does
         // not complete.
         if (!(value instanceof Double)) {
            CheckThrows.s("User attribute given of un-supported type");
            throw null;
         }

         this.longValue = null;
         this.doubleValue = (Double)value;
         this.stringValue = null;
      }
   }

   /**
    * If several slots were filled through the first constructor, the long wins over the double and
    * the double over the string.
    */
   public final Object getValue() {
      if (this.longValue != null) {
         return this.longValue;
      } else if (this.doubleValue != null) {
         return this.doubleValue;
      } else {
         return this.stringValue != null ? this.stringValue : null;
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields are written with ids 1, 2, 3, 4, 6, 7 and 8, and id 5 is never written. The int and
      // the long each get a header declaring a size of 4 or 8 bytes.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.type);
      ParcelWriter.writeString(parcel, 2, this.name);
      ParcelWriter.writeHeader(parcel, 3, 8);
      parcel.writeLong(this.timestamp);
      ParcelWriter.writeLongObject(parcel, 4, this.longValue);
      ParcelWriter.writeString(parcel, 6, this.stringValue);
      ParcelWriter.writeString(parcel, 7, this.tag);
      Double value = this.doubleValue;
      // The double, field 8, is written only when it is non-null, so a reader sees no field 8 for
      // attributes without one.
      if (value != null) {
         ParcelWriter.writeHeader(parcel, 8, 8);
         parcel.writeDouble(value);
      }

      // Pairs with beginHeader above: the position it returned must be passed back here after the
      // last field.
      ParcelWriter.finishHeader(parcel, header);
   }
}
