/*
 * Sets EditorImageActivity's imagePath from the launching intent's "imagePath" string extra
 * whenever ARouter injects that activity.
 */
package com.miriria.yy_image_editor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditorImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditorImageActivity substitute = (EditorImageActivity)target;
    // The assignment is unconditional, so an absent extra replaces the "" initializer with null.
    substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
  }
}
