package unnamed;

public final class TextEncoder extends AppRatingHelper {
   public final byte variant;

   public TextEncoder(byte variant) {
      super((byte)7);
      this.variant = variant;
   }

   @Override
   public final void onResult(BarcodeEncoderState state) {
      StringBuilder buffer;
      switch(this.variant) {
      case 1:
         buffer = new StringBuilder();

         while(state.hasMore()) {
            char c = state.currentChar();
            ++state.position;
            this.encodeChar(c, buffer);
            if (buffer.length() % 3 == 0) {
               AppRatingHelper.writeNextTriplet(state, buffer);
               if (EncodingUtils.lookAheadTest(state.message, state.position, 3) != 3) {
                  state.lastMode = 0;
                  break;
               }
            }
         }
         break;
      default:
         super.onResult(state);
         return;
      }

      this.finishEncoding(state, buffer);
   }

   @Override
   public final void finishEncoding(BarcodeEncoderState state, StringBuilder buffer) {
      StringBuilder output;
      switch(this.variant) {
      case 1:
         output = state.output;
         state.updateSymbolInfo(output.length());
         int available = state.symbolInfo.dataCapacity - output.length();
         int pending = buffer.length();
         state.position -= pending;
         int remaining = state.message.length() - state.skipCount - state.position;
         // Unlatch unless the rest fits exactly into the remaining space
         label28: {
            if (remaining <= 1 && available <= 1) {
               remaining = state.message.length() - state.skipCount - state.position;
               if (remaining == available) {
                  break label28;
               }
            }

            state.appendChar('þ');
         }

         if (state.lastMode < 0) {
            state.lastMode = 0;
         }
         break;
      default:
         super.finishEncoding(state, buffer);
      }

   }

   @Override
   public final int encodeChar(char c, StringBuilder buffer) {
      byte variant = this.variant;
      switch(variant) {
      case 0:
         if (c == ' ') {
            buffer.append('\u0003');
         } else if (c >= '0' && c <= '9') {
            buffer.append((char)(c - 44));
         } else if (c >= 'a' && c <= 'z') {
            buffer.append((char)(c - 83));
         } else if (c < ' ') {
            buffer.append('\u0000');
            buffer.append(c);
            return 2;
         } else if (c >= '!' && c <= '/') {
            buffer.append('\u0001');
            buffer.append((char)(c - 33));
            return 2;
         } else if (c >= ':' && c <= '@') {
            buffer.append('\u0001');
            buffer.append((char)(c - 43));
            return 2;
         } else if (c >= '[' && c <= '_') {
            buffer.append('\u0001');
            buffer.append((char)(c - 69));
            return 2;
         } else if (c == '`') {
            buffer.append('\u0002');
            buffer.append((char)(c - 96));
            return 2;
         } else if (c >= 'A' && c <= 'Z') {
            buffer.append('\u0002');
            buffer.append((char)(c - 64));
            return 2;
         } else if (c >= '{' && c <= 127) {
            buffer.append('\u0002');
            buffer.append((char)(c - 96));
            return 2;
         } else {
            buffer.append("");
            return 2 + this.encodeChar((char)(c - 128), buffer);
         }

         return 1;
      default:
         if (c == '\r') {
            buffer.append('\u0000');
         } else if (c == ' ') {
            buffer.append('\u0003');
         } else if (c == '*') {
            buffer.append('\u0001');
         } else if (c == '>') {
            buffer.append('\u0002');
         } else if (c >= '0' && c <= '9') {
            buffer.append((char)(c - 44));
         } else if (c >= 'A' && c <= 'Z') {
            buffer.append((char)(c - 51));
         } else {
            EncodingUtils.illegalCharacter(c);
            throw null;
         }

         return 1;
      }
   }

   @Override
   public final int getLimit() {
      switch(this.variant) {
      case 0:
         return 2;
      default:
         return 3;
      }
   }
}
