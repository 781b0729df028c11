/*
 * Turns an inflated view from one of five layouts into its binding object: the layout resource id
 * is first mapped to a local number 1 to 5, then the view's tag must equal that layout's tag
 * string before the matching binding is built. It also maps tag strings back to layout ids and
 * bindable variable ids to names, and names the base adapters mapper as its one dependency.
 */
package com.ja.eoito;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ja.eoito.R;
import com.ja.eoito.databinding.ActivityEditBindingImpl;
import com.ja.eoito.databinding.ActivityJigsawBindingImpl;
import com.ja.eoito.databinding.ActivityLinesBindingImpl;
import com.ja.eoito.databinding.ActivityMyWorkBindingImpl;
import com.ja.eoito.databinding.ActivityWorkDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layouts not put here read back as 0 from SparseIntArray, which every lookup below treats as a
   * layout this mapper does not know.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray();

  static {
    sparseLayoutIds.put(R.layout.activity_edit, 1);
    sparseLayoutIds.put(R.layout.activity_jigsaw, 2);
    sparseLayoutIds.put(R.layout.activity_lines, 3);
    sparseLayoutIds.put(R.layout.activity_my_work, 4);
    sparseLayoutIds.put(R.layout.activity_work_detail, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_jigsaw reads 2, and its view must carry the tag
    // layout/activity_jigsaw_0; an unknown layout id reads 0 and the method returns null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_jigsaw_0".equals(tag)) {
            return new ActivityJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigsaw is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_lines_0".equals(tag)) {
            return new ActivityLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lines is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_work_detail_0".equals(tag)) {
            return new ActivityWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know, since each case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for every input; the only other outcome is an exception when a known layout's
    // first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(sparseLayoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Id 0 is _all; 1, clickHandler, is what the edit and jigsaw bindings accept in setVariable, and
   * 2, handler, is what the lines binding accepts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "handler");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string maps to the layout id it must
   * match there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
      sKeys.put("layout/activity_jigsaw_0", R.layout.activity_jigsaw);
      sKeys.put("layout/activity_lines_0", R.layout.activity_lines);
      sKeys.put("layout/activity_my_work_0", R.layout.activity_my_work);
      sKeys.put("layout/activity_work_detail_0", R.layout.activity_work_detail);
    }
  }
}
