package unnamed;

import com.google.firebase.functions.FunctionsRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Mac2 {
    public final QualifiedKey first;
    public final QualifiedKey second;
    public final byte kind;

    public ComponentFactory(QualifiedKey first, QualifiedKey second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object create(GoogleApiHelper helper) {
        byte kind = this.kind;
        QualifiedKey second = this.second;
        QualifiedKey first = this.first;
        switch (kind) {
            case 0:
                return new IntegrityTokenProvider((AppComponent) helper.get(AppComponent.class), (Executor) helper.getQualified(first), (Executor) helper.getQualified(second));
            default:
                return FunctionsRegistrar.a(first, second, helper);
        }
    }
}
