/*
 * Base holder for news feed rows that binds text, ad badges and images, and handles taps.
 * `setViewData` picks the creative button's label from the template, whether the app is installed
 * and the download state. `creativeViewClickAction` later branches on that same label text, so the
 * two must agree. Taps open a deep link, a web view or a routed screen, and report monitor URL
 * lists through `WeatherFetcher.setCityList`. Images load through Glide with the shared
 * `requestOptions` field. `setThreePicData` replaces that field, which changes later two-argument
 * `loadImageView` calls on the same holder.
 */
package com.module.weathernews.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalrilor.libary.download.DownloadTask;
import com.module.weathernews.bean.QjInfoItemBean;
import com.pelnovo.tianqi.R;

import unnamed.AdCloseListener;
import unnamed.AppVersionProvider;
import unnamed.ClickGuard;
import unnamed.DimensUtil;
import unnamed.FileOpenHelper;
import unnamed.ActivityRouter;
import unnamed.RoundedCornersTransform;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;
import unnamed.ToastPresenter;
import unnamed.WebViewLauncher;
import unnamed.WeatherFetcher;

public class QjBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Options used by the two-argument `loadImageView`. They start as center crop with 5dp corners
     * and are overwritten by `setThreePicData`.
     */
    public RequestOptions requestOptions;
    /**
     * Stored only through `setAdCloseListener` and read by no code here.
     */
    public AdCloseListener adCloseListener;

    public QjBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // The 5dp corner radius is converted to pixels once per holder. The same drawable serves
        // as placeholder, fallback for a null URL, and error image.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.qj_common_img_default_corner_5)
                .fallback(R.drawable.qj_common_img_default_corner_5)
                .error(R.drawable.qj_common_img_default_corner_5)
                .transforms(new CenterCrop(), new RoundedCorners(DimensUtil.dpToPx(itemView.getContext(), 5.0f)));
    }

    /**
     * Looks up the launcher intent for the package name and starts it. Despite its name, this
     * opens an already installed app rather than installing one.
     */
    private void installApp(Context context, String pn) {
        // 启动APP
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pn);
        context.startActivity(intent);
    }

    /**
     * Only entities with `isYidianInfo()` true get a click response; all others are ignored. The
     * action is chosen by comparing the button's current text with decoded labels.
     */
    public void creativeViewClickAction(QjInfoItemBean entity, TextView tvCreative) {
        if (entity == null) {
            return;
        }
        if (entity.isYidianInfo()) {
            String target = entity.getActionUrl();
            // 点击处理
            if (TextUtils.equals(tvCreative.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This label is the one `setViewData` sets when the package is installed, so the
                // app is opened directly.
                installApp(itemView.getContext(), entity.getPn());
            } else if (!TextUtils.equals(tvCreative.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.equals(tvCreative.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // `pn` is always empty at this point, so `guessFileName` always runs. It
                    // derives the name from the action URL and a decoded MIME type, matching
                    // `setViewData`, so this task resolves to the same file on disk.
                    String pn = "";
                    if (TextUtils.isEmpty(pn)) {
                        pn = URLUtil.guessFileName(target, pn, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    DownloadTask downloadTask = new DownloadTask.Builder(itemView.getContext(), target).setFileName(pn).build();
                    // Hands the downloaded file's absolute path to the file opener.
                    FileOpenHelper.getInstance().openFile(itemView.getContext(), downloadTask.getFile().getAbsolutePath());
                } else {
                    if (TextUtils.equals(tvCreative.getText().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Shows a long toast and relabels the button when the label matches. The
                        // monitor lists below are reported whether or not the label matched.
                        ToastPresenter.show(Toast.makeText(itemView.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG));
                        tvCreative.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // 曝光和点击地址
                    if (entity.getCdMonitorUrls() != null) {
                        // The two monitor lists are reported independently; each is skipped only
                        // when it is null.
                        WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getCdMonitorUrls());
                    }
                    if (entity.getStdMonitorUrls() != null) {
                        WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getStdMonitorUrls());
                    }
                }
            }
        }
    }

    /**
     * Handles a tap on the whole row. Taps within the fast-click window are dropped. When a deep
     * link exists, only the deep link path runs and the method returns before the web view.
     */
    public void itemClickAction(QjInfoItemBean entity, View vRoot) {
        if (entity == null) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        boolean isDeepLink = false;
        if (!TextUtils.isEmpty(entity.getDeepLinkUrl())) {
            try {
                // The flag is set before `startActivity`, so if any step in the try block throws,
                // the catch resets it to false. Both outcomes still report the same `alf` monitor
                // list.
                isDeepLink = true;
                if (entity.getAlMonitorUrls() != null) {
                    WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getAlMonitorUrls());
                }
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.parse(entity.getDeepLinkUrl()));
                itemView.getContext().startActivity(intent);
            } catch (Exception e) {
                isDeepLink = false;
            }
            if (isDeepLink) {
                if (entity.getAlfMonitorUrls() != null) {
                    WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getAlfMonitorUrls());
                }
            } else {
                if (entity.getAlfMonitorUrls() != null) {
                    WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getAlfMonitorUrls());
                }
            }
            return;
        } else if (entity.getClickMonitorUrls() != null) {
            WeatherFetcher.getInstance().setCityList(itemView.getContext(), entity.getClickMonitorUrls());
        }
        String url = entity.getUrl();
        // A decoded substring in the URL is replaced before the web view opens. An empty or null
        // URL skips the replacement and is passed on unchanged.
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        WebViewLauncher.launch(url, entity.getTitle());
    }

    /**
     * Tap handler that routes to a screen instead of launching the web view directly. The bundle
     * carries the rewritten URL, the title, a constant true flag and the `showAdIcon` value, each
     * under decoded keys.
     */
    public void itemClickActionTwo(QjInfoItemBean entity, View vRoot, boolean showAdIcon) {
        if (entity == null) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        String url = entity.getUrl();
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getTitle());
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showAdIcon);
        ActivityRouter.route(itemView.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Fills the source, title and creative button for a row. An empty source falls back to a
     * decoded default text.
     */
    public void setViewData(QjInfoItemBean entity, TextView tvTitle, TextView tvCreative, TextView tvSource, String templateSuper) {
        if (entity == null) {
            return;
        }
        String target = entity.getActionUrl();

        // 信息来源
        if (!TextUtils.isEmpty(entity.getSource())) {
            tvSource.setText(entity.getSource());
        } else {
            tvSource.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 标题
        tvTitle.setText(TextUtils.isEmpty(entity.getSummary()) ? entity.getTitle() : entity.getSummary());
        // When the row's template equals `templateSuper`, the creative button is hidden and no
        // label is computed.
        if (TextUtils.equals(entity.getTemplate(), templateSuper)) {
            tvCreative.setVisibility(View.GONE);
        } else {
            tvCreative.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.getPn()) && AppVersionProvider.isInstalled(itemView.getContext(), entity.getPn())) {
                tvCreative.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // With no action URL, the method returns without setting a label. The button then
                // keeps whatever text it held before.
                if (TextUtils.isEmpty(target)) {
                    return;
                }
                String pn = "";
                if (TextUtils.isEmpty(pn)) {
                    pn = URLUtil.guessFileName(target, pn, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Building the task with the same URL and file name lets its state be queried. A
                // completed download, an ongoing download and any other state each get their own
                // label.
                DownloadTask downloadTask = new DownloadTask.Builder(itemView.getContext(), target).setFileName(pn).build();
                if (downloadTask.isCompleted()) {
                    tvCreative.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (downloadTask.isDownloading()) {
                    tvCreative.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    tvCreative.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 普通模式下的图片布局参数
     */
    public void setOneImageLayoutParams178ForNormal(View contentView, Context context, int margin) {
        if (contentView == null) {
            return;
        }
        // The cast assumes the parent layout supplies margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // 17.8:10
        lp.width = (int) (ScreenUtils.getScreenWidth(context) - margin);
        // The width is screen width minus `margin`, and the height keeps a 1.78:1 ratio. For
        // example, 1080 minus 60 gives 1020, and 1020 / 1.78 = 573.03, which truncates to 573.
        lp.height = (int) (lp.width / 1.78f);
        contentView.setLayoutParams(lp);
    }

    public void setAdCloseListener(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    /**
     * When the model's `ctype` equals the decoded ad type, the ad views are shown and the view
     * count is filled in. Any null view is skipped.
     */
    public void setAdLayoutShow(QjInfoItemBean mModel, TextView mAdLeftTextView, TextView mAdCreativeTextView,
                                TextView mAdSeeNumTextView, ImageView mAdIv) {
        if (mModel != null && TextUtils.equals(mModel.getCtype(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (mAdLeftTextView != null) {
                mAdLeftTextView.setVisibility(View.VISIBLE);
            }
            if (mAdIv != null) {
                mAdIv.setVisibility(View.VISIBLE);
            }
            if (mAdCreativeTextView != null) {
                mAdCreativeTextView.setVisibility(View.VISIBLE);
            }
            if (mAdSeeNumTextView != null) {
                mAdSeeNumTextView.setVisibility(View.VISIBLE);
                int mSeeNum = mModel.getSee_nums();
                // A count of 25000 becomes 2.5, formatted with a decoded pattern plus a suffix.
                // Counts from 1 to 10000 show the raw number plus a suffix, so exactly 10000 takes
                // the raw branch. A count of 0 or less hides the view.
                if (mSeeNum > 10000) {
                    mAdSeeNumTextView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mSeeNum / 10000f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (mSeeNum > 0) {
                    mAdSeeNumTextView.setText(mSeeNum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    mAdSeeNumTextView.setVisibility(View.GONE);
                }
            }
        } else {
            // For non-ad models or a null model, all four views are hidden.
            if (mAdLeftTextView != null) {
                mAdLeftTextView.setVisibility(View.GONE);
            }
            if (mAdCreativeTextView != null) {
                mAdCreativeTextView.setVisibility(View.GONE);
            }
            if (mAdSeeNumTextView != null) {
                mAdSeeNumTextView.setVisibility(View.GONE);
            }
            if (mAdIv != null) {
                mAdIv.setVisibility(View.GONE);
            }
        }
    }

    public void loadImageView(ImageView contentView, String imgUrl, RequestOptions options) {
        // A decoded substring in the image URL is replaced before loading. The image fades in with
        // a cross-fade and the caller's options.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            imgUrl = imgUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Glide.with(itemView.getContext())
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(contentView);
    }

    public void loadImageView(ImageView contentView, String imgUrl) {
        // Uses whichever options the field holds now: the constructor's 5dp set, or the 3dp set
        // after `setThreePicData` has run.
        loadImageView(contentView, imgUrl, requestOptions);
    }

    public void setThreePicData(QjInfoItemBean entity, ImageView ivOne, ImageView ivTwo, ImageView ivThree) {
        if (entity == null) {
            return;
        }
        // Reassigns the shared field, so later two-argument loads on this holder use these 3dp
        // placeholders without rounded corners.
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop())
                .placeholder(R.drawable.qj_common_img_default_corner_3)
                .fallback(R.drawable.qj_common_img_default_corner_3)
                .error(R.drawable.qj_common_img_default_corner_3);
        // The first and third images get a 3dp transform with opposite corner flag sets. The
        // middle image uses the field's options, which have no corner rounding.
        RoundedCornersTransform roundTransformFirst = new RoundedCornersTransform(itemView.getContext(), DimensUtil.toPx(itemView.getContext(), 3.0f));
        roundTransformFirst.setCorners(true, false, true, false);
        RequestOptions requestOptionsFirst = new RequestOptions()
                .placeholder(R.drawable.qj_common_img_default_corner_3)
                .fallback(R.drawable.qj_common_img_default_corner_3)
                .error(R.drawable.qj_common_img_default_corner_3)
                .transform(new CenterCrop(), roundTransformFirst);
        RoundedCornersTransform roundTransformThree = new RoundedCornersTransform(itemView.getContext(), DimensUtil.toPx(itemView.getContext(), 3.0f));
        roundTransformThree.setCorners(false, true, false, true);
        RequestOptions requestOptionsThree = new RequestOptions()
                .placeholder(R.drawable.qj_common_img_default_corner_3)
                .fallback(R.drawable.qj_common_img_default_corner_3)
                .error(R.drawable.qj_common_img_default_corner_3)
                .transform(new CenterCrop(), roundTransformThree);
        // 加载图片
        // 设置第1张图片
        if (entity.getImage_urls() != null && entity.getImage_urls().size() > 0) {
            loadImageView(ivOne, entity.getImage_urls().get(0), requestOptionsFirst);
        }
        // 设置第2张图片
        if (entity.getImage_urls() != null && entity.getImage_urls().size() > 1) {
            loadImageView(ivTwo, entity.getImage_urls().get(1), requestOptions);
        }
        // 设置第3张图片
        if (entity.getImage_urls() != null && entity.getImage_urls().size() > 2) {
            loadImageView(ivThree, entity.getImage_urls().get(2), requestOptionsThree);
        }
    }
}
