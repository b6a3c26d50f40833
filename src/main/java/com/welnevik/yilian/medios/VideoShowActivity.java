/*
 * onCreate reads the path and type, sets the delete button's visibility, and starts playback once
 * the VideoView is prepared. onPause pauses the player and onDestroy releases it. Back sets no
 * result, so the caller sees the default cancel.
 */
package com.welnevik.yilian.medios;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.tools.Utility;

/**
 * 视频播放
 * Plays the video at "videopath" (a local file or a URL). Topic screens pass "type" 1: watch
 * only. Without it (PublicarActivity's chosen video) "删除" gives back result code
 * PublicarActivity.DELETE_VIDEO so the caller drops the video.
 */
public class VideoShowActivity extends BaseActivity {

    private VideoView vv_video;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show);
        vv_video = findViewById(R.id.vv_video);
        String videoPath = getIntent().getStringExtra("videopath");
        int type = getIntent().getIntExtra("type", 0);

        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        View tv_delete = findViewById(R.id.tv_delete);
        // Type 1 hides delete; any other value shows it, including a missing extra read as 0.
        tv_delete.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        tv_delete.setOnClickListener(v -> {
            // No intent data is sent; the result code alone carries the request.
            setResult(PublicarActivity.DELETE_VIDEO);
            finish();
        });

        // When Utility.isEmpty reports the path empty, no player is set up and only the buttons
        // work.
        if (!Utility.isEmpty(videoPath)) {
            vv_video.setMediaController(new MediaController(this));
            vv_video.setVideoPath(videoPath);
            vv_video.setOnPreparedListener(mp -> vv_video.start());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vv_video != null && vv_video.isPlaying()) {
            vv_video.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (vv_video != null) {
            // stopPlayback releases the media player before the activity is torn down.
            vv_video.stopPlayback();
        }
        super.onDestroy();
    }
}
