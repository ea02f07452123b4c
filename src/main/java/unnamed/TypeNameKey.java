/*
 * Map key pairing an EntryType with a name, equal when both parts are equal. Its hash is the sum
 * of the two parts' hashes.
 */
package unnamed;

public final class TypeNameKey {
   public final EntryType type;
   public final String name;

   public TypeNameKey(EntryType type, String name) {
      this.type = type;
      this.name = name;
   }

   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof TypeNameKey) {
            TypeNameKey other = (TypeNameKey)obj;
            // Comparing hashes first rejects most unequal keys cheaply. Both fields must be
            // non-null, because hashCode and equals dereference them.
            if (this.hashCode() == other.hashCode() && this.type.equals(other.type) && this.name.equals(other.name)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      int typeHash = this.type.hashCode();
      return this.name.hashCode() + typeHash;
   }
}
