/*
 * Maps the three video fragment layouts to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a local index from 1 to 3 through sparseLayoutIds.
 * It then checks the root view's tag against the expected layout tag before building the binding.
 * getLayoutId does the reverse lookup from tag to resource id, and layouts this mapper lacks are
 * left to the mappers from collectDependencies.
 */
package com.vd.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vd.video.databinding.FragmentVideoFiveBindingImpl;
import com.vd.video.databinding.FragmentVideoFourBindingImpl;
import com.vd.video.databinding.FragmentVideoOneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local indexes. SparseIntArray.get returns 0 for an unknown id,
   * which is why the indexes start at 1.
   */
  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(3);

  static {
    sparseLayoutIds.put(R.layout.fragment_video_five, 1);
    sparseLayoutIds.put(R.layout.fragment_video_four, 2);
    sparseLayoutIds.put(R.layout.fragment_video_one, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper answers for any layout this module does not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // Unknown layouts fall through to null, so another mapper can answer for them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag identifies which layout variant was inflated, so a view without a tag cannot
      // be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" variant of each layout is accepted. Any other tag throws instead of
          // returning null.
          if ("layout/fragment_video_five_0".equals(tag)) {
            return new FragmentVideoFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_five is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_video_four_0".equals(tag)) {
            return new FragmentVideoFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_four is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_video_one_0".equals(tag)) {
            return new FragmentVideoOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_one is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings built from several root views are not provided for these layouts, so this returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered. Any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class: its table is built the first time getLayoutId touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_video_five_0", R.layout.fragment_video_five);
      sKeys.put("layout/fragment_video_four_0", R.layout.fragment_video_four);
      sKeys.put("layout/fragment_video_one_0", R.layout.fragment_video_one);
    }
  }
}
