package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线趋势图: y 轴标题(setyLabel)、纵轴上限(setMax 取数据中的最大值)、各点数值(setDatas)
 * 和横轴标签(setXString), 数值与标签按下标一一对应。
 */
public class BroLineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String yLabel = "";
    private double max;
    private double[] datas = new double[0];
    private List<String> xStrings = new ArrayList<>();

    public BroLineChart(Context context) {
        this(context, null);
    }

    public BroLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#3A7CFF"));
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(24);
    }

    public void setyLabel(String yLabel) {
        this.yLabel = yLabel == null ? "" : yLabel;
        invalidate();
    }

    public String getyLabel() {
        return yLabel;
    }

    /** The axis top is the largest value (an empty value counts as 0). */
    public void setMax(String[] values) {
        max = 0;
        for (double v : parse(values)) {
            max = Math.max(max, v);
        }
        invalidate();
    }

    public void setDatas(String[] values) {
        datas = parse(values);
        invalidate();
    }

    public void setXString(List<String> xStrings) {
        this.xStrings = xStrings == null ? new ArrayList<String>() : new ArrayList<>(xStrings);
        invalidate();
    }

    private static double[] parse(String[] values) {
        if (values == null) return new double[0];
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = TextUtils.isEmpty(values[i]) ? 0 : Double.parseDouble(values[i]);
        }
        return out;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 60, top = 40, right = getWidth() - 20, bottom = getHeight() - 40;
        canvas.drawText(yLabel, left, top - 10, textPaint);
        canvas.drawLine(left, top, left, bottom, textPaint);
        canvas.drawLine(left, bottom, right, bottom, textPaint);
        if (datas.length == 0) return;
        float step = datas.length > 1 ? (right - left) / (datas.length - 1) : 0;
        Path path = new Path();
        for (int i = 0; i < datas.length; i++) {
            float x = left + step * i;
            float y = max <= 0 ? bottom : (float) (bottom - (bottom - top) * datas[i] / max);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            if (i < xStrings.size()) canvas.drawText(xStrings.get(i), x, bottom + 30, textPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
