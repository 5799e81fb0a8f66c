/*
 * Stand-in for the app's servers: the small city table the stand-in server (StandInServer) answers from.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 城市表：区域编码、名称、省份、纬度、经度 */
final class CityTable {

    static final class City {
        final String areaCode;
        final String name;
        final String province;
        final double lat;
        final double lon;

        City(String areaCode, String name, String province, double lat, double lon) {
            this.areaCode = areaCode;
            this.name = name;
            this.province = province;
            this.lat = lat;
            this.lon = lon;
        }

        /** 到某点的大致距离（公里） */
        double distanceTo(double lat2, double lon2) {
            double dLat = Math.toRadians(lat2 - lat);
            double dLon = Math.toRadians(lon2 - lon);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }

    static final List<City> CITIES;

    static {
        List<City> list = new ArrayList<>();
        list.add(new City("110000", "北京", "北京", 39.90, 116.40));
        list.add(new City("120000", "天津", "天津", 39.13, 117.20));
        list.add(new City("310000", "上海", "上海", 31.23, 121.47));
        list.add(new City("500000", "重庆", "重庆", 29.56, 106.55));
        list.add(new City("320100", "南京", "江苏", 32.06, 118.80));
        list.add(new City("330100", "杭州", "浙江", 30.27, 120.15));
        list.add(new City("420100", "武汉", "湖北", 30.59, 114.31));
        list.add(new City("430100", "长沙", "湖南", 28.23, 112.94));
        list.add(new City("440100", "广州", "广东", 23.13, 113.26));
        list.add(new City("440300", "深圳", "广东", 22.54, 114.06));
        list.add(new City("510100", "成都", "四川", 30.57, 104.07));
        list.add(new City("610100", "西安", "陕西", 34.34, 108.94));
        list.add(new City("230100", "哈尔滨", "黑龙江", 45.80, 126.53));
        list.add(new City("650100", "乌鲁木齐", "新疆", 43.83, 87.62));
        list.add(new City("460100", "海口", "海南", 20.04, 110.32));
        CITIES = Collections.unmodifiableList(list);
    }

    private CityTable() {
    }

    /** 按区域编码查找；编码可带区县后缀，按最长前缀匹配；找不到时取第一个 */
    static City byAreaCode(String areaCode) {
        if (areaCode != null) {
            for (City city : CITIES) {
                if (areaCode.equals(city.areaCode)) {
                    return city;
                }
            }
            for (City city : CITIES) {
                String prefix = city.areaCode.replaceAll("0+$", "");
                if (!prefix.isEmpty() && areaCode.startsWith(prefix)) {
                    return city;
                }
            }
        }
        return CITIES.get(0);
    }

    /** 离经纬度最近的城市 */
    static City nearest(double lat, double lon) {
        City best = CITIES.get(0);
        for (City city : CITIES) {
            if (city.distanceTo(lat, lon) < best.distanceTo(lat, lon)) {
                best = city;
            }
        }
        return best;
    }

    /** 按名称模糊查找 */
    static List<City> search(String keyword) {
        List<City> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (City city : CITIES) {
            if (city.name.contains(keyword) || keyword.contains(city.name) || city.province.contains(keyword)) {
                found.add(city);
            }
        }
        return found;
    }
}
