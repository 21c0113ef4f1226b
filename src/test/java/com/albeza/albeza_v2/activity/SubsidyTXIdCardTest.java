package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Base64;

import stubserver.Store;

/** J24: an agent with no ID card photos on file gives both sides before withdrawing the subsidy. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTXIdCardTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the side's frame in the ID popup, the album in the photo popup, and picks a photo there. */
    private static byte[] pickPhoto(SubsidyTXActivity a, View idCardView, int side, String name) throws Exception {
        idCardView.findViewById(side).performClick();
        popup().getContentView().findViewById(R.id.rl_photo).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        File file;
        try (Cursor c = a.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, image);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(image.toByteArray());
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        return image.toByteArray();
    }

    @Test
    public void idCardPhotosAreAskedForThenTheWithdrawalGoesOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubsidyTXActivity.class);
        intent.putExtra("subsidiesBalance", "3200.00");
        intent.putExtra("select_key", "2");
        SubsidyTXActivity a = Robolectric.buildActivity(SubsidyTXActivity.class, intent).setup().get();
        waitFor(() -> MeTestSupport.text(a, R.id.tv_accountInfo).contains("6222020200000001")
                && MeTestSupport.text(a, R.id.tv_txmoney).contains("3200.00"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ((EditText) a.findViewById(R.id.et_money)).setText("200");
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.rl_idcard_zm) != null);
        PopupWindow idCardPopup = popup();
        View idCard = idCardPopup.getContentView();
        assertEquals("根据相关要求，请上传结算卡持卡人身份证正反面照片后提现", MeTestSupport.text(idCard, R.id.tv_idcard_explain));
        // confirming with no photo is refused
        idCard.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());

        byte[] frontPhoto = pickPhoto(a, idCard, R.id.rl_idcard_zm, "front.jpg");
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_zm_tig).getVisibility() == View.GONE);
        pickPhoto(a, idCard, R.id.rl_idcard_fm, "back.jpg");
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_fm_tig).getVisibility() == View.GONE);
        // each photo is kept as sent, under a name of its own
        JsonObject front = store.find("uploads", "ocrType", "idCardPortrait");
        JsonObject back = store.find("uploads", "ocrType", "idCardNationalEmblem");
        assertEquals("8800000001", Store.str(front, "agentNo"));
        assertArrayEquals(frontPhoto, Base64.getDecoder().decode(Store.str(front, "content")));
        assertFalse(Store.str(front, "fileName").equals(Store.str(back, "fileName")));

        idCard.findViewById(R.id.btn_confirm).performClick();
        // the withdrawal goes on to the fund password
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        assertFalse(idCardPopup.isShowing());
        JsonObject agent = store.agent("8800000001");
        assertEquals(Store.str(front, "fileName"), Store.str(agent, "idCardHead"));
        assertEquals(Store.str(back, "fileName"), Store.str(agent, "idCardCountry"));
        assertEquals("长期", Store.str(agent, "idCardValidityDate"));
    }
}
