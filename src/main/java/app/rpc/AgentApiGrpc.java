/*
 * Client stubs and server binding for a three-method unary gRPC service whose messages are
 * protobuf nano classes. The static initializer builds one MethodDescriptor per method, and each
 * descriptor carries request and response marshallers that create messages through
 * AgentMessageFactory. Every stub and bindService reads these shared descriptors. On the client,
 * the blocking, future and async stubs send a request over a Channel using the matching
 * descriptor. On the server, bindService registers each descriptor with a MethodHandler whose
 * method index routes the decoded request to the AgentAsyncApi implementation.
 */
package app.rpc;

import app.rpc.AgentListData.AgentListRequest;
import app.rpc.AgentListData.AgentListResponse;
import app.rpc.AgentListData.QueryAgentInfoByNoResponse;
import app.rpc.AgentListData.QueryAgentMerchantRequest;
import app.rpc.AgentListData.QueryAgentMerchantResponse;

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

public class AgentApiGrpc {

    /**
     * Private so the class serves only as a namespace for its static descriptors, stubs and
     * interfaces.
     */
    private AgentApiGrpc() {
    }

    /**
     * Two separate numbering schemes live here: the *_ID constants pick a message class in
     * AgentMessageFactory, and the *_METHOD_INDEX constants pick a branch in MethodHandler. For
     * method index k the request id is 2k and the response id is 2k+1, so queryAgentMerchant has
     * index 2 and ids 4 and 5. Values must stay distinct within each scheme, since duplicate case
     * labels in either switch will not compile.
     */
    private static final int QUERY_AGENT_INFO_LIST_REQUEST_ID = 0;
    private static final int QUERY_AGENT_INFO_LIST_METHOD_INDEX = 0;

    /**
     * bindService uses this as the service name, and the static initializer repeats the same
     * literal in every full method name. The two must change together to keep names like
     * agent.AgentApiService/queryAgentInfoList under this service.
     */
    public static final String SERVICE_NAME = "agent.AgentApiService";
    private static final int QUERY_AGENT_INFO_LIST_RESPONSE_ID = 1;
    private static final int QUERY_AGENT_INFO_BY_NO_REQUEST_ID = 2;
    private static final int QUERY_AGENT_INFO_BY_NO_METHOD_INDEX = 1;
    private static final int QUERY_AGENT_INFO_BY_NO_RESPONSE_ID = 3;
    private static final int QUERY_AGENT_MERCHANT_REQUEST_ID = 4;
    private static final int QUERY_AGENT_MERCHANT_RESPONSE_ID = 5;
    /**
     * Assigned only in the static initializer. Class initialization runs that block before any
     * static method or nested stub can reach these fields, so they are set whenever a stub or
     * bindService reads them.
     */
    public static final MethodDescriptor<AgentListData.AgentListRequest, AgentListData.AgentListResponse> queryAgentInfoListMethod;
    private static final int QUERY_AGENT_MERCHANT_METHOD_INDEX = 2;
    /**
     * Its request type comes from LegacyMessages rather than AgentListData, and the request
     * marshaller is built from id 2 to match.
     */
    public static final MethodDescriptor<LegacyMessages.CheckAppInfoRequest, AgentListData.QueryAgentInfoByNoResponse> queryAgentInfoByNoMethod;
    public static final MethodDescriptor<AgentListData.QueryAgentMerchantRequest, AgentListData.QueryAgentMerchantResponse> queryAgentMerchantMethod;

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static AgentBlockingStub newBlockingStub(
            Channel channel) {
        // The stub starts with default CallOptions; a deadline or other option is added through
        // AbstractStub's with* methods, which produce a new stub through build.
        return new AgentBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
     */
    public static AgentFutureStub newFutureStub(
            Channel channel) {
        return new AgentFutureStub(channel);
    }

    /**
     * Creates a new async-style stub that supports all types of calls on the service
     */
    public static AgentAsyncStub newStub(Channel channel) {
        return new AgentAsyncStub(channel);
    }

    /**
     * Creates a new ServiceDescriptor for the given stub implementation.
     */
    public static ServerServiceDefinition bindService(
            final AgentAsyncApi serviceImpl) {
        // A call arriving as agent.AgentApiService/queryAgentMerchant is decoded by that
        // descriptor's request marshaller (factory id 4). Its handler, which holds index 2, then
        // forwards it to serviceImpl.queryAgentMerchant. Every method is wrapped with
        // asyncUnaryCall, so only the unary invoke of MethodHandler is reached from here.
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        queryAgentInfoListMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<AgentListData.AgentListRequest, AgentListData.AgentListResponse>(
                                serviceImpl, QUERY_AGENT_INFO_LIST_METHOD_INDEX)))
                .addMethod(
                        queryAgentInfoByNoMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<LegacyMessages.CheckAppInfoRequest, AgentListData.QueryAgentInfoByNoResponse>(
                                serviceImpl, QUERY_AGENT_INFO_BY_NO_METHOD_INDEX)))
                .addMethod(
                        queryAgentMerchantMethod,
                        ServerCalls.asyncUnaryCall(new MethodHandler<AgentListData.QueryAgentMerchantRequest, AgentListData.QueryAgentMerchantResponse>(
                                serviceImpl, QUERY_AGENT_MERCHANT_METHOD_INDEX))).build();
    }

    /**
     * <pre>
     *代理商模块
     * </pre>
     */
    public static class AgentBlockingStub
            extends io.grpc.stub.AbstractStub<AgentBlockingStub>
            implements AgentBlockingApi {
        /**
         * Constructors are private: instances come only from newBlockingStub, or from build when
         * options change.
         */
        private AgentBlockingStub(Channel channel) {
            super(channel);
        }

        private AgentBlockingStub(Channel channel,
                                  CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public QueryAgentInfoByNoResponse queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request) {
            // Blocks the calling thread until the single response arrives; a non-OK status is
            // thrown as StatusRuntimeException instead of being returned.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), queryAgentInfoByNoMethod, getCallOptions(), request);
        }

        @Override
        protected AgentBlockingStub build(Channel channel,
                                          CallOptions callOptions) {
            // Returning the concrete subtype lets AbstractStub's with* methods yield another
            // blocking stub on the same channel with the changed options.
            return new AgentBlockingStub(channel, callOptions);
        }

        @Override
        public QueryAgentMerchantResponse queryAgentMerchant(QueryAgentMerchantRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), queryAgentMerchantMethod, getCallOptions(), request);
        }

        @Override
        public AgentListResponse queryAgentInfoList(AgentListRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), queryAgentInfoListMethod, getCallOptions(), request);
        }
    }

    /**
     * <pre>
     *代理商模块
     * </pre>
     */
    public static class AgentFutureStub
            extends io.grpc.stub.AbstractStub<AgentFutureStub>
            implements AgentFutureApi {
        private AgentFutureStub(Channel channel) {
            super(channel);
        }

        private AgentFutureStub(Channel channel,
                                CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public ListenableFuture<AgentListData.QueryAgentInfoByNoResponse> queryAgentInfoByNo(
                LegacyMessages.CheckAppInfoRequest request) {
            // A new ClientCall is created on each invocation because a ClientCall serves one call
            // only. futureUnaryCall starts it at once and returns a future that completes with the
            // response or fails with the call's status.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(queryAgentInfoByNoMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<QueryAgentMerchantResponse> queryAgentMerchant(
                QueryAgentMerchantRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(queryAgentMerchantMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<AgentListResponse> queryAgentInfoList(
                AgentListRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(queryAgentInfoListMethod, getCallOptions()), request);
        }

        @Override
        protected AgentFutureStub build(Channel channel,
                                        CallOptions callOptions) {
            return new AgentFutureStub(channel, callOptions);
        }
    }

    /**
     * <pre>
     *代理商模块
     * </pre>
     */
    public static class AgentAsyncStub
            extends io.grpc.stub.AbstractStub<AgentAsyncStub>
            implements AgentAsyncApi {
        private AgentAsyncStub(Channel channel) {
            super(channel);
        }

        private AgentAsyncStub(Channel channel,
                               CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public void queryAgentInfoList(AgentListData.AgentListRequest request,
                                       StreamObserver<AgentListData.AgentListResponse> responseObserver) {
            // Returns immediately; the observer later gets onNext with the one response followed
            // by onCompleted, or onError alone if the call fails.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(queryAgentInfoListMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        protected AgentAsyncStub build(Channel channel,
                                       CallOptions callOptions) {
            return new AgentAsyncStub(channel, callOptions);
        }

        @Override
        public void queryAgentMerchant(QueryAgentMerchantRequest request, StreamObserver<QueryAgentMerchantResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(queryAgentMerchantMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request, StreamObserver<QueryAgentInfoByNoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(queryAgentInfoByNoMethod, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Server-side adapter bound to one method index. It implements all four ServerCalls method
     * shapes, but bindService registers it only through asyncUnaryCall, so the streaming invoke
     * exists only to satisfy those interfaces.
     */
    private static class MethodHandler<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The same implementation object receives calls for every method registered by one
         * bindService call.
         */
        private final AgentAsyncApi serviceImpl;
        private final int methodId;

        public MethodHandler(AgentAsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold only because bindService pairs each handler's index with
            // the descriptor of that same method. Pairing index 2 with the queryAgentInfoList
            // descriptor would hand an AgentListRequest to queryAgentMerchant and fail with
            // ClassCastException.
            switch (methodId) {
                case QUERY_AGENT_INFO_LIST_METHOD_INDEX:
                    serviceImpl.queryAgentInfoList((AgentListData.AgentListRequest) request,
                            (StreamObserver<AgentListData.AgentListResponse>) responseObserver);
                    break;
                case QUERY_AGENT_MERCHANT_METHOD_INDEX:
                    serviceImpl.queryAgentMerchant((QueryAgentMerchantRequest) request,
                            (StreamObserver<QueryAgentMerchantResponse>) responseObserver);
                    break;
                case QUERY_AGENT_INFO_BY_NO_METHOD_INDEX:
                    serviceImpl.queryAgentInfoByNo((LegacyMessages.CheckAppInfoRequest) request,
                            (StreamObserver<QueryAgentInfoByNoResponse>) responseObserver);
                    break;
                default:
                    // Reached only if a handler is built with an index outside the three constants
                    // above.
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // No client-streaming or bidirectional method exists, so the switch has only a default
            // and any call throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * NanoUtils marshallers call newInstance to get an empty message to decode incoming bytes
     * into. One factory is made per message id, and that id fixes which class it returns.
     */
    private static final class AgentMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {

        private final int messageId;

        AgentMessageFactory(int messageId) {
            this.messageId = messageId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T newInstance() {
            // Every listed id assigns m and the default throws, so m is never null at the cast.
            MessageNano m = null;
            switch (messageId) {
                case QUERY_AGENT_INFO_LIST_REQUEST_ID:
                    m = new AgentListData.AgentListRequest();
                    break;
                case QUERY_AGENT_INFO_LIST_RESPONSE_ID:
                    m = new AgentListData.AgentListResponse();
                    break;
                case QUERY_AGENT_INFO_BY_NO_REQUEST_ID:
                    m = new LegacyMessages.CheckAppInfoRequest();
                    break;
                case QUERY_AGENT_INFO_BY_NO_RESPONSE_ID:
                    m = new QueryAgentInfoByNoResponse();
                    break;
                case QUERY_AGENT_MERCHANT_REQUEST_ID:
                    m = new QueryAgentMerchantRequest();
                    break;
                case QUERY_AGENT_MERCHANT_RESPONSE_ID:
                    m = new QueryAgentMerchantResponse();
                    break;
                default:
                    throw new AssertionError();
            }
            // Unchecked: T must match the class chosen by messageId. A factory typed
            // AgentListResponse but built with id 0 would compile and return an AgentListRequest,
            // failing with ClassCastException where the result is used.
            return (T) m;
        }
    }

    static {
        // Each method gets a request marshaller from factory id 2k and a response marshaller from
        // id 2k+1 before its descriptor is created; all three descriptors are UNARY.
        final MethodDescriptor.Marshaller<AgentListData.AgentListRequest> agentListRequestMarshaller =
                NanoUtils.<AgentListData.AgentListRequest>marshaller(
                        new AgentMessageFactory<AgentListData.AgentListRequest>(
                                QUERY_AGENT_INFO_LIST_REQUEST_ID));
        final MethodDescriptor.Marshaller<AgentListData.AgentListResponse> queryAgentInfoListResponseMarshaller =
                NanoUtils.<AgentListData.AgentListResponse>marshaller(
                        new AgentMessageFactory<AgentListData.AgentListResponse>(
                                QUERY_AGENT_INFO_LIST_RESPONSE_ID));
        // generateFullMethodName joins the parts with a slash, giving
        // agent.AgentApiService/queryAgentInfoList, the name on which client and server match
        // calls.
        queryAgentInfoListMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "agent.AgentApiService", "queryAgentInfoList"),
                agentListRequestMarshaller,
                queryAgentInfoListResponseMarshaller);
        final MethodDescriptor.Marshaller<LegacyMessages.CheckAppInfoRequest> checkAppInfoRequestMarshaller =
                NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
                        new AgentMessageFactory<LegacyMessages.CheckAppInfoRequest>(
                                QUERY_AGENT_INFO_BY_NO_REQUEST_ID));
        final MethodDescriptor.Marshaller<AgentListData.QueryAgentInfoByNoResponse> queryAgentInfoByNoResponseMarshaller =
                NanoUtils.<QueryAgentInfoByNoResponse>marshaller(
                        new AgentMessageFactory<QueryAgentInfoByNoResponse>(
                                QUERY_AGENT_INFO_BY_NO_RESPONSE_ID));
        queryAgentInfoByNoMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "agent.AgentApiService", "queryAgentInfoByNo"),
                checkAppInfoRequestMarshaller,
                queryAgentInfoByNoResponseMarshaller);
        final MethodDescriptor.Marshaller<QueryAgentMerchantRequest> queryAgentMerchantRequestMarshaller =
                NanoUtils.<QueryAgentMerchantRequest>marshaller(
                        new AgentMessageFactory<QueryAgentMerchantRequest>(
                                QUERY_AGENT_MERCHANT_REQUEST_ID));
        final MethodDescriptor.Marshaller<QueryAgentMerchantResponse> queryAgentMerchantResponseMarshaller =
                NanoUtils.<QueryAgentMerchantResponse>marshaller(
                        new AgentMessageFactory<QueryAgentMerchantResponse>(
                                QUERY_AGENT_MERCHANT_RESPONSE_ID));
        queryAgentMerchantMethod = MethodDescriptor.create(
                MethodDescriptor.MethodType.UNARY,
                MethodDescriptor.generateFullMethodName(
                        "agent.AgentApiService", "queryAgentMerchant"),
                queryAgentMerchantRequestMarshaller,
                queryAgentMerchantResponseMarshaller);
    }

    /**
     * Implemented by AgentFutureStub, so callers can depend on this interface instead of the stub
     * class.
     */
    public static interface AgentFutureApi {

        /**
         * <pre>
         * 通过代理商号获取代理商信息
         * </pre>
         */
        public ListenableFuture<AgentListData.QueryAgentInfoByNoResponse> queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request);

        public ListenableFuture<QueryAgentMerchantResponse> queryAgentMerchant(QueryAgentMerchantRequest request);

        public ListenableFuture<AgentListResponse> queryAgentInfoList(AgentListRequest request);
    }

    /**
     * Serves both sides: AgentAsyncStub implements it for clients, and a server supplies its own
     * implementation to bindService. The server's handlers call these methods with a
     * StreamObserver for the reply.
     */
    public static interface AgentAsyncApi {

        public void queryAgentInfoList(AgentListData.AgentListRequest request,
                                       StreamObserver<AgentListData.AgentListResponse> responseObserver);

        public void queryAgentMerchant(QueryAgentMerchantRequest request, StreamObserver<QueryAgentMerchantResponse> responseObserver);

        /**
         * <pre>
         * 通过代理商号获取代理商信息
         * </pre>
         */
        public void queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request, StreamObserver<QueryAgentInfoByNoResponse> responseObserver);
    }

    /**
     * Implemented by AgentBlockingStub; each method returns the response directly.
     */
    public static interface AgentBlockingApi {

        /**
         * <pre>
         * 通过代理商号获取代理商信息
         * </pre>
         */
        public QueryAgentInfoByNoResponse queryAgentInfoByNo(LegacyMessages.CheckAppInfoRequest request);

        public QueryAgentMerchantResponse queryAgentMerchant(QueryAgentMerchantRequest request);

        public AgentListResponse queryAgentInfoList(AgentListRequest request);
    }
}
