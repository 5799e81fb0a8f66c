package unnamed;

/** 生活指数详情片段的数据 */
public interface LifeIndexDetailFragmentContract extends IModel {
}
