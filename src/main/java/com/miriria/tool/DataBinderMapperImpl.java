/*
 * Maps this module's seven layout resource ids to their binding classes. getDataBinder turns a
 * resource id into a local case number through sparseLayoutIds, checks the root view's tag against
 * the one tag expected for that layout, and constructs the matching BindingImpl. getLayoutId goes
 * the other way, from tag to resource id, and convertBrIdToString names variable ids.
 * collectDependencies adds the base adapters mapper next to this one.
 */
package com.miriria.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fmoduleu.video.R;
import com.miriria.tool.databinding.ActivityEditImgBindingImpl;
import com.miriria.tool.databinding.ActivityImageJigsawBindingImpl;
import com.miriria.tool.databinding.ActivityImageWaterBindingImpl;
import com.miriria.tool.databinding.FragmentHomeBindingImpl;
import com.miriria.tool.databinding.ActivityEditUserBindingImpl;
import com.miriria.tool.databinding.ActivityFeedbackBindingImpl;
import com.miriria.tool.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to case number 1 to 7. An unknown id reads as SparseIntArray's default 0,
   * which every > 0 check below treats as not handled here.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray();

  static {
    sparseLayoutIds.put(R.layout.activity_edit_img, 1);
    sparseLayoutIds.put(R.layout.activity_image_jigsaw, 2);
    sparseLayoutIds.put(R.layout.activity_image_water, 3);
    sparseLayoutIds.put(R.layout.fragment_home, 4);
    sparseLayoutIds.put(R.layout.activity_edit_user, 5);
    sparseLayoutIds.put(R.layout.activity_feedback, 6);
    sparseLayoutIds.put(R.layout.fragment_mine, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 4, so case 4 accepts only the tag
    // layout/fragment_home_0 and builds FragmentHomeBindingImpl.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a variant, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_edit_img_0".equals(tag)) {
            return new ActivityEditImgBindingImpl(component, view);
          }
          // Any other tag on a known layout is an error, not a fall-through to null.
          throw new IllegalArgumentException("The tag for activity_edit_img is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_image_jigsaw_0".equals(tag)) {
            return new ActivityImageJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_jigsaw is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_image_water_0".equals(tag)) {
            return new ActivityImageWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_water is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from sparseLayoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No case builds a binding from several views, so every
    // path that does not throw returns null.
    if(sparseLayoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags not in the table give 0, as a null tag does above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids missing from InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Id 0 is the entry for all variables; one name can appear under several ids, as presenter
      // does here.
      sKeys.put(0, "_all");
      sKeys.put(2, "presenter");
      sKeys.put(4, "presenter");
      sKeys.put(5, "presenter");
      sKeys.put(6, "presenter");
      sKeys.put(8, "presenter");
      sKeys.put(11, "handler");
      sKeys.put(16, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of sparseLayoutIds' keys, looked up by the root tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      sKeys.put("layout/activity_edit_img_0", R.layout.activity_edit_img);
      sKeys.put("layout/activity_image_jigsaw_0", R.layout.activity_image_jigsaw);
      sKeys.put("layout/activity_image_water_0", R.layout.activity_image_water);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
    }
  }
}
