// Stand-in for the outside analytics SDK's OAID observer (com.bytedance.applog): a plain stand-in, not the real SDK.
package com.bytedance.applog;

public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    /** The device's open advertising id. */
    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
