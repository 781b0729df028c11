/*
 * Maps the data-binding layout to its binding class for the one bound layout in this module, and
 * hands every other layout to the two dependency mappers that collectDependencies returns.
 * getDataBinder checks the root view's tag against the expected "layout/..._0" key before it
 * builds YyActivityEditorImageBindingImpl. getLayoutId does the reverse, turning that tag back
 * into the resource id, and convertBrIdToString turns binding variable ids into their names.
 */
package com.miriria.yy_image_editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.yy_image_editor.databinding.YyActivityEditorImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to a local case number starting at 1; SparseIntArray.get returns 0 for
   * absent keys, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(1);

  static {
    sparseLayoutIds.put(R.layout.yy_activity_editor_image, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // A layout from another module reads 0 here and falls through to return null, so the lookup
    // can go on to the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; for example, a tag of "layout/yy_activity_editor_image_1"
          // throws instead of binding.
          if ("layout/yy_activity_editor_image_0".equals(tag)) {
            return new YyActivityEditorImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yy_activity_editor_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Array-of-views binding is never built for this layout; the method only checks the first
    // view's tag and then returns null.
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
    // A null or unknown tag yields 0, the same "not found" value the sparse lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * The keys are binding variable ids; SparseArray.get returns null for an id not listed here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "editorHanlder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/yy_activity_editor_image_0", R.layout.yy_activity_editor_image);
    }
  }
}
