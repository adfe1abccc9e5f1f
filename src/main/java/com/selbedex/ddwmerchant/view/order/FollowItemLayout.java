/*
 * One node of a vertical follow-up timeline: an icon, name, status, time, and an editable
 * description with submit and edit buttons. Styled attributes give a dim colour, which tints the
 * name, icon and both connector lines, and choose which lines show. lighten binds a FollowEntity.
 * Statuses 2 and 0 keep the dim look and offer editing; any other status paints the node in the
 * highlight colour and lights the next item's top line. Edit switches the node into input mode.
 * Submit validates the trimmed text and hands index, entity and text to the listener, after which
 * callers use setCommitComplete. drawLine re-fits the connecting line to the container height
 * before the next draw.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.common.InputLengthFilter;
import com.selbedex.ddwmerchant.model.FollowEntity;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;

public class FollowItemLayout extends FrameLayout {
	/**
	 * Passed to InputLengthFilter once in initView, so changing it after construction has no
	 * effect.
	 */
	private int maxLength = 200;

	private boolean showTopLine;
	private boolean showLinkLine;
	private int dimColor;
	private String nameStr;
	
	/**
	 * Returned unchanged to the listener; stays 0 unless setItemIndex is called.
	 */
	private int itemIndex;
	
	private ImageView ivNode;
	private TextView tvStatus;
	private TextView tvTime;
	private TextView tvName;
	private EditText etDesc;
	private View vLinkLine;
	private View vLinkLightLine;
	private TextView tvbSubmit;
	private TextView tvbEdit;
	private LinearLayout llContainer;
	
	/**
	 * Null until lighten runs; submit passes it through as is, while setCommitComplete guards
	 * against null.
	 */
	private FollowEntity data;
	private OnClickListener clickListener;


	public FollowItemLayout(Context context) {
		this(context, null);
	}

	public FollowItemLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.FollowItemLayout, defStyleAttr, 0);
		// Styleable indices: 0 is the dim colour, 1 the top line flag, 2 the link line flag, 3 the
		// name.
		showTopLine = tintTypedArray.getBoolean(1, false);
		showLinkLine = tintTypedArray.getBoolean(2, false);
		dimColor = tintTypedArray.getColor(0, ContextCompat.getColor(context, R.color.font_gray));
		nameStr = tintTypedArray.getString(3);
		tintTypedArray.recycle();
		initView();
		initListener();
	}
		
	private void initView() {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_follow_item, null,false);
		vLinkLine = contentView.findViewById(R.id.fi_v_link_line);
		vLinkLightLine = contentView.findViewById(R.id.fi_v_top_line);
		ivNode = (ImageView) contentView.findViewById(R.id.fi_iv_icon);
		tvName = (TextView) contentView.findViewById(R.id.fi_tv_name);
		etDesc = (EditText) contentView.findViewById(R.id.fi_et_desc);
		tvTime = (TextView) contentView.findViewById(R.id.fi_tv_time);
		tvStatus = (TextView) contentView.findViewById(R.id.fi_tv_status);
		tvbSubmit = (TextView) contentView.findViewById(R.id.fi_tvb_submit);
		tvbEdit = (TextView) contentView.findViewById(R.id.fi_tvb_edit);
		llContainer = (LinearLayout) contentView.findViewById(R.id.fi_ll_container);
		addView(contentView);

		// The lines are only switched on here; when the flags are false they keep their visibility
		// from the inflated layout.
		if(showTopLine){
			vLinkLightLine.setVisibility(VISIBLE);
		}
		if(showLinkLine){
			vLinkLine.setVisibility(VISIBLE);
		}
		if (!StringUtils.isEmpty(nameStr)){
			tvName.setText(nameStr);
		}
		tvName.setTextColor(dimColor);
		vLinkLightLine.setBackgroundColor(dimColor);
		vLinkLine.setBackgroundColor(dimColor);
		ivNode.setColorFilter(dimColor);

		etDesc.setFilters(new InputFilter[]{new InputLengthFilter(maxLength)});
	}

	private void initListener(){
		tvbSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing, not even validation.
				if (clickListener != null) {
					// Trimmed so that text made only of spaces fails checkForm just like empty
					// text.
					String content = etDesc.getText().toString().trim();
					if (checkForm(content)) {
						clickListener.onClick(itemIndex,data, content);
					}
				}
			}
		});
		tvbEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvTime.setVisibility(GONE);
				tvStatus.setVisibility(GONE);
				tvbSubmit.setVisibility(VISIBLE);
				tvbEdit.setVisibility(GONE);
				etDesc.setVisibility(View.VISIBLE);
				etDesc.setEnabled(true);
				// Editing mode gets a tinted background and 4 dp padding; setCommitComplete resets
				// both to white and 0.
				etDesc.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.main_bg));
				int padding = SizeUtils.dp2px(getContext(), 4);
				etDesc.setPadding(padding, padding, padding, padding);
				drawLine();
			}
		});
		etDesc.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit can change the container height, so the link line is re-measured after
				// every change.
				drawLine();
			}
		});
	}


	/**
	 * 点亮
	 * @param colorRes 颜色资源
	 */
	public void lighten(@ColorRes int colorRes,FollowEntity data,FollowItemLayout nextItem) {
		this.data = data;
		int color = ContextCompat.getColor(getContext(),colorRes);
		etDesc.setText(data.getServiceInfo());
		llContainer.setVisibility(VISIBLE);
		tvStatus.setVisibility(VISIBLE);
		etDesc.setVisibility(VISIBLE);
		tvbSubmit.setVisibility(GONE);
		// Status 2 shows order_apply_check and status 0 shows order_reject_check, both with an
		// edit button and no time. Every other status is shown as checked.
		if (data.getStatus() == 2 || data.getStatus() == 0){
			tvbEdit.setVisibility(VISIBLE);
			tvTime.setVisibility(GONE);
			if (data.getStatus() == 2){
				tvStatus.setText(R.string.order_apply_check);
			}else {
				tvStatus.setText(R.string.order_reject_check);
			}
		}else{
			ivNode.setColorFilter(color);
			tvName.setTextColor(color);
			vLinkLine.setBackgroundColor(color);
			tvbEdit.setVisibility(GONE);
			tvTime.setVisibility(VISIBLE);
			tvStatus.setTextColor(color);
			etDesc.setTextColor(color);
			tvTime.setText(Common.getCompleteTimeStr(data.getCreateTime()));
			tvStatus.setText(R.string.order_checked);
			// Only a checked node lights the top line of the following item.
			if (nextItem != null){
				nextItem.lightenLine(colorRes);
			}
		}
		// Resizing is skipped when the link line is not shown.
		if(vLinkLine.getVisibility() == VISIBLE){
			drawLine();
		}
	}

	/**
	 * 设置提交完成
	 */
	public void setCommitComplete(){
		// Returns the node to read-only pending state. The status is set to 2 on the bound entity,
		// so a later lighten with the same object shows it as awaiting check.
		tvbEdit.setVisibility(VISIBLE);
		tvbSubmit.setVisibility(View.GONE);
		tvStatus.setVisibility(View.VISIBLE);
		tvTime.setVisibility(GONE);
		etDesc.setEnabled(false);
		etDesc.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
		if (data != null){
			data.setStatus(2);
		}
		tvStatus.setText(R.string.order_apply_check);
		etDesc.setPadding(0,0,0,0);
		drawLine();
	}
	/**
	 * 点亮顶部线
	 */
	public void lightenLine(@ColorRes int colorRes){
		vLinkLightLine.setBackgroundColor(ContextCompat.getColor(getContext(),colorRes));
	}

	/**
	 * The pre-draw listener removes itself on its first call, so each call resizes once, after the
	 * next layout pass. The height is the container's measured height minus 5 dp; for example, 120
	 * px at density 2 gives 120 - 10 = 110 px. Returning true lets that draw go ahead.
	 */
	public void drawLine(){
		ViewTreeObserver viewTreeObserver = llContainer.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				llContainer.getViewTreeObserver().removeOnPreDrawListener(this);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vLinkLine.getLayoutParams();
				layoutParams.height = llContainer.getMeasuredHeight() - SizeUtils.dp2px(getContext(),5);
				vLinkLine.setLayoutParams(layoutParams);
				return true;
			}
		});
	}

	/**
	 * Empty content shows a toast and returns false, which stops the listener call.
	 */
	private boolean checkForm(String content) {
		boolean bool = true;
		if (StringUtils.isEmpty(content)) {
			bool = false;
			ToastUtils.showToast(getContext(),R.string.order_toast_follow_content_empty);
		}
		return bool;
	}

	public  void setItemIndex(int index){
		itemIndex = index;
	}

	/**
	 * This nested interface shadows View.OnClickListener inside the class, which is why the button
	 * listeners name View.OnClickListener in full.
	 */
	public interface OnClickListener{
		void onClick(int index,FollowEntity data, String desc);
	}

	public void setClickListener(OnClickListener onClickListener){
		clickListener = onClickListener;
	}
}
