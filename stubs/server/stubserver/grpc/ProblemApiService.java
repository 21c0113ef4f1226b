package stubserver.grpc;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.rpc.CommonProto;
import app.rpc.ProblemApiGrpc;
import app.rpc.ProblemApiProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.ProblemApiService (activity/ProblemHelpActivity, the feedback screen of the settings).
 * <ul>
 * <li>getProblemType: the feedback types ("problemTypes": key, value) as items.</li>
 * <li>getComplainter: the complaint targets ("complainTargets": key, value) as items.</li>
 * <li>saveProblemInfo: problemId (the user), description (a problem type key), hint (a complaint
 * target key), inputFormat (the text), remark (the phone) and the attachments. Type and text are
 * required, a complaint (type "7") names a known target; a "problems" row is added (attachments by name and size). The
 * outcome is in complainer: enabled and the message.</li>
 * </ul>
 */
public class ProblemApiService implements GrpcService, ProblemApiGrpc.AsyncService {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return ProblemApiGrpc.bindService(this);
    }

    private static ProblemApiProto.ProblemTypeResponse items(List<JsonObject> rows) {
        ProblemApiProto.ProblemTypeResponse resp = new ProblemApiProto.ProblemTypeResponse();
        resp.items = new ProblemApiProto.StringPair[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            resp.items[i] = new ProblemApiProto.StringPair();
            resp.items[i].key = Store.str(rows.get(i), "key");
            resp.items[i].value = Store.str(rows.get(i), "value");
        }
        return resp;
    }

    @Override
    public void getProblemType(ProblemApiProto.EmptyRequest request,
                               StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
        GrpcService.reply(responseObserver, items(store.rows("problemTypes")));
    }

    @Override
    public void getComplainer(ProblemApiProto.EmptyRequest request,
                              StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
        GrpcService.reply(responseObserver, items(store.rows("complainTargets")));
    }

    @Override
    public void saveProblemInfo(ProblemApiProto.ProblemInfo request,
                                StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
        String error = null;
        synchronized (store) {
            if (request.description == null || store.find("problemTypes", "key", request.description) == null) {
                error = "请选择问题类型";
            } else if ("7".equals(request.description) && (request.hint == null || store.find("complainTargets", "key", request.hint) == null)) {
                error = "请选择投诉对象";
            } else if (request.inputFormat == null || request.inputFormat.trim().isEmpty()) {
                error = "请填写问题内容";
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("id", "P" + System.nanoTime());
                row.addProperty("userNo", request.problemId);
                row.addProperty("type", request.description);
                row.addProperty("complainTarget", request.hint);
                row.addProperty("content", request.inputFormat);
                row.addProperty("phone", request.remark);
                StringBuilder files = new StringBuilder();
                if (request.attachments != null) {
                    for (ProblemApiProto.Attachment a : request.attachments) {
                        files.append(files.length() == 0 ? "" : ",").append(a.name).append(':')
                                .append(a.data == null ? 0 : a.data.length);
                    }
                }
                row.addProperty("attachments", files.toString());
                row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.insert("problems", row);
            }
        }
        ProblemApiProto.ProblemTypeResponse resp = new ProblemApiProto.ProblemTypeResponse();
        resp.complainer = new CommonProto.ResultStatus();
        resp.complainer.enabled = error == null;
        resp.complainer.name = error == null ? "提交成功，感谢您的反馈" : error;
        GrpcService.reply(responseObserver, resp);
    }
}
