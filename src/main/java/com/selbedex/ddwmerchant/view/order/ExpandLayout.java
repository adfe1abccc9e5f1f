/*
 * A collapsible section made of a coloured header bar with a title and toggle button, a content
 * area, and an optional footer key/value row. Six styled attributes set the title, footer key,
 * footer visibility, bar colour, starting expanded state and whether a bottom divider appears when
 * expanded. initView applies the starting state directly, without animation. Each tap on the
 * toggle flips isExpanded and calls expand or collapse. Those rotate the button over 500 ms and
 * show or hide the content, the line above the footer and the bottom divider.
 */
package com.selbedex.ddwmerchant.view.order;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

public class ExpandLayout extends FrameLayout {
	private String titleText;
	private String footKeyText;
	private boolean showFoot;
	private int barColor;
	private boolean defaultExpand;
	private boolean showCut;
	
	/**
	 * Current open state; it starts equal to defaultExpand and is changed only by expand and
	 * collapse.
	 */
	private boolean isExpanded;
	
	private TextView tvTitle;
	private ImageButton ibExpand;
	private LinearLayout llContent;
	private LinearLayout rlFoot;
	private TextView tvFootKey;
	private TextView tvFootValue;
	private ImageView ivLine;
	private RelativeLayout rlBar;
	private View vBottomLine;
	
	public ExpandLayout(Context context) {
		this(context,null);
	}
	
	public ExpandLayout(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}
	
	public ExpandLayout(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ExpandLayout,defStyleAttr,0);
		titleText=tintTypedArray.getString(0);
		footKeyText=tintTypedArray.getString(1);
		showFoot=tintTypedArray.getBoolean(2, false);
		// Falls back to the white colour resource when no bar colour attribute is given.
		barColor=tintTypedArray.getColor(3, ContextCompat.getColor(context, R.color.white));
		defaultExpand=tintTypedArray.getBoolean(4, false);
		showCut=tintTypedArray.getBoolean(5, false);
		tintTypedArray.recycle();//资源释放
		
		isExpanded=defaultExpand;
		
		initView();
		setListener();
	}
	
	private void initView() {
		View contentView=View.inflate(getContext(), R.layout.layout_expand, null);
		tvTitle=(TextView) contentView.findViewById(R.id.expand_tv_title);
		ibExpand=(ImageButton) contentView.findViewById(R.id.expand_ib_expand);
		llContent=(LinearLayout) contentView.findViewById(R.id.expand_ll_content);
		rlFoot=(LinearLayout) contentView.findViewById(R.id.expand_rl_foot);
		tvFootKey=(TextView) contentView.findViewById(R.id.expand_tv_foot_key);
		tvFootValue=(TextView) contentView.findViewById(R.id.expand_tv_foot_value);
		ivLine=(ImageView) contentView.findViewById(R.id.expand_iv_line);
		rlBar=(RelativeLayout) contentView.findViewById(R.id.expand_rl_bar);
		vBottomLine=contentView.findViewById(R.id.expand_v_bottom_line);
		addView(contentView);
		
		if(titleText!=null){
			tvTitle.setText(titleText);
		}
		if(footKeyText!=null){
			tvFootKey.setText(footKeyText);
		}
		
		// Without a footer, the line above it is hidden here and stays hidden, because expand and
		// collapse only touch it when showFoot is true.
		if(showFoot){
			showFoot();
		}else{
			hidenFoot();
			ivLine.setVisibility(View.GONE);
		}
		rlBar.setBackgroundColor(barColor);
		
		// The starting icon depends on the starting state: ic_collapse when open, ic_expand when
		// closed. The rotation angles in expand and collapse are chosen relative to this icon.
		if(defaultExpand){
			ibExpand.setImageResource(R.drawable.ic_collapse);
			llContent.setVisibility(View.VISIBLE);
			if(showFoot){
				ivLine.setVisibility(View.VISIBLE);
			}
			if(showCut){
				vBottomLine.setVisibility(View.VISIBLE);
			}
		}else{
			ibExpand.setImageResource(R.drawable.ic_expand);
			llContent.setVisibility(View.GONE);
			vBottomLine.setVisibility(View.GONE);
		}
	}
	
	private void setListener() {
		ibExpand.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isExpanded){
					collapse();
				}else{
					expand();
				}
			}
		});
	}
	
	private void expand() {
		isExpanded=true;
		ibExpand.clearAnimation();
		// For a section that starts closed, expanding turns ic_expand from 0 to 180 and collapsing
		// turns it back from 180 to 0. When defaultExpand is true the icon is already ic_collapse,
		// so the angles are swapped: collapsing goes 0 to 180 and a later expand returns 180 to 0.
		float start=0;
		float end=180;
		if(defaultExpand){
			start=180;
			end=0;
		}
		ObjectAnimator.ofFloat(ibExpand,"rotation", start, end).setDuration(500).start();
		
		if(showFoot){
			ivLine.setVisibility(View.VISIBLE);
		}
		
		if(showCut){
			vBottomLine.setVisibility(View.VISIBLE);
		}
		llContent.setVisibility(View.VISIBLE);
	}
	
	private void collapse() {
		isExpanded=false;
		ibExpand.clearAnimation();
		float start=180;
		float end=0;
		if(defaultExpand){
			start=0;
			end=180;
		}
		ObjectAnimator.ofFloat(ibExpand, "rotation",start,end).setDuration(500).start();
		
		if(showFoot){
			ivLine.setVisibility(View.GONE);
		}
		// The divider is hidden on collapse whatever showCut says, since it belongs only to the
		// open state.
		vBottomLine.setVisibility(View.GONE);
		llContent.setVisibility(View.GONE);
	}
	
	public void hidenFoot(){
		rlFoot.setVisibility(View.GONE);
	}
	
	public void showFoot(){
		rlFoot.setVisibility(View.VISIBLE);
	}
	
	public void setFootValueText(String valueText){
		tvFootValue.setText(valueText);
	}

	/**
	 * Replaces any earlier content; the new view is stretched to full width and wraps its height
	 * inside the content column.
	 */
	public void setContentView(View content){
		llContent.removeAllViews();
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		content.setLayoutParams(layoutParams);
		llContent.addView(content);
	}
	
}
