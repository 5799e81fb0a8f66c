package unnamed;

import android.content.Context;

/**
 * The red-packet page's rules: a web page whose address the app keeps hidden.
 */
public class RedPacketRuleHelper {

    private static final RedPacketRuleHelper INSTANCE = new RedPacketRuleHelper();

    /** the rule page, an address the app keeps hidden */
    private static final String RULE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static RedPacketRuleHelper getInstance() {
        return INSTANCE;
    }

    public void showRule(Context context) {
        PageLauncher.INSTANCE.openWebPage(context, RULE_URL, "");
    }
}
