package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.List;

import app.rpc.BannerApiGrpc;
import app.rpc.DetailProto;
import app.rpc.IdCardMessages;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * grpc.BannerApiService. getBannerInfo (the old sales centre's advert strip): the adverts on show
 * (status 1) of the advert position stringField3 ("4" the sales centre), in their sort order, as
 * PersonInfo2 rows: stringField1 the image, stringField4 the link, stringField5 the title. No
 * position answers detail.enabled false with the message the screen shows.
 */
public class BannerApiService implements GrpcService, BannerApiGrpc.BannerApiAsyncClient {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return BannerApiGrpc.bindService(this);
    }

    @Override
    public void getBannerInfo(IdCardMessages.ContactInfo request, StreamObserver<IdCardMessages.BatchInfo> responseObserver) {
        IdCardMessages.BatchInfo resp = new IdCardMessages.BatchInfo();
        resp.detail = new DetailProto.Detail();
        if (request.stringField3.isEmpty()) {
            resp.detail.enabled = false;
            resp.detail.value = "广告位类型不能为空";
            GrpcService.reply(responseObserver, resp);
            return;
        }
        List<JsonObject> shown;
        synchronized (store) {
            shown = store.where("adverts", a -> request.stringField3.equals(Store.str(a, "position"))
                    && "1".equals(Store.str(a, "status")));
        }
        shown.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        resp.items = new IdCardMessages.PersonInfo2[shown.size()];
        for (int i = 0; i < shown.size(); i++) {
            IdCardMessages.PersonInfo2 item = new IdCardMessages.PersonInfo2();
            item.stringField1 = StubServer.url(Store.str(shown.get(i), "imageUrl"));
            item.stringField4 = Store.str(shown.get(i), "link");
            item.stringField5 = Store.str(shown.get(i), "title");
            resp.items[i] = item;
        }
        resp.detail.enabled = true;
        resp.detail.value = "成功";
        GrpcService.reply(responseObserver, resp);
    }
}
