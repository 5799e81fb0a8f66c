package unnamed;

import com.service.dbcitys.entity.AttentionCityEntity;

/**
 * Changes made in the city list of the setting / search-weather tab, for the home page to follow.
 */
public interface DrawerListener {
    void onCityClick(String areaCode);

    void onCityDeleted(AttentionCityEntity city);

    void onDefaultCityChanged();
}
