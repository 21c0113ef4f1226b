/*
 * Defines the client and server bindings for a service with one unary call, checkAppInfo, which
 * takes a CheckAppInfoRequest and answers with an AppInfoResult. Clients get one of three stubs
 * from a Channel, and each stub issues the call through METHOD_CHECK_APP_INFO in async, blocking
 * or future form. Servers pass an AppInfoApiAsyncClient implementation to bindService, which
 * routes incoming calls through MethodHandlers by a numeric method id. Both directions marshal
 * messages with NanoFactory, whose id decides which message class is created before bytes are
 * parsed into it.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.ServerCalls;

public class AppInfoApiGrpc {

  private AppInfoApiGrpc() {}

  public static final String SERVICE_NAME = "grpc.AppInfoApiService";

  // Ids used by NanoFactory to pick the message type to create
  private static final int REQUEST_FACTORY_ID = 0;
  private static final int RESPONSE_FACTORY_ID = 1;
  /**
   * MethodHandlers switches on this value; it is a separate numbering from the factory ids even
   * though it also equals 0.
   */
  private static final int METHODID_CHECK_APP_INFO = 0;

  // Method descriptor for checkAppInfo.
  public static final MethodDescriptor<app.rpc.LegacyMessages.CheckAppInfoRequest,
      app.rpc.AppInfoResultProto.AppInfoResult> METHOD_CHECK_APP_INFO =
      MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.AppInfoApiService", "checkAppInfo"),
          NanoUtils.marshaller(
              new NanoFactory<app.rpc.LegacyMessages.CheckAppInfoRequest>(REQUEST_FACTORY_ID)),
          NanoUtils.marshaller(
              new NanoFactory<app.rpc.AppInfoResultProto.AppInfoResult>(RESPONSE_FACTORY_ID)));

  /**
   * asyncUnaryCall hands each decoded request and a response observer to MethodHandlers.invoke,
   * which forwards them to serviceImpl.checkAppInfo; the implementation finishes the call through
   * that observer.
   */
  public static ServerServiceDefinition bindService(final AppInfoApiAsyncClient serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_CHECK_APP_INFO,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              app.rpc.LegacyMessages.CheckAppInfoRequest,
              app.rpc.AppInfoResultProto.AppInfoResult>(
                serviceImpl, METHODID_CHECK_APP_INFO)))
        .build();
  }

  /**
   * Creates a new async stub for the service
   */
  public static AppInfoApiStub newStub(io.grpc.Channel channel) {
    return new AppInfoApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static AppInfoApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new AppInfoApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static AppInfoApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new AppInfoApiFutureStub(channel);
  }

  /**
   * The contract the server implements and that AppInfoApiStub also fulfils; results and errors go
   * back through the StreamObserver, not a return value.
   */
  public static interface AppInfoApiAsyncClient {

    public void checkAppInfo(app.rpc.LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<app.rpc.AppInfoResultProto.AppInfoResult> responseObserver);
  }

  public static interface AppInfoApiBlockingClient {

    public app.rpc.AppInfoResultProto.AppInfoResult checkAppInfo(app.rpc.LegacyMessages.CheckAppInfoRequest request);
  }

  public static interface AppInfoApiFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<app.rpc.AppInfoResultProto.AppInfoResult> checkAppInfo(
        app.rpc.LegacyMessages.CheckAppInfoRequest request);
  }

  /**
   * AbstractStub keeps the Channel and CallOptions and calls build to make a copy whenever options
   * such as a deadline change, so each with-variant yields a new AppInfoApiStub.
   */
  public static class AppInfoApiStub extends io.grpc.stub.AbstractStub<AppInfoApiStub>
      implements AppInfoApiAsyncClient {
    private AppInfoApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfoApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected AppInfoApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfoApiStub(channel, callOptions);
    }

    @Override
    public void checkAppInfo(app.rpc.LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<app.rpc.AppInfoResultProto.AppInfoResult> responseObserver) {
      // Opens a new ClientCall on each invocation with the stub's current options; the observer
      // receives one response and then completion, or an error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_APP_INFO, getCallOptions()), request, responseObserver);
    }
  }

  public static class AppInfoApiBlockingStub extends io.grpc.stub.AbstractStub<AppInfoApiBlockingStub>
      implements AppInfoApiBlockingClient {
    private AppInfoApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfoApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected AppInfoApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfoApiBlockingStub(channel, callOptions);
    }

    @Override
    public app.rpc.AppInfoResultProto.AppInfoResult checkAppInfo(app.rpc.LegacyMessages.CheckAppInfoRequest request) {
      // Holds the calling thread until the single response arrives; a failed call surfaces as a
      // thrown exception instead of a returned value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_CHECK_APP_INFO, getCallOptions(), request);
    }
  }

  public static class AppInfoApiFutureStub extends io.grpc.stub.AbstractStub<AppInfoApiFutureStub>
      implements AppInfoApiFutureClient {
    private AppInfoApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfoApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected AppInfoApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfoApiFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<app.rpc.AppInfoResultProto.AppInfoResult> checkAppInfo(
        app.rpc.LegacyMessages.CheckAppInfoRequest request) {
      // Returns at once; the ListenableFuture completes with the response or fails with the call's
      // error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_APP_INFO, getCallOptions()), request);
    }
  }

  /**
   * Implements every ServerCalls method shape so one class can serve any method id; bindService
   * registers it only as a unary method.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AppInfoApiAsyncClient serviceImpl;
    private final int methodId;

    public MethodHandlers(AppInfoApiAsyncClient serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the id fixed at construction; an id without a case fails with
      // AssertionError.
      switch (methodId) {
        case METHODID_CHECK_APP_INFO:
          serviceImpl.checkAppInfo((app.rpc.LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<app.rpc.AppInfoResultProto.AppInfoResult>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming method has a case, so every id reaches the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * NanoUtils.marshaller calls newInstance to get an empty message and parses incoming bytes into
   * it; the id given at construction picks the class.
   */
  private static final class NanoFactory<T extends MessageNano> implements MessageNanoFactory<T> {
    private final int id;

    NanoFactory(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      MessageNano nano;
      switch (id) {
        case REQUEST_FACTORY_ID:
          nano = new app.rpc.LegacyMessages.CheckAppInfoRequest();
          break;
        case RESPONSE_FACTORY_ID:
          nano = new app.rpc.AppInfoResultProto.AppInfoResult();
          break;
        default:
          throw new AssertionError();
      }
      // The unchecked cast holds when the id matches T, as METHOD_CHECK_APP_INFO pairs
      // REQUEST_FACTORY_ID with CheckAppInfoRequest and RESPONSE_FACTORY_ID with AppInfoResult.
      return (T) nano;
    }
  }
}
