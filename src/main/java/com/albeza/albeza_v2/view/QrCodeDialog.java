/*
 * Dialog that shows a QR image loaded from a URL and a name under it. The views exist only after
 * onCreate, so showQrCode and setName should be called after show. Dismiss clears the image.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2_kqb.R;

public class QrCodeDialog extends Dialog
{
    private Context context;
    private ImageView qrCodeImage;
    private TextView nameText;

    public QrCodeDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    private void initView()
    {
        setContentView(R.layout.qr_code_dialog);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        nameText = findViewById(R.id.tv_qr_name);
    }

    public void showQrCode(String picUrl)
    {
        // An empty URL loads nothing, so after a dismissal the image stays blank.
        if (!TextUtils.isEmpty(picUrl))
        {
            ImageLoader.loadImage(picUrl, qrCodeImage);
        }
    }

    public void setName(String name)
    {
        if(!TextUtils.isEmpty(name))
        {
            nameText.setText(name);
        }
    }

    @Override
    public void show()
    {
        super.show();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Clearing the image means reopening the dialog without a new URL shows no earlier code.
        qrCodeImage.setImageDrawable(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }
}
