/*
 * Starts an activity for a result through an Intent built from a decoded action, passing the week
 * bounds, the title, a true flag and a fixed day list as extras; if no activity can handle the
 * Intent, it shows a toast instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class WeekPickerLauncher {

    public static void launchWeekPicker(Activity activity, int minWeek, int maxWeek, String title, int requestCode) {
        // Holds 2 through 7 followed by 1, in that order, and is passed as one ArrayList extra.
        ArrayList<Integer> weekDays = new ArrayList<>();
        weekDays.add(2);
        weekDays.add(3);
        weekDays.add(4);
        weekDays.add(5);
        weekDays.add(6);
        weekDays.add(7);
        weekDays.add(1);

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), minWeek);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), maxWeek);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), weekDays);

        // 有可处理该 Intent 的页面时才跳转，否则提示
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
            // Set only after a successful start, never on the toast path.
            PermissionFlags.externalActivityStarted = true;
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
        }
    }
}
