/*
 * Defines the client and server bindings for a remote account service with three unary calls, each
 * described by a MethodDescriptor that joins a full method name to nano-protobuf marshallers for
 * its request and response. Clients wrap a Channel in a callback, blocking or ListenableFuture
 * stub, and every stub method opens a call on the same descriptors with that stub's CallOptions.
 * On the server, bindService pairs each descriptor with a MethodHandlers instance that holds the
 * implementation and an integer method id, and the id picks which implementation method gets the
 * decoded request. Decoding relies on NanoMessageFactory, whose integer type id decides which
 * empty message class the marshaller fills. Each id must match the generic types it is paired
 * with, because the casts that join them are unchecked.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class OutAccountApiGrpc {

  /**
   * The descriptors and bindService spell out the same service string as literals, so a rename has
   * to change every one of them together.
   */
  public static final String SERVICE_NAME = "grpc.OutAccountApiService";

  // message type ids handed to NanoMessageFactory
  private static final int TRANS_INFO_REQUEST_TYPE = 0;

  private static final int TRANS_INFO_RESPONSE_TYPE = 1;

  private static final int BALANCE_REQUEST_TYPE = 2;

  private static final int BALANCE_RESPONSE_TYPE = 3;

  private static final int CREATE_DEFAULT_REQUEST_TYPE = 4;

  private static final int CREATE_DEFAULT_RESPONSE_TYPE = 5;

  // method descriptors of the service's unary calls
  public static final MethodDescriptor<OutAccountApiProto.OutAccountRequest,
      OutAccountApiProto.OutAccountResponse> GET_OUT_ACCOUNT_TRANS_INFO_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.OutAccountApiService", "getOutAccountTransInfo"),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.OutAccountRequest>(
              TRANS_INFO_REQUEST_TYPE)),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.OutAccountResponse>(
              TRANS_INFO_RESPONSE_TYPE)));
  /**
   * Method ids pick the branch in MethodHandlers.invoke and are separate from the message type
   * ids, so a 0 here and a 0 above mean different things.
   */
  private static final int METHOD_ID_TRANS_INFO = 0;
  private static final int METHOD_ID_BALANCE = 1;
  /**
   * Balance uses the same request and response classes as trans info but its own type ids, 2 and
   * 3, which newInstance maps to those same classes.
   */
  public static final MethodDescriptor<OutAccountApiProto.OutAccountRequest,
      OutAccountApiProto.OutAccountResponse> GET_OUT_ACCOUNT_BALANCE_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.OutAccountApiService", "getOutAccountBalance"),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.OutAccountRequest>(
              BALANCE_REQUEST_TYPE)),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.OutAccountResponse>(
              BALANCE_RESPONSE_TYPE)));
  private static final int METHOD_ID_CREATE_DEFAULT = 2;
  /**
   * The only call with its own message pair, decoded through type ids 4 and 5.
   */
  public static final MethodDescriptor<OutAccountApiProto.CreateDefaultOutAccountRequest,
      OutAccountApiProto.CreateDefaultOutAccountResponse> CREATE_DEFAULT_OUT_ACCOUNT_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.OutAccountApiService", "createDefaultOutAccount"),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.CreateDefaultOutAccountRequest>(
              CREATE_DEFAULT_REQUEST_TYPE)),
          NanoUtils.marshaller(new NanoMessageFactory<OutAccountApiProto.CreateDefaultOutAccountResponse>(
              CREATE_DEFAULT_RESPONSE_TYPE)));

  /**
   * Private constructor; callers use only the static members and nested types.
   */
  private OutAccountApiGrpc() {
  }

  /**
   * Creates a new async stub for the service
   */
  public static OutAccountApiStub newStub(io.grpc.Channel channel) {
    return new OutAccountApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static OutAccountApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new OutAccountApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OutAccountApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new OutAccountApiFutureStub(channel);
  }

  /**
   * Each call is wrapped with ServerCalls.asyncUnaryCall, so the server decodes one request and
   * hands it to MethodHandlers.invoke along with an observer for the reply. The method id given to
   * each handler must match the descriptor it is added with. For example,
   * GET_OUT_ACCOUNT_BALANCE_METHOD gets METHOD_ID_BALANCE (1), and invoke routes 1 to
   * getOutAccountBalance.
   */
  public static ServerServiceDefinition bindService(final AsyncOutAccountApi serviceImpl) {
    return ServerServiceDefinition.builder("grpc.OutAccountApiService")
        .addMethod(
            GET_OUT_ACCOUNT_TRANS_INFO_METHOD,
            ServerCalls.asyncUnaryCall(new MethodHandlers<OutAccountApiProto.OutAccountRequest,
                OutAccountApiProto.OutAccountResponse>(serviceImpl, METHOD_ID_TRANS_INFO)))
        .addMethod(
            GET_OUT_ACCOUNT_BALANCE_METHOD,
            ServerCalls.asyncUnaryCall(new MethodHandlers<OutAccountApiProto.OutAccountRequest,
                OutAccountApiProto.OutAccountResponse>(serviceImpl, METHOD_ID_BALANCE)))
        .addMethod(
            CREATE_DEFAULT_OUT_ACCOUNT_METHOD,
            ServerCalls.asyncUnaryCall(new MethodHandlers<OutAccountApiProto.CreateDefaultOutAccountRequest,
                OutAccountApiProto.CreateDefaultOutAccountResponse>(serviceImpl, METHOD_ID_CREATE_DEFAULT)))
        .build();
  }

  /**
   * Future stub contract: each call returns at once with a ListenableFuture that completes with
   * the single response or fails with the call's status.
   */
  public interface FutureOutAccountApi {

    public ListenableFuture<OutAccountApiProto.OutAccountResponse> getOutAccountTransInfo(
        OutAccountApiProto.OutAccountRequest request);

    public ListenableFuture<OutAccountApiProto.CreateDefaultOutAccountResponse> createDefaultOutAccount(
        OutAccountApiProto.CreateDefaultOutAccountRequest request);

    public ListenableFuture<OutAccountApiProto.OutAccountResponse> getOutAccountBalance(
        OutAccountApiProto.OutAccountRequest request);

  }

  /**
   * Each method waits on the calling thread for the single response; ClientCalls.blockingUnaryCall
   * reports a failed call by throwing StatusRuntimeException.
   */
  public interface BlockingOutAccountApi {

    public OutAccountApiProto.OutAccountResponse getOutAccountTransInfo(OutAccountApiProto.OutAccountRequest request);

    public OutAccountApiProto.CreateDefaultOutAccountResponse createDefaultOutAccount(
        OutAccountApiProto.CreateDefaultOutAccountRequest request);

    public OutAccountApiProto.OutAccountResponse getOutAccountBalance(OutAccountApiProto.OutAccountRequest request);
  }

  /**
   * Implemented by both the callback stub and the server code given to bindService; a call ends
   * with onNext then onCompleted on the observer, or with onError.
   */
  public interface AsyncOutAccountApi {

    public void getOutAccountTransInfo(OutAccountApiProto.OutAccountRequest request,
                                       io.grpc.stub.StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver);

    public void createDefaultOutAccount(OutAccountApiProto.CreateDefaultOutAccountRequest request,
                                        io.grpc.stub.StreamObserver<OutAccountApiProto.CreateDefaultOutAccountResponse> responseObserver);

    public void getOutAccountBalance(OutAccountApiProto.OutAccountRequest request,
                                     io.grpc.stub.StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver);
  }

  /**
   * All three methods start a call on this stub's channel with its CallOptions and return before
   * any reply arrives.
   */
  public static class OutAccountApiStub extends AbstractStub<OutAccountApiStub>
      implements AsyncOutAccountApi {
    @Override
    public void getOutAccountTransInfo(OutAccountApiProto.OutAccountRequest request,
                                       io.grpc.stub.StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver) {
      // The request is sent and the method returns; responseObserver later receives the response
      // and completion, or an error.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_OUT_ACCOUNT_TRANS_INFO_METHOD, getCallOptions()), request,
          responseObserver);
    }

    @Override
    public void createDefaultOutAccount(
        OutAccountApiProto.CreateDefaultOutAccountRequest request,
        io.grpc.stub.StreamObserver<OutAccountApiProto.CreateDefaultOutAccountResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(CREATE_DEFAULT_OUT_ACCOUNT_METHOD, getCallOptions()), request,
          responseObserver);
    }

    @Override
    public void getOutAccountBalance(OutAccountApiProto.OutAccountRequest request,
                                     io.grpc.stub.StreamObserver<OutAccountApiProto.OutAccountResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_OUT_ACCOUNT_BALANCE_METHOD, getCallOptions()), request,
          responseObserver);
    }

    /**
     * AbstractStub calls build from its with-methods, such as withDeadlineAfter, so every
     * configured copy keeps this concrete type and the same channel.
     */
    @Override
    protected OutAccountApiStub build(Channel channel, CallOptions callOptions) {
      return new OutAccountApiStub(channel, callOptions);
    }

    /**
     * Private constructors, so instances come only from newStub and from build.
     */
    private OutAccountApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private OutAccountApiStub(io.grpc.Channel channel,
                              CallOptions callOptions) {
      super(channel, callOptions);
    }

  }

  /**
   * Same calls as the callback stub, but each waits for the reply instead of taking an observer.
   */
  public static class OutAccountApiBlockingStub extends AbstractStub<OutAccountApiBlockingStub>
      implements BlockingOutAccountApi {
    @Override
    public OutAccountApiProto.OutAccountResponse getOutAccountTransInfo(OutAccountApiProto.OutAccountRequest request) {
      // The response is the method's return value, and the caller's thread is held until the call
      // ends.
      return ClientCalls.blockingUnaryCall(
          getChannel(), GET_OUT_ACCOUNT_TRANS_INFO_METHOD, getCallOptions(), request);
    }

    @Override
    public OutAccountApiProto.CreateDefaultOutAccountResponse createDefaultOutAccount(
        OutAccountApiProto.CreateDefaultOutAccountRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), CREATE_DEFAULT_OUT_ACCOUNT_METHOD, getCallOptions(), request);
    }

    @Override
    public OutAccountApiProto.OutAccountResponse getOutAccountBalance(OutAccountApiProto.OutAccountRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), GET_OUT_ACCOUNT_BALANCE_METHOD, getCallOptions(), request);
    }

    @Override
    protected OutAccountApiBlockingStub build(Channel channel, CallOptions callOptions) {
      return new OutAccountApiBlockingStub(channel, callOptions);
    }

    private OutAccountApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private OutAccountApiBlockingStub(io.grpc.Channel channel,
                                      CallOptions callOptions) {
      super(channel, callOptions);
    }

  }

  /**
   * Same calls again, exposed as ListenableFuture so callers can chain work or add listeners.
   */
  public static class OutAccountApiFutureStub extends AbstractStub<OutAccountApiFutureStub>
      implements FutureOutAccountApi {
    @Override
    public ListenableFuture<OutAccountApiProto.OutAccountResponse> getOutAccountTransInfo(
        OutAccountApiProto.OutAccountRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_OUT_ACCOUNT_TRANS_INFO_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<OutAccountApiProto.CreateDefaultOutAccountResponse> createDefaultOutAccount(
        OutAccountApiProto.CreateDefaultOutAccountRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(CREATE_DEFAULT_OUT_ACCOUNT_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<OutAccountApiProto.OutAccountResponse> getOutAccountBalance(OutAccountApiProto.OutAccountRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_OUT_ACCOUNT_BALANCE_METHOD, getCallOptions()), request);
    }

    @Override
    protected OutAccountApiFutureStub build(Channel channel, CallOptions callOptions) {
      return new OutAccountApiFutureStub(channel, callOptions);
    }

    private OutAccountApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private OutAccountApiFutureStub(io.grpc.Channel channel,
                                    CallOptions callOptions) {
      super(channel, callOptions);
    }

  }

  /**
   * Implements all four server call shapes so one class could back any registration, but
   * bindService registers it only through asyncUnaryCall, so only the unary invoke is reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Implementation that receives each request; shared by the three handlers built in one
     * bindService call.
     */
    private final AsyncOutAccountApi serviceImpl;
    /**
     * One of the METHOD_ID constants, fixed when bindService creates the handler.
     */
    private final int methodId;

    public MethodHandlers(AsyncOutAccountApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Turns the generic Req and Resp back into concrete message types; the casts hold only
      // because each id was registered with its matching descriptor.
      switch (methodId) {
        case METHOD_ID_TRANS_INFO:
          serviceImpl.getOutAccountTransInfo((OutAccountApiProto.OutAccountRequest) request,
              (StreamObserver<OutAccountApiProto.OutAccountResponse>) responseObserver);
          break;
        case METHOD_ID_CREATE_DEFAULT:
          serviceImpl.createDefaultOutAccount((OutAccountApiProto.CreateDefaultOutAccountRequest) request,
              (StreamObserver<OutAccountApiProto.CreateDefaultOutAccountResponse>) responseObserver);
          break;
        case METHOD_ID_BALANCE:
          serviceImpl.getOutAccountBalance((OutAccountApiProto.OutAccountRequest) request,
              (StreamObserver<OutAccountApiProto.OutAccountResponse>) responseObserver);
          break;
        // Reached only for an id outside 0 to 2, which bindService never passes.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point; no method id has a case here, so any call throws AssertionError.
     */
    @Override
    public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * One instance per marshaller; the type id chosen at construction fixes which message class
   * every newInstance call returns.
   */
  private static final class NanoMessageFactory<T extends MessageNano>
      implements MessageNanoFactory<T> {

    /**
     * One of the type ids from the top of the class; it never changes after construction.
     */
    private final int messageType;

    NanoMessageFactory(int id) {
      this.messageType = id;
    }

    /**
     * The nano marshaller calls this each time it parses a message, to get an empty message that
     * it merges the incoming bytes into, so a new object is created on every call.
     */
    @Override
    public T newInstance() {
      MessageNano value = null;
      switch (messageType) {
        case TRANS_INFO_REQUEST_TYPE:
          value = new OutAccountApiProto.OutAccountRequest();
          break;

        // Type 2 builds the same class as type 0, so balance and trans-info requests decode
        // identically; the same holds for response types 1 and 3.
        case BALANCE_REQUEST_TYPE:
          value = new OutAccountApiProto.OutAccountRequest();
          break;

        case TRANS_INFO_RESPONSE_TYPE:
          value = new OutAccountApiProto.OutAccountResponse();
          break;

        case BALANCE_RESPONSE_TYPE:
          value = new OutAccountApiProto.OutAccountResponse();
          break;

        case CREATE_DEFAULT_REQUEST_TYPE:
          value = new OutAccountApiProto.CreateDefaultOutAccountRequest();
          break;

        case CREATE_DEFAULT_RESPONSE_TYPE:
          value = new OutAccountApiProto.CreateDefaultOutAccountResponse();
          break;

        // Reached only for an id with no case, which none of the marshallers above are given.
        default:
          throw new AssertionError();
      }
      // T is erased, so this cast checks nothing here; a factory built with an id that does not
      // match T would fail with ClassCastException where the caller uses the result.
      return (T) value;
    }
  }

}
