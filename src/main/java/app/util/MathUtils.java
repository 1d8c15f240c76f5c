package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal(double) keeps each argument's exact binary value, so results match plain double
 * arithmetic rounded once, e.g. add2(0.1, 0.2) returns 0.30000000000000004. NaN or infinity throw
 * NumberFormatException.
 */
public class MathUtils {

    /**
     * 简化double类型相加
     *
     * @param d1 第一项
     * @param d2 第二项
     * @return d1与d2的和
     */
    public static double add2(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(d1);
        BigDecimal bd2 = new BigDecimal(d2);
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 简化double类型相减
     *
     * @param sub  被减数
     * @param dist 减数
     * @return sub-dist
     */
    public static double subtract2(double sub, double dist) {
        BigDecimal bSub = new BigDecimal(sub);
        BigDecimal bDist = new BigDecimal(dist);
        return bSub.subtract(bDist).doubleValue();
    }

    /**
     * 简化double类型相乘
     *
     * @param d1 第一项
     * @param d2 第二项
     * @return d1与d2的积
     */
    public static double multiply2(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(d1);
        BigDecimal bd2 = new BigDecimal(d2);
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 简化double类型相除
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    保留的小数位
     * @return dividend/divisor
     */
    public static double divide2(double dividend, double divisor, int scale) throws IllegalAccessException {
        // A zero divisor still reaches divide, which throws ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal bd1 = new BigDecimal(dividend);
        BigDecimal bd2 = new BigDecimal(divisor);
        // Rounds half-up at scale decimals: divide2(10, 3, 2) returns 3.33.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

}
