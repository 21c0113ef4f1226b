/*
 * Defines the client and server plumbing for a gRPC service named "grpc.TerminalApiService" with
 * five unary calls whose messages are protobuf nano classes from AgentQueryProto. Four calls take
 * an AgentQueryRequest, and getAllActivityInfo takes an AgentInfo. Each call's MethodDescriptor
 * joins its wire name with marshallers that parse into empty messages made by
 * TerminalMessageFactory from a METHOD_ID key. Clients pick a callback, blocking or
 * ListenableFuture stub built on a Channel, and every stub method opens a call with the stub's
 * CallOptions and the matching descriptor. On the server, bindService wraps one
 * TerminalApiAsyncApi implementation in a TerminalMethodHandlers per call, and a SERVER id inside
 * each handler chooses the implementation method. Several wire names differ from the Java method
 * names, so the descriptors, not the interfaces, fix what travels over the network.
 */
package app.rpc;

import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;

public class TerminalApiGrpc {

  /**
   * The constructor is private because the class only holds static members and nested types and is
   * never instantiated.
   */
  private TerminalApiGrpc() {}

  /**
   * This name prefixes every full method name, for example "grpc.TerminalApiService/TerRecovery".
   * bindService registers under the same name, so client and server must both use it exactly.
   */
  public static final String SERVICE_NAME = "grpc.TerminalApiService";

  /**
   * These are message-type keys for TerminalMessageFactory: each call has an even key for its
   * request class and the next odd key for its response class, covering 0 to 9. Every key must
   * stay distinct and have a case in the factory's switch, or parsing that message throws
   * AssertionError.
   */
  private static final int METHOD_ID_GET_TERMINAL_INFO_REQ = 0;
  private static final int METHOD_ID_GET_TERMINAL_INFO_RESP = 1;
  private static final int METHOD_ID_TER_RECOVERY_REQ = 2;
  private static final int METHOD_ID_TER_RECOVERY_RESP = 3;
  private static final int METHOD_ID_TER_ISSUED_REQ = 4;
  private static final int METHOD_ID_TER_ISSUED_RESP = 5;
  private static final int METHOD_ID_CHOOSE_AGENT_REQ = 6;
  private static final int METHOD_ID_CHOOSE_AGENT_RESP = 7;
  private static final int METHOD_ID_ACTIVITY_INFO_REQ = 8;
  private static final int METHOD_ID_ACTIVITY_INFO_RESP = 9;
  /**
   * The Java methods are called getTerminalInfo, but this call's wire name is
   * "getTerminalInfoRpc". A peer must use that path, since the server matches the full name
   * exactly.
   */
  public static final MethodDescriptor<AgentQueryProto.AgentQueryRequest,
      AgentQueryProto.DeviceListResponse> GET_TERMINAL_INFO_RPC =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getTerminalInfoRpc"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentQueryRequest>(METHOD_ID_GET_TERMINAL_INFO_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.DeviceListResponse>(METHOD_ID_GET_TERMINAL_INFO_RESP)));
  /**
   * The wire name "TerRecovery" begins with a capital letter, unlike the Java method terRecovery.
   * Method paths are case-sensitive, so "terRecovery" would not match this registration.
   */
  public static final MethodDescriptor<AgentQueryProto.AgentQueryRequest,
      AgentQueryProto.CommonResponse> TER_RECOVERY_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TerRecovery"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentQueryRequest>(METHOD_ID_TER_RECOVERY_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.CommonResponse>(METHOD_ID_TER_RECOVERY_RESP)));
  /**
   * Uses the same request and response classes as TER_RECOVERY_METHOD. Only the wire name
   * "TerIssued" and factory keys 4 and 5 keep the two calls apart.
   */
  public static final MethodDescriptor<AgentQueryProto.AgentQueryRequest,
      AgentQueryProto.CommonResponse> TER_ISSUED_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "TerIssued"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentQueryRequest>(METHOD_ID_TER_ISSUED_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.CommonResponse>(METHOD_ID_TER_ISSUED_RESP)));
  /**
   * Reuses the AgentQueryRequest input but answers with AgentQueryResponse instead of
   * CommonResponse (factory keys 6 and 7).
   */
  public static final MethodDescriptor<AgentQueryProto.AgentQueryRequest,
      AgentQueryProto.AgentQueryResponse> CHOOSE_AGENT_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ChooseAgent"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentQueryRequest>(METHOD_ID_CHOOSE_AGENT_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentQueryResponse>(METHOD_ID_CHOOSE_AGENT_RESP)));
  /**
   * The only call here whose request is an AgentInfo instead of an AgentQueryRequest; its reply is
   * an AgentInfoListResponse (factory keys 8 and 9).
   */
  public static final MethodDescriptor<AgentQueryProto.AgentInfo,
      AgentQueryProto.AgentInfoListResponse> GET_ALL_ACTIVITY_INFO_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getAllActivityInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentInfo>(METHOD_ID_ACTIVITY_INFO_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new TerminalApiGrpc.TerminalMessageFactory<AgentQueryProto.AgentInfoListResponse>(METHOD_ID_ACTIVITY_INFO_RESP)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TerminalApiGrpc.TerminalApiStub newStub(io.grpc.Channel channel) {
    // The new stub uses default CallOptions, and each call reports its result to the
    // StreamObserver passed in.
    return new TerminalApiGrpc.TerminalApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TerminalApiGrpc.TerminalApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Every call on this stub holds the calling thread until the server answers or the call fails.
    return new TerminalApiGrpc.TerminalApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static TerminalApiGrpc.TerminalApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Every call on this stub returns at once with a ListenableFuture for the single response.
    return new TerminalApiGrpc.TerminalApiFutureStub(channel);
  }

  /**
   * A server implementation implements this shape and bindService binds it; TerminalApiStub
   * implements the same shape on the client. An implementation should end each call with onNext
   * and onCompleted, or with onError; otherwise the client keeps waiting for the reply.
   */
  public static interface TerminalApiAsyncApi {

    /**
     * <pre>
     *终端信息查询
     * </pre>
     */
    public void getTerminalInfo(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.DeviceListResponse> responseObserver);

    /**
     * <pre>
     *终端回收请求
     * </pre>
     */
    public void terRecovery(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse> responseObserver);

    /**
     * <pre>
     *终端下发请求
     * </pre>
     */
    public void terIssued(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse> responseObserver);

    /**
     * <pre>
     *代理商信息查询
     * </pre>
     */
    public void chooseAgent(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.AgentQueryResponse> responseObserver);

    /**
     * <pre>
     *活动查询信息
     * </pre>
     */
    public void getAllActivityInfo(AgentQueryProto.AgentInfo request,
        io.grpc.stub.StreamObserver<AgentQueryProto.AgentInfoListResponse> responseObserver);
  }

  /**
   * The synchronous form of the same five calls, implemented here by TerminalApiBlockingStub.
   */
  public static interface TerminalApiBlockingApi {

    /**
     * <pre>
     *终端信息查询
     * </pre>
     */
    public AgentQueryProto.DeviceListResponse getTerminalInfo(AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *终端回收请求
     * </pre>
     */
    public AgentQueryProto.CommonResponse terRecovery(AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *终端下发请求
     * </pre>
     */
    public AgentQueryProto.CommonResponse terIssued(AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *代理商信息查询
     * </pre>
     */
    public AgentQueryProto.AgentQueryResponse chooseAgent(AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *活动查询信息
     * </pre>
     */
    public AgentQueryProto.AgentInfoListResponse getAllActivityInfo(AgentQueryProto.AgentInfo request);
  }

  /**
   * The future-returning form of the same five calls, implemented here by TerminalApiFutureStub.
   */
  public static interface TerminalApiFutureApi {

    /**
     * <pre>
     *终端信息查询
     * </pre>
     */
    public ListenableFuture<AgentQueryProto.DeviceListResponse> getTerminalInfo(
        AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *终端回收请求
     * </pre>
     */
    public ListenableFuture<AgentQueryProto.CommonResponse> terRecovery(
        AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *终端下发请求
     * </pre>
     */
    public ListenableFuture<AgentQueryProto.CommonResponse> terIssued(
        AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *代理商信息查询
     * </pre>
     */
    public ListenableFuture<AgentQueryProto.AgentQueryResponse> chooseAgent(
        AgentQueryProto.AgentQueryRequest request);

    /**
     * <pre>
     *活动查询信息
     * </pre>
     */
    public ListenableFuture<AgentQueryProto.AgentInfoListResponse> getAllActivityInfo(
        AgentQueryProto.AgentInfo request);
  }

  /**
   * A callback-style client. Every method starts a call on the held channel with the held
   * CallOptions and returns before any reply arrives.
   */
  public static class TerminalApiStub extends io.grpc.stub.AbstractStub<TerminalApiGrpc.TerminalApiStub>
      implements TerminalApiAsyncApi {
    private TerminalApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TerminalApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it derives a stub with new options, such as a deadline, so the
     * derived copy is again a TerminalApiStub and the original stays unchanged.
     */
    @Override
    protected TerminalApiGrpc.TerminalApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TerminalApiGrpc.TerminalApiStub(channel, callOptions);
    }

    @Override
    public void getTerminalInfo(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.DeviceListResponse> responseObserver) {
      // Goes through GET_TERMINAL_INFO_RPC, so the server sees "getTerminalInfoRpc". The observer
      // gets onNext with one DeviceListResponse and then onCompleted, or gets onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_TERMINAL_INFO_RPC, getCallOptions()), request, responseObserver);
    }

    @Override
    public void terRecovery(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse> responseObserver) {
      // Same callback pattern as getTerminalInfo, under the wire name "TerRecovery".
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TER_RECOVERY_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void terIssued(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse> responseObserver) {
      // Same callback pattern, under "TerIssued"; it differs from terRecovery only in the
      // descriptor it passes.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TER_ISSUED_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void chooseAgent(AgentQueryProto.AgentQueryRequest request,
        io.grpc.stub.StreamObserver<AgentQueryProto.AgentQueryResponse> responseObserver) {
      // Same callback pattern, under "ChooseAgent", with an AgentQueryResponse as the result.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(CHOOSE_AGENT_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAllActivityInfo(AgentQueryProto.AgentInfo request,
        io.grpc.stub.StreamObserver<AgentQueryProto.AgentInfoListResponse> responseObserver) {
      // Same callback pattern, under "getAllActivityInfo"; the request is an AgentInfo.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A synchronous client whose methods return the response message directly.
   */
  public static class TerminalApiBlockingStub extends io.grpc.stub.AbstractStub<TerminalApiGrpc.TerminalApiBlockingStub>
      implements TerminalApiBlockingApi {
    private TerminalApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TerminalApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub derive configured copies, with a deadline for instance, that stay
     * TerminalApiBlockingStub.
     */
    @Override
    protected TerminalApiGrpc.TerminalApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TerminalApiGrpc.TerminalApiBlockingStub(channel, callOptions);
    }

    @Override
    public AgentQueryProto.DeviceListResponse getTerminalInfo(AgentQueryProto.AgentQueryRequest request) {
      // blockingUnaryCall builds the call from the channel and descriptor and waits for the reply.
      // A failed call is thrown here as a StatusRuntimeException instead of returning null.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_TERMINAL_INFO_RPC, getCallOptions(), request);
    }

    @Override
    public AgentQueryProto.CommonResponse terRecovery(AgentQueryProto.AgentQueryRequest request) {
      // Same blocking pattern, for TER_RECOVERY_METHOD.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TER_RECOVERY_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentQueryProto.CommonResponse terIssued(AgentQueryProto.AgentQueryRequest request) {
      // Same blocking pattern, for TER_ISSUED_METHOD.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TER_ISSUED_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentQueryProto.AgentQueryResponse chooseAgent(AgentQueryProto.AgentQueryRequest request) {
      // Same blocking pattern, for CHOOSE_AGENT_METHOD.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), CHOOSE_AGENT_METHOD, getCallOptions(), request);
    }

    @Override
    public AgentQueryProto.AgentInfoListResponse getAllActivityInfo(AgentQueryProto.AgentInfo request) {
      // Same blocking pattern, for GET_ALL_ACTIVITY_INFO_METHOD.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions(), request);
    }
  }

  /**
   * A client whose methods return ListenableFuture, so callers can attach callbacks or collect the
   * result later.
   */
  public static class TerminalApiFutureStub extends io.grpc.stub.AbstractStub<TerminalApiGrpc.TerminalApiFutureStub>
      implements TerminalApiFutureApi {
    private TerminalApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private TerminalApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub derive configured copies that stay TerminalApiFutureStub.
     */
    @Override
    protected TerminalApiGrpc.TerminalApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TerminalApiGrpc.TerminalApiFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<AgentQueryProto.DeviceListResponse> getTerminalInfo(
        AgentQueryProto.AgentQueryRequest request) {
      // The call starts before this returns; the future completes with the DeviceListResponse or
      // fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_TERMINAL_INFO_RPC, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentQueryProto.CommonResponse> terRecovery(
        AgentQueryProto.AgentQueryRequest request) {
      // Same future pattern, for TER_RECOVERY_METHOD.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TER_RECOVERY_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentQueryProto.CommonResponse> terIssued(
        AgentQueryProto.AgentQueryRequest request) {
      // Same future pattern, for TER_ISSUED_METHOD.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TER_ISSUED_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentQueryProto.AgentQueryResponse> chooseAgent(
        AgentQueryProto.AgentQueryRequest request) {
      // Same future pattern, for CHOOSE_AGENT_METHOD.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(CHOOSE_AGENT_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentQueryProto.AgentInfoListResponse> getAllActivityInfo(
        AgentQueryProto.AgentInfo request) {
      // Same future pattern, for GET_ALL_ACTIVITY_INFO_METHOD.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Registers all five descriptors under SERVICE_NAME. Each one gets its own
   * TerminalMethodHandlers holding the shared serviceImpl and a SERVER id. Each id must match its
   * descriptor's message types: pairing GET_ALL_ACTIVITY_INFO_METHOD with SERVER_CHOOSE_AGENT_ID,
   * for instance, would cast an AgentInfo to AgentQueryRequest and fail with ClassCastException at
   * request time.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final TerminalApiGrpc.TerminalApiAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            GET_TERMINAL_INFO_RPC,
            asyncUnaryCall(
                new TerminalApiGrpc.TerminalMethodHandlers<
                    AgentQueryProto.AgentQueryRequest,
                    AgentQueryProto.DeviceListResponse>(
                    serviceImpl, SERVER_GET_TERMINAL_INFO_ID)))
        .addMethod(
            TER_RECOVERY_METHOD,
            asyncUnaryCall(
                new TerminalApiGrpc.TerminalMethodHandlers<
                    AgentQueryProto.AgentQueryRequest,
                    AgentQueryProto.CommonResponse>(
                    serviceImpl, SERVER_TER_RECOVERY_ID)))
        .addMethod(
            TER_ISSUED_METHOD,
            asyncUnaryCall(
                new TerminalApiGrpc.TerminalMethodHandlers<
                    AgentQueryProto.AgentQueryRequest,
                    AgentQueryProto.CommonResponse>(
                    serviceImpl, SERVER_TER_ISSUED_ID)))
        .addMethod(
            CHOOSE_AGENT_METHOD,
            asyncUnaryCall(
                new TerminalApiGrpc.TerminalMethodHandlers<
                    AgentQueryProto.AgentQueryRequest,
                    AgentQueryProto.AgentQueryResponse>(
                    serviceImpl, SERVER_CHOOSE_AGENT_ID)))
        .addMethod(
            GET_ALL_ACTIVITY_INFO_METHOD,
            asyncUnaryCall(
                new TerminalApiGrpc.TerminalMethodHandlers<
                    AgentQueryProto.AgentInfo,
                    AgentQueryProto.AgentInfoListResponse>(
                    serviceImpl, SERVER_ACTIVITY_INFO_ID))).build();
  }

  /**
   * One dispatcher class serves every call. It implements all four ServerCalls method interfaces,
   * but bindService gives it only to asyncUnaryCall, so registered calls reach only the unary
   * invoke.
   */
  private static class TerminalMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final TerminalApiGrpc.TerminalApiAsyncApi serviceImpl;
    private final int methodId;

    public TerminalMethodHandlers(TerminalApiGrpc.TerminalApiAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Worked example: a request for "grpc.TerminalApiService/getAllActivityInfo" reaches the
      // handler built with SERVER_ACTIVITY_INFO_ID (4), so case 4 casts it to AgentInfo and calls
      // getAllActivityInfo. The unchecked casts are sound only for the pairings bindService makes.
      switch (methodId) {
        case SERVER_GET_TERMINAL_INFO_ID:
          serviceImpl.getTerminalInfo((AgentQueryProto.AgentQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentQueryProto.DeviceListResponse>) responseObserver);
          break;
        case SERVER_TER_RECOVERY_ID:
          serviceImpl.terRecovery((AgentQueryProto.AgentQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse>) responseObserver);
          break;
        case SERVER_TER_ISSUED_ID:
          serviceImpl.terIssued((AgentQueryProto.AgentQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentQueryProto.CommonResponse>) responseObserver);
          break;
        case SERVER_CHOOSE_AGENT_ID:
          serviceImpl.chooseAgent((AgentQueryProto.AgentQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentQueryProto.AgentQueryResponse>) responseObserver);
          break;
        case SERVER_ACTIVITY_INFO_ID:
          serviceImpl.getAllActivityInfo((AgentQueryProto.AgentInfo) request,
              (io.grpc.stub.StreamObserver<AgentQueryProto.AgentInfoListResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 4, and bindService never passes one.
          throw new AssertionError();
      }
    }

    /**
     * This form of invoke takes streamed requests. No call in this service streams, so every id
     * falls to the default case and throws.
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
   * Dispatch ids are numbered separately from the METHOD_ID factory keys. The two sets overlap in
   * value but are read by different switches. Case labels require these to stay compile-time
   * constants.
   */
  private static final int SERVER_GET_TERMINAL_INFO_ID = 0;
  private static final int SERVER_TER_RECOVERY_ID = 1;
  private static final int SERVER_TER_ISSUED_ID = 2;
  private static final int SERVER_CHOOSE_AGENT_ID = 3;
  private static final int SERVER_ACTIVITY_INFO_ID = 4;

  /**
   * Gives each NanoUtils marshaller a fresh, empty message to parse an incoming payload into. Each
   * factory instance is fixed to one message class by the key it is constructed with.
   */
  private static final class TerminalMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int messageType;

    TerminalMessageFactory(int messageType) {
      this.messageType = messageType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      // Worked example: GET_ALL_ACTIVITY_INFO_METHOD's request marshaller holds key 8, so each
      // parse starts from a new AgentInfo. Keys 0, 2, 4 and 6 all produce an AgentQueryRequest but
      // are kept as separate cases. The cast to T holds because each descriptor passes the key
      // matching its generic type.
      switch (messageType) {
        case METHOD_ID_GET_TERMINAL_INFO_REQ:
          return (T)new AgentQueryProto.AgentQueryRequest();
        case METHOD_ID_GET_TERMINAL_INFO_RESP:
          return (T)new AgentQueryProto.DeviceListResponse();
        case METHOD_ID_TER_RECOVERY_REQ:
          return (T)new AgentQueryProto.AgentQueryRequest();
        case METHOD_ID_TER_RECOVERY_RESP:
          return (T)new AgentQueryProto.CommonResponse();
        case METHOD_ID_TER_ISSUED_REQ:
          return (T)new AgentQueryProto.AgentQueryRequest();
        case METHOD_ID_TER_ISSUED_RESP:
          return (T)new AgentQueryProto.CommonResponse();
        case METHOD_ID_CHOOSE_AGENT_REQ:
          return (T)new AgentQueryProto.AgentQueryRequest();
        case METHOD_ID_CHOOSE_AGENT_RESP:
          return (T)new AgentQueryProto.AgentQueryResponse();
        case METHOD_ID_ACTIVITY_INFO_REQ:
          return (T)new AgentQueryProto.AgentInfo();
        case METHOD_ID_ACTIVITY_INFO_RESP:
          return (T)new AgentQueryProto.AgentInfoListResponse();
        default:
          // Reached only for a key other than 0 to 9, and no descriptor in this class passes one.
          throw new AssertionError();
      }
    }
  }
}
