/*
 * Callers implement its single method to get the lookup's answer as text.
 */
package unnamed;

/**
 * 逆地理编码结果：按经纬度查到的地名
 */
public interface GeocodeCallback {
    void onResult(String address);
}
