/*
 * Shared fragment base that keeps the host activity, one reusable toast and a progress HUD.
 * Subclasses call showToast, showLoading and dismissLoading, and may override runTask, which does
 * nothing here.
 */
package com.albeza.albeza_v2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.albeza.albeza_v2_kqb.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseFragment extends Fragment {

    private  Toast  toast;
    protected  Activity activity  ;
    protected  KProgressHUD progressHud;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once in onCreate; the helpers below use this field, so they assume onCreate has
        // already run.
        activity = getActivity();
    }

    protected void runTask(int taskId) {


    };


    @Override
    public void onDetach() {
        if(progressHud!=null){
            progressHud.dismiss();
        }

        super.onDetach();
    }



    public void showToast(final String mString){
        // Returns early when the fragment is detached, so nothing is posted without a host
        // activity.
        final Activity host = getActivity();
        if (host == null) {
            return;
        }
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first toast is created with the long duration. Later messages reuse it with
                // new text and the short duration, so a new message replaces the one showing.
                if (toast == null) {
                       toast =Toast.makeText(activity, mString, Toast.LENGTH_LONG);
                }else {
                    toast.setText(mString);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();

			}
		});
	}
    public void showLoading(){
        // The HUD is built only once, so its label comes from whichever showLoading overload runs
        // first; later calls only show it again.
        if(progressHud==null){
            progressHud=KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(activity.getString(R.string.loading))
                    .setCancellable(true);
        }

        if(!activity.isFinishing()){
            progressHud.show();
        }

    }
    public void showLoading(String text){
        if(progressHud==null){
            progressHud=KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(text)
                    .setCancellable(true);
        }

        if(!activity.isFinishing()){
            progressHud.show();
        }
    }

    public void dismissLoading(){
        if(progressHud!=null && progressHud.isShowing()){
            // Skipped while the activity is finishing, the same condition that stops show.
            if(!activity.isFinishing()){
                progressHud.dismiss();
            }

        }
    }
}
