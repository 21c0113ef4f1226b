/*
 * BigDecimal helpers for amounts: findMin picks the smallest of several values, and calculateFee
 * derives a withdrawal fee from the rate type and rate parameters in a WithdrawCashInfo.
 */
package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.WithdrawCashInfo;

import java.math.BigDecimal;

/**所有关于金额的运算工具方法都放在这里
 *
 */
public class MoneyUtil {

    /**
     * Replaces the minimum only when the current one is strictly greater, so the first of equal
     * minimums is kept; (5, 3, 4) gives 3. Calling it with no arguments throws
     * ArrayIndexOutOfBoundsException, and a null element throws NullPointerException.
     */
    public static BigDecimal findMin(BigDecimal ... money){
        BigDecimal min = money[0];
        for (int i = 0; i < money.length - 1; i++) {
                if (min.compareTo(money[i + 1]) == 1) {
                    min = money[i + 1];
                }
        }
        return min;
    }

    /**计算手续费
     * @param withdrawCashInfo 费率信息
     * @param amount 提现金额
     * @return 手续费
     */
    public static BigDecimal calculateFee(WithdrawCashInfo withdrawCashInfo, BigDecimal amount){
        // Stays null for an unknown rate type or when any step throws. Examples are a null rate
        // type, since a switch on null throws NullPointerException, or a null rate. The exception
        // is printed, not rethrown.
        BigDecimal fee = null;
        try {
            switch (withdrawCashInfo.getRateType()) {
                case "1": {
                    fee = withdrawCashInfo.getSingleNumAmount();
                }
                    break;
                case "2": {
                    // The rate is a percentage: amount 1000 at rate 0.6 gives 6.0. Dividing by 100
                    // always terminates, so divide without a scale cannot throw here.
                    fee = amount.multiply(withdrawCashInfo.getRate()).divide(new BigDecimal(100));
                }
                    break;
                case "3": {
                    // The percentage fee is clamped between safeLine and capping. For example,
                    // amount 100 at rate 0.5 gives 0.5, which is raised to a safeLine of 2; a
                    // result above capping is cut to capping.
                    if (amount.multiply(withdrawCashInfo.getRate()).divide(new BigDecimal(100)).compareTo(withdrawCashInfo.getCapping()) == 1) {
                        fee = withdrawCashInfo.getCapping();
                    } else if (amount.multiply(withdrawCashInfo.getRate()).divide(new BigDecimal(100)).compareTo(withdrawCashInfo.getSafeLine()) == -1) {
                        fee = withdrawCashInfo.getSafeLine();
                    } else {
                        fee = amount.multiply(withdrawCashInfo.getRate()).divide(new BigDecimal(100));
                    }
                }
                    break;
                case "4": {
                    fee = amount.multiply(withdrawCashInfo.getRate()).divide(new BigDecimal(100)).add(withdrawCashInfo.getSingleNumAmount());
                }
                    break;
                case "5": {
                    // Ladder rates multiply the amount directly, without dividing by 100. The
                    // tiers are half-open: with ladder1Max 1000, an amount of exactly 1000 uses
                    // ladder2Rate, and amounts at or above ladder4Max keep ladder4Rate.
                    if (amount.compareTo(withdrawCashInfo.getLadder1Max()) == -1) {
                        fee = amount.multiply(withdrawCashInfo.getLadder1Rate());
                    }
                    if (amount.compareTo(withdrawCashInfo.getLadder1Max()) != -1 && amount.compareTo(withdrawCashInfo.getLadder2Max()) == -1) {
                        fee = amount.multiply(withdrawCashInfo.getLadder2Rate());
                    }
                    if (amount.compareTo(withdrawCashInfo.getLadder2Max()) != -1 && amount.compareTo(withdrawCashInfo.getLadder3Max()) == -1) {
                        fee = amount.multiply(withdrawCashInfo.getLadder3Rate());
                    }
                    if (amount.compareTo(withdrawCashInfo.getLadder3Max()) != -1 && amount.compareTo(withdrawCashInfo.getLadder4Max()) == -1) {
                        fee = amount.multiply(withdrawCashInfo.getLadder4Rate());
                    }
                    if (amount.compareTo(withdrawCashInfo.getLadder4Max()) != -1) {
                        fee = amount.multiply(withdrawCashInfo.getLadder4Rate());
                    }
                }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return fee;

    }
}
