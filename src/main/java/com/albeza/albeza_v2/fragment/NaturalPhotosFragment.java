/*
 * Lists the merchant's uploaded document photos in a grid. newInstance packs the model, merchant
 * type, audit status and file list into the arguments, and onViewCreated reads them back and
 * creates the adapter. populatePapers then checks a fixed sequence of file-type codes against the
 * list and gives the adapter one titled tile per code found. Merchant type "1" checks ten codes,
 * and any other type checks thirteen, adding 23, 28 and 29. Tapping a tile opens the image
 * activity with that file, and the edit button behaves as in BaseInfoFragment: it shows and acts
 * only when the status is "3".
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.albeza.albeza_v2.activity.CheckImageActivity;
import com.albeza.albeza_v2.activity.EditReceivingmerchantEntryActivity;
import com.albeza.albeza_v2.adapter.PaperFileAdapter;
import com.albeza.albeza_v2.model.AcqMerFileInfoModel;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_kqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NaturalPhotosFragment extends BaseFragment implements View.OnClickListener {
    private ScrollGridView gridView;
    private Button editButton;
    private PaperFileAdapter adapter;
    /**
     * Rebuilt on every populatePapers call. It holds wrapped copies carrying a title and drawable,
     * not the argument models themselves.
     */
    private List<AcqMerFileInfoModel> paperItems;

    private String auditStatus;
    private AcqMerInfoModel merchantInfo;
    private List<AcqMerFileInfoModel> fileList;

    /**
     * Scans the list in order and wraps only the first file whose type equals the code. Later
     * files of the same type are ignored, and a code with no match adds nothing, so the grid can
     * hold fewer tiles than codes.
     */
    private void addPaperIfPresent(List<AcqMerFileInfoModel> acqMerFileInfoModelArrayList, String file_type, String tittle, int drawableId) {
        for (int i=0; i<acqMerFileInfoModelArrayList.size(); i++){
            AcqMerFileInfoModel fileInfoModel = acqMerFileInfoModelArrayList.get(i);
            if (TextUtils.equals(fileInfoModel.getFile_type(), file_type)) {
                paperItems.add(new AcqMerFileInfoModel(fileInfoModel, tittle, drawableId));
                return;
            }
        }
    }
    /**
     * These keys must match the ones onViewCreated reads. The list must be a non-null ArrayList, because onViewCreated
     * casts it back and populatePapers iterates it.
     */
    public static NaturalPhotosFragment newInstance(List<AcqMerFileInfoModel> acqMerFileInfoModelList, String merchant_type, String audit_status, AcqMerInfoModel acqMerInfoModel) {
        NaturalPhotosFragment naturalPhotosFragment = new NaturalPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AcqMerInfoModel", acqMerInfoModel);
        bundle.putString("merchant_type", merchant_type);
        bundle.putString("audit_status", audit_status);
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) acqMerFileInfoModelList);
        naturalPhotosFragment.setArguments(bundle);
        return naturalPhotosFragment;

    }

    /**
     * The order of the calls below fixes the order of the tiles. Starting from a new list keeps a
     * repeated call from adding tiles twice.
     */
    private void populatePapers(List<AcqMerFileInfoModel> acqMerFileInfoModelArrayList, String merchant_type){
        paperItems = new ArrayList<>();
        // Only "1" takes the shorter set. An empty or unknown merchant type gets the full
        // thirteen-code set.
        if(TextUtils.equals(merchant_type,"1")){
            addPaperIfPresent(acqMerFileInfoModelArrayList, "9", "法人身份证正面", R.drawable.frsfzzm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "10", "法人身份证反面", R.drawable.frsfzfm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "11", "银行卡正面照片", R.drawable.yhkzm2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "24", "银行卡反面照片", R.drawable.yhkfm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "12", "营业执照扫描件", R.drawable.yyzzsmj);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "25", "受理银行协议书", R.drawable.yyzzsmj);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "26", "特约商户入网申请表", R.drawable.tyshrwsqb);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "13", "门头照", R.drawable.mtz2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "14", "店内照", R.drawable.dnz2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "27", "收银台照", R.drawable.sytz);
        }else {
            addPaperIfPresent(acqMerFileInfoModelArrayList, "9", "法人身份证正面", R.drawable.frsfzzm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "10", "法人身份证反面", R.drawable.frsfzfm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "23", "开户许可证", R.drawable.khxkz);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "28", "授权委托书", R.drawable.sqwts);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "11", "银行卡正面照片", R.drawable.yhkzm2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "24", "银行卡反面照片", R.drawable.yhkfm);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "12", "营业执照扫描件", R.drawable.yyzzsmj);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "25", "受理银行协议书", R.drawable.yyzzsmj);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "26", "特约商户入网申请表", R.drawable.tyshrwsqb);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "13", "门头照", R.drawable.mtz2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "14", "店内照", R.drawable.dnz2);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "27", "收银台照", R.drawable.sytz);
            addPaperIfPresent(acqMerFileInfoModelArrayList, "29", "租赁合同或产权证明", R.drawable.zlhthcqzm);
        }
        // The adapter must already exist; onViewCreated creates it before calling populatePapers.
        adapter.setList(paperItems);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        merchantInfo = (AcqMerInfoModel) bundle.getSerializable("AcqMerInfoModel");
        // Defaults to "", which selects the thirteen-code branch in populatePapers.
        String merchant_type = bundle.getString("merchant_type","");
        auditStatus = bundle.getString("audit_status","");
        fileList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");


        gridView = (ScrollGridView) view.findViewById(R.id.gv_papers);
        editButton = (Button) view.findViewById(R.id.btn_edit);
        adapter = new PaperFileAdapter(activity);
        // The adapter is attached before populatePapers fills it, so the grid refreshes through
        // setList.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        editButton.setOnClickListener(this);

        if (TextUtils.equals(auditStatus,"3")){
            editButton.setVisibility(View.VISIBLE);
        }else {
            editButton.setVisibility(View.GONE);

        }
        // Called last because it needs the adapter created above.
        populatePapers(fileList, merchant_type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_naturalphotos, null);
    }

    /**
     * Created when the fragment is constructed, so it already exists when onViewCreated registers
     * it.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // The cast expects the adapter's getItem to return the wrapped models given to it
            // through setList.
            AcqMerFileInfoModel item = (AcqMerFileInfoModel) adapterView.getAdapter().getItem(i);
            Intent intent = new Intent(activity,CheckImageActivity.class);
            // Sends the tapped wrapped model, with its title and drawable, not the raw entry from
            // fileList.
            intent.putExtra("NaturalPhotosInfo", item);
            activity.startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_edit:
                // Re-checks the status, so a click does nothing unless the status is "3".
                if(TextUtils.equals(auditStatus,"3")){
                    Intent intent = new Intent(activity,EditReceivingmerchantEntryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantEntryFlag","1");
                    bundle.putSerializable("AcqMerInfoModel",merchantInfo);
                    bundle.putSerializable("AcqMerFileInfoModelList",(Serializable) fileList);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
