package stubserver.grpc;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.rpc.LegacyMessages;
import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * agent.MerchantSuperSearchService. getMerchantSearchType (remote/ListFetcher, the old merchant
 * search's entry list): the search types of seed-merch.json's merchantSearchTypes (code, name,
 * allName). The merchant lists and aggregates (J10b/J11) are not served here yet.
 */
public class MerchantSuperSearchService implements GrpcService, MerchantSuperSearchGrpc.MerchantSuperSearchImplBase {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return MerchantSuperSearchGrpc.bindService(this);
    }

    @Override
    public void getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request,
                                      StreamObserver<MerchantSearchProto.SearchTypeResponse> responseObserver) {
        MerchantSearchProto.SearchTypeResponse response = new MerchantSearchProto.SearchTypeResponse();
        List<MerchantSearchProto.SearchType> types = new ArrayList<>();
        for (JsonObject t : store.rows("merchantSearchTypes")) {
            MerchantSearchProto.SearchType type = new MerchantSearchProto.SearchType();
            type.code = Store.str(t, "code");
            type.name = Store.str(t, "name");
            type.allName = Store.str(t, "allName");
            types.add(type);
        }
        response.types = types.toArray(new MerchantSearchProto.SearchType[0]);
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void merchantSuperSearchList(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchList");
    }

    @Override
    public void merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchAggregate");
    }

    @Override
    public void merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request, StreamObserver<MerchantSearchProto.MerInfoResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperMerInfo");
    }

    @Override
    public void getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request, StreamObserver<MerchantSearchProto.AgentBusinessResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "getAgentBusiness");
    }

    @Override
    public void merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchListBySearchType");
    }

    @Override
    public void merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request, StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
        GrpcService.unimplemented(responseObserver, "merchantSuperSearchAggregateBySearchType");
    }
}
