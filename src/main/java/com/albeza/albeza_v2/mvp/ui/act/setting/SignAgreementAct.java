/*
 * Collects a handwritten signature on a drawing view, saves it as a PNG and uploads it through
 * SigningContractPresenter. initView builds the drawing view at screen width and 200 dp high and
 * adds it to writeLayout; eventOnClick then wires the hint, clear and upload controls. On upload,
 * a signature that passes isSignOk is captured from the view's drawing cache and written to disk
 * on a background thread. The handler then calls uploadSignature on the main thread. When the
 * presenter reports a successful signing, the screen posts an event, closes
 * NoSignAgreementWebViewAct and finishes itself.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.SigningContractInfo;
import com.albeza.albeza_v2.presenter.agentcourse.SigningContractPresenter;
import com.albeza.albeza_v2.presenter.agentcourse.SigningContractView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.view.ElectronWriteNameView;
import com.albeza.albeza_v2.util.AppManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.RefurbishEventData;
import com.albeza.v2_library.view.TitleBar;

import common.base.lib.util.DensityUtil;
import com.albeza.albeza_v2.util.FileUtil;

import java.io.File;

@RequiresPresenter(presenter = SigningContractPresenter.class)
public class SignAgreementAct extends BaseMvpActivity<SigningContractPresenter> implements View.OnClickListener, SigningContractView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.txt_hint)
    TextView txtHint;

    @BindView(R.id.writeLayout)
    LinearLayout writeLayout;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    /**
     * Created in code rather than bound from the layout, and replaced by resetSignView, so callers
     * must read it through this field each time.
     */
    private ElectronWriteNameView writeView;
    //定义宽度和高度
    private int screenWidth; //宽度
    private int signHeight; //高度

    /**
     * takeScreenShot overwrites this with a timestamp name before each upload, and uploadSignature
     * reads it to find the saved file.
     */
    private String imageName = "signAgreement.png";
    /**
     * This is a relative directory; uploadSignature prefixes FileUtil.ROOT_PATH to build the full
     * path.
     */
    public static String savePath = "/company/kzq/";

    @Override
    protected int getContentView() {
        return R.layout.activity_signagreement2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        ivHint.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        writeView.setMoreActionListener(new ElectronWriteNameView.MoreActionListener() {
            @Override
            public void downCallBack() {
                ivHint.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        WindowManager wm = this.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
        signHeight = DensityUtil.dp2px(200.0F, mContext);
        writeView = new ElectronWriteNameView(mContext, screenWidth, signHeight);
        writeView.setDrawBackgroundColor(Color.parseColor("#DDE6F0"));
        writeLayout.addView(writeView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hint:
                ivHint.setVisibility(View.GONE);
                break;
            case R.id.tv_clean:
                // Clearing swaps in a fresh drawing view, then resets the new view's sign status
                // and sets its intNum to 0.
                resetSignView();
                writeView.cleanSignStatus();
                writeView.intNum = 0;
                break;
            case R.id.btn_upload:
                try {
                    if (writeView.isSignOk()) {
                        // Disabled while the image is being saved so the upload cannot start
                        // twice; the handler enables it again.
                        btnUpload.setEnabled(false);
                        takeScreenShot(writeView);
                    } else {
                        btnUpload.setEnabled(true);
                        showError("请正确签名");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void resetSignView() {
        // Does nothing before initView has created the view.
        if (writeView != null) {
            writeView = null;
            // The drawing view is writeLayout's first child, so index 0 is removed and the
            // replacement is inserted in the same place.
            writeLayout.removeViewAt(0);
            writeView = new ElectronWriteNameView(mContext, screenWidth, signHeight);
            writeView.setDrawBackgroundColor(Color.parseColor("#DDE6F0"));
            writeLayout.addView(writeView, 0);
            writeLayout.invalidate();
        }
    }

    // 创建一个hander接收图片发过来的消息
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 根据msg.what 去区分
            switch (msg.what) {
                case 0:
                    btnUpload.setEnabled(true);
                    showError("签名不符合规则，请重新签名");
                    break;
                case 1:
                    btnUpload.setEnabled(true);
                    uploadSignature();
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }
    };


    /**
     * 截取某个 view的内容生成图片
     */
    public void takeScreenShot(View view) throws Exception {
        // Captures the signature view as it is drawn now, on the calling thread, before the saving
        // moves to a background thread.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        final Bitmap bitmap = view.getDrawingCache();

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!FileUtil.isFileExist(savePath)) {
                    FileUtil.createDir(savePath);
                }
                // A millisecond timestamp gives each save its own file name.
                imageName = System.currentTimeMillis() + ".png";
                FileUtil.saveBitmap(savePath, imageName, bitmap, 200 * 1);
                Message msg = Message.obtain(); //获取一个Message
                msg.what = 1;      //设置消息Message为1
                // Posting message 1 moves uploadSignature to the main thread; imageName is
                // assigned before the send, so the handler sees the new name.
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void uploadSignature() {
        // Must point to the same place the save thread wrote to; this method does not check that
        // the file exists.
        String str_path = FileUtil.ROOT_PATH + savePath + imageName;
        File uplodingFile = new File(str_path);
        // The agent number and agent node come from two different UserInfo accessors.
        getPresenter().onFileUpload(this, UserInfo.getInstance().getAgentNo(), UserInfo.getUserInfo2SP().getAgentNode(), uplodingFile);
    }

    @Override
    public void showSigningContract(SigningContractInfo mSigningContractInfo) {
        // A null result is ignored, leaving the upload button enabled for another try.
        if (mSigningContractInfo == null) {
            return;
        }
        boolean isSign = mSigningContractInfo.isSign();
        // The message from the result is shown whether or not signing succeeded.
        showError(mSigningContractInfo.getMsg());
        if (isSign) {
            //给上个页面加响应
            AppBus.getInstance().post(new RefurbishEventData().setMessageType(7));
            //关闭前面activity
            AppManager.getInstance().finishActivities(new Class[]{NoSignAgreementWebViewAct.class});
            // Finishes only after the event is posted and the agreement page is closed.
            finish();
        }
    }
}
