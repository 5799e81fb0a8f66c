package unnamed;

/**
 * 评论列表的一条评论：列表按文字显示它
 */
public class CommentItem {
    public String content;

    @Override
    public String toString() {
        return content == null ? "" : content;
    }
}
