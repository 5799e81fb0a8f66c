/*
 * Shows a long, centered toast whose custom layout displays only the given image resource, using
 * one shared instance.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnovo.tianqi.R;

public class ToastHelper {

    public static ToastHelper instance = new ToastHelper();
    public String decodedText = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static ToastHelper getInstance() {
        return instance;
    }

    public void showToast(Context context, int imageRes) {
        // A null context returns without showing anything.
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view_common, null);
        ImageView smallHotImage = view.findViewById(R.id.toast_image);
        smallHotImage.setImageResource(imageRes);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Shown through ToastCompat rather than toast.show(). The view was inflated with a null
        // parent, so the layout-params attributes on the layout file's root are not applied.
        ToastCompat.show(toast);
    }
}
