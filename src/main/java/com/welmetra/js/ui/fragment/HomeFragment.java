/*
 * Runs the home screen: a banner filled from a network call, a four-column tool grid read from a
 * bundled JSON asset, and a list of up to twenty files taken from ChooseDocumentAdapter. Taps on
 * tools, banner slides and header buttons open other activities, mostly after a camera or storage
 * permission check, with bundles carrying KEY_ID_1 and KEY_ID_2 values. Each file row can be
 * shared, renamed, deleted or opened, and rename and delete reload the list through searchFile,
 * which onResume also calls. Login events delivered on the main thread through EventBus refresh
 * the header's VIP styling.
 */
package com.welmetra.js.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.login.create.LoginApplication;
import com.login.create.activity.LoginActivity;
import com.model.camera.activity.edit.IdentifyRangeActivity;
import com.model.camera.activity.pdf.ChoosePDFActivity;
import com.model.camera.activity.scan.ChoiceCountActivity;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.adapter.ChooseDocumentAdapter;
import com.model.camera.network.entity.PDFFileInfo;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.FileUtils;
import com.model.common.network.entity.event.LoginEvent;
import com.model.common.utils.RouteHelper;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.BannerViewImageHolder;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.vip.activity.VipActivity;
import com.welmetra.js.R;
import com.welmetra.js.base.BaseDialogFragment;
import com.welmetra.js.databinding.FragmentHomeBinding;
import com.welmetra.js.network.entity.HomePageBean;
import com.welmetra.js.network.entity.PopupSelectBean;
import com.welmetra.js.network.entity.ToolContentBody;
import com.welmetra.js.network.url.HomeApiService;
import com.welmetra.js.ui.activity.FileActivity;
import com.welmetra.js.ui.activity.SearchActivity;
import com.welmetra.js.ui.activity.ToolActivity;
import com.welmetra.js.ui.adapter.HomeFileAdapter;
import com.welmetra.js.ui.adapter.ToolDetailAdapter;
import com.welmetra.js.ui.popup.SelectPopupWindow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HomeFragment extends BaseDialogFragment<FragmentHomeBinding> {

    private HomeFileAdapter adapter;

    /**
     * Backing list of HomeFileAdapter; searchFile clears and refills this same instance so the
     * adapter keeps its reference, and row click handlers index into it by adapter position.
     */
    private final List<PDFFileInfo> files = new ArrayList<>();

    /**
     * Backing list of ToolDetailAdapter, filled from the asset in queryJson; tool clicks look up
     * their entry here by position.
     */
    private final List<ToolContentBody.ToolDetail> contents = new ArrayList<>();
    private ToolDetailAdapter toolDetailAdapter;

    //订阅具体的订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkVip(LoginEvent loginEvent) {
        // Only login types 100 and 101 restyle the header; any other event type is ignored.
        if (loginEvent.getLoginType() == 100 ||
                loginEvent.getLoginType() == 101) {
            checkVip();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true has the base class register this fragment with EventBus, which is what
        // lets checkVip(LoginEvent) receive events.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        checkVip();
        // Creates both adapters; addListener and searchFile dereference them, so they are null
        // until this has run.
        initAdapter();
        queryBanner();
    }

    private void queryBanner() {
        RetrofitHelper.create(HomeApiService.class)
                .getHomePage()
                .enqueue(this, new NetWorkCallback<HomePageBean>(mContext) {


                    @Override
                    protected void onSuccess(Call<HomePageBean> call, HomePageBean homeBean) {
                        // An empty slide list hides the banner instead of showing an empty pager.
                        if (!homeBean.slide.isEmpty()) {
                            binding.homeBanner.setVisibility(View.VISIBLE);
                            initBanner(homeBean.slide);
                        } else {
                            binding.homeBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // A failed request is only logged, and the banner keeps whatever
                        // visibility the layout gave it.
                        Log.v(TAG, "首页数据请求失败:" + msg);
                    }
                });
    }

    private void initBanner(List<HomePageBean.SlideDTO> slide) {
        // Thumbnails are collected in slide order, so page index equals index into slide, which
        // the click listener below depends on.
        List<String> uris = new ArrayList<>();
        for (HomePageBean.SlideDTO slideBean : slide) {
            uris.add(slideBean.thumbnail);
        }
        // One slide gives a single page with looping off and no indicator; two or more get centred
        // indicator dots and keep the banner's default looping.
        if (slide.size() == 1) {
            binding.homeBanner.setPages(BannerViewImageHolder::new, uris).setCanLoop(false);
        } else {
            binding.homeBanner.setPages(BannerViewImageHolder::new, uris)
                    .setPageIndicator(new int[]{R.drawable.bg_banner, R.drawable.bg_banner_sel})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        binding.homeBanner.setOnItemClickListener(position -> {
            HomePageBean.SlideDTO slideBean = slide.get(position);
            // Only slides of page type app react, and page_path picks the target; any other type
            // or path does nothing on tap.
            if (slideBean.page_type.equals("app")) {

                if (slideBean.page_path.equals("VipActivity")) {
                    go(VipActivity.class);
                } else if (slideBean.page_path.equals("TakePicActivity")) {
                    Bundle bundle = new Bundle();
                    // The slide's bid and sid go under the same KEY_ID_1 and KEY_ID_2 keys that
                    // the tool grid and header buttons use for TakePicActivity.
                    bundle.putInt("KEY_ID_1", slideBean.page_param.bid);
                    bundle.putInt("KEY_ID_2", slideBean.page_param.sid);
                    go(TakePicActivity.class, bundle);
                }
            }
        });
    }

    private void initAdapter() {

        binding.recyclerContent.setLayoutManager(new GridLayoutManager(mContext, 4));
        toolDetailAdapter = new ToolDetailAdapter(mContext, contents);
        binding.recyclerContent.setAdapter(toolDetailAdapter);
        // Runs after the adapter is set, because queryJson calls notifyDataSetChanged on
        // toolDetailAdapter.
        queryJson();
        binding.recyclerFile.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeFileAdapter(files);
        binding.recyclerFile.setAdapter(adapter);
        // Shown by the adapter while files is empty, for example when no documents exist yet.
        View empty = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(empty);
        // Only these three child ids are registered, so the child click listener in addListener
        // fires just for them.
        adapter.addChildClickViewIds(R.id.img_more);
        adapter.addChildClickViewIds(R.id.item_content);
        adapter.addChildClickViewIds(R.id.img_share);
    }

    private void searchFile() {
        // Keeps at most the first 20 entries: 35 files give entries 0 to 19, 7 files give all 7,
        // and an empty source leaves files cleared so the empty view appears.
        List<PDFFileInfo> fullFileList = ChooseDocumentAdapter.getFileFileList();
        files.clear();
        if (!fullFileList.isEmpty()) {
            List<PDFFileInfo> tempList;

            if (fullFileList.size() >= 20) {
                tempList = fullFileList.subList(0, 20);
            } else {
                tempList = fullFileList.subList(0, fullFileList.size());
            }
            files.addAll(tempList);
        }
        adapter.notifyDataSetChanged();
    }

    private void queryJson() {
        try {
            // The asset is read as UTF-8; an empty result skips parsing and leaves the grid as it
            // was.
            String json = ResourceUtils.readAssets2String("home.json", String.valueOf(StandardCharsets.UTF_8));
            if (!TextUtils.isEmpty(json)) {
                List<ToolContentBody.ToolDetail> contentBodys = GsonUtils.fromJson(json, GsonUtils.getListType(ToolContentBody.ToolDetail.class));
                // An empty parsed list keeps the previous contents, though the adapter is still
                // notified.
                if (!contentBodys.isEmpty()) {
                    contents.clear();
                    contents.addAll(contentBodys);
                }
                toolDetailAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any read or parse exception is logged and the grid stays unchanged.
            Log.v(TAG, "出现错误：" + e);
        }
    }

    @Override
    protected void addListener() {
        binding.imageMember.setOnClickListener(this);
        binding.imageScan.setOnClickListener(this);
        binding.imageGetWord.setOnClickListener(this);
        binding.imageCount.setOnClickListener(this);
        binding.imageTranslate.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.allFile.setOnClickListener(this);

        // Dispatch on tool id: 13 opens the PDF chooser after a storage check, 17 opens
        // ToolActivity with no permission check, and every other id opens the camera with that
        // tool's bid and sid.
        toolDetailAdapter.setOnItemClickListener((position, view) -> {
            ToolContentBody.ToolDetail toolDetail = contents.get(position);
            Bundle bundle = new Bundle();
            switch (toolDetail.id) {
                case 13:
                    if (CheckPermissions.INSTANCE.checkStorage(mContext, view)) {
                        // The PDF temp cache directory is emptied every time, right before the
                        // chooser opens.
                        FileUtils.deleteAllInDir(FileUtils.getPdfTempCacheFile());//清除缓存文件
                        bundle.putInt(ChoosePDFActivity.KEY_OF_TABLE, 56);
                        bundle.putString("titleBar", toolDetail.name);
                        go(ChoosePDFActivity.class, bundle);
                    }
                    break;
                case 17://工具库
                    go(ToolActivity.class);
                    break;
                default:
                    if (CheckPermissions.INSTANCE.checkCamera(mContext, view)) {
                        bundle.putInt("KEY_ID_1", toolDetail.bid);
                        bundle.putInt("KEY_ID_2", toolDetail.sid);
                        go(TakePicActivity.class, bundle);
                    }
                    break;
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final int viewId = view.getId();
            // The entry is captured here, so rename and delete act on this file even if the list
            // is reloaded before the dialog is confirmed.
            PDFFileInfo fileInfo = files.get(position);
            if (viewId == R.id.img_share) {
                shareVoid(fileInfo);
            }
            if (viewId == R.id.img_more) {
                List<PopupSelectBean> titles = new ArrayList<>();
                PopupSelectBean popupSelectBean = new PopupSelectBean();
                popupSelectBean.id = 1;
                popupSelectBean.name = "重命名";
                popupSelectBean.drawableName = "ic_file_rename";
                titles.add(popupSelectBean);

                PopupSelectBean popupSelectBean1 = new PopupSelectBean();
                popupSelectBean1.id = 2;
                popupSelectBean1.name = "删除";
                popupSelectBean1.drawableName = "ic_file_delete";
                titles.add(popupSelectBean1);


                // The popup is anchored to layout_home, and choices are told apart by their id (1
                // rename, 2 delete), not by their position.
                SelectPopupWindow popupWindow = new SelectPopupWindow(mContext, getActivity(), R.id.layout_home, titles);
                popupWindow.showPopupWindow(position1 -> {
                    // Storage permission is checked only after an option is picked; if the check
                    // fails, nothing happens.
                    if (CheckPermissions.INSTANCE.checkStorage(mContext, view)) {
                        if (titles.get(position1).id == 1) {
                            fileRename(fileInfo);
                        } else if (titles.get(position1).id == 2) {
                            fileDelete(fileInfo);
                        }
                    }
                });
            }
            if (view.getId() == R.id.item_content) {
                Bundle bundle = new Bundle();
                // Images go to one of two editors: a file name containing the marker text sends
                // the single path to ChoiceCountActivity, while any other image is wrapped in a
                // one-item list for IdentifyRangeActivity, each passed through BigBinder.
                if (FileUtils.isImageFile(fileInfo.getFilePath())) {
                    if (fileInfo.getFileName().contains("扫描计数")) {
                        bundle.putBinder("picString", new BigBinder(fileInfo.getFilePath()));
                        go(ChoiceCountActivity.class, bundle);
                    } else {
                        // This local list shadows the files field and holds only the tapped path.
                        List<String> files = new ArrayList<>();
                        files.add(fileInfo.getFilePath());
                        bundle.putBinder("picString", new BigBinder(files));
                        go(IdentifyRangeActivity.class, bundle);
                    }
                } else {//其他文件类型
                    bundle.putString("filePath", fileInfo.getFilePath());
                    // Non-image files are opened through a route by class name string, passing the
                    // raw file path.
                    RouteHelper.go(mContext, "com.welmetra.js.ui.activity.TbsReaderActivity", bundle);
                }
            }
        });
    }

    private void shareVoid(PDFFileInfo fileInfo) {
        String applicationId = mContext.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);

        // A file matching none of these checks is shared with a generic type.
        if (FileUtils.isPdfFile(fileInfo.getFilePath())) {
            intent.setType("application/pdf");
        } else if (FileUtils.isWordFile(fileInfo.getFilePath())) {
            intent.setType("application/msword");
        } else if (FileUtils.isExcelFile(fileInfo.getFilePath())) {
            intent.setType("application/vnd.ms-excel");
        } else if (FileUtils.isImageFile(fileInfo.getFilePath())) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
        }
        // The authority is the package name plus ".FileProvider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority is configured for the path.
        Uri uri = FileProvider.getUriForFile(mContext, applicationId + ".FileProvider",
                new File(fileInfo.getFilePath()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // These flags let the receiving app read and write through the content URI without storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The chooser is titled with the file name.
        startActivity(Intent.createChooser(intent, fileInfo.getFileName()));
    }

    private void fileDelete(PDFFileInfo fileInfo) {
        // Dialog type 1 is a confirmation; only the positive button deletes the file and then
        // rebuilds the list from ChooseDocumentAdapter.
        NormalDialog.Builder builder = new NormalDialog.Builder()
                .setDialogType(1)
                .setTitle("确定删除?")
                .setTip("删除后将无法找回")
                .setPositiveListener((dialog, view) -> {
                    FileUtils.deleteFile(fileInfo.getFilePath());
                    searchFile();
                });
        NormalDialog dialog = builder.build(mContext);
        dialog.show();
    }

    private void fileRename(PDFFileInfo fileInfo) {
        // Dialog type 2 shows an input prefilled with the current name, and the positive button
        // passes the typed text to renameFile before reloading the list.
        NormalDialog.Builder builder = new NormalDialog.Builder()
                .setDialogType(2)
                .setTitle("重命名")
                .setInputContent(fileInfo.getFileName())
                .setPositiveListener((dialog, view) -> {
                    String inputText = dialog.getInputText();
                    FileUtils.renameFile(fileInfo.getFilePath(), inputText);
                    searchFile();
                });
        NormalDialog dialog = builder.build(mContext);
        dialog.show();
    }

    private void imageClick(View v) {
        // One camera check covers all four buttons. Translate sets only KEY_ID_1, so KEY_ID_2 is
        // absent from its bundle, and an unmatched id would still open TakePicActivity with an
        // empty bundle.
        if (CheckPermissions.INSTANCE.checkCamera(mContext, v)) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.image_scan:
                    bundle.putInt("KEY_ID_1", 4);//扫描
                    bundle.putInt("KEY_ID_2", 41);
                    break;

                case R.id.image_translate:
                    bundle.putInt("KEY_ID_1", 3);//翻译
                    break;

                case R.id.image_get_word:
                    bundle.putInt("KEY_ID_1", 6);//识别
                    bundle.putInt("KEY_ID_2", 60);
                    break;
                case R.id.image_count:
                    bundle.putInt("KEY_ID_1", 1);//计数
                    bundle.putInt("KEY_ID_2", 10);
                    break;
            }
            go(TakePicActivity.class, bundle);
        }
    }


    @Override
    protected void onWidgetClick(View view) {
        switch (view.getId()) {
            // Non-VIP users tapping the member icon go to the VIP page; VIP users get a dialog
            // built from the stored user.
            case R.id.image_member:
                if (LoginApplication.isVip()) {
                    showVipDialog(LoginApplication.getUser_2().user);
                } else {
                    go(VipActivity.class);
                }
                break;

            case R.id.all_file:
                // The full file list requires login; otherwise the login screen opens.
                if (LoginApplication.isLogin()) {
                    go(FileActivity.class);
                } else {
                    go(LoginActivity.class);
                }
                break;

            case R.id.image_scan:
            case R.id.image_translate:
            case R.id.image_get_word:
            case R.id.image_count:
                imageClick(view);
                break;
            case R.id.tv_search:
                go(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so files changed on other screens show up; the banner pages
        // every 5000 ms until onPause stops it.
        searchFile();//重新加载文件列表
        binding.homeBanner.startTurning(5000L);
    }

    /**
     * Swaps the header background and member icon according to isVip; it runs at start-up and
     * again on the two handled login events.
     */
    private void checkVip() {
        if (LoginApplication.isVip()) {
            binding.layoutTitle.setBackgroundResource(R.drawable.bg_home_vip);
            binding.imageMember.setImageResource(R.drawable.ic_home_vip);
        } else {
            binding.layoutTitle.setBackgroundResource(R.drawable.bg_home_user);
            binding.imageMember.setImageResource(R.drawable.ic_home_member);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.homeBanner.stopTurning();
    }
}
