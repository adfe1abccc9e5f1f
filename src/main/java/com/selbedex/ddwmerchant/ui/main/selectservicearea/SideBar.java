/*
 * Draws a vertical A to Z plus # index and turns touches into letter picks. onTouchEvent maps the
 * touch's Y onto one of LETTERS' equal cells, stores the result in choose and, when it changes,
 * tells the listener and shows the letter in the optional TextView. onDraw paints the chosen cell
 * in the theme colour. Lifting or cancelling the touch resets choose to -1 and hides the TextView;
 * the listener and TextView are both optional.
 */
package com.selbedex.ddwmerchant.ui.main.selectservicearea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * A-Z letter index drawn down the right side of the list. Touching or sliding over a letter
 * reports it and shows it in the given TextView until the finger is lifted.
 */
public class SideBar extends View {

    /**
     * Twenty-seven entries; both the cell height and the touch index divide by this length, so
     * adding an entry rescales both.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * -1 means no letter is highlighted; otherwise this is the LETTERS index of the current pick.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp turned into pixels through scaledDensity, so the letters follow the user's font
        // size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView dialog) {
        textDialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height, e.g. a 540 px tall view gives 20 px per
        // cell.
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.theme_color : R.color.font_dark));
            // The baseline sits at three quarters of the cell, e.g. cell 0 of 20 px draws at y 15,
            // which keeps the glyph inside its own cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y is scaled to a cell, e.g. y 110 on a 540 px view gives (int)(5.5) = 5, which is F; y
        // at or below the bottom edge gives 27 or more and is dropped by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up or cancel ends the pick whatever the index is.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            // Only a new in-range index reaches here, so sliding within one cell reports that
            // letter once.
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        // Redraw after every event so the highlight follows choose, including its reset to -1.
        invalidate();
        // Consuming every event keeps the move and up events of the gesture arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
