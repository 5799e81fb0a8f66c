package unnamed;

/** A model: let go of what it holds when its presenter is destroyed. */
public interface IModel {
    void onDestroy();
}
