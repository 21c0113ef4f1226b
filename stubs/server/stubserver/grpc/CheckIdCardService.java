package stubserver.grpc;

import app.rpc.CheckIdCardGrpc;
import app.rpc.CheckIdCardProto;
import app.rpc.CommonProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * CheckIdCard (the legal person's ID card): the number must be a valid 18-digit one of a
 * holder aged 18 to 70. description "1" says the card already holds a merchant (merchantApplications
 * of the same idCardNo); the app then shows name and stops.
 */
public class CheckIdCardService implements GrpcService, CheckIdCardGrpc.CheckIdCardAsyncApi {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return CheckIdCardGrpc.bindService(this);
    }

    @Override
    public void checkIdCard(CheckIdCardProto.CheckIdCardRequest request, StreamObserver<CommonProto.ResultStatus> responseObserver) {
        int age = MerAddService.age(request.idCardNo);
        CommonProto.ResultStatus status;
        if (age < 0) {
            status = MerAddService.status(false, "身份证号码不正确");
        } else if (age < 18 || age > 70) {
            status = MerAddService.status(false, "法人年龄须在18至70周岁之间");
        } else if (store.find("merchantApplications", "idCardNo", request.idCardNo) != null) {
            status = MerAddService.status(true, "该身份证已进件");
            status.description = "1";
        } else {
            status = MerAddService.status(true, "成功");
            status.description = "0";
        }
        GrpcService.reply(responseObserver, status);
    }
}
