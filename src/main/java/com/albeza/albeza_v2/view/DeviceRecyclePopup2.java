/*
 * Full-screen popup with a start and an end serial-number field. Confirm passes both texts to the
 * registered listener, clears the fields and dismisses. Every dismissal also changes the host's
 * title bar according to the flag from setAll. The context must be a DeviceListActivity, because
 * dismiss casts it to one.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

public class DeviceRecyclePopup2 extends PopupWindow implements View.OnClickListener
{
    private Context context;
    private View contentView;
    private LabelEditText startSnEdit, endSnEdit;
    private Button confirmButton;
    /**
     * Set through setAll and read only in dismiss, where it picks between hiding the title bar's
     * right item and resetting it to the screen icon with empty text.
     */
    private boolean all;

    private SnConfirmListener listener;

    public DeviceRecyclePopup2(Context context )
    {
        super( context );
        this.context = context;
        initView();
        initListeners();
    }

    private void initView()
    {
        contentView = View.inflate( context, R.layout.pop_device_issue_recycle2, null );
        setContentView( contentView );
        setFocusable( true );
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.MATCH_PARENT );
        // ARGB backdrop: alpha byte 0xb2 (178 of 255, about 70 percent) over black dims the screen
        // behind the full-size popup.
        setBackgroundDrawable( new ColorDrawable( 0xb2000000 ) );
        startSnEdit = contentView.findViewById(R.id.et_start_sn);
        endSnEdit = contentView.findViewById(R.id.et_end_sn);
        startSnEdit.setFilter( 24 );
        endSnEdit.setFilter( 24 );
        confirmButton = contentView.findViewById(R.id.btn_confirm);
    }

    private void initListeners()
    {
        confirmButton.setOnClickListener( this );
    }

    public void setAll(boolean isAll){
        this.all = isAll;
    }
    public void setOnConfirmListener( SnConfirmListener listener )
    {
        this.listener = listener;
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Runs after the window is gone on every dismissal, including the one at the end of
        // confirm. The casts throw ClassCastException for any other context type.
        if(all){
            ((DeviceListActivity)context).getTitleBar().setShowRight(View.GONE);
        }else {
            ((DeviceListActivity)context).getTitleBar().setRightResource(R.drawable.screen);
            ((DeviceListActivity)context).getTitleBar().setRightTextView("");
        }
    }

    @Override
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
            case R.id.btn_confirm:
                String start = startSnEdit.getEditContent();
                String end = endSnEdit.getEditContent();
                if ( listener != null )
                {
                    listener.onConfirm( start, end );
                }
                // The fields are cleared only after the listener has read the typed values, so the
                // next showing of this same popup opens empty.
                startSnEdit.setEditContent( "" );
                endSnEdit.setEditContent( "" );
                dismiss();
                break;
        }
    }

    public interface SnConfirmListener
    {
        void onConfirm( String start, String end );
    }
}
