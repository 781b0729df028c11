/*
 * Shows the user's saved works in a three-column grid and routes the home screen's feature
 * buttons. onCreateView inflates the binding, attaches a HomeActionHandler and sets up the adapter
 * over the works list, which onResume refills from stored JSON. The long-image button asks for
 * storage permissions and opens the Matisse picker with request code 666. onActivityResult then
 * forwards the picked paths to the picture-mosaic screen.
 */
package com.miriria.tool.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.media.picker.ImageLoadEngine;
import com.miriria.tool.adapter.MyWorkAdapter;
import com.miriria.tool.databinding.FragmentHomeBinding;
import com.fmoduleu.video.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import common.base.core.model.WorkItem;
import common.base.core.util.AppPrefs;
import common.base.core.util.JsonUtil;
import common.base.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class HomeFragment extends Fragment {
    public FragmentHomeBinding binding;
    /**
     * loadWorks clears and refills this same instance, which the adapter was constructed with,
     * before notifying the adapter.
     */
    public ArrayList<WorkItem> works=new ArrayList<>();
    public MyWorkAdapter adapter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_home,container,false);
        binding.setPresenter(new HomeActionHandler());
        // Runs before onResume, so the adapter already exists when loadWorks calls
        // notifyDataSetChanged.
        initRecycler();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so works saved on other screens show up when returning.
        loadWorks();
    }

    public final void initRecycler() {
        adapter=new MyWorkAdapter(getActivity(),works);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the list from the stored works JSON and skips parsing when that JSON is null or
     * empty. Example: no stored JSON gives 0 items, so the grid is hidden and headerView is shown.
     * One or more items shows the grid and hides headerView.
     */
    public final void loadWorks() {
        works.clear();
        if(!TextUtils.isEmpty(AppPrefs.getWorksJson())) {
            works.addAll(JsonUtil.toList(AppPrefs.getWorksJson(), WorkItem.class));
        }
        if(works.size()<=0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.headerView.setVisibility(View.VISIBLE);
        }else{
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.headerView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    //选择方式：-1 未选择，0 拼长图
    public int pickMode=-1;

    /**
     * An inner, not static, class, so clicks can set pickMode and call startPicking on this
     * fragment.
     */
    public class HomeActionHandler{
        public void handleClick(View v) {
            switch (v.getId()) {
                // Mode 0 (long image) picks images only, at most 10.
                case R.id.spell_long:pickMode=0;startPicking(MimeType.ofImage(),10);break;
                case R.id.ll_mould: ARouter.getInstance().build("/app/image_jigsaw_activity").navigation();break;
                case R.id.ll_edit: ARouter.getInstance().build("/app/image_edit_activity").navigation(); break;
                case R.id.ll_water: ARouter.getInstance().build("/app/image_water_activity").navigation(); break;
                case R.id.home_work_more: ARouter.getInstance().build("/layout_module/my_work_activity").navigation(); break;
            }
        }
    }

    /**
     * Opens the picker only once both storage permissions are granted; a refusal just shows a
     * toast. forResult(666) ties the result to onActivityResult.
     */
    public final void startPicking(Set<MimeType> mimeTypes,int maxCount) {
        //权限申请
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    SelectionCreator creator = Matisse.from(getActivity()).choose(mimeTypes);
                    creator.countable(true);
                    creator.maxSelectable(maxCount);
                    creator.imageEngine(new ImageLoadEngine());
                    creator.forResult(666);
                } else {
                    ToastUtil.show(getActivity(), "未授予读写SD卡权限，请手动授权");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and missing data.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {

            // A value of -1 means no pick mode was set, so the result is dropped.
            if(pickMode==-1){
                return;
            }
            List<String> photos = Matisse.obtainPathResult(data);

            // Example: picking 1 image in mode 0 shows a toast and stops. Picking 3 passes both
            // checks and sends the three paths under photoPaths.
            if(pickMode==0 && photos.size()<2){
                ToastUtil.show(getActivity(),"拼接需要图片数量大于2");
                return;
            }
            if(photos.size()<=0){
                ToastUtil.show(getActivity(),"图片数量小于等于0");
                return;
            }
            ARouter.getInstance().build("/yy_picture_mosaic/picture_mosaic_activity").withStringArrayList("photoPaths", (ArrayList<String>) photos).navigation();
        }
    }

}
