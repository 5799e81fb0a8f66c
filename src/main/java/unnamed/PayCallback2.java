package unnamed;

import com.service.user.event.QjPayEvent;

/**
 * Result of a confirmed payment.
 */
public interface PayCallback2 {
    void onPayEvent(QjPayEvent payEvent);
}
