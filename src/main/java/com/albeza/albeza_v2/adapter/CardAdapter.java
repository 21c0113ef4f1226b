/*
 * Binds each card item to a view that shows the item's image, the stored agent's name, and a QR
 * code of a sign-up link built from the stored agent and user numbers. onCreateViewHolder lets the
 * spacing helper size each new item against its parent. onBindViewHolder then has the helper set
 * that item's spacing by position and item count before filling it. The QR size is fixed once at
 * construction, so every card shares it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.card.core.data.model.bean.CardItem;
import com.albeza.albeza_v2.cardgallery.CardSpacingHelper;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.QrCodeUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.albeza_v2.util.ScreenUtils;
import com.albeza.v2_library.utils.SignUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter  extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private Context context;
    private List<CardItem> cards = new ArrayList<>();
    private CardSpacingHelper galleryHelper = new CardSpacingHelper();
    /**
     * Side length in pixels passed to the QR generator: half the screen width, e.g. 540 on a
     * 1080-pixel-wide screen.
     */
    private int qrSize;

    public CardAdapter(Context context, List<CardItem> cards) {
        this.context = context;
        this.cards = cards;
        qrSize = ScreenUtils.getScreenWidth(this.context) / 2;
    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_card_item, parent, false);
        galleryHelper.setItemWidth(parent, layout);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Spacing depends on position and total count, so it is reapplied on every bind, since a
        // recycled view may have held another position.
        galleryHelper.applyItemSpacing(holder.itemView, position, getItemCount());
        CardItem item = cards.get(position);
        final String desc = item.desc;
        final String url = item.imageUrl;
        Glide.with(context).load(url).into(holder.imageView);
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        String agentName = UserInfo.getUserInfo2SP().getAgentName();
        String userNo = UserInfo.getUserInfo2SP().getUserNo();
        // Falls back to the agent number when no name is stored, so the label does not show an
        // empty name.
        if (TextUtils.isEmpty(agentName)) {
            agentName = agentNo;
        }
        holder.recommendNameView.setText(String.format(" 推荐人：%s", agentName));
        try {
            String path = "https://www.merchant.example/kzq/view-html/setinfo.html";
            // The builder encodes each appended query value, so agent and user numbers with
            // reserved characters stay intact in the QR text.
            Uri.Builder uriBuilder = Uri.parse(path).buildUpon();
            uriBuilder.appendQueryParameter("parentId", agentNo);
            uriBuilder.appendQueryParameter("userId", userNo);
            // The sign value is computed over the agent number joined with a fixed suffix, so it
            // depends on the agent number alone.
            uriBuilder.appendQueryParameter("sign", SignUtils.sign(agentNo + "key=YOUR_SIGN_KEY"));
            String codeInfo = uriBuilder.toString();
            Bitmap bitmap = QrCodeUtils.createQrCode(context, codeInfo, qrSize);
            holder.codeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView codeView;
        public final TextView recommendNameView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            codeView = view.findViewById(R.id.iv_code);
            recommendNameView = view.findViewById(R.id.tv_recommend_name);
        }
    }
}
