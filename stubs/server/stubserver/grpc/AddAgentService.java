package stubserver.grpc;

import com.google.gson.JsonObject;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.Messages;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * agent.AddAgentService. entraceSwitch (remote/RightShareRequest): whether the agent named by
 * Title.value has the right-share entrance (agents.rightShare). selectPoster (remote/PosterQuery):
 * the team's posters.
 */
public class AddAgentService implements GrpcService, AddAgentServiceGrpc.AddAgentAsyncService {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return AddAgentServiceGrpc.bindService(this);
    }

    @Override
    public void entraceSwitch(Messages.Title request, StreamObserver<Messages.Flag> responseObserver) {
        Messages.Flag flag = new Messages.Flag();
        synchronized (store) {
            JsonObject agent = store.agent(request.value);
            if (agent == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            flag.active = Store.bool(agent, "rightShare");
        }
        GrpcService.reply(responseObserver, flag);
    }

    @Override
    public void addAgentInfo(Messages.Document request, StreamObserver<Messages.Wrapper> responseObserver) {
        GrpcService.unimplemented(responseObserver, "addAgentInfo");
    }

    @Override
    public void selectPoster(Messages.Tag request, StreamObserver<Messages.LinkList> responseObserver) {
        // The posters (seed-entry.json) of the team named by Tag.value, in their order.
        Messages.LinkList list = new Messages.LinkList();
        java.util.List<Messages.Link> links = new java.util.ArrayList<>();
        synchronized (store) {
            for (JsonObject p : store.where("posters", row -> Store.str(row, "teamId").equals(request.value))) {
                Messages.Link link = new Messages.Link();
                link.url = Store.str(p, "url");
                link.linkText = Store.str(p, "imageUrl");
                links.add(link);
            }
        }
        list.links = links.toArray(new Messages.Link[0]);
        GrpcService.reply(responseObserver, list);
    }

    @Override
    public void selectHappyBack(Messages.Label request, StreamObserver<Messages.Group> responseObserver) {
        GrpcService.unimplemented(responseObserver, "selectHappyBack");
    }

    @Override
    public void baseInfoCheck(Messages.Contact request, StreamObserver<Messages.Envelope> responseObserver) {
        GrpcService.unimplemented(responseObserver, "baseInfoCheck");
    }

    @Override
    public void selectNewHappyBack(Messages.Nickname request, StreamObserver<Messages.Batch> responseObserver) {
        GrpcService.unimplemented(responseObserver, "selectNewHappyBack");
    }
}
