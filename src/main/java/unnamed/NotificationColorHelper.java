/*
 * Works out the text colours the system uses in a standard notification, to tell whether the
 * notification background is dark. It builds a throwaway notification, turns its content view into
 * real views and reads text colours from them. For an AppCompatActivity context it goes by the
 * title id plus text size; otherwise it goes by the title id plus matching known title and content
 * strings. Results are cached in instance fields, and checkDarkBackground loads them on first use.
 * getInstance gives a shared instance built on the application context.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.pelnovo.weather.app.QjMainApp;

import java.util.ArrayList;
import java.util.List;

public class NotificationColorHelper {
    public final Context context;
    public static final String channelId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String titleKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String contentKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * 0 doubles as "not found" throughout, so a colour that really is 0 cannot be told apart from
     * a failed lookup.
     */
    public int primaryTextColor = 0;    // 标题颜色
    public int secondaryTextColor = 0;  // 内容颜色
    /**
     * Stays false until a title colour has been found.
     */
    public boolean isDarkBackground = false; // 是否为深色背景
    public static NotificationColorHelper instance;

    public NotificationColorHelper(Context context) {
        this.context = context;
    }

    public static NotificationColorHelper getInstance() {
        if (instance == null) {
            instance = new NotificationColorHelper(QjMainApp.getContext());
        }
        return instance;
    }

    /**
     * 创建通知Builder
     */
    public NotificationCompat.Builder createBuilder(String notificationId) {
        // From Android O a channel id is required, so the one-argument constructor is used only
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context, notificationId);
        } else {
            return new NotificationCompat.Builder(context);
        }
    }

    public void loadTextColors() {
        // 判断当前环境
        int[] colors;
        if (context instanceof AppCompatActivity) {
            colors = resolveColorsFromContentView();
        } else {
            colors = resolveColorsFromInflatedView();
        }

        // In both resolvers index 0 is the title colour and index 1 is the content colour.
        primaryTextColor = colors[0];
        secondaryTextColor = colors[1];

        // 判断是否是深色主题
        if (primaryTextColor != 0) {
            // Light title text implies a dark background. A gray of 0x66 per channel is about
            // 176.7 from black, under the 180 limit, so that background counts as light.
            isDarkBackground = !isColorSimilar(Color.BLACK, primaryTextColor);
        }
    }

    /**
     * 从contentView获取颜色
     */
    public final int[] resolveColorsFromContentView() {
        // No title or text is set; only the layout of the content view is used.
        Notification mainNotification = createBuilder(channelId)
                .build();

        int[] colors = {0, 0};
        RemoteViews contentView = mainNotification.contentView;
        if (contentView == null) {
            return colors;
        }

        int layoutId = contentView.getLayoutId();
        // Inflating the layout id gives views with the layout's default styling and no content.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);

        TextView titleView = root.findViewById(android.R.id.title);
        if (titleView != null) {
            colors[0] = titleView.getCurrentTextColor();
        }
        List<TextView> textViews = new ArrayList<>();
        collectTextViews(root, textViews);
        if (textViews.isEmpty()) {
            return colors;
        }

        // These hold indices into textViews; the float sentinels start as extremes so the first
        // view always replaces them.
        int tvMax = 0;
        int mMax = 0;
        float tvMaxSize = -2.1474836E9F;
        float mMaxSize = 2.1474836E9F;

        int i = 0;
        for (TextView tv : textViews) {
            float tvSize = tv.getTextSize();
            // The largest text is taken as the title only when the title id lookup failed, and
            // strict comparisons keep the first view on ties. For example, sizes 14, 12 and 16
            // give title index 2 and content index 1.
            if (colors[0] == 0) {
                if (tvSize > tvMaxSize) {
                    tvMax = i;
                    tvMaxSize = tvSize;
                }
            }
            if (tvSize < mMaxSize) {
                mMax = i;
                mMaxSize = tvSize;
            }
            i++;
        }

        if (colors[0] == 0) {
            colors[0] = textViews.get(tvMax).getCurrentTextColor();
        }
        // The smallest text is taken as the content colour.
        colors[1] = textViews.get(mMax).getCurrentTextColor();

        return colors;
    }

    /**
     * 递归查找容器中的所有TextView
     */
    public final void collectTextViews(View view, List<TextView> list) {
        if (view == null || list == null) {
            return;
        }

        // The walk is depth-first, so views are listed in layout order, which decides the ties
        // above.
        if (view instanceof TextView) {
            list.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                collectTextViews(group.getChildAt(i), list);
            }
        }
    }

    /**
     * 使用 apply 生成通知视图，并按特定文本内容对比找到对应 View
     */
    public final int[] resolveColorsFromInflatedView() {
        NotificationCompat.Builder builder = createBuilder(channelId);
        // Known strings are set so that findColorsByText can later find the matching TextViews by
        // their text.
        builder.setContentTitle(titleKey);
        builder.setContentText(contentKey);
        Notification notification = builder.build();

        int[] colors = {0, 0};
        RemoteViews contentView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the content view is rebuilt through recoverBuilder and
            // createContentView; below that the notification's own contentView is used.
            Notification.Builder realBuilder = Notification.Builder.recoverBuilder(context, notification);
            contentView = realBuilder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        if (contentView == null) {
            return colors;
        }

        // apply inflates the views and fills in the title and content set above; the FrameLayout
        // only serves as a parent for layout parameters.
        ViewGroup root = (ViewGroup) contentView.apply(context, new FrameLayout(context));

        TextView title = root.findViewById(android.R.id.title);
        if (title != null) {
            colors[0] = title.getCurrentTextColor();
        }
        findColorsByText(root, colors);

        // If only one colour was found it is copied to the other slot, so callers get either two
        // colours or none.
        if (colors[0] != 0 && colors[1] == 0) {
            colors[1] = colors[0];
        } else if (colors[0] == 0 && colors[1] != 0) {
            colors[0] = colors[1];
        }

        return colors;
    }

    public boolean checkDarkBackground() {
        // While no title colour is found, each call repeats the whole lookup and returns false.
        if (primaryTextColor == 0) {
            loadTextColors();
        }
        return isDarkBackground;
    }

    /**
     * 对比两个颜色是否相似
     */
    public final boolean isColorSimilar(int color1, int color2) {
        // Alpha is forced to opaque so that only red, green and blue affect the distance.
        color1 = color1 | 0xFF000000;
        color2 = color2 | 0xFF000000;

        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);

        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);

        double distance = Math.sqrt(
                (r1 - r2) * (r1 - r2) +
                        (g1 - g2) * (g1 - g2) +
                        (b1 - b2) * (b1 - b2)
        );
        // Example: black against white gives sqrt(3 × 255²) ≈ 441.7, not similar; black against
        // 0x333333 gives about 88.3, similar.
        return distance < 180.0;
    }

    /**
     * 通过内容精确查找TextView
     */
    public final void findColorsByText(View view, int[] colors) {
        if (view == null || colors == null || colors.length != 2) {
            return;
        }

        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();

            // A single view fills at most one slot, and a slot that is already filled is never
            // overwritten.
            if (colors[0] == 0 && titleKey.equals(text)) {
                colors[0] = tv.getCurrentTextColor();
            } else if (colors[1] == 0 && contentKey.equals(text)) {
                colors[1] = tv.getCurrentTextColor();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                findColorsByText(group.getChildAt(i), colors);
                // Stops walking siblings once both colours are known.
                if (colors[0] != 0 && colors[1] != 0) {
                    return;
                }
            }
        }
    }
}
