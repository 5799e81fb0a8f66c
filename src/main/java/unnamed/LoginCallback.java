package unnamed;

import com.service.user.event.QjLoginEvent;

/** Told how a login ended: the login event the login page posts, or just whether signing in succeeded. */
public interface LoginCallback {

    void onLoginEvent(QjLoginEvent event);

    default void onLogin(QjLoginEvent event) {
        onLoginEvent(event);
    }

    default void onFinish(boolean success) {
    }
}
