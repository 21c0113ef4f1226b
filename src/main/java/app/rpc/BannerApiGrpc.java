/*
 * Defines the unary call getBannerInfo on grpc.BannerApiService, which takes a ContactInfo and
 * returns a BatchInfo, for both client and server use. The client stubs and bindService all share
 * one method descriptor. Its marshallers use a message factory keyed by an integer id to create
 * the blank request and response objects that decoding fills. A client picks the async, blocking
 * or future stub over a Channel, and each call opens a new ClientCall with that stub's current
 * CallOptions. A server passes a BannerApiAsyncClient implementation to bindService, which routes
 * incoming calls through a handler keyed by the same id.
 */
package app.rpc;

import app.rpc.IdCardMessages.BatchInfo;
import app.rpc.IdCardMessages.ContactInfo;

public class BannerApiGrpc {

  public static final String SERVICE_NAME = "grpc.BannerApiService";

  /**
   * The factory and the handler share these ids. In the factory, 0 builds a ContactInfo and 1
   * builds a BatchInfo; in the handler, 0 dispatches to getBannerInfo.
   */
  private static final int QUERY_METHOD_ID = 0;
  private static final int SECOND_METHOD_ID = 1;
  private static final int FIRST_METHOD_ID = 0;

  /**
   * The full name joins service and method as "grpc.BannerApiService/getBannerInfo". The request
   * marshaller decodes into a factory with id 0 (ContactInfo) and the response marshaller into one
   * with id 1 (BatchInfo). Swapping the ids would decode each side into the wrong type.
   */
  public static final io.grpc.MethodDescriptor<ContactInfo,
      BatchInfo> GET_BANNER_INFO_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.BannerApiService", "getBannerInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new BannerMessageFactory<ContactInfo>(QUERY_METHOD_ID)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new BannerMessageFactory<BatchInfo>(SECOND_METHOD_ID)));

  private BannerApiGrpc() {}

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BannerApiGrpc.BannerApiAsyncStub newStub(io.grpc.Channel channel) {
    return new BannerApiGrpc.BannerApiAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BannerApiGrpc.BannerApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new BannerApiGrpc.BannerApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BannerApiGrpc.BannerApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new BannerApiGrpc.BannerApiFutureStub(channel);
  }

  public static interface BannerApiAsyncClient {

    public void getBannerInfo(ContactInfo request,
        io.grpc.stub.StreamObserver<BatchInfo> responseObserver);
  }

  public static interface BannerApiBlockingClient {

    public BatchInfo getBannerInfo(ContactInfo request);
  }

  public static interface BannerApiFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<BatchInfo> getBannerInfo(
        ContactInfo request);
  }

  /**
   * Supplies the empty message that the nano marshaller fills while parsing. The unchecked cast
   * holds only while each id is paired with the matching type argument where the factory is
   * constructed.
   */
  private static final class BannerMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int methodId;

    BannerMessageFactory(int methodId) {
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      Object o;
      switch (methodId) {
        case QUERY_METHOD_ID:
          o = new ContactInfo();
          break;
        case SECOND_METHOD_ID:
          o = new BatchInfo();
          break;
        default:
          // An id other than 0 or 1 is a programming error, not bad input, so it fails hard.
          throw new AssertionError();
      }
      return (T) o;
    }
  }

  /**
   * Adapts the asynchronous service implementation to grpc's server call interfaces, with methodId
   * choosing the service method that receives each request.
   */
  private static class BannerMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final BannerApiGrpc.BannerApiAsyncClient serviceImpl;
    private final int methodId;

    public BannerMethodHandlers(BannerApiGrpc.BannerApiAsyncClient serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case QUERY_METHOD_ID:
          serviceImpl.getBannerInfo((ContactInfo) request,
              (io.grpc.stub.StreamObserver<BatchInfo>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * The streaming form throws AssertionError for every id, since bindService registers only a
     * unary call.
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
   * Registers the single unary method under SERVICE_NAME. Each request goes with its response
   * observer to serviceImpl.getBannerInfo, which must complete that observer itself.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final BannerApiGrpc.BannerApiAsyncClient serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          GET_BANNER_INFO_METHOD,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new BannerApiGrpc.BannerMethodHandlers<
                ContactInfo,
                BatchInfo>(
                  serviceImpl, QUERY_METHOD_ID)))
        .build();
  }

  public static class BannerApiAsyncStub extends io.grpc.stub.AbstractStub<BannerApiAsyncStub>
      implements BannerApiAsyncClient {
    private BannerApiAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private BannerApiAsyncStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when a with-method changes the options, so the configured copy
     * keeps this stub type.
     */
    @Override
    protected BannerApiAsyncStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BannerApiAsyncStub(channel, callOptions);
    }

    @Override
    public void getBannerInfo(ContactInfo request,
        io.grpc.stub.StreamObserver<BatchInfo> responseObserver) {
      // Returns at once; the reply or the error arrives later on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_BANNER_INFO_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  public static class BannerApiBlockingStub extends
      io.grpc.stub.AbstractStub<BannerApiBlockingStub> implements BannerApiBlockingClient {
    private BannerApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private BannerApiBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected BannerApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new BannerApiBlockingStub(channel, callOptions);
    }

    @Override
    public BatchInfo getBannerInfo(ContactInfo request) {
      // Blocks the calling thread until the server replies. A failed call is thrown as an
      // exception rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_BANNER_INFO_METHOD, getCallOptions(), request);
    }
  }

  public static class BannerApiFutureStub extends
      io.grpc.stub.AbstractStub<BannerApiFutureStub> implements BannerApiFutureClient {
    private BannerApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private BannerApiFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected BannerApiFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BannerApiFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<BatchInfo> getBannerInfo(
        ContactInfo request) {
      // The future completes with the BatchInfo or fails with the call's status, and cancelling it
      // cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_BANNER_INFO_METHOD, getCallOptions()), request);
    }
  }
}
