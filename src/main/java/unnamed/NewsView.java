package unnamed;

/**
 * 资讯首页（频道切换页）View
 */
public interface NewsView extends BaseView {
}
