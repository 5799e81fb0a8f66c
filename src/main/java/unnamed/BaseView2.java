package unnamed;

/** 生活指数详情片段的视图 */
public interface BaseView2 extends BaseView {
}
