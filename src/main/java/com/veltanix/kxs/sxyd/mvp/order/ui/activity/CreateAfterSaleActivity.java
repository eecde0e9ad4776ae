/*
 * Screen where the user writes an after-sale request for one order item and attaches up to three
 * pictures, then submits it through the injected OrderPresenter. A chosen picture goes from the
 * PhotoUtils dialog through Luban compression into a multipart upload, and each upload reply is
 * the order's full picture list, which replaces picList and is copied into mList by notifyAdapter
 * for the grid. The @Subscriber methods handle EventBus events tagged showPicEvent, deletePicEvent
 * and addPicEvent. Submission is guarded by isSubmitting, which load or hideLoading clears, and
 * the back button, onBackPressed and load all post afterSaleEvent before finishing.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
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

public class CreateAfterSaleActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_createaftersale_et)
    EditText etContent;
    @BindView(R.id.activity_createaftersale_rv)
    RecyclerView recyclerView;
    /**
     * Items the grid shows: the pictures in picList order, followed by one Integer 0 that
     * AddPicBinder draws as the add tile, present only while fewer than PIC_MAX_LENGTH pictures
     * exist.
     */
    List<Object> mList=new ArrayList<>();
    /**
     * Local copy of the order's after-sale pictures; each upload reply replaces it whole, and a
     * confirmed delete removes one bean.
     */
    List<PictureBean> picList=new ArrayList<>();
    MultiTypeAdapter adapter;
    /**
     * Read only by notifyAdapter to hide the add tile: 2 pictures give 3 cells (2 plus the tile),
     * and 3 pictures give 3 cells with no tile.
     */
    private static final int PIC_MAX_LENGTH=3;

    /**
     * orderId falls back to 0 and og_id to -1 when the launching Intent lacks the extras; both go
     * unchanged to createAfterSale, and orderId also keys every picture upload and delete.
     */
    private int orderId;
    private int og_id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this activity as the module's view and injects
        // mPresenter, which the click and event handlers below call.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_createaftersale;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        title.setText("售后申请");

        // Integer items render through AddPicBinder and PictureBean items through PictureBinder;
        // with three columns, three cells fill one row.
        adapter=new MultiTypeAdapter();
        adapter.register(Integer.class,new AddPicBinder());
        adapter.register(PictureBean.class,new PictureBinder(getActivity()));
        GridLayoutManager manager=new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // No pictures are known yet, so the grid starts with only the add tile.
        mList.add(0);
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();

        // Reads the same keys startActivity writes.
        orderId=getIntent().getIntExtra("id",0);
        og_id=getIntent().getIntExtra("og_id",-1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Clears the submit guard so a later tap on submit can send again.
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
     * Set by the submit click; while true, further submit taps are ignored.
     */
    private boolean isSubmitting=false;
    @Override
    public void load(Object data) {
        // Success posts a String "afterSale" under the "afterSaleEvent" tag before closing, so
        // the order's after-sale list reloads.
        isSubmitting=false;
        ArmsUtils.makeText(getActivity(),"提交成功");
        EventBus.getDefault().post("afterSale","afterSaleEvent");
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
        // The preview list follows picList order, so position must be an index into picList; each
        // path is the bean's image value as given, with no host added.
        List<LocalMedia> list= new ArrayList<>();
        for (PictureBean bean:picList
             ) {
            LocalMedia media=new LocalMedia();
            media.setPath(bean.getImage());
            list.add(media);
        }
        // Opens the external preview at position, passing a custom_file directory under external
        // storage as the second argument.
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, Environment.getExternalStorageDirectory().getPath() + "/custom_file",list);

    }

    /**
     * 删除图片
     * @param bean
     */
    @Subscriber(tag = "deletePicEvent")
    public void deletePic(PictureBean bean){
        // The server is asked first; only its callback removes the bean and rebuilds the grid, so
        // a picture stays visible until the delete is confirmed. remove matches by PictureBean
        // equality against picList.
        mPresenter.deleteAfterSalePicture(orderId, bean.getId(), new RequestCallBack() {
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

        // From Android M the two storage permissions are requested with code 153; onHasPermission
        // opens the picker, and a runtime grant comes back through onRequestPermissionsResult,
        // which also opens it. Older versions open it directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            PermissionUtils.checkAndRequestMorePermissions(getActivity(), permissions, 153,
                    new PermissionUtils.PermissionRequestSuccessCallBack() {

                        @Override
                        public void onHasPermission() {
                            chooseAndUploadImage();
                        }
                    });
        else
            chooseAndUploadImage();
    }

    /**
     * Read and write external storage, both needed before picking.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private void chooseAndUploadImage() {

        // Shows the photo dialog with the file name aftersale.jpg; the chosen path arrives in
        // onSuccessListener, and camera or gallery results reach PhotoUtils through
        // onActivityResult below.
        PhotoUtils.getInstance().photoDialogShow(getActivity(), "aftersale.jpg", new PhotoUtils.PhotoCallBack() {

            @Override
            public void onSuccessListener(String imagePath) {

                // Luban's ignoreBy is in kilobytes, so files under 100 KB are not compressed; the
                // filter leaves out empty paths and GIFs, e.g. "Photo.GIF" is lowercased to
                // "photo.gif" and fails the check.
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

                                // The compressed file is sent as multipart field "image" with type
                                // image/jpg, whatever its source format.
                                RequestBody requestFile =
                                        RequestBody.create(MediaType.parse("image/jpg"), saveFile);
                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("image", saveFile.getName(), requestFile);
                                // The reply is the order's whole picture list, so picList is
                                // cleared and refilled rather than appended to; a null reply
                                // leaves the grid unchanged. The cast expects an ArrayList of
                                // PictureBean.
                                mPresenter.uploadAfterSaleImage(body, orderId, new RequestCallBack() {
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

    /**
     * Older picker: camera or gallery chosen by the tag text of the tapped dialog view; nothing
     * calls it now, onRequestPermissionsResult opens chooseAndUploadImage.
     */
    private void chooseFile() {
        DialogUtils.uploadImageDialog(getActivity(), new DialogUtils.SelectListener() {
            @Override
            public void select(View view) {

                if (view.getTag().toString().equals("拍照")) {
                    // Opens the camera once the camera permission is held; both refusal callbacks
                    // do nothing.
                    PermissionUtils.permissionCheckAndOpen (getActivity(), Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ImageUtils.openSystemCamare(getActivity(), null);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                        }
                    });
                } else {
                    ImageUtils.choosePhoto(getActivity());
                }


            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // All requested permissions must be granted; an empty result array (a cancelled request)
        // counts as refused.
        boolean allGranted=grantResults.length>0;
        // Each result is ANDed in, e.g. [GRANTED, DENIED] gives true then false, and once false it
        // stays false.
        for (int i = 0; i < grantResults.length; i++) {
            allGranted = allGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        if(allGranted){
            // PERMISSION_CODE_6 resumes the camera; any other code, including 153 from addPic,
            // opens chooseAndUploadImage, whose picture is compressed and uploaded.
            if(requestCode == PermissionUtils.PERMISSION_CODE_6){
                //单张拍照回来
                ImageUtils.openSystemCamare(getActivity(), null);
            }else{
                chooseAndUploadImage();
            }
        }else{
            ArmsUtils.makeText(getActivity(),"权限被拒绝");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only RESULT_OK is forwarded, so a cancelled camera or gallery never reaches PhotoUtils.
        if (resultCode == RESULT_OK) {
            PhotoUtils.getInstance().onActivityResult(getActivity(),requestCode,resultCode,intent);
        }
    }
    /**
     * Rebuilds mList from picList each time instead of patching it: 2 pictures give [p1, p2, 0], 3
     * give [p1, p2, p3]. setItems plus notifyDataSetChanged redraws every cell.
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
                // Same post as onBackPressed and load, so all three ways out send afterSaleEvent.
                EventBus.getDefault().post("afterSale","afterSaleEvent");
                finish();
                break;
            case R.id.activity_createaftersale_tv_submit://提交
                // Empty text stops here before the guard is touched; whitespace-only text passes,
                // as isEmpty checks length only.
                if(TextUtils.isEmpty(etContent.getText().toString())){
                    ArmsUtils.makeText(getActivity(),"请填写您商品的问题！");
                    return;
                }
                // Repeated taps are dropped until load or hideLoading clears the flag.
                if(!isSubmitting) {
                    isSubmitting = true;
                    // Sends og_id, orderId and the text only; the pictures were already uploaded
                    // against orderId.
                    mPresenter.createAfterSale(og_id,orderId,etContent.getText().toString());
                }
                break;
        }
    }


    /**
     * Writes the extras under "id" and "og_id", the keys initData reads.
     */
    public static void startActivity(Activity activity,int orderId,int og_id){
        Intent intent=new Intent(activity,CreateAfterSaleActivity.class);
        intent.putExtra("id",orderId);
        intent.putExtra("og_id",og_id);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("afterSale","afterSaleEvent");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
