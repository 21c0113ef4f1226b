/*
 * Contract the team-list presenter calls with the loaded team entries, on top of LoadingView's
 * methods.
 */
package com.albeza.albeza_v2.mvp.contract2;

import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface TeamListView extends LoadingView {

    void showTeamList(List<TeamListInfo.DataBean> keys);

}
