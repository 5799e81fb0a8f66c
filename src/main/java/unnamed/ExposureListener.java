package unnamed;

/** 曝光监听：空视图上屏时通知 */
public interface ExposureListener {
}
