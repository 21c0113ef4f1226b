/*
 * Sets up the client and server plumbing for six unary gRPC calls of the agent.AddAgentService
 * service. Each call sends one nano protobuf request and returns one response, both from the
 * Messages types. Every call has a MethodDescriptor whose marshallers get empty message instances
 * from NanoMessageFactory, chosen by an integer id, so incoming bytes are parsed into the right
 * class. Clients choose a stub from newStub, newBlockingStub or newFutureStub; the three differ
 * only in how the single response is delivered. On the server, bindService wraps an
 * AddAgentAsyncService implementation in one MethodHandlers per call, and each handler's integer
 * id routes the request back to the matching interface method.
 */
package app.rpc;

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

/**
 * Holds only static members; callers use the descriptors, the three stub factories and
 * bindService.
 */
public class AddAgentServiceGrpc {

    /**
     * bindService uses this as the service name, while each descriptor below repeats the same text
     * as a literal. grpc-java's ServerServiceDefinition builder rejects a method whose full name
     * does not start with the definition's service name, so the two must change together.
     */
    public static final String SERVICE_NAME = "agent.AddAgentService";

    // message factory ids
    private static final int ADD_AGENT_INFO_REQUEST_ID = 0;
    /**
     * Request and response ids come in pairs, with the request even and the response odd: call k
     * in this list uses 2k and 2k+1. For example, baseInfoCheck uses 2 for Contact and 3 for
     * Envelope. Only NanoMessageFactory.newInstance reads these ids, so each value must appear
     * there with the class its descriptor declares.
     */
    private static final int ADD_AGENT_INFO_RESPONSE_ID = 1;
    private static final int BASE_INFO_CHECK_REQUEST_ID = 2;
    private static final int BASE_INFO_CHECK_RESPONSE_ID = 3;
    private static final int SELECT_HAPPY_BACK_REQUEST_ID = 4;
    private static final int SELECT_HAPPY_BACK_RESPONSE_ID = 5;
    private static final int SELECT_NEW_HAPPY_BACK_REQUEST_ID = 6;
    private static final int SELECT_NEW_HAPPY_BACK_RESPONSE_ID = 7;
    private static final int SELECT_POSTER_REQUEST_ID = 8;
    private static final int SELECT_POSTER_RESPONSE_ID = 9;
    private static final int ENTRACE_SWITCH_REQUEST_ID = 10;
    private static final int ENTRACE_SWITCH_RESPONSE_ID = 11;

    // server method handler ids
    private static final int ADD_AGENT_INFO_ID = 0;
    /**
     * These handler ids form a separate set read only by MethodHandlers. Their values 0 to 5
     * overlap the message ids, which is harmless because different switches read the two sets.
     * Each id must still be unique within its own set.
     */
    private static final int BASE_INFO_CHECK_ID = 1;
    private static final int SELECT_HAPPY_BACK_ID = 2;
    private static final int SELECT_NEW_HAPPY_BACK_ID = 3;
    private static final int SELECT_POSTER_ID = 4;
    private static final int ENTRACE_SWITCH_ID = 5;

    /**
     * generateFullMethodName joins service and method with a slash, giving
     * agent.AddAgentService/addAgentInfo, the name the client sends and the server looks up. The
     * request marshaller parses into a Document built by factory id 0, and the response marshaller
     * into a Wrapper from id 1; swapping the ids would make each marshaller produce the other
     * class.
     */
    public static final MethodDescriptor<Messages.Document,
            Messages.Wrapper> ADD_AGENT_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "addAgentInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(ADD_AGENT_INFO_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(ADD_AGENT_INFO_RESPONSE_ID)));
    /**
     * Same pattern for baseInfoCheck: the request is a Contact from id 2 and the response an
     * Envelope from id 3.
     */
    public static final MethodDescriptor<Messages.Contact,
            Messages.Envelope> BASE_INFO_CHECK_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "baseInfoCheck"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(BASE_INFO_CHECK_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(BASE_INFO_CHECK_RESPONSE_ID)));
    /**
     * selectHappyBack maps Label (id 4) to Group (id 5). The next descriptor, selectNewHappyBack,
     * is a separate call with its own types, Nickname and Batch, on ids 6 and 7.
     */
    public static final MethodDescriptor<Messages.Label,
            Messages.Group> SELECT_HAPPY_BACK_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "selectHappyBack"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_HAPPY_BACK_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_HAPPY_BACK_RESPONSE_ID)));
    public static final MethodDescriptor<Messages.Nickname,
            Messages.Batch> SELECT_NEW_HAPPY_BACK_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "selectNewHappyBack"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_NEW_HAPPY_BACK_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_NEW_HAPPY_BACK_RESPONSE_ID)));
    /**
     * selectPoster uses Tag (8) and LinkList (9). The entraceSwitch descriptor below uses Title
     * (10) and Flag (11), and its wire name is spelled entraceSwitch, which the peer must match
     * exactly.
     */
    public static final MethodDescriptor<Messages.Tag,
            Messages.LinkList> SELECT_POSTER_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "selectPoster"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_POSTER_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(SELECT_POSTER_RESPONSE_ID)));
    public static final MethodDescriptor<Messages.Title,
            Messages.Flag> ENTRACE_SWITCH_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName("agent.AddAgentService", "entraceSwitch"),
                    NanoUtils.marshaller(new NanoMessageFactory<>(ENTRACE_SWITCH_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<>(ENTRACE_SWITCH_RESPONSE_ID)));

    /**
     * Private, so the class is never instantiated.
     */
    private AddAgentServiceGrpc() {}

    /**
     * This is the server-side contract and also the shape of the async client. Each method gets
     * one request and finishes the call through responseObserver: onNext with the response, then
     * onCompleted, or onError instead. bindService routes incoming calls to an implementation of
     * this interface.
     */
    public static interface AddAgentAsyncService {

        public void addAgentInfo(Messages.Document request,
                StreamObserver<Messages.Wrapper> responseObserver);

        public void entraceSwitch(Messages.Title request,
                StreamObserver<Messages.Flag> responseObserver);

        public void selectPoster(Messages.Tag request,
                StreamObserver<Messages.LinkList> responseObserver);

        public void selectHappyBack(Messages.Label request,
                StreamObserver<Messages.Group> responseObserver);

        public void baseInfoCheck(Messages.Contact request,
                StreamObserver<Messages.Envelope> responseObserver);

        public void selectNewHappyBack(Messages.Nickname request,
                StreamObserver<Messages.Batch> responseObserver);
    }

    /**
     * Synchronous form: each method returns the single response directly, so the caller's thread
     * waits through the whole round trip.
     */
    public static interface AddAgentBlockingService {

        public Messages.Wrapper addAgentInfo(Messages.Document request);

        public Messages.Flag entraceSwitch(Messages.Title request);

        public Messages.LinkList selectPoster(Messages.Tag request);

        public Messages.Group selectHappyBack(Messages.Label request);

        public Messages.Envelope baseInfoCheck(Messages.Contact request);

        public Messages.Batch selectNewHappyBack(Messages.Nickname request);
    }

    /**
     * Each method returns at once with a Guava ListenableFuture that later completes with the
     * response or fails with the call's error status.
     */
    public static interface AddAgentFutureService {

        public com.google.common.util.concurrent.ListenableFuture<Messages.Wrapper> addAgentInfo(
                Messages.Document request);

        public com.google.common.util.concurrent.ListenableFuture<Messages.Flag> entraceSwitch(
                Messages.Title request);

        public com.google.common.util.concurrent.ListenableFuture<Messages.LinkList> selectPoster(
                Messages.Tag request);

        public com.google.common.util.concurrent.ListenableFuture<Messages.Group> selectHappyBack(
                Messages.Label request);

        public com.google.common.util.concurrent.ListenableFuture<Messages.Envelope> baseInfoCheck(
                Messages.Contact request);

        public com.google.common.util.concurrent.ListenableFuture<Messages.Batch> selectNewHappyBack(
                Messages.Nickname request);
    }

    /**
     * newStub creates this async client stub. AbstractStub makes copies with changed call options,
     * such as a deadline, through build, so copies share the channel while each keeps its own
     * options.
     */
    public static class AddAgentServiceStub extends AbstractStub<AddAgentServiceStub>
            implements AddAgentAsyncService {
        private AddAgentServiceStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceStub(Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this whenever a with-style method needs a stub carrying new
         * CallOptions. It returns a fresh stub on the same channel rather than changing this one,
         * so existing references keep their old options.
         */
        @Override
        protected AddAgentServiceStub build(Channel channel,
                CallOptions callOptions) {
            return new AddAgentServiceStub(channel, callOptions);
        }

        /**
         * Starts the call and returns without waiting; the outcome arrives later on
         * responseObserver. A new ClientCall is made per invocation, so one stub can run many
         * calls at once.
         */
        @Override
        public void addAgentInfo(Messages.Document request,
                StreamObserver<Messages.Wrapper> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(ADD_AGENT_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        /**
         * Same flow as addAgentInfo; only the descriptor differs, and its type parameters tie
         * Title to Flag at compile time.
         */
        @Override
        public void entraceSwitch(Messages.Title request,
                StreamObserver<Messages.Flag> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(ENTRACE_SWITCH_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void selectPoster(Messages.Tag request,
                StreamObserver<Messages.LinkList> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SELECT_POSTER_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void selectHappyBack(Messages.Label request,
                StreamObserver<Messages.Group> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SELECT_HAPPY_BACK_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void baseInfoCheck(Messages.Contact request,
                StreamObserver<Messages.Envelope> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void selectNewHappyBack(Messages.Nickname request,
                StreamObserver<Messages.Batch> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SELECT_NEW_HAPPY_BACK_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * newBlockingStub creates this stub, and build gives copies with changed options in the same
     * way as the async stub.
     */
    public static class AddAgentServiceBlockingStub extends AbstractStub<AddAgentServiceBlockingStub>
            implements AddAgentBlockingService {
        private AddAgentServiceBlockingStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceBlockingStub(Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AddAgentServiceBlockingStub build(Channel channel,
                CallOptions callOptions) {
            return new AddAgentServiceBlockingStub(channel, callOptions);
        }

        /**
         * blockingUnaryCall waits for the response on the calling thread. On a non-OK status it
         * throws StatusRuntimeException instead of returning, so callers handle failures with
         * try/catch.
         */
        @Override
        public Messages.Wrapper addAgentInfo(Messages.Document request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), ADD_AGENT_INFO_METHOD, getCallOptions(), request);
        }

        @Override
        public Messages.Flag entraceSwitch(Messages.Title request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), ENTRACE_SWITCH_METHOD, getCallOptions(), request);
        }

        @Override
        public Messages.LinkList selectPoster(Messages.Tag request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SELECT_POSTER_METHOD, getCallOptions(), request);
        }

        @Override
        public Messages.Group selectHappyBack(Messages.Label request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SELECT_HAPPY_BACK_METHOD, getCallOptions(), request);
        }

        @Override
        public Messages.Envelope baseInfoCheck(Messages.Contact request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), BASE_INFO_CHECK_METHOD, getCallOptions(), request);
        }

        @Override
        public Messages.Batch selectNewHappyBack(Messages.Nickname request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SELECT_NEW_HAPPY_BACK_METHOD, getCallOptions(), request);
        }
    }

    /**
     * newFutureStub creates this stub. Each method returns immediately with a future tied to a
     * fresh ClientCall.
     */
    public static class AddAgentServiceFutureStub extends AbstractStub<AddAgentServiceFutureStub>
            implements AddAgentFutureService {
        private AddAgentServiceFutureStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceFutureStub(Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AddAgentServiceFutureStub build(Channel channel,
                CallOptions callOptions) {
            return new AddAgentServiceFutureStub(channel, callOptions);
        }

        /**
         * Cancelling the returned future cancels the underlying call. If the server reports an
         * error, the future fails with that status.
         */
        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.Wrapper> addAgentInfo(
                Messages.Document request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(ADD_AGENT_INFO_METHOD, getCallOptions()), request);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.Flag> entraceSwitch(
                Messages.Title request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(ENTRACE_SWITCH_METHOD, getCallOptions()), request);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.LinkList> selectPoster(
                Messages.Tag request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SELECT_POSTER_METHOD, getCallOptions()), request);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.Group> selectHappyBack(
                Messages.Label request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SELECT_HAPPY_BACK_METHOD, getCallOptions()), request);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.Envelope> baseInfoCheck(
                Messages.Contact request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<Messages.Batch> selectNewHappyBack(
                Messages.Nickname request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SELECT_NEW_HAPPY_BACK_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Registers all six unary methods under SERVICE_NAME. Each MethodHandlers gets the same
     * serviceImpl plus the handler id of its method, and ServerCalls.asyncUnaryCall adapts it to a
     * server handler. Routing goes by full method name, so the order of the addMethod calls does
     * not matter, but each id must match its descriptor: pairing SELECT_POSTER_METHOD with
     * SELECT_HAPPY_BACK_ID would hand a Tag to selectHappyBack and fail with ClassCastException.
     */
    public static ServerServiceDefinition bindService(
            final AddAgentAsyncService serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        ADD_AGENT_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Document, Messages.Wrapper>(
                                        serviceImpl, ADD_AGENT_INFO_ID)))
                .addMethod(
                        BASE_INFO_CHECK_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Contact, Messages.Envelope>(
                                        serviceImpl, BASE_INFO_CHECK_ID)))
                .addMethod(
                        SELECT_HAPPY_BACK_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Label, Messages.Group>(
                                        serviceImpl, SELECT_HAPPY_BACK_ID)))
                .addMethod(
                        SELECT_NEW_HAPPY_BACK_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Nickname, Messages.Batch>(
                                        serviceImpl, SELECT_NEW_HAPPY_BACK_ID)))
                .addMethod(
                        SELECT_POSTER_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Tag, Messages.LinkList>(
                                        serviceImpl, SELECT_POSTER_ID)))
                .addMethod(
                        ENTRACE_SWITCH_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<Messages.Title, Messages.Flag>(
                                        serviceImpl, ENTRACE_SWITCH_ID)))
                .build();
    }

    /**
     * Each factory wraps the given channel with default CallOptions. Because the stub constructors
     * are private, these factories are the only way to create stubs.
     */
    public static AddAgentServiceBlockingStub newBlockingStub(
            Channel channel) {
        return new AddAgentServiceBlockingStub(channel);
    }

    public static AddAgentServiceFutureStub newFutureStub(
            Channel channel) {
        return new AddAgentServiceFutureStub(channel);
    }

    public static AddAgentServiceStub newStub(Channel channel) {
        return new AddAgentServiceStub(channel);
    }

    /**
     * Dispatches a server call to serviceImpl by methodId. It implements all four ServerCalls
     * method shapes, but only the unary invoke has cases. bindService passes every handler to
     * asyncUnaryCall, so that is the overload used through this binding.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * One shared implementation receives all six calls; each handler differs only in methodId.
         */
        private final AddAgentAsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(
                AddAgentAsyncService serviceImpl,
                int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Runs once per incoming call, after the request has been parsed. The request casts are
         * checked at run time and hold because bindService pairs each id with the descriptor whose
         * request factory builds that class. For example, SELECT_POSTER_ID goes with
         * SELECT_POSTER_METHOD, whose request id 8 yields Tag.
         */
        @Override
        public void invoke(Req request,
                StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case ADD_AGENT_INFO_ID:
                    serviceImpl.addAgentInfo((Messages.Document) request,
                            (StreamObserver<Messages.Wrapper>) responseObserver);
                    break;
                case ENTRACE_SWITCH_ID:
                    serviceImpl.entraceSwitch((Messages.Title) request,
                            (StreamObserver<Messages.Flag>) responseObserver);
                    break;
                case SELECT_POSTER_ID:
                    serviceImpl.selectPoster((Messages.Tag) request,
                            (StreamObserver<Messages.LinkList>) responseObserver);
                    break;
                case SELECT_HAPPY_BACK_ID:
                    serviceImpl.selectHappyBack((Messages.Label) request,
                            (StreamObserver<Messages.Group>) responseObserver);
                    break;
                case BASE_INFO_CHECK_ID:
                    serviceImpl.baseInfoCheck((Messages.Contact) request,
                            (StreamObserver<Messages.Envelope>) responseObserver);
                    break;
                case SELECT_NEW_HAPPY_BACK_ID:
                    serviceImpl.selectNewHappyBack((Messages.Nickname) request,
                            (StreamObserver<Messages.Batch>) responseObserver);
                    break;
                // An id with no case here throws AssertionError, meaning a handler was built with
                // an id outside 0 to 5.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Stream-shaped entry point. None of the six calls streams, so the switch has no cases and
         * any call throws AssertionError.
         */
        @Override
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Supplies the empty message that NanoUtils.marshaller fills when parsing bytes from the wire.
     * Each descriptor creates two factories, one for its request and one for its response, each
     * fixed to one type by messageId.
     */
    private static final class NanoMessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {

        private final int messageId;

        NanoMessageFactory(int messageId) {
            this.messageId = messageId;
        }

        /**
         * Each call builds a new, empty object, so parsed messages are not shared between calls.
         * The cast to T is erased at run time: if an id does not match the type in its descriptor,
         * nothing fails here, and a ClassCastException appears later where the message is used as
         * T.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T newInstance() {
            MessageNano message;
            switch (messageId) {
                case ADD_AGENT_INFO_REQUEST_ID:
                    message = new Messages.Document();
                    break;
                case ADD_AGENT_INFO_RESPONSE_ID:
                    message = new Messages.Wrapper();
                    break;
                case BASE_INFO_CHECK_REQUEST_ID:
                    message = new Messages.Contact();
                    break;
                case BASE_INFO_CHECK_RESPONSE_ID:
                    message = new Messages.Envelope();
                    break;
                case SELECT_HAPPY_BACK_REQUEST_ID:
                    message = new Messages.Label();
                    break;
                case SELECT_HAPPY_BACK_RESPONSE_ID:
                    message = new Messages.Group();
                    break;
                case SELECT_NEW_HAPPY_BACK_REQUEST_ID:
                    message = new Messages.Nickname();
                    break;
                case SELECT_NEW_HAPPY_BACK_RESPONSE_ID:
                    message = new Messages.Batch();
                    break;
                case SELECT_POSTER_REQUEST_ID:
                    message = new Messages.Tag();
                    break;
                case SELECT_POSTER_RESPONSE_ID:
                    message = new Messages.LinkList();
                    break;
                case ENTRACE_SWITCH_REQUEST_ID:
                    message = new Messages.Title();
                    break;
                case ENTRACE_SWITCH_RESPONSE_ID:
                    message = new Messages.Flag();
                    break;
                // An id outside 0 to 11 throws AssertionError only when the first message is
                // parsed, not when the factory is created in the descriptor.
                default:
                    throw new AssertionError();
            }
            return (T) message;
        }
    }
}
