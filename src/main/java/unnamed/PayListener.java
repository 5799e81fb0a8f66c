package unnamed;

import com.service.user.event.QjLoginEvent;

/** Told only whether signing in (the check before paying) succeeded. */
public interface PayListener extends LoginCallback {

    @Override
    void onFinish(boolean success);

    @Override
    default void onLoginEvent(QjLoginEvent event) {
        onFinish(event != null && event.flag);
    }
}
