/*
 * Process-wide singleton holding a SignUtil. getSign ignores its Context argument, returns the
 * string produced by StringDecoder.decode and does not use signUtil.
 */
package unnamed;

import android.content.Context;

import com.comm.common_sdk.utils.SignUtil;

public class SignHelper {
    public static final SignHelper INSTANCE = new SignHelper();
    public final SignUtil signUtil;
    public String lastSign = "";

    public static SignHelper getInstance() {
        return INSTANCE;
    }

    public SignHelper() {
        signUtil = new SignUtil();
    }


    public String getSign(Context context) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
