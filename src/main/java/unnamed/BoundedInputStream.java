/*
 * Wraps a stream in one of two modes chosen by the constructor. Mode 0 caps how many bytes read
 * and skip can pass through, lowering remaining as bytes arrive, and mark and reset save and
 * restore that budget along with the inner stream's own mark. Mode 1 passes every call to the
 * inner stream and adds each byte returned by read to markPosition, so that field works as a
 * running count there.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper that either limits reading from the input stream or counts the bytes read.
 */
public final class BoundedInputStream extends FilterInputStream
{
   /**
    * 0 selects the capped mode and 1 the counting mode; each overridden method branches on it.
    */
   public final byte mode;
   public long remaining;
   /**
    * In mode 0 this holds remaining as saved by mark, with -1 meaning no mark yet; in mode 1 it
    * starts at 0 and counts bytes returned by read.
    */
   public long markPosition;

   /**
    * Constructs a wrapper that reads at most 0x100001 bytes from the stream.
    */
   public BoundedInputStream(InputStream in)
   {
      super(in);
      mode = 0;
      markPosition = -1;
      remaining = 0x100001;
   }

   /**
    * Constructs a wrapper that counts the bytes read and stores the given size.
    */
   public BoundedInputStream(BufferedInputStream in, long limit)
   {
      super(in);
      mode = 1;
      // In this mode remaining is only stored; no method reads or lowers it.
      remaining = limit;
   }

   @Override
   public int available() throws IOException
   {
      if (mode == 0)
      {
         return (int)Math.min(in.available(), remaining);
      }
      else
      {
         return super.available();
      }
   }

   @Override
   public int read() throws IOException
   {
      if (mode == 0)
      {
         if (remaining == 0)
         {
            return -1;
         }
         final int result = in.read();
         if (result != -1)
         {
            --remaining;
         }
         return result;
      }
      else
      {
         final int result = super.read();
         if (result != -1)
         {
            markPosition += 1;
         }
         return result;
      }
   }

   @Override
   public int read(byte[] b, int off, int len) throws IOException
   {
      if (mode == 0)
      {
         if (remaining == 0)
         {
            return -1;
         }
         // Narrowing to the budget keeps the int cast in range: with remaining 100 and len 8192,
         // at most 100 bytes are requested.
         len = (int)(Math.min(len, remaining));
         final int result = in.read(b, off, len);
         if (result != -1)
         {
            remaining -= result;
         }
         return result;
      }
      else
      {
         final int result = super.read(b, off, len);
         if (result != -1)
         {
            markPosition += result;
         }
         return result;
      }
   }

   @Override
   public long skip(long length) throws IOException
   {
      if (mode == 0)
      {
         length = Math.min(length, remaining);
         long skipped = in.skip(length);
         remaining -= skipped;
         return skipped;
      }
      else
      {
         return super.skip(length);
      }
   }

   @Override
   public void mark(int readlimit)
   {
      if (mode == 0)
      {
         synchronized(this)
         {
            in.mark(readlimit);
            markPosition = remaining;
         }
      }
      else
      {
         super.mark(readlimit);
      }
   }

   @Override
   public void reset() throws IOException
   {
      if (mode == 0)
      {
         synchronized(this)
         {
            if (!in.markSupported())
            {
               throw new IOException("Mark not supported");
            }
            if (markPosition == -1)
            {
               throw new IOException("Mark not set");
            }

            in.reset();
            remaining = markPosition;
         }
      }
      else
      {
         super.reset();
      }
   }
}
