/*
 * Static UI helpers: tinting bitmaps and drawables, blank and empty checks, a network check, a
 * live character counter for an EditText, and two toast methods that each reuse one shared Toast.
 * The counter relies on the app toast: going over the limit shows that toast and trims the text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

import java.util.List;

/**
 * 描述：UI辅助类
 */

public class UiUtils {


    /**
     * Builds a new ARGB_8888 bitmap of the same size and paints only the source's alpha mask in
     * tintColor. Every visible pixel becomes the tint at its original opacity and colour detail is
     * lost; the source bitmap is not changed.
     */
    public static Bitmap tintBitmap(Context context, Bitmap bitmap, int tintColor) {
        // 创建一个可修改的Bitmap
        Bitmap alteredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alteredBitmap);
        Paint paint = new Paint();
        paint.setColor(tintColor);

        // 用画笔颜色绘制原图的透明度蒙版
        canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, paint);
        return alteredBitmap;
    }

    /**
     * drawableId must name a resource that BitmapFactory can decode; for other resources
     * decodeResource returns null, and tintBitmap then throws.
     */
    public static Drawable createTintedDrawable(Context context, int drawableId, int tintColor) {
        // 将资源ID转换为Bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        // 着色后的Bitmap创建一个Drawable
        return new BitmapDrawable(context.getResources(), tintBitmap(context, bitmap, tintColor));
    }

    /**
     * True when input equals the decoded string, is null, or is empty after trim; for example, "
     * " trims to "" and counts as blank.
     */
    public static boolean isBlank(String input) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(input)) {
            return true;
        }
        if ("".equals(input)) {
            return true;
        }
        return (input == null || input.trim().equals("")) ? true : false;
    }

    /**
     * Null and empty lists both count as empty.
     */
    public static boolean isEmptyList(List<?> list) {
        if (list == null) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, which yields false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 设置字数限制
     */
    public static void bindTextLimit(final Context context, final EditText editText, final TextView textView, final int total) {
        // Shows the counter prefix followed by the limit before any typing.
        textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + total);
        editText.addTextChangedListener(new TextWatcher() {
            public CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Blank text leaves the counter as it was. Otherwise the counter reads as length,
                // separator, then limit; with limit 200 and 15 characters the text begins with
                // "15", and the span colours everything before the separator, which is the current
                // count.
                if (s != null && !UiUtils.isBlank(s.toString())) {
                    String content = s.length() + StringDecoder.decode(new byte[]{}, new byte[]{}) + total;
                    SpannableString ss = new SpannableString(content);
                    int position = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme_blue_color));
                    ss.setSpan(span, 0, position, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(ss);
                }
                // temp holds the sequence captured in beforeTextChanged. When its length exceeds
                // total, a toast appears and the text is cut to total characters; for total 10 and
                // 12 characters, delete(10, 12) leaves 10. setText fires this watcher again, but
                // the text then fits, so no second cut happens. setSelection puts the cursor back
                // at the end.
                int length = temp.length();
                if (length > total) {
                    showAppToast(StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    s.delete(total, s.length());
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
        });
    }


    public static Toast messageToast;

    /**
     * Only the first call's context is used to create the shared Toast; later calls only replace
     * its text. Any exception is printed and ignored.
     */
    public static void showToast(Context context, String showText) {
        try {
            if (null == messageToast) {
                messageToast = Toast.makeText(context, showText, Toast.LENGTH_SHORT);
            } else {
                messageToast.setText(showText);
            }
            ToastCompat.show(messageToast);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Toast appToast;

    /**
     * Creates the shared Toast once, under the class lock and with the application context, and
     * replaces its text on later calls.
     */
    public static void showAppToast(String showText) {
        try {
            if (null == appToast) {
                synchronized (UiUtils.class) {
                    if (null == appToast) {
                        appToast = Toast.makeText(QjMainApp.getContext(), showText, Toast.LENGTH_SHORT);
                    }
                }
            } else {
                appToast.setText(showText);
            }
            ToastCompat.show(appToast);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void setDoNothing(String str) {
    }
}
