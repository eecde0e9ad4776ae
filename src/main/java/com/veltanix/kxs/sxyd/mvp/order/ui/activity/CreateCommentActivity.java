/*
 * Screen for writing a comment on an order with up to three pictures, using the after-sale layout
 * relabelled and the comment calls of OrderPresenter. On open it asks the presenter to clear the
 * order's comment images; each later upload reply replaces picList with the server's list,
 * notifyAdapter mirrors it into the grid, and a delete removes one bean after the server confirms.
 * The @Subscriber methods handle showPicEvent, deletePicEvent and addPicEvent. Submitting sends
 * orderId and the text, guarded by isSubmitting, and success posts true under orderListRefresh
 * before closing.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.PermissionUtils;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.ImageUtils;
import com.veltanix.kxs.sxyd.mvp.common.PhotoUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PictureBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.AddPicBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.PictureBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateCommentActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_createaftersale_et)
    EditText etContent;
    @BindView(R.id.activity_createaftersale_rv)
    RecyclerView recyclerView;
    /**
     * Grid items: pictures in picList order, then an Integer 0 drawn by AddPicBinder as the add
     * tile while fewer than PIC_MAX_LENGTH pictures exist.
     */
    List<Object> mList=new ArrayList<>();
    /**
     * Local copy of the order's comment pictures, replaced whole by each upload reply.
     */
    List<PictureBean> picList=new ArrayList<>();
    MultiTypeAdapter adapter;
    /**
     * Only notifyAdapter reads it: at 3 pictures the add tile is left out.
     */
    private static final int PIC_MAX_LENGTH=3;

    private int orderId;
    /**
     * Label above the text box; initData relabels it because the layout is shared with the
     * after-sale screen.
     */
    @BindView(R.id.activity_createaftersale_tv_tag)
    TextView tvTag;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Same layout as the after-sale screen; initData changes the title, label and hint.
        return R.layout.activity_createaftersale;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        title.setText("评价");
        tvTag.setText("评价留言：");
        etContent.setHint("请填写评价");

        // Integer items use AddPicBinder and PictureBean items PictureBinder, in a three-column
        // grid.
        adapter=new MultiTypeAdapter();
        adapter.register(Integer.class,new AddPicBinder());
        adapter.register(PictureBean.class,new PictureBinder(getActivity()));
        GridLayoutManager manager=new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Starts with only the add tile, matching the cleared image set below.
        mList.add(0);
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();

        // Falls back to 0 when the "id" extra is missing.
        orderId=getIntent().getIntExtra("id",0);
        // Asks the presenter to clear this order's comment images so the empty grid matches; the
        // reply is ignored.
        mPresenter.clearCommentImage(orderId,new RequestCallBack() {

            @Override
            public void callBack(Object data) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Clears the submit guard so submit can be tapped again.
        isSubmitting=false;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }
    /**
     * Set by the submit click; further taps are ignored while it is true.
     */
    private boolean isSubmitting=false;
    @Override
    public void load(Object data) {
        isSubmitting=false;
        // Empties picList and posts true under orderListRefresh rather than the after-sale event.
        picList.clear();
        ArmsUtils.makeText(getActivity(),"提交成功");
        EventBus.getDefault().post(true,"orderListRefresh");
        finish();
    }

    @Override
    public void loadDetail(Object data) {

    }

    /**
     * 查看图片
     * @param position
     */
    @Subscriber(tag = "showPicEvent")
    public void showPic(int position){
        List<LocalMedia> list= new ArrayList<>();
        for (PictureBean bean:picList
             ) {
            LocalMedia media=new LocalMedia();
            // Each preview path is apiHost() joined directly to getImage(), with no separator
            // added.
            media.setPath(SxydApplication.apiHost()+bean.getImage());
            list.add(media);
        }
        // Opens the preview at position, an index into picList; no directory argument is passed
        // here.
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, list);

    }

    /**
     * 删除图片
     * @param bean
     */
    @Subscriber(tag = "deletePicEvent")
    public void deletePic(PictureBean bean){
        // Deletes on the server first; only the callback removes the bean and redraws, so the
        // picture stays until confirmed.
        mPresenter.deleteCommentPicture(orderId, bean.getId(), new RequestCallBack() {
            @Override
            public void callBack(Object data) {
                picList.remove(bean);
                notifyAdapter();
            }
        });
    }
    /**
     * 添加图片
     * @param position
     */
    @Subscriber(tag = "addPicEvent")
    public void addPic(int position){
        // Opens the picker directly; position is not used.
        chooseFile();
    }

    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void chooseFile() {

        // IMAGE_NAME_ICON (icon.jpg) is declared further down but is set at construction, so it
        // holds its value before any call.
        PhotoUtils.getInstance().photoDialogShow(getActivity(), IMAGE_NAME_ICON, new PhotoUtils.PhotoCallBack() {

            @Override
            public void onSuccessListener(String imagePath) {

                // Files under 100 KB are not compressed, and empty paths and GIFs are filtered
                // out; "Pic.GIF" is lowercased, so it is caught as well.
                Luban.with(getActivity())
                        .load(imagePath)            // 传人要压缩的图片
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                String savePath = file.getAbsolutePath();

                                File saveFile = new File(savePath);

                                // Sent as multipart field "image" with type image/jpg.
                                RequestBody requestFile =
                                        RequestBody.create(MediaType.parse("image/jpg"), saveFile);
                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("image", saveFile.getName(), requestFile);
                                // The reply is the full list of comment pictures, so picList is
                                // cleared and refilled; a null reply changes nothing.
                                mPresenter.uploadCommentImage(body, orderId, new RequestCallBack() {
                                    @Override
                                    public void callBack(Object data) {
                                        if(data!=null){
                                            List<PictureBean> list= (ArrayList<PictureBean>) data;
                                            picList.clear();
                                            picList.addAll(list);
                                            notifyAdapter();
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                ArmsUtils.makeText(getActivity(),"图片压缩失败");
                            }
                        }).launch();
            }

            @Override
            public void onFailListener() {

            }

        });
    }


    private final String IMAGE_NAME_ICON="icon.jpg";

    private String IMAGE_NAME="PhotoName.jpg";


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result counts as refused; e.g. [GRANTED, GRANTED] stays true, and one DENIED
        // makes it false.
        boolean allGranted=grantResults.length>0;
        for (int i = 0; i < grantResults.length; i++) {
            allGranted = allGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        if(allGranted){
            // PERMISSION_CODE_6 reopens the camera; any other granted code reopens chooseFile.
            if(requestCode == PermissionUtils.PERMISSION_CODE_6){
                //单张拍照回来
                ImageUtils.openSystemCamare(getActivity(), null);
            }else{
                chooseFile();
            }
        }else{
            ArmsUtils.makeText(getActivity(),"权限被拒绝");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only successful results go on to PhotoUtils, which delivers the chosen path to
        // onSuccessListener.
        if (resultCode == RESULT_OK) {
            PhotoUtils.getInstance().onActivityResult(getActivity(),requestCode,resultCode,intent);
        }
    }
    /**
     * Rebuilds mList from picList: 1 picture gives [p1, 0], 3 give [p1, p2, p3].
     */
    private void notifyAdapter(){

        mList.clear();
        mList.addAll(picList);
        if(picList.size()<PIC_MAX_LENGTH)
            mList.add(0);
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();
    }
    @OnClick({R.id.back, R.id.activity_createaftersale_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // Closes without posting an event; only load posts orderListRefresh.
                finish();
                break;
            case R.id.activity_createaftersale_tv_submit://提交
                // Empty text stops here; whitespace-only text passes, as isEmpty checks length
                // only.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    ArmsUtils.makeText(getActivity(),"请填写您的评价！");
                    return;
                }
                // Ignores repeated taps until load or hideLoading clears the flag.
                if(!isSubmitting) {
                    isSubmitting = true;
                    // Carries only orderId and the text; the pictures were uploaded against
                    // orderId beforehand.
                    mPresenter.createComment(orderId, etContent.getText().toString());
                }
                break;
        }
    }


    /**
     * Writes orderId under "id", the key initData reads.
     */
    public static void startActivity(Activity activity,int orderId){
        Intent intent=new Intent(activity,CreateCommentActivity.class);
        intent.putExtra("id",orderId);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
