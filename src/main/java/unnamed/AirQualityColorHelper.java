/*
 * Picks a two-color gradient for an air-quality level and returns the color at a point along it.
 * The constructor loads one start and end color pair per level from resources and sets the stop
 * positions to 0 and 1. getColor2 first calls selectGradient, which uses total to choose a level,
 * stores that pair in currentColors and rescales index into the level's range. It then finds the
 * stop segment holding the result and blends the two neighbouring colors through inverseLerp and
 * blendColor. currentColors is shared state set by selectGradient, so it stays null until
 * selectGradient or getColor2 has run once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.pelnovo.tianqi.R;

public class AirQualityColorHelper {
    // 优 > 良 > 轻度 > 中度 > 重度 > 严重
    public int[] youColors; // 0-10%
    public int[] liangColors; // 10%-20%
    public int[] qingduColors; // 20%-30%
    public int[] modelColors; // 30%-40%
    public int[] zhongduColors; // 40%-60%
    public int[] yanzhongColors; // 60%-100%

    // 当前数组
    public int[] currentColors;

    // 颜色位置
    public float[] positions;
    /**
     * Two stops at 0 and 1, one per entry in each color pair; positions must have the same length
     * as currentColors, because getColor2 indexes both with the same i.
     */
    public float[] defaultPositions;

    public AirQualityColorHelper(Context context) {
        // 优
        youColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_you_start),
                context.getResources().getColor(R.color.air_quality_progress_you_end),
        };
        // 良
        liangColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_liang_start),
                context.getResources().getColor(R.color.air_quality_progress_liang_end),
        };
        // 轻度
        qingduColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_qingdu_start),
                context.getResources().getColor(R.color.air_quality_progress_qingdu_end),
        };
        // 中度
        modelColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_model_start),
                context.getResources().getColor(R.color.air_quality_progress_model_end),
        };
        // 重度
        zhongduColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_zhongdu_start),
                context.getResources().getColor(R.color.air_quality_progress_zhongdu_end),
        };
        // 严重
        yanzhongColors = new int[]{
                context.getResources().getColor(R.color.air_quality_progress_yanzhong_start),
                context.getResources().getColor(R.color.air_quality_progress_yanzhong_end),
        };
        defaultPositions = new float[]{0.f, 1.f};
        // positions refers to the same array as defaultPositions, so writing into one changes the
        // other.
        positions = defaultPositions;
    }


    /**
     *  根据当前等级获取该等级下的颜色渐变
     * @param index 当前值
     * @param total 用于选择等级的比例
     * @return
     */
    public int getColor2(float index, float total) {

        // 映射index到当前索引
        float mIndex = selectGradient(index, total);

        // A fraction at or past the end is clamped to the last color; e.g. index 0.15 with total
        // 0.1 maps to 1.5 and returns the end color.
        if (mIndex >= 1f) {
            return currentColors[currentColors.length - 1];
        }

        // Scans the stops in order for the first one not below mIndex; with stops {0, 1}, a
        // fraction of 0 or less returns the start color and any value strictly between 0 and 1
        // blends the pair.
        for (int i = 0; i < positions.length; i++) {
            if (mIndex <= positions[i]) {
                if (i == 0) { // 无需与左侧颜色渐变
                    return currentColors[0];
                } else { // 与左侧颜色渐变
                    int left = currentColors[i - 1];
                    int right = currentColors[i];
                    return blendColor(left, right, inverseLerp(mIndex, positions[i - 1], positions[i]));
                }
            }
        }
        // Reached only when mIndex is NaN, because any other value below 1 meets the last stop of
        // 1.
        return Color.WHITE;
    }

    /**
     * 按total选择等级颜色，并映射index到该等级区间
     * @param index 当前值
     * @param total 用于选择等级的比例
     * @return 映射后的当前索引
     */
    public float selectGradient(float index, float total) {
        // Thresholds are tested from the lowest upward, so each branch covers the range above the
        // previous limit up to its own. Index is always rescaled from 0 to that level's upper
        // limit; e.g. total 0.25 picks the third pair and index 0.15 maps to 0.15 / 0.3 = 0.5.
        if (total <= 0.1f){ // 优
            currentColors = youColors;
            return reverseFraction(0f, 0.1f, index);
        } else if (total <= 0.2f){ // 良
            currentColors = liangColors;
            return reverseFraction(0f, 0.2f, index);
        } else if (total <= 0.3f){ // 轻度
            currentColors = qingduColors;
            return reverseFraction(0f, 0.3f, index);
        } else if (total <=0.4f){ // 中度
            currentColors = modelColors;
            return reverseFraction(0f, 0.4f, index);
        } else if (total <= 0.6f){ // 重度
            currentColors = zhongduColors;
            return reverseFraction(0f, 0.6f, index);
        } else { // 严重
            currentColors = yanzhongColors;
            return reverseFraction(0f, 1f, index);
        }
    }

    /**
     * 返回slice在f到mAdditionProgress区间中的比例
     * @param f 区间起点
     * @param mAdditionProgress 区间终点
     * @param slice 当前数
     * @return 比例
     */
    public final float reverseFraction(float f, float mAdditionProgress, float slice) {
        // Plain linear ratio with no clamping: a slice outside the interval gives a result below 0
        // or above 1, and equal endpoints divide by zero, which in float gives infinity or NaN.
        float out = ((float) slice - (float) f) / ((float) mAdditionProgress - (float) f);
        return out;
    }

    /**
     * 计算value处于a和b两者之间的百分比（0.0到1.0之间）。
     * @param a 起始值
     * @param b 结束值
     * @param value 某点值
     * @return 百分比
     */
    public float inverseLerp(float value, float a, float b) {
        // Same ratio as reverseFraction with the value first; getColor2 uses it to place mIndex
        // between two adjacent stops, e.g. 0.25 between 0 and 1 gives 0.25.
        return (value - a) / (b - a);
    }


    /**
     * 计算渐变颜色
     * @param color1 颜色起始值
     * @param color2 颜色终止值
     * @param fraction 百分比
     * @return argb
     */
    public int blendColor(int color1, int color2, float fraction) {
        // Each channel is read on its own; the alpha of both inputs is ignored and the result is
        // always fully opaque.
        int left1 = Color.red(color1);
        int left2 = Color.blue(color1);
        int left3 = Color.green(color1);
        int right1 = Color.red(color2);
        int right2 = Color.blue(color2);
        int right3 = Color.green(color2);
        float a = 255f;
        // Adding 0.5 before the int cast rounds to nearest for non-negative results; e.g. red 100
        // to 200 at fraction 0.333 gives 133.8, cast to 133.
        double r = left1 + ((right1 - left1) * fraction + 0.5);
        double g = left3 + ((right3 - left3) * fraction + 0.5);
        double b = left2 + ((right2 - left2) * fraction + 0.5);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

}
