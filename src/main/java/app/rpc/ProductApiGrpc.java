/*
 * Defines the client and server bindings for the six unary RPCs of product.ProductApiService.
 * These calls read agent product lists, share API lists, rate lists and quota lists, and save
 * product lists and single shares. Each RPC has one static MethodDescriptor that pairs its wire
 * name with nano-protobuf marshallers. Three client stubs (callback, blocking and future) make
 * their calls through those descriptors. bindService hands incoming calls to a ProductApiAsyncApi
 * through ProductMethodHandlers, which dispatches on a method id. The marshallers get their empty
 * messages from ProductNanoMessageFactory, which is keyed by a separate message id, so adding an
 * RPC means keeping both numberings and their switches in step.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;

@SuppressWarnings("all")
public class ProductApiGrpc {

  /**
   * The private constructor means the class is used only through its static members and nested
   * types.
   */
  private ProductApiGrpc() {}

  /**
   * bindService registers its methods under this name. The descriptors repeat the same literal, so
   * the two must stay equal for the registered methods to belong to this service.
   */
  public static final String SERVICE_NAME = "product.ProductApiService";

  /**
   * Message ids follow a fixed pattern: the RPC with method id k uses 2k for its request and 2k+1
   * for its response. For example, getAgentRateList has method id 4, so it uses 8 and 9. Each id
   * is one case in ProductNanoMessageFactory.newInstance.
   */
  private static final int GET_AGENT_PRODUCT_LIST_REQUEST_ID = 0;
  private static final int GET_AGENT_PRODUCT_LIST_RESPONSE_ID = 1;
  private static final int SAVE_AGENT_PRODUCT_LIST_REQUEST_ID = 2;
  private static final int SAVE_AGENT_PRODUCT_LIST_RESPONSE_ID = 3;
  private static final int GET_AGENT_SHARE_API_LIST_REQUEST_ID = 4;
  private static final int GET_AGENT_SHARE_API_LIST_RESPONSE_ID = 5;
  private static final int SAVE_AGENT_SHARE_REQUEST_ID = 6;
  private static final int SAVE_AGENT_SHARE_RESPONSE_ID = 7;
  private static final int GET_AGENT_RATE_LIST_REQUEST_ID = 8;
  private static final int GET_AGENT_RATE_LIST_RESPONSE_ID = 9;
  private static final int GET_AGENT_QUOTA_LIST_REQUEST_ID = 10;
  private static final int GET_AGENT_QUOTA_LIST_RESPONSE_ID = 11;

  /**
   * Method ids 0 to 5 are the cases of ProductMethodHandlers.invoke. They are a separate numbering
   * from the message ids above, so the overlapping values do not clash.
   */
  private static final int GET_AGENT_PRODUCT_LIST_ID = 0;
  /**
   * getAgentProductList takes a CheckAppInfoRequest and returns an AgentProductList, using factory
   * ids 0 and 1 for the two marshallers.
   */
  public static final io.grpc.MethodDescriptor<LegacyMessages.CheckAppInfoRequest,
  AgentProductProto.AgentProductList> GET_AGENT_PRODUCT_LIST_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentProductList"),
          io.grpc.protobuf.nano.NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
              new ProductNanoMessageFactory<LegacyMessages.CheckAppInfoRequest>(
                  GET_AGENT_PRODUCT_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentProductList>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentProductList>(
                  GET_AGENT_PRODUCT_LIST_RESPONSE_ID)));
  /**
   * saveAgentProductList takes the same AgentProductList type that getAgentProductList returns,
   * and answers with a CommonProto.ResultStatus. It uses message ids 2 and 3.
   */
  private static final int SAVE_AGENT_PRODUCT_LIST_ID = 1;
  public static final io.grpc.MethodDescriptor<AgentProductProto.AgentProductList,
  CommonProto.ResultStatus> SAVE_AGENT_PRODUCT_LIST_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "saveAgentProductList"),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentProductList>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentProductList>(
                  SAVE_AGENT_PRODUCT_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<CommonProto.ResultStatus>marshaller(
              new ProductNanoMessageFactory<CommonProto.ResultStatus>(
                  SAVE_AGENT_PRODUCT_LIST_RESPONSE_ID)));
  /**
   * getAgentShareApiList takes a CheckAppInfoRequest and returns an AgentShareApiList, using
   * message ids 4 and 5.
   */
  private static final int GET_AGENT_SHARE_API_LIST_ID = 2;
  public static final io.grpc.MethodDescriptor<LegacyMessages.CheckAppInfoRequest,
  AgentProductProto.AgentShareApiList> GET_AGENT_SHARE_API_LIST_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentShareApiList"),
          io.grpc.protobuf.nano.NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
              new ProductNanoMessageFactory<LegacyMessages.CheckAppInfoRequest>(
                  GET_AGENT_SHARE_API_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentShareApiList>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentShareApiList>(
                  GET_AGENT_SHARE_API_LIST_RESPONSE_ID)));
  /**
   * saveAgentShare sends one AgentShare, not a list, and gets back a ResultStatus. It uses message
   * ids 6 and 7.
   */
  private static final int SAVE_AGENT_SHARE_ID = 3;
  public static final io.grpc.MethodDescriptor<AgentProductProto.AgentShare,
  CommonProto.ResultStatus> SAVE_AGENT_SHARE_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "saveAgentShare"),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentShare>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentShare>(
                  SAVE_AGENT_SHARE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<CommonProto.ResultStatus>marshaller(
              new ProductNanoMessageFactory<CommonProto.ResultStatus>(
                  SAVE_AGENT_SHARE_RESPONSE_ID)));
  /**
   * getAgentRateList takes a CheckAppInfoRequest and returns an AgentRateList, using message ids 8
   * and 9.
   */
  private static final int GET_AGENT_RATE_LIST_ID = 4;
  public static final io.grpc.MethodDescriptor<LegacyMessages.CheckAppInfoRequest,
  AgentProductProto.AgentRateList> GET_AGENT_RATE_LIST_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentRateList"),
          io.grpc.protobuf.nano.NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
              new ProductNanoMessageFactory<LegacyMessages.CheckAppInfoRequest>(
                  GET_AGENT_RATE_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentRateList>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentRateList>(
                  GET_AGENT_RATE_LIST_RESPONSE_ID)));
  /**
   * getAgentQuotaList takes a CheckAppInfoRequest and returns an AgentQuotaList, using message ids
   * 10 and 11. Four of the six RPCs take CheckAppInfoRequest; the two save calls take their own
   * payloads.
   */
  private static final int GET_AGENT_QUOTA_LIST_ID = 5;
  public static final io.grpc.MethodDescriptor<LegacyMessages.CheckAppInfoRequest,
  AgentProductProto.AgentQuotaList> GET_AGENT_QUOTA_LIST_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentQuotaList"),
          io.grpc.protobuf.nano.NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
              new ProductNanoMessageFactory<LegacyMessages.CheckAppInfoRequest>(
                  GET_AGENT_QUOTA_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<AgentProductProto.AgentQuotaList>marshaller(
              new ProductNanoMessageFactory<AgentProductProto.AgentQuotaList>(
                  GET_AGENT_QUOTA_LIST_RESPONSE_ID)));

  /**
   * Each factory wraps the channel with default CallOptions. Deadlines and other per-call settings
   * are applied by AbstractStub methods, which return copies made through build.
   */
  public static ProductApiStub newStub(io.grpc.Channel channel) {
    return new ProductApiStub(channel);
  }

  public static ProductApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ProductApiBlockingStub(channel);
  }

  public static ProductApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ProductApiFutureStub(channel);
  }

  /**
   * The server implements this interface and passes it to bindService. For each RPC, the reply is
   * whatever the implementation gives to responseObserver, and the client stub's form decides how
   * that reply reaches the caller.
   */
  public static interface ProductApiAsyncApi {

    public void getAgentProductList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentProductList> responseObserver);

    public void saveAgentProductList(AgentProductProto.AgentProductList request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    public void getAgentShareApiList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentShareApiList> responseObserver);

    public void saveAgentShare(AgentProductProto.AgentShare request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    public void getAgentRateList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentRateList> responseObserver);

    public void getAgentQuotaList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentQuotaList> responseObserver);
  }

  /**
   * The synchronous form used by ProductApiBlockingStub. Each method returns the reply directly.
   */
  public static interface ProductApiBlockingApi {

    public AgentProductProto.AgentProductList getAgentProductList(LegacyMessages.CheckAppInfoRequest request);

    public CommonProto.ResultStatus saveAgentProductList(AgentProductProto.AgentProductList request);

    public AgentProductProto.AgentShareApiList getAgentShareApiList(LegacyMessages.CheckAppInfoRequest request);

    public CommonProto.ResultStatus saveAgentShare(AgentProductProto.AgentShare request);

    public AgentProductProto.AgentRateList getAgentRateList(LegacyMessages.CheckAppInfoRequest request);

    public AgentProductProto.AgentQuotaList getAgentQuotaList(LegacyMessages.CheckAppInfoRequest request);
  }

  /**
   * The future-based form used by ProductApiFutureStub. Each method returns a ListenableFuture for
   * the reply.
   */
  public static interface ProductApiFutureApi {

    public ListenableFuture<AgentProductProto.AgentProductList> getAgentProductList(
        LegacyMessages.CheckAppInfoRequest request);

    public ListenableFuture<CommonProto.ResultStatus> saveAgentProductList(
        AgentProductProto.AgentProductList request);

    public ListenableFuture<AgentProductProto.AgentShareApiList> getAgentShareApiList(
        LegacyMessages.CheckAppInfoRequest request);

    public ListenableFuture<CommonProto.ResultStatus> saveAgentShare(
        AgentProductProto.AgentShare request);

    public ListenableFuture<AgentProductProto.AgentRateList> getAgentRateList(
        LegacyMessages.CheckAppInfoRequest request);

    public ListenableFuture<AgentProductProto.AgentQuotaList> getAgentQuotaList(
        LegacyMessages.CheckAppInfoRequest request);
  }

  /**
   * Callback-style client: each method returns at once, and the reply or failure later goes to the
   * supplied StreamObserver.
   */
  public static class ProductApiStub extends io.grpc.stub.AbstractStub<ProductApiStub>
      implements ProductApiAsyncApi {
    private ProductApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make reconfigured copies, so it must return a ProductApiStub
     * carrying the options it is given.
     */
    @Override
    protected ProductApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiStub(channel, callOptions);
    }

    /**
     * Every method makes a new ClientCall from the stub's current channel and options and pairs it
     * with its own descriptor. Passing the wrong descriptor would send the request under another
     * RPC's name.
     */
    @Override
    public void getAgentProductList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentProductList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_AGENT_PRODUCT_LIST_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void saveAgentProductList(AgentProductProto.AgentProductList request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(SAVE_AGENT_PRODUCT_LIST_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentShareApiList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentShareApiList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_AGENT_SHARE_API_LIST_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void saveAgentShare(AgentProductProto.AgentShare request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(SAVE_AGENT_SHARE_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentRateList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentRateList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_AGENT_RATE_LIST_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentQuotaList(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<AgentProductProto.AgentQuotaList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_AGENT_QUOTA_LIST_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client: each method holds the calling thread until the server replies or the call
   * fails.
   */
  public static class ProductApiBlockingStub extends io.grpc.stub.AbstractStub<ProductApiBlockingStub>
      implements ProductApiBlockingApi {
    private ProductApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns the same stub type so that copies with changed options still expose the blocking
     * methods.
     */
    @Override
    protected ProductApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall sends the request and waits for the reply. A failed call is thrown as a
     * StatusRuntimeException, not returned.
     */
    @Override
    public AgentProductProto.AgentProductList getAgentProductList(LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_AGENT_PRODUCT_LIST_METHOD, getCallOptions(), request);
    }

    /**
     * The ResultStatus returned here is the server's reply message. Failures of the call itself
     * arrive as an exception, as for every blocking method.
     */
    @Override
    public CommonProto.ResultStatus saveAgentProductList(AgentProductProto.AgentProductList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), SAVE_AGENT_PRODUCT_LIST_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentProductProto.AgentShareApiList getAgentShareApiList(LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_AGENT_SHARE_API_LIST_METHOD, getCallOptions(), request);
    }

    @Override
    public CommonProto.ResultStatus saveAgentShare(AgentProductProto.AgentShare request) {
      // Same blocking pattern as saveAgentProductList, but the request is a single AgentShare.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), SAVE_AGENT_SHARE_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentProductProto.AgentRateList getAgentRateList(LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_AGENT_RATE_LIST_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentProductProto.AgentQuotaList getAgentQuotaList(LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_AGENT_QUOTA_LIST_METHOD, getCallOptions(), request);
    }
  }

  /**
   * Future-based client: each method starts the call and hands back a ListenableFuture that
   * completes with the reply or fails with the call's status.
   */
  public static class ProductApiFutureStub extends io.grpc.stub.AbstractStub<ProductApiFutureStub>
      implements ProductApiFutureApi {
    private ProductApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns the future stub type so that copies made with new options keep the future-returning
     * methods.
     */
    @Override
    protected ProductApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call before returning. Cancelling the returned future cancels
     * that call.
     */
    @Override
    public ListenableFuture<AgentProductProto.AgentProductList> getAgentProductList(
        LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_AGENT_PRODUCT_LIST_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.ResultStatus> saveAgentProductList(
        AgentProductProto.AgentProductList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(SAVE_AGENT_PRODUCT_LIST_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentProductProto.AgentShareApiList> getAgentShareApiList(
        LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_AGENT_SHARE_API_LIST_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.ResultStatus> saveAgentShare(
        AgentProductProto.AgentShare request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(SAVE_AGENT_SHARE_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentProductProto.AgentRateList> getAgentRateList(
        LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_AGENT_RATE_LIST_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentProductProto.AgentQuotaList> getAgentQuotaList(
        LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_AGENT_QUOTA_LIST_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Registers all six RPCs as unary methods. Each descriptor is paired with a handler whose method
   * id matches it, for example SAVE_AGENT_SHARE_METHOD with id 3. A mismatched pair would make
   * invoke cast the request to the wrong class.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final ProductApiAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          GET_AGENT_PRODUCT_LIST_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              LegacyMessages.CheckAppInfoRequest,
              AgentProductProto.AgentProductList>(
                serviceImpl, GET_AGENT_PRODUCT_LIST_ID)))
        .addMethod(
          SAVE_AGENT_PRODUCT_LIST_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              AgentProductProto.AgentProductList,
              CommonProto.ResultStatus>(
                serviceImpl, SAVE_AGENT_PRODUCT_LIST_ID)))
        .addMethod(
          GET_AGENT_SHARE_API_LIST_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              LegacyMessages.CheckAppInfoRequest,
              AgentProductProto.AgentShareApiList>(
                serviceImpl, GET_AGENT_SHARE_API_LIST_ID)))
        .addMethod(
          SAVE_AGENT_SHARE_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              AgentProductProto.AgentShare,
              CommonProto.ResultStatus>(
                serviceImpl, SAVE_AGENT_SHARE_ID)))
        .addMethod(
          GET_AGENT_RATE_LIST_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              LegacyMessages.CheckAppInfoRequest,
              AgentProductProto.AgentRateList>(
                serviceImpl, GET_AGENT_RATE_LIST_ID)))
        .addMethod(
          GET_AGENT_QUOTA_LIST_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductMethodHandlers<
              LegacyMessages.CheckAppInfoRequest,
              AgentProductProto.AgentQuotaList>(
                serviceImpl, GET_AGENT_QUOTA_LIST_ID)))
        .build();
  }

  /**
   * One handler class serves every RPC of the service. Each instance is fixed to one method by
   * methodId, and bindService makes six instances.
   */
  private static class ProductMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ProductApiAsyncApi serviceImpl;
    private final int methodId;

    public ProductMethodHandlers(ProductApiAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Example: a call to saveAgentShare reaches the handler built with id 3. The handler casts the
     * decoded request to AgentShare and the observer to a ResultStatus observer, then calls
     * serviceImpl.saveAgentShare. An id outside 0 to 5 throws AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case GET_AGENT_PRODUCT_LIST_ID:
          serviceImpl.getAgentProductList((LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<AgentProductProto.AgentProductList>) responseObserver);
          break;
        case SAVE_AGENT_PRODUCT_LIST_ID:
          serviceImpl.saveAgentProductList((AgentProductProto.AgentProductList) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case GET_AGENT_SHARE_API_LIST_ID:
          serviceImpl.getAgentShareApiList((LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<AgentProductProto.AgentShareApiList>) responseObserver);
          break;
        case SAVE_AGENT_SHARE_ID:
          serviceImpl.saveAgentShare((AgentProductProto.AgentShare) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case GET_AGENT_RATE_LIST_ID:
          serviceImpl.getAgentRateList((LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<AgentProductProto.AgentRateList>) responseObserver);
          break;
        case GET_AGENT_QUOTA_LIST_ID:
          serviceImpl.getAgentQuotaList((LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<AgentProductProto.AgentQuotaList>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * This switch has no cases, so the streaming entry point throws AssertionError for every id.
     * bindService registers each handler only through asyncUnaryCall, so nothing in this class
     * reaches this method.
     */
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

  /**
   * Gives the nano marshallers a fresh, empty message of the right class to parse each incoming
   * payload into. Each marshaller holds its own factory instance with a fixed id.
   */
  private static final class ProductNanoMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;

    ProductNanoMessageFactory(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      com.google.protobuf.nano.MessageNano o = null;
      // Example: the request marshaller of SAVE_AGENT_SHARE_METHOD was built with id 6, so it gets
      // a new AgentShare. Ids 0, 4, 8 and 10 all build a CheckAppInfoRequest, because four RPCs
      // share that request type. An id outside 0 to 11 throws AssertionError.
      switch (id) {
        case GET_AGENT_PRODUCT_LIST_REQUEST_ID:
          o = new LegacyMessages.CheckAppInfoRequest();
          break;
        case GET_AGENT_PRODUCT_LIST_RESPONSE_ID:
          o = new AgentProductProto.AgentProductList();
          break;
        case SAVE_AGENT_PRODUCT_LIST_REQUEST_ID:
          o = new AgentProductProto.AgentProductList();
          break;
        case SAVE_AGENT_PRODUCT_LIST_RESPONSE_ID:
          o = new CommonProto.ResultStatus();
          break;
        case GET_AGENT_SHARE_API_LIST_REQUEST_ID:
          o = new LegacyMessages.CheckAppInfoRequest();
          break;
        case GET_AGENT_SHARE_API_LIST_RESPONSE_ID:
          o = new AgentProductProto.AgentShareApiList();
          break;
        case SAVE_AGENT_SHARE_REQUEST_ID:
          o = new AgentProductProto.AgentShare();
          break;
        case SAVE_AGENT_SHARE_RESPONSE_ID:
          o = new CommonProto.ResultStatus();
          break;
        case GET_AGENT_RATE_LIST_REQUEST_ID:
          o = new LegacyMessages.CheckAppInfoRequest();
          break;
        case GET_AGENT_RATE_LIST_RESPONSE_ID:
          o = new AgentProductProto.AgentRateList();
          break;
        case GET_AGENT_QUOTA_LIST_REQUEST_ID:
          o = new LegacyMessages.CheckAppInfoRequest();
          break;
        case GET_AGENT_QUOTA_LIST_RESPONSE_ID:
          o = new AgentProductProto.AgentQuotaList();
          break;
        default:
          throw new AssertionError();
      }
      return (T) o;
    }
  }
}
