/*
 * Builds a filter screen for merchant activity details: the user picks an agent, a merchant, a
 * subtype, an activity type, a joined activity, several review statuses, a sort order and two date
 * ranges, and the finished ActMerDetailsFilterInfo is returned to the caller. The filter arrives
 * in the launch bundle and leaves in the result Intent, both under the "Serializable_obj" key.
 * Picker callbacks write each choice into the shared filter object and into its row at once. The
 * agent and merchant pickers are separate activities that reply through onActivityResult. Option
 * lists for subtype, activity type and joined activity come from the presenter via showActDataType
 * and are reloaded whenever the agent changes.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.ActDataQueryInfo;
import com.albeza.albeza_v2.bean.ActMerDetailsFilterInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.contract.actdata.ActDataTypePresenter;
import com.albeza.albeza_v2.mvp.contract.actdata.ActDataTypeView;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.view.DataPickerPopup;
import com.albeza.albeza_v2.view.WebDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ActDataTypeView so the presenter can deliver the option lists. It also acts as the
 * click listener for every plain row and both buttons.
 */
@RequiresPresenter(presenter = ActDataTypePresenter.class)
public class ActMerDetailsScreenActivity extends BaseMvpActivity implements ActDataTypeView, View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.hiv_agent)
    HorizontalItemView hiv_agent;
    @BindView(R.id.hiv_merchantName)
    HorizontalItemView hiv_merchantName;
    @BindView(R.id.let_merMobile)
    LabelEditText let_merMobile;
    @BindView(R.id.hiv_actType)
    HorizontalItemView hiv_actType;
    @BindView(R.id.hiv_subType)
    HorizontalItemView hiv_subType;
    @BindView(R.id.hiv_joinActivity)
    HorizontalItemView hiv_joinActivity;
    @BindView(R.id.stv_awardExamineStatus)
    SuperTextView stv_awardExamineStatus;
    @BindView(R.id.hiv_dedExamineStatus)
    HorizontalItemView hiv_dedExamineStatus;
    @BindView(R.id.hiv_sortList)
    HorizontalItemView hiv_sortList;
    @BindView(R.id.hiv_examineStatus)
    HorizontalItemView hiv_examineStatus;
    @BindView(R.id.date_deadLine)
    LinearLayout date_deadLine;
    @BindView(R.id.ll_deadLine)
    LinearLayout ll_deadLine;
    @BindView(R.id.date_scope)
    LinearLayout date_scope;
    @BindView(R.id.line_deadLine)
    View line_deadLine;
    @BindView(R.id.line_sortList)
    View line_sortList;
    @BindView(R.id.line_examineStatus)
    View line_examineStatus;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Injected presenter; initData and the agent-change branch of onActivityResult call
     * onPairReport on it, and its answer comes back through showActDataType.
     */
    @BindPresenter
    ActDataTypePresenter presenter;
    /**查询参数**/
    private ActMerDetailsFilterInfo filter;
    /**截止日期**/
    private EditText activityStartEdit;
    /**
     * End field of the deadline pair; initView takes it from the date_deadLine layout.
     */
    private EditText activityEndEdit;
    /**时间范围**/
    private EditText startTimeEdit;
    /**
     * End field of the general date-range pair; initView takes it from the date_scope layout.
     */
    private EditText endTimeEdit;
    /**
     * The four status and sort pickers are built on first use from fixed resource arrays and then
     * reused unchanged.
     */
    private DataPickerPopup rewardStatusPicker;
    private DataPickerPopup deductionStatusPicker;
    private DataPickerPopup sortPicker;
    private WebDialog tipDialog;
    /**
     * The next three collections are cleared and refilled by each showActDataType call. The
     * pickers read them when opened, so a picker never shows data older than the last response.
     */
    private List<ActDataQueryInfo.ActivitysBean> activitys = new ArrayList<>();
    /**
     * Keyed by subtype value; the activity-type picker looks up the list for the subtype currently
     * in the filter.
     */
    private Map<String, List<ActDataQueryInfo.SubType>> subTypeMap=new HashMap<>();
    private List<ActDataQueryInfo.SubType> actDataList = new ArrayList<>();
    /**
     * These item lists are reused buffers. They are cleared and refilled from the collections
     * above each time their picker opens.
     */
    private List<SelectItem> subTypeItems=new ArrayList<>();
    private List<SelectItem> actTypeItems=new ArrayList<>();
    private List<SelectItem> joinActivityItems=new ArrayList<>();
    /**
     * The three data-driven pickers are created once. Their items are replaced with setData on
     * every open, because the agent can change the data between opens.
     */
    private DataPickerPopup subTypePicker;
    private DataPickerPopup actTypePicker;
    private DataPickerPopup joinActivityPicker;
    private DataPickerPopup examineStatusPicker;
    //初始子类型，重置时恢复
    private String initialSubType;
    /**
     * Read from the filter once, in initData, before any user edits. The reset button copies these
     * into the filter's temp subtype fields.
     */
    private String initialSubTypeName;
    //切换代理商后，数据返回时自动选择第一个子类型作为默认，选择后为false
    private boolean subTypeAutoSelect = false;

    /**
     * Passed to refreshFilterViews: FLAG_INITIAL shows the values stored in the filter, and
     * FLAG_RESET shows default labels and restores the subtype.
     */
    private static final int FLAG_INITIAL = 0 ;   //单纯初始化
    private static final int FLAG_RESET = 1 ;     //重置过滤条件
    /**
     * Layout for this screen; the bound views and the two date-pair layouts come from it.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_act_mer_details_screen;
    }

    /**
     * Wires the rows and buttons to onClick. The award status row is a SuperTextView, so its two
     * sides get separate lambdas: the right side opens the status picker and the left side shows
     * an explanation dialog.
     */
    @Override
    protected void eventOnClick() {
        hiv_agent.setOnClickListener(this);
        hiv_merchantName.setOnClickListener(this);
        hiv_actType.setOnClickListener(this);
        hiv_subType.setOnClickListener(this);
        hiv_joinActivity.setOnClickListener(this);
        hiv_dedExamineStatus.setOnClickListener(this);
        hiv_sortList.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        stv_awardExamineStatus.setRightTvClickListener(() -> onRewardStatusClick());
        stv_awardExamineStatus.setLeftTvClickListener(() -> onRewardTipClick());
        hiv_examineStatus.setOnClickListener(this);

    }

    private void onRewardStatusClick() {
        showRewardStatusPicker();
    }

    private void onRewardTipClick() {
        showRewardTip();
    }

    /**
     * The next handlers all follow the same pattern: store the item's value and its display name
     * in the filter, then show the name on the row. Only the value is used for querying, and the
     * name is kept so the row can be redrawn from the filter.
     */
    private void onRewardStatusSelected(SelectItem item) {
        filter.setRewardStatus(item.getValue());
        filter.setRewardStatusName(item.getName());
        stv_awardExamineStatus.setRightString(filter.getRewardStatusName());
    }

    /**
     * The joined-activity choice controls whether the sort, deadline and review-status rows and
     * their divider lines are shown. When the chosen name is "全部" they are hidden, and any other
     * name shows them. refreshFilterViews instead decides by whether the stored activity value is
     * empty.
     */
    private void onJoinActivitySelected(SelectItem item){
        String content=item.getName();
        hiv_sortList.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        ll_deadLine.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        hiv_examineStatus.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        line_sortList.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        line_deadLine.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        line_examineStatus.setVisibility(TextUtils.equals(content, "全部") ? View.GONE : View.VISIBLE);
        filter.setActivityDataName(item.getName());
        filter.setActivityData(item.getValue());
        hiv_joinActivity.setRightText(filter.getActivityDataName());
    }

    private void onActTypeSelected(SelectItem item){
        filter.setActivityTypeNo(item.getValue());
        filter.setActivityTypeName(item.getName());
        hiv_actType.setRightText(filter.getActivityTypeName());
    }

    /**
     * Activity types depend on the subtype, so a real change also clears the activity type and
     * resets its label to "全部". Picking the subtype that is already selected changes nothing, so
     * an existing activity-type choice survives.
     */
    private void onSubTypeSelected(SelectItem item){
        if (!TextUtils.equals(filter.getSubType(), item.getValue())) {
            filter.setSubType(item.getValue());
            filter.setSubTypeName(item.getName());
            hiv_subType.setRightText(filter.getSubTypeName());
            filter.setActivityTypeNo("");
            filter.setActivityTypeName("");
            hiv_actType.setRightText("全部");
        }
    }

    private void onExamineStatusSelected(SelectItem item){
        filter.setActivityDataStatus(item.getValue());
        filter.setActivityDataStatusName(item.getName());
        hiv_examineStatus.setRightText(filter.getActivityDataStatusName());
    }

    private void onDeductionStatusSelected(SelectItem item){
        filter.setDeductionStatus(item.getValue());
        filter.setDeductionStatusName(item.getName());
        hiv_dedExamineStatus.setRightText(filter.getDeductionStatusName());
    }

    private void onSortSelected(SelectItem item){
        filter.setSortType(item.getValue());
        filter.setSortTypeName(item.getName());
        hiv_sortList.setRightText(filter.getSortTypeName());
    }

    /**
     * Gives a start/end field pair a white background and the two hint texts from hittxt[0] and
     * hittxt[1], so at least two hints must be passed. Disabling focus in touch mode keeps the
     * soft keyboard from opening; the dates come from the pickers bound in initData.
     */
    private void setupDatePair(EditText ipt_start,EditText ipt_end,String... hittxt){
        ipt_start.setBackgroundColor(getResources().getColor(R.color.white));
        ipt_start.setHint(hittxt[0]);
        ipt_start.setFocusableInTouchMode(false);
        ipt_end.setBackgroundColor(getResources().getColor(R.color.white));
        ipt_end.setHint(hittxt[1]);
        ipt_end.setFocusableInTouchMode(false);

    }

    //刷新选择结果，包括重置清除选取参数后初始化信息
    private void refreshFilterViews(int state) {
        //代理商信息，未指定时显示自己
        hiv_agent.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getAgentName()) ? filter.getAgentName() : UserInfo.getUserInfo2SP().getAgentName());
        // With FLAG_INITIAL each label shows the filter's stored name when it is non-empty,
        // otherwise a default. With FLAG_RESET the stored values are ignored. The agent row falls
        // back to the logged-in user's agent name and the merchant row and phone to empty.
        hiv_merchantName.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getMerchantName()) ? filter.getMerchantName() : "");
        let_merMobile.setEditContent(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getPhone()) ? filter.getPhone() : "");
        // On reset, filter.reset() has already run and the temp fields hold the opening subtype.
        // Copying them back means the subtype is restored to its starting value, not cleared.
        if(state!=FLAG_INITIAL){ //非初始化时恢复子类型
            filter.setSubType(filter.getTempSubType());  //重置子类型，恢复初始类型展示
            filter.setSubTypeName(filter.getTempSubTypeName());
        }
        // The subtype label is always taken from the filter: the stored subtype on first display,
        // the restored one after reset.
        hiv_subType.setRightText(filter.getSubTypeName());
        hiv_actType.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getActivityTypeName()) ? filter.getActivityTypeName() : "全部");
        hiv_joinActivity.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getActivityDataName()) ? filter.getActivityDataName() : "全部");
        hiv_examineStatus.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getActivityDataStatusName()) ? filter.getActivityDataStatusName() : "全部");
        stv_awardExamineStatus.setRightString(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getRewardStatusName()) ? filter.getRewardStatusName() : "全部");
        hiv_dedExamineStatus.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getDeductionStatusName()) ? filter.getDeductionStatusName() : "全部");
        hiv_sortList.setRightText(state==FLAG_INITIAL && !TextUtils.isEmpty(filter.getSortTypeName()) ? filter.getSortTypeName() : "默认排序");
        //联动展示区域，未选参与活动时隐藏
        hiv_examineStatus.setVisibility(TextUtils.isEmpty(filter.getActivityData()) ? View.GONE : View.VISIBLE);
        hiv_sortList.setVisibility(TextUtils.isEmpty(filter.getActivityData()) ? View.GONE : View.VISIBLE);
        ll_deadLine.setVisibility(!TextUtils.isEmpty(filter.getActivityData()) ? View.VISIBLE : View.GONE);
        // The four date fields are refilled from the filter on first display and cleared on reset;
        // the filter itself only receives new dates in submitFilter.
        activityStartEdit.setText(state==FLAG_INITIAL ? filter.getStartActivityTime() : "");
        activityEndEdit.setText(state==FLAG_INITIAL ? filter.getEndActivityTime() : "");
        startTimeEdit.setText(state==FLAG_INITIAL ? filter.getStartTime() : "");
        endTimeEdit.setText(state==FLAG_INITIAL ? filter.getEndTime() : "");
        line_sortList.setVisibility(hiv_sortList.getVisibility());
        line_examineStatus.setVisibility(hiv_examineStatus.getVisibility());
        line_deadLine.setVisibility(ll_deadLine.getVisibility());
    }

    //参数完成，收集返回
    private void submitFilter() {
        // Each date pair must be either both empty or both filled. For example, a deadline start
        // with no deadline end fails the second check, shows an error and returns without
        // finishing. Only when all four checks pass is the result built.
        if(TextUtils.isEmpty(activityStartEdit.getText()) && !TextUtils.isEmpty(activityEndEdit.getText())){
            showError("请选择截止日期开始时间");
            return;
        }
        if(!TextUtils.isEmpty(activityStartEdit.getText()) && TextUtils.isEmpty(activityEndEdit.getText())){
            showError("请选择截止日期结束时间");
            return;
        }
        if(TextUtils.isEmpty(startTimeEdit.getText()) && !TextUtils.isEmpty(endTimeEdit.getText())){
            showError("请选择日期范围开始时间");
            return;
        }
        if(!TextUtils.isEmpty(startTimeEdit.getText()) && TextUtils.isEmpty(endTimeEdit.getText())){
            showError("请选择日期范围结束时间");
            return;
        }
        // The phone and the four dates are copied into the filter only here. Every other field was
        // written when its picker or sub-activity answered.
        filter.setPhone(let_merMobile.getEditContent());

        filter.setStartActivityTime(activityStartEdit.getText().toString());
        filter.setEndActivityTime(activityEndEdit.getText().toString());
        filter.setStartTime(startTimeEdit.getText().toString());
        filter.setEndTime(endTimeEdit.getText().toString());
        // Returned under the same key initData reads, so the caller can pass this filter back in
        // to reopen the screen with the same state.
        Intent intent = new Intent();
        intent.putExtra("Serializable_obj", filter);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Pairs entry i of rewardStatusName with entry i of rewardStatus. The loop runs over the value
     * array, so the name array must have at least as many entries.
     */
    public void showRewardStatusPicker() {
        if (rewardStatusPicker == null) {
            List<SelectItem> items=new ArrayList<>();
            String[] rewardStatus = getResources().getStringArray(R.array.rewardStatus);
            String[] rewardStatusName = getResources().getStringArray(R.array.rewardStatusName);
            for (int i=0;i<rewardStatus.length;i++) {
                items.add(new SelectItem(rewardStatusName[i], rewardStatus[i]));
            }
            rewardStatusPicker = new DataPickerPopup(mContext, items);
            rewardStatusPicker.setOnItemSelectListener(item -> onRewardStatusSelected(item));
        }
        //展示PopupWindow
        rewardStatusPicker.showAtLocation(stv_awardExamineStatus, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The dialog is created once and reused. The isShowing check stops a second tap from calling
     * show again while it is already on screen.
     */
    public void showRewardTip() {
        if (tipDialog == null) {
            tipDialog = WebDialog.create(mContext)
                    .setTitleVisible(false)
                    .setNegativeVisible(false)
                    .setPositiveText("我知道了")
                    .setContent("奖励考核状态筛选的是所属子类型完整周期的考核状态。如：第1、第2、第3次考核的3个参与活动中其中有一个考核是未达标的，则可通过筛选未达标筛选到该数据。");
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Needs initView to have run first, because it binds pickers to the date fields and
     * refreshFilterViews writes to them. The initial subtype is recorded before the first refresh,
     * and the presenter request goes out last with the agent number and query scope from the
     * incoming filter.
     */
    @Override
    protected void initData() {
        DateUtil.bindTimePicker(mContext, activityStartEdit,0);
        DateUtil.bindTimePicker(mContext, activityEndEdit, 0);
        DateUtil.bindTimePicker(mContext, startTimeEdit, 0);
        DateUtil.bindTimePicker(mContext, endTimeEdit, 0);
        // A missing bundle or a missing extra both lead to a new, empty filter, so filter is never
        // null after this.
        if (bundle != null) {
            filter = (ActMerDetailsFilterInfo)bundle.getSerializable("Serializable_obj");
        }
        if (filter == null) {
            filter = new ActMerDetailsFilterInfo();
        }
        initialSubType=filter.getSubType();
        initialSubTypeName=filter.getSubTypeName();
        refreshFilterViews(FLAG_INITIAL);
        //初始化加载
        presenter.onPairReport(this,filter.getAgentNo(),filter.getQueryScope());

    }


    /**
     * Both date pairs reuse one layout with input_1 and input_2. Looking them up inside
     * date_deadLine and date_scope keeps the two pairs apart.
     */
    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        activityStartEdit=(EditText)date_deadLine.findViewById(R.id.input_1);
        activityEndEdit=(EditText)date_deadLine.findViewById(R.id.input_2);
        setupDatePair(activityStartEdit,activityEndEdit,"开始日期","结束日期");

        startTimeEdit=(EditText)date_scope.findViewById(R.id.input_1) ;
        endTimeEdit=(EditText)date_scope.findViewById(R.id.input_2) ;
        setupDatePair(startTimeEdit,endTimeEdit,"开始日期","结束日期");

    }

    /**
     * Any reply that carries data is handled by request code, whatever the result code. A null
     * Intent, such as when the sub-activity returns without setting a result, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        } else {
            switch (requestCode) {
                // A new agent invalidates the loaded subtypes and activity types. Both are
                // cleared, the auto-select flag is raised, and the presenter reloads;
                // showActDataType then picks the first subtype of the new agent.
                case 100://选择代理商
                    filter.setAgentNo(data.getStringExtra("agentNo"));
                    filter.setAgentName(data.getStringExtra("agentName"));
                    hiv_agent.setRightText(filter.getAgentName());
                    hiv_subType.setRightText("全部");
                    filter.setSubType("");filter.setSubTypeName("");
                    filter.setActivityTypeNo("");filter.setActivityTypeName("");
                    hiv_actType.setRightText("全部");
                    subTypeAutoSelect=true;
                    presenter.onPairReport(this,filter.getAgentNo(),filter.getQueryScope());
                    break;
                // The merchant number and name are stored at once. The merchant does not affect
                // the loaded option lists, so nothing is reloaded.
                case 101:// 选择商户
                    filter.setMerchantNo(data.getStringExtra("merchant_no"));
                    filter.setMerchantName(data.getStringExtra("merName"));
                    hiv_merchantName.setRightText(filter.getMerchantName());
                    break;
            }
        }
    }

    /**
     * Replaces all three option collections with the presenter's response. A null response leaves
     * the previous lists in place.
     */
    @Override
    public void showActDataType(ActDataQueryInfo info) {
        if(info == null) {
            return;
        }
        activitys.clear();
        subTypeMap.clear();
        actDataList.clear();
        activitys.addAll(info.getActivitysList());
        // Runs only after an agent change. If the new list is empty the flag stays true, so the
        // next non-empty response still chooses a default.
        if (subTypeAutoSelect && !ListUtils.isEmpty(activitys)) { //自动选择第一个子类型作为默认
            ActDataQueryInfo.ActivitysBean first = activitys.get(0);
            hiv_subType.setRightText(first.getSys_name());
            filter.setSubType(first.getSys_value());
            filter.setSubTypeName(first.getSys_name());
            subTypeAutoSelect=false;
        }
      subTypeMap.putAll(info.getSubTypeMap());
      actDataList.addAll(info.getActDataList());
    }

    /**
     * Request codes 100 and 101 here must match the cases in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_agent:// 代理商
                goActivityForResult(ListAgentInfoAct.class, 100);
                break;
            case R.id.hiv_merchantName:// 商户名称
                goActivityForResult(ListMerchantInfoAct.class, 101);
                break;
            case R.id.hiv_subType:// 子类型
                // Nothing opens until the presenter has delivered at least one subtype.
                if(ListUtils.isEmpty(activitys)){
                    return;
                }
                subTypeItems.clear();
                for(ActDataQueryInfo.ActivitysBean activitysBean : activitys){
                    subTypeItems.add(new SelectItem(activitysBean.getSys_name(),activitysBean.getSys_value()));
                }
                if(subTypePicker==null){
                    subTypePicker = new DataPickerPopup(mContext);
                    subTypePicker.setOnItemSelectListener(item -> onSubTypeSelected(item));
                }
                subTypePicker.setData(subTypeItems);
                subTypePicker.showAtLocation(hiv_subType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.hiv_actType:// 活动类型
                // An activity type can only be picked after a subtype, because subTypeMap is keyed
                // by the subtype value. A subtype with no entry or an empty list opens nothing.
                if(TextUtils.isEmpty(filter.getSubType())){
                    showError("请选择活动类型");
                    return;
                }
                List<ActDataQueryInfo.SubType> subTypes=subTypeMap.get(filter.getSubType());
                if(ListUtils.isEmpty(subTypes)){
                    return;
                }
                actTypeItems.clear();
                for(ActDataQueryInfo.SubType subType : subTypes){
                    actTypeItems.add(new SelectItem(subType.getSys_name(),subType.getSys_value()));
                }
                if(actTypePicker == null) {
                    actTypePicker = new DataPickerPopup(mContext);
                    actTypePicker.setOnItemSelectListener(item -> onActTypeSelected(item));
                }
                actTypePicker.setData(actTypeItems);
                actTypePicker.showAtLocation(hiv_actType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.hiv_joinActivity:// 参与活动
                // The joined-activity options come from actDataList and are not tied to the chosen
                // subtype.
                if(ListUtils.isEmpty(actDataList)){
                    return;
                }
                joinActivityItems.clear();
                for(ActDataQueryInfo.SubType subType : actDataList){
                    joinActivityItems.add(new SelectItem(subType.getSys_name(),subType.getSys_value()));
                }
                if(joinActivityPicker == null){
                    joinActivityPicker = new DataPickerPopup(mContext);
                    joinActivityPicker.setOnItemSelectListener(item -> onJoinActivitySelected(item));
                }
                joinActivityPicker.setData(joinActivityItems);
                joinActivityPicker.showAtLocation(hiv_joinActivity, Gravity.BOTTOM, 0, 0);
                break;
            // Built on first tap from the paired deductionStatusName and deductionStatus arrays,
            // with the same index pairing as the reward picker.
            case R.id.hiv_dedExamineStatus: {// 扣款考核状态
                if (deductionStatusPicker == null) {
                    List<SelectItem> items=new ArrayList<>();
                    String[] deductionStatus = getResources().getStringArray(R.array.deductionStatus);
                    String[] deductionStatusName = getResources().getStringArray(R.array.deductionStatusName);
                    for (int i=0;i<deductionStatus.length;i++) {
                        items.add(new SelectItem(deductionStatusName[i], deductionStatus[i]));
                    }
                    deductionStatusPicker = new DataPickerPopup(mContext, items);
                    deductionStatusPicker.setOnItemSelectListener(item -> onDeductionStatusSelected(item));
                }
                //展示PopupWindow
                deductionStatusPicker.showAtLocation(hiv_dedExamineStatus, Gravity.BOTTOM, 0, 0);
                break;
            }
            // This row is only visible while a joined activity is selected, so this picker can
            // only be reached in that state.
            case R.id.hiv_sortList: {// 排序
                if (sortPicker == null) {
                    List<SelectItem> items=new ArrayList<>();
                    String[] sortType = getResources().getStringArray(R.array.sortType);
                    String[] sortTypeName = getResources().getStringArray(R.array.sortTypeName);
                    for (int i=0;i<sortType.length;i++) {
                        items.add(new SelectItem(sortTypeName[i], sortType[i]));
                    }
                    sortPicker = new DataPickerPopup(this, items);
                    sortPicker.setOnItemSelectListener(item -> onSortSelected(item));
                }
                //展示PopupWindow
                sortPicker.showAtLocation(hiv_sortList, Gravity.BOTTOM, 0, 0);
                break;
            }
            // Built lazily from the examineStatusName and examineStatus arrays. Like sort, its row
            // is hidden until a joined activity is chosen.
            case R.id.hiv_examineStatus: {//参与活动考核状态
                if (examineStatusPicker == null) {
                    List<SelectItem> items=new ArrayList<>();
                    String[] examineStatus = getResources().getStringArray(R.array.examineStatus);
                    String[] examineStatusName = getResources().getStringArray(R.array.examineStatusName);
                    for (int i=0;i<examineStatus.length;i++) {
                        items.add(new SelectItem(examineStatusName[i], examineStatus[i]));
                    }
                    examineStatusPicker = new DataPickerPopup(mContext, items);
                    examineStatusPicker.setOnItemSelectListener(item -> onExamineStatusSelected(item));
                }
                //展示PopupWindow
                examineStatusPicker.showAtLocation(hiv_examineStatus, Gravity.BOTTOM, 0, 0);
                break;
            }
            // Reset clears the filter but keeps its scope and the subtype the screen opened with.
            // refreshFilterViews(FLAG_RESET) then sets subtype from the filter's temp subtype fields.
            case R.id.btn_reset:// 重置
                filter.reset();
                filter.setTempSubType(initialSubType); //恢复子类型
                filter.setTempSubTypeName(initialSubTypeName);
                refreshFilterViews(FLAG_RESET);
                break;
            // Validates the date pairs, then finishes with RESULT_OK. On a validation error the
            // screen stays open.
            case R.id.btn_confirm:// 完成
                submitFilter();
                break;
            default:
                break;

        }
    }

}
