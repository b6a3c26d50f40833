/*
 * Reads "path" and "index" from the starting intent, loads the picture with Glide and wires the
 * two buttons. Only delete sets a result, so leaving by back gives the caller Android's default
 * cancel result.
 */
package com.welnevik.yilian.medios;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

/**
 * 图片预览
 * Shows one chosen picture ("path") full screen. "删除" gives back its "index" with result code
 * PublicarActivity.DELETE_IMAGE so the caller removes it; back leaves it.
 */
public class ImageShowActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        ImageView iv_image = findViewById(R.id.iv_image);
        String path = getIntent().getStringExtra("path");
        // A missing "index" reads as 0, so delete would then name the first picture.
        final int index = getIntent().getIntExtra("index", 0);
        Glide.with(this).load(path).into(iv_image);

        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("index", index);
            // The index goes back unchanged, so it points at the same picture only while the
            // caller's list keeps its order.
            setResult(PublicarActivity.DELETE_IMAGE, data);
            finish();
        });
    }
}
