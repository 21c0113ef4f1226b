/*
 * Shows one agent's profile and lets the user switch its settlement-price and two activity
 * settings between a read-only view and an edit mode, each laid out as tabs in a ViewPager.
 * initView asks the detail presenter for the data, and showAgentDetailEdit stores the reply in a
 * static field. showTabs then rebuilds the tabs from it: index 0 uses the agent's current lists,
 * and index 1 uses the parent-level lists for editing. On submit the activity compares the edit
 * lists held by the SelectionCache singleton with the selection maps of adapters the fragments
 * keep in static fields. This catches choices not yet recorded before anything is sent. The upload
 * reply either returns to view mode and reloads, or stores per-item error maps in the cache and
 * shows the server message.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.adapter.HappyBackSettingAdapter;
import com.albeza.albeza_v2.adapter.NewHappyGiveAdapter;
import com.albeza.albeza_v2.adapter.SettlementPriceAdapter2;
import com.albeza.albeza_v2.bean.ActivityErrorBeanInfo;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2.bean.BPListBeanGroup2;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.HappyBackBeanGroup2;
import com.albeza.albeza_v2.bean.NewHappyGiveGroup2;
import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.utils2.SelectionCache;
import com.albeza.albeza_v2.bindcard.EditAgentLowerLevelPresenter;
import com.albeza.albeza_v2.bindcard.EditAgentLowerLevelView;
import com.albeza.albeza_v2.bindcard.GetAgentDetailEditPresenter;
import com.albeza.albeza_v2.bindcard.GetAgentDetailEditView;
import com.albeza.albeza_v2.mvp.ui.fragment.home.HappyBackFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.NewHappyGiveFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.SettlementPriceFragment;
import com.albeza.albeza_v2.util.PrefsManager;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.base.view._tab.ViewFindUtils;
import com.albeza.rxhttp.base.view._tab.listener.OnTabSelectListener;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.v2_library.view.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(presenter = {GetAgentDetailEditPresenter.class, EditAgentLowerLevelPresenter.class})
public class AgentDetailInfoAct extends BaseMvpActivity<GetAgentDetailEditPresenter> implements GetAgentDetailEditView, EditAgentLowerLevelView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;

    @BindView(R.id.stv_agent_no)
    SuperTextView stv_agent_no;

    @BindView(R.id.stv_agent_phoneNo)
    SuperTextView stv_agent_phoneNo;

    @BindView(R.id.stv_agent_registerdate)
    SuperTextView stv_agent_registerdate;

    @BindView(R.id.ll_bottomroot)
    LinearLayout ll_bottomroot;

    @BindView(R.id.btn_cancle_confirm)
    Button btn_cancle_confirm;

    @BindView(R.id.btn_ok_confirm)
    Button btn_ok_confirm;

    // Used only by submitEdits, which calls onJson on it to send the edited lists for the agent.
    @BindPresenter
    EditAgentLowerLevelPresenter uploadPresenter;
    // One Gson instance is reused to turn each edit list into a JSON string for the upload body.
    private final Gson gson = new Gson();

    protected TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View decorView;

    // Index 0 means view mode and, in the back-handling paths, closing the screen. Callers pass 1
    // to mean edit mode or staying on this screen.
    private static final int firstIndex = 0;
    // Read from the launching bundle and put into SelectionCache. resetEditState puts it back
    // after the cache is cleared.
    String agentNo;

    // Last detail reply, kept so entering edit mode or resetting can rebuild tabs without a new
    // request. It is static, so onDestroy nulls it.
    private static SuperAgentDetailEditInfo2 cachedDataBean;
    private final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position, false);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };


    @Override
    protected int getContentView() {
        return R.layout.activity_ageninfo_detail2;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        title_bar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                handleBackAction(firstIndex);
            }
        });

        // The pager and its adapter must exist before the request below, because its reply goes
        // straight into setupTabs, which uses pagerAdapter.
        initTabLayout();
        agentNo = bundle.getString("agentNo", "");
        SelectionCache.getInstance().setAgentNo(agentNo);
        getPresenter().onStringBind(this, agentNo);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        // The button's own label acts as the mode flag. "修改" switches into edit mode and "提交" runs
        // the submit checks. Any other label does nothing.
        btn_ok_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = btn_ok_confirm.getText().toString().trim();
                if (editText.equals("修改")) {
                    btn_cancle_confirm.setVisibility(View.VISIBLE);
                    btn_ok_confirm.setText("提交");
                    // Editing rebuilds the tabs from the parent-level lists of the cached reply.
                    // If no reply has arrived yet, showTabs returns early, but the buttons still
                    // switch.
                    showTabs(1, cachedDataBean);
                } else if (editText.equals("提交")) {
                    String mAgentNo = SelectionCache.getInstance().getAgentNo();
                    List<AgentDetailEditInfo2.DataBean.BpListBean> editableBpList = SelectionCache.getInstance().getEditableBpList();
                    List<AgentDetailEditInfo2.DataBean.HappyBackBean> editableHappyBackList = SelectionCache.getInstance().getEditableHappyBackList();
                    List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> editableNewHappyGiveList = SelectionCache.getInstance().getEditableNewHappyGiveList();
                    // Settlement selections are checked before activity selections. Each check
                    // shows the unsaved dialog itself and returns true, so at most one dialog
                    // appears and nothing is sent.
                    if (hasUnsavedSettlementChanges(editableBpList)) {
                        return;
                    }
                    if (hasUnsavedHappyChanges(editableHappyBackList, editableNewHappyGiveList)) {
                        return;
                    }
                    // With all three edit lists empty there is nothing to upload, so the screen
                    // just returns to view mode without a request.
                    if (ListUtils.isEmpty(editableBpList) && ListUtils.isEmpty(editableHappyBackList) && ListUtils.isEmpty(editableNewHappyGiveList)) {
                        resetEditState();
                        return;
                    }

                    // "noshow" is -1 when never stored, and the dialog stores 0 or 1. The
                    // confirmation dialog appears only while it is not 1 and settlement prices are
                    // among the edits; activity-only edits are sent directly.
                    int flag = PrefsManager.getInt("noshow", -1);
                    if ((flag == -1 || flag == 0) && !ListUtils.isEmpty(editableBpList)) {
                        showUpdateSettlementDialog(mAgentNo, editableBpList, editableHappyBackList, editableNewHappyGiveList);
                    } else {
                        submitEdits(mAgentNo, editableBpList, editableHappyBackList, editableNewHappyGiveList);
                    }
                }
            }
        });
        btn_cancle_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackAction(1);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on press so that pending edits are offered for confirmation
        // instead of closing the activity at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            handleBackAction(firstIndex);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // hasData takes priority over hasUnsubmittedEdits, so at most one dialog is shown. With
    // neither set, the screen resets to view mode and closes only for index 0; the cancel button
    // passes 1 and stays.
    private void handleBackAction(final int index) {
        boolean noSubmit = SelectionCache.getInstance().hasData();
        boolean hasChanged = SelectionCache.getInstance().hasUnsubmittedEdits();
        if (noSubmit) {
            showNoSubmitDialog(index);
        } else if (hasChanged) {
            showUnsavedDialog(index);
        } else {
            resetEditState();
            if (index == firstIndex) {
                finish();
            }
        }
    }

    // Chooses the current or parent lists for the titles by index. The same index and data then go
    // to every fragment created.
    private void showTabs(int index, SuperAgentDetailEditInfo2 data) {
        if (data == null) return;
        String[] arrayTitles;
        if (index == firstIndex) {
            arrayTitles = buildCurrentTitles(data.getBpListBeanGroups(), data.getHappyBackListBeanGroups(), data.getNewHappyGiveListGroups());
        } else {
            arrayTitles = buildParentTitles(data.getBpListParentBeanGroups(), data.getHappyBackListParentBeanGroups(), data.getNewHappyGiveParentListGroups());
        }
        setupTabs(index, arrayTitles, data);
    }

    // Confirming discards all edits and returns to view mode, and also finishes for index 0.
    // Declining keeps the edit state untouched.
    private void showUnsavedDialog(final int index) {
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(getString(R.string.checkedtip))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        resetEditState();
                        if (index == firstIndex) {
                            finish();
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .show();
    }

    // Neither button triggers any action, so the error maps already stored in SelectionCache stay
    // in place after the dialog closes.
    private void showErrorDialog(String message) {
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(message)
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .show();
    }

    // Behaves like the unsaved dialog but shows the nosubmit text. It is chosen when
    // SelectionCache reports stored data.
    private void showNoSubmitDialog(final int index) {
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(getString(R.string.nosubmit))
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        resetEditState();
                        if (index == firstIndex) {
                            finish();
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .show();
    }

    // The lists are captured by the submit listener, so the upload sends exactly what was checked
    // before the dialog opened.
    private void showUpdateSettlementDialog(String mAgentNo,
                                            List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanAll,
                                            List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBackListBeanAll,
                                            List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGiveListBeanAll) {
        SpannedTextDialog dialog = SpannedTextDialog.create(mContext);
        dialog.setCustomLayout(R.layout.dialog_updatesettlement_layout)
                .setViewListener(new SpannedTextDialog.ViewCreatedListener() {
                    @Override
                    public void onViewCreated(View v) {
                        CheckBox cb = v.findViewById(R.id.cb_noagent);
                        TextView cancel = v.findViewById(R.id.cancel);
                        TextView submit = v.findViewById(R.id.submit);

                        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores 1 when the box is ticked. The submit click then skips
                                // this dialog until the preference is set otherwise.
                                PrefsManager.putInt("noshow", cb.isChecked() ? 1 : 0);
                                submitEdits(mAgentNo, bpListBeanAll, happyBackListBeanAll, newHappyGiveListBeanAll);
                                dialog.dismiss();
                            }
                        });

                    }
                }).show();
    }

    // The settlement tab is always first, and each activity tab is added only when its group list
    // is non-null and non-empty. For example, an empty happy-back list and one new-happy-give
    // group give two titles. The shared titles list is cleared first so repeated calls do not
    // accumulate.
    private String[] buildCurrentTitles(List<BPListBeanGroup2> bpListBeanGroups,
                                        List<HappyBackBeanGroup2> happyBackListBeanGroups, List<NewHappyGiveGroup2> newHappyGiveListGroups) {
        titles.clear();
        titles.add("结算价");
        if (happyBackListBeanGroups != null && !happyBackListBeanGroups.isEmpty()) {
            titles.add("欢乐返活动");
        }
        if (newHappyGiveListGroups != null && !newHappyGiveListGroups.isEmpty()) {
            titles.add("新欢乐送活动");
        }
        return titles.toArray(new String[titles.size()]);
    }

    // Same rule as buildCurrentTitles, applied to the parent-level groups and the separate
    // currentTitles list.
    private String[] buildParentTitles(List<BPListBeanGroup2> bpListParentBeanGroups,
                                       List<HappyBackBeanGroup2> happyBackListParentBeanGroups, List<NewHappyGiveGroup2> newHappyGiveParentListGroups) {
        currentTitles.clear();
        currentTitles.add("结算价");
        if (happyBackListParentBeanGroups != null && !happyBackListParentBeanGroups.isEmpty()) {
            currentTitles.add("欢乐返活动");
        }
        if (newHappyGiveParentListGroups != null && !newHappyGiveParentListGroups.isEmpty()) {
            currentTitles.add("新欢乐送活动");
        }
        return currentTitles.toArray(new String[currentTitles.size()]);
    }

    // Hides cancel, restores the edit label, empties SelectionCache and shows the view-mode tabs
    // from the cached reply.
    private void resetEditState() {
        btn_cancle_confirm.setVisibility(View.GONE);
        btn_ok_confirm.setText("修改");
        SelectionCache.getInstance().clearAll();
        // Set again right after clearAll so that later submits, which read the agent number from
        // the cache, still find it.
        SelectionCache.getInstance().setAgentNo(agentNo);
        showTabs(firstIndex, cachedDataBean);
    }

    // Detects selections made in the activity adapters that have no matching entry in the edit
    // lists. Adapter keys take the form teamId-groupNo-activityTypeNo. Every key found in a list
    // is removed from a copy, and any key left over means an unrecorded selection.
    private boolean hasUnsavedHappyChanges(List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBackListBeanAll, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGiveListBeanAll) {
        HappyBackSettingAdapter ha = HappyBackFragment.parentAdapter;
        // A fragment that was never created leaves its static adapter null. That case counts as an
        // empty selection.
        HashMap happyBackAdapterMap = ha == null ? new HashMap() : ha.getSelectedMap();
        NewHappyGiveAdapter na = NewHappyGiveFragment.activityAdapterHolder;
        HashMap newHappyAdapterMap = na == null ? new HashMap() : na.getSelectedItems();

        // Copies are needed because the removals below must not change the adapters' own selection
        // maps.
        HashMap happyBackCacheMap = new HashMap(happyBackAdapterMap);
        HashMap newHappyCacheMap = new HashMap(newHappyAdapterMap);
        // With both lists empty, any adapter selection at all counts as unsaved.
        if (ListUtils.isEmpty(happyBackListBeanAll) && ListUtils.isEmpty(newHappyGiveListBeanAll)) {
            if (happyBackAdapterMap.size() > 0 || newHappyAdapterMap.size() > 0) {
                showUnsavedDialog(firstIndex + 1);
                return true;
            }
        } else {
            for (int i = 0; i < happyBackListBeanAll.size(); i++) {
                AgentDetailEditInfo2.DataBean.HappyBackBean bean = happyBackListBeanAll.get(i);
                int teamId = bean.getTeamId();
                String groupNo = bean.getGroupNo();
                String activityTypeNo = bean.getActivityTypeNo();
                // For example, teamId 3, groupNo "G1" and activityTypeNo "A2" give the key
                // "3-G1-A2", which must match the adapter's key exactly.
                String springbring = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                if (happyBackCacheMap.containsKey(springbring)) {
                    happyBackCacheMap.remove(springbring);
                }
            }
            for (int i = 0; i < newHappyGiveListBeanAll.size(); i++) {
                AgentDetailEditInfo2.DataBean.NewHappyGiveBean bean = newHappyGiveListBeanAll.get(i);
                int teamId = bean.getTeamId();
                String groupNo = bean.getGroupNo();
                String activityTypeNo = bean.getActivityTypeNo();
                String springbring = String.format("%s-%s-%s", teamId, groupNo, activityTypeNo);
                if (newHappyCacheMap.containsKey(springbring)) {
                    newHappyCacheMap.remove(springbring);
                }
            }
            if (happyBackCacheMap.size() > 0 || newHappyCacheMap.size() > 0) {
                // Passing 1 means that confirming the dialog resets edits without closing the
                // activity.
                showUnsavedDialog(firstIndex + 1);
                return true;
            }
        }
        return false;
    }

    // Same leftover-key check as for activities, but over the settlement adapter's selected beans.
    // It uses teamId-groupNo-bpId keys.
    private boolean hasUnsavedSettlementChanges(List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanAll) {
        SettlementPriceAdapter2 przAdapter = SettlementPriceFragment.parentPriceAdapterHolder;
        LinkedHashMap priceAdapterMap = przAdapter == null ? new LinkedHashMap() : przAdapter.getSelectedBeans();
        LinkedHashMap priceCacheMap = new LinkedHashMap(priceAdapterMap);
        if (ListUtils.isEmpty(bpListBeanAll)) {
            if (priceAdapterMap.size() > 0) {
                showUnsavedDialog(firstIndex + 1);
                return true;
            }
        } else {
            for (int i = 0; i < bpListBeanAll.size(); i++) {
                AgentDetailEditInfo2.DataBean.BpListBean bean = bpListBeanAll.get(i);
                // For example, teamId 3, groupNo "G1" and bpId "7" give "3-G1-7". A selected bean
                // whose key is not produced by any list item keeps priceCacheMap non-empty.
                String springbring = String.format("%s-%s-%s", bean.getTeamId(), bean.getGroupNo(), bean.getBpId());
                if (priceCacheMap.containsKey(springbring)) {
                    priceCacheMap.remove(springbring);
                }
            }
            if (priceCacheMap.size() > 0) {
                showUnsavedDialog(firstIndex + 1);
                return true;
            }
        }
        return false;
    }

    // Each list is serialized separately and added as a string property. The body therefore holds
    // three JSON strings, not nested arrays.
    final void submitEdits(String mAgentNo, List<AgentDetailEditInfo2.DataBean.BpListBean> bpListBeanAll,
                           List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBackListBeanAll, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGiveListBeanAll) {
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("bpList", gson.toJson(bpListBeanAll));
        paramsMap.addProperty("happyBack", gson.toJson(happyBackListBeanAll));
        paramsMap.addProperty("newHappyGive", gson.toJson(newHappyGiveListBeanAll));
        uploadPresenter.onJson(this, mAgentNo, paramsMap);
    }

    @Override
    protected void onDestroy() {
        // The static adapter holders and cached reply would otherwise outlive this activity and be
        // read by the next instance's unsaved checks.
        HappyBackFragment.parentAdapter = null;
        NewHappyGiveFragment.activityAdapterHolder = null;
        SettlementPriceFragment.parentPriceAdapterHolder = null;
        cachedDataBean = null;
        SelectionCache.getInstance().clearAll();
        super.onDestroy();
    }

    @Override
    public void showEditAgentLowerLevelResult(ErrorTipMsgTotal bean) {
        if (bean == null) return;
        // On code 200, errors from earlier attempts are dropped and the screen returns to view
        // mode. It then reloads so the view shows what the server now holds.
        if (bean.getCode() == 200) {
            showError(bean.getMessage());
            SelectionCache.getInstance().clearErrors();
            resetEditState();
            getPresenter().onStringBind(this, agentNo);
        } else {
            // Any other code keeps the edit state and stores the server's per-item error maps in
            // SelectionCache, then shows the message.
            Map<String, ErrorTipMsg> bpErrorMap = bean.getBpErrorMap();
            Map<String, ActivityErrorBeanInfo> activityErrorMap = bean.getActivityErrorMap();
            SelectionCache.getInstance().setBpErrorMap(bpErrorMap);
            SelectionCache.getInstance().setActivityErrorMap(activityErrorMap);
            showErrorDialog(bean.getMessage());
        }
    }

    @Override
    public void showAgentDetailEdit(SuperAgentDetailEditInfo2 dataBean) {
        if (dataBean == null) return;
        // Stored before the views are filled, so later mode switches rebuild from this latest
        // reply.
        cachedDataBean = dataBean;
        AgentDetailEditInfo2.DataBean.AgentInfoBean agentInfo = dataBean.getAgentInfo();
        String lowerStatus = agentInfo.getLowerStatus();
        stv_agent_name.setLeftString(String.format("%s", agentInfo.getAgentName()));
        String no = agentInfo.getAgentNo().trim();
        SpannableStringBuilder ssb = new SpanUtils()
                .append("代理商编号：")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_969696)).setFontSize(14, true)
                .append(String.format(" %s", no))
                .setForegroundColor(mContext.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .create();
        stv_agent_no.setLeftString(ssb);
        // Tapping the agent number row copies the trimmed number to the clipboard.
        stv_agent_no.setOnSuperTextViewClickListener(superTextView -> copyAgentNo(no, superTextView));

        SpannableStringBuilder ssb2 = new SpanUtils()
                .append("手机号码：")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_969696)).setFontSize(14, true)
                .append(String.format(" %s", agentInfo.getMobilephone()))
                .setForegroundColor(mContext.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .create();
        stv_agent_phoneNo.setLeftString(ssb2);

        SpannableStringBuilder ssb3 = new SpanUtils()
                .append("注册日期：")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_969696)).setFontSize(14, true)
                .append(String.format(" %s", agentInfo.getCreateDate()))
                .setForegroundColor(mContext.getResources().getColor(R.color.gray_txt_color_1)).setFontSize(14, true)
                .create();
        stv_agent_registerdate.setLeftString(ssb3);

        // Editing is offered only when lowerStatus is "1". Otherwise the button is both disabled
        // and removed from the layout.
        btn_ok_confirm.setEnabled(TextUtils.equals(lowerStatus, "1"));
        btn_ok_confirm.setVisibility(TextUtils.equals(lowerStatus, "1") ? View.VISIBLE : View.GONE);

        showTabs(firstIndex, dataBean);
    }

    private void copyAgentNo(String no, SuperTextView stv_agent_no) {
        StringUtils.copyToClipboard(this, no);
    }


    // Reused buffers: titles and currentTitles back the title builders, and fragmentList is
    // refilled by createFragments on every rebuild.
    List<String> currentTitles = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    // Maps each title string to its fragment, in title order. Titles that match none of the three
    // labels add no fragment, which would leave fewer pages than titles.
    private ArrayList<Fragment> createFragments(int index, String[] arrayTitle, SuperAgentDetailEditInfo2 dataBean) {
        fragmentList.clear();
        for (String s : arrayTitle) {
            if (s.equals("结算价")) {
                fragmentList.add(SettlementPriceFragment.newInstance(index, dataBean));
            } else if (s.equals("欢乐返活动")) {
                fragmentList.add(HappyBackFragment.newInstance(index, dataBean));
            } else if (s.equals("新欢乐送活动")) {
                fragmentList.add(NewHappyGiveFragment.newInstance(index, dataBean));
            }
        }
        return fragmentList;
    }

    private void setupTabs(int index, String[] arrayTitles, SuperAgentDetailEditInfo2 dataBean) {
        if (arrayTitles == null || arrayTitles.length == 0)
            return;
        // A single tab is centered in scrollable mode. Two or more tabs fill the bar in fixed
        // mode.
        int tabCount = arrayTitles.length;

        // The fragments are new instances each time. The adapter's getItemPosition then reports
        // the old ones as gone, so the pager replaces every page.
        fragments.clear();
        fragments.addAll(createFragments(index, arrayTitles, dataBean));
        tabLayout.setTabGravity(tabCount <= 1 ? TabLayout.GRAVITY_CENTER : TabLayout.GRAVITY_FILL);//GRAVITY_FILL：填充选项卡
        tabLayout.setTabMode(tabCount <= 1 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);//MODE_FIXED：显示全部选项卡
        pagerAdapter.updateItems(arrayTitles, fragments);
        // After every rebuild the first tab, which is always the settlement tab, is selected.
        setSelectDefaultIndex(0);
    }

    private void initTabLayout() {
        decorView = getWindow().getDecorView();
        tabLayout = getViewById(R.id.tab_layout);
        viewPager = ViewFindUtils.find(decorView, R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With at most three tabs, a limit of 2 keeps every page alive from any position. Their
        // adapters therefore stay set while the submit checks read them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void setSelectDefaultIndex(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the TabLayout selection in step when the page changes by swipe or by
            // setSelectDefaultIndex.
            tabLayout.getTabAt(position).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    // Replaces all pages whenever updateItems supplies a new fragment list. It adds and removes
    // fragments itself when the base class would hand back an old instance.
    private class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        String[] titles;
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm, String[] arrayTitles, List<Fragment> fragments) {
            super(fm);
            this.titles = arrayTitles;
            this.fragmentManager = fm;
            if (fragments == null) return;
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        /**
         * notifyDataSetChanged makes the pager call getItemPosition on every existing page, so the
         * old fragments are dropped.
         */
        public void updateItems(String[] arrayTitles, List<Fragment> fragments) {
            this.titles = arrayTitles;
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * A fragment still in the list keeps its index. Any other gets POSITION_NONE, so the pager
         * destroys it and asks for the new page at that slot.
         */
        @Override
        public int getItemPosition(Object object) {
            if (((Fragment) object).isAdded() && fragments.contains(object)) {
                return fragments.indexOf(object);
            }
            return POSITION_NONE;
        }

        /**
         * Returning null means the pager saves no fragment states, so nothing is restored from an
         * earlier list.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * The base class may return a fragment it already holds for this position. If that is not
         * the one now in the list, the listed fragment is added to the container directly and
         * returned instead.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newInstance = fragments.get(position);
            if (fragment == newInstance) {
                return fragment;
            }
            fragmentManager.beginTransaction().add(container.getId(), newInstance).commitNowAllowingStateLoss();
            return newInstance;
        }

        /**
         * Fragments still in the list go through the base class. Those already replaced are
         * removed at once, so stale pages do not stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            if (fragments.contains(fragment)) {
                super.destroyItem(container, position, fragment);
            } else {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }
}
