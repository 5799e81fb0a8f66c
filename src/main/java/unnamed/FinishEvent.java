package unnamed;

/** Posted when the image chooser's pages are to close (sent, cancelled). */
public class FinishEvent {
}
