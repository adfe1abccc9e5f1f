/*
 * A CompoundButton drawn entirely in onDraw: a pill in the chosen background color, with a white
 * circular thumb on the right when checked and on the left otherwise. Its preferred size is 52x30
 * dp, resolved against the parent's constraints. Each state or color change invalidates the view,
 * so the next draw shows it, and CompoundButton handles toggling on click.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：圆角底色可设置，白色圆钮选中时在右、未选中时在左，点击切换。
 */
public class SwitchButton extends CompoundButton {
    private static final int WIDTH_DP = 52;
    private static final int HEIGHT_DP = 30;
    private static final int THUMB_MARGIN_DP = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * Light gray until setBackColorRes is called.
     */
    private int backColor = Color.LTGRAY;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // CompoundButton toggles the checked state in performClick, which needs the view to be
        // clickable.
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 设置底色
     */
    public void setBackColorRes(@ColorRes int colorRes) {
        backColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The thumb moves with the state.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the dp size unless the parent gives an exact size or a smaller maximum;
        // at density 2, the view asks for 104x60 px.
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float margin = THUMB_MARGIN_DP * density;
        paint.setColor(backColor);
        rect.set(0, 0, w, h);
        // A corner radius of h/2 makes both ends of the pill semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // With h = 60 and density 2, the margin is 4 and r = 26; for w = 104, the thumb center is
        // 74 when checked and 30 when unchecked.
        float r = h / 2 - margin;
        float cx = isChecked() ? w - margin - r : margin + r;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2, r, paint);
    }
}
