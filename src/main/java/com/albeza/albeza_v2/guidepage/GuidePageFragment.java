/*
 * Inflates one guide page from the arguments its host set. On any page the skip view ends the
 * guide, and on the last page the confirm button ends it too. Ending the guide stores the
 * first-run flag as false, opens LoginActivity and finishes the hosting activity.
 */
package com.albeza.albeza_v2.guidepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

public class GuidePageFragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the keys that PageFrameLayout.setupPages puts in. Bundle.getInt returns 0 for a
        // key that is missing.
        Bundle arguments = getArguments();
        int index = arguments.getInt("index");
        int layoutId = arguments.getInt("layoutId");
        int count = arguments.getInt("count");
        rootView = inflater.inflate(layoutId, null);

        // Only the last page looks up id_ok (index 2 when count is 3), so the other layouts do not
        // need that view.
        if(index == count - 1){
            View submitButton = rootView.findViewById(R.id.id_ok);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishGuide();
                }
            });
        }

        // The listener is set on every page, so every layout passed in must contain tv_jump.
        View jumpButton = rootView.findViewById(R.id.tv_jump);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishGuide();
            }
        });
        return rootView;

    }


    private void finishGuide(){
        // The flag is written before the new activity starts and the current one finishes.
        ShareDataStore.putValue("isFirst",false);
        Intent intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
