package com.fmoduleu.video.signin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fmoduleu.video.R;

/**
 * Stand-in for the sign-in module's article screen: extra type 0 shows the user agreement, 1 the
 * privacy policy.
 */
@Route(path = "/login_register/article")
public class ArticleActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getIntExtra("type", 0) == 0 ? R.string.user_agreement : R.string.privacy_policy);
        setContentView(text);
    }
}
