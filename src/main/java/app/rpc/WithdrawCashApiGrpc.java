/*
 * Client stubs and server registration for a four-method unary gRPC service named
 * grpc.WithdrawCashApiService, using protobuf nano messages from WithdrawCashProto. Class
 * initialization builds the four MethodDescriptors, each with marshallers that create empty
 * messages through WithdrawCashMessageFactory before decoding into them. Blocking, future and
 * async stubs send requests over a Channel using those descriptors. bindService maps each
 * descriptor to a MethodHandler that routes by method index to a WithdrawCashAsyncApi
 * implementation. The descriptors are static and shared by every stub and every server binding.
 */
package app.rpc;

import app.rpc.WithdrawCashProto.GetAccountTranInfoRequest;
import app.rpc.WithdrawCashProto.GetAccountTranInfoResponse;
import app.rpc.WithdrawCashProto.GetWithdrawCashInfoRequest;
import app.rpc.WithdrawCashProto.GetWithdrawCashInfoResponse;
import app.rpc.WithdrawCashProto.WithdrawCashRequest;
import app.rpc.WithdrawCashProto.WithdrawCashResponse;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class WithdrawCashApiGrpc {

    /**
     * Private: the class serves only as a container for static members and nested types.
     */
    private WithdrawCashApiGrpc() {
    }

    /**
     * The constants are declared out of numeric order but follow a fixed pattern: for method index
     * k the request id is 2k and the response id is 2k+1. So getAccountTranInfo, index 3, uses ids
     * 6 and 7, and withdrawCash, index 2, uses 4 and 5. Method indexes feed MethodHandler's switch
     * and message ids feed WithdrawCashMessageFactory's switch. Reusing a value within either set
     * is a compile error from duplicate case labels.
     */
    private static final int GET_ACCOUNT_TRAN_INFO_METHOD_INDEX = 3;
    private static final int GET_ACCOUNT_TRAN_INFO_RESPONSE_ID = 7;

    private static final int GET_ACCOUNT_TRAN_INFO_REQUEST_ID = 6;
    private static final int GET_WITHDRAW_CASH_INFO_METHOD_INDEX = 1;
    private static final int GET_WITHDRAW_CASH_INFO_RESPONSE_ID = 3;
    private static final int IS_FIRST_AGENT_REQUEST_ID = 0;
    private static final int IS_FIRST_AGENT_METHOD_INDEX = 0;
    private static final int IS_FIRST_AGENT_RESPONSE_ID = 1;
    private static final int GET_WITHDRAW_CASH_INFO_REQUEST_ID = 2;
    private static final int WITHDRAW_CASH_REQUEST_ID = 4;
    private static final int WITHDRAW_CASH_METHOD_INDEX = 2;
    private static final int WITHDRAW_CASH_RESPONSE_ID = 5;
    /**
     * bindService builds the definition under this name, while the static initializer spells the
     * same string out in each full method name. A rename has to touch both to keep the method
     * names inside this service.
     */
    public static final String SERVICE_NAME = "grpc.WithdrawCashApiService";
    /**
     * The four descriptor fields are final and assigned only in the static initializer, which
     * class initialization completes before stubs or bindService can read them.
     */
    public static final MethodDescriptor<WithdrawCashProto.IsFirstAgentRequest, WithdrawCashProto.IsFirstAgentResponse> isFirstAgentMethod;
    public static final MethodDescriptor<WithdrawCashProto.GetWithdrawCashInfoRequest, WithdrawCashProto.GetWithdrawCashInfoResponse> getWithdrawCashInfoMethod;
    public static final MethodDescriptor<WithdrawCashProto.WithdrawCashRequest, WithdrawCashProto.WithdrawCashResponse> withdrawCashMethod;
    public static final MethodDescriptor<WithdrawCashProto.GetAccountTranInfoRequest, WithdrawCashProto.GetAccountTranInfoResponse> getAccountTranInfoMethod;

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static WithdrawCashBlockingStub newBlockingStub(
            Channel channel) {
        // Each factory wraps the given channel with default CallOptions. Channel exposes no
        // shutdown, so closing the underlying connection stays with whoever created the channel.
        return new WithdrawCashBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
     */
    public static WithdrawCashFutureStub newFutureStub(
            Channel channel) {
        // The future stub suits callers that combine results through listeners instead of blocking
        // a thread per call.
        return new WithdrawCashFutureStub(channel);
    }

    /**
     * Creates a new async-style stub that supports all types of calls on the service
     */
    public static WithdrawCashAsyncStub newStub(Channel channel) {
        // The async stub's methods take a StreamObserver for the reply; its interface is also the
        // type bindService expects from a server.
        return new WithdrawCashAsyncStub(channel);
    }

    /**
     * Creates a new ServiceDescriptor for the given stub implementation.
     */
    public static ServerServiceDefinition bindService(
            final WithdrawCashAsyncApi serviceImpl) {
        // Registers the four methods in index order 0 to 3. Example path: a withdrawCash call is
        // decoded by withdrawCashMethod's request marshaller through factory id 4 and handled by a
        // MethodHandler with index 2. That handler forwards it to serviceImpl.withdrawCash
        // together with an observer for the reply, which is encoded through factory id 5.
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        isFirstAgentMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<WithdrawCashProto.IsFirstAgentRequest, WithdrawCashProto.IsFirstAgentResponse>(
                                serviceImpl, IS_FIRST_AGENT_METHOD_INDEX)))
                .addMethod(
                        getWithdrawCashInfoMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<WithdrawCashProto.GetWithdrawCashInfoRequest, WithdrawCashProto.GetWithdrawCashInfoResponse>(
                                serviceImpl, GET_WITHDRAW_CASH_INFO_METHOD_INDEX)))
                .addMethod(
                        withdrawCashMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<WithdrawCashProto.WithdrawCashRequest, WithdrawCashProto.WithdrawCashResponse>(
                                serviceImpl, WITHDRAW_CASH_METHOD_INDEX)))
                .addMethod(
                        getAccountTranInfoMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<WithdrawCashProto.GetAccountTranInfoRequest, WithdrawCashProto.GetAccountTranInfoResponse>(
                                serviceImpl, GET_ACCOUNT_TRAN_INFO_METHOD_INDEX))).build();
    }

    /**
     * <pre>
     *提现
     * </pre>
     */
    public static class WithdrawCashBlockingStub
            extends io.grpc.stub.AbstractStub<WithdrawCashBlockingStub>
            implements WithdrawCashBlockingApi {
        /**
         * Reachable only through newBlockingStub and build.
         */
        private WithdrawCashBlockingStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashBlockingStub(Channel channel,
                                         CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public WithdrawCashProto.IsFirstAgentResponse isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request) {
            // Blocks until the server replies once; failures such as an unavailable server or an
            // exceeded deadline arrive as a thrown StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), isFirstAgentMethod, getCallOptions(), request);
        }

        @Override
        protected WithdrawCashBlockingStub build(Channel channel,
                                                 CallOptions callOptions) {
            // AbstractStub calls build when with* methods change options such as a deadline, so
            // the copy keeps this stub's blocking type and channel.
            return new WithdrawCashBlockingStub(channel, callOptions);
        }

        @Override
        public GetWithdrawCashInfoResponse getWithdrawCashInfo(WithdrawCashProto.GetWithdrawCashInfoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getWithdrawCashInfoMethod, getCallOptions(), request);
        }

        @Override
        public WithdrawCashProto.WithdrawCashResponse withdrawCash(WithdrawCashProto.WithdrawCashRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), withdrawCashMethod, getCallOptions(), request);
        }

        @Override
        public GetAccountTranInfoResponse getAccountTranInfo(GetAccountTranInfoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getAccountTranInfoMethod, getCallOptions(), request);
        }
    }

    /**
     * <pre>
     *提现
     * </pre>
     */
    public static class WithdrawCashFutureStub
            extends io.grpc.stub.AbstractStub<WithdrawCashFutureStub>
            implements WithdrawCashFutureApi {
        private WithdrawCashFutureStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashFutureStub(Channel channel,
                                       CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public ListenableFuture<WithdrawCashProto.IsFirstAgentResponse> isFirstAgent(
                WithdrawCashProto.IsFirstAgentRequest request) {
            // Starts the call right away and returns a ListenableFuture. The response, or a
            // failure carrying the call's status, arrives when the server answers, and listeners
            // can be attached to the future.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(isFirstAgentMethod, getCallOptions()), request);
        }

        @Override
        protected WithdrawCashFutureStub build(Channel channel,
                                               CallOptions callOptions) {
            return new WithdrawCashFutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<WithdrawCashProto.GetWithdrawCashInfoResponse> getWithdrawCashInfo(
                WithdrawCashProto.GetWithdrawCashInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getWithdrawCashInfoMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<WithdrawCashResponse> withdrawCash(
                WithdrawCashRequest request) {
            // withdrawCash uses the same descriptor in every stub, so blocking, future and async
            // callers all reach the same server method.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(withdrawCashMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<GetAccountTranInfoResponse> getAccountTranInfo(GetAccountTranInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getAccountTranInfoMethod, getCallOptions()), request);
        }
    }

    /**
     * <pre>
     *提现
     * </pre>
     */
    public static class WithdrawCashAsyncStub
            extends io.grpc.stub.AbstractStub<WithdrawCashAsyncStub>
            implements WithdrawCashAsyncApi {
        private WithdrawCashAsyncStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashAsyncStub(Channel channel,
                                      CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public void isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request,
                                 StreamObserver<WithdrawCashProto.IsFirstAgentResponse> responseObserver) {
            // Non-blocking: returns before the reply, which reaches the observer as one onNext
            // plus onCompleted, or as onError.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(isFirstAgentMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        protected WithdrawCashAsyncStub build(Channel channel,
                                              CallOptions callOptions) {
            return new WithdrawCashAsyncStub(channel, callOptions);
        }

        @Override
        public void getWithdrawCashInfo(WithdrawCashProto.GetWithdrawCashInfoRequest request, StreamObserver<GetWithdrawCashInfoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getWithdrawCashInfoMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void withdrawCash(WithdrawCashRequest request, StreamObserver<WithdrawCashResponse> responseObserver) {
            // Each call gets a fresh ClientCall from the channel because a ClientCall carries
            // exactly one RPC.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(withdrawCashMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getAccountTranInfo(GetAccountTranInfoRequest request, StreamObserver<GetAccountTranInfoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getAccountTranInfoMethod, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Adapter from the gRPC server call model to WithdrawCashAsyncApi for one method index.
     * bindService creates four of them, one per method, all sharing one implementation.
     */
    private static class MethodHandler<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final WithdrawCashAsyncApi serviceImpl;
        /**
         * Fixed at construction and chosen from the *_METHOD_INDEX constants; it alone decides
         * which service method runs.
         */
        private final int methodId;

        public MethodHandler(WithdrawCashAsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The casts on request and observer are unchecked. They are correct only while the
            // index passed in bindService belongs to the same method as the descriptor beside it.
            // For example, index 3 sits with getAccountTranInfoMethod, which decodes a
            // GetAccountTranInfoRequest, so the cast on that branch matches.
            switch (methodId) {
                case IS_FIRST_AGENT_METHOD_INDEX:
                    serviceImpl.isFirstAgent((WithdrawCashProto.IsFirstAgentRequest) request,
                            (StreamObserver<WithdrawCashProto.IsFirstAgentResponse>) responseObserver);
                    break;
                case GET_WITHDRAW_CASH_INFO_METHOD_INDEX:
                    serviceImpl.getWithdrawCashInfo((WithdrawCashProto.GetWithdrawCashInfoRequest) request,
                            (StreamObserver<GetWithdrawCashInfoResponse>) responseObserver);
                    break;
                case WITHDRAW_CASH_METHOD_INDEX:
                    serviceImpl.withdrawCash((WithdrawCashRequest) request,
                            (StreamObserver<WithdrawCashResponse>) responseObserver);
                    break;
                case GET_ACCOUNT_TRAN_INFO_METHOD_INDEX:
                    serviceImpl.getAccountTranInfo((GetAccountTranInfoRequest) request,
                            (StreamObserver<GetAccountTranInfoResponse>) responseObserver);
                    break;
                default:
                    // Only an index outside 0 to 3 can reach this branch.
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // The service defines no streaming methods, so this overload has no cases and always
            // throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Gives NanoUtils marshallers a new empty message of the class chosen by messageId, into which
     * each received payload is decoded. The static initializer creates a separate instance for
     * each of the eight message ids.
     */
    private static final class WithdrawCashMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {

        private final int messageId;

        WithdrawCashMessageFactory(int messageId) {
            this.messageId = messageId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T newInstance() {
            // m starts null, but each case assigns it and the default throws, so a null never
            // reaches the return.
            MessageNano m = null;
            switch (messageId) {
                case IS_FIRST_AGENT_REQUEST_ID:
                    m = new WithdrawCashProto.IsFirstAgentRequest();
                    break;
                case IS_FIRST_AGENT_RESPONSE_ID:
                    m = new WithdrawCashProto.IsFirstAgentResponse();
                    break;
                case GET_WITHDRAW_CASH_INFO_REQUEST_ID:
                    m = new WithdrawCashProto.GetWithdrawCashInfoRequest();
                    break;
                case GET_WITHDRAW_CASH_INFO_RESPONSE_ID:
                    m = new GetWithdrawCashInfoResponse();
                    break;
                case WITHDRAW_CASH_REQUEST_ID:
                    m = new WithdrawCashRequest();
                    break;
                case WITHDRAW_CASH_RESPONSE_ID:
                    m = new WithdrawCashResponse();
                    break;
                case GET_ACCOUNT_TRAN_INFO_REQUEST_ID:
                    m = new GetAccountTranInfoRequest();
                    break;
                case GET_ACCOUNT_TRAN_INFO_RESPONSE_ID:
                    m = new GetAccountTranInfoResponse();
                    break;
                default:
                    throw new AssertionError();
            }
            // The cast to T is unchecked and relies on the static initializer passing the id that
            // matches T, e.g. id 7 with GetAccountTranInfoResponse. A wrong pairing surfaces later
            // as ClassCastException rather than here.
            return (T) m;
        }
    }

    static {
        // For each method the request marshaller (id 2k) and response marshaller (id 2k+1) are
        // built first and then passed to a UNARY descriptor. The local named isFirstAgentResponse
        // is the response marshaller.
        final MethodDescriptor.Marshaller<WithdrawCashProto.IsFirstAgentRequest> isFirstAgentMarshaller =
                NanoUtils.<WithdrawCashProto.IsFirstAgentRequest>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashProto.IsFirstAgentRequest>(
                                IS_FIRST_AGENT_REQUEST_ID));
        final MethodDescriptor.Marshaller<WithdrawCashProto.IsFirstAgentResponse> isFirstAgentResponse =
                NanoUtils.<WithdrawCashProto.IsFirstAgentResponse>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashProto.IsFirstAgentResponse>(
                                IS_FIRST_AGENT_RESPONSE_ID));
        // The wire name is grpc.WithdrawCashApiService/isFristAgent, spelled as shown and
        // differing from the Java method name. Stubs and bindService both use this descriptor, so
        // any peer calling this method must send that exact name.
        isFirstAgentMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "grpc.WithdrawCashApiService", "isFristAgent"),
                isFirstAgentMarshaller,
                isFirstAgentResponse);
        final MethodDescriptor.Marshaller<WithdrawCashProto.GetWithdrawCashInfoRequest> getWithdrawCashInfoRequestMarshaller =
                NanoUtils.<WithdrawCashProto.GetWithdrawCashInfoRequest>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashProto.GetWithdrawCashInfoRequest>(
                                GET_WITHDRAW_CASH_INFO_REQUEST_ID));
        final MethodDescriptor.Marshaller<WithdrawCashProto.GetWithdrawCashInfoResponse> getWithdrawCashInfoResponseMarshaller =
                NanoUtils.<WithdrawCashProto.GetWithdrawCashInfoResponse>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashProto.GetWithdrawCashInfoResponse>(
                                GET_WITHDRAW_CASH_INFO_RESPONSE_ID));
        // generateFullMethodName joins service and method with a slash, giving
        // grpc.WithdrawCashApiService/getWithdrawCashInfo.
        getWithdrawCashInfoMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "grpc.WithdrawCashApiService", "getWithdrawCashInfo"),
                getWithdrawCashInfoRequestMarshaller,
                getWithdrawCashInfoResponseMarshaller);
        final MethodDescriptor.Marshaller<WithdrawCashRequest> withdrawCashRequestMarshaller =
                NanoUtils.<WithdrawCashRequest>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashRequest>(
                                WITHDRAW_CASH_REQUEST_ID));
        final MethodDescriptor.Marshaller<WithdrawCashResponse> withdrawCashResponseMarshaller =
                NanoUtils.<WithdrawCashResponse>marshaller(
                        new WithdrawCashMessageFactory<WithdrawCashResponse>(
                                WITHDRAW_CASH_RESPONSE_ID));
        // Ids 4 and 5 make the marshallers decode WithdrawCashRequest and WithdrawCashResponse for
        // the withdrawCash descriptor.
        withdrawCashMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "grpc.WithdrawCashApiService", "withdrawCash"),
                withdrawCashRequestMarshaller,
                withdrawCashResponseMarshaller);
        final MethodDescriptor.Marshaller<GetAccountTranInfoRequest> getAccountTranInfoRequestMarshaller =
                NanoUtils.<GetAccountTranInfoRequest>marshaller(
                        new WithdrawCashMessageFactory<GetAccountTranInfoRequest>(
                                GET_ACCOUNT_TRAN_INFO_REQUEST_ID));
        final MethodDescriptor.Marshaller<GetAccountTranInfoResponse> getAccountTranInfoResponseMarshaller =
                NanoUtils.<GetAccountTranInfoResponse>marshaller(
                        new WithdrawCashMessageFactory<GetAccountTranInfoResponse>(
                                GET_ACCOUNT_TRAN_INFO_RESPONSE_ID));
        // Last descriptor assigned; ids 6 and 7 give the GetAccountTranInfo request and response
        // marshallers.
        getAccountTranInfoMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "grpc.WithdrawCashApiService", "getAccountTranInfo"),
                getAccountTranInfoRequestMarshaller,
                getAccountTranInfoResponseMarshaller);
    }

    /**
     * Contract met by WithdrawCashFutureStub; declaring it separately lets callers depend on the
     * interface rather than the stub.
     */
    public static interface WithdrawCashFutureApi {

        public ListenableFuture<GetAccountTranInfoResponse> getAccountTranInfo(GetAccountTranInfoRequest request);

        public ListenableFuture<WithdrawCashProto.GetWithdrawCashInfoResponse> getWithdrawCashInfo(WithdrawCashProto.GetWithdrawCashInfoRequest request);

        public ListenableFuture<WithdrawCashResponse> withdrawCash(WithdrawCashRequest request);

        public ListenableFuture<WithdrawCashProto.IsFirstAgentResponse> isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request);
    }

    /**
     * Used on both sides: WithdrawCashAsyncStub implements it for clients, and bindService takes a
     * server-side implementation. That implementation's methods are called with the decoded
     * request and an observer for the single reply.
     */
    public static interface WithdrawCashAsyncApi {

        public void isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request, StreamObserver<WithdrawCashProto.IsFirstAgentResponse> responseObserver);

        public void getWithdrawCashInfo(GetWithdrawCashInfoRequest request, StreamObserver<GetWithdrawCashInfoResponse> responseObserver);

        public void withdrawCash(WithdrawCashRequest request, StreamObserver<WithdrawCashResponse> responseObserver);

        public void getAccountTranInfo(GetAccountTranInfoRequest request, StreamObserver<GetAccountTranInfoResponse> responseObserver);
    }

    /**
     * Contract met by WithdrawCashBlockingStub, where each method waits for the response and
     * returns it.
     */
    public static interface WithdrawCashBlockingApi {

        public GetAccountTranInfoResponse getAccountTranInfo(GetAccountTranInfoRequest request);

        public GetWithdrawCashInfoResponse getWithdrawCashInfo(GetWithdrawCashInfoRequest request);

        public WithdrawCashResponse withdrawCash(WithdrawCashRequest request);

        public WithdrawCashProto.IsFirstAgentResponse isFirstAgent(WithdrawCashProto.IsFirstAgentRequest request);
    }
}
