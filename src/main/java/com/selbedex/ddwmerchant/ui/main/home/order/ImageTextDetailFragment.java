/*
 * Shows a case's image-text content as two lists inside a fragment. The case entity travels as a
 * serializable argument, set by newInstance and read back in onCreate. initData fills one list
 * straight from the case's meeting entries, and turns each image of the case into a one-image item
 * for the other list. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.ImagesTextAdapter;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.model.CaseDetailEntity;
import com.selbedex.ddwmerchant.model.ImageTextEntity;
import com.selbedex.ddwmerchant.model.ImageTextListEntity;
import com.selbedex.ddwmerchant.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文列表
 */
public class ImageTextDetailFragment extends BaseFragment {

    @Bind(R.id.mlv_district_text_images)
    MyListView mlvDistrictTextImages;
    @Bind(R.id.mlv_image_text)
    MyListView mlvImageText;

    private ImagesTextAdapter imagesTextAdapter;
    private ImagesTextAdapter adapter;
    /**
     * Argument key that newInstance uses to store the case and onCreate uses to read it.
     */
    private static final String PARAM_LIST = "param_list";
    private CaseDetailEntity mModel;

    public ImageTextDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a fragment made with the bare constructor has
        // none to read.
        mModel = (CaseDetailEntity) getArguments().getSerializable(PARAM_LIST);
    }

    public static ImageTextDetailFragment newInstance(CaseDetailEntity model) {
        Bundle args = new Bundle();
        args.putSerializable(PARAM_LIST, model);
        ImageTextDetailFragment fragment = new ImageTextDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_image_text_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound so the two list fields point into it;
        // onDestroyView undoes this binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        // The meeting list is handed to the adapter directly, with no conversion.
        imagesTextAdapter = new ImagesTextAdapter(mContext,mModel.getMeeting(),false);
        mlvDistrictTextImages.setAdapter(imagesTextAdapter);
        // Each image becomes its own entry, with the image's content as the description and a
        // single ImageTextEntity built from its img, width and height. Three images give three
        // entries, kept in the same order.
        List<ImageTextListEntity> mList = new ArrayList<>();
        for (int i = 0; i < mModel.getImages().size(); i++) {
            ImageTextListEntity model = new ImageTextListEntity();
            model.setName("");
            model.setDescribe(mModel.getImages().get(i).getContent());
            List<ImageTextEntity> models = new ArrayList<>();
            models.add(new ImageTextEntity(mModel.getImages().get(i).getImg(),mModel.getImages().get(i).getWidth(),mModel.getImages().get(i).getHeight()));
            model.setImgs(models);
            mList.add(model);
        }

        // The converted entries feed the second list through a separate adapter instance.
        adapter = new ImagesTextAdapter(mContext, mList,false);
        mlvImageText.setAdapter(adapter);
    }


}
