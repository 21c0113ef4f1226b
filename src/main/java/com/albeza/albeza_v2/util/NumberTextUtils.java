/*
 * Formats float amounts and animates a TextView counting up from 0.00 to a target value.
 * animateText builds a rising series of randomly spaced values with randomSplit, then a
 * StepTextRunnable posts itself to the view to show one value per tick. A static map remembers the
 * runnable per view, so a new animation cancels the one still running on that view.
 */
package com.albeza.albeza_v2.util;

import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 处理文本输入的金额数字的一些工具方法
 */

public class NumberTextUtils {

    private static final int BASE_SCALE = 100;

    /**
     * Weak keys let views be collected; the value is weak too, since a posted runnable is already
     * held by the view's message queue while it runs.
     */
    private static final Map<TextView, WeakReference<StepTextRunnable>> RUNNING = new WeakHashMap<>();

    public static String formatFloat(float f, int scale){
        // Uses the default locale, so the decimal separator may be a comma; roundFloat uses
        // Locale.US so parseFloat can read its own output.
        return String.format("%." + scale+"f", f);
    }

    public static float roundFloat(float f, int scale){
      return Float.parseFloat(String.format(Locale.US, "%." + scale + "f", f));
    }

    private static Float[] randomSplit(float total, int count){
        // 每步随机增量，平均约为 total / count
        Random random = new Random();
        List<Float> result = new LinkedList<>();
        result.add(0.00F);
        float nextLimit = total;
        float currentSum = 0.00F;
        while (true) {
            // Each step lies in [0, 2*total/count) and averages total/count; e.g. animateText with
            // 500 ms gives count 50, so a target of 10 rises by about 0.2 per step.
            float step = random.nextFloat() * total * 2 / count;
            float next = roundFloat(step, 2);
            System.out.println("next:" + next);
            nextLimit = nextLimit - step;
            // The loop ends once the raw steps overshoot total, and total is appended last, so the
            // series always ends on the exact target; a negative total fails this check on the
            // first pass and gives just [0, total].
            if (!(nextLimit >= 0)) {
                break;
            }
            currentSum = roundFloat(currentSum + next, 2);
            result.add(currentSum);
        }
        result.add(total);
        return result.toArray(new Float[0]);
    }

    /**
     * 在500ms内动态变化文字
     * @param r to specified value
     */
    public static void setAnimatedText(TextView textV, float r) {
        animateText(textV, r, 500);
    }

    /**
     * 循环指定时间动态变化文字
     * @param r to specified value
     * @param time ms
     */
    public static void animateText(TextView textV, float r, long time){
        if (r == 0){
            textV.setText(NumberTextUtils.formatFloat(r, 2));
            return;
        }
        Float[] values = randomSplit(r, (int)(time / 1000f * BASE_SCALE * 1));
        final StepTextRunnable runnable = new StepTextRunnable(textV, values, time);
        // The new runnable is registered and the old one removed, so only the latest animation
        // keeps updating the view.
        WeakReference<StepTextRunnable> previous = RUNNING.put(textV, new WeakReference<>(runnable));
        StepTextRunnable old = previous != null ? previous.get() : null;
        if (old != null) {
            textV.removeCallbacks(old);
        }
        textV.post(runnable);

    }

    static class StepTextRunnable implements Runnable {

        private final TextView v;

        private int index = 0;
        private Float[] values;
        private long delay;

        StepTextRunnable(TextView v, Float[] values, long time) {
            this.v = v;
            this.values = values;
            // Integer division spreads the time across all values; e.g. 500 ms over 52 values
            // gives 9 ms per tick.
            this.delay = time / values.length;
        }

        @Override
        public void run() {
            if (index > values.length -1){
                v.removeCallbacks(this);
                return;
            }
            v.setText(NumberTextUtils.formatFloat(values[index++], 2));
            // Removing pending copies before reposting keeps at most one scheduled run of this
            // runnable.
            v.removeCallbacks(this);
            v.postDelayed(this, delay);
        }
    }



}
