/*
 * When ARouter injects a LinesActivity, copies the "imagePath" string extra from its launching
 * Intent into the activity's imagePath field. The cast means the target must be a LinesActivity.
 */
package com.ja.eoito.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LinesActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LinesActivity substitute = (LinesActivity) target;
        substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
    }
}
