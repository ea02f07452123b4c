/*
 * Immutable pair of a non-null Packet and a JPEG quality, with value equality on both.
 */
package unnamed;

public final class PacketWithQuality {
   public final Packet packet;
   public final int jpegQuality;

   public PacketWithQuality(Packet packet, int jpegQuality) {
      super();
      if (packet == null) {
         Logger2.reportNull("Null packet");
         // A null packet is reported to Logger2, and throw null then raises a
         // NullPointerException.
         throw null;
      } else {
         this.packet = packet;
         this.jpegQuality = jpegQuality;
      }
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (o == this) {
         result = true;
      } else {
         label26: {
            if (o instanceof PacketWithQuality) {
               PacketWithQuality other = (PacketWithQuality)o;
               if (this.packet.equals(other.packet) && this.jpegQuality == other.jpegQuality) {
                  result = true;
                  break label26;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Mixes the packet hash and the quality with the multiplier 1000003, consistent with equals.
      return (this.packet.hashCode() ^ 1000003) * 1000003 ^ this.jpegQuality;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("In{packet=");
      builder.append(this.packet);
      builder.append(", jpegQuality=");
      // Produces text of the form In{packet=..., jpegQuality=...}.
      return QueryBuilder.appendAndBuild(this.jpegQuality, "}", builder);
   }
}
