/*
 * Describes a three-method unary gRPC service, grpc.ProblemApiService, over nano protobuf
 * messages, for both clients and servers. Each static MethodDescriptor pairs a wire method name
 * with a request marshaller and a response marshaller. Each marshaller gets blank messages to
 * parse into from a MessageFactory keyed by an int id. Clients reach the descriptors through the
 * async, blocking or future stubs made by the newStub factories, all sending over a Channel the
 * caller supplies. Servers pass an AsyncService to bindService, which routes each incoming call
 * through a MethodHandlers whose method id picks the AsyncService method to run.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.stub.AbstractStub;

// 问题
public class ProblemApiGrpc {

  /**
   * Private so the holder is never instantiated; everything is reached statically.
   */
  private ProblemApiGrpc() {}

  /**
   * The three descriptors below repeat this string literally, so renaming the service means
   * changing it in all four places.
   */
  public static final String SERVICE_NAME = "grpc.ProblemApiService";

  // Ids that MessageFactory uses to pick the message it creates.
  private static final int PROBLEM_TYPE_REQUEST_ID = 0;
  /**
   * Each id feeds exactly one MessageFactory, so requests and responses get separate ids even when
   * they share a type; for example ids 1, 3 and 5 all yield ProblemTypeResponse.
   */
  private static final int PROBLEM_TYPE_RESPONSE_ID = 1;
  private static final int SAVE_PROBLEM_INFO_REQUEST_ID = 2;
  private static final int SAVE_PROBLEM_INFO_RESPONSE_ID = 3;
  private static final int GET_COMPLAINER_REQUEST_ID = 4;
  private static final int GET_COMPLAINER_RESPONSE_ID = 5;

  // Ids that MethodHandlers dispatches on.
  private static final int METHODID_GET_PROBLEM_TYPE = 0;
  /**
   * These ids are separate from the message ids above, so 1 here and 1 there are unrelated; each
   * must match a case in MethodHandlers.invoke and the id passed for it in bindService.
   */
  private static final int METHODID_SAVE_PROBLEM_INFO = 1;
  private static final int METHODID_GET_COMPLAINTER = 2;

  /**
   * Unary descriptor whose full name is grpc.ProblemApiService/getProblemType; incoming request
   * bytes are parsed into a fresh EmptyRequest and response bytes into a fresh
   * ProblemTypeResponse.
   */
  public static final io.grpc.MethodDescriptor<ProblemApiProto.EmptyRequest,
      ProblemApiProto.ProblemTypeResponse> getProblemTypeMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.ProblemApiService", "getProblemType"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.EmptyRequest>(PROBLEM_TYPE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.ProblemTypeResponse>(PROBLEM_TYPE_RESPONSE_ID)));
  /**
   * saveProblemInfo sends a ProblemInfo but replies with the same ProblemTypeResponse type as the
   * other two methods.
   */
  public static final io.grpc.MethodDescriptor<ProblemApiProto.ProblemInfo,
      ProblemApiProto.ProblemTypeResponse> saveProblemInfoMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.ProblemApiService", "saveProblemInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.ProblemInfo>(SAVE_PROBLEM_INFO_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.ProblemTypeResponse>(SAVE_PROBLEM_INFO_RESPONSE_ID)));
  /**
   * Calls travel under the wire name getComplainter, while the Java field and stub methods say
   * getComplainer; clients and bindService both use this one descriptor, so they agree with each
   * other on the wire name.
   */
  public static final io.grpc.MethodDescriptor<ProblemApiProto.EmptyRequest,
      ProblemApiProto.ProblemTypeResponse> getComplainerMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.ProblemApiService", "getComplainter"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.EmptyRequest>(GET_COMPLAINER_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new MessageFactory<ProblemApiProto.ProblemTypeResponse>(GET_COMPLAINER_RESPONSE_ID)));

  /**
   * Creates a new async stub for the service
   */
  public static ProblemApiGrpc.AsyncStub newStub(io.grpc.Channel channel) {
    return new AsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static ProblemApiGrpc.BlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ProblemApiGrpc.FutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new FutureStub(channel);
  }

  /**
   * Callback-style service, implemented by servers and by the async stub.
   */
  public interface AsyncService {

    /**
     * Implementations deliver the result, or an error, through responseObserver; bindService
     * invokes them with requests already parsed by the descriptor's marshaller.
     */
    void getProblemType(ProblemApiProto.EmptyRequest request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver);

    void saveProblemInfo(ProblemApiProto.ProblemInfo request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver);

    void getComplainer(ProblemApiProto.EmptyRequest request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver);
  }

  /**
   * Synchronous form of the same three calls, implemented by BlockingStub; each method returns
   * only once the reply has arrived.
   */
  public interface BlockingService {

    ProblemApiProto.ProblemTypeResponse getProblemType(ProblemApiProto.EmptyRequest request);

    ProblemApiProto.ProblemTypeResponse saveProblemInfo(ProblemApiProto.ProblemInfo request);

    ProblemApiProto.ProblemTypeResponse getComplainer(ProblemApiProto.EmptyRequest request);
  }

  /**
   * Implemented by FutureStub; each returned future completes with the reply or fails with the
   * call's error status.
   */
  public interface FutureService {

    ListenableFuture<ProblemApiProto.ProblemTypeResponse> getProblemType(
        ProblemApiProto.EmptyRequest request);

    ListenableFuture<ProblemApiProto.ProblemTypeResponse> saveProblemInfo(
        ProblemApiProto.ProblemInfo request);

    ListenableFuture<ProblemApiProto.ProblemTypeResponse> getComplainer(
        ProblemApiProto.EmptyRequest request);
  }

  /**
   * Client stub that starts each call without waiting; the reply or the failure is reported later
   * to the observer passed in.
   */
  public static class AsyncStub extends AbstractStub<AsyncStub> implements
      AsyncService {
    private AsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AsyncStub(io.grpc.Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever one of its with-methods needs a copy carrying changed
     * CallOptions, which is why each stub class keeps this two-argument constructor.
     */
    @Override
    protected AsyncStub build(io.grpc.Channel channel,
        CallOptions callOptions) {
      return new AsyncStub(channel, callOptions);
    }

    @Override
    public void getProblemType(ProblemApiProto.EmptyRequest request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
      // A new ClientCall is created per invocation from the stub's channel and options;
      // asyncUnaryCall sends the single request and forwards the single response, or the error, to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProblemTypeMethod, getCallOptions()), request,
          responseObserver);
    }

    @Override
    public void saveProblemInfo(ProblemApiProto.ProblemInfo request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(saveProblemInfoMethod, getCallOptions()), request,
          responseObserver);
    }

    @Override
    public void getComplainer(ProblemApiProto.EmptyRequest request,
        io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getComplainerMethod, getCallOptions()), request,
          responseObserver);
    }
  }

  public static class BlockingStub extends AbstractStub<BlockingStub> implements
      BlockingService {
    private BlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private BlockingStub(io.grpc.Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected BlockingStub build(io.grpc.Channel channel,
        CallOptions callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    @Override
    public ProblemApiProto.ProblemTypeResponse getProblemType(ProblemApiProto.EmptyRequest request) {
      // blockingUnaryCall waits on the calling thread and throws StatusRuntimeException when the
      // call fails, instead of returning a response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProblemTypeMethod, getCallOptions(), request);
    }

    @Override
    public ProblemApiProto.ProblemTypeResponse saveProblemInfo(ProblemApiProto.ProblemInfo request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), saveProblemInfoMethod, getCallOptions(), request);
    }

    @Override
    public ProblemApiProto.ProblemTypeResponse getComplainer(ProblemApiProto.EmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getComplainerMethod, getCallOptions(), request);
    }
  }

  public static class FutureStub extends AbstractStub<FutureStub> implements
      FutureService {
    private FutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FutureStub(io.grpc.Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FutureStub build(io.grpc.Channel channel,
        CallOptions callOptions) {
      return new FutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<ProblemApiProto.ProblemTypeResponse> getProblemType(
        ProblemApiProto.EmptyRequest request) {
      // futureUnaryCall starts the call at once and hands back a future; cancelling that future
      // cancels the call.
      return io.grpc.stub.ClientCalls
          .futureUnaryCall(getChannel().newCall(getProblemTypeMethod, getCallOptions()),
              request);
    }

    @Override
    public ListenableFuture<ProblemApiProto.ProblemTypeResponse> saveProblemInfo(
        ProblemApiProto.ProblemInfo request) {
      return io.grpc.stub.ClientCalls
          .futureUnaryCall(getChannel().newCall(saveProblemInfoMethod, getCallOptions()),
              request);
    }

    @Override
    public ListenableFuture<ProblemApiProto.ProblemTypeResponse> getComplainer(
        ProblemApiProto.EmptyRequest request) {
      return io.grpc.stub.ClientCalls
          .futureUnaryCall(getChannel().newCall(getComplainerMethod, getCallOptions()),
              request);
    }
  }

  /**
   * Server-side adapter with one instance per registered method, holding the service
   * implementation and the id that decides which AsyncService method a request reaches. It
   * implements all four ServerCalls method shapes, but bindService wraps it only with
   * asyncUnaryCall, so only the unary invoke is reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // marshallers build exactly these types; for example METHODID_SAVE_PROBLEM_INFO goes with
      // saveProblemInfoMethod, whose request factory builds ProblemInfo.
      switch (methodId) {
        case METHODID_GET_PROBLEM_TYPE:
          serviceImpl.getProblemType((ProblemApiProto.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse>) responseObserver);
          break;
        case METHODID_SAVE_PROBLEM_INFO:
          serviceImpl.saveProblemInfo((ProblemApiProto.ProblemInfo) request,
              (io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse>) responseObserver);
          break;
        case METHODID_GET_COMPLAINTER:
          serviceImpl.getComplainer((ProblemApiProto.EmptyRequest) request,
              (io.grpc.stub.StreamObserver<ProblemApiProto.ProblemTypeResponse>) responseObserver);
          break;
        default:
          // Reached only if an instance was built with an id outside 0 to 2.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this switch has no cases and every call throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition under SERVICE_NAME, binding each descriptor to a MethodHandlers
   * with the matching method id; a server registers the returned definition. Adding a method needs
   * a descriptor, a method id, a case in invoke and an addMethod entry, all kept in step.
   */
  public static io.grpc.ServerServiceDefinition bindService(final AsyncService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            getProblemTypeMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    ProblemApiProto.EmptyRequest,
                    ProblemApiProto.ProblemTypeResponse>(
                    serviceImpl, METHODID_GET_PROBLEM_TYPE)))
        .addMethod(
            saveProblemInfoMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    ProblemApiProto.ProblemInfo,
                    ProblemApiProto.ProblemTypeResponse>(
                    serviceImpl, METHODID_SAVE_PROBLEM_INFO)))
        .addMethod(
            getComplainerMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    ProblemApiProto.EmptyRequest,
                    ProblemApiProto.ProblemTypeResponse>(
                    serviceImpl, METHODID_GET_COMPLAINTER)))
        .build();
  }

  /**
   * Supplies the blank message that the NanoUtils marshaller parses incoming bytes into; the id
   * fixed at construction picks the concrete class, and T is only cast, never checked.
   */
  private static final class MessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;

    MessageFactory(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      // Returns a new instance on every call, so parsed messages never share state; an unknown id
      // fails here with AssertionError at parse time, not when the factory is built.
      switch (id) {
        case PROBLEM_TYPE_REQUEST_ID:
          return (T) new ProblemApiProto.EmptyRequest();
        case PROBLEM_TYPE_RESPONSE_ID:
          return (T) new ProblemApiProto.ProblemTypeResponse();
        case SAVE_PROBLEM_INFO_REQUEST_ID:
          return (T) new ProblemApiProto.ProblemInfo();
        case SAVE_PROBLEM_INFO_RESPONSE_ID:
          return (T) new ProblemApiProto.ProblemTypeResponse();
        case GET_COMPLAINER_REQUEST_ID:
          return (T) new ProblemApiProto.EmptyRequest();
        case GET_COMPLAINER_RESPONSE_ID:
          return (T) new ProblemApiProto.ProblemTypeResponse();
        default:
          throw new AssertionError();
      }
    }
  }
}
