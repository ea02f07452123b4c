/*
 * Forwards one stored value to the writer context's sink, choosing the sink method by kind: 0
 * writes an EntryRecord, 1 a Deadline, any other kind a MessageEncoder. The value must match that
 * type.
 */
package unnamed;

public final class CallbackDispatcher2 implements ByteWriteTarget
{
    public final byte kind;
    public final Object value;

    public CallbackDispatcher2(Object obj, byte byte0)
    {
        kind = byte0;
        value = obj;
    }

    @Override
    public final void dispatch(WriterContext writercontext)
    {
        byte byte0 = kind;
        Object obj = value;
        switch (byte0)
        {
        default:
            writercontext.sink.writeEncoder((MessageEncoder)obj);
            return;

        case 0:
            writercontext.sink.writeRecord((EntryRecord)obj);
            return;

        case 1:
            writercontext.sink.writeDeadline((Deadline)obj);
            return;
        }
    }
}
