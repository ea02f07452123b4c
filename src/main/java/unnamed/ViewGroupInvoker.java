/*
 * When invoked, marks CallTracker, then hands a ClickEventTask with the holder and container to
 * the holder's dispatcher in its coroutine scope, returning KotlinUnit.INSTANCE.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupInvoker extends LambdaBase implements NoArgFunction {
    public final ViewModelHolder viewModel;
    public final ViewGroup container;

    public ViewGroupInvoker(ViewModelHolder viewModelHolder, ViewGroup viewGroup) {
        super(0);
        this.viewModel = viewModelHolder;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke() {
        CallTracker.mark(2);
        ViewModelHolder viewModel = this.viewModel;
        TaskDispatcher dispatcher = viewModel.dispatcher;
        Object coroutineScope = viewModel.coroutineScope;
        dispatcher.dispatch(coroutineScope, new ClickEventTask(viewModel, container, (byte) 28));
        return KotlinUnit.INSTANCE;
    }
}
