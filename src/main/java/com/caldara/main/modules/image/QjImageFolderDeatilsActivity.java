/*
 * Shows the images of one folder in a grid, with a bottom bar that counts the selection. init
 * subscribes to FinishEvent, binds views with ButterKnife, refreshes the bar, reads the folder
 * from the intent, sorts its images and gives them to ImageFolderAdapter. The selection is kept in
 * the shared ImageSelectionManager.selectedImages, and onResume redraws the grid and bar to
 * reflect it. Send and cancel post FinishEvent so every subscribed picker screen closes. The
 * origin toggle flips the static AppPaths.enabled flag.
 */
package com.caldara.main.modules.image;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjImageFolderBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.ArrayList;
import java.util.Collections;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AppPaths;
import unnamed.FinishEvent;
import unnamed.ImageFolderAdapter;
import unnamed.ImageSelectionManager;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;

/**
 * 图片文件夹详情界面
 */
public class QjImageFolderDeatilsActivity extends QjBaseImageActivity {

    @BindView(R.id.btn_cancel)
    public TextView btnCancel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    private ArrayList<QjImageInfoBean> images;
    @BindView(R.id.gv)
    public GridView gv;
    private ImageFolderAdapter adapter;

    @BindView(R.id.btn_look)
    public TextView btnLook;
    @BindView(R.id.tv_origin)
    public TextView tvOrigin;
    @BindView(R.id.btn_send)
    public TextView btnSend;
    @BindView(R.id.tv_imagenums)
    public TextView tvImagenums;
    @BindView(R.id.fl_haschooseimage)
    public FrameLayout flHaschooseimage;
    @BindView(R.id.tv_dissend)
    public TextView tvDissend;

    /**
     * The API level is needed for setCompoundDrawablesRelativeWithIntrinsicBounds. The generated
     * binding sends clicks on all four ids to this method, which branches on the id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.btn_look, R.id.tv_origin, R.id.btn_send,R.id.btn_cancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_look) {
            Intent intent = new Intent(this, QjPreviewImageActivity.class);
            startActivity(intent);
        } else if (i == R.id.btn_send) {
            ToastUtil2.showSendToast(this);
            EventBus.getDefault().post(new FinishEvent());
            finish();
        } else if (i == R.id.tv_origin) {
            // If the flag is true, the text turns color4a with the qj_rd_n icon and the flag
            // becomes false. If it is false, the text turns colorPrimary with the qj_rd_s icon and
            // the flag becomes true. The flag is static, so its value outlives this activity.
            if (AppPaths.enabled) {
                tvOrigin.setTextColor(context.getResources().getColor(R.color.color4a));
                tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.qj_rd_n, 0, 0, 0);
                AppPaths.enabled = false;
            } else {
                tvOrigin.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.qj_rd_s, 0, 0, 0);
                AppPaths.enabled = true;
            }
        }else if(i==R.id.btn_cancel){
            EventBus.getDefault().post(new FinishEvent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on any FinishEvent, including the ones this screen posts from send and cancel.
     */
    @Subscriber
    public void finishActivity(FinishEvent m)
    {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister is paired with the register call in init.
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // init runs inside onCreate, so adapter is normally set by the first onResume. This call
        // redraws the grid and bar after the selection has changed elsewhere.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            //设置底部的选择状态信息
            refreshBottomInfo();
        }
    }

    /**
     * 刷新底部的头信息
     */
    public void refreshBottomInfo() {
        // Example: with 3 selected, tvDissend is hidden and the counter frame shows "3". With 0
        // selected, only tvDissend is shown.
        int selectnum = ImageSelectionManager.selectedImages.size();
        if (selectnum == 0) {
            tvDissend.setVisibility(View.VISIBLE);
            flHaschooseimage.setVisibility(View.GONE);

        } else {
            tvDissend.setVisibility(View.GONE);
            flHaschooseimage.setVisibility(View.VISIBLE);
            tvImagenums.setText(""+selectnum);


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qj_activity_image_folder_deaitls_new;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // Binding has to come before refreshBottomInfo and the view calls below, because they use
        // the bound fields. context is already this, set by the base onCreate.
        ButterKnife.bind(context);

        // 获取底部信息
        refreshBottomInfo();

        // 获取绑定的数据
        QjImageFolderBean imageFolder = (QjImageFolderBean) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化数据展示
        if (imageFolder != null) {
            tvTitle.setText(imageFolder.getName());
            images = imageFolder.getImages();
            if (images != null && !images.isEmpty()) {
                // Sorted in place by the natural order of QjImageInfoBean. A null or empty list is
                // skipped.
                Collections.sort(images);
            }

        }
        // If no folder arrived, images is still null when it is passed to the adapter.
        adapter = new ImageFolderAdapter(this, images);

        gv.setAdapter(adapter);
    }
}
