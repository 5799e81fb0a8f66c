/*
 * Maps an integer code to a label string: codes 0 to 4 and 7 each return their own decoded
 * constant, code 6 returns the device id read through the application context and logs it under
 * logTag, and any other code, including 5, returns the empty initial value.
 */
package unnamed;

import com.caldara.main.app.QjMainApp;

public class ChannelLabels {
  public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * 确定 Label
   */
  public static String getLabelForCode(int code) {
    String label = "";
    switch (code) {
      case 0:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 1:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 2:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 3:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 4:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 6:
        // Only this case is computed on each call, and it needs the context from QjMainApp to be
        // available at that moment.
        label = DeviceIdUtil2.getDeviceId(QjMainApp.getContext());
        Logger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
        break;
      case 7:
        label = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      default:
        break;
    }
    return label;
  }
}
