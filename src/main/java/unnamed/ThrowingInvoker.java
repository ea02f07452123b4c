package unnamed;

public final class ThrowingInvoker implements j55 {

    public static final ThrowingInvoker INSTANCE;

    @Override
    public final void a(Object value, Object context) {
        throw lk0.h(value);
    }

    static {
        INSTANCE = new ThrowingInvoker();
        w67.w(w67.q(zy8.class, w67.s(4, w67.q(zy8.class, w67.s(3, w67.q(zy8.class, w67.s(2, w67.q(zy8.class, new xx8(1)))))))));
    }
}
