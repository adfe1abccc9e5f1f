/*
 * A product summary block that inflates a layout holding an image, a name, a price and a benefit
 * amount. fillContent writes these values in, loading the image through ImageManager.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.ImageManager;

/**
 * 类说明:商品基础信息
 */
public class GoodsInfoLayout extends FrameLayout{
	private ImageView ivImage;
	private TextView tvName;
	private TextView tvPrice;
	private TextView tvBenefitMoney;
	private LinearLayout llBenefit;

	public GoodsInfoLayout(Context context) {
		this(context,null);
	}

	public GoodsInfoLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsInfoLayout(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		View contentView=View.inflate(getContext(),R.layout.layout_goods_info, null);
		tvName=(TextView) contentView.findViewById(R.id.goods_info_tv_name);
		tvBenefitMoney=(TextView) contentView.findViewById(R.id.goods_info_tv_benefit_money);
		tvPrice=(TextView) contentView.findViewById(R.id.goods_info_tv_price);
		ivImage=(ImageView) contentView.findViewById(R.id.goods_info_iv_image);
		llBenefit=(LinearLayout) contentView.findViewById(R.id.goods_info_ll_benefit);
		addView(contentView);
	}

	/**
	 * @param imageUrl 商品图片
	 * @param name 商品名称
	 * @param price 商品价格
	 */
	public void fillContent(String imageUrl,String name,int price,int benefitMoney) {
		// A null or empty image URL or name is skipped, leaving whatever the views already show.
		if(imageUrl!=null&&!imageUrl.isEmpty()) {
			if(ivImage!=null) {
				// The image is requested with the size arguments 120 by 90.
				new ImageManager(getContext()).loadUrlImage(imageUrl,ivImage,120,90);
			}
		}
		if(name!=null&&!name.isEmpty()) {
			if(tvName!=null) {
				tvName.setText(name);
			}
		}
		if(tvPrice!=null) {
			// Price and benefit are always written, zero included, through the same
			// money_format_mark resource, with the int passed straight to String.format.
			tvPrice.setText(String.format(getContext().getString(R.string.money_format_mark),price));
		}

		if(tvBenefitMoney!=null) {
			tvBenefitMoney.setText(String.format(getContext().getString(R.string.money_format_mark),benefitMoney));
		}

	}
}
