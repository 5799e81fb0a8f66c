/*
 * A read-only holder; showDarkCorner is false unless it is set from outside.
 */
package unnamed;

/**
 * 运营位的展示配置：是否在素材角上叠加暗角。
 */
public class YywSection {

    private boolean showDarkCorner;

    public boolean isShowDarkCorner() {
        return showDarkCorner;
    }
}
