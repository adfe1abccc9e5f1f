/*
 * A labelled key/value row. The constructor reads an optional key text from the styled attributes
 * and inflates the row layout, keeping its key and value text views. It pre-fills the key when
 * that text was given, and callers set or replace both texts later through the overloaded setters.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

public class ExpandContentItemLayout extends RelativeLayout{
	private String keyText;
	private TextView tvKey;
	private TextView tvValue;
	
	public ExpandContentItemLayout(Context context) {
		this(context,null);
	}
	
	public ExpandContentItemLayout(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}
	
	public ExpandContentItemLayout(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Only attribute index 0 is read, as the key text; getString yields null when the
		// attribute is absent, and initView then leaves the key view as inflated.
		TintTypedArray tintTypedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.ExpandContentItemLayout,defStyleAttr,0);
		keyText=tintTypedArray.getString(0);
		tintTypedArray.recycle();//资源释放
		initView();
	}
	
	private void initView() {
		// Inflated without a root and then added as the single child, so the row takes the
		// parent's default layout params.
		View contentView=View.inflate(getContext(),R.layout.layout_expand_content_item, null);
		tvKey=(TextView) contentView.findViewById(R.id.expand_content_item_key);
		tvValue=(TextView) contentView.findViewById(R.id.expand_content_item_value);
		addView(contentView);
		if(keyText!=null){
			setKey(keyText);
		}
	}
	
	/**
	 * Takes a string resource id; the String overload below covers text that is already resolved.
	 */
	public void setKey(@StringRes int key){
		tvKey.setText(key);
	}
	public void setKey(String key){
		tvKey.setText(key);
	}
	
	public void setValue(String value){
		tvValue.setText(value);
	}
	
	public void setValue(SpannableString value){
		tvValue.setText(value);
	}
	
}
