/*
 * Defines the client and server plumbing for a gRPC service with four unary calls about activity
 * subsidies and service info. A static block builds one MethodDescriptor per call, using
 * marshallers whose MessageFactory makes a fresh request or response object from an integer type
 * id. On the server side, bindService registers each descriptor with a MethodHandlers instance
 * that routes incoming calls to an AsyncService implementation by method id. On the client side,
 * three stub flavours (blocking, ListenableFuture and callback) send calls over a Channel with the
 * same shared descriptors. Each type id and method id used here must have a matching case in the
 * switch that reads it.
 */
package app.rpc;

import app.rpc.ActivityCenterMessages.ActivitySubsidiesBalanceRequest;
import app.rpc.ActivityCenterMessages.ActivitySubsidiesBalanceResponse;
import app.rpc.ActivityCenterMessages.ActivitySubsidiesDetailRequest;
import app.rpc.ActivityCenterMessages.ActivitySubsidiesDetailResponse;
import app.rpc.ActivityCenterMessages.OutActivitySubsidiesBalanceRequest;
import app.rpc.ActivityCenterMessages.OutActivitySubsidiesBalanceResponse;
import app.rpc.ActivityCenterMessages.ServiceInfoRequest;
import app.rpc.ActivityCenterMessages.ServiceInfoResponse;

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

public class ActivityCenterGrpc {

    /**
     * Service part of every full method name; the literal "grpc.ActivityCenterService" in the
     * static block repeats this value and must stay equal to it so the server builder accepts each
     * method under this service.
     */
    public static final String SERVICE_NAME = "grpc.ActivityCenterService";

    // Message type ids understood by MessageFactory.
    private static final int SERVICE_INFO_REQUEST_TYPE = 0;
    /**
     * Each request and each response message has its own id, from 0 to 7;
     * MessageFactory.newInstance maps each id to a class, so a new message needs both a constant
     * here and a case there, or newInstance throws AssertionError.
     */
    private static final int SERVICE_INFO_RESPONSE_TYPE = 1;
    private static final int BALANCE_REQUEST_TYPE = 2;
    private static final int BALANCE_RESPONSE_TYPE = 3;
    private static final int DETAIL_REQUEST_TYPE = 4;
    private static final int DETAIL_RESPONSE_TYPE = 5;
    private static final int OUT_BALANCE_REQUEST_TYPE = 6;
    private static final int OUT_BALANCE_RESPONSE_TYPE = 7;

    // Method ids dispatched by MethodHandlers.
    private static final int SERVICE_INFO_METHOD_ID = 0;
    /**
     * Numbered apart from the message type ids; bindService gives one of these to each
     * MethodHandlers, and invoke switches on it to pick the AsyncService method.
     */
    private static final int BALANCE_METHOD_ID = 1;
    private static final int DETAIL_METHOD_ID = 2;
    private static final int OUT_BALANCE_METHOD_ID = 3;

    /**
     * Assigned once in the static block and then shared by bindService and all three stub types,
     * so client and server agree on names and marshallers.
     */
    public static final MethodDescriptor<ServiceInfoRequest,
        ServiceInfoResponse> getServiceInfoMethod;
    public static final MethodDescriptor<ActivitySubsidiesBalanceRequest,
        ActivitySubsidiesBalanceResponse> getGetActivitySubsidiesBalanceMethod;
    public static final MethodDescriptor<ActivitySubsidiesDetailRequest,
        ActivitySubsidiesDetailResponse> getGetActivitySubsidiesDetailMethod;
    public static final MethodDescriptor<OutActivitySubsidiesBalanceRequest,
        OutActivitySubsidiesBalanceResponse> getOutActivitySubsidiesBalanceMethod;

    static {
        // All four calls are unary: one request, one response. generateFullMethodName joins
        // service and method with a slash, so the balance call becomes
        // "grpc.ActivityCenterService/getActivitySubsidiesBalance". Each marshaller uses its
        // MessageFactory to make an empty message, then fills it from the received bytes.
        MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
        getServiceInfoMethod = MethodDescriptor.create(type,
                MethodDescriptor.generateFullMethodName("grpc.ActivityCenterService", "getServiceInfo"),
                NanoUtils.marshaller(new MessageFactory<ServiceInfoRequest>(SERVICE_INFO_REQUEST_TYPE)),
                NanoUtils.marshaller(new MessageFactory<ServiceInfoResponse>(SERVICE_INFO_RESPONSE_TYPE)));
        getGetActivitySubsidiesBalanceMethod = MethodDescriptor.create(type,
                MethodDescriptor.generateFullMethodName("grpc.ActivityCenterService", "getActivitySubsidiesBalance"),
                NanoUtils.marshaller(new MessageFactory<ActivitySubsidiesBalanceRequest>(BALANCE_REQUEST_TYPE)),
                NanoUtils.marshaller(new MessageFactory<ActivitySubsidiesBalanceResponse>(BALANCE_RESPONSE_TYPE)));
        getGetActivitySubsidiesDetailMethod = MethodDescriptor.create(type,
                MethodDescriptor.generateFullMethodName("grpc.ActivityCenterService", "getActivitySubsidiesDetail"),
                NanoUtils.marshaller(new MessageFactory<ActivitySubsidiesDetailRequest>(DETAIL_REQUEST_TYPE)),
                NanoUtils.marshaller(new MessageFactory<ActivitySubsidiesDetailResponse>(DETAIL_RESPONSE_TYPE)));
        getOutActivitySubsidiesBalanceMethod = MethodDescriptor.create(type,
                MethodDescriptor.generateFullMethodName("grpc.ActivityCenterService", "outActivitySubsidiesBalance"),
                NanoUtils.marshaller(new MessageFactory<OutActivitySubsidiesBalanceRequest>(OUT_BALANCE_REQUEST_TYPE)),
                NanoUtils.marshaller(new MessageFactory<OutActivitySubsidiesBalanceResponse>(OUT_BALANCE_RESPONSE_TYPE)));
    }

    private ActivityCenterGrpc() {}

    /**
     * Builds the server-side definition. Every descriptor is paired with asyncUnaryCall over a
     * MethodHandlers that holds the same serviceImpl and the method id for that call. A descriptor
     * matched with the wrong id would send requests to the wrong AsyncService method, where the
     * cast inside invoke fails.
     */
    public static ServerServiceDefinition bindService(final AsyncService serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(getServiceInfoMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        ServiceInfoRequest,
                                        ServiceInfoResponse>(
                                        serviceImpl, SERVICE_INFO_METHOD_ID)))
                .addMethod(getGetActivitySubsidiesBalanceMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        ActivitySubsidiesBalanceRequest,
                                        ActivitySubsidiesBalanceResponse>(
                                        serviceImpl, BALANCE_METHOD_ID)))
                .addMethod(getGetActivitySubsidiesDetailMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        ActivitySubsidiesDetailRequest,
                                        ActivitySubsidiesDetailResponse>(
                                        serviceImpl, DETAIL_METHOD_ID)))
                .addMethod(getOutActivitySubsidiesBalanceMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        OutActivitySubsidiesBalanceRequest,
                                        OutActivitySubsidiesBalanceResponse>(
                                        serviceImpl, OUT_BALANCE_METHOD_ID)))
                .build();
    }

    /**
     * Creates a new blocking-style stub for the service.
     */
    public static BlockingStub newBlockingStub(
            Channel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub for the service.
     */
    public static FutureStub newFutureStub(
            Channel channel) {
        return new FutureStub(channel);
    }

    /**
     * Creates a new async stub for the service.
     */
    public static AsyncStub newStub(Channel channel) {
        return new AsyncStub(channel);
    }

    /**
     * The server-side contract passed to bindService, also implemented by AsyncStub on the client
     * side. Each method receives the decoded request and sends its reply, or an error, through
     * responseObserver instead of returning a value.
     */
    public static interface AsyncService {

        void getServiceInfo(ServiceInfoRequest request,
                            StreamObserver<ServiceInfoResponse> responseObserver);

        void getActivitySubsidiesBalance(ActivitySubsidiesBalanceRequest request,
                                         StreamObserver<ActivitySubsidiesBalanceResponse> responseObserver);

        void getActivitySubsidiesDetail(ActivitySubsidiesDetailRequest request,
                                        StreamObserver<ActivitySubsidiesDetailResponse> responseObserver);

        void outActivitySubsidiesBalance(OutActivitySubsidiesBalanceRequest request,
                                         StreamObserver<OutActivitySubsidiesBalanceResponse> responseObserver);
    }

    /**
     * Implemented by BlockingStub; each method returns the response once the call has finished.
     */
    public static interface BlockingService {

        ServiceInfoResponse getServiceInfo(ServiceInfoRequest request);

        ActivitySubsidiesBalanceResponse getActivitySubsidiesBalance(ActivitySubsidiesBalanceRequest request);

        ActivitySubsidiesDetailResponse getActivitySubsidiesDetail(ActivitySubsidiesDetailRequest request);

        OutActivitySubsidiesBalanceResponse outActivitySubsidiesBalance(OutActivitySubsidiesBalanceRequest request);
    }

    /**
     * Implemented by FutureStub; each method returns at once with a future that completes when the
     * response arrives or the call fails.
     */
    public static interface FutureService {

        ListenableFuture<ServiceInfoResponse> getServiceInfo(
                ServiceInfoRequest request);

        ListenableFuture<ActivitySubsidiesBalanceResponse> getActivitySubsidiesBalance(
                ActivitySubsidiesBalanceRequest request);

        ListenableFuture<ActivitySubsidiesDetailResponse> getActivitySubsidiesDetail(
                ActivitySubsidiesDetailRequest request);

        ListenableFuture<OutActivitySubsidiesBalanceResponse> outActivitySubsidiesBalance(
                OutActivitySubsidiesBalanceRequest request);
    }

    /**
     * Creates empty message objects for the nano marshallers. The constructor argument is a
     * message type id (one of the *_TYPE constants), even though the field holding it is called
     * methodId.
     */
    private static final class MessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {

        private final int methodId;

        MessageFactory(int methodId) {
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        @java.lang.Override
        public T newInstance() {
            MessageNano message;
            // Picks the concrete class from the stored id; a new object is built on each call, so
            // a parsed message never shares state with another.
            switch (methodId) {
                case SERVICE_INFO_REQUEST_TYPE:
                    message = new ServiceInfoRequest();
                    break;
                case SERVICE_INFO_RESPONSE_TYPE:
                    message = new ServiceInfoResponse();
                    break;
                case BALANCE_REQUEST_TYPE:
                    message = new ActivitySubsidiesBalanceRequest();
                    break;
                case BALANCE_RESPONSE_TYPE:
                    message = new ActivitySubsidiesBalanceResponse();
                    break;
                case DETAIL_REQUEST_TYPE:
                    message = new ActivitySubsidiesDetailRequest();
                    break;
                case DETAIL_RESPONSE_TYPE:
                    message = new ActivitySubsidiesDetailResponse();
                    break;
                case OUT_BALANCE_REQUEST_TYPE:
                    message = new OutActivitySubsidiesBalanceRequest();
                    break;
                case OUT_BALANCE_RESPONSE_TYPE:
                    message = new OutActivitySubsidiesBalanceResponse();
                    break;
                default:
                    // Reached only when a factory was created with an id outside 0 to 7; every
                    // factory in this class gets one of the named constants.
                    throw new AssertionError();
            }
            // Unchecked cast: the generic type given at construction in the static block must
            // match the class chosen for the id, or a ClassCastException appears later wherever
            // the message is used as T.
            return (T) message;
        }
    }

    /**
     * One adapter type serves all four calls; asyncUnaryCall in bindService uses only its
     * UnaryMethod side, and the streaming interfaces are implemented only to satisfy ServerCalls.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {

        private final AsyncService serviceImpl;

        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        @java.lang.Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Casts the generic request and observer to the concrete types for this method id; the
            // casts hold because bindService creates each handler with type parameters that match
            // its id.
            switch (methodId) {
                case SERVICE_INFO_METHOD_ID:
                    serviceImpl.getServiceInfo((ServiceInfoRequest) request,
                            (StreamObserver<ServiceInfoResponse>) responseObserver);
                    break;
                case BALANCE_METHOD_ID:
                    serviceImpl.getActivitySubsidiesBalance((ActivitySubsidiesBalanceRequest) request,
                            (StreamObserver<ActivitySubsidiesBalanceResponse>) responseObserver);
                    break;
                case DETAIL_METHOD_ID:
                    serviceImpl.getActivitySubsidiesDetail((ActivitySubsidiesDetailRequest) request,
                            (StreamObserver<ActivitySubsidiesDetailResponse>) responseObserver);
                    break;
                case OUT_BALANCE_METHOD_ID:
                    serviceImpl.outActivitySubsidiesBalance((OutActivitySubsidiesBalanceRequest) request,
                            (StreamObserver<OutActivitySubsidiesBalanceResponse>) responseObserver);
                    break;
                default:
                    // Reached only for an id outside 0 to 3, which bindService never passes.
                    throw new AssertionError();
            }
        }

        // The service has only unary methods, so streaming calls never reach here.
        @java.lang.Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            throw new AssertionError();
        }
    }

    /**
     * Makes calls that block the calling thread. The private constructors mean instances come only
     * from newBlockingStub or from build.
     */
    public static class BlockingStub extends AbstractStub<BlockingStub> implements
            BlockingService {
        private BlockingStub(Channel channel) {
            super(channel);
        }

        private BlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by AbstractStub's with... methods (such as a deadline or other call option) to
         * return a copy with new CallOptions on the same channel, leaving this stub unchanged.
         */
        @java.lang.Override
        protected BlockingStub build(Channel channel, CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        @java.lang.Override
        public ServiceInfoResponse getServiceInfo(ServiceInfoRequest request) {
            // Waits for the single response; a failed call comes back as a StatusRuntimeException
            // thrown from here instead of a returned value.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getServiceInfoMethod, getCallOptions(), request);
        }

        @java.lang.Override
        public ActivitySubsidiesBalanceResponse getActivitySubsidiesBalance(ActivitySubsidiesBalanceRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getGetActivitySubsidiesBalanceMethod, getCallOptions(), request);
        }

        @java.lang.Override
        public ActivitySubsidiesDetailResponse getActivitySubsidiesDetail(ActivitySubsidiesDetailRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getGetActivitySubsidiesDetailMethod, getCallOptions(), request);
        }

        @java.lang.Override
        public OutActivitySubsidiesBalanceResponse outActivitySubsidiesBalance(OutActivitySubsidiesBalanceRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getOutActivitySubsidiesBalanceMethod, getCallOptions(), request);
        }
    }

    /**
     * Makes calls that return ListenableFuture; copies with other options are made through build,
     * as in BlockingStub.
     */
    public static class FutureStub extends AbstractStub<FutureStub> implements
            FutureService {
        private FutureStub(Channel channel) {
            super(channel);
        }

        private FutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected FutureStub build(Channel channel, CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        @java.lang.Override
        public ListenableFuture<ServiceInfoResponse> getServiceInfo(
                ServiceInfoRequest request) {
            // Opens a new ClientCall for each invocation with the stub's current options; the
            // returned future holds the response or the failure status.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getServiceInfoMethod, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<ActivitySubsidiesBalanceResponse> getActivitySubsidiesBalance(
                ActivitySubsidiesBalanceRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetActivitySubsidiesBalanceMethod, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<ActivitySubsidiesDetailResponse> getActivitySubsidiesDetail(
                ActivitySubsidiesDetailRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetActivitySubsidiesDetailMethod, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<OutActivitySubsidiesBalanceResponse> outActivitySubsidiesBalance(
                OutActivitySubsidiesBalanceRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getOutActivitySubsidiesBalanceMethod, getCallOptions()), request);
        }
    }

    /**
     * Client side of AsyncService: the same method signatures, but each call is sent over the
     * channel instead of being run locally.
     */
    public static class AsyncStub extends AbstractStub<AsyncStub> implements
            AsyncService {
        private AsyncStub(Channel channel) {
            super(channel);
        }

        private AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected AsyncStub build(Channel channel, CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        @java.lang.Override
        public void getServiceInfo(ServiceInfoRequest request,
                                   StreamObserver<ServiceInfoResponse> responseObserver) {
            // Starts the call and returns at once; the response, or an error, is later delivered
            // to responseObserver on a gRPC thread.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getServiceInfoMethod, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesBalance(ActivitySubsidiesBalanceRequest request,
                                                StreamObserver<ActivitySubsidiesBalanceResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetActivitySubsidiesBalanceMethod, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesDetail(ActivitySubsidiesDetailRequest request,
                                               StreamObserver<ActivitySubsidiesDetailResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetActivitySubsidiesDetailMethod, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void outActivitySubsidiesBalance(OutActivitySubsidiesBalanceRequest request,
                                                StreamObserver<OutActivitySubsidiesBalanceResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getOutActivitySubsidiesBalanceMethod, getCallOptions()), request, responseObserver);
        }
    }
}
