/*
 * Converts dp to whole pixels by multiplying by the display density and adding 0.5 before
 * truncating.
 */
package common.base.lib.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Uses the system resources' density, so no Context is needed; 10 dp at density 3 gives 30
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(dp, context);
    }
}
