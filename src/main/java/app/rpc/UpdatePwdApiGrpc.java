/*
 * Declares gRPC client stubs and a server binding for a four-method unary service built on the
 * ApiMessages nano classes. Two methods take ValidCodeRequest, two take UpdatePwdRequest, and all
 * four answer with ResultMessage. Each MethodDescriptor holds a full method name and two
 * marshallers, and the NanoMessageFactory id in each marshaller decides which ApiMessages class a
 * parse creates. Clients call through the async, blocking or future stub. The server goes through
 * bindService, where one ServiceMethodHandler per method forwards each decoded request by method
 * id to an UpdatePwdAsyncApi implementation.
 */
package app.rpc;

public class UpdatePwdApiGrpc {

  private UpdatePwdApiGrpc() {}

  /**
   * The descriptors below repeat this name as a literal, and the server builder rejects any method
   * whose service part differs, so the two must change together.
   */
  public static final String SERVICE_NAME = "grpc.UpdatePwdApiService";

  // Ids that tell NanoMessageFactory which message class to create.
  private static final int UPDATE_PWD_INFO_REQUEST = 0;
  /**
   * Ids 0 to 7 come in request and response pairs, one pair per method; every odd id builds
   * ResultMessage, and each even id builds its method's request class.
   */
  private static final int UPDATE_PWD_INFO_RESPONSE = 1;
  private static final int PHONE_VALID_CODE_REQUEST = 2;
  private static final int PHONE_VALID_CODE_RESPONSE = 3;
  private static final int VALID_CODE_REQUEST = 4;
  private static final int VALID_CODE_RESPONSE = 5;
  private static final int SAVE_NEW_PWD_REQUEST = 6;
  private static final int SAVE_NEW_PWD_RESPONSE = 7;

  /**
   * Full name "grpc.UpdatePwdApiService/updatePwdInfo"; the request parses into UpdatePwdRequest
   * through id 0 and the response into ResultMessage through id 1.
   */
  public static final io.grpc.MethodDescriptor<ApiMessages.UpdatePwdRequest,
      ApiMessages.ResultMessage> UPDATE_PWD_INFO_METHOD =
      io.grpc.MethodDescriptor.<ApiMessages.UpdatePwdRequest, ApiMessages.ResultMessage>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.UpdatePwdApiService", "updatePwdInfo"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.UpdatePwdRequest>marshaller(
                  new NanoMessageFactory<ApiMessages.UpdatePwdRequest>(UPDATE_PWD_INFO_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ResultMessage>marshaller(
                  new NanoMessageFactory<ApiMessages.ResultMessage>(UPDATE_PWD_INFO_RESPONSE)))
          .build();
  /**
   * Has the same request and response types as VALID_CODE_METHOD but its own name and factory ids
   * 2 and 3, so only the method name tells the two calls apart on the wire.
   */
  public static final io.grpc.MethodDescriptor<ApiMessages.ValidCodeRequest,
      ApiMessages.ResultMessage> PHONE_VALID_CODE_METHOD =
      io.grpc.MethodDescriptor.<ApiMessages.ValidCodeRequest, ApiMessages.ResultMessage>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.UpdatePwdApiService", "phoneValidCode"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ValidCodeRequest>marshaller(
                  new NanoMessageFactory<ApiMessages.ValidCodeRequest>(PHONE_VALID_CODE_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ResultMessage>marshaller(
                  new NanoMessageFactory<ApiMessages.ResultMessage>(PHONE_VALID_CODE_RESPONSE)))
          .build();
  /**
   * Full name "grpc.UpdatePwdApiService/validCode"; factory ids 4 and 5.
   */
  public static final io.grpc.MethodDescriptor<ApiMessages.ValidCodeRequest,
      ApiMessages.ResultMessage> VALID_CODE_METHOD =
      io.grpc.MethodDescriptor.<ApiMessages.ValidCodeRequest, ApiMessages.ResultMessage>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.UpdatePwdApiService", "validCode"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ValidCodeRequest>marshaller(
                  new NanoMessageFactory<ApiMessages.ValidCodeRequest>(VALID_CODE_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ResultMessage>marshaller(
                  new NanoMessageFactory<ApiMessages.ResultMessage>(VALID_CODE_RESPONSE)))
          .build();
  /**
   * Same message types as UPDATE_PWD_INFO_METHOD under the name "saveNewPwd", with factory ids 6
   * and 7.
   */
  public static final io.grpc.MethodDescriptor<ApiMessages.UpdatePwdRequest,
      ApiMessages.ResultMessage> SAVE_NEW_PWD_METHOD =
      io.grpc.MethodDescriptor.<ApiMessages.UpdatePwdRequest, ApiMessages.ResultMessage>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.UpdatePwdApiService", "saveNewPwd"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.UpdatePwdRequest>marshaller(
                  new NanoMessageFactory<ApiMessages.UpdatePwdRequest>(SAVE_NEW_PWD_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<ApiMessages.ResultMessage>marshaller(
                  new NanoMessageFactory<ApiMessages.ResultMessage>(SAVE_NEW_PWD_RESPONSE)))
          .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UpdatePwdAsyncStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions; deadlines or metadata are added through
    // AbstractStub's with-methods, which return new stubs through build().
    return new UpdatePwdAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UpdatePwdBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The returned stub holds the thread in every call until the server answers or the call fails.
    return new UpdatePwdBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UpdatePwdFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on the returned stub hands back a ListenableFuture instead of waiting.
    return new UpdatePwdFutureStub(channel);
  }

  /**
   * bindService routes all four server methods to one implementation of this interface; each
   * method should finish on responseObserver with onNext and onCompleted, or with onError.
   */
  public interface UpdatePwdAsyncApi {

    public void updatePwdInfo(ApiMessages.UpdatePwdRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver);

    public void phoneValidCode(ApiMessages.ValidCodeRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver);

    public void validCode(ApiMessages.ValidCodeRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver);

    public void saveNewPwd(ApiMessages.UpdatePwdRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver);
  }

  /**
   * Client-side view used by UpdatePwdBlockingStub; each method returns the server's ResultMessage
   * directly.
   */
  public interface UpdatePwdBlockingApi {

    public ApiMessages.ResultMessage updatePwdInfo(ApiMessages.UpdatePwdRequest request);

    public ApiMessages.ResultMessage phoneValidCode(ApiMessages.ValidCodeRequest request);

    public ApiMessages.ResultMessage validCode(ApiMessages.ValidCodeRequest request);

    public ApiMessages.ResultMessage saveNewPwd(ApiMessages.UpdatePwdRequest request);
  }

  /**
   * Client-side view used by UpdatePwdFutureStub; each method returns a future of the server's
   * ResultMessage.
   */
  public interface UpdatePwdFutureApi {

    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> updatePwdInfo(
        ApiMessages.UpdatePwdRequest request);

    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> phoneValidCode(
        ApiMessages.ValidCodeRequest request);

    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> validCode(
        ApiMessages.ValidCodeRequest request);

    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> saveNewPwd(
        ApiMessages.UpdatePwdRequest request);
  }

  public static class UpdatePwdAsyncStub extends io.grpc.stub.AbstractStub<UpdatePwdAsyncStub>
      implements UpdatePwdAsyncApi {
    /**
     * The constructors are private, so stubs come only from the static factory methods or from
     * build().
     */
    private UpdatePwdAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UpdatePwdAsyncStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub whenever call options change, producing a new stub on the same
     * channel.
     */
    @Override
    protected UpdatePwdAsyncStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UpdatePwdAsyncStub(channel, callOptions);
    }

    @Override
    public void updatePwdInfo(ApiMessages.UpdatePwdRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver) {
      // Returns without waiting; the ResultMessage or the error is delivered later to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(UPDATE_PWD_INFO_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void phoneValidCode(ApiMessages.ValidCodeRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver) {
      // Both valid-code descriptors accept the same types, so passing the other one would still
      // compile; only the descriptor chosen here decides which server method runs.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(PHONE_VALID_CODE_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void validCode(ApiMessages.ValidCodeRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(VALID_CODE_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void saveNewPwd(ApiMessages.UpdatePwdRequest request,
        io.grpc.stub.StreamObserver<ApiMessages.ResultMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(SAVE_NEW_PWD_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  public static class UpdatePwdBlockingStub extends io.grpc.stub.AbstractStub<UpdatePwdBlockingStub>
      implements UpdatePwdBlockingApi {
    private UpdatePwdBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UpdatePwdBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected UpdatePwdBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UpdatePwdBlockingStub(channel, callOptions);
    }

    @Override
    public ApiMessages.ResultMessage updatePwdInfo(ApiMessages.UpdatePwdRequest request) {
      // Blocks the current thread until the server replies; a failed call is thrown as
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), UPDATE_PWD_INFO_METHOD, getCallOptions(), request);
    }

    @Override
    public ApiMessages.ResultMessage phoneValidCode(ApiMessages.ValidCodeRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), PHONE_VALID_CODE_METHOD, getCallOptions(), request);
    }

    @Override
    public ApiMessages.ResultMessage validCode(ApiMessages.ValidCodeRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), VALID_CODE_METHOD, getCallOptions(), request);
    }

    @Override
    public ApiMessages.ResultMessage saveNewPwd(ApiMessages.UpdatePwdRequest request) {
      // Uses SAVE_NEW_PWD_METHOD, which carries the same UpdatePwdRequest type as updatePwdInfo
      // but calls a different server method.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), SAVE_NEW_PWD_METHOD, getCallOptions(), request);
    }
  }

  public static class UpdatePwdFutureStub extends io.grpc.stub.AbstractStub<UpdatePwdFutureStub>
      implements UpdatePwdFutureApi {
    private UpdatePwdFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UpdatePwdFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected UpdatePwdFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UpdatePwdFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> updatePwdInfo(
        ApiMessages.UpdatePwdRequest request) {
      // Returns at once; the future completes with the ResultMessage or fails with the call's
      // status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(UPDATE_PWD_INFO_METHOD, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> phoneValidCode(
        ApiMessages.ValidCodeRequest request) {
      // Each call creates a new ClientCall from the stub's channel and current CallOptions.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(PHONE_VALID_CODE_METHOD, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> validCode(
        ApiMessages.ValidCodeRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(VALID_CODE_METHOD, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<ApiMessages.ResultMessage> saveNewPwd(
        ApiMessages.UpdatePwdRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(SAVE_NEW_PWD_METHOD, getCallOptions()), request);
    }
  }

  // Ids that tell ServiceMethodHandler which service method to call.
  private static final int ID_UPDATE_PWD_INFO = 0;
  /**
   * Method ids 0 to 3 select a branch in ServiceMethodHandler.invoke; they are separate from the
   * factory ids even where the values coincide.
   */
  private static final int ID_PHONE_VALID_CODE = 1;
  private static final int ID_VALID_CODE = 2;
  private static final int ID_SAVE_NEW_PWD = 3;

  /**
   * One handler instance per registered method; the methodId fixed at construction decides which
   * implementation method receives each call.
   */
  private static class ServiceMethodHandler<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Shared by all four handlers that bindService creates.
     */
    private final UpdatePwdAsyncApi serviceImpl;
    private final int methodId;

    public ServiceMethodHandler(UpdatePwdAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts each request and observer back to the concrete ApiMessages types; this holds only
      // while bindService pairs each id with the matching descriptor.
      switch (methodId) {
        case ID_UPDATE_PWD_INFO:
          serviceImpl.updatePwdInfo((ApiMessages.UpdatePwdRequest) request,
              (io.grpc.stub.StreamObserver<ApiMessages.ResultMessage>) responseObserver);
          break;
        case ID_PHONE_VALID_CODE:
          serviceImpl.phoneValidCode((ApiMessages.ValidCodeRequest) request,
              (io.grpc.stub.StreamObserver<ApiMessages.ResultMessage>) responseObserver);
          break;
        case ID_VALID_CODE:
          serviceImpl.validCode((ApiMessages.ValidCodeRequest) request,
              (io.grpc.stub.StreamObserver<ApiMessages.ResultMessage>) responseObserver);
          break;
        case ID_SAVE_NEW_PWD:
          serviceImpl.saveNewPwd((ApiMessages.UpdatePwdRequest) request,
              (io.grpc.stub.StreamObserver<ApiMessages.ResultMessage>) responseObserver);
          break;
        default:
          // bindService creates handlers with ids 0 to 3 only, so this branch is reached only if a
          // new id is added without a case.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServerServiceDefinition bindService(
      final UpdatePwdAsyncApi serviceImpl) {
    // Registers the four descriptors with handlers carrying ID_UPDATE_PWD_INFO,
    // ID_PHONE_VALID_CODE, ID_VALID_CODE and ID_SAVE_NEW_PWD in that order; swapping two ids with
    // the same message types would still run, but would call the wrong implementation method.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          UPDATE_PWD_INFO_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              ApiMessages.UpdatePwdRequest,
              ApiMessages.ResultMessage>(
                serviceImpl, ID_UPDATE_PWD_INFO)))
        .addMethod(
          PHONE_VALID_CODE_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              ApiMessages.ValidCodeRequest,
              ApiMessages.ResultMessage>(
                serviceImpl, ID_PHONE_VALID_CODE)))
        .addMethod(
          VALID_CODE_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              ApiMessages.ValidCodeRequest,
              ApiMessages.ResultMessage>(
                serviceImpl, ID_VALID_CODE)))
        .addMethod(
          SAVE_NEW_PWD_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              ApiMessages.UpdatePwdRequest,
              ApiMessages.ResultMessage>(
                serviceImpl, ID_SAVE_NEW_PWD)))
        .build();
  }

  /**
   * Gives the nano marshallers a new, empty message for every parse, selected by the id fixed at
   * construction.
   */
  private static final class NanoMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;

    NanoMessageFactory(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      com.google.protobuf.nano.MessageNano message;

      // Four ids build ResultMessage and two each build ValidCodeRequest and UpdatePwdRequest,
      // which matches the type pairs declared by the four descriptors.
      switch (id) {
        case UPDATE_PWD_INFO_REQUEST:
          message = new ApiMessages.UpdatePwdRequest();
          break;
        case UPDATE_PWD_INFO_RESPONSE:
          message = new ApiMessages.ResultMessage();
          break;
        case PHONE_VALID_CODE_REQUEST:
          message = new ApiMessages.ValidCodeRequest();
          break;
        case PHONE_VALID_CODE_RESPONSE:
          message = new ApiMessages.ResultMessage();
          break;
        case VALID_CODE_REQUEST:
          message = new ApiMessages.ValidCodeRequest();
          break;
        case VALID_CODE_RESPONSE:
          message = new ApiMessages.ResultMessage();
          break;
        case SAVE_NEW_PWD_REQUEST:
          message = new ApiMessages.UpdatePwdRequest();
          break;
        case SAVE_NEW_PWD_RESPONSE:
          message = new ApiMessages.ResultMessage();
          break;
        default:
          throw new AssertionError();
      }
      // This unchecked cast is sound only because each descriptor passes the factory id that
      // matches its own type parameter; a wrong id fails later with ClassCastException.
      return (T) message;
    }
  }
}
