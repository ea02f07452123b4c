/*
 * Declares what a handler for one message type must supply. That covers acceptance, packing and
 * release of objects; creation, comparison and sizing of descriptors; and writing to a FieldWriter
 * or reading from a FieldReader, where reading may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface MessageAdapter
{
    boolean accept(final Object obj);
    
    void pack(final Object obj, final Object obj2);
    
    void release(final Object obj);
    
    Descriptor createDescriptor();
    
    boolean isEqual(final Descriptor first, final Descriptor second);
    
    int measure(final Descriptor descriptor);
    
    int sizeOf(final Descriptor descriptor);
    
    void writeTo(final Object obj, final FieldWriter writer);
    
    void readFrom(final Object obj, final FieldReader reader, final ExtensionLookup extensions) throws IOException;
}
