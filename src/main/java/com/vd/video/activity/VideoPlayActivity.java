/*
 * Shows the "title" extra in tv_title and starts playing the "videoUrl" extra in the VideoView as
 * soon as the screen is created.
 */
package com.vd.video.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vd.video.R;

/**
 * The player the video lists open: plays videoUrl and shows title.
 */
@Route(path = "/app/video_acitivty")
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(getIntent().getStringExtra("videoUrl"));
        // start can follow setVideoPath immediately, because VideoView begins playback once the
        // source has been prepared.
        videoView.start();
    }
}
