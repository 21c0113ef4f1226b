/*
 * Defines the client and server bindings for a gRPC service of seven unary methods whose messages
 * are nano protobuf types. Each method's descriptor pairs a full method name with two marshallers.
 * Each marshaller builds empty messages through MethodMessageFactory, which picks a concrete class
 * from an integer id. On the server side, bindService wraps one implementation in a
 * ServiceMethodHandler per method, and the handler routes each incoming request back to the
 * matching interface method by a second integer id. On the client side, three stub kinds share the
 * same descriptors and differ only in how a result comes back: to an observer, as a return value,
 * or as a future.
 */
package app.rpc;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.NanoUtils;

/**
 * Holds only static members. The message ids, method ids and descriptors declared here form the
 * one table that both the stubs and bindService read, so a new remote method needs an entry in
 * each of them.
 */
public class MerchantSuperSearchGrpc {

  /**
   * Private so the class cannot be instantiated; callers reach everything through the static
   * fields and factory methods.
   */
  private MerchantSuperSearchGrpc() {}

  /**
   * Name under which bindService registers the definition. Each descriptor repeats this value as a
   * literal in its full method name, so changing it here means changing all seven literals too.
   */
  public static final String SERVICE_NAME = "agent.MerchantSuperSearchService";

  // Method ids dispatched by ServiceMethodHandler
  private static final int METHODID_MERCHANT_SUPER_SEARCH_LIST = 0;
  private static final int METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE = 1;
  private static final int METHODID_MERCHANT_SUPER_MER_INFO = 2;
  private static final int METHODID_GET_AGENT_BUSINESS = 3;
  private static final int METHODID_GET_MERCHANT_SEARCH_TYPE = 4;
  /**
   * Ids 5 and 6 use the same request and response classes as ids 0 and 1; only the full method
   * name sent on the wire tells them apart.
   */
  private static final int METHODID_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE = 5;
  private static final int METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE = 6;
  // Message ids created by MethodMessageFactory
  private static final int ARG_IN_MERCHANT_SUPER_SEARCH_LIST = 0;
  /**
   * Each method's input id is twice its method id and its output id is one more; for example,
   * getMerchantSearchType is method 4 with messages 8 and 9. The switch below matches each
   * constant by value, so each id must be distinct and must have a case there.
   */
  private static final int ARG_OUT_MERCHANT_SUPER_SEARCH_LIST = 1;
  private static final int ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE = 2;
  private static final int ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE = 3;
  private static final int ARG_IN_MERCHANT_SUPER_MER_INFO = 4;
  private static final int ARG_OUT_MERCHANT_SUPER_MER_INFO = 5;
  private static final int ARG_IN_GET_AGENT_BUSINESS = 6;
  private static final int ARG_OUT_GET_AGENT_BUSINESS = 7;
  private static final int ARG_IN_GET_MERCHANT_SEARCH_TYPE = 8;
  private static final int ARG_OUT_GET_MERCHANT_SEARCH_TYPE = 9;
  private static final int ARG_IN_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE = 10;
  private static final int ARG_OUT_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE = 11;
  private static final int ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE = 12;
  private static final int ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE = 13;

  /**
   * Supplies empty message instances to the nano marshallers: when a marshaller parses bytes for a
   * call, it takes a fresh object from this factory and fills it. One class serves every message
   * type by switching on the id given at construction, instead of one factory per message.
   */
  private static final class MethodMessageFactory<T extends com.google.protobuf.nano.MessageNano>
          implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    /**
     * Fixed at construction and not checked there; an unknown id only fails later, when
     * newInstance runs.
     */
    private final int messageId;

    MethodMessageFactory(int messageId) {
      this.messageId = messageId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      // Returns a new object on every call, so a parsed message is never shared between calls. The
      // unchecked cast to T holds only if the id matches the type argument the factory was created
      // with. For example, the factory built with id 6 must be typed AgentBusinessRequest, because
      // this switch returns that class for 6.
      switch (messageId) {
        case ARG_IN_MERCHANT_SUPER_SEARCH_LIST:
          return (T) new MerchantSearchProto.SearchRequest();

        case ARG_OUT_MERCHANT_SUPER_SEARCH_LIST:
          return (T) new MerchantSearchProto.SearchResponse();

        // The aggregate call takes the same SearchRequest as the list call and differs only in its
        // output type, AggregateResponse.
        case ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE:
          return (T) new MerchantSearchProto.SearchRequest();

        case ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE:
          return (T) new MerchantSearchProto.AggregateResponse();

        case ARG_IN_MERCHANT_SUPER_MER_INFO:
          return (T) new MerchantSearchProto.MerInfoRequest();

        case ARG_OUT_MERCHANT_SUPER_MER_INFO:
          return (T) new MerchantSearchProto.MerInfoResponse();

        case ARG_IN_GET_AGENT_BUSINESS:
          return (T) new MerchantSearchProto.AgentBusinessRequest();

        case ARG_OUT_GET_AGENT_BUSINESS:
          return (T) new MerchantSearchProto.AgentBusinessResponse();

        // This is the only message in the service taken from LegacyMessages. The
        // getMerchantSearchType descriptor, both client interfaces and the handler cast all use
        // this same class, so changing it means changing all of them together.
        case ARG_IN_GET_MERCHANT_SEARCH_TYPE:
          return (T) new LegacyMessages.CheckAppInfoRequest();

        case ARG_OUT_GET_MERCHANT_SEARCH_TYPE:
          return (T) new MerchantSearchProto.SearchTypeResponse();

        // Ids 10 to 13 return the same classes as ids 0 to 3, matching the descriptor types of the
        // two by-search-type methods.
        case ARG_IN_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE:
          return (T) new MerchantSearchProto.SearchRequest();

        case ARG_OUT_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE:
          return (T) new MerchantSearchProto.SearchResponse();

        case ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE:
          return (T) new MerchantSearchProto.SearchRequest();

        case ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE:
          return (T) new MerchantSearchProto.AggregateResponse();

        // Reached only for an id with no case above, so the AssertionError surfaces while a
        // message is being unmarshalled, not when the factory is built.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * One descriptor per remote method, each assigned once in the static block below. The type
   * parameters must agree with the marshallers built there, because the stubs and the handler use
   * these same types.
   */
  public static final io.grpc.MethodDescriptor<MerchantSearchProto.SearchRequest,
      MerchantSearchProto.SearchResponse> METHOD_MERCHANT_SUPER_SEARCH_LIST;

  public static final io.grpc.MethodDescriptor<MerchantSearchProto.SearchRequest,
      MerchantSearchProto.AggregateResponse> METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE;

  public static final io.grpc.MethodDescriptor<MerchantSearchProto.MerInfoRequest,
      MerchantSearchProto.MerInfoResponse> METHOD_MERCHANT_SUPER_MER_INFO;

  public static final io.grpc.MethodDescriptor<MerchantSearchProto.AgentBusinessRequest,
      MerchantSearchProto.AgentBusinessResponse> METHOD_GET_AGENT_BUSINESS;

  public static final io.grpc.MethodDescriptor<LegacyMessages.CheckAppInfoRequest,
      MerchantSearchProto.SearchTypeResponse> METHOD_GET_MERCHANT_SEARCH_TYPE;

  public static final io.grpc.MethodDescriptor<MerchantSearchProto.SearchRequest,
      MerchantSearchProto.SearchResponse> METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE;

  public static final io.grpc.MethodDescriptor<MerchantSearchProto.SearchRequest,
      MerchantSearchProto.AggregateResponse> METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE;

  static {
    // All seven descriptors share this UNARY type, which is why bindService wraps every handler
    // with asyncUnaryCall and the stubs use only unary client calls.
    MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
    // Trace for the first entry: the full name becomes
    // agent.MerchantSuperSearchService/merchantSuperSearchList, the request marshaller uses
    // factory id 0 and yields SearchRequest, and the response marshaller uses id 1 and yields
    // SearchResponse.
    METHOD_MERCHANT_SUPER_SEARCH_LIST = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "merchantSuperSearchList"),
        NanoUtils.<MerchantSearchProto.SearchRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchRequest>(ARG_IN_MERCHANT_SUPER_SEARCH_LIST)),
        NanoUtils.<MerchantSearchProto.SearchResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchResponse>(ARG_OUT_MERCHANT_SUPER_SEARCH_LIST)));
    // Same shape with ids 2 and 3; only the response class, AggregateResponse, differs from the
    // list method.
    METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "merchantSuperSearchAggregate"),
        NanoUtils.<MerchantSearchProto.SearchRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchRequest>(ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE)),
        NanoUtils.<MerchantSearchProto.AggregateResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.AggregateResponse>(ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE)));
    METHOD_MERCHANT_SUPER_MER_INFO = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "merchantSuperMerInfo"),
        NanoUtils.<MerchantSearchProto.MerInfoRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.MerInfoRequest>(ARG_IN_MERCHANT_SUPER_MER_INFO)),
        NanoUtils.<MerchantSearchProto.MerInfoResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.MerInfoResponse>(ARG_OUT_MERCHANT_SUPER_MER_INFO)));
    // Ids 6 and 7 select AgentBusinessRequest and AgentBusinessResponse in the factory switch.
    METHOD_GET_AGENT_BUSINESS = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "getAgentBusiness"),
        NanoUtils.<MerchantSearchProto.AgentBusinessRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.AgentBusinessRequest>(ARG_IN_GET_AGENT_BUSINESS)),
        NanoUtils.<MerchantSearchProto.AgentBusinessResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.AgentBusinessResponse>(ARG_OUT_GET_AGENT_BUSINESS)));
    // Factory ids 8 and 9 give CheckAppInfoRequest in and SearchTypeResponse out, the mixed
    // pairing noted in newInstance.
    METHOD_GET_MERCHANT_SEARCH_TYPE = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "getMerchantSearchType"),
        NanoUtils.<LegacyMessages.CheckAppInfoRequest>marshaller(
            new MethodMessageFactory<LegacyMessages.CheckAppInfoRequest>(ARG_IN_GET_MERCHANT_SEARCH_TYPE)),
        NanoUtils.<MerchantSearchProto.SearchTypeResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchTypeResponse>(ARG_OUT_GET_MERCHANT_SEARCH_TYPE)));
    METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "merchantSuperSearchListBySearchType"),
        NanoUtils.<MerchantSearchProto.SearchRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchRequest>(ARG_IN_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE)),
        NanoUtils.<MerchantSearchProto.SearchResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchResponse>(ARG_OUT_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE)));
    // The last descriptor uses ids 12 and 13. Static initialisation completes before any other
    // code can read these fields, so the stubs and bindService always see all seven set.
    METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE = MethodDescriptor.create(type,
        MethodDescriptor.generateFullMethodName(
            "agent.MerchantSuperSearchService", "merchantSuperSearchAggregateBySearchType"),
        NanoUtils.<MerchantSearchProto.SearchRequest>marshaller(
            new MethodMessageFactory<MerchantSearchProto.SearchRequest>(ARG_IN_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE)),
        NanoUtils.<MerchantSearchProto.AggregateResponse>marshaller(
            new MethodMessageFactory<MerchantSearchProto.AggregateResponse>(ARG_OUT_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE)));
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MerchantSuperSearchStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub over the given channel with default call options; this method
    // neither creates nor closes the channel.
    return new MerchantSuperSearchStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MerchantSuperSearchBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub hold the calling thread until the server replies or the call fails.
    return new MerchantSuperSearchBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static MerchantSuperSearchFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return at once with a ListenableFuture that later completes with the
    // response or with the failure.
    return new MerchantSuperSearchFutureStub(channel);
  }

  /**
   * Contract a server implements; bindService routes each of the seven incoming calls to the
   * method of the same name here. Each method gets one request and answers through the observer
   * rather than through a return value. The async stub also implements these signatures.
   */
  public static interface MerchantSuperSearchImplBase {

    public void merchantSuperSearchList(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse> responseObserver);

    public void merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver);

    public void merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.MerInfoResponse> responseObserver);

    public void getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AgentBusinessResponse> responseObserver);

    public void getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchTypeResponse> responseObserver);

    public void merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse> responseObserver);

    public void merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver);
  }

  /**
   * Client contract that returns each response directly; MerchantSuperSearchBlockingStub
   * implements it.
   */
  public static interface MerchantSuperSearchBlockingClient {

    public MerchantSearchProto.SearchResponse merchantSuperSearchList(MerchantSearchProto.SearchRequest request);

    public MerchantSearchProto.AggregateResponse merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request);

    public MerchantSearchProto.MerInfoResponse merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request);

    public MerchantSearchProto.AgentBusinessResponse getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request);

    public MerchantSearchProto.SearchTypeResponse getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request);

    public MerchantSearchProto.SearchResponse merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request);

    public MerchantSearchProto.AggregateResponse merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request);
  }

  /**
   * Client contract that returns futures, implemented by MerchantSuperSearchFutureStub. Its method
   * names and request types mirror the other two interfaces one for one.
   */
  public static interface MerchantSuperSearchFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchResponse> merchantSuperSearchList(
        MerchantSearchProto.SearchRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AggregateResponse> merchantSuperSearchAggregate(
        MerchantSearchProto.SearchRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.MerInfoResponse> merchantSuperMerInfo(
        MerchantSearchProto.MerInfoRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AgentBusinessResponse> getAgentBusiness(
        MerchantSearchProto.AgentBusinessRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchTypeResponse> getMerchantSearchType(
        LegacyMessages.CheckAppInfoRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchResponse> merchantSuperSearchListBySearchType(
        MerchantSearchProto.SearchRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AggregateResponse> merchantSuperSearchAggregateBySearchType(
        MerchantSearchProto.SearchRequest request);
  }

  /**
   * Adapts one service implementation to the server call wrappers. Implementing all four
   * call-shape interfaces lets one class be passed to any wrapper, but bindService only hands it
   * to asyncUnaryCall, so only the request-and-observer invoke below is reached through that path.
   */
  private static class ServiceMethodHandler<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The same instance is shared by all seven handlers created in one bindService call.
     */
    private final MerchantSuperSearchImplBase serviceImpl;
    /**
     * Selects which implementation method invoke calls; it must be one of the METHODID constants.
     */
    private final int methodId;

    public ServiceMethodHandler(MerchantSuperSearchImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes by method id and casts the generic request and observer to concrete types. The
      // casts are unchecked, so they hold only while bindService pairs each id with a descriptor
      // of the same request and response types.
      switch (methodId) {
        case METHODID_MERCHANT_SUPER_SEARCH_LIST:
          serviceImpl.merchantSuperSearchList((MerchantSearchProto.SearchRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse>) responseObserver);
          break;
        // Uses the same SearchRequest cast as the list case; only the observer's response type
        // differs.
        case METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE:
          serviceImpl.merchantSuperSearchAggregate((MerchantSearchProto.SearchRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse>) responseObserver);
          break;
        case METHODID_MERCHANT_SUPER_MER_INFO:
          serviceImpl.merchantSuperMerInfo((MerchantSearchProto.MerInfoRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.MerInfoResponse>) responseObserver);
          break;
        case METHODID_GET_AGENT_BUSINESS:
          serviceImpl.getAgentBusiness((MerchantSearchProto.AgentBusinessRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.AgentBusinessResponse>) responseObserver);
          break;
        // Here the request is cast to LegacyMessages.CheckAppInfoRequest, the class produced by
        // message id 8.
        case METHODID_GET_MERCHANT_SEARCH_TYPE:
          serviceImpl.getMerchantSearchType((LegacyMessages.CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.SearchTypeResponse>) responseObserver);
          break;
        case METHODID_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE:
          serviceImpl.merchantSuperSearchListBySearchType((MerchantSearchProto.SearchRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse>) responseObserver);
          break;
        case METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE:
          serviceImpl.merchantSuperSearchAggregateBySearchType((MerchantSearchProto.SearchRequest) request,
              (io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse>) responseObserver);
          break;
        // Reached only for an id outside 0 to 6.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls, where the handler would return an
     * observer for incoming requests. No descriptor here is streaming, so the switch has no cases
     * and every call throws.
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
   * Builds the server-side definition that is handed to a server builder. Each addMethod pairs a
   * descriptor with a handler carrying the matching method id, and each handler's type arguments
   * repeat that descriptor's types. The one serviceImpl receives all seven methods.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final MerchantSuperSearchImplBase serviceImpl) {
    // The definition is keyed by SERVICE_NAME; every descriptor's full name starts with the same
    // service string.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_MERCHANT_SUPER_SEARCH_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.SearchRequest,
              MerchantSearchProto.SearchResponse>(
                serviceImpl, METHODID_MERCHANT_SUPER_SEARCH_LIST)))
        .addMethod(
          METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.SearchRequest,
              MerchantSearchProto.AggregateResponse>(
                serviceImpl, METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE)))
        .addMethod(
          METHOD_MERCHANT_SUPER_MER_INFO,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.MerInfoRequest,
              MerchantSearchProto.MerInfoResponse>(
                serviceImpl, METHODID_MERCHANT_SUPER_MER_INFO)))
        .addMethod(
          METHOD_GET_AGENT_BUSINESS,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.AgentBusinessRequest,
              MerchantSearchProto.AgentBusinessResponse>(
                serviceImpl, METHODID_GET_AGENT_BUSINESS)))
        .addMethod(
          METHOD_GET_MERCHANT_SEARCH_TYPE,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              LegacyMessages.CheckAppInfoRequest,
              MerchantSearchProto.SearchTypeResponse>(
                serviceImpl, METHODID_GET_MERCHANT_SEARCH_TYPE)))
        .addMethod(
          METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.SearchRequest,
              MerchantSearchProto.SearchResponse>(
                serviceImpl, METHODID_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE)))
        .addMethod(
          METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ServiceMethodHandler<
              MerchantSearchProto.SearchRequest,
              MerchantSearchProto.AggregateResponse>(
                serviceImpl, METHODID_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE)))
        .build();
  }

  /**
   * Async stub: each method starts the call and returns at once, and the response or error arrives
   * later on the supplied observer. It reuses the server interface's signatures, which already
   * have the request-plus-observer shape needed here.
   */
  public static class MerchantSuperSearchStub extends io.grpc.stub.AbstractStub<MerchantSuperSearchStub>
      implements MerchantSuperSearchImplBase {
    /**
     * Reached only through newStub; the two-argument form below is used by build.
     */
    private MerchantSuperSearchStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSuperSearchStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-method, such as one that sets a deadline, needs a copy
     * with new call options. Returning this subclass keeps the copy's type and its service
     * methods.
     */
    @Override
    protected MerchantSuperSearchStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSuperSearchStub(channel, callOptions);
    }

    @Override
    public void merchantSuperSearchList(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
      // Opens a new ClientCall for each invocation with this stub's current call options, then
      // sends the single request; nothing is reused between calls.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern as the list call, against the aggregate descriptor, so the observer receives an
     * AggregateResponse.
     */
    @Override
    public void merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.MerInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_MER_INFO, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AgentBusinessResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_BUSINESS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchTypeResponse> responseObserver) {
      // The request is encoded by the descriptor's id 8 marshaller, which is built around
      // CheckAppInfoRequest.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MERCHANT_SEARCH_TYPE, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.SearchResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request,
        io.grpc.stub.StreamObserver<MerchantSearchProto.AggregateResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits for the single response and returns it; a failed call is
   * thrown as an exception rather than returned.
   */
  public static class MerchantSuperSearchBlockingStub extends io.grpc.stub.AbstractStub<MerchantSuperSearchBlockingStub>
      implements MerchantSuperSearchBlockingClient {
    private MerchantSuperSearchBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSuperSearchBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy hook as in the async stub, producing a blocking stub that keeps the new options.
     */
    @Override
    protected MerchantSuperSearchBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSuperSearchBlockingStub(channel, callOptions);
    }

    @Override
    public MerchantSearchProto.SearchResponse merchantSuperSearchList(MerchantSearchProto.SearchRequest request) {
      // Passes the channel and descriptor rather than a ready ClientCall, so blockingUnaryCall
      // creates the call itself with these options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MERCHANT_SUPER_SEARCH_LIST, getCallOptions(), request);
    }

    /**
     * Returns the AggregateResponse decoded with factory id 3.
     */
    @Override
    public MerchantSearchProto.AggregateResponse merchantSuperSearchAggregate(MerchantSearchProto.SearchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE, getCallOptions(), request);
    }

    @Override
    public MerchantSearchProto.MerInfoResponse merchantSuperMerInfo(MerchantSearchProto.MerInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MERCHANT_SUPER_MER_INFO, getCallOptions(), request);
    }

    @Override
    public MerchantSearchProto.AgentBusinessResponse getAgentBusiness(MerchantSearchProto.AgentBusinessRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_AGENT_BUSINESS, getCallOptions(), request);
    }

    @Override
    public MerchantSearchProto.SearchTypeResponse getMerchantSearchType(LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_MERCHANT_SEARCH_TYPE, getCallOptions(), request);
    }

    @Override
    public MerchantSearchProto.SearchResponse merchantSuperSearchListBySearchType(MerchantSearchProto.SearchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE, getCallOptions(), request);
    }

    @Override
    public MerchantSearchProto.AggregateResponse merchantSuperSearchAggregateBySearchType(MerchantSearchProto.SearchRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE, getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns at once with a ListenableFuture that completes with the
   * response or fails with the call's error.
   */
  public static class MerchantSuperSearchFutureStub extends io.grpc.stub.AbstractStub<MerchantSuperSearchFutureStub>
      implements MerchantSuperSearchFutureClient {
    private MerchantSuperSearchFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSuperSearchFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy hook for this stub type, as in the other two stubs.
     */
    @Override
    protected MerchantSuperSearchFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSuperSearchFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchResponse> merchantSuperSearchList(
        MerchantSearchProto.SearchRequest request) {
      // As in the async stub, a new ClientCall is opened per invocation; cancelling the returned
      // future cancels that call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_LIST, getCallOptions()), request);
    }

    /**
     * Same as the list method but bound to the aggregate descriptor, so the future completes with
     * an AggregateResponse.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AggregateResponse> merchantSuperSearchAggregate(
        MerchantSearchProto.SearchRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.MerInfoResponse> merchantSuperMerInfo(
        MerchantSearchProto.MerInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_MER_INFO, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AgentBusinessResponse> getAgentBusiness(
        MerchantSearchProto.AgentBusinessRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_BUSINESS, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchTypeResponse> getMerchantSearchType(
        LegacyMessages.CheckAppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_MERCHANT_SEARCH_TYPE, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.SearchResponse> merchantSuperSearchListBySearchType(
        MerchantSearchProto.SearchRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantSearchProto.AggregateResponse> merchantSuperSearchAggregateBySearchType(
        MerchantSearchProto.SearchRequest request) {
      // Last of the seven future methods. Adding a remote method means adding a matching one here,
      // in the other two stubs, in both client interfaces, in ImplBase and in the handler switch.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE, getCallOptions()), request);
    }
  }
}
