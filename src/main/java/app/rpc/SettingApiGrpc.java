/*
 * Describes a gRPC service with five unary methods and connects it to client and server code. Each
 * public MethodDescriptor pairs a full method name with nano-protobuf marshallers. Each marshaller
 * uses a NanoMessageFactory that turns a private message id into an empty request or response
 * object to parse into. On the server side, bindService wraps a SettingAsyncApi implementation in
 * one MethodHandlers per method, and each handler switches on a separate server method id to call
 * the matching implementation method. On the client side, three stub classes send calls built from
 * the same descriptors over a Channel and return results by blocking, as a future or through an
 * observer callback.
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

/**
 * Holds only static members and nested types; the private constructor keeps it from being
 * instantiated.
 */
public class SettingApiGrpc {
    /**
     * bindService registers the service under this name. The five descriptors below spell the same
     * text as a literal, so renaming the service means changing six places.
     */
    public static final String SERVICE_NAME = "grpc.SettingApiService";

    /**
     * Message ids choose the class that NanoMessageFactory builds. Each method owns one request id
     * and one response id, so ids run from 0 to 9, with even numbers for requests and odd numbers
     * for responses. They are a separate numbering from the server method ids below, even where
     * the values overlap.
     */
    private static final int OPERATE_SAFE_PHONE_REQUEST_ID = 0;
    private static final int OPERATE_SAFE_PHONE_RESPONSE_ID = 1;
    private static final int SEND_SMS_VALIDATE_CODE_REQUEST_ID = 2;
    private static final int SEND_SMS_VALIDATE_CODE_RESPONSE_ID = 3;
    private static final int LOAD_CAPTCHA_REQUEST_ID = 4;
    private static final int LOAD_CAPTCHA_RESPONSE_ID = 5;
    private static final int OPERATE_SAFE_PASSWORD_REQUEST_ID = 6;
    private static final int OPERATE_SAFE_PASSWORD_RESPONSE_ID = 7;
    private static final int SAFE_SETTING_REQUEST_ID = 8;
    private static final int SAFE_SETTING_RESPONSE_ID = 9;

    /**
     * Server method ids tell MethodHandlers.invoke which SettingAsyncApi method to call.
     * bindService passes each id together with its matching descriptor, so a handler built with 2
     * always calls loadCaptcha.
     */
    private static final int SERVER_METHOD_OPERATE_SAFE_PHONE = 0;
    private static final int SERVER_METHOD_SEND_SMS_VALIDATE_CODE = 1;
    private static final int SERVER_METHOD_LOAD_CAPTCHA = 2;
    private static final int SERVER_METHOD_OPERATE_SAFE_PASSWORD = 3;
    private static final int SERVER_METHOD_SAFE_SETTING = 4;

    /**
     * generateFullMethodName joins the service name and method name with a slash. The two
     * marshallers parse requests as OperateSafePhoneRequest (id 0) and responses as SettingResult
     * (id 1). bindService and all three stubs use this same descriptor object, so both ends agree
     * on the name and the message types.
     */
    public static final MethodDescriptor<SettingApiProto.OperateSafePhoneRequest,
            SettingApiProto.SettingResult> OPERATE_SAFE_PHONE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.SettingApiService", "operateSafePhone"),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.OperateSafePhoneRequest>(OPERATE_SAFE_PHONE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.SettingResult>(OPERATE_SAFE_PHONE_RESPONSE_ID)));

    /**
     * Uses the same response type as OPERATE_SAFE_PHONE_METHOD but its own response id 3;
     * NanoMessageFactory maps both 1 and 3 to SettingResult.
     */
    public static final MethodDescriptor<SettingApiProto.SendSmsValidateCodeRequest,
            SettingApiProto.SettingResult> SEND_SMS_VALIDATE_CODE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.SettingApiService", "sendSmsValidateCode"),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.SendSmsValidateCodeRequest>(SEND_SMS_VALIDATE_CODE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.SettingResult>(SEND_SMS_VALIDATE_CODE_RESPONSE_ID)));

    /**
     * Unlike the first two methods, loadCaptcha has its own response type, built from id 5.
     */
    public static final MethodDescriptor<SettingApiProto.LoadCaptchaRequest,
            SettingApiProto.LoadCaptchaResponse> LOAD_CAPTCHA_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.SettingApiService", "loadCaptcha"),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.LoadCaptchaRequest>(LOAD_CAPTCHA_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.LoadCaptchaResponse>(LOAD_CAPTCHA_RESPONSE_ID)));

    /**
     * Request id 6 and response id 7; each side parses into a fresh message of the matching type.
     */
    public static final MethodDescriptor<SettingApiProto.OperateSafePasswordRequest,
            SettingApiProto.OperateSafePasswordResponse> OPERATE_SAFE_PASSWORD_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.SettingApiService", "operateSafePassword"),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.OperateSafePasswordRequest>(OPERATE_SAFE_PASSWORD_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.OperateSafePasswordResponse>(OPERATE_SAFE_PASSWORD_RESPONSE_ID)));

    /**
     * Adding a sixth method needs several matching changes: new message ids, a factory case for
     * each id, a server method id, an invoke case and a bindService entry.
     */
    public static final MethodDescriptor<SettingApiProto.SafeSettingRequest,
            SettingApiProto.SafeSettingResponse> SAFE_SETTING_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.SettingApiService", "safeSetting"),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.SafeSettingRequest>(SAFE_SETTING_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SettingApiProto.SafeSettingResponse>(SAFE_SETTING_RESPONSE_ID)));

    private SettingApiGrpc() {
    }

    /**
     * Callback form of the service. Server code handed to bindService implements it, and so does
     * AsyncStub; results and errors go to the StreamObserver instead of a return value.
     */
    public interface SettingAsyncApi {

        void operateSafePhone(SettingApiProto.OperateSafePhoneRequest request, StreamObserver<SettingApiProto.SettingResult> responseObserver);

        void sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request, StreamObserver<SettingApiProto.SettingResult> responseObserver);

        void loadCaptcha(SettingApiProto.LoadCaptchaRequest request, StreamObserver<SettingApiProto.LoadCaptchaResponse> responseObserver);

        void operateSafePassword(SettingApiProto.OperateSafePasswordRequest request, StreamObserver<SettingApiProto.OperateSafePasswordResponse> responseObserver);

        void safeSetting(SettingApiProto.SafeSettingRequest request, StreamObserver<SettingApiProto.SafeSettingResponse> responseObserver);
    }

    /**
     * Synchronous client form, implemented by BlockingStub: each call returns the response or
     * throws when the call fails.
     */
    public interface SettingBlockingApi {

        SettingApiProto.SettingResult operateSafePhone(SettingApiProto.OperateSafePhoneRequest request);

        SettingApiProto.SettingResult sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request);

        SettingApiProto.LoadCaptchaResponse loadCaptcha(SettingApiProto.LoadCaptchaRequest request);

        SettingApiProto.OperateSafePasswordResponse operateSafePassword(SettingApiProto.OperateSafePasswordRequest request);

        SettingApiProto.SafeSettingResponse safeSetting(SettingApiProto.SafeSettingRequest request);
    }

    /**
     * Client form implemented by FutureStub: each call returns at once with a ListenableFuture
     * that completes with the response or fails with the call's error.
     */
    public interface SettingFutureApi {

        ListenableFuture<SettingApiProto.SettingResult> operateSafePhone(SettingApiProto.OperateSafePhoneRequest request);

        ListenableFuture<SettingApiProto.SettingResult> sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request);

        ListenableFuture<SettingApiProto.LoadCaptchaResponse> loadCaptcha(SettingApiProto.LoadCaptchaRequest request);

        ListenableFuture<SettingApiProto.OperateSafePasswordResponse> operateSafePassword(SettingApiProto.OperateSafePasswordRequest request);

        ListenableFuture<SettingApiProto.SafeSettingResponse> safeSetting(SettingApiProto.SafeSettingRequest request);
    }

    /**
     * Each descriptor is paired with a unary handler that forwards to serviceImpl. The server
     * method id given to MethodHandlers must match the descriptor it is added with. For example,
     * pairing LOAD_CAPTCHA_METHOD with SERVER_METHOD_SAFE_SETTING would cast a LoadCaptchaRequest
     * to SafeSettingRequest and fail with ClassCastException.
     */
    public static ServerServiceDefinition bindService(
            final SettingAsyncApi serviceImpl) {
        return ServerServiceDefinition.builder(
                SERVICE_NAME)
                .addMethod(
                        OPERATE_SAFE_PHONE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        SettingApiProto.OperateSafePhoneRequest,
                                        SettingApiProto.SettingResult>(
                                        serviceImpl, SERVER_METHOD_OPERATE_SAFE_PHONE)))
                .addMethod(
                        SEND_SMS_VALIDATE_CODE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        SettingApiProto.SendSmsValidateCodeRequest,
                                        SettingApiProto.SettingResult>(
                                        serviceImpl, SERVER_METHOD_SEND_SMS_VALIDATE_CODE)))
                .addMethod(
                        LOAD_CAPTCHA_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        SettingApiProto.LoadCaptchaRequest,
                                        SettingApiProto.LoadCaptchaResponse>(
                                        serviceImpl, SERVER_METHOD_LOAD_CAPTCHA)))
                .addMethod(
                        OPERATE_SAFE_PASSWORD_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        SettingApiProto.OperateSafePasswordRequest,
                                        SettingApiProto.OperateSafePasswordResponse>(
                                        serviceImpl, SERVER_METHOD_OPERATE_SAFE_PASSWORD)))
                .addMethod(
                        SAFE_SETTING_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        SettingApiProto.SafeSettingRequest,
                                        SettingApiProto.SafeSettingResponse>(
                                        serviceImpl, SERVER_METHOD_SAFE_SETTING))).build();
    }

    /**
     * Each factory wraps the channel in a stub with default call options. Deadlines and other
     * options are added afterwards through the AbstractStub with-methods, which call build.
     */
    public static BlockingStub newBlockingStub(
            Channel channel) {
        return new BlockingStub(channel);
    }

    public static FutureStub newFutureStub(
            Channel channel) {
        return new FutureStub(channel);
    }

    public static AsyncStub newStub(
            Channel channel) {
        return new AsyncStub(channel);
    }

    /**
     * NanoUtils marshallers call newInstance to get an empty message and parse each incoming
     * payload into it. One factory is made per message id when the descriptors are initialised,
     * and messageId never changes afterwards.
     */
    private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
        private final int messageId;

        NanoMessageFactory(int id) {
            this.messageId = id;
        }

        /**
         * Returns a new object on every call, so parsed messages are never shared between calls.
         * For example, the factory built with LOAD_CAPTCHA_RESPONSE_ID (5) reaches the
         * LoadCaptchaResponse case.
         */
        public T newInstance() {
            MessageNano instance;
            switch (messageId) {
                case OPERATE_SAFE_PHONE_REQUEST_ID:
                    instance = new SettingApiProto.OperateSafePhoneRequest();
                    break;
                case OPERATE_SAFE_PHONE_RESPONSE_ID:
                    instance = new SettingApiProto.SettingResult();
                    break;

                case SEND_SMS_VALIDATE_CODE_REQUEST_ID:
                    instance = new SettingApiProto.SendSmsValidateCodeRequest();
                    break;
                case SEND_SMS_VALIDATE_CODE_RESPONSE_ID:
                    instance = new SettingApiProto.SettingResult();
                    break;

                case LOAD_CAPTCHA_REQUEST_ID:
                    instance = new SettingApiProto.LoadCaptchaRequest();
                    break;
                case LOAD_CAPTCHA_RESPONSE_ID:
                    instance = new SettingApiProto.LoadCaptchaResponse();
                    break;

                case OPERATE_SAFE_PASSWORD_REQUEST_ID:
                    instance = new SettingApiProto.OperateSafePasswordRequest();
                    break;
                case OPERATE_SAFE_PASSWORD_RESPONSE_ID:
                    instance = new SettingApiProto.OperateSafePasswordResponse();
                    break;

                case SAFE_SETTING_REQUEST_ID:
                    instance = new SettingApiProto.SafeSettingRequest();
                    break;
                case SAFE_SETTING_RESPONSE_ID:
                    instance = new SettingApiProto.SafeSettingResponse();
                    break;

                // Ids outside 0 to 9 throw AssertionError; every factory in this class is created
                // with one of the ten constants.
                default:
                    throw new AssertionError();
            }
            // The cast is unchecked. It holds only because each descriptor pairs an id with the
            // generic type of the same message; a wrong id would show up later as
            // ClassCastException where the message is used.
            return (T) instance;
        }
    }

    /**
     * Client stub whose calls block the calling thread until the server answers. Changing call
     * options produces a new stub through build.
     */
    public static class BlockingStub extends AbstractStub<BlockingStub>
            implements SettingBlockingApi {

        private BlockingStub(Channel channel) {
            super(channel);
        }

        private BlockingStub(Channel channel,
                             CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when a with-method such as withDeadline needs a copy carrying
         * new call options; the copy keeps the same channel.
         */
        @Override
        protected BlockingStub build(Channel channel,
                                     CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        @Override
        public SettingApiProto.SettingResult operateSafePhone(SettingApiProto.OperateSafePhoneRequest request) {
            // blockingUnaryCall sends the single request with this stub's call options and waits
            // for the single response. It returns that response, or throws StatusRuntimeException
            // if the call ends with an error status.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), OPERATE_SAFE_PHONE_METHOD, getCallOptions(), request);
        }

        @Override
        public SettingApiProto.SettingResult sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SEND_SMS_VALIDATE_CODE_METHOD, getCallOptions(), request);
        }

        @Override
        public SettingApiProto.LoadCaptchaResponse loadCaptcha(SettingApiProto.LoadCaptchaRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), LOAD_CAPTCHA_METHOD, getCallOptions(), request);
        }

        @Override
        public SettingApiProto.OperateSafePasswordResponse operateSafePassword(SettingApiProto.OperateSafePasswordRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), OPERATE_SAFE_PASSWORD_METHOD, getCallOptions(), request);
        }

        @Override
        public SettingApiProto.SafeSettingResponse safeSetting(SettingApiProto.SafeSettingRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SAFE_SETTING_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Client stub that starts each call without waiting; the response or the error arrives through
     * the returned future.
     */
    public static class FutureStub extends AbstractStub<FutureStub>
            implements SettingFutureApi {

        private FutureStub(Channel channel) {
            super(channel);
        }

        private FutureStub(Channel channel,
                           CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected FutureStub build(Channel channel,
                                   CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<SettingApiProto.SettingResult> operateSafePhone(SettingApiProto.OperateSafePhoneRequest request) {
            // Each request gets a fresh ClientCall from the channel. futureUnaryCall sends the
            // request and completes the future with the one response, or fails it with the error
            // status; cancelling the future cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(OPERATE_SAFE_PHONE_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<SettingApiProto.SettingResult> sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SEND_SMS_VALIDATE_CODE_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<SettingApiProto.LoadCaptchaResponse> loadCaptcha(SettingApiProto.LoadCaptchaRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(LOAD_CAPTCHA_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<SettingApiProto.OperateSafePasswordResponse> operateSafePassword(SettingApiProto.OperateSafePasswordRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(OPERATE_SAFE_PASSWORD_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<SettingApiProto.SafeSettingResponse> safeSetting(SettingApiProto.SafeSettingRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SAFE_SETTING_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Client stub whose methods return immediately and report the outcome to the caller's
     * StreamObserver.
     */
    public static class AsyncStub extends AbstractStub<AsyncStub>
            implements SettingAsyncApi {

        private AsyncStub(Channel channel) {
            super(channel);
        }

        private AsyncStub(Channel channel,
                          CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AsyncStub build(Channel channel,
                                  CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        @Override
        public void operateSafePhone(SettingApiProto.OperateSafePhoneRequest request,
                                     StreamObserver<SettingApiProto.SettingResult> responseObserver) {
            // asyncUnaryCall starts a new ClientCall, sends the request and half-closes. The
            // observer then gets onNext with the response followed by onCompleted, or onError
            // alone if the call fails.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(OPERATE_SAFE_PHONE_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void sendSmsValidateCode(SettingApiProto.SendSmsValidateCodeRequest request,
                                        StreamObserver<SettingApiProto.SettingResult> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SEND_SMS_VALIDATE_CODE_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void loadCaptcha(SettingApiProto.LoadCaptchaRequest request,
                                StreamObserver<SettingApiProto.LoadCaptchaResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(LOAD_CAPTCHA_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void operateSafePassword(SettingApiProto.OperateSafePasswordRequest request,
                                        StreamObserver<SettingApiProto.OperateSafePasswordResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(OPERATE_SAFE_PASSWORD_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void safeSetting(SettingApiProto.SafeSettingRequest request,
                                StreamObserver<SettingApiProto.SafeSettingResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SAFE_SETTING_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Adapts SettingAsyncApi to gRPC's server call interfaces. bindService builds one instance per
     * method, and methodId fixes which implementation method it forwards to. It also implements
     * the streaming interfaces, but only the unary form has cases.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final SettingAsyncApi serviceImpl;
        private final int methodId;

        public MethodHandlers(SettingAsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The casts are unchecked and rely on bindService having paired this methodId with the
            // descriptor of the same method, so the request really has the type it is cast to.
            switch (methodId) {
                case SERVER_METHOD_OPERATE_SAFE_PHONE:
                    serviceImpl.operateSafePhone((SettingApiProto.OperateSafePhoneRequest) request,
                            (StreamObserver<SettingApiProto.SettingResult>) responseObserver);
                    break;
                case SERVER_METHOD_SEND_SMS_VALIDATE_CODE:
                    serviceImpl.sendSmsValidateCode((SettingApiProto.SendSmsValidateCodeRequest) request,
                            (StreamObserver<SettingApiProto.SettingResult>) responseObserver);
                    break;
                case SERVER_METHOD_LOAD_CAPTCHA:
                    serviceImpl.loadCaptcha((SettingApiProto.LoadCaptchaRequest) request,
                            (StreamObserver<SettingApiProto.LoadCaptchaResponse>) responseObserver);
                    break;
                case SERVER_METHOD_OPERATE_SAFE_PASSWORD:
                    serviceImpl.operateSafePassword((SettingApiProto.OperateSafePasswordRequest) request,
                            (StreamObserver<SettingApiProto.OperateSafePasswordResponse>) responseObserver);
                    break;
                case SERVER_METHOD_SAFE_SETTING:
                    serviceImpl.safeSetting((SettingApiProto.SafeSettingRequest) request,
                            (StreamObserver<SettingApiProto.SafeSettingResponse>) responseObserver);
                    break;
                // Any id outside 0 to 4 throws; bindService passes only the five SERVER_METHOD
                // constants.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * The streaming form has no cases, so it throws AssertionError for every methodId.
         */
        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
