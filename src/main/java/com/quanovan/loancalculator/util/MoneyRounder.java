package com.quanovan.loancalculator.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds the calculator's figures half up to a number of decimal places. NaN and infinities, as a
 * zero rate or a payment below the first month's interest give, pass through unchanged.
 */
public final class MoneyRounder {

    private MoneyRounder() {
    }

    public static double round(double value, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return value;
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
