package com.miriria.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fmoduleu.video.R;
import com.miriria.tool.databinding.FragmentHomeBindingImpl;
import com.miriria.tool.databinding.ActivityEditImgBindingImpl;
import com.miriria.tool.databinding.ActivityImageJigsawBindingImpl;
import com.miriria.tool.databinding.ActivityImageWaterBindingImpl;

import java.util.HashMap;

/**
 * The tool module's layouts with bindings, as the data-binding compiler maps them. Each binding
 * takes its presenter under its own variable id, so only "_all" has a name here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(4);

  static {
    sparseLayoutIds.put(R.layout.fragment_home, 1);
    sparseLayoutIds.put(R.layout.activity_edit_img, 2);
    sparseLayoutIds.put(R.layout.activity_image_jigsaw, 3);
    sparseLayoutIds.put(R.layout.activity_image_water, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1:
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_edit_img_0".equals(tag)) {
            return new ActivityEditImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_img is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_image_jigsaw_0".equals(tag)) {
            return new ActivityImageJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_jigsaw is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_image_water_0".equals(tag)) {
            return new ActivityImageWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_water is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/activity_edit_img_0", R.layout.activity_edit_img);
      sKeys.put("layout/activity_image_jigsaw_0", R.layout.activity_image_jigsaw);
      sKeys.put("layout/activity_image_water_0", R.layout.activity_image_water);
    }
  }
}
