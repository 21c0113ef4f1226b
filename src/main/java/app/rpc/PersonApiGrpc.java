/*
 * Defines the client and server plumbing for a remote person service with three unary calls, one
 * that fetches and two that write, and each takes a RecordMessage. Three static method descriptors
 * hold the wire names and the nano-protobuf marshallers, and both sides use them. Clients get an
 * async, blocking or future stub bound to a Channel, and each stub call opens a new call on that
 * channel with the stub's call options and one of the descriptors. On the server, bindService
 * wraps an implementation in one MethodHandlers per method, keyed by a numeric id that the
 * handler's switch maps back to the matching implementation method.
 */
package app.rpc;

public class PersonApiGrpc {

  /**
   * The private constructor keeps the class a holder of static members; it is never instantiated.
   */
  private PersonApiGrpc() {}

  /**
   * The server definition is registered under this name. The descriptors below repeat the same
   * literal in their full method names, so the two must change together, or the descriptors will
   * not belong to the service that bindService builds.
   */
  public static final String SERVICE_NAME = "grpc.PersonApiService";

  /**
   * Descriptor for the fetch call. UNARY means exactly one request message and one response
   * message. The full name joins service and method with a slash, giving
   * "grpc.PersonApiService/getPersonInfoRpc", and client and server must agree on this path.
   */
  public static final io.grpc.MethodDescriptor<ActivityCenterProto.RecordMessage,
      ActivityCenterProto.ContainerMessage> METHOD_GET_PERSON_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.PersonApiService", "getPersonInfoRpc"),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.RecordMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.RecordMessage>() {
                // The marshaller asks this factory for an empty message each time it parses
                // incoming bytes, so each decoded request gets its own instance.
                public ActivityCenterProto.RecordMessage newInstance() {
                  return new ActivityCenterProto.RecordMessage();
                }
              }),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.ContainerMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.ContainerMessage>() {
                public ActivityCenterProto.ContainerMessage newInstance() {
                  return new ActivityCenterProto.ContainerMessage();
                }
              }));
  /**
   * The save call takes the same request type as the fetch, but its reply is a StringPairMessage,
   * and that reply's marshaller needs its own factory for the type.
   */
  public static final io.grpc.MethodDescriptor<ActivityCenterProto.RecordMessage,
      ActivityCenterProto.StringPairMessage> METHOD_SAVE_PERSON_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.PersonApiService", "savePersonInfoRpc"),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.RecordMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.RecordMessage>() {
                public ActivityCenterProto.RecordMessage newInstance() {
                  return new ActivityCenterProto.RecordMessage();
                }
              }),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.StringPairMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.StringPairMessage>() {
                public ActivityCenterProto.StringPairMessage newInstance() {
                  return new ActivityCenterProto.StringPairMessage();
                }
              }));
  /**
   * The update call has the same request and response types as save. Only the full name
   * "grpc.PersonApiService/updatePersonInfoRpc" tells the two apart on the wire.
   */
  public static final io.grpc.MethodDescriptor<ActivityCenterProto.RecordMessage,
      ActivityCenterProto.StringPairMessage> METHOD_UPDATE_PERSON_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.PersonApiService", "updatePersonInfoRpc"),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.RecordMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.RecordMessage>() {
                public ActivityCenterProto.RecordMessage newInstance() {
                  return new ActivityCenterProto.RecordMessage();
                }
              }),
          io.grpc.protobuf.nano.NanoUtils.<ActivityCenterProto.StringPairMessage>marshaller(
              new io.grpc.protobuf.nano.MessageNanoFactory<ActivityCenterProto.StringPairMessage>() {
                public ActivityCenterProto.StringPairMessage newInstance() {
                  return new ActivityCenterProto.StringPairMessage();
                }
              }));

  /**
   * Creates a new async stub for the service
   */
  public static PersonApiServiceStub newStub(io.grpc.Channel channel) {
    return new PersonApiServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static PersonApiServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new PersonApiServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static PersonApiServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new PersonApiServiceFutureStub(channel);
  }

  /**
   * This is the server-side contract and also the async client's interface. For each unary call,
   * an implementation is expected to reply through responseObserver with one onNext followed by
   * onCompleted, or with onError. The method itself returns no result value.
   */
  public static interface PersonApiService {

    public void getPersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.ContainerMessage> responseObserver);

    public void savePersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver);

    public void updatePersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver);
  }

  /**
   * The blocking stub uses these signatures, and each call returns the single response directly.
   */
  public static interface PersonApiServiceBlockingClient {

    public ActivityCenterProto.ContainerMessage getPersonInfoRpc(ActivityCenterProto.RecordMessage request);

    public ActivityCenterProto.StringPairMessage savePersonInfoRpc(ActivityCenterProto.RecordMessage request);

    public ActivityCenterProto.StringPairMessage updatePersonInfoRpc(ActivityCenterProto.RecordMessage request);
  }

  /**
   * The future stub uses these signatures, and each call returns at once with a future that later
   * holds the response.
   */
  public static interface PersonApiServiceFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.ContainerMessage> getPersonInfoRpc(
        ActivityCenterProto.RecordMessage request);

    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.StringPairMessage> savePersonInfoRpc(
        ActivityCenterProto.RecordMessage request);

    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.StringPairMessage> updatePersonInfoRpc(
        ActivityCenterProto.RecordMessage request);
  }

  /**
   * These ids tie each registration in bindService to a case in MethodHandlers.invoke. They must
   * stay distinct, since a duplicate would route two RPCs to the same implementation method.
   */
  private static final int METHODID_GET_PERSON = 0;
  private static final int METHODID_SAVE_PERSON = 1;
  private static final int METHODID_UPDATE_PERSON = 2;

  // Dispatches server calls to the service implementation by method id.
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Every handler that bindService creates for one implementation shares this reference, so one
     * instance receives all three kinds of call.
     */
    private final PersonApiService serviceImpl;
    private final int methodId;

    public MethodHandlers(PersonApiService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point, reached through asyncUnaryCall for every request. The unchecked casts
     * match because bindService builds each handler with the generic types of the descriptor whose
     * id it carries. For example, id 0 is paired with RecordMessage in and ContainerMessage out.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_PERSON:
          serviceImpl.getPersonInfoRpc((ActivityCenterProto.RecordMessage) request,
              (io.grpc.stub.StreamObserver<ActivityCenterProto.ContainerMessage>) responseObserver);
          break;
        case METHODID_SAVE_PERSON:
          serviceImpl.savePersonInfoRpc((ActivityCenterProto.RecordMessage) request,
              (io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage>) responseObserver);
          break;
        case METHODID_UPDATE_PERSON:
          serviceImpl.updatePersonInfoRpc((ActivityCenterProto.RecordMessage) request,
              (io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage>) responseObserver);
          break;
        // An id with no case here means a registration and this switch have drifted apart.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-streaming and bidi-streaming interfaces. The
     * service has no streaming methods, so every id falls to the default and throws. bindService
     * never wraps a handler in a streaming call.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the definition that a gRPC server registers. Each of the three methods gets its own
   * MethodHandlers with the matching id, and all of them share serviceImpl. For example, a request
   * for "grpc.PersonApiService/savePersonInfoRpc" reaches the handler with id 1, which calls
   * serviceImpl.savePersonInfoRpc.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final PersonApiService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_GET_PERSON_INFO,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ActivityCenterProto.RecordMessage,
              ActivityCenterProto.ContainerMessage>(
                serviceImpl, METHODID_GET_PERSON)))
        .addMethod(
          METHOD_SAVE_PERSON_INFO,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ActivityCenterProto.RecordMessage,
              ActivityCenterProto.StringPairMessage>(
                serviceImpl, METHODID_SAVE_PERSON)))
        .addMethod(
          METHOD_UPDATE_PERSON_INFO,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ActivityCenterProto.RecordMessage,
              ActivityCenterProto.StringPairMessage>(
                serviceImpl, METHODID_UPDATE_PERSON)))
        .build();
  }

  /**
   * Async client: calls return at once, and the outcome is delivered later to the caller's
   * observer.
   */
  public static class PersonApiServiceStub extends io.grpc.stub.AbstractStub<PersonApiServiceStub>
      implements PersonApiService {
    /**
     * The constructors are private, so stubs come from newStub and new copies come from build.
     */
    private PersonApiServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-method, such as one setting a deadline, changes the
     * options. It yields a new stub on the same channel, and the old stub keeps its own options.
     */
    @java.lang.Override
    protected PersonApiServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PersonApiServiceStub(channel, callOptions);
    }

    @java.lang.Override
    public void getPersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.ContainerMessage> responseObserver) {
      // A fresh ClientCall is created for each invocation, so the options set on this stub apply
      // to every call made from it. The response or error is pushed to responseObserver once the
      // call finishes.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_PERSON_INFO, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void savePersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SAVE_PERSON_INFO, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void updatePersonInfoRpc(ActivityCenterProto.RecordMessage request,
        io.grpc.stub.StreamObserver<ActivityCenterProto.StringPairMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE_PERSON_INFO, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each call holds the calling thread until the single response arrives.
   */
  public static class PersonApiServiceBlockingStub extends io.grpc.stub.AbstractStub<PersonApiServiceBlockingStub>
      implements PersonApiServiceBlockingClient {
    private PersonApiServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PersonApiServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PersonApiServiceBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public ActivityCenterProto.ContainerMessage getPersonInfoRpc(ActivityCenterProto.RecordMessage request) {
      // blockingUnaryCall returns the response, or throws a StatusRuntimeException carrying the
      // failure status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_PERSON_INFO, getCallOptions(), request);
    }

    @java.lang.Override
    public ActivityCenterProto.StringPairMessage savePersonInfoRpc(ActivityCenterProto.RecordMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SAVE_PERSON_INFO, getCallOptions(), request);
    }

    @java.lang.Override
    public ActivityCenterProto.StringPairMessage updatePersonInfoRpc(ActivityCenterProto.RecordMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_UPDATE_PERSON_INFO, getCallOptions(), request);
    }
  }

  /**
   * Future client: each call returns a ListenableFuture that completes with the response or fails
   * with the call's status.
   */
  public static class PersonApiServiceFutureStub extends io.grpc.stub.AbstractStub<PersonApiServiceFutureStub>
      implements PersonApiServiceFutureClient {
    private PersonApiServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PersonApiServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new PersonApiServiceFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.ContainerMessage> getPersonInfoRpc(
        ActivityCenterProto.RecordMessage request) {
      // The call starts immediately, and cancelling the returned future cancels the RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_PERSON_INFO, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.StringPairMessage> savePersonInfoRpc(
        ActivityCenterProto.RecordMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SAVE_PERSON_INFO, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<ActivityCenterProto.StringPairMessage> updatePersonInfoRpc(
        ActivityCenterProto.RecordMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE_PERSON_INFO, getCallOptions()), request);
    }
  }
}
