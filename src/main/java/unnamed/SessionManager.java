package unnamed;

/** The app's running session: whether the app is in the foreground now. */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    private final Session session = new Session();

    public Session getSession() {
        return session;
    }

    public static class Session {
        private volatile boolean foreground;

        public void setForeground(boolean foreground) {
            this.foreground = foreground;
        }
    }
}
