/*
 * Chooses a label by the current ChannelType: SPECIAL gets its own label and every other value
 * shares one. The label is logged at debug level under TAG and then returned.
 */
package unnamed;

import android.util.Log;

public class ModeLogger {
    public  static final String TAG= StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String getModeLabel(){
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String modeLabel="";
        switch (ChannelType.getCurrent()){
            case SPECIAL:
                modeLabel= StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                modeLabel= StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +modeLabel);
        return modeLabel;
    }
}
