/*
 * Fragment that shows one case file: newInstance packs the CaseFileEntity into the argument
 * bundle, onCreate reads it back, and initData passes its images to one list adapter and its type
 * to another. The model must come through newInstance, because onCreate reads the argument bundle
 * directly.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.os.Bundle;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.CaseContentAdapter;
import com.selbedex.ddwmerchant.adapter.ImagesTextAdapter;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.model.CaseFileEntity;
import com.selbedex.ddwmerchant.view.MyListView;

public class CaseContentFragment extends BaseFragment {

    private static final String PARAM_MODEL = "case_file";

    @Bind(R.id.mlv_case)
    MyListView mlvCase;
    @Bind(R.id.mlv_content_text_images)
    MyListView mlvContent;

    private CaseContentAdapter adapter;
    private ImagesTextAdapter imagesTextAdapter;
    private CaseFileEntity fileModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the argument bundle set by newInstance; without it getArguments() returns null and
        // this call throws.
        fileModel = (CaseFileEntity) getArguments().getSerializable(PARAM_MODEL);
    }

    public static CaseContentFragment newInstance(CaseFileEntity fileModel) {

        Bundle args = new Bundle();
        args.putSerializable(PARAM_MODEL, fileModel);

        CaseContentFragment fragment = new CaseContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_case_content;
    }

    @Override
    protected void initData() {
        // Depends on fileModel from onCreate; a null entity stored by newInstance fails here at
        // getImg().
        imagesTextAdapter = new ImagesTextAdapter(mContext, fileModel.getImg(), true);
        mlvContent.setAdapter(imagesTextAdapter);

        adapter = new CaseContentAdapter(mContext, fileModel.getType());
        mlvCase.setAdapter(adapter);
    }
}
