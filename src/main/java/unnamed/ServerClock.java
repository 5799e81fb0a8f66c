package unnamed;

public class ServerClock {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SERVER_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOCAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TIME_ZONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long timeOffset = 0;
    /** The server's time, from the Date header of the last answer. */
    public static long serverTime = 0;
}
