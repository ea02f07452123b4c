/*
 * Picks a data class and builds a data fetcher from one byte tag: 0 serves ByteBuffer models, 1
 * wraps any model in a ValueHolder, and every other value wraps a ParcelFileDescriptor in Glide's
 * rewinder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class ClassSupplier implements ModelLoaderFactory
{
    public final byte kind;
    
    public ClassSupplier(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
    
    @Override
    public final DataFetcherOwner buildFetcher(final Object o) {
        switch (this.kind) {
            case 0:
                // The model is cast without a check, so with tag 0 it must already be a ByteBuffer
                // or a ClassCastException follows.
                return new TaggedDispatcher((ByteBuffer)o, (byte)11);
            case 1:
                return new ValueHolder(o);
            default:
                return new ParcelFileDescriptorRewinder((ParcelFileDescriptor)o);
        }
    }
}
