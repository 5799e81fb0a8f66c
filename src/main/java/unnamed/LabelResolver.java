/*
 * Static lookups that each return a string chosen by server environment. Every method first
 * returns ServerEnvironment.standInUrl() when it is non-null. After that check, getCachedLabel and
 * getTitleLabel try AppConfig2.getAppGuideUrl, and getStoredLabel tries AppConfig2.getAppAuthUrl,
 * using the value when it is non-empty. Otherwise each method switches on
 * ServerEnvironment.current(): TEST, and in some methods PRE, get their own decode call, and every
 * other environment takes the default branch.
 */
package unnamed;

import android.text.TextUtils;

public class LabelResolver {
    public static String getCachedLabel() {
        // standInUrl() is called twice, once to test it and once to return it; a non-null value
        // skips every other source.
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        String url = AppConfig2.getAppGuideUrl();
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so an unset or
        // blank configured URL falls through to the environment switch.
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            // Any environment other than TEST, PRE included, takes the default branch here.
            switch (ServerEnvironment.current()) {
                case TEST:
                    return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    );
                default:
                    return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    );
            }
        }

    }

    /**
     * Unlike getCachedLabel, this reads no AppConfig2 value; only the standInUrl check and the
     * environment decide the result.
     */
    public static String getDefaultLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        switch (ServerEnvironment.current()) {
            case TEST:
                return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
            default:
                return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
        }
    }

    public static String getTypeLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        // Three-way choice: TEST and PRE each have a decode call, and every other value of
        // current() uses default.
        switch (ServerEnvironment.current()) {
            case TEST:
                return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
            case PRE:
                return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
            default:
                return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                );
        }
    }

    /**
     * Same order of sources as getCachedLabel, but it reads AppConfig2.getAppAuthUrl instead of
     * the guide URL.
     */
    public static String getStoredLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        String label = AppConfig2.getAppAuthUrl();
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        // The switch expression must give a value on every path; default covers PRE as well as any
        // other environment.
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Example: with standInUrl() null and current() PRE, the PRE-branch decode is returned; with
     * TEST, the TEST-branch one.
     */
    public static String getAltLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Same TEST/PRE/default selection as getAltLabel, with separate decode calls.
     */
    public static String getShareLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Three-way selection again; only the standInUrl check comes before it.
     */
    public static String getDisplayLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Two-way: only TEST is distinguished, so PRE falls to default.
     */
    public static String getHintLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Same order of sources as getCachedLabel: standInUrl, then a non-empty
     * AppConfig2.getAppGuideUrl, then TEST versus default.
     */
    public static String getTitleLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        String label = AppConfig2.getAppGuideUrl();
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Three-way TEST/PRE/default selection with no AppConfig2 lookup.
     */
    public static String getSubtitleLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };

    }

    /**
     * Same three-way shape; any environment outside TEST and PRE takes default.
     */
    public static String getFooterLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

    /**
     * Same three-way shape; a non-null standInUrl still overrides every branch.
     */
    public static String getHeaderLabel() {
        if (ServerEnvironment.standInUrl() != null) return ServerEnvironment.standInUrl();
        return switch (ServerEnvironment.current()) {
            case TEST -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            case PRE -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            default -> StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        };
    }

}
