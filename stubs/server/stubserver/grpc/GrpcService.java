package stubserver.grpc;

import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import stubserver.Store;

/**
 * One gRPC service of the stub backend: a class in this package that implements the service
 * interface of an app.rpc Grpc class and binds itself through that class's bindService.
 * StubServer finds each such class on its own; a part adds a service by adding a file.
 */
public interface GrpcService {

    /** The service bound through the app's own bindService, answering from store. */
    ServerServiceDefinition bind(Store store);

    /** Answers once and completes. */
    static <T> void reply(StreamObserver<T> observer, T response) {
        observer.onNext(response);
        observer.onCompleted();
    }

    /** Fails a method no handler serves yet (the client's result is then null). */
    static void unimplemented(StreamObserver<?> observer, String method) {
        observer.onError(Status.UNIMPLEMENTED.withDescription("stub server: no handler for " + method).asRuntimeException());
    }
}
