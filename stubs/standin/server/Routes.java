/*
 * Stand-in for the app's servers: the endpoints of the stand-in server (StandInServer) and the state it keeps
 * from what the app posts (feedback, complaints, user, phone, red packets, coupons, settings).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

final class Routes {

    private static final int OK = 200;
    private static final int NOT_LOGGED_IN = 1001;

    /** 应用提交的数据 */
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private JsonObject user;
    private JsonObject settings = new JsonObject();
    private int redPacketReceived;
    private float redPacketMoney;
    private int signCount;

    synchronized StandInServer.Answer answer(StandInServer.Request r) {
        Calendar now = StandInServer.now();
        Object data;
        int code = OK;
        switch (r.path) {
            // 天气
            case "/weatapi/weather": data = weather(r.city(), now); break;
            case "/weatapi/area/code": data = StandInServer.pack(area(r.city())); break;
            case "/weatapi/attention/city": data = attention(r.param("areaCode"), now); break;
            case "/weatapi/history/today": data = StandInServer.pack(today(now)); break;
            case "/weatapi/area/surrounding": data = StandInServer.pack(surrounding(r.city(), now)); break;
            case "/weatapi/calendar/info": data = StandInServer.pack(calendar(now)); break;
            case "/weatapi/living/list": data = living(r.city(), now); break;
            case "/weatapi/living/detail": data = livingDetail(r.city(), r.param("livingCode"), now); break;
            case "/weatapi/fish/info": data = fishInfo(r.city()); break;
            case "/weatapi/angling/sites": data = anglingSites(r.city(), now); break;
            case "/weatapi/graphic/images": data = graphic(r.city(), now); break;
            // 排行：应用在 lat 参数里带当前城市的区域编码，在 lon 参数里带排序（2 为低温）
            case "/weatapi/rank/temperature": data = StandInServer.pack("2".equals(r.param("lon"))
                    ? rank(CityTable.byAreaCode(r.param("lat")), now, c -> -WeatherModel.minTemperature(c, now)) // 低温排行：最低气温从低到高
                    : rank(CityTable.byAreaCode(r.param("lat")), now, c -> WeatherModel.maxTemperature(c, now))); break;
            case "/weatapi/rank/aqi": data = StandInServer.pack(rank(CityTable.byAreaCode(r.param("lat")), now, c -> WeatherModel.aqi(c, now, now.get(Calendar.HOUR_OF_DAY)))); break;
            case "/weatapi/poi/nearby": data = StandInServer.pack(pois(r)); break;
            case "/weatapi/city/search": data = StandInServer.pack(search(r.param("cityName"))); break;
            // 定位库的逆地理编码：离经纬度最近的城市
            case "/v3/geocode/regeo": return new StandInServer.Answer(OK, regeo(r.city()).toString());
            case "/weatapi/share/content": data = StandInServer.pack(share(r.city(), now)); break;
            case "/weatapi/voice/words": data = StandInServer.pack(voiceWords(r.city(), now)); break;
            case "/weatapi/information/get": data = information(now); break;
            case "/weatapi/config/app": data = StandInServer.pack(config(r)); break;
            // 反馈
            case "/weatapi/feedback/commit": data = commitFeedback(r, now); break;
            case "/weatapi/feedback/list": data = feedbackList(); break;
            case "/weatapi/feedback/detail": data = feedbackDetail(r.param("parentId")); break;
            case "/weatapi/helper/questions": data = helperQuestions(); break;
            // 升级
            case "/upgrade/version": data = version(r); break;
            case "/upgrade/apk": return new StandInServer.Answer(200, "apk " + LATEST_VERSION_NAME);
            case "/upgrade/upload": data = upload(r); break;
            // 资讯
            case "/information/hot/list":
            case "/information/channel/list":
            case "/information/v2/list": data = news(r, now); break;
            case "/information/channel/tabs": data = channelTabs(); break;
            case "/information/video/url": return new StandInServer.Answer(200, videoUrl(r).toString());
            // 用户
            case "/user/login": data = StandInServer.pack(login(r, now)); break;
            case "/user/wechat/bind": data = StandInServer.pack(login(r, now)); break;
            case "/user/logout": user = null; data = ""; break;
            case "/user/info":
            case "/user/verify":
                if (user == null) {
                    code = NOT_LOGGED_IN;
                    data = "";
                } else {
                    data = StandInServer.pack(user);
                }
                break;
            case "/user/account/update":
            case "/user/phone/bind": data = StandInServer.pack(updateUser(r)); break;
            case "/user/sign": signCount++; data = StandInServer.pack(number("signCount", signCount)); break;
            case "/user/complain": complaints.add(posted(r, now)); data = ""; break;
            case "/user/redpacket/config": data = StandInServer.pack(redPacketConfig()); break;
            case "/user/redpacket/info": data = StandInServer.pack(redPacket(now)); break;
            case "/user/redpacket/receive": data = StandInServer.pack(receiveRedPacket(now)); break;
            case "/user/coupon/init": initCoupons(now); data = ""; break;
            case "/user/coupon/list": data = StandInServer.pack(array(coupons)); break;
            case "/user/commodity/list": data = StandInServer.pack(commodities(r, coupons)); break;
            case "/user/order/pay": data = StandInServer.pack(createOrder(r, now)); break;
            case "/user/order/check": data = "0"; break;
            case "/user/order/list": data = StandInServer.pack(array(orders)); break;
            case "/user/rights":
                if (user == null) {
                    code = NOT_LOGGED_IN;
                    data = "";
                } else {
                    data = StandInServer.pack(rights());
                }
                break;
            case "/":
                // 路径隐藏的接口：逐小时预报带时间戳，45 天天气带其他查询参数，话费券列表不带；
                // 路径隐藏的上传（配置请求等）无从分辨，答“找不到”
                if ("POST".equals(r.method) && r.body.isEmpty()) {
                    // 推荐城市（添加城市页的热门城市）是唯一不带请求体的隐藏路径 POST
                    data = recommendedAreas();
                    break;
                }
                if ("POST".equals(r.method)) {
                    return new StandInServer.Answer(404, "{}");
                }
                if (r.query.containsKey("timeStamp")) {
                    data = hours24(r.city(), now);
                } else if (r.query.containsKey("keys")) {
                    // 组合接口（空气质量页等）带 keys 参数；按区域取实况天气（天气服务、语音）的查询参数与它一样：答复也带天气的字段
                    data = merged(weatherAnd45Days(r.city(), now), combination(r.city(), now));
                } else if (r.query.containsKey("lat") && !r.query.containsKey("areaCode")) {
                    // 定位换区划代码：只带经纬度
                    data = StandInServer.pack(area(r.city()));
                } else {
                    data = r.query.isEmpty() ? StandInServer.pack(array(coupons)) : weatherAnd45Days(r.city(), now);
                }
                break;
            default:
                return new StandInServer.Answer(404, "{}");
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", code == OK ? "success" : "not logged in");
        if (data instanceof JsonElement) {
            body.add("data", (JsonElement) data);
        } else {
            body.addProperty("data", String.valueOf(data));
        }
        body.addProperty("timestamp", now.getTimeInMillis());
        return new StandInServer.Answer(200, body.toString());
    }

    // ---------- 天气 ----------

    private static Calendar dayOffset(Calendar now, int days) {
        Calendar day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    /** 从当前整点起的 24 小时预报（与应用的 QjHours72Bean.HoursEntity 同形），不编码 */
    private static JsonArray hours24(CityTable.City city, Calendar now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar hour = (Calendar) now.clone();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 24; i++) {
            int h = hour.get(Calendar.HOUR_OF_DAY);
            JsonObject o = new JsonObject();
            o.addProperty("date", format.format(hour.getTime()));
            o.addProperty("temp", WeatherModel.temperature(city, hour, h));
            o.addProperty("skycon", WeatherModel.skycon(city, hour, h));
            o.addProperty("aqi", WeatherModel.aqi(city, hour, h));
            o.addProperty("humidity", WeatherModel.humidity(city, hour, h));
            o.addProperty("pressure", WeatherModel.pressure(city, hour));
            o.addProperty("windDirection", "N");
            o.addProperty("windSpeed", String.valueOf(WeatherModel.windLevel(city, hour)));
            list.add(o);
            hour.add(Calendar.HOUR_OF_DAY, 1);
        }
        return list;
    }

    /** 组合接口（与应用的 QjWeatherCombinationBean 同形）：实时空气、逐日 AQI、24 小时、健康建议、附近站点，不编码 */
    private static JsonObject combination(CityTable.City city, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int aqi = WeatherModel.aqi(city, now, hour);
        JsonObject real = new JsonObject();
        real.addProperty("airAqi", aqi);
        real.addProperty("airAqiDesc", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "中度污染");
        real.addProperty("airPm25", Math.round(aqi * 0.7));
        real.addProperty("airPm10", Math.round(aqi * 1.1));
        real.addProperty("airSo2", Math.round(aqi * 0.1));
        real.addProperty("airNo2", Math.round(aqi * 0.3));
        real.addProperty("airO3", Math.round(aqi * 0.6));
        real.addProperty("airCo", Math.round(aqi * 0.01 * 10) / 10.0);
        JsonObject o = new JsonObject();
        o.add("real_aqi", real);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 15; i++) {
            Calendar day = dayOffset(now, i);
            JsonObject d = new JsonObject();
            d.addProperty("date", day.getTimeInMillis());
            d.addProperty("airAqi", WeatherModel.aqi(city, day, 12));
            days.add(d);
        }
        o.add("day_aqi", days);
        o.add("h24_weather", hours24(city, now));
        JsonArray health = new JsonArray();
        for (String type : new String[]{"cold", "sport", "dressing"}) {
            JsonObject h = new JsonObject();
            h.addProperty("type", type);
            h.addProperty("name", type);
            h.addProperty("brief", aqi > 100 ? "poor" : "good");
            health.add(h);
        }
        o.add("health_living", health);
        JsonArray stations = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject st = new JsonObject();
            st.addProperty("aqi", aqi + i * 5);
            st.addProperty("station", city.name + " " + (i + 1));
            st.addProperty("lat", String.valueOf(city.lat + i * 0.02));
            st.addProperty("lon", String.valueOf(city.lon + i * 0.02));
            stations.add(st);
        }
        JsonObject station = new JsonObject();
        station.addProperty("lat", String.valueOf(city.lat));
        station.addProperty("lon", String.valueOf(city.lon));
        station.add("list", stations);
        o.add("aqi_station", station);
        return o;
    }

    private static String date(Calendar day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(day.getTimeZone());
        return format.format(day.getTime());
    }

    private static JsonObject area(CityTable.City city) {
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", city.areaCode);
        o.addProperty("parentAreaCode", city.areaCode.substring(0, 2) + "0000");
        o.addProperty("cityName", city.name);
        o.addProperty("province", city.province);
        o.addProperty("lat", city.lat);
        o.addProperty("lon", city.lon);
        return o;
    }

    private static JsonObject regeo(CityTable.City city) {
        JsonObject o = new JsonObject();
        o.addProperty("country", "中国");
        o.addProperty("province", city.province);
        o.addProperty("city", city.name);
        o.addProperty("district", city.name);
        o.addProperty("address", city.province + city.name);
        return o;
    }

    private static JsonObject realtime(CityTable.City city, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", city.areaCode);
        o.addProperty("cityName", city.name);
        o.addProperty("temp", WeatherModel.temperature(city, now, hour));
        o.addProperty("skycon", WeatherModel.skycon(city, now, hour));
        o.addProperty("humidity", WeatherModel.humidity(city, now, hour));
        o.addProperty("aqi", WeatherModel.aqi(city, now, hour));
        o.addProperty("windLevel", WeatherModel.windLevel(city, now));
        o.addProperty("pressure", WeatherModel.pressure(city, now));
        o.addProperty("publishTime", now.getTimeInMillis());
        return o;
    }

    private static JsonObject day(CityTable.City city, Calendar day) {
        int max = WeatherModel.maxTemperature(city, day);
        int min = WeatherModel.minTemperature(city, day);
        JsonObject temp = new JsonObject();
        temp.addProperty("avg", (max + min) / 2.0);
        temp.addProperty("max", max);
        temp.addProperty("min", min);
        JsonObject skycon = new JsonObject();
        skycon.addProperty("all", WeatherModel.skycon(city, day, 12));
        skycon.addProperty("day", WeatherModel.skycon(city, day, 12));
        skycon.addProperty("night", WeatherModel.skycon(city, day, 22));
        JsonObject aqi = new JsonObject();
        aqi.addProperty("avg", WeatherModel.aqi(city, day, 12));
        aqi.addProperty("min", WeatherModel.aqi(city, day, 3));
        aqi.addProperty("max", WeatherModel.aqi(city, day, 15));
        // 与应用的逐日天气（D45WeatherX）同形：日期为时间戳，气温、天气现象、空气质量为对象
        JsonObject o = new JsonObject();
        o.addProperty("date", day.getTimeInMillis());
        o.add("temp", temp);
        o.add("skycon", skycon);
        o.addProperty("rainProbability", WeatherModel.rainProbability(city, day));
        o.add("aqi", aqi);
        // 逐日详情页的湿度、气压、能见度、紫外线
        JsonObject humidity = new JsonObject();
        humidity.addProperty("avg", WeatherModel.humidity(city, day, 12));
        humidity.addProperty("max", WeatherModel.humidity(city, day, 4));
        humidity.addProperty("min", WeatherModel.humidity(city, day, 15));
        o.add("humidity", humidity);
        JsonObject pressure = new JsonObject();
        pressure.addProperty("avg", WeatherModel.pressure(city, day));
        pressure.addProperty("min", WeatherModel.pressure(city, day));
        pressure.addProperty("max", WeatherModel.pressure(city, day));
        o.add("pressure", pressure);
        JsonObject visibility = new JsonObject();
        visibility.addProperty("day", Math.max(1, 30 - WeatherModel.aqi(city, day, 12) / 10));
        o.add("visibility", visibility);
        JsonObject ultraviolet = new JsonObject();
        ultraviolet.addProperty("level", String.valueOf(WeatherModel.rainProbability(city, day) > 50 ? 1 : 3));
        o.add("ultraviolet", ultraviolet);
        return o;
    }

    private static JsonObject weather(CityTable.City city, Calendar now) {
        JsonObject o = area(city);
        o.add("realTime", realtime(city, now));
        JsonArray days = new JsonArray();
        for (int i = -1; i < 15; i++) {
            days.add(day(city, dayOffset(now, i)));
        }
        JsonObject sixteenDay = new JsonObject();
        sixteenDay.add("days", days);
        o.add("sixteenDay", sixteenDay);
        JsonArray hours = new JsonArray();
        for (int i = 0; i < 24; i++) {
            Calendar at = (Calendar) now.clone();
            at.add(Calendar.HOUR_OF_DAY, i);
            JsonObject h = new JsonObject();
            h.addProperty("time", at.getTimeInMillis());
            h.addProperty("temperature", WeatherModel.temperature(city, at, at.get(Calendar.HOUR_OF_DAY)));
            h.addProperty("skycon", WeatherModel.skycon(city, at, at.get(Calendar.HOUR_OF_DAY)));
            h.addProperty("aqi", WeatherModel.aqi(city, at, at.get(Calendar.HOUR_OF_DAY)));
            hours.add(h);
        }
        o.add("hours", hours);
        // 与应用的 QjWeatherBean 同形的逐日、逐小时与空气质量
        o.add("d45Weather", days);
        // 逐小时：首页按时间戳读日期
        JsonArray seventyTwoHours = hours24(city, now);
        Calendar hourStart = (Calendar) now.clone();
        hourStart.set(Calendar.MINUTE, 0);
        hourStart.set(Calendar.SECOND, 0);
        hourStart.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < seventyTwoHours.size(); i++) {
            seventyTwoHours.get(i).getAsJsonObject().addProperty("date", String.valueOf(hourStart.getTimeInMillis() + i * 3600_000L));
        }
        o.add("seventyTwoHours", seventyTwoHours);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        JsonObject aqi = new JsonObject();
        aqi.addProperty("airAqi", WeatherModel.aqi(city, now, hour));
        aqi.addProperty("airPm25", Math.round(WeatherModel.aqi(city, now, hour) * 0.6));
        aqi.addProperty("airPm10", Math.round(WeatherModel.aqi(city, now, hour) * 0.9));
        aqi.addProperty("releaseTime", date(now));
        o.add("realAqiBean", aqi);
        o.add("alertInfo", alerts(city, now));
        o.addProperty("minutesRain", StandInServer.pack(minutesRain(city, now)));
        return o;
    }

    /** 由当日天气算出的预警（与应用的 QjWarnWeatherPushEntity 同形）：最低气温在 0℃ 以下为道路结冰，35℃ 以上为高温，风力 6 级以上为大风 */
    private static JsonArray alerts(CityTable.City city, Calendar now) {
        JsonArray list = new JsonArray();
        int min = WeatherModel.minTemperature(city, now);
        int max = WeatherModel.maxTemperature(city, now);
        int wind = WeatherModel.windLevel(city, now);
        if (min <= 0) {
            list.add(alert(city, now, "道路结冰", min <= -10 ? "橙色" : "黄色", "最低气温" + min + "℃"));
        }
        if (max >= 35) {
            list.add(alert(city, now, "高温", max >= 37 ? "橙色" : "黄色", "最高气温" + max + "℃"));
        }
        if (wind >= 6) {
            list.add(alert(city, now, "大风", wind >= 8 ? "橙色" : "蓝色", "阵风" + wind + "级"));
        }
        return list;
    }

    private static JsonObject alert(CityTable.City city, Calendar now, String type, String level, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("id", city.areaCode + "-" + date(now) + "-" + type);
        o.addProperty("areaCode", city.areaCode);
        o.addProperty("countyName", city.name);
        o.addProperty("type", type);
        o.addProperty("level", level);
        o.addProperty("title", city.name + type + level + "预警");
        o.addProperty("description", city.name + "：" + description);
        o.addProperty("publishDate", date(now));
        o.addProperty("source", city.name + "气象台");
        return o;
    }

    /** 未来两小时的降水（与应用的 WaterEntity 同形）：雨天的概率与描述 */
    private static JsonObject minutesRain(CityTable.City city, Calendar now) {
        boolean rain = WeatherModel.skycon(city, now, now.get(Calendar.HOUR_OF_DAY)).contains("RAIN");
        JsonArray precipitation = new JsonArray();
        for (int i = 0; i < 120; i++) {
            precipitation.add(rain ? 0.2 : 0.0);
        }
        JsonObject o = new JsonObject();
        o.add("precipitation_2h", precipitation);
        o.addProperty("description", rain ? "未来两小时有雨" : "未来两小时不会下雨");
        return o;
    }

    /**
     * 关注城市的当日天气概况（与应用的 AttentionResponse 同形）：today 为编码后的列表。
     * 应用用隐藏的分隔符（""）连接各城市的区域编码，所以按 6 位一段切分。
     */
    private static JsonObject attention(String areaCodes, Calendar now) {
        JsonArray list = new JsonArray();
        String codes = areaCodes == null ? "" : areaCodes.replaceAll("[^0-9]", "");
        for (int i = 0; i + 6 <= codes.length(); i += 6) {
            String code = codes.substring(i, i + 6);
            CityTable.City city = CityTable.byAreaCode(code);
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", code);
            o.addProperty("date", date(now));
            o.addProperty("temperMax", WeatherModel.maxTemperature(city, now));
            o.addProperty("temperMin", WeatherModel.minTemperature(city, now));
            o.addProperty("skyConValue", WeatherModel.skycon(city, now, 12));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("today", StandInServer.pack(list));
        return o;
    }

    /** 首页天气、45 天天气与组合接口（空气质量页）的请求参数相同（区域编码、经纬度、是否定位）：答复同时带三者的字段 */
    private static JsonObject weatherAnd45Days(CityTable.City city, Calendar now) {
        return merged(forecast45(city, now), weather(city, now));
    }

    private static JsonObject merged(JsonObject into, JsonObject fields) {
        for (java.util.Map.Entry<String, JsonElement> field : fields.entrySet()) {
            into.add(field.getKey(), field.getValue());
        }
        return into;
    }

    private static JsonObject forecast45(CityTable.City city, Calendar now) {
        JsonArray days = new JsonArray();
        JsonArray rain = new JsonArray();
        JsonArray temp = new JsonArray();
        for (int i = 0; i < 45; i++) {
            Calendar d = dayOffset(now, i);
            days.add(day(city, d));
            if (i < 15) {
                // 趋势的每一天：日期为时间戳，天气现象与气温同逐日天气；降雨趋势只列白天下雨的日子
                JsonObject full = day(city, d);
                JsonObject t = new JsonObject();
                t.addProperty("date", d.getTimeInMillis());
                t.add("skycon", full.get("skycon"));
                t.add("temp", full.get("temp"));
                temp.add(t);
                String daySkycon = full.getAsJsonObject("skycon").get("day").getAsString();
                if ("LIGHT_RAIN".equals(daySkycon) || "MODERATE_RAIN".equals(daySkycon)) {
                    rain.add(t);
                }
            }
        }
        JsonObject rainTrend = new JsonObject();
        rainTrend.add("dayInfos", rain);
        JsonObject tempTrend = new JsonObject();
        tempTrend.add("dayInfos", temp);
        JsonObject o = new JsonObject();
        o.addProperty("d45_weather", StandInServer.pack(days));
        o.addProperty("d15_rain_trend", StandInServer.pack(rainTrend));
        o.addProperty("d15_temp_trend", StandInServer.pack(tempTrend));
        return o;
    }

    private static JsonObject today(Calendar now) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date(now));
        o.addProperty("year", now.get(Calendar.YEAR));
        o.addProperty("month", now.get(Calendar.MONTH) + 1);
        o.addProperty("day", now.get(Calendar.DAY_OF_MONTH));
        o.addProperty("weekday", now.get(Calendar.DAY_OF_WEEK));
        o.addProperty("dayOfYear", now.get(Calendar.DAY_OF_YEAR));
        return o;
    }

    /** 节假日（月、日、名称），按日期先后 */
    private static final Object[][] HOLIDAYS = {
            {1, 1, "元旦"}, {5, 1, "劳动节"}, {6, 1, "儿童节"}, {10, 1, "国庆节"}, {12, 25, "圣诞节"}};

    /** 黄历：当天零点、下一个节假日及距今天数、宜、忌 */
    private static JsonObject calendar(Calendar now) {
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        String holiday = null;
        int days = -1;
        Calendar day = (Calendar) start.clone();
        while (holiday == null) {
            days++;
            for (Object[] h : HOLIDAYS) {
                if (day.get(Calendar.MONTH) + 1 == (int) h[0] && day.get(Calendar.DAY_OF_MONTH) == (int) h[1]) {
                    holiday = (String) h[2];
                }
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        String[] doings = {"出行", "嫁娶", "搬家", "开业", "祭祀", "动土", "安床", "签约"};
        int shift = start.get(Calendar.DAY_OF_YEAR);
        JsonArray suit = new JsonArray();
        JsonArray avoid = new JsonArray();
        for (int i = 0; i < doings.length; i++) {
            ((i + shift) % 3 == 0 ? avoid : suit).add(doings[i]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("startTime", start.getTimeInMillis());
        o.addProperty("nextHoliday", holiday);
        o.addProperty("nextHolidayDay", days);
        o.add("suitList", suit);
        o.add("avoid", avoid);
        return o;
    }

    private static JsonArray surrounding(CityTable.City city, Calendar now) {
        List<CityTable.City> others = new ArrayList<>(CityTable.CITIES);
        others.remove(city);
        others.sort(Comparator.comparingDouble(c -> c.distanceTo(city.lat, city.lon)));
        JsonArray list = new JsonArray();
        for (CityTable.City c : others.subList(0, Math.min(5, others.size()))) {
            JsonObject o = area(c);
            o.addProperty("distance", Math.round(c.distanceTo(city.lat, city.lon)));
            o.addProperty("areaName", c.name);
            o.addProperty("daySkyCon", WeatherModel.skycon(c, now, 12));
            o.addProperty("nightSkyCon", WeatherModel.skycon(c, now, 22));
            o.addProperty("allSkyCon", WeatherModel.skycon(c, now, now.get(Calendar.HOUR_OF_DAY)));
            o.addProperty("maxTemperature", WeatherModel.maxTemperature(c, now));
            o.addProperty("minTemperature", WeatherModel.minTemperature(c, now));
            list.add(o);
        }
        return list;
    }

    /** 推荐地区（与应用的 QjRecommendAreaResponseEntityNew 同形）：一组热门城市，即城市表的各城市，组无图标；不编码 */
    private static JsonArray recommendedAreas() {
        JsonArray cities = new JsonArray();
        for (CityTable.City c : CityTable.CITIES) {
            JsonObject o = area(c);
            o.addProperty("name", c.name);
            o.addProperty("cityType", 1);
            cities.add(o);
        }
        JsonObject group = new JsonObject();
        group.addProperty("tag", "热门城市");
        group.addProperty("tagUrl", "");
        group.add("recommendCityList", cities);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** 城市搜索：与应用的搜索结果（SearchCityResponseEntity）同形，extra2 为所在省份 */
    private static JsonArray search(String keyword) {
        JsonArray list = new JsonArray();
        for (CityTable.City c : CityTable.search(keyword)) {
            JsonObject o = new JsonObject();
            o.addProperty("areaCode", c.areaCode);
            o.addProperty("areaName", c.name);
            o.addProperty("showName", c.name);
            o.addProperty("cityType", 2);
            o.addProperty("areaCodeParent", c.areaCode.substring(0, 2) + "0000");
            o.addProperty("extra2", c.province);
            o.addProperty("latitude", String.valueOf(c.lat));
            o.addProperty("longitude", String.valueOf(c.lon));
            list.add(o);
        }
        return list;
    }

    /**
     * 城市排行（与应用的 QjRankEntity 同形）：按所给的值从高到低排名的城市列表，最高、最低的城市，以及请求者所在的城市。
     */
    private static JsonObject rank(CityTable.City current, Calendar now, Function<CityTable.City, Integer> value) {
        List<CityTable.City> cities = new ArrayList<>(CityTable.CITIES);
        cities.sort(Comparator.comparing(value).reversed());
        JsonArray list = new JsonArray();
        JsonObject currentEntry = null;
        for (int i = 0; i < cities.size(); i++) {
            CityTable.City c = cities.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("rankIdx", i + 1);
            o.addProperty("areaName", c.name);
            o.addProperty("province", c.province);
            o.addProperty("maxTemperature", WeatherModel.maxTemperature(c, now));
            o.addProperty("minTemperature", WeatherModel.minTemperature(c, now));
            o.addProperty("avgAirQuality", (double) WeatherModel.aqi(c, now, now.get(Calendar.HOUR_OF_DAY)));
            list.add(o);
            if (current != null && c.areaCode.equals(current.areaCode)) {
                currentEntry = o;
            }
        }
        JsonObject o = new JsonObject();
        o.add("currentCity", currentEntry);
        o.add("maxCity", list.get(0));
        o.add("minCity", list.get(list.size() - 1));
        o.add("cityList", list);
        return o;
    }

    private static JsonArray pois(StandInServer.Request r) {
        Double lat = StandInServer.Request.number(r.param("lat"));
        Double lon = StandInServer.Request.number(r.param("lon"));
        Double radius = StandInServer.Request.number(r.param("radius"));
        JsonArray list = new JsonArray();
        if (lat == null || lon == null) {
            return list;
        }
        for (CityTable.City c : CityTable.CITIES) {
            double km = c.distanceTo(lat, lon);
            if (radius == null || km * 1000 <= radius || list.size() == 0) {
                JsonObject o = area(c);
                o.addProperty("distance", Math.round(km * 1000));
                o.addProperty("scenicId", c.areaCode);
                o.addProperty("scenicName", c.name);
                o.addProperty("city", c.name);
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject living(CityTable.City city, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int temp = WeatherModel.temperature(city, now, hour);
        boolean rain = WeatherModel.skycon(city, now, hour).endsWith("RAIN");
        JsonArray items = new JsonArray();
        String sky = WeatherModel.skycon(city, now, hour);
        int aqi = WeatherModel.aqi(city, now, hour);
        items.add(livingItem("dressing", temp < 10 ? "warm" : temp < 22 ? "comfortable" : "cool", temp + "°C"));
        items.add(livingItem("umbrella", rain ? "needed" : "not needed", sky));
        items.add(livingItem("carWashing", rain ? "unsuitable" : "suitable", sky));
        items.add(livingItem("ultraviolet", hour >= 10 && hour <= 15 && !rain ? "strong" : "weak", sky));
        items.add(livingItem("airQuality", aqi > 100 ? "poor" : "good", "AQI " + aqi));
        JsonObject group = new JsonObject();
        group.addProperty("livingType", "daily");
        group.add("livingList", items);
        JsonArray living = new JsonArray();
        living.add(group);
        JsonObject o = new JsonObject();
        o.add("living", living);
        return o;
    }

    private static JsonObject livingItem(String code, String level, String details) {
        JsonObject o = new JsonObject();
        o.addProperty("livingCode", code);
        o.addProperty("livingName", code);
        o.addProperty("level", level);
        // 指数页的条目（QjLifeAdapterItemBean）读 code、name、brief、details
        o.addProperty("code", code);
        o.addProperty("name", code);
        o.addProperty("brief", level);
        o.addProperty("details", details);
        return o;
    }

    /** 指数详情（与应用的 LifeIndexDetailBean 同形）：该指数从今天起 7 天的逐日列表 */
    private static JsonArray livingDetail(CityTable.City city, String livingCode, Calendar now) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            Calendar day = dayOffset(now, i);
            JsonObject o = livingItem(String.valueOf(livingCode), "unknown", "");
            for (JsonElement e : living(city, day).getAsJsonArray("living").get(0).getAsJsonObject().getAsJsonArray("livingList")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(livingCode)) {
                    o = e.getAsJsonObject();
                }
            }
            o.addProperty("areaCode", city.areaCode);
            o.addProperty("livingType", "daily");
            o.addProperty("date", day.getTimeInMillis());
            o.addProperty("maxTemperature", WeatherModel.maxTemperature(city, day));
            o.addProperty("minTemperature", WeatherModel.minTemperature(city, day));
            o.addProperty("daySkycon", WeatherModel.skycon(city, day, 12));
            o.addProperty("nightSkycon", WeatherModel.skycon(city, day, 22));
            o.addProperty("windDirection", "N");
            o.addProperty("windPower", String.valueOf(WeatherModel.windLevel(city, day)));
            days.add(o);
        }
        return days;
    }

    private static JsonObject fishInfo(CityTable.City city) {
        JsonObject o = new JsonObject();
        // 南方水网城市有钓场
        o.addProperty("has_fish_farm", city.lat < 35);
        return o;
    }

    private static JsonObject anglingSites(CityTable.City city, Calendar now) {
        JsonArray farms = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            double lat = city.lat + 0.05 * i;
            double lon = city.lon - 0.04 * i;
            JsonObject o = new JsonObject();
            o.addProperty("name", city.name + " #" + i);
            o.addProperty("address", city.province + " " + city.name);
            o.addProperty("latitude", lat);
            o.addProperty("longitude", lon);
            o.addProperty("distance", Math.round(city.distanceTo(lat, lon) * 10) / 10.0);
            o.addProperty("fishingType", i % 2 == 0 ? "pond" : "river");
            o.addProperty("score", 60 + (int) (Math.abs(WeatherModel.noise(city, now, 20 + i)) * 40));
            o.addProperty("tese", "");
            o.add("imgUrl", new JsonArray());
            JsonArray info = new JsonArray();
            for (int d = 0; d < 5; d++) {
                Calendar day = dayOffset(now, d);
                JsonObject in = new JsonObject();
                in.addProperty("date", day.getTimeInMillis());
                in.addProperty("index", d);
                in.addProperty("temperature", WeatherModel.minTemperature(city, day) + "~" + WeatherModel.maxTemperature(city, day));
                in.addProperty("temperatureMax", WeatherModel.maxTemperature(city, day));
                in.addProperty("skycons", WeatherModel.skycon(city, day, 12));
                in.addProperty("humidity", WeatherModel.humidity(city, day, 12) + "%");
                in.addProperty("airPress", WeatherModel.pressure(city, day));
                in.addProperty("content", "");
                in.addProperty("desc", "");
                in.addProperty("detail", "");
                info.add(in);
            }
            o.add("info", info);
            farms.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("fish_farm", farms);
        return o;
    }

    private static JsonObject graphic(CityTable.City city, Calendar now) {
        JsonObject o = new JsonObject();
        String stamp = date(now) + "-" + now.get(Calendar.HOUR_OF_DAY);
        o.addProperty("weather_map_caiyun", "/weatapi/graphic/" + city.areaCode + "/" + stamp + "/map.png");
        o.addProperty("minutes_img", "/weatapi/graphic/" + city.areaCode + "/" + stamp + "/minutes.png");
        return o;
    }

    private static JsonObject share(CityTable.City city, Calendar now) {
        JsonObject o = new JsonObject();
        o.add("imgUrls", new JsonArray());
        JsonArray reminders = new JsonArray();
        reminders.add(city.name + " " + date(now) + " " + WeatherModel.minTemperature(city, now) + "~"
                + WeatherModel.maxTemperature(city, now) + "°C " + WeatherModel.skycon(city, now, 12));
        o.add("reminders", reminders);
        return o;
    }

    private static JsonArray voiceWords(CityTable.City city, Calendar now) {
        JsonArray words = new JsonArray();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        JsonObject o = new JsonObject();
        o.addProperty("areaCode", city.areaCode);
        o.addProperty("word", city.name + " " + WeatherModel.temperature(city, now, hour) + "°C " + WeatherModel.skycon(city, now, hour));
        words.add(o);
        return words;
    }

    private static JsonObject information(Calendar now) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("items", new JsonArray());
        return o;
    }

    /** 应用上报的屏幕等信息保存下来，配置里带回 */
    private JsonObject config(StandInServer.Request r) {
        JsonObject posted = r.bodyJson();
        if (posted != null) {
            settings = posted;
        }
        return settings;
    }

    // ---------- 反馈 ----------

    private static JsonObject posted(StandInServer.Request r, Calendar now) {
        JsonObject o = r.bodyJson();
        if (o == null) {
            o = new JsonObject();
            o.addProperty("content", r.body);
        }
        o.addProperty("createTime", date(now));
        return o;
    }

    private Object commitFeedback(StandInServer.Request r, Calendar now) {
        JsonObject o = posted(r, now);
        int id = feedback.size() + 1;
        o.addProperty("id", id);
        if (!o.has("parentId") || o.get("parentId").getAsInt() == 0) {
            o.addProperty("parentId", id);
        }
        o.addProperty("modifyTime", date(now));
        o.addProperty("status", 0);
        feedback.add(o);
        return String.valueOf(id);
    }

    // ---------- 升级 ----------

    static final int LATEST_VERSION_CODE = 2;
    static final String LATEST_VERSION_NAME = "2.0";
    /** 应用上传的文件（反馈的图片） */
    private final List<String> uploads = new ArrayList<>();

    /** 最新版本：比请求中的版本号新时带下载地址 */
    private JsonObject version(StandInServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("versionNo", LATEST_VERSION_NAME);
        o.addProperty("versionSerialNo", LATEST_VERSION_CODE);
        o.addProperty("forcedUpdate", 0);
        o.addProperty("changeDesc", "1. " + LATEST_VERSION_NAME);
        o.addProperty("channelId", r.param("channel"));
        o.addProperty("downloadUrl", "upgrade/apk");
        return o;
    }

    private JsonArray upload(StandInServer.Request r) {
        uploads.add(r.body);
        JsonArray urls = new JsonArray();
        urls.add("upload/" + uploads.size() + "/" + r.param("name"));
        return urls;
    }

    private JsonArray feedbackList() {
        JsonArray list = new JsonArray();
        for (JsonObject o : feedback) {
            if (o.get("parentId").getAsInt() == o.get("id").getAsInt()) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonArray feedbackDetail(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : feedback) {
            if (o.get("parentId").getAsString().equals(parentId)) {
                list.add(o);
            }
        }
        return list;
    }

    /** 常见问题：取用户提交过的反馈内容 */
    private JsonArray helperQuestions() {
        JsonArray list = new JsonArray();
        int sort = 1;
        for (JsonObject o : feedback) {
            JsonObject q = new JsonObject();
            q.addProperty("id", o.get("id").getAsInt());
            q.addProperty("questionTitle", o.has("content") ? o.get("content").getAsString() : "");
            q.addProperty("questionUrl", "");
            q.addProperty("iconUrl", "");
            q.addProperty("sort", sort++);
            q.addProperty("status", 1);
            list.add(q);
        }
        return list;
    }

    // ---------- 资讯 ----------

    private static JsonArray news(StandInServer.Request r, Calendar now) {
        String code = r.param("cityCode") != null ? r.param("cityCode") : r.param("countyCode");
        if ((code == null || code.isEmpty()) && r.param("channelNo") != null) {
            // 频道列表不带区划代码时按频道取：频道码即城市的区划代码
            code = r.param("channelNo");
        }
        CityTable.City city = CityTable.byAreaCode(code);
        Double page = StandInServer.Request.number(r.param("page") != null ? r.param("page") : r.param("pageNum"));
        int start = page == null ? 0 : (int) (page - 1) * 5;
        JsonArray list = new JsonArray();
        for (int i = start; i < start + 5; i++) {
            Calendar day = dayOffset(now, i);
            JsonObject o = new JsonObject();
            o.addProperty("id", city.areaCode + "-" + date(day));
            o.addProperty("title", city.name + " " + date(day) + " " + WeatherModel.minTemperature(city, day) + "~"
                    + WeatherModel.maxTemperature(city, day) + "°C " + WeatherModel.skycon(city, day, 12));
            o.addProperty("url", "/information/article/" + city.areaCode + "/" + date(day));
            o.addProperty("publishTime", now.getTimeInMillis());
            o.addProperty("showTime", now.getTimeInMillis());
            list.add(o);
        }
        return list;
    }

    private static JsonArray channelTabs() {
        JsonArray list = new JsonArray();
        for (CityTable.City c : CityTable.CITIES.subList(0, 4)) {
            JsonObject o = new JsonObject();
            o.addProperty("tabCode", c.areaCode);
            o.addProperty("tabName", c.name);
            list.add(o);
        }
        return list;
    }

    private static JsonObject videoUrl(StandInServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        JsonObject body = r.bodyJson();
        JsonArray result = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("url", "/information/video/" + (body != null ? body.hashCode() : 0) + ".mp4");
        result.add(item);
        o.addProperty("data", result.toString());
        return o;
    }

    // ---------- 用户 ----------

    private JsonObject login(StandInServer.Request r, Calendar now) {
        JsonObject posted = r.bodyJson();
        String key = posted != null ? posted.toString() : r.body;
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", "u" + Integer.toHexString(key.hashCode()));
            user.addProperty("openId", "o" + Integer.toHexString(key.hashCode() * 31));
            user.addProperty("token", Long.toHexString(now.getTimeInMillis()) + Integer.toHexString(key.hashCode()));
            user.addProperty("registerTime", now.getTimeInMillis());
            // 会员状态只来自支付，替身不出售会员
            user.addProperty("vip", 0);
        }
        return user;
    }

    /** 各项权益只在有已支付订单时生效；替身的订单都未支付 */
    private JsonObject rights() {
        boolean paid = false;
        for (JsonObject o : orders) {
            paid |= o.has("payStatus") && o.get("payStatus").getAsInt() == 1;
        }
        JsonObject o = new JsonObject();
        for (String name : new String[]{"maps", "nonAd", "vipGold", "vipWhite", "vipDiamond"}) {
            JsonObject right = new JsonObject();
            right.addProperty("status", paid);
            right.addProperty("expireDate", 0L);
            o.add(name, right);
        }
        return o;
    }

    private JsonObject updateUser(StandInServer.Request r) {
        if (user == null) {
            user = new JsonObject();
        }
        String phone = r.param("phone");
        if (phone != null) {
            user.addProperty("phone", phone);
        }
        String userId = r.param("userId");
        if (userId != null) {
            user.addProperty("id", userId);
        }
        return user;
    }

    private JsonObject redPacketConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("configId", 1);
        o.addProperty("dailyCount", 3);
        o.addProperty("received", redPacketReceived);
        return o;
    }

    private JsonObject redPacket(Calendar now) {
        JsonObject o = new JsonObject();
        o.addProperty("configId", 1);
        o.addProperty("currentMoney", redPacketMoney);
        o.addProperty("surplusCount", Math.max(0, 3 - redPacketReceived));
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.HOUR_OF_DAY, 1);
        o.addProperty("nextReceiveTime", next.getTimeInMillis());
        o.addProperty("dailyMoney", (int) redPacketMoney);
        o.addProperty("nextMoney", 1);
        o.addProperty("paidFlag", 0);
        o.addProperty("timestamp", now.getTimeInMillis());
        return o;
    }

    private JsonObject receiveRedPacket(Calendar now) {
        if (redPacketReceived < 3) {
            redPacketReceived++;
            redPacketMoney += 0.1f * redPacketReceived;
        }
        return redPacket(now);
    }

    private void initCoupons(Calendar now) {
        if (!coupons.isEmpty()) {
            return;
        }
        Calendar end = dayOffset(now, 7);
        JsonObject o = new JsonObject();
        o.addProperty("id", "c1");
        o.addProperty("couponNo", "c1-" + date(now));
        o.addProperty("price", "1");
        o.addProperty("usePrice", "10");
        o.addProperty("endTime", end.getTimeInMillis());
        coupons.add(o);
    }

    private static JsonArray commodities(StandInServer.Request r, List<JsonObject> coupons) {
        JsonArray list = new JsonArray();
        JsonObject posted = r.bodyJson();
        String type = posted != null && posted.size() > 0 ? posted.entrySet().iterator().next().getValue().toString() : "";
        int[] months = {1, 3, 12};
        for (int i = 1; i <= 3; i++) {
            JsonArray prices = new JsonArray();
            for (int m : months) {
                JsonObject price = new JsonObject();
                price.addProperty("id", i * 100 + m);
                price.addProperty("salesType", 1);
                price.addProperty("price", 6 * i * m);
                price.addProperty("name", m + (m == 1 ? " month" : " months"));
                price.addProperty("commodityPrice", 10 * i * m);
                price.addProperty("description", 6 * i + " per month, " + 4 * i * m + " off");
                price.addProperty("isDefault", m == 1 ? 1 : 0);
                price.addProperty("commodityInfoId", String.valueOf(i));
                // 用户领到的话费券：价格达到使用门槛时带上它
                for (JsonObject coupon : coupons) {
                    if (6 * i * m >= coupon.get("usePrice").getAsDouble()) {
                        price.add("coupon", coupon);
                        break;
                    }
                }
                prices.add(price);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("uuid", "g" + i);
            o.addProperty("commodityName", "Member plan " + i);
            o.addProperty("commodityTitle", "Member plan " + i + ": no ads, voice and maps");
            o.addProperty("commodityType", type);
            o.addProperty("commodityDetail", "Plan " + i + ": no ads, voice broadcasts and rain maps, from 1 to 12 months");
            o.add("commodityPriceList", prices);
            list.add(o);
        }
        return list;
    }

    /** 下单只记录订单，状态始终为未支付 */
    private JsonObject createOrder(StandInServer.Request r, Calendar now) {
        JsonObject o = posted(r, now);
        o.addProperty("orderNo", "o" + now.getTimeInMillis());
        o.addProperty("payStatus", 0);
        // 付款参数：请求的字段名隐藏，分不出渠道；未装微信时只有支付宝可选，故答支付宝的订单串
        o.addProperty("msg", "out_trade_no=" + o.get("orderNo").getAsString());
        // 订单列表的状态码：0 为待支付（列表只给它“继续支付”）
        o.addProperty("orderFlag", "0");
        orders.add(o);
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) {
            list.add(o);
        }
        return list;
    }

    private static JsonObject number(String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }
}
