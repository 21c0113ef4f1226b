/*
 * Filter panel that slides in from the right and collects order or merchant query criteria. The
 * state, device-type and product rows each open a picker activity with request codes 4, 1 and 9.
 * The host activity must forward its onActivityResult to handleActivityResult, which writes the
 * chosen label and its code back into the rows. Confirm packs every criterion into a string map
 * for the listener, reset restores the defaults, and dismiss restores the host window's alpha. The
 * context must be an Activity.
 */
package com.albeza.albeza_v2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.activity.ChooseActivity;
import com.albeza.albeza_v2.activity.MerchantStateActivity;
import com.albeza.albeza_v2.activity.PosTypeActivity;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

public class OrderQueryPopup extends PopupWindow implements View.OnClickListener
{
    private Context context;

    private View contentView;

    private TextView cancelView, resetView;

    private HorizontalItemView stateItem, productItem, deviceItem;

    private TextView createTimeView, endTimeView;

    private ImageView hasNextImage;

    private LabelEditText nameOrNumberEdit, phoneEdit, agentEdit;

    private Button confirmButton;

    /**
     * "-1" stands for all states. It is the start value and the value that reset and an "isAll"
     * result put back, and confirm sends it as "status".
     */
    private String stateCode = "-1";

    /**
     * An empty string means no device-type filter. Confirm always sends it under "device".
     */
    private String deviceCode ="";
    //是否包含下级
    private boolean hasNext = false;

    private QueryListener listener;

    public OrderQueryPopup( Context context )
    {
        super( context );
        this.context = context;
        initView();
        initListeners();
    }

    private void initView()
    {
        contentView = View.inflate( context, R.layout.pop_into_query_view, null );

        //设置soft给adjustmethod
        setInputMethodMode( 34 );

        setContentView( contentView );
        setFocusable( true );
        // Slide animation style that matches the right-edge placement in show.
        setAnimationStyle( R.style.popwin_right_anim_style );
        setBackgroundDrawable( new ColorDrawable( 0xb2000000 ) );

        cancelView = findView( R.id.tv_cancle );
        resetView = findView( R.id.tv_reset );
        stateItem = findView( R.id.tv_state_all );
        createTimeView = findView( R.id.tv_create_time );
        endTimeView = findView( R.id.tv_end_time );
        hasNextImage = findView( R.id.iv_has_next );
        deviceItem = findView( R.id.tv_device_all);
        nameOrNumberEdit = findView( R.id.tv_nameOrNumber );
        phoneEdit = findView( R.id.tv_phone );
        productItem = findView( R.id.tv_product );
        agentEdit = findView( R.id.tv_agent_nameOrNumber );
        confirmButton = findView( R.id.btn_confirm );

        // The agent field starts hidden and is shown only while the lower-levels toggle is on.
        hasNextImage.setSelected( hasNext );
        agentEdit.setVisibility( View.GONE );
    }

    /**
     * Resets the visible texts, the state and device codes behind them and the lower-levels flag.
     * The product label goes back to "请选择", so confirm leaves the product key out again.
     */
    private void resetFields()
    {
        stateItem.setRightText( "全部" );
        stateCode = "-1";
        nameOrNumberEdit.setEditContent( "" );
        phoneEdit.setEditContent( "" );
        productItem.setRightText( "请选择" );
        createTimeView.setText( "" );
        endTimeView.setText( "" );
        agentEdit.setEditContent( "" );
        hasNext = false;
        hasNextImage.setSelected( hasNext );
        agentEdit.setVisibility( View.GONE );
        deviceItem.setRightText( "全部" );
        deviceCode = "";
    }

    private void initListeners()
    {
        cancelView.setOnClickListener( this );
        resetView.setOnClickListener( this );
        stateItem.setOnClickListener( this );
        productItem.setOnClickListener( this );
        hasNextImage.setOnClickListener( this );
        deviceItem.setOnClickListener( this );
        confirmButton.setOnClickListener( this );

        // Confirm reads both time views' text as it stands, so an unpicked time is sent as an
        // empty string.
        DateUtil.bindTimePicker( context, createTimeView, 0 );
        DateUtil.bindTimePicker( context, endTimeView, 0 );
    }

    /**
     * Only RESULT_OK results change anything, so a cancelled picker keeps the previous selection.
     * Each request code matches one picker started in onClick.
     */
    public void handleActivityResult( int requestCode, int resultCode, Intent data )
    {
        Activity activity = (Activity) context;
        if ( resultCode == Activity.RESULT_OK )
        {
            String state;
            switch ( requestCode )
            {
                // State picker: "isAll" restores "全部" and "-1". Otherwise the visible name and its
                // code come from the "state" and "stateCode" extras.
                case 4:
                    boolean all = data.getBooleanExtra( "isAll", false );
                    if ( all )
                    {
                        stateItem.setRightText( "全部" );
                        stateCode = "-1";
                    } else
                    {
                        state = data.getStringExtra( "state" );
                        stateCode = data.getStringExtra( "stateCode" );
                        stateItem.setRightText( state );
                        Log.d( "state", "state >>> " + state );
                    }
                    break;
                // Device-type picker: an empty "device_type" counts as all, the same as "isAll".
                // For example, device_type "" gives the label "全部" and deviceCode "", while a
                // non-empty name takes its code from "hp_id".
                case 1:
                    boolean isAll = data.getBooleanExtra( "isAll", false );
                    if ( isAll )
                    {
                        deviceItem.setRightText( "全部" );
                        deviceCode ="";
                    } else
                    {
                        state = data.getStringExtra( "device_type" );
                        if(TextUtils.isEmpty(state)){
                            deviceItem.setRightText( "全部" );
                            deviceCode ="";
                        }else {
                            deviceItem.setRightText( state );
                            deviceCode = data.getStringExtra( "hp_id" );
                        }
                    }
                    break;

                // Product picker: the name becomes the visible label and the id is kept in the
                // row's tag, where confirm reads it.
                case 9:
                    String product_id = data.getStringExtra( "bp_id" );
                    String product_name = data.getStringExtra( "bp_name" );
                    productItem.setRightText( product_name );
                    productItem.setTag( product_id );
                    LogUtils.log( "TAG", product_id + product_name );
                    break;
            }
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns to. A view of another type fails with
     * ClassCastException at that assignment.
     */
    public <T extends View> T findView( int id )
    {
        return (T) contentView.findViewById( id );
    }

    @Override
    public void dismiss()
    {
        // The isShowing guard makes repeated dismiss calls do nothing, and then the host window's
        // alpha is reset to 1 (fully opaque).
        if ( isShowing() )
        {
            super.dismiss();
            WindowManager.LayoutParams lp = ( (Activity) context ).getWindow().getAttributes();
            lp.alpha = 1f;
            ( (Activity) context ).getWindow().setAttributes( lp );
        }

    }

    public void setOnQueryListener( QueryListener listener )
    {
        this.listener = listener;
    }

    /**
     * A second call while showing is ignored. The panel is placed against the right edge with no
     * offset.
     */
    public void show( View view )
    {
        if(isShowing()){
            return;
        }
        showAtLocation( view, Gravity.RIGHT, 0, 0 );
    }

    @Override
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_reset:
                resetFields();
                break;
            case R.id.tv_state_all:
                // Request code 4 is routed back to the state branch of handleActivityResult.
                ActivityNavigator.startActivity( context, MerchantStateActivity.class, null, 4 );
                break;
            case R.id.iv_has_next:
                // Each tap flips the flag and keeps the icon state and the agent field's
                // visibility in step with it.
                hasNext = !hasNext;
                hasNextImage.setSelected( hasNext );
                agentEdit.setVisibility( hasNext ? View.VISIBLE : View.GONE );
                break;
            case R.id.tv_device_all:
                Bundle bund = new Bundle();
                // "isSingle" false goes to the device-type picker, whose answer comes back under
                // request code 1.
                bund.putBoolean("isSingle", false);
                ActivityNavigator.startActivity( context, PosTypeActivity.class, bund, 1 );
                break;
            case R.id.tv_product:
                Bundle product_bundle = new Bundle();
                product_bundle.putString( "intent_flag", "product_list" );
                ActivityNavigator.startActivity( context, ChooseActivity.class, product_bundle, 9 );
                break;
            case R.id.btn_confirm:
                // Without a listener the criteria are dropped, but the popup is still dismissed
                // below.
                if ( listener != null )
                {
                    String status = stateCode;
                    String merId = nameOrNumberEdit.getEditContent();
                    String phone = phoneEdit.getEditContent();
                    String createTime = createTimeView.getText().toString();
                    String endTime = endTimeView.getText().toString();
                    String agentId = agentEdit.getEditContent();

                    // Every value is a string, and blank fields go in as empty strings. "product"
                    // is added only when the label is no longer the "请选择" placeholder, and hasNext
                    // becomes "1" or "0". For example, untouched defaults give status "-1", device
                    // "", hasNext "0" and no product key.
                    Map< String, String > map = new HashMap<>();
                    map.put( "status", status );
                    map.put( "merId", merId );
                    map.put( "phone", phone );
                    if(!"请选择".equals(productItem.getRightText())) {
                        map.put( "product", (String) productItem.getTag() );
                    }
                    map.put( "createTime", createTime );
                    map.put( "endTime", endTime );
                    map.put( "agentId", agentId );
                    map.put( "hasNext", hasNext ? "1" : "0" );
                    map.put("device", deviceCode);
                    listener.onConfirm( map );
                }
                dismiss();
                break;
        }
    }

    public interface QueryListener
    {
        void onConfirm( Map< String, String > map );
    }
}
