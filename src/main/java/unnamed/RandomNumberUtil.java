package unnamed;

/**
 * 随机数工具类
 */
public class RandomNumberUtil {

    /**
     * 返回 digits 位的随机整数
     *
     * @param digits 位数，至少为 1
     * @return 随机整数
     */
    public static long randomDigits(int digits) {
        if (digits < 1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        double rand = 9 * Math.random();
        return (long) (rand * Math.pow(10, digits - 1)) + (long) Math.pow(10, digits - 1);
    }


}
