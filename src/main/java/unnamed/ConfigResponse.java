/*
 * Serializable holder for a status code and a list of items, each with id, type, title, url and
 * three boxed timestamps that stay null when absent; Item.getTypeLabel turns the type string into
 * a display label.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ConfigResponse implements Serializable {

    public int status;

    public List<Item> items;

    public static class Item {

        public String id;

        public String type;

        public String title;

        public String url;

        public Long startTime;

        public Long endTime;

        public Long updateTime;

        /**
         * Compares type against three decoded constants in turn with TextUtils.equals, which
         * tolerates null, and returns the label of the first match; a type matching none of them
         * gets the last decoded label.
         */
        public String getTypeLabel() {
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), type)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), type)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), type)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
