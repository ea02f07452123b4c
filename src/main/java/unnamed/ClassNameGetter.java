package unnamed;

public final class ClassNameGetter extends kq5 implements c53 {
    public ClassNameGetter(Object obj, Class owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }

    @Override
    public final Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }
}
