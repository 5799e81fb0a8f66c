package unnamed;

/**
 * 排行榜服务的监听
 */
public interface RankingListener {
}
