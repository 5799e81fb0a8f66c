package unnamed;

import android.text.TextUtils;

public class LabelResolver {
    public static String getCachedLabel() {
        String url = AppConfig2.getAppGuideUrl();
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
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

    public static String getDefaultLabel() {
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

    public static String getStoredLabel() {
        String label = AppConfig2.getAppAuthUrl();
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

    public static String getAltLabel() {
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

    public static String getShareLabel() {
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

    public static String getDisplayLabel() {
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

    public static String getHintLabel() {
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

    public static String getTitleLabel() {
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

    public static String getSubtitleLabel() {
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

    public static String getFooterLabel() {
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

    public static String getHeaderLabel() {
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
