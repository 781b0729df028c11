/*
 * Builds its screen in code, not from a layout resource: a text and a button with id btn_buy whose
 * click only shows a toast.
 */
package com.fmoduleu.video.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fmoduleu.video.R;

import common.base.core.util.ToastUtil;

/**
 * Stand-in for the billing module's VIP screen: VIP is not open here, so buying answers unpaid and
 * nothing changes the user's vip.
 */
@Route(path = "/vip/vip")
public class VipActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(R.string.vip_not_open);
        layout.addView(text);
        Button buy = new Button(this);
        buy.setId(R.id.btn_buy);
        buy.setText(R.string.vip_buy);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show(VipActivity.this, getString(R.string.vip_unpaid));
            }
        });
        layout.addView(buy);
        setContentView(layout);
    }
}
