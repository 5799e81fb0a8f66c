/*
 * Builds the lists behind a warning detail page: guide lines for a type and level, and one grade
 * entry for each colour slice the warning carries.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnovo.weather.business.alertDetail.bean.QjPreventGradeBean;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警详情的防御指南与预警分级
 */
public class WarnPreventUtils {

    /**
     * 某类预警在某一级别下的防御指南（逐条）；没有该类型/级别的指南时为空列表，页面随之隐藏指南区。
     * 指南正文不随本地代码提供。
     */
    public static List<String> getPreventGuideList(String type, String level) {
        // Both arguments are ignored; every call returns a new, empty, mutable list.
        return new ArrayList<>();
    }

    /**
     * 预警分级：蓝、黄、橙、红四级，图标取预警自带的各级切图
     */
    public static List<QjPreventGradeBean> getPreventGradeList(QjWarnWeatherPushEntity entity) {
        List<QjPreventGradeBean> list = new ArrayList<>();
        // A null entity gives an empty list instead of failing.
        if (entity == null) {
            return list;
        }
        // The order is blue, yellow, orange, red. A colour whose slice URL is null or empty is
        // left out, so an entity with only yellow and red URLs gives two entries in that order.
        addGrade(list, entity.getBlueSliceUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addGrade(list, entity.getYellowSliceUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addGrade(list, entity.getOrangeSliceUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addGrade(list, entity.getRedSliceUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    private static void addGrade(List<QjPreventGradeBean> list, String imageUrl, String gradeName) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        QjPreventGradeBean bean = new QjPreventGradeBean();
        bean.setImageUrl(imageUrl);
        bean.setGradeName(gradeName);
        list.add(bean);
    }
}
