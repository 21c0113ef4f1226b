package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.rpc.CommonProto;
import app.rpc.MerchantProto;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The acquiring-merchant entries of grpc.MerAddService, served from the tables "acqEntries"
 * (one row a MerchantEntryInfo, its fields by their message names) and "acqEntryFiles" (one row
 * an AcqMerFileInfo), and the categories from "mccTypes" (seed-merch.json). Audit status: "1"
 * under review, "2" passed, "3" rejected; only a rejected entry of the agent may be resubmitted.
 * MerAddService hands these calls here.
 */
final class AcqMerEntries {

    private static final String[] FIELDS = {"account_bank", "account_city", "account_district", "account_name",
            "account_province", "account_type", "acq_into_no", "address", "agent_no", "audit_status", "audit_time",
            "bank_branch", "bank_no", "charter_name", "charter_no", "charter_valid_end", "charter_valid_start", "city",
            "create_time", "district", "examination_opinions", "id", "id_valid_end", "id_valid_start", "into_source",
            "legal_person", "legal_person_id", "line_number", "mcc", "merchant_name", "merchant_type", "one_agent_no",
            "one_scope", "one_scope_name", "province", "two_scope", "two_scope_name", "update_time"};

    /** The fields the agent fills in (what a resubmission may change). */
    private static final String[] FORM = {"merchant_type", "merchant_name", "legal_person", "legal_person_id",
            "id_valid_start", "id_valid_end", "province", "city", "district", "address", "one_scope", "one_scope_name",
            "two_scope", "two_scope_name", "charter_name", "charter_no", "charter_valid_start", "charter_valid_end",
            "account_type", "bank_no", "account_name", "account_bank", "account_province", "account_city",
            "account_district", "bank_branch", "line_number"};

    private AcqMerEntries() {
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static MerchantProto.MerchantEntryInfo toMessage(JsonObject row) {
        MerchantProto.MerchantEntryInfo info = new MerchantProto.MerchantEntryInfo();
        for (String f : FIELDS) {
            try {
                MerchantProto.MerchantEntryInfo.class.getField(f).set(info, Store.str(row, f));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return info;
    }

    private static String field(MerchantProto.MerchantEntryInfo info, String f) {
        try {
            Object v = MerchantProto.MerchantEntryInfo.class.getField(f).get(info);
            return v == null ? "" : (String) v;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The agent's entries filtered by status, name and creation date, newest first, one page. */
    static MerchantProto.GetAcqMerInfoListResponse list(Store store, MerchantProto.GetAcqMerInfoListRequest request) {
        MerchantProto.GetAcqMerInfoListResponse response = new MerchantProto.GetAcqMerInfoListResponse();
        synchronized (store) {
            if (store.agent(request.agentNo) == null) {
                response.status = MerAddService.status(false, "代理商不存在");
                return response;
            }
            List<JsonObject> rows = store.where("acqEntries", r -> request.agentNo.equals(Store.str(r, "agent_no"))
                    && (request.auditStatus.isEmpty() || request.auditStatus.equals(Store.str(r, "audit_status")))
                    && (request.merchantName.isEmpty() || Store.str(r, "merchant_name").contains(request.merchantName))
                    && (request.createStartTime.isEmpty() || Store.str(r, "create_time").substring(0, 10).compareTo(request.createStartTime) >= 0)
                    && (request.createEndTime.isEmpty() || Store.str(r, "create_time").substring(0, 10).compareTo(request.createEndTime) <= 0));
            rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "create_time")).reversed());
            List<MerchantProto.MerchantEntryInfo> page = new ArrayList<>();
            for (JsonObject r : Store.page(rows, request.page, request.pageSize)) page.add(toMessage(r));
            response.merchants = page.toArray(new MerchantProto.MerchantEntryInfo[0]);
            response.total = rows.size();
            response.status = MerAddService.status(true, "成功");
        }
        return response;
    }

    /** One entry and its files. */
    static MerchantProto.GetAcqMerInfoDetailsResponse details(Store store, String acqIntoNo) {
        MerchantProto.GetAcqMerInfoDetailsResponse response = new MerchantProto.GetAcqMerInfoDetailsResponse();
        synchronized (store) {
            JsonObject row = store.find("acqEntries", "acq_into_no", acqIntoNo);
            if (row == null) {
                response.status = MerAddService.status(false, "进件信息不存在");
                return response;
            }
            response.entryInfo = toMessage(row);
            List<MerchantProto.AcqMerFileInfo> files = new ArrayList<>();
            for (JsonObject f : store.where("acqEntryFiles", f -> acqIntoNo.equals(Store.str(f, "acq_into_no")))) {
                MerchantProto.AcqMerFileInfo file = new MerchantProto.AcqMerFileInfo();
                file.id = Store.str(f, "id");
                file.acq_into_no = acqIntoNo;
                file.create_time = Store.str(f, "create_time");
                file.file_type = Store.str(f, "file_type");
                file.file_url = StubServer.url(Store.str(f, "file_url"));
                file.status = Store.str(f, "status");
                files.add(file);
            }
            response.infos = files.toArray(new MerchantProto.AcqMerFileInfo[0]);
            response.status = MerAddService.status(true, "成功");
        }
        return response;
    }

    /**
     * A new entry (no acq_into_no) or the resubmission of a rejected one: the form's fields are
     * stored, the entry goes back under review, and each uploaded file replaces the entry's file
     * of its type (fieldName).
     */
    static CommonProto.ResultStatus add(Store store, MerchantProto.AddAcqMerInfoRequest request) {
        MerchantProto.MerchantEntryInfo info = request.merchantInfo;
        synchronized (store) {
            if (store.agent(request.agentNo) == null) return MerAddService.status(false, "代理商不存在");
            if (info == null || info.merchant_name.isEmpty() || info.legal_person.isEmpty() || info.bank_no.isEmpty()) {
                return MerAddService.status(false, "商户信息不完整");
            }
            String now = now();
            JsonObject row;
            if (info.acq_into_no.isEmpty()) {
                row = new JsonObject();
                String no = String.format("ACQ%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()),
                        store.rows("acqEntries").size() + 1);
                row.addProperty("id", String.valueOf(store.rows("acqEntries").size() + 1));
                row.addProperty("acq_into_no", no);
                row.addProperty("agent_no", request.agentNo);
                row.addProperty("one_agent_no", info.one_agent_no);
                row.addProperty("into_source", info.into_source);
                row.addProperty("create_time", now);
                store.insert("acqEntries", row);
            } else {
                row = store.find("acqEntries", "acq_into_no", info.acq_into_no);
                if (row == null || !request.agentNo.equals(Store.str(row, "agent_no"))) {
                    return MerAddService.status(false, "进件信息不存在");
                }
                if (!"3".equals(Store.str(row, "audit_status"))) {
                    return MerAddService.status(false, "该进件不可修改");
                }
            }
            for (String f : FORM) row.addProperty(f, field(info, f));
            row.addProperty("audit_status", "1");
            row.addProperty("examination_opinions", "");
            row.addProperty("update_time", now);
            String no = Store.str(row, "acq_into_no");
            for (MerchantProto.FileItem item : request.files) {
                if (item == null || item.fieldName.isEmpty()) continue;
                JsonObject file = null;
                for (JsonObject f : store.where("acqEntryFiles", f -> no.equals(Store.str(f, "acq_into_no"))
                        && item.fieldName.equals(Store.str(f, "file_type")))) {
                    file = f;
                }
                if (file == null) {
                    file = new JsonObject();
                    file.addProperty("id", no + "-" + item.fieldName);
                    file.addProperty("acq_into_no", no);
                    file.addProperty("file_type", item.fieldName);
                    store.insert("acqEntryFiles", file);
                }
                file.addProperty("file_url", "/acq/" + no + "/" + item.fileName);
                file.addProperty("size", item.content == null ? 0 : item.content.length);
                file.addProperty("status", "1");
                file.addProperty("create_time", now);
            }
            return MerAddService.status(true, "提交成功");
        }
    }

    /** The categories: first level the mccTypes, second level their mccs. */
    static MerchantProto.GetAcqMerMccResponse mcc(Store store) {
        MerchantProto.GetAcqMerMccResponse response = new MerchantProto.GetAcqMerMccResponse();
        List<MerchantProto.MccItem> items = new ArrayList<>();
        synchronized (store) {
            for (JsonObject t : store.rows("mccTypes")) {
                MerchantProto.MccItem item = new MerchantProto.MccItem();
                item.code = Store.str(t, "typeNo");
                item.name = Store.str(t, "name");
                List<MerchantProto.MccItem> subs = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("mccs")) {
                    MerchantProto.MccItem sub = new MerchantProto.MccItem();
                    sub.code = Store.str(e.getAsJsonObject(), "mcc");
                    sub.mcc = sub.code;
                    sub.name = Store.str(e.getAsJsonObject(), "name");
                    subs.add(sub);
                }
                item.items = subs.toArray(new MerchantProto.MccItem[0]);
                items.add(item);
            }
        }
        response.items = items.toArray(new MerchantProto.MccItem[0]);
        response.status = MerAddService.status(true, "成功");
        return response;
    }
}
