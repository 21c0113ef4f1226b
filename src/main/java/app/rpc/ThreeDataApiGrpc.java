/*
 * Maps five unary gRPC calls of the service "grpc.ThreeDataApiService" onto nano protobuf
 * messages, for both client and server use. A static initializer builds one MethodDescriptor per
 * call, whose marshallers get empty request and response messages from NanoMessageFactory by type
 * id. Clients pick a blocking, future or callback stub over a Channel; every stub method sends its
 * request through the shared descriptor. On the server, bindService wraps an AsyncApi
 * implementation in one MethodHandlers per call, and the method id given to each handler chooses
 * which AsyncApi method a request reaches. Those ids and the type ids must stay matched with the
 * two switch statements.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class ThreeDataApiGrpc {
    /**
     * Must equal the literal service name used in bindService and in the static initializer, or
     * clients and the server would address different full method names.
     */
    public static final java.lang.String serviceName = "grpc.ThreeDataApiService";
    /**
     * Each type id picks the case in NanoMessageFactory.newInstance that builds that message; the
     * static initializer passes the same numbers as literals, so changing one means changing both.
     */
    private static final int getChildrenAgentRequestTypeId = 0;
    private static final int getChildrenAgentResponseTypeId = 1;
    private static final int teamSelectListRequestTypeId = 2;
    private static final int teamSelectListResponseTypeId = 3;
    private static final int collectQueryRequestTypeId = 4;
    private static final int collectQueryResponseTypeId = 5;
    private static final int detailRequestTypeId = 6;
    private static final int detailResponseTypeId = 7;
    private static final int showThreeDataRequestTypeId = 8;
    private static final int showThreeDataResponseTypeId = 9;
    /**
     * Each method id picks the case in MethodHandlers.invoke that calls the matching AsyncApi
     * method; bindService passes the same numbers as literals.
     */
    private static final int getChildrenAgentMethodId = 0;
    private static final int teamSelectListMethodId = 1;
    private static final int collectQueryMethodId = 2;
    private static final int detailMethodId = 3;
    private static final int showThreeDataMethodId = 4;
    /**
     * Set once in the static initializer, before any stub or bindService can read them, and shared
     * by every stub and by the server definition.
     */
    public static final MethodDescriptor<TdResponse.GetChildrenAgentRequest, TdResponse.GetChildrenAgentResponse> getChildrenAgentMethod;
    public static final MethodDescriptor<TdResponse.TeamSelectListRequest, TdResponse.TeamSelectListResponse> teamSelectListMethod;
    public static final MethodDescriptor<TdResponse.CollectQueryRequest, TdResponse.CollectQueryResponse> collectQueryMethod;
    public static final MethodDescriptor<TdResponse.DetailRequest, TdResponse.DetailResponse> detailMethod;
    public static final MethodDescriptor<TdResponse.ShowThreeDataRequest, TdResponse.ShowThreeDataResponse> showThreeDataMethod;

    /**
     * Never instantiated; all entry points are static.
     */
    private ThreeDataApiGrpc() {
    }

    /**
     * Registers all five calls under one service definition, each as a unary call that forwards to
     * serviceImpl; the result is what a gRPC server is given to serve.
     */
    public static ServerServiceDefinition bindService(final ThreeDataApiGrpc.AsyncApi serviceImpl) {
        // The second constructor argument is the method id, so the handler built with 3 forwards
        // to detail and the one with 4 to showThreeData; pairing a descriptor with the wrong id
        // would send requests into a method whose casts fail.
        return ServerServiceDefinition.builder("grpc.ThreeDataApiService").addMethod(getChildrenAgentMethod, ServerCalls.asyncUnaryCall(new ThreeDataApiGrpc.MethodHandlers<TdResponse.GetChildrenAgentRequest, TdResponse.GetChildrenAgentResponse>(serviceImpl, 0))).addMethod(teamSelectListMethod, ServerCalls.asyncUnaryCall(new ThreeDataApiGrpc.MethodHandlers<TdResponse.TeamSelectListRequest, TdResponse.TeamSelectListResponse>(serviceImpl, 1))).addMethod(collectQueryMethod, ServerCalls.asyncUnaryCall(new ThreeDataApiGrpc.MethodHandlers<TdResponse.CollectQueryRequest, TdResponse.CollectQueryResponse>(serviceImpl, 2))).addMethod(detailMethod, ServerCalls.asyncUnaryCall(new ThreeDataApiGrpc.MethodHandlers<TdResponse.DetailRequest, TdResponse.DetailResponse>(serviceImpl, 3))).addMethod(showThreeDataMethod, ServerCalls.asyncUnaryCall(new ThreeDataApiGrpc.MethodHandlers<TdResponse.ShowThreeDataRequest, TdResponse.ShowThreeDataResponse>(serviceImpl, 4)))
                .build();
    }

    /**
     * Each returned stub calls block the calling thread until the response or an error arrives.
     */
    public static ThreeDataApiGrpc.BlockingStub newBlockingStub(Channel channel) {
        return new ThreeDataApiGrpc.BlockingStub(channel);
    }

    /**
     * Each returned stub call gives back a ListenableFuture at once instead of waiting.
     */
    public static ThreeDataApiGrpc.FutureStub newFutureStub(Channel channel) {
        return new ThreeDataApiGrpc.FutureStub(channel);
    }

    /**
     * Each returned stub call reports its result to a StreamObserver instead of returning it.
     */
    public static ThreeDataApiGrpc.AsyncStub newStub(Channel channel) {
        return new ThreeDataApiGrpc.AsyncStub(channel);
    }

    static {
        // All five calls are unary: one request message in, one response message out.
        MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
        // generateFullMethodName joins service and method with a slash, giving
        // "grpc.ThreeDataApiService/getChildrenAgent"; the marshallers parse incoming bytes into a
        // fresh message from the factory, type id 0 for requests and 1 for responses.
        getChildrenAgentMethod = MethodDescriptor.create(type, MethodDescriptor.generateFullMethodName("grpc.ThreeDataApiService", "getChildrenAgent"), NanoUtils.<TdResponse.GetChildrenAgentRequest>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.GetChildrenAgentRequest>(0)), NanoUtils.<TdResponse.GetChildrenAgentResponse>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.GetChildrenAgentResponse>(1)));
        teamSelectListMethod = MethodDescriptor.create(type, MethodDescriptor.generateFullMethodName("grpc.ThreeDataApiService", "teamSelectList"), NanoUtils.<TdResponse.TeamSelectListRequest>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.TeamSelectListRequest>(2)), NanoUtils.<TdResponse.TeamSelectListResponse>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.TeamSelectListResponse>(3)));
        collectQueryMethod = MethodDescriptor.create(type, MethodDescriptor.generateFullMethodName("grpc.ThreeDataApiService", "collectQuery"), NanoUtils.<TdResponse.CollectQueryRequest>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.CollectQueryRequest>(4)), NanoUtils.<TdResponse.CollectQueryResponse>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.CollectQueryResponse>(5)));
        detailMethod = MethodDescriptor.create(type, MethodDescriptor.generateFullMethodName("grpc.ThreeDataApiService", "detail"), NanoUtils.<TdResponse.DetailRequest>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.DetailRequest>(6)), NanoUtils.<TdResponse.DetailResponse>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.DetailResponse>(7)));
        showThreeDataMethod = MethodDescriptor.create(type, MethodDescriptor.generateFullMethodName("grpc.ThreeDataApiService", "showThreeData"), NanoUtils.<TdResponse.ShowThreeDataRequest>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.ShowThreeDataRequest>(8)), NanoUtils.<TdResponse.ShowThreeDataResponse>marshaller(new ThreeDataApiGrpc.NanoMessageFactory<TdResponse.ShowThreeDataResponse>(9)));
    }

    // Creates an empty message of the type selected by the type id given to the constructor.
    private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
        /**
         * Fixed at construction; not checked there, so an id outside 0 to 9 only fails when a
         * message is first created.
         */
        private final int typeId;

        NanoMessageFactory(int typeId) {
            this.typeId = typeId;
        }

        @Override
        public T newInstance() {
            // Builds a new, empty message on every call, so parsed messages never share state.
            MessageNano message;
            switch (this.typeId) {
                case 0:
                    message = new TdResponse.GetChildrenAgentRequest();
                    break;
                case 1:
                    message = new TdResponse.GetChildrenAgentResponse();
                    break;
                case 2:
                    message = new TdResponse.TeamSelectListRequest();
                    break;
                case 3:
                    message = new TdResponse.TeamSelectListResponse();
                    break;
                case 4:
                    message = new TdResponse.CollectQueryRequest();
                    break;
                case 5:
                    message = new TdResponse.CollectQueryResponse();
                    break;
                case 6:
                    message = new TdResponse.DetailRequest();
                    break;
                case 7:
                    message = new TdResponse.DetailResponse();
                    break;
                case 8:
                    message = new TdResponse.ShowThreeDataRequest();
                    break;
                case 9:
                    message = new TdResponse.ShowThreeDataResponse();
                    break;
                // Reached for any type id without a case; the call then throws instead of
                // returning null.
                default:
                    throw new AssertionError();
            }

            // The cast is unchecked because of erasure, so a type id that does not match T
            // surfaces as a ClassCastException where the caller uses the message, not here.
            return (T) message;
        }
    }

    /**
     * Stub whose calls return futures; instances are immutable and new options produce a new stub.
     */
    public static class FutureStub extends AbstractStub<ThreeDataApiGrpc.FutureStub> implements ThreeDataApiGrpc.FutureApi {
        private FutureStub(Channel channel) {
            super(channel);
        }

        /**
         * Used by build to carry changed call options such as a deadline into a new stub.
         */
        private FutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this from its with-methods to make a copy holding the new
         * CallOptions, leaving this stub unchanged.
         */
        @Override
        protected ThreeDataApiGrpc.FutureStub build(Channel channel, CallOptions callOptions) {
            return new ThreeDataApiGrpc.FutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<TdResponse.TeamSelectListResponse> teamSelectList(TdResponse.TeamSelectListRequest request) {
            // Starts a new call on the channel for each request; the future completes with the
            // single response or fails with the call's status.
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.teamSelectListMethod, this.getCallOptions()), request);
        }

        @Override
        public ListenableFuture<TdResponse.GetChildrenAgentResponse> getChildrenAgent(TdResponse.GetChildrenAgentRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.getChildrenAgentMethod, this.getCallOptions()), request);
        }

        @Override
        public ListenableFuture<TdResponse.CollectQueryResponse> collectQuery(TdResponse.CollectQueryRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.collectQueryMethod, this.getCallOptions()), request);
        }

        @Override
        public ListenableFuture<TdResponse.ShowThreeDataResponse> showThreeData(TdResponse.ShowThreeDataRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.showThreeDataMethod, this.getCallOptions()), request);
        }

        @Override
        public ListenableFuture<TdResponse.DetailResponse> detail(TdResponse.DetailRequest request) {
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.detailMethod, this.getCallOptions()), request);
        }
    }

    /**
     * Future-style client view of the five calls, implemented by FutureStub.
     */
    public interface FutureApi {
        ListenableFuture<TdResponse.TeamSelectListResponse> teamSelectList(TdResponse.TeamSelectListRequest request);

        ListenableFuture<TdResponse.GetChildrenAgentResponse> getChildrenAgent(TdResponse.GetChildrenAgentRequest request);

        ListenableFuture<TdResponse.CollectQueryResponse> collectQuery(TdResponse.CollectQueryRequest request);

        ListenableFuture<TdResponse.ShowThreeDataResponse> showThreeData(TdResponse.ShowThreeDataRequest request);

        ListenableFuture<TdResponse.DetailResponse> detail(TdResponse.DetailRequest request);
    }

    /**
     * Stub whose calls wait for the server's reply on the calling thread.
     */
    public static class BlockingStub extends AbstractStub<ThreeDataApiGrpc.BlockingStub> implements ThreeDataApiGrpc.BlockingApi {
        private BlockingStub(Channel channel) {
            super(channel);
        }

        private BlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ThreeDataApiGrpc.BlockingStub build(Channel channel, CallOptions callOptions) {
            // Same copying rule as in FutureStub: the with-methods of AbstractStub return this new
            // stub.
            return new ThreeDataApiGrpc.BlockingStub(channel, callOptions);
        }

        @Override
        public TdResponse.TeamSelectListResponse teamSelectList(TdResponse.TeamSelectListRequest request) {
            // Returns the single response, or throws a runtime exception carrying the gRPC status
            // if the call fails.
            return ClientCalls.blockingUnaryCall(this.getChannel(), ThreeDataApiGrpc.teamSelectListMethod, this.getCallOptions(), request);
        }

        @Override
        public TdResponse.GetChildrenAgentResponse getChildrenAgent(TdResponse.GetChildrenAgentRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), ThreeDataApiGrpc.getChildrenAgentMethod, this.getCallOptions(), request);
        }

        @Override
        public TdResponse.CollectQueryResponse collectQuery(TdResponse.CollectQueryRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), ThreeDataApiGrpc.collectQueryMethod, this.getCallOptions(), request);
        }

        @Override
        public TdResponse.ShowThreeDataResponse showThreeData(TdResponse.ShowThreeDataRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), ThreeDataApiGrpc.showThreeDataMethod, this.getCallOptions(), request);
        }

        @Override
        public TdResponse.DetailResponse detail(TdResponse.DetailRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), ThreeDataApiGrpc.detailMethod, this.getCallOptions(), request);
        }
    }

    /**
     * Blocking client view of the five calls, implemented by BlockingStub.
     */
    public interface BlockingApi {
        TdResponse.TeamSelectListResponse teamSelectList(TdResponse.TeamSelectListRequest request);

        TdResponse.GetChildrenAgentResponse getChildrenAgent(TdResponse.GetChildrenAgentRequest request);

        TdResponse.CollectQueryResponse collectQuery(TdResponse.CollectQueryRequest request);

        TdResponse.ShowThreeDataResponse showThreeData(TdResponse.ShowThreeDataRequest request);

        TdResponse.DetailResponse detail(TdResponse.DetailRequest request);
    }

    /**
     * Stub that hands each result to a caller-supplied observer; it is also an AsyncApi, the same
     * interface a server implementation offers.
     */
    public static class AsyncStub extends AbstractStub<ThreeDataApiGrpc.AsyncStub> implements ThreeDataApiGrpc.AsyncApi {
        private AsyncStub(Channel channel) {
            super(channel);
        }

        private AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ThreeDataApiGrpc.AsyncStub build(Channel channel, CallOptions callOptions) {
            return new ThreeDataApiGrpc.AsyncStub(channel, callOptions);
        }

        @Override
        public void teamSelectList(TdResponse.TeamSelectListRequest request, StreamObserver<TdResponse.TeamSelectListResponse> responseObserver) {
            // Returns right after starting the call; the observer later gets onNext then
            // onCompleted, or onError alone on failure.
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.teamSelectListMethod, this.getCallOptions()), request, responseObserver);
        }

        @Override
        public void getChildrenAgent(TdResponse.GetChildrenAgentRequest request, StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.getChildrenAgentMethod, this.getCallOptions()), request, responseObserver);
        }

        @Override
        public void collectQuery(TdResponse.CollectQueryRequest request, StreamObserver<TdResponse.CollectQueryResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.collectQueryMethod, this.getCallOptions()), request, responseObserver);
        }

        @Override
        public void showThreeData(TdResponse.ShowThreeDataRequest request, StreamObserver<TdResponse.ShowThreeDataResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.showThreeDataMethod, this.getCallOptions()), request, responseObserver);
        }

        @Override
        public void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ThreeDataApiGrpc.detailMethod, this.getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Callback-style form of the five calls, implemented by AsyncStub on the client and by the
     * service object passed to bindService on the server, which answers through responseObserver.
     */
    public interface AsyncApi {
        void teamSelectList(TdResponse.TeamSelectListRequest request, StreamObserver<TdResponse.TeamSelectListResponse> responseObserver);

        void getChildrenAgent(TdResponse.GetChildrenAgentRequest request, StreamObserver<TdResponse.GetChildrenAgentResponse> responseObserver);

        void collectQuery(TdResponse.CollectQueryRequest request, StreamObserver<TdResponse.CollectQueryResponse> responseObserver);

        void showThreeData(TdResponse.ShowThreeDataRequest request, StreamObserver<TdResponse.ShowThreeDataResponse> responseObserver);

        void detail(TdResponse.DetailRequest request, StreamObserver<TdResponse.DetailResponse> responseObserver);
    }

    /**
     * Adapts one AsyncApi method to the handler interfaces of ServerCalls; bindService only wraps
     * it with asyncUnaryCall, so the unary invoke is the one its registrations use.
     */
    private static class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final ThreeDataApiGrpc.AsyncApi service;
        /**
         * Chooses the AsyncApi method in the unary invoke; it must match the descriptor the
         * handler was registered with in bindService.
         */
        private final int methodId;

        public MethodHandlers(ThreeDataApiGrpc.AsyncApi serviceImpl, int methodId) {
            this.service = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Id 0 goes to getChildrenAgent, 1 to teamSelectList, 2 to collectQuery, 3 to detail
            // and 4 to showThreeData, the same order as the method id constants.
            switch (this.methodId) {
                case 0:
                    // The casts hold because the descriptor registered with id 0 parses only
                    // GetChildrenAgentRequest and expects GetChildrenAgentResponse replies.
                    this.service.getChildrenAgent((TdResponse.GetChildrenAgentRequest) request, (StreamObserver<TdResponse.GetChildrenAgentResponse>) responseObserver);
                    break;
                case 1:
                    this.service.teamSelectList((TdResponse.TeamSelectListRequest) request, (StreamObserver<TdResponse.TeamSelectListResponse>) responseObserver);
                    break;
                case 2:
                    this.service.collectQuery((TdResponse.CollectQueryRequest) request, (StreamObserver<TdResponse.CollectQueryResponse>) responseObserver);
                    break;
                case 3:
                    this.service.detail((TdResponse.DetailRequest) request, (StreamObserver<TdResponse.DetailResponse>) responseObserver);
                    break;
                case 4:
                    this.service.showThreeData((TdResponse.ShowThreeDataRequest) request, (StreamObserver<TdResponse.ShowThreeDataResponse>) responseObserver);
                    break;
                // Any method id outside 0 to 4 throws at the first request rather than at
                // registration.
                default:
                    throw new AssertionError();
            }

        }

        /**
         * Streaming form required by the implemented interfaces; no method id has a case here, so
         * every id throws, and bindService does not register it through any streaming call.
         */
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
