/*
 * Declares client and server bindings for a two-method unary gRPC service whose messages are nano
 * protobuf classes. Each static MethodDescriptor pairs a full method name with request and
 * response marshallers, and each marshaller gets new message objects from NanoMessageFactory by a
 * numeric id. Three stub kinds send calls over a Channel with these descriptors: one reports to a
 * StreamObserver, one blocks for the result and one returns a ListenableFuture. On the server
 * side, bindService registers each descriptor with a ServiceMethodHandler that holds a method id
 * and forwards the call to the given PosNameAsyncApi.
 */
package app.rpc;

public class PosNameApiGrpc {

  private PosNameApiGrpc() {}

  /**
   * ServerServiceDefinition's builder rejects methods whose service name differs from this one, so
   * the literal passed to generateFullMethodName below must stay equal to it.
   */
  public static final String SERVICE_NAME = "grpc.PosNameApiService";

  // Ids that tell NanoMessageFactory which message class to create.
  private static final int GET_POS_NAME_REQUEST = 0;
  /**
   * Each id must match a case in NanoMessageFactory.newInstance; an id with no case makes message
   * creation throw AssertionError.
   */
  private static final int GET_POS_NAME_RESPONSE = 1;
  private static final int GET_HARD_PRODUCT_REQUEST = 2;
  private static final int GET_HARD_PRODUCT_RESPONSE = 3;

  /**
   * generateFullMethodName joins the service and method with a slash, giving
   * "grpc.PosNameApiService/getPosName"; requests parse into factory id 0 and responses into id 1.
   */
  public static final io.grpc.MethodDescriptor<PosNameMessages.GetPosNameRequest,
      PosNameMessages.GetPosNameResponse> GET_POS_NAME_METHOD =
      io.grpc.MethodDescriptor.<PosNameMessages.GetPosNameRequest, PosNameMessages.GetPosNameResponse>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.PosNameApiService", "getPosName"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<PosNameMessages.GetPosNameRequest>marshaller(
                  new NanoMessageFactory<PosNameMessages.GetPosNameRequest>(GET_POS_NAME_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<PosNameMessages.GetPosNameResponse>marshaller(
                  new NanoMessageFactory<PosNameMessages.GetPosNameResponse>(GET_POS_NAME_RESPONSE)))
          .build();
  /**
   * Built the same way as above with factory ids 2 and 3; the full name becomes
   * "grpc.PosNameApiService/getHardProduct".
   */
  public static final io.grpc.MethodDescriptor<PosNameMessages.GetHardProductRequest,
      PosNameMessages.GetHardProductResponse> GET_HARD_PRODUCT_METHOD =
      io.grpc.MethodDescriptor.<PosNameMessages.GetHardProductRequest, PosNameMessages.GetHardProductResponse>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(
              io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.PosNameApiService", "getHardProduct"))
          .setRequestMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<PosNameMessages.GetHardProductRequest>marshaller(
                  new NanoMessageFactory<PosNameMessages.GetHardProductRequest>(GET_HARD_PRODUCT_REQUEST)))
          .setResponseMarshaller(
              io.grpc.protobuf.nano.NanoUtils.<PosNameMessages.GetHardProductResponse>marshaller(
                  new NanoMessageFactory<PosNameMessages.GetHardProductResponse>(GET_HARD_PRODUCT_RESPONSE)))
          .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PosNameAsyncStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions; methods such as withDeadlineAfter derive
    // configured copies through build().
    return new PosNameAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PosNameBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Shares the descriptors with the other stubs and differs only in how each call waits for its
    // answer.
    return new PosNameBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PosNameFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new PosNameFutureStub(channel);
  }

  /**
   * Server implementations pass this interface to bindService; each method should end its call on
   * responseObserver with onNext and onCompleted, or with onError.
   */
  public interface PosNameAsyncApi {

    public void getPosName(PosNameMessages.GetPosNameRequest request,
        io.grpc.stub.StreamObserver<PosNameMessages.GetPosNameResponse> responseObserver);

    public void getHardProduct(PosNameMessages.GetHardProductRequest request,
        io.grpc.stub.StreamObserver<PosNameMessages.GetHardProductResponse> responseObserver);
  }

  public interface PosNameBlockingApi {

    public PosNameMessages.GetPosNameResponse getPosName(PosNameMessages.GetPosNameRequest request);

    public PosNameMessages.GetHardProductResponse getHardProduct(PosNameMessages.GetHardProductRequest request);
  }

  public interface PosNameFutureApi {

    public com.google.common.util.concurrent.ListenableFuture<PosNameMessages.GetPosNameResponse> getPosName(
        PosNameMessages.GetPosNameRequest request);

    public com.google.common.util.concurrent.ListenableFuture<PosNameMessages.GetHardProductResponse> getHardProduct(
        PosNameMessages.GetHardProductRequest request);
  }

  public static class PosNameAsyncStub extends io.grpc.stub.AbstractStub<PosNameAsyncStub>
      implements PosNameAsyncApi {
    /**
     * The constructors are private, so instances come only from the factory methods above or from
     * build().
     */
    private PosNameAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PosNameAsyncStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method changes the call options, so each change
     * yields a new stub on the same channel and leaves this one unchanged.
     */
    @Override
    protected PosNameAsyncStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PosNameAsyncStub(channel, callOptions);
    }

    @Override
    public void getPosName(PosNameMessages.GetPosNameRequest request,
        io.grpc.stub.StreamObserver<PosNameMessages.GetPosNameResponse> responseObserver) {
      // Starts the call and returns at once; the single response or the error arrives later on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_POS_NAME_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getHardProduct(PosNameMessages.GetHardProductRequest request,
        io.grpc.stub.StreamObserver<PosNameMessages.GetHardProductResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_HARD_PRODUCT_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  public static class PosNameBlockingStub extends io.grpc.stub.AbstractStub<PosNameBlockingStub>
      implements PosNameBlockingApi {
    private PosNameBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PosNameBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PosNameBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PosNameBlockingStub(channel, callOptions);
    }

    @Override
    public PosNameMessages.GetPosNameResponse getPosName(PosNameMessages.GetPosNameRequest request) {
      // Blocks the calling thread until the response arrives; a failed call is thrown as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_POS_NAME_METHOD, getCallOptions(), request);
    }

    @Override
    public PosNameMessages.GetHardProductResponse getHardProduct(PosNameMessages.GetHardProductRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_HARD_PRODUCT_METHOD, getCallOptions(), request);
    }
  }

  public static class PosNameFutureStub extends io.grpc.stub.AbstractStub<PosNameFutureStub>
      implements PosNameFutureApi {
    private PosNameFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PosNameFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PosNameFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PosNameFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<PosNameMessages.GetPosNameResponse> getPosName(
        PosNameMessages.GetPosNameRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_POS_NAME_METHOD, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<PosNameMessages.GetHardProductResponse> getHardProduct(
        PosNameMessages.GetHardProductRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_HARD_PRODUCT_METHOD, getCallOptions()), request);
    }
  }

  // Ids that tell ServiceMethodHandler which service method to call.
  private static final int ID_GET_POS_NAME = 0;
  /**
   * These ids select the branch in ServiceMethodHandler.invoke and are separate from the factory
   * ids above, even though both sets reuse the values 0 and 1.
   */
  private static final int ID_GET_HARD_PRODUCT = 1;

  private static class ServiceMethodHandler<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives every decoded request for the method this handler was built with.
     */
    private final PosNameAsyncApi serviceImpl;
    private final int methodId;

    public ServiceMethodHandler(PosNameAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the matching request and
     * response types; a mismatched pairing would fail with ClassCastException at call time.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case ID_GET_POS_NAME:
          serviceImpl.getPosName((PosNameMessages.GetPosNameRequest) request,
              (io.grpc.stub.StreamObserver<PosNameMessages.GetPosNameResponse>) responseObserver);
          break;
        case ID_GET_HARD_PRODUCT:
          serviceImpl.getHardProduct((PosNameMessages.GetHardProductRequest) request,
              (io.grpc.stub.StreamObserver<PosNameMessages.GetHardProductResponse>) responseObserver);
          break;
        default:
          // bindService passes only the two ids handled above, so this branch guards against an id
          // added without a case.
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
      final PosNameAsyncApi serviceImpl) {
    // Each addMethod pairs a descriptor with a handler that carries the matching method id;
    // asyncUnaryCall adapts the handler to a unary server call.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          GET_POS_NAME_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              PosNameMessages.GetPosNameRequest,
              PosNameMessages.GetPosNameResponse>(
                serviceImpl, ID_GET_POS_NAME)))
        .addMethod(
          GET_HARD_PRODUCT_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              PosNameMessages.GetHardProductRequest,
              PosNameMessages.GetHardProductResponse>(
                serviceImpl, ID_GET_HARD_PRODUCT)))
        .build();
  }

  /**
   * Supplies the nano marshaller with a new, empty message each time it parses, chosen by the id
   * fixed at construction.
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

      // Maps each factory id to its message class; the cast at the end is sound only because every
      // descriptor passes the id that matches its own type parameter.
      switch (id) {
        case GET_POS_NAME_REQUEST:
          message = new PosNameMessages.GetPosNameRequest();
          break;
        case GET_POS_NAME_RESPONSE:
          message = new PosNameMessages.GetPosNameResponse();
          break;
        case GET_HARD_PRODUCT_REQUEST:
          message = new PosNameMessages.GetHardProductRequest();
          break;
        case GET_HARD_PRODUCT_RESPONSE:
          message = new PosNameMessages.GetHardProductResponse();
          break;
        default:
          throw new AssertionError();
      }
      return (T) message;
    }
  }
}
