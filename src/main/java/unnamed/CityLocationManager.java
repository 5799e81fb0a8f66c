/*
 * Reconciles a freshly located city with the stored attention-city table through CityManager2,
 * setting which row is the located city (isPosition) and which is the default (isDefault).
 * onLocationComplete reads the default city, the located city, the default-state flag and any
 * stored row with the new area code. It then either writes directly or hands the work to
 * CityManager2.execute through updatePosition or resolveDefaultCity. Unless the input is null or
 * equals the default city, it then calls WeatherServiceFacade.INSTANCE.release() and posts
 * QjLocationCompleteEvent on EventBus. The single instance is created lazily with double-checked
 * locking.
 */
package unnamed;

import android.text.TextUtils;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjLocationCompleteEvent;

import io.reactivex.annotations.NonNull;

import org.simple.eventbus.EventBus;

public class CityLocationManager {

    /**
     * volatile makes the published instance visible to other threads, which the unlocked first
     * check in getInstance relies on.
     */
    public static volatile CityLocationManager instance;
    public final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取单例实例
     *
     * @return CityLocationManager
     */
    public static CityLocationManager getInstance() {
        if (instance == null) {
            synchronized (CityLocationManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CityLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新定位信息
     *
     * @param curPosition   当前定位角标
     * @param newPosition   新定位城市
     * @param lastPosition  旧定位城市
     * @param defaultRemove 新定位城市是否已在表中（true更新，false插入）
     */
    public static void updatePosition(boolean curPosition, AttentionCityEntity newPosition, AttentionCityEntity lastPosition, boolean defaultRemove) {
        // When curPosition is true, only the new city gets the located flag. Otherwise the old
        // located row loses its default flag and is saved before the new city takes both flags, so
        // lastPosition must be non-null on that path.
        if (curPosition) {//当前在默认的位置
            newPosition.setIsPosition(1);
        } else {
            lastPosition.setIsDefault(0);
            CityManager2.getInstance().update(lastPosition);//重置lastPosition
            newPosition.setIsPosition(1);//已定位
            newPosition.setIsDefault(1);//设为默认
        }
        // defaultRemove is true when the new city already exists as a stored row, so it is updated
        // in place; false means it is new and gets inserted.
        if (defaultRemove) {
            CityManager2.getInstance().update(newPosition);
        } else {
            CityManager2.getInstance().insert(newPosition);
        }
    }

    /**
     * Expects non-null curPositionCity and defaultCity; onLocationComplete calls it only when both
     * exist. It splits first on whether they share an area code, then on insertFrom and on whether
     * lastPositionCity exists. In each branch the new city is inserted when no stored row matches,
     * and the matching row is updated otherwise.
     */
    public static void resolveDefaultCity(AttentionCityEntity curPositionCity, AttentionCityEntity defaultCity, boolean curPosition,
                                   AttentionCityEntity lastPositionCity, AttentionCityEntity newPositionCity) {
        if (TextUtils.equals(curPositionCity.getAreaCode(), defaultCity.getAreaCode())) {//默认城市是定位城市
            // In default state the old located row stays stored but loses its located flag; only
            // isPosition moves, and no default flag is touched.
            if (curPosition) {
                curPositionCity.setIsPosition(0);
                CityManager2.getInstance().update(curPositionCity);
                if (lastPositionCity == null) {
                    newPositionCity.setIsPosition(1);
                    CityManager2.getInstance().insert(newPositionCity);
                } else {
                    lastPositionCity.setIsPosition(1);
                    CityManager2.getInstance().update(lastPositionCity);
                }

            } else if (curPositionCity.getInsertFrom() == 1) {//定位城市是添加的城市
                // A city the user added stays in the table but loses both flags, and the new
                // location takes both.
                curPositionCity.setIsPosition(0);
                curPositionCity.setIsDefault(0);
                CityManager2.getInstance().update(curPositionCity);
                if (lastPositionCity == null) {
                    newPositionCity.setIsPosition(1);
                    newPositionCity.setIsDefault(1);
                    CityManager2.getInstance().insert(newPositionCity);
                } else {
                    lastPositionCity.setIsPosition(1);
                    lastPositionCity.setIsDefault(1);
                    CityManager2.getInstance().update(lastPositionCity);
                }
            } else {//定位城市默认是没添加
                // The old located city was neither user-added nor in default state, so it is
                // deleted instead of kept once the new city replaces it.
                if (lastPositionCity == null) {
                    CityManager2.getInstance().delete(curPositionCity);
                    newPositionCity.setIsPosition(1);
                    newPositionCity.setIsDefault(1);
                    CityManager2.getInstance().insert(newPositionCity);
                } else {
                    // The delete is skipped when the old located row and the matched row share an
                    // area code, because both then refer to the same city, which is updated just
                    // below.
                    if (!TextUtils.equals(curPositionCity.getAreaCode(), lastPositionCity.getAreaCode())) {
                        CityManager2.getInstance().delete(curPositionCity);
                    }
                    lastPositionCity.setIsPosition(1);
                    lastPositionCity.setIsDefault(1);
                    CityManager2.getInstance().update(lastPositionCity);
                }
            }
        } else {//默认城市不是定位城市
            // Here the default differs from the located city and was user-added: it stays stored,
            // and only its located flag is cleared after the new location is flagged.
            if (defaultCity.getInsertFrom() == 1) {//默认城市是已添加的城市
                // When the new location has the old located city's area code, that stored row
                // simply gets its flag back and nothing is inserted.
                if (TextUtils.equals(newPositionCity.getAreaCode(), curPositionCity.getAreaCode())) {
                    curPositionCity.setIsPosition(1);
                    CityManager2.getInstance().update(curPositionCity);
                } else if (lastPositionCity == null) {
                    newPositionCity.setIsPosition(1);
                    CityManager2.getInstance().insert(newPositionCity);
                } else {
                    lastPositionCity.setIsPosition(1);
                    CityManager2.getInstance().update(lastPositionCity);
                }
                defaultCity.setIsPosition(0);
                CityManager2.getInstance().update(defaultCity);
            } else {//默认城市不是添加的
                // A default that was not user-added is deleted in every sub-branch, except when it
                // shares an area code with the matched row.
                if (TextUtils.equals(newPositionCity.getAreaCode(), curPositionCity.getAreaCode())) {//定位城市相同
                    CityManager2.getInstance().delete(defaultCity);
                    curPositionCity.setIsPosition(1);
                    CityManager2.getInstance().update(curPositionCity);
                } else if (lastPositionCity == null) {//不是已添加的城市
                    CityManager2.getInstance().delete(defaultCity);
                    newPositionCity.setIsPosition(1);
                    CityManager2.getInstance().insert(newPositionCity);
                } else {
                    if (!TextUtils.equals(defaultCity.getAreaCode(), lastPositionCity.getAreaCode())) {
                        CityManager2.getInstance().delete(defaultCity);
                    }
                    lastPositionCity.setIsPosition(1);
                    CityManager2.getInstance().update(lastPositionCity);
                }
            }
        }
    }

    /**
     * isPositionDefault is read on the calling thread before the work is handed to execute. Note
     * that curPositionCity is passed as updatePosition's lastPosition argument.
     */
    public final void scheduleUpdate(AttentionCityEntity curPositionCity, AttentionCityEntity newPositionCity, boolean defaultRemove) {
        boolean curPosition = CityManager2.getInstance().isPositionDefault();
        CityManager2.getInstance().execute(() -> updatePosition(curPosition, newPositionCity, curPositionCity, defaultRemove));
    }

    /**
     * 根据新定位的城市更新定位城市与默认城市，并发送定位完成事件
     */
    public void onLocationComplete(@NonNull AttentionCityEntity city) {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The @NonNull annotation is not enforced at runtime, so this guard handles a null city
        // after the debug log has already been written.
        if (city == null) return;
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + city.getDetailAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + city.getAreaCode());
        AttentionCityEntity defaultCity = CityManager2.getInstance().getDefaultCity();//如果没有则返回空
        AttentionCityEntity curPositionCity = CityManager2.getInstance().getPositionCity();//如果没有，则返回空
        boolean curPosition = CityManager2.getInstance().isPositionDefault();//是否是默认状态
        // lastPositionCity is the stored row with the same area code as the new location, or null
        // if that city was never stored.
        AttentionCityEntity lastPositionCity = CityManager2.getInstance().getCityByAreaCode(city.getAreaCode());

        // With no located city yet, the new location becomes both located and default: it is
        // inserted if new, or its existing row is updated.
        if (curPositionCity == null) {
            if (lastPositionCity == null) {
                city.setIsPosition(1);//已定位
                city.setIsDefault(1);//设为默认
                CityManager2.getInstance().insert(city);
            } else {
                lastPositionCity.setIsPosition(1);//已定位
                lastPositionCity.setIsDefault(1);//设为默认
                CityManager2.getInstance().update(lastPositionCity);
            }
        } else {
            //已经定位过的
            if (defaultCity == null) {//其他城市
                // With no default city and the same area code as the current located city, no
                // conflict exists, so the row is just re-flagged and saved.
                if (TextUtils.equals(curPositionCity.getAreaCode(), city.getAreaCode())) {
                    curPositionCity.setIsPosition(1);//其他城市是定位的，重新定位相同的城市，肯定没有冲突了，直接定位即可
                    CityManager2.getInstance().update(curPositionCity);
                } else {
                    if (lastPositionCity == null) {//查询表中没有城市代码相同的城市
                        // A city not yet in the table is passed with defaultRemove false so it
                        // gets inserted; a matched row is passed with true so it gets updated.
                        scheduleUpdate(curPositionCity, city, false);
                    } else {
                        scheduleUpdate(curPositionCity, lastPositionCity, true);
                    }
                }
            } else {//默认有
                // Equality here is whatever AttentionCityEntity.equals defines; on a match the
                // method returns before release and before the event post.
                if (city.equals(defaultCity)) {
                    //重复了
                    return;
                }
                //新定位的城市和定位城市的情况
                CityManager2.getInstance().execute(() -> resolveDefaultCity(curPositionCity, defaultCity, curPosition, lastPositionCity, city));
            }
        }
        // Reached on every path except the null and duplicate-default returns.
        WeatherServiceFacade.INSTANCE.release();
        EventBus.getDefault().post(new QjLocationCompleteEvent());
    }
}
