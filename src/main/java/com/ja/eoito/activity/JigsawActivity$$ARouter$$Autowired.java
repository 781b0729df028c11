/*
 * Fills JigsawActivity's imagePath field from the "imagePath" string extra of its starting intent
 * when ARouter's inject is called on it, which JigsawActivity does in onCreate before building its
 * list.
 */
package com.ja.eoito.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class JigsawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JigsawActivity substitute = (JigsawActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
  }
}
