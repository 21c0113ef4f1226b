/*
 * Binds each group model into one list row. The header gets a fixed grey hint, and the row's
 * container is filled with one read-only entry per detail bean found across every list in the
 * model's map. Each entry shows the activity type name, a fixed checked-style icon and a
 * right-hand link. Tapping the link passes the link text and that entry's bean to the
 * DetailClickCallback, if one is set.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup2;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HappyGiveAdapter extends AgentShareHolder<NewHappyGiveGroup2> {
    private DetailClickCallback callback;
    private HashMap<String, Boolean> checkedMap = new HashMap<>();

    public HappyGiveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_happback;
    }

    @Override
    public void convert(ViewHolderWrapper holder, NewHappyGiveGroup2 model) {
        SuperTextView stvAgentShowName = (SuperTextView) holder.getView(R.id.stv_agentShowName);
        LinearLayout ll_agentShowNameRoot = (LinearLayout) holder.getView(R.id.ll_agentShowNameRoot);
        // Rows are recycled, so old entries are removed first. Otherwise each bind would add its
        // beans after those of the row shown before.
        ll_agentShowNameRoot.removeAllViews();
        // The first span is empty, so the header shows only the hint, in the second colour at size
        // 13.
        stvAgentShowName.setLeftString(new SpanUtils()
                .append("")
                .setForegroundColor(context.getResources().getColor(R.color.gray_txt_color_1))
                .setFontSize(14, true)
                .append(String.format("%s", "(不代理可不勾选)"))
                .setForegroundColor(context.getResources().getColor(R.color.gray_text_color_9B9B9B))
                .setFontSize(13, true)
                .create());


        Map<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> stringListMap = model.getStringListMap();
        // Entries follow the map's iteration order group by group, and beans keep their list order
        // within each group.
        for (Map.Entry<String, List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean>> stringListEntry : stringListMap.entrySet()) {
            String groupName = stringListEntry.getKey();
            List<AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean> newHappyGiveDetailBeans = stringListEntry.getValue();
            for (int i = 0; i < newHappyGiveDetailBeans.size(); i++) {
                  AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean bean = newHappyGiveDetailBeans.get(i);
                  String groupNo = bean.getGroupNo();
                SuperTextView itemView = (SuperTextView) View.inflate(context, R.layout.layout_sub_itemsettlementprice, null);
                // The bean is kept as the view's tag and read back on tap, so the listener gets
                // the bean bound to this entry.
                itemView.setTag(bean);
                itemView.setLeftString(bean.getActivityTypeName());
                // Entries are disabled and always show the checked-style icon, whatever the bean's
                // state.
                itemView.setEnabled(false);
                itemView.setLeftIcon(context.getResources().getDrawable(R.drawable.et_ischeckked));
                    itemView.setRightString("活动详情");

                itemView.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        // Taps before setCallback has been called are ignored.
                        if (callback == null)
                            return;
                        AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean detailBean = (AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean) itemView.getTag();
                        callback.onDetailClick(itemView.getRightString(), detailBean);
                    }
                });

                ll_agentShowNameRoot.addView(itemView);
            }

        }
    }

    public HashMap<String, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCallback(DetailClickCallback callback) {
        this.callback = callback;
    }

    public interface DetailClickCallback {
        void onDetailClick(String rightString, AgentDetailEditInfo2.DataBean.NewHappyGiveDetailBean detailBean);

    }
}
