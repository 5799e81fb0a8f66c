package unnamed;

import android.content.Context;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the RxErrorHandler a request subscribes with: errors go to {@link HttpErrorHandler} with the given context.
 */
public class ErrorHandlerFactory {

    private final Context context;

    public ErrorHandlerFactory(Context context) {
        this.context = context;
    }

    public RxErrorHandler create() {
        return RxErrorHandler.builder()
                .with(context)
                .responseErrorListener(new HttpErrorHandler())
                .build();
    }

    public RxErrorHandler createHandler() {
        return create();
    }

    public RxErrorHandler build() {
        return create();
    }

    public RxErrorHandler getErrorHandler() {
        return create();
    }
}
