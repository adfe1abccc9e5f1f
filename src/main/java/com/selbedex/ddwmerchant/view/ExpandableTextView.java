/*
 * A vertical layout whose text collapses to three lines, with a toggle label, when the text runs
 * longer. onFinishInflate must run before setText, because it looks up both child views by id from
 * the inflated layout. setText resets to the collapsed state and shows the full text; after
 * layout, it checks the line count and shows the toggle only when needed. setText, the click
 * handler and showState all share the collapsed flag.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 可展开/收起的文字：布局中包含文字expandable_text和按钮expandable_tvb_exp_coll两个子View，
 * 文字超过3行时收起并显示按钮。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView tvText;
    private TextView tvbExpColl;
    /**
     * True means the text is limited to three lines; the toggle label follows this flag in
     * showState.
     */
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggle sits below the text.
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvText = (TextView) findViewById(R.id.expandable_text);
        tvbExpColl = (TextView) findViewById(R.id.expandable_tvb_exp_coll);
        tvbExpColl.setOnClickListener(this);
        // The toggle stays hidden until a setText finds more than three lines.
        tvbExpColl.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        // Resetting here makes each new text start collapsed, even if the previous one was
        // expanded.
        collapsed = true;
        tvbExpColl.setVisibility(GONE);
        // The full text is laid out first, so its line count tells whether collapsing is needed.
        tvText.setMaxLines(Integer.MAX_VALUE);
        tvText.setText(text);
        // post runs after the pending layout, so getLineCount reflects the new text. Five lines
        // shows the toggle and cuts the text to three; two lines leaves the toggle hidden and the
        // text whole.
        tvText.post(new Runnable() {
            @Override
            public void run() {
                if (tvText.getLineCount() > MAX_COLLAPSED_LINES) {
                    tvbExpColl.setVisibility(VISIBLE);
                    showState();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only reachable once the toggle is visible, so the flag flips only for long text.
        collapsed = !collapsed;
        showState();
    }

    private void showState() {
        // Integer.MAX_VALUE removes the line limit when expanded.
        tvText.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        tvbExpColl.setText(collapsed ? R.string.ui_expand : R.string.ui_collapse);
    }
}
