/*
 * Defines client and server plumbing for a gRPC service named agent.MerchantSearchService with
 * three unary calls over nano protobuf messages. Each call has one shared MethodDescriptor. Its
 * marshallers get empty messages from MerchantSearchMessageFactory, keyed by a message type id.
 * Clients wrap a Channel in a callback, blocking or future stub, and each stub method starts a
 * call on that channel with the matching descriptor and the stub's current CallOptions. On the
 * server side, bindService registers each descriptor with a MerchantSearchMethodHandlers whose
 * method id picks which MerchantSearchAsyncApi method receives the decoded request.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;

public class MerchantSearchServiceGrpc {

  /**
   * The private empty constructor keeps the outer class from being instantiated; it is used only
   * through its static members and nested types.
   */
  private MerchantSearchServiceGrpc() {}

  /**
   * bindService uses this as the service name, while the descriptors below spell the same string
   * out literally; the two must stay equal, because ServerServiceDefinition refuses a method whose
   * service part differs from the definition's name.
   */
  public static final String SERVICE_NAME = "agent.MerchantSearchService";

  // Message type ids handed to MerchantSearchMessageFactory.
  private static final int MPAGE_INFO_REQUEST = 0;
  private static final int MPAGE_INFO_RESPONSE = 1;
  private static final int BP_ID_REQUEST = 2;
  private static final int BP_ID_RESPONSE = 3;
  private static final int AGENT_SERVICES_REQUEST = 4;
  /**
   * The six ids only need to be distinct and to have a case in
   * MerchantSearchMessageFactory.newInstance; an id without a case would make newInstance throw
   * AssertionError as soon as a marshaller asks for a message of that kind.
   */
  private static final int AGENT_SERVICES_RESPONSE = 5;

  /**
   * Descriptor for getMpageInfoRpc, with the full name
   * "agent.MerchantSearchService/getMpageInfoRpc" formed by joining service and method with a
   * slash. Its request marshaller's factory holds id 0 and yields MpageInfoRequest, and its
   * response marshaller's factory holds id 1 and yields MpageInfoResponse. It is built once when
   * the class loads and shared by all stubs and by bindService.
   */
  public static final MethodDescriptor<MerchantSearchMessages.MpageInfoRequest,
      MerchantSearchMessages.MpageInfoResponse> getMpageInfoRpcMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.MerchantSearchService", "getMpageInfoRpc"),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.MpageInfoRequest>(
              MPAGE_INFO_REQUEST)),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.MpageInfoResponse>(
              MPAGE_INFO_RESPONSE)));
  /**
   * Same shape for getBpId: ids 2 and 3 make the factory yield BpIdRequest and BpIdResponse. The
   * type arguments written here must agree with those ids, because newInstance casts without a
   * check.
   */
  public static final MethodDescriptor<MerchantSearchMessages.BpIdRequest,
      MerchantSearchMessages.BpIdResponse> getBpIdMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.MerchantSearchService", "getBpId"),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.BpIdRequest>(
              BP_ID_REQUEST)),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.BpIdResponse>(
              BP_ID_RESPONSE)));
  /**
   * Same shape for getAgentServices, with message ids 4 and 5.
   */
  public static final MethodDescriptor<MerchantSearchMessages.AgentServicesRequest,
      MerchantSearchMessages.AgentServicesResponse> getAgentServicesMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.MerchantSearchService", "getAgentServices"),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.AgentServicesRequest>(
              AGENT_SERVICES_REQUEST)),
          NanoUtils.marshaller(new MerchantSearchMessageFactory<MerchantSearchMessages.AgentServicesResponse>(
              AGENT_SERVICES_RESPONSE)));

  /**
   * Returns a callback stub with default CallOptions; each result arrives later on the
   * StreamObserver passed to the call.
   */
  public static MerchantSearchStub newStub(io.grpc.Channel channel) {
    return new MerchantSearchStub(channel);
  }

  /**
   * Returns a stub whose calls hold the calling thread until the server answers or the call fails.
   */
  public static MerchantSearchBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new MerchantSearchBlockingStub(channel);
  }

  /**
   * Returns a stub whose calls return at once with a ListenableFuture that completes with the
   * response or with the failure.
   */
  public static MerchantSearchFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new MerchantSearchFutureStub(channel);
  }

  /**
   * Serves both sides: bindService hands decoded requests to an implementation of this interface,
   * and MerchantSearchStub implements it for clients. For a unary call the observer takes one
   * onNext followed by onCompleted, or a single onError.
   */
  public static interface MerchantSearchAsyncApi {

    public void getMpageInfoRpc(MerchantSearchMessages.MpageInfoRequest request,
                                io.grpc.stub.StreamObserver<MerchantSearchMessages.MpageInfoResponse> responseObserver);

    public void getAgentServices(MerchantSearchMessages.AgentServicesRequest request,
                                 io.grpc.stub.StreamObserver<MerchantSearchMessages.AgentServicesResponse> responseObserver);

    public void getBpId(MerchantSearchMessages.BpIdRequest request,
                        io.grpc.stub.StreamObserver<MerchantSearchMessages.BpIdResponse> responseObserver);
  }

  /**
   * Synchronous form of the same three calls, implemented by MerchantSearchBlockingStub; each
   * method returns the single response.
   */
  public static interface MerchantSearchBlockingApi {

    public MerchantSearchMessages.MpageInfoResponse getMpageInfoRpc(MerchantSearchMessages.MpageInfoRequest request);

    public MerchantSearchMessages.AgentServicesResponse getAgentServices(MerchantSearchMessages.AgentServicesRequest request);

    public MerchantSearchMessages.BpIdResponse getBpId(MerchantSearchMessages.BpIdRequest request);
  }

  /**
   * Future-returning form of the same three calls, implemented by MerchantSearchFutureStub.
   */
  public static interface MerchantSearchFutureApi {

    public ListenableFuture<MerchantSearchMessages.MpageInfoResponse> getMpageInfoRpc(
        MerchantSearchMessages.MpageInfoRequest request);

    public ListenableFuture<MerchantSearchMessages.AgentServicesResponse> getAgentServices(
        MerchantSearchMessages.AgentServicesRequest request);

    public ListenableFuture<MerchantSearchMessages.BpIdResponse> getBpId(
        MerchantSearchMessages.BpIdRequest request);
  }

  /**
   * Callback stub. AbstractStub stores the channel and CallOptions, and its with* methods call
   * build to produce a new stub with changed options, leaving this instance as it was.
   */
  public static class MerchantSearchStub extends io.grpc.stub.AbstractStub<MerchantSearchStub>
      implements MerchantSearchAsyncApi {
    private MerchantSearchStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this for every option change, for example withDeadlineAfter; returning
     * this subclass keeps chained calls typed as MerchantSearchStub.
     */
    @Override
    protected MerchantSearchStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSearchStub(channel, callOptions);
    }

    @Override
    public void getMpageInfoRpc(MerchantSearchMessages.MpageInfoRequest request,
                                io.grpc.stub.StreamObserver<MerchantSearchMessages.MpageInfoResponse> responseObserver) {
      // A new ClientCall is created for each invocation, so options on this stub, such as a
      // deadline, apply to this call alone; the method returns before any response arrives.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMpageInfoRpcMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentServices(MerchantSearchMessages.AgentServicesRequest request,
                                 io.grpc.stub.StreamObserver<MerchantSearchMessages.AgentServicesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAgentServicesMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getBpId(MerchantSearchMessages.BpIdRequest request,
                        io.grpc.stub.StreamObserver<MerchantSearchMessages.BpIdResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBpIdMethod, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub; a failed call surfaces as a StatusRuntimeException thrown from the method
   * instead of a returned response.
   */
  public static class MerchantSearchBlockingStub extends io.grpc.stub.AbstractStub<MerchantSearchBlockingStub>
      implements MerchantSearchBlockingApi {
    private MerchantSearchBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MerchantSearchBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSearchBlockingStub(channel, callOptions);
    }

    @Override
    public MerchantSearchMessages.MpageInfoResponse getMpageInfoRpc(MerchantSearchMessages.MpageInfoRequest request) {
      // blockingUnaryCall takes the channel and descriptor rather than a prepared ClientCall,
      // because it creates the call itself and waits for the single reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMpageInfoRpcMethod, getCallOptions(), request);
    }

    @Override
    public MerchantSearchMessages.AgentServicesResponse getAgentServices(MerchantSearchMessages.AgentServicesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAgentServicesMethod, getCallOptions(), request);
    }

    @Override
    public MerchantSearchMessages.BpIdResponse getBpId(MerchantSearchMessages.BpIdRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBpIdMethod, getCallOptions(), request);
    }
  }

  /**
   * Future stub; each method starts the call and returns without waiting for the reply.
   */
  public static class MerchantSearchFutureStub extends io.grpc.stub.AbstractStub<MerchantSearchFutureStub>
      implements MerchantSearchFutureApi {
    private MerchantSearchFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MerchantSearchFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSearchFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<MerchantSearchMessages.MpageInfoResponse> getMpageInfoRpc(
        MerchantSearchMessages.MpageInfoRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMpageInfoRpcMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<MerchantSearchMessages.AgentServicesResponse> getAgentServices(
        MerchantSearchMessages.AgentServicesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAgentServicesMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<MerchantSearchMessages.BpIdResponse> getBpId(
        MerchantSearchMessages.BpIdRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBpIdMethod, getCallOptions()), request);
    }
  }

  /**
   * Method ids used only on the server side to route inside MerchantSearchMethodHandlers. They are
   * separate from the message type ids above: getBpId has method id 1 but message ids 2 and 3.
   */
  private static final int MPAGE_INFO_METHOD_ID2 = 0;
  private static final int BP_ID_METHOD_ID = 1;
  private static final int AGENT_SERVICES_METHOD_ID = 2;

  /**
   * Adapter that grpc's ServerCalls invoke for a bound method. It implements all four handler
   * shapes, but bindService passes it only to asyncUnaryCall, so only the unary invoke runs.
   */
  private static class MerchantSearchMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final MerchantSearchAsyncApi serviceImpl;
    private final int methodId;

    public MerchantSearchMethodHandlers(MerchantSearchAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes on the id fixed at construction. The unchecked casts hold because bindService pairs
      // each id with the descriptor whose marshaller decodes the matching request type; for
      // example, id 1 hands a BpIdRequest to serviceImpl.getBpId.
      switch (methodId) {
        case MPAGE_INFO_METHOD_ID2:
          serviceImpl.getMpageInfoRpc((MerchantSearchMessages.MpageInfoRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchMessages.MpageInfoResponse>) responseObserver);
          break;
        case AGENT_SERVICES_METHOD_ID:
          serviceImpl.getAgentServices((MerchantSearchMessages.AgentServicesRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchMessages.AgentServicesResponse>) responseObserver);
          break;
        case BP_ID_METHOD_ID:
          serviceImpl.getBpId((MerchantSearchMessages.BpIdRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchMessages.BpIdResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming call, so every id reaches the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the definition a server registers. It creates one handler object per call, all sharing
   * serviceImpl, which may therefore receive calls from several threads at once.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final MerchantSearchAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            getMpageInfoRpcMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MerchantSearchMethodHandlers<
                    MerchantSearchMessages.MpageInfoRequest,
                    MerchantSearchMessages.MpageInfoResponse>(
                    serviceImpl, MPAGE_INFO_METHOD_ID2)))
        .addMethod(
            getBpIdMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MerchantSearchMethodHandlers<
                    MerchantSearchMessages.BpIdRequest,
                    MerchantSearchMessages.BpIdResponse>(
                    serviceImpl, BP_ID_METHOD_ID)))
        .addMethod(
            getAgentServicesMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MerchantSearchMethodHandlers<
                    MerchantSearchMessages.AgentServicesRequest,
                    MerchantSearchMessages.AgentServicesResponse>(
                    serviceImpl, AGENT_SERVICES_METHOD_ID))).build();
  }

  /**
   * Supplies empty message instances to the nano marshallers; the marshaller asks for a new
   * instance each time it parses incoming bytes, so no two decoded messages share an object.
   */
  private static final class MerchantSearchMessageFactory<T extends MessageNano>
      implements MessageNanoFactory<T> {
    private final int messageType;

    MerchantSearchMessageFactory(int type) {
      messageType = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      MessageNano message;
      // Maps each message type id to a new instance. For example, the response marshaller of
      // getBpId holds id 3 and receives a new BpIdResponse. Ids outside 0 to 5 throw
      // AssertionError.
      switch(messageType) {

        case MPAGE_INFO_REQUEST:
          message = new MerchantSearchMessages.MpageInfoRequest();
          break;
        case MPAGE_INFO_RESPONSE:
          message = new MerchantSearchMessages.MpageInfoResponse();
          break;
        case BP_ID_REQUEST:
          message = new MerchantSearchMessages.BpIdRequest();
          break;
        case BP_ID_RESPONSE:
          message = new MerchantSearchMessages.BpIdResponse();
          break;
        case AGENT_SERVICES_REQUEST:
          message = new MerchantSearchMessages.AgentServicesRequest();
          break;
        case AGENT_SERVICES_RESPONSE:
          message = new MerchantSearchMessages.AgentServicesResponse();
          break;
        default:
          throw new AssertionError();
      }
      // The cast is correct only when T matches the class chosen for the id, as the descriptors
      // above pair them. A mismatch would surface as ClassCastException where the message is used
      // as T, not here.
      return (T) message;
    }
  }
}
