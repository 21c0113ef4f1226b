/*
 * Connects a unary gRPC service with two calls, CheckVersion and Login, to protobuf-nano messages.
 * Two static method descriptors name each call and attach marshallers, and NanoMessageFactory
 * builds the empty message each marshaller parses into, chosen by a numeric id. Clients make calls
 * through one of three stub styles built from a Channel (callback, blocking or future), and each
 * stub passes its CallOptions into every call. On the server, bindService registers a
 * MethodHandlers per call, which routes each request by method id to the given LoginApiService.
 */
package app.rpc;

import app.rpc.LoginApiProto.CheckVersionRequest;
import app.rpc.LoginApiProto.CheckVersionResponse;
import app.rpc.LoginApiProto.LoginRequest;
import app.rpc.LoginApiProto.LoginResponse;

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

public class LoginApiGrpc {

  /**
   * Method ids choose the branch in MethodHandlers.invoke; they are numbered separately from the
   * message ids below.
   */
  private static final int CHECK_VERSION_METHOD_ID = 0;
  private static final int LOGIN_METHOD_ID = 1;

  /**
   * Message ids choose the class NanoMessageFactory creates. Each id must agree with the type
   * parameter of the marshaller it is passed to, or the unchecked cast in newInstance fails
   * wherever the message is used.
   */
  private static final int CHECK_VERSION_REQUEST_ID = 0;
  private static final int CHECK_VERSION_RESPONSE_ID = 1;
  private static final int LOGIN_REQUEST_ID = 2;
  private static final int LOGIN_RESPONSE_ID = 3;

  /**
   * The full name becomes "grpc.LoginApiService/CheckVersion", and client and server match the
   * call on this string. UNARY means exactly one request and one response.
   */
  public static final MethodDescriptor<CheckVersionRequest, CheckVersionResponse> CHECK_VERSION_METHOD =
      MethodDescriptor.<CheckVersionRequest, CheckVersionResponse>newBuilder()
          .setType(MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(MethodDescriptor.generateFullMethodName(
              "grpc.LoginApiService", "CheckVersion"))
          .setRequestMarshaller(NanoUtils.<CheckVersionRequest>marshaller(
              new NanoMessageFactory<CheckVersionRequest>(CHECK_VERSION_REQUEST_ID)))
          .setResponseMarshaller(NanoUtils.<CheckVersionResponse>marshaller(
              new NanoMessageFactory<CheckVersionResponse>(CHECK_VERSION_RESPONSE_ID)))
          .build();
  public static final MethodDescriptor<LoginRequest, LoginResponse> LOGIN_METHOD =
      MethodDescriptor.<LoginRequest, LoginResponse>newBuilder()
          .setType(MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(MethodDescriptor.generateFullMethodName(
              "grpc.LoginApiService", "Login"))
          .setRequestMarshaller(NanoUtils.<LoginRequest>marshaller(
              new NanoMessageFactory<LoginRequest>(LOGIN_REQUEST_ID)))
          .setResponseMarshaller(NanoUtils.<LoginResponse>marshaller(
              new NanoMessageFactory<LoginResponse>(LOGIN_RESPONSE_ID)))
          .build();

  private LoginApiGrpc() {}

  /**
   * Creates a new async stub for the service
   */
  public static LoginApiAsyncStub newAsyncStub(Channel channel) {
    return new LoginApiAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static LoginApiBlockingStub newBlockingStub(
      Channel channel) {
    return new LoginApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static LoginApiFutureStub newFutureStub(
      Channel channel) {
    return new LoginApiFutureStub(channel);
  }

  public static interface LoginApiService {

    public void checkVersion(CheckVersionRequest request,
        StreamObserver<CheckVersionResponse> responseObserver);

    public void login(LoginRequest request,
        StreamObserver<LoginResponse> responseObserver);
  }

  public static interface LoginApiBlockingService {

    public CheckVersionResponse checkVersion(CheckVersionRequest request);

    public LoginResponse login(LoginRequest request);
  }

  public static interface LoginApiFutureService {

    public ListenableFuture<CheckVersionResponse> checkVersion(
        CheckVersionRequest request);

    public ListenableFuture<LoginResponse> login(
        LoginRequest request);
  }

  /**
   * Callback stub: calls return without waiting, and results arrive on the given StreamObserver.
   * The constructors are private, so instances come only from newAsyncStub or build.
   */
  public static class LoginApiAsyncStub extends AbstractStub<LoginApiAsyncStub>
      implements LoginApiService {

    private LoginApiAsyncStub(Channel channel) {
      super(channel);
    }

    private LoginApiAsyncStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make a copy on the same channel that carries changed CallOptions,
     * such as a deadline.
     */
    @Override
    protected LoginApiAsyncStub build(Channel channel,
        CallOptions callOptions) {
      return new LoginApiAsyncStub(channel, callOptions);
    }

    @Override
    public void checkVersion(CheckVersionRequest request,
        StreamObserver<CheckVersionResponse> responseObserver) {
      // Each invocation creates a new ClientCall with this stub's options; the observer then
      // receives one response and completion, or an error.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(CHECK_VERSION_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void login(LoginRequest request,
        StreamObserver<LoginResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(LOGIN_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each call waits on the calling thread for the server's answer, and a failed
   * call is thrown as a runtime exception instead of returned.
   */
  public static class LoginApiBlockingStub extends AbstractStub<LoginApiBlockingStub>
      implements LoginApiBlockingService {

    private LoginApiBlockingStub(Channel channel) {
      super(channel);
    }

    private LoginApiBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected LoginApiBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new LoginApiBlockingStub(channel, callOptions);
    }

    @Override
    public CheckVersionResponse checkVersion(CheckVersionRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), CHECK_VERSION_METHOD, getCallOptions(), request);
    }

    @Override
    public LoginResponse login(LoginRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), LOGIN_METHOD, getCallOptions(), request);
    }
  }

  /**
   * Future stub: each call returns a ListenableFuture that completes with the response or fails
   * with the call's error.
   */
  public static class LoginApiFutureStub extends AbstractStub<LoginApiFutureStub>
      implements LoginApiFutureService {

    private LoginApiFutureStub(Channel channel) {
      super(channel);
    }

    private LoginApiFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected LoginApiFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new LoginApiFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<CheckVersionResponse> checkVersion(
        CheckVersionRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(CHECK_VERSION_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<LoginResponse> login(
        LoginRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(LOGIN_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Registers both calls under SERVICE_NAME, which must equal the service part of each
   * descriptor's full name. Each handler wraps serviceImpl together with the method id that invoke
   * switches on.
   */
  public static ServerServiceDefinition bindService(
      final LoginApiService serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          CHECK_VERSION_METHOD,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CheckVersionRequest,
              CheckVersionResponse>(
                serviceImpl, CHECK_VERSION_METHOD_ID)))
        .addMethod(
          LOGIN_METHOD,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              LoginRequest,
              LoginResponse>(
                serviceImpl, LOGIN_METHOD_ID)))
        .build();
  }

  /**
   * Creates empty request and response messages for the marshallers, selected by message id.
   */
  private static final class NanoMessageFactory<T extends MessageNano>
      implements MessageNanoFactory<T> {

    /**
     * Fixed at construction; newInstance switches on it.
     */
    private final int id;

    NanoMessageFactory(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      // Returns a new empty message on every call, which the marshaller fills while parsing. For
      // example, id 1 yields a CheckVersionResponse, and an id outside 0 to 3 throws
      // AssertionError.
      MessageNano message = null;
      switch (id) {
        case CHECK_VERSION_REQUEST_ID:
          message = new CheckVersionRequest();
          break;
        case CHECK_VERSION_RESPONSE_ID:
          message = new CheckVersionResponse();
          break;
        case LOGIN_REQUEST_ID:
          message = new LoginRequest();
          break;
        case LOGIN_RESPONSE_ID:
          message = new LoginResponse();
          break;
        default:
          throw new AssertionError();
      }
      return (T) message;
    }
  }

  /**
   * Implements all four server call shapes so one class can serve any method; only the unary
   * invoke has real branches here.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives every call routed here; bindService shares one implementation across both handlers.
     */
    private final LoginApiService serviceImpl;
    private final int methodId;

    public MethodHandlers(LoginApiService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Casts request and observer back to their concrete types. The id given in bindService must
      // belong to the descriptor it is paired with, or these casts fail.
      switch (methodId) {
        case CHECK_VERSION_METHOD_ID:
          serviceImpl.checkVersion((CheckVersionRequest) request,
              (StreamObserver<CheckVersionResponse>) responseObserver);
          break;
        case LOGIN_METHOD_ID:
          serviceImpl.login((LoginRequest) request,
              (StreamObserver<LoginResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
      // Streaming entry point; no method of this service streams, so every id reaches the default
      // branch and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The descriptors repeat this literal in their full names, so the three must change together.
   * bindService can use it above its declaration because it is a compile-time constant.
   */
  public static final String SERVICE_NAME = "grpc.LoginApiService";
}
