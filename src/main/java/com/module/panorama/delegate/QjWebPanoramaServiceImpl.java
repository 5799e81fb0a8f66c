/*
 * Service registered with ARouter that builds the web panorama pay view and gates ad dialogs by
 * source. Each method checks the source with isPanoramaSource, which compares it against two
 * decoded strings. Only a matching source shows the ad through AdDialogManager2, and the callback
 * variant reports completion at once for any other source.
 */
package com.module.panorama.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.webviewservice.OsWebPanoramaService;
import com.module.panorama.widget.QjWebPanoramaPayLayout;

import unnamed.AdCallback3;
import unnamed.AdDialogManager2;
import unnamed.PanoramaCallback;
import unnamed.StringDecoder;

@Route(path = "/webPage111/WebPanoramaService")
public class QjWebPanoramaServiceImpl implements  OsWebPanoramaService{

    @Override
    public void init(Context context) {
    }

    public final boolean isPanoramaSource(String source) {
        // TextUtils.equals treats two nulls as equal and returns false when only one side is null.
        return TextUtils.equals(source, StringDecoder.decode(new byte[]{}, new byte[]{}))
                || TextUtils.equals(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View createPayLayout(@NonNull final ComponentActivity context, String url, String source) {
        // A null url is replaced by a decoded default so the layout always receives a string; the
        // result of the source check is passed as its boolean argument.
        QjWebPanoramaPayLayout webPanoramaPayLayout = new QjWebPanoramaPayLayout(context, url != null ? url : StringDecoder.decode(new byte[]{}, new byte[]{}), isPanoramaSource(source));
        return webPanoramaPayLayout;
    }

    @Override
    public void showPanoramaAd(ComponentActivity context, String source) {
        if (isPanoramaSource(source)) {
            AdDialogManager2.getInstance().showAd(context);
        }
    }

    @Override
    public void showPanoramaAdWithCallback(ComponentActivity context, String source, final PanoramaCallback callback) {
        if (isPanoramaSource(source)) {
            // Exiting the dialog maps to onComplete and keeping on maps to onCancel; a null
            // callback is allowed and only skips the report.
            AdDialogManager2.getInstance().showAdWithCallback(context, new AdCallback3() {
                @Override
                public void onExit() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onKeepOn() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        } else {
            // A non-matching source shows nothing and completes at once, so callers can always
            // continue from onComplete.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
