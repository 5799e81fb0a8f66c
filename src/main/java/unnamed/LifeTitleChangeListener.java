package unnamed;

/** Told when the living-index detail page shows another index, with that index's name. */
public interface LifeTitleChangeListener {

    void onTitleChanged(String title);
}
