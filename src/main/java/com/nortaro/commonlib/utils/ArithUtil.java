/*
 * Converts Celsius to Fahrenheit in BigDecimal, starting from the float's decimal string, and
 * rounds half-up to one place, e.g. 36.6 gives 97.88 and returns 97.9.
 */
package com.nortaro.commonlib.utils;

import java.math.BigDecimal;

public class ArithUtil {

    //摄氏度转华氏度, 保留一位小数
    public static float getFahrenheit(float celsius) {
        BigDecimal value = new BigDecimal(Float.toString(celsius))
                .multiply(new BigDecimal("1.8"))
                .add(new BigDecimal("32"));
        return value.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
