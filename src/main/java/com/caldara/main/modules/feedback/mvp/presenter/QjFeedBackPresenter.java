/*
 * Presenter for the feedback screen. It joins a FeedBackModel to a FeedBackModule view and reaches
 * the view as the mRootView field inherited from BasePresenter. The camera and album requests set
 * the static PermissionFlags.requesting to true before delegating to RegularPermissionDialogs. The
 * callbacks reset the flag on grant, denial or a dialog click, and only a grant calls the view's
 * takePhoto or lookPhoto. submitFeedBack checks the network for the view's activity, and onDestroy
 * drops the four public references.
 */
package com.caldara.main.modules.feedback.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.BasePresenter;
import com.caldara.main.modules.feedback.bean.QjFeedBackBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import unnamed.AppActivityManager;
import unnamed.FeedBackModel;
import unnamed.FeedBackModule;
import unnamed.ImageLoader3;
import unnamed.PermissionCallback2;
import unnamed.PermissionFlags;
import unnamed.RegularPermissionDialogs;
import unnamed.StringDecoder;
import unnamed.UiUtils;

public class QjFeedBackPresenter extends BasePresenter<FeedBackModel, FeedBackModule> {
    /**
     * These public references are cleared in onDestroy, so they must not be used after the
     * presenter is destroyed.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;


    private final Dialog mDialogFailed = null;
    private final Dialog mDialogNever = null;

    /**
     * Hands the model and view to BasePresenter, which supplies the mRootView field used by the
     * permission callbacks and submitFeedBack.
     */
    public QjFeedBackPresenter(FeedBackModel model, FeedBackModule rootView) {
        super(model, rootView);
    }

    /**
     * Builds one File per image bean from its path field and returns an empty list when
     * UiUtils.isEmptyList reports the input empty; for example, three beans yield files for
     * indices 0 and 1 only.
     */
    private ArrayList<File> setFile(ArrayList<QjImageInfoBean> paths) {
        ArrayList<File> files = new ArrayList<>();
        if (!UiUtils.isEmptyList(paths)) {
            final int length = paths.size();
            // The last entry is not turned into a file
            for (int i = 0; i < length - 1; i++) {
                File file = new File(paths.get(i).path);
                // A missing path is created with mkdir, and the File is added whether or not mkdir
                // succeeds.
                if (!file.exists()) {
                    file.mkdir();
                }
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Joins the URLs into one string with the decoded separator after every entry except the last,
     * so ["a","b","c"] becomes a, separator, b, separator, c; an empty list returns an empty
     * string.
     */
    private String setImageUrl(List<String> urls) {
        String imgs = "";
        if (!UiUtils.isEmptyList(urls)) {
            for (int i = 0; i < urls.size(); i++) {
                if (i == urls.size() - 1) {
                    imgs += urls.get(i);
                } else {
                    imgs += urls.get(i) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return imgs;
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released so the
        // presenter holds no Application or manager after the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only onGranted opens the camera, through mRootView.takePhoto. onDenied, onPermissionDenied
     * and onDialogClick only clear the flag, and the remaining callbacks defer to the interface
     * defaults.
     */
    public void requestCameraPermission(FragmentActivity context) {

        PermissionFlags.requesting = true;
        RegularPermissionDialogs.getInstance().requestCameraPermission(context, new PermissionCallback2() {
            @Override
            public void onGranted() {
                PermissionFlags.requesting = false;
                mRootView.takePhoto();
            }

            @Override
            public void onRequestStart() {
                PermissionCallback2.super.onRequestStart();
            }

            @Override
            public void onDenied(List<String> list) {
                PermissionFlags.requesting = false;


            }

            @Override
            public void onResult(boolean b) {
                PermissionCallback2.super.onResult(b);
            }

            @Override
            public void onListResult(List list) {
                PermissionCallback2.super.onListResult(list);
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {

                PermissionFlags.requesting = false;
            }

            @Override
            public void onDialogClick(View v) {
                PermissionFlags.requesting = false;
            }

            @Override
            public void onViewShown(View view) {
            }

            @Override
            public void onRequestEnd() {
                PermissionCallback2.super.onRequestEnd();
            }
        });
    }

    public void requestStoragePermission(FragmentActivity context) {
        // Same flag handling as the camera request, except that a grant calls mRootView.lookPhoto
        // to open the album.
        PermissionFlags.requesting = true;
        RegularPermissionDialogs.getInstance().showAlbumPermission(context, new PermissionCallback2() {
            @Override
            public void onGranted() {
                PermissionFlags.requesting = false;
                mRootView.lookPhoto();
            }

            @Override
            public void onRequestStart() {
                PermissionCallback2.super.onRequestStart();
            }

            @Override
            public void onDenied(List<String> list) {
                PermissionFlags.requesting = false;


            }

            @Override
            public void onResult(boolean b) {
                PermissionCallback2.super.onResult(b);
            }

            @Override
            public void onListResult(List list) {
                PermissionCallback2.super.onListResult(list);
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {

                PermissionFlags.requesting = false;

            }

            @Override
            public void onDialogClick(View v) {
                PermissionFlags.requesting = false;


            }

            @Override
            public void onViewShown(View view) {
            }

            @Override
            public void onRequestEnd() {
                PermissionCallback2.super.onRequestEnd();
            }
        });
    }

    public void submitFeedBack(QjFeedBackBean qjFeedBackBean) {
        // When UiUtils reports no network for the view's activity, the user is told through
        // showMessage.
        if (!UiUtils.isNetworkAvailable(mRootView.getActivity())) {
            mRootView.showMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void uploadImage(ArrayList<QjImageInfoBean> qjImageInfoBeans, final QjFeedBackBean qjFeedBackBean) {


    }

    public void requestQqGroup() {

    }
}
