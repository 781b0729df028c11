/*
 * When ARouter injects a WorkDetailActivity, copies the "content" string extra from its launching
 * Intent into the activity's content field. The cast means the target must be a
 * WorkDetailActivity.
 */
package com.ja.eoito.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WorkDetailActivity substitute = (WorkDetailActivity) target;
        substitute.content = substitute.getIntent().getStringExtra("content");
    }
}
