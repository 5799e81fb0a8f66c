/*
 * Hosts the voice fragment as a full-screen page and passes it a numeric jump type read from the
 * launching intent.
 */
package com.module.voicenew.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.module.voicenew.fragment.QjVoiceFragment;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

/**
 * 语音播报页：以页面方式打开语音 fragment，jumpType 由 QjVoiceNewService.jumpToVoicePage 传入
 */
public class QjVoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qj_activity_voice);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        int jumpType = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String type = extras.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only a nonempty all-digit string is parsed; "-1", an empty string or a missing extra
            // leave the type at 0.
            if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) {
                jumpType = Integer.parseInt(type);
            }
        }
        // The fragment fills the window's content root.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QjVoiceFragment.getInstance(jumpType, null))
                .commit();
    }
}
