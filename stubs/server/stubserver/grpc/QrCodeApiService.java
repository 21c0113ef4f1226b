package stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.rpc.CommonProto;
import app.rpc.LegacyMessages;
import app.rpc.QrCodeApiGrpc;
import app.rpc.QrCodeResponseProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * grpc.QRcodeApiService. queryAllQrCodeList (the old 推广码 screen, activity/QRCodeActivity): the
 * qrCodes row of code: message the company name, result the public account (key its name, value
 * its QR picture) and items the products' download codes (key the name, value the QR picture). An
 * unknown code answers header.enabled false with the message the screen shows.
 */
public class QrCodeApiService implements GrpcService, QrCodeApiGrpc.QrCodeApiAsyncClient {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return QrCodeApiGrpc.bindService(this);
    }

    @Override
    public void queryAllQrCodeList(LegacyMessages.CheckAppInfoRequest request, StreamObserver<QrCodeResponseProto.QrCodeListResponse> responseObserver) {
        QrCodeResponseProto.QrCodeListResponse resp = new QrCodeResponseProto.QrCodeListResponse();
        resp.header = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject codes = store.find("qrCodes", "code", request.code);
            if (codes == null) {
                resp.header.enabled = false;
                resp.header.name = "暂无推广二维码";
            } else {
                resp.message = Store.str(codes, "companyName");
                resp.result = item(Store.str(codes, "publicName"), Store.str(codes, "publicQrUrl"));
                JsonArray products = codes.has("products") ? codes.getAsJsonArray("products") : new JsonArray();
                resp.items = new QrCodeResponseProto.QrCodeItem[products.size()];
                for (int i = 0; i < products.size(); i++) {
                    JsonObject product = products.get(i).getAsJsonObject();
                    resp.items[i] = item(Store.str(product, "name"), Store.str(product, "qrUrl"));
                }
                resp.header.enabled = true;
                resp.header.name = "成功";
            }
        }
        GrpcService.reply(responseObserver, resp);
    }

    private static QrCodeResponseProto.QrCodeItem item(String key, String value) {
        QrCodeResponseProto.QrCodeItem item = new QrCodeResponseProto.QrCodeItem();
        item.key = key;
        item.value = StubServer.url(value);
        return item;
    }
}
