package unnamed;

/** A presenter: let go of its model and view when its screen is destroyed. */
public interface IPresenter {
    void onDestroy();
}
