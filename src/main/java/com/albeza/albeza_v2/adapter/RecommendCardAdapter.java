/*
 * Shows a gallery of recommendation cards, one per link. Each card loads the link's linkText as an
 * image URL, shows the logged-in agent as the recommender, and draws a QR code for a sign-up page
 * tagged with the agent number, the user number and a signature. CardSpacingHelper sizes each card
 * when it is created and spaces it by position when it is bound. The constructor keeps the
 * caller's list itself, so the adapter must be notified after the caller changes that list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rpc.Messages;

import common.base.lib.util.KeyboardUtils;
import com.albeza.v2_library.utils.SignUtils;

import com.albeza.albeza_v2.cardgallery.CardSpacingHelper;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.QrCodeUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类是RecyclerView的适配器
 */

public class RecommendCardAdapter extends RecyclerView.Adapter<RecommendCardAdapter.RecommendCardHolder> {

    private Context context;
    private int qrCodeSize;
    private List<Messages.Link> items = new ArrayList<>();
    private CardSpacingHelper cardGallery = new CardSpacingHelper();

    public RecommendCardAdapter(Context context, List<Messages.Link> mList) {
        this.context = context;
        items = mList;
        // QR codes are drawn at half the screen width, computed once here; for example, 540 px on
        // a 1080 px-wide screen.
        qrCodeSize = KeyboardUtils.getScreenWidth(context) / 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecommendCardHolder holder, final int position) {
        // Spacing depends on the position and the item count, so it is applied again on every bind
        // as recycled views move.
        cardGallery.applyItemSpacing(holder.itemView, position, getItemCount());
        Messages.Link link = items.get(position);
        String url = link.url;
        String imgUrl = link.linkText;
        com.squareup.picasso.Picasso.with(context).load(imgUrl).into(holder.cardImage);
        // Agent and user details are read from stored user info on each bind; an empty agent name
        // falls back to the agent number.
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        String agentName = UserInfo.getUserInfo2SP().getAgentName();
        String userNo = UserInfo.getUserInfo2SP().getUserNo();
        if (TextUtils.isEmpty(agentName)) {
            agentName = agentNo;
        }
        holder.recommendName.setText(String.format(" 推荐人：%s", agentName));
        //得到二维码图片；
        try {
            Uri.Builder uriBuilder = Uri.parse("https://www.agent.example/view-html/setinfo.html").buildUpon();
            uriBuilder.appendQueryParameter("parentId", agentNo);
            uriBuilder.appendQueryParameter("userId", userNo);
            uriBuilder.appendQueryParameter("sign", SignUtils.sign(agentNo + "key=YOUR_SIGN_KEY"));
            String qRcodeUrl = uriBuilder.toString();
            Bitmap bitmap = QrCodeUtils.createQrCode(context, qRcodeUrl, qrCodeSize);
            holder.qrCodeView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecommendCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_card_item, parent, false);
        // The width is set when the card is created, so each card has its gallery width before it
        // is first bound.
        cardGallery.setItemWidth(parent, itemView);
        return new RecommendCardHolder(itemView);
    }


    /**
     * Holds the card image, QR image and recommender text views, looked up once per holder so
     * binding avoids repeated findViewById calls.
     */
    public class RecommendCardHolder extends RecyclerView.ViewHolder {
        public final ImageView cardImage;
        public final ImageView qrCodeView;
        public final TextView recommendName;


        public RecommendCardHolder(final View itemView) {
            super(itemView);
            cardImage = (ImageView) itemView.findViewById(R.id.imageView);
            qrCodeView = (ImageView) itemView.findViewById(R.id.iv_code);
            recommendName = (TextView) itemView.findViewById(R.id.tv_recommend_name);
        }
    }
}
