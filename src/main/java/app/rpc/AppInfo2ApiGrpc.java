/*
 * Defines the client and server bindings for a single unary RPC, getAppInfo on
 * grpc.AppInfo2ApiService, which takes a LegacyMessages.AppInfoRequest and answers with an
 * AppInfoBundleProto.AppInfoBundle. One MethodDescriptor holds the wire name and the nano-protobuf
 * marshallers. The callback, blocking and future stubs all start their calls through that
 * descriptor. On the server side, bindService routes incoming calls to an AppInfo2ApiAsyncApi
 * implementation. The marshallers get empty messages from AppInfoNanoMessageFactory, keyed by
 * message id, while the server handler dispatches on a separate method id.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;

@SuppressWarnings("all")
public class AppInfo2ApiGrpc {

  /**
   * The private constructor means the class is used only through its static members and nested
   * types.
   */
  private AppInfo2ApiGrpc() {}

  public static final String SERVICE_NAME = "grpc.AppInfo2ApiService";

  /**
   * Message ids choose which empty message the factory builds. They are numbered apart from the
   * method ids below, so GET_APP_INFO_REQUEST_ID and GET_APP_INFO_ID can both be 0 without a
   * clash.
   */
  private static final int GET_APP_INFO_REQUEST_ID = 0;
  private static final int GET_APP_INFO_RESPONSE_ID = 1;

  private static final int GET_APP_INFO_ID = 0;
  /**
   * The full name comes out as "grpc.AppInfo2ApiService/getAppInfo". Client calls and the server
   * registration in bindService both use this descriptor, which keeps their names and marshallers
   * matched.
   */
  public static final io.grpc.MethodDescriptor<LegacyMessages.AppInfoRequest,
  AppInfoBundleProto.AppInfoBundle> GET_APP_INFO_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.AppInfo2ApiService", "getAppInfo"),
          io.grpc.protobuf.nano.NanoUtils.<LegacyMessages.AppInfoRequest>marshaller(
              new AppInfoNanoMessageFactory<LegacyMessages.AppInfoRequest>(
                  GET_APP_INFO_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<AppInfoBundleProto.AppInfoBundle>marshaller(
              new AppInfoNanoMessageFactory<AppInfoBundleProto.AppInfoBundle>(
                  GET_APP_INFO_RESPONSE_ID)));

  /**
   * Each factory wraps the channel with default CallOptions. Per-call settings such as a deadline
   * come from AbstractStub methods, which return a copy made through build.
   */
  public static AppInfo2ApiStub newStub(io.grpc.Channel channel) {
    return new AppInfo2ApiStub(channel);
  }

  public static AppInfo2ApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new AppInfo2ApiBlockingStub(channel);
  }

  public static AppInfo2ApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new AppInfo2ApiFutureStub(channel);
  }

  public static interface AppInfo2ApiAsyncApi {

    public void getAppInfo(LegacyMessages.AppInfoRequest request,
        io.grpc.stub.StreamObserver<AppInfoBundleProto.AppInfoBundle> responseObserver);
  }

  public static interface AppInfo2ApiBlockingApi {

    public AppInfoBundleProto.AppInfoBundle getAppInfo(LegacyMessages.AppInfoRequest request);
  }

  public static interface AppInfo2ApiFutureApi {

    public ListenableFuture<AppInfoBundleProto.AppInfoBundle> getAppInfo(
        LegacyMessages.AppInfoRequest request);
  }

  /**
   * Callback-style client: the response or the failure is delivered to the caller's StreamObserver
   * instead of being returned.
   */
  public static class AppInfo2ApiStub extends io.grpc.stub.AbstractStub<AppInfo2ApiStub>
      implements AppInfo2ApiAsyncApi {
    private AppInfo2ApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfo2ApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make reconfigured copies, so it must return this same stub type
     * carrying the options it is given.
     */
    @Override
    protected AppInfo2ApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfo2ApiStub(channel, callOptions);
    }

    @Override
    public void getAppInfo(LegacyMessages.AppInfoRequest request,
        io.grpc.stub.StreamObserver<AppInfoBundleProto.AppInfoBundle> responseObserver) {
      // A new ClientCall is made on every invocation from the stub's own channel and options, so
      // options set on one copy never affect another.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_APP_INFO_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  public static class AppInfo2ApiBlockingStub extends io.grpc.stub.AbstractStub<AppInfo2ApiBlockingStub>
      implements AppInfo2ApiBlockingApi {
    private AppInfo2ApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfo2ApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected AppInfo2ApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfo2ApiBlockingStub(channel, callOptions);
    }

    @Override
    public AppInfoBundleProto.AppInfoBundle getAppInfo(LegacyMessages.AppInfoRequest request) {
      // Blocks the calling thread until the reply arrives. A failed call is thrown here as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_APP_INFO_METHOD, getCallOptions(), request);
    }
  }

  public static class AppInfo2ApiFutureStub extends io.grpc.stub.AbstractStub<AppInfo2ApiFutureStub>
      implements AppInfo2ApiFutureApi {
    private AppInfo2ApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AppInfo2ApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected AppInfo2ApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AppInfo2ApiFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<AppInfoBundleProto.AppInfoBundle> getAppInfo(
        LegacyMessages.AppInfoRequest request) {
      // Returns at once. The future later completes with the reply or fails with the call's
      // status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_APP_INFO_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Registers only getAppInfo, as a unary method under SERVICE_NAME. The handler is given
   * GET_APP_INFO_ID so that its switch reaches serviceImpl.getAppInfo.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final AppInfo2ApiAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          GET_APP_INFO_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new AppInfoMethodHandlers<
              LegacyMessages.AppInfoRequest,
              AppInfoBundleProto.AppInfoBundle>(
                serviceImpl, GET_APP_INFO_ID)))
        .build();
  }

  private static class AppInfoMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AppInfo2ApiAsyncApi serviceImpl;
    private final int methodId;

    public AppInfoMethodHandlers(AppInfo2ApiAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts hold because bindService pairs GET_APP_INFO_ID only with the descriptor typed
      // AppInfoRequest to AppInfoBundle. Any other id throws AssertionError.
      switch (methodId) {
        case GET_APP_INFO_ID:
          serviceImpl.getAppInfo((LegacyMessages.AppInfoRequest) request,
              (io.grpc.stub.StreamObserver<AppInfoBundleProto.AppInfoBundle>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This switch has no cases, so this streaming entry point throws AssertionError for every
      // id. bindService registers the handler only as unary, so nothing in this class calls it.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies fresh, empty messages for the nano marshallers to parse incoming bytes into.
   */
  private static final class AppInfoNanoMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;

    AppInfoNanoMessageFactory(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      com.google.protobuf.nano.MessageNano o = null;
      // For example, the response marshaller was built with id 1, so a reply is parsed into a new
      // AppInfoBundle. Any id other than 0 or 1 throws AssertionError.
      switch (id) {
        case GET_APP_INFO_REQUEST_ID:
          o = new LegacyMessages.AppInfoRequest();
          break;
        case GET_APP_INFO_RESPONSE_ID:
          o = new AppInfoBundleProto.AppInfoBundle();
          break;
        default:
          throw new AssertionError();
      }
      return (T) o;
    }
  }
}
