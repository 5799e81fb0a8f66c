package unnamed;

/** Told by a news container when its "more" tab is clicked and when its list's scroll state changes. */
public interface NewsBindCallback {

    void onClickTabForMore();

    void onScrollStateChanged(int newState);
}
