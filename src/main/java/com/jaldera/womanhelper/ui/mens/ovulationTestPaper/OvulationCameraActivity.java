/*
 * Runs a full-screen camera preview for photographing an ovulation test strip. It saves the strip
 * area of each shot as a JPEG and opens OvuCameraShowActivity with the file path. Camera
 * permission is checked at start, and the preview is opened only once isCameraPower is true,
 * either right away or after the permission result. The preview opens on every resume and stops on
 * every pause. The shared rotation angle is recomputed when the preview opens and is then used to
 * turn the captured bitmap upright. An EventBus message of type 530 closes the screen.
 */
package com.jaldera.womanhelper.ui.mens.ovulationTestPaper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.bean.eventBusMessage.MessageEvent;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.TextViewMiddleBold;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OvulationCameraActivity extends BaseActivity {

    /**
     * Static, so all instances share it. It keeps 90 until openCameraPreview computes the real
     * value, and that value later rotates each captured picture.
     */
    private static int mOrientation = 90; //相机预览旋转角度

    @BindView(R.id.barBack)
    LinearLayout barBack;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.barTitle)
    TextViewMiddleBold barTitle;
    @BindView(R.id.barRightText)
    TextView barRightText;
    @BindView(R.id.barRight)
    LinearLayout barRight;
    @BindView(R.id.surfaceView)
    CameraSurfaceView surfaceView;
    @BindView(R.id.selectLeftView)
    ImageView selectLeftView;
    @BindView(R.id.middleRel)
    RelativeLayout middleRel;
    @BindView(R.id.helpText)
    TextView helpText;
    @BindView(R.id.cameraImage)
    ImageView cameraImage;
    @BindView(R.id.hintText)
    TextView hintText;

    /**
     * Gates openCameraPreview. It becomes true either when the permission is already held or when
     * the permission dialog grants it.
     */
    private boolean isCameraPower = false;  //相机权限是否已获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ovulation_camera);
        //设定状态栏的颜色
        appContext.setStatusBarColor(this, getResources().getColor(R.color.tran_lucency), true);
        // Lets the layout draw under the translucent status bar; initData then sizes statusText to
        // the bar's height to keep content below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public void initData() {
        statusText.getLayoutParams().height = JUtils.getStatusBarHeight();
        barTitle.setText("拍摄排卵试纸");
        SpannableString spannableString = new SpannableString("有箭头标识一端至少与尿液接触3秒各品牌测试试纸的效时间略有不同请认真查看试纸说明书");
        // Colors characters 24 through 27 of the hint (end index 28 is exclusive) in yellow;
        // changing the hint text shifts which characters this range covers.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_ffd200)), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(spannableString);
        // Runs before onResume, so isCameraPower is already set when onResume first tries to open
        // the preview.
        powerCheck();
    }

    public void powerCheck() {
        List<String> mPermissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        // An empty list means the camera is already allowed. Only the flag is set here, and the
        // preview opens in the onResume that follows.
        if (mPermissionList.size() == 0) {
            isCameraPower = true;
        } else {
            // Request code 0 is the value onRequestPermissionsResult checks to recognise this
            // request.
            requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED; a single denied entry is enough to close
                // the screen.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                Toast.makeText(OvulationCameraActivity.this, "权限拒绝,请打开相机和读写权限", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                isCameraPower = true;
                // The preview is opened here directly because onResume ran while the flag was
                // still false.
                openCameraPreview();
            }
        }
    }

    public void openCameraPreview() {
        if (isCameraPower) {
            // The angle is stored before the preview starts so the next capture rotates by the
            // current orientation.
            mOrientation = CameraUtils.calculateCameraPreviewOrientation(this);
            CameraUtils.startPreview();
        }
    }

    public void closeCameraPreview() {
        CameraUtils.stopPreview();
    }

    @OnClick({R.id.barBack, R.id.helpText, R.id.cameraImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barBack:
                finish();
                break;
            case R.id.helpText:
                // Opens the help page; this activity stays on the stack underneath it.
                appContext.startActivity(OvuHelpDescActivity.class, this);
                break;
            case R.id.cameraImage:
                takePicture();
                break;
        }
    }

    /**
     * 拍照，裁剪出试纸区域并保存到本地后打开结果页
     */
    private void takePicture() {
        CameraUtils.takePicture(
                new Camera.ShutterCallback() {
                    //快门按下的回调
                    public void onShutter() {
                    }
                },
                null,
                new Camera.PictureCallback() {
                    //对jpeg图像数据的回调,最重要的一个回调
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // 获取到数据data,即图片的字节数组,这个data就可以保存起来或做其他操作
                        CameraUtils.startPreview();//重新开启预览，否则会黑屏
                        // decodeByteArray returns null for data it cannot decode, and then nothing
                        // is saved or opened.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) {
                            // Rotates the shot by the preview angle so its axes match the
                            // on-screen layout before cropping.
                            Bitmap needBitmap = ImageUtils.getRotatedBitmap(bitmap, mOrientation);
                            // Crops the strip band starting at middleRel's x position, running to
                            // the right edge. Screen positions and sizes are mapped to the picture
                            // by the ratio of the picture size to the surface size.
                            float scaleX = (float) needBitmap.getWidth() / surfaceView.getWidth();
                            float scaleY = (float) needBitmap.getHeight() / surfaceView.getHeight();
                            int cropX = (int) (middleRel.getX() * scaleX);
                            int cropY = (int) (middleRel.getY() * scaleY);
                            Bitmap resultBitmap = Bitmap.createBitmap(needBitmap, cropX, cropY,
                                    needBitmap.getWidth() - cropX, (int) (middleRel.getHeight() * scaleY)); //resultBitmap中的宽高并不是以拍摄出的图片为基础的，必须要除以它对应的宽高的比例，否则必会超出图片区域

                            //保存成本地图片
                            File pictureFile = getExternalFilesDir(appContext.IMAGE_SAVE_PATH);
                            // Creates the app-specific output folder on first use so that opening
                            // the FileOutputStream does not fail.
                            if (!pictureFile.exists()) {
                                pictureFile.mkdirs();
                            }
                            // A millisecond timestamp gives each capture its own file name, so
                            // earlier shots are not overwritten.
                            final String fileName = pictureFile.getPath() + "/" +
                                    System.currentTimeMillis() + ".jpg";
                            try (FileOutputStream fileOutputStream = new FileOutputStream(
                                        fileName);
                                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                                        fileOutputStream)) {
                                // Quality 100 is the highest JPEG setting; the buffered stream is
                                // flushed before the result screen opens, and both streams close
                                // when the try block ends.
                                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                                bufferedOutputStream.flush();
                                // Passes the absolute file path as the only string argument to
                                // OvuCameraShowActivity.
                                appContext.startActivity(OvuCameraShowActivity.class, OvulationCameraActivity.this, new String[]{fileName});
                            } catch (IOException e) {
                                // A write failure is logged to analytics with its exception text,
                                // the user sees a storage warning, and no result screen opens.
                                AnalyticsTracker.event(getApplicationContext(), "system_parse_error", "scene=ovulation_camera_save_local,error=" + e);
                                JUtils.ToastLong("您的存储空间不足，无法写入图片");
                            }
                        }
                        // Restarts the preview on every path, including a failed decode or a
                        // failed save, so the camera does not stay on the frozen frame.
                        CameraUtils.startPreview();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 530:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the preview each time the screen returns; before permission is granted this does
        // nothing.
        openCameraPreview();
        AnalyticsTracker.pageStart("ovulation_camera");
        AnalyticsTracker.resume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the preview whenever the screen leaves the foreground, which pairs with
        // openCameraPreview in onResume.
        closeCameraPreview();
        AnalyticsTracker.pageEnd("ovulation_camera");
        AnalyticsTracker.pause(this);
    }

}
