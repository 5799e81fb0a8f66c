package unnamed;

public final class DefaultArgsHelper {

    public static void setEnabledWithDefaults(ToggleTarget target, boolean enabled, int flags, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Bit 0 of flags marks an omitted argument, which defaults to true
            if ((flags & 1) != 0) enabled = true;
            target.togglePlay(enabled);
        }
    }
}
