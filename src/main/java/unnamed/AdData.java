package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** One ad of the ad SDK: where a click leads, how it acts, and the report URLs of each event, with what was reported. */
public class AdData {
    public String deepLink;
    public String downloadUrl;
    public String landingUrl;
    public int clickAction;
    public long templateType;
    public int adType;
    public boolean showReported;
    public boolean clickReported;
    public boolean completeReported;
    public long showTime;
    public long clickTime;
    public final SparseArray<List<String>> urls = new SparseArray<>();

    public List<String> getUrls(int eventType) {
        List<String> list = urls.get(eventType);
        return list != null ? list : new ArrayList<>();
    }
}
