package unnamed;

import android.app.Activity;

import org.simple.eventbus.EventBus;

/** The image chooser's hand-over: sends the chosen images to the page that opened it, and its short notes. */
public class ToastUtil2 {

    public static void show(String text) {
        UiUtils.showAppToast(text);
    }

    /** Sends the chosen images to the page that opened the chooser. */
    public static void showSendToast(Activity activity) {
        EventBus.getDefault().post(new ImageInfoHolder(new java.util.ArrayList<>(ImageSelectionManager.selectedImages)));
    }

    /** Sends the chosen images and closes the chooser's pages. */
    public static void sendImages(Activity activity) {
        showSendToast(activity);
        EventBus.getDefault().post(new FinishEvent());
        activity.finish();
    }
}
