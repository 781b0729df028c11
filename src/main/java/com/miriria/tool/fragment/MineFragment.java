/*
 * Shows the profile page: avatar, name, sign, version and VIP status. It also offers menu entries
 * for editing the profile, account cancellation, feedback, the two articles, contact info, logout
 * and VIP. onResume refreshes the profile from the stored login response each time. One
 * MineMenuHandler receives all menu clicks and dispatches by view id. Account cancellation goes
 * through a CancellationPresenter built with this fragment as its CancellationView, and this
 * fragment's onCancelSuccess and onCancelFailed implement that view.
 */
package com.miriria.tool.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.tool.databinding.FragmentMineBinding;
import com.miriria.tool.dialog.CancellationDlg;
import com.fmoduleu.video.R;
import com.lj.module_shop.dialog.ConnectDlg;

import common.base.core.data.DataManager;
import common.base.core.mvp.account.CancellationPresenter;
import common.base.core.mvp.account.CancellationView;
import common.base.core.util.AppInfoUtil;
import common.base.core.util.AppPrefs;
import common.base.core.util.DateUtil;
import common.base.core.util.SessionCleaner;
import common.base.core.util.ToastUtil;

/**
 * 我的
 */
public class MineFragment extends Fragment implements CancellationView {

    public CancellationPresenter presenter;

    public FragmentMineBinding binding;
    public UserVo userVo;

    /**
     * Lets the anonymous confirm callback reach the presenter of the fragment it belongs to.
     */
    public static CancellationPresenter getPresenter(MineFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // This handler receives the clicks from all nine views that FragmentMineBindingImpl wires.
        binding.setHandler(new MineMenuHandler());
        // Runs after inflate, since it writes the version name into binding.tvVersion.
        initPresenter();
        return binding.getRoot();
    }

    public final void initPresenter() {
        presenter = new CancellationPresenter(this);
        binding.tvVersion.setText(AppInfoUtil.getVersionName(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so VIP state, the VIP entrance and the profile reflect changes made
        // on other screens. A vip value of 0 shows not opened; otherwise the end time is shown as
        // yyyy-MM-dd with an expiry suffix. With no user stored (after logout) nothing is shown anew.
        if (AppPrefs.getLoginResponse().getUserVo() == null) return;
        binding.vipTime.setText(AppPrefs.getLoginResponse().getUserVo().getVip() == 0 ? "未开通" : DateUtil.format(AppPrefs.getLoginResponse().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
        // The VIP row is shown only when the stored switch config enables the VIP entrance.
        binding.vipLl.setVisibility(AppPrefs.getLoginResponse().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        bindUserInfo();
    }

    /**
     * An inner class, so its click branches can use this fragment's activity, context and
     * presenter.
     */
    public class MineMenuHandler {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.rl_info: {
                    ARouter.getInstance().build("/app/edit_user_activity").navigation();
                    break;
                }
                case R.id.ll_logout: {
                    // Account cancellation first asks for confirmation in a CancellationDlg that
                    // shows the stored logout title and description. Only confirm calls
                    // cancelAccount; close or cancel leave the account untouched.
                    new CancellationDlg(MineFragment.this.getActivity(), AppPrefs.getLogoutConfig().getLogoutTitle(), AppPrefs.getLogoutConfig().getLogoutDesc(), new CancellationDlg.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            getPresenter(MineFragment.this).cancelAccount();
                        }
                    }).show();
                    break;
                }
                case R.id.ll_feedback: {
                    ARouter.getInstance().build("/app/feed_back").navigation(getContext());
                    break;
                }
                case R.id.ll_user: {
                    ARouter.getInstance().build("/login_register/article").withInt("type", 0).navigation(getContext());
                    break;
                }
                case R.id.ll_privance: {
                    ARouter.getInstance().build("/login_register/article").withInt("type", 1).navigation(getContext());
                    break;
                }
                case R.id.ll_call_us: {
                    // Shows the stored complaint title and content. When ConnectDlg reports a
                    // copy, the text is put on the clipboard and a toast confirms it.
                    new ConnectDlg(getContext(), AppPrefs.getConfigData().getConfigVo().getComplaintTitle(),
                            AppPrefs.getConfigData().getConfigVo().getComplaintContent(), new ConnectDlg.CopyCallback() {
                        @Override
                        public void onCopy(String text) {
                            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setPrimaryClip(ClipData.newPlainText("wechat", text));
                            ToastUtil.show(getContext(), "复制成功");
                        }
                    }).show();
                    break;
                }
                case R.id.exit: {
                    // Logout, after confirmation, opens the login screen first. It then replaces
                    // the stored login response with an empty one, clears DataManager and the
                    // session, and blanks the token. Unlike onCancelSuccess, it keeps the saved
                    // account.
                    new CancellationDlg(MineFragment.this.getActivity(), "提示", "退出登录后您的作品信息将会被清空，确定要退出登录吗", new CancellationDlg.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/login_register/login").navigation();
                            AppPrefs.saveLoginResponse(new LoginResponse());
                            DataManager.getInstance().clearAll();
                            SessionCleaner.clear();
                            AppPrefs.saveToken("");
                        }
                    }).show();
                    break;
                }
                case R.id.vip_ll:{
                    ARouter.getInstance().build("/vip/vip").navigation();
                    break;
                }
            }
        }
    }

    /**
     * Shows the presenter's failure message as a short toast.
     */
    @Override
    public void onCancelFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelSuccess() {
        // Does the same cleanup as logout, plus blanking the saved account, then shows a success
        // toast. The account and token are blanked before the login screen is opened, and the rest
        // is cleared after.
        AppPrefs.saveAccount("");
        AppPrefs.saveToken("");
        ARouter.getInstance().build("/login_register/login").navigation();
        AppPrefs.saveLoginResponse(new LoginResponse());
        DataManager.getInstance().clearAll();
        SessionCleaner.clear();
        Toast.makeText(getActivity(), "注销成功", Toast.LENGTH_SHORT).show();

    }

    public final void bindUserInfo() {
        // Caches the stored user in userVo; with no user it returns without touching the views.
        // Glide loads the face value, cropped to a circle, into imgHead.
        userVo = AppPrefs.getLoginResponse().getUserVo();
        if (userVo == null) return;
        Glide.with(getContext()).load(userVo.getFace()).circleCrop().into(binding.imgHead);
        binding.tvName.setText(userVo.getNick());
        binding.tvSign.setText(userVo.getSign());
    }
}
