/*
 * Wires the unary call queryAllQrCodeList on grpc.QRcodeApiService, which sends a
 * CheckAppInfoRequest and receives a QrCodeResponseProto.QrCodeListResponse. QUERY_ALL_METHOD is
 * the single descriptor used by all three client stubs and by bindService. Its two marshallers
 * build empty messages through a factory that switches on an integer id. On the client side, each
 * stub call creates a new ClientCall from the Channel with the stub's CallOptions. On the server
 * side, bindService sends each request through a handler to the supplied QrCodeApiAsyncClient.
 */
package app.rpc;

import app.rpc.LegacyMessages.CheckAppInfoRequest;

public class QrCodeApiGrpc {

  public static final String SERVICE_NAME = "grpc.QRcodeApiService";

  /**
   * Id 0 means the request type in the factory and the queryAllQrCodeList dispatch in the handler.
   * Id 1 is used only by the factory, for the response type.
   */
  private static final int QUERY_METHOD_ID = 0;
  private static final int SECOND_METHOD_ID = 1;
  private static final int FIRST_METHOD_ID = 0;

  /**
   * The request side decodes into CheckAppInfoRequest through factory id 0, and the response side
   * into QrCodeListResponse through id 1. The name string must equal SERVICE_NAME for a server
   * registered with bindService to find the method.
   */
  public static final io.grpc.MethodDescriptor<CheckAppInfoRequest,
      QrCodeResponseProto.QrCodeListResponse> QUERY_ALL_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.QRcodeApiService", "queryAllQrCodeList"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new QrCodeMessageFactory<CheckAppInfoRequest>(QUERY_METHOD_ID)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new QrCodeMessageFactory<QrCodeResponseProto.QrCodeListResponse>(SECOND_METHOD_ID)));

  private QrCodeApiGrpc() {}

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static QrCodeApiGrpc.QrCodeApiAsyncStub newStub(io.grpc.Channel channel) {
    return new QrCodeApiGrpc.QrCodeApiAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static QrCodeApiGrpc.QrCodeApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new QrCodeApiGrpc.QrCodeApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static QrCodeApiGrpc.QrCodeApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new QrCodeApiGrpc.QrCodeApiFutureStub(channel);
  }

  public static interface QrCodeApiAsyncClient {

    public void queryAllQrCodeList(CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<QrCodeResponseProto.QrCodeListResponse> responseObserver);
  }

  public static interface QrCodeApiBlockingClient {

    public QrCodeResponseProto.QrCodeListResponse queryAllQrCodeList(CheckAppInfoRequest request);
  }

  public static interface QrCodeApiFutureClient {

    public com.google.common.util.concurrent.ListenableFuture<QrCodeResponseProto.QrCodeListResponse> queryAllQrCodeList(
        CheckAppInfoRequest request);
  }

  /**
   * The nano marshaller asks this factory for a blank instance to parse into. Each id yields
   * exactly one message class, and the cast to T relies on the caller passing the id that matches
   * T.
   */
  private static final class QrCodeMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int methodId;

    QrCodeMessageFactory(int methodId) {
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      Object o;
      switch (methodId) {
        case QUERY_METHOD_ID:
          o = new CheckAppInfoRequest();
          break;
        case SECOND_METHOD_ID:
          o = new QrCodeResponseProto.QrCodeListResponse();
          break;
        default:
          // Only ids 0 and 1 are built here; any other id signals a wiring mistake and stops with
          // AssertionError.
          throw new AssertionError();
      }
      return (T) o;
    }
  }

  /**
   * Routes server calls to the service implementation by methodId. Although it declares all four
   * call shapes, only the unary shape is registered in bindService.
   */
  private static class QrCodeMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final QrCodeApiGrpc.QrCodeApiAsyncClient serviceImpl;
    private final int methodId;

    public QrCodeMethodHandlers(QrCodeApiGrpc.QrCodeApiAsyncClient serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case QUERY_METHOD_ID:
          // The casts hold because bindService constructs this handler with CheckAppInfoRequest
          // and QrCodeListResponse as its type arguments.
          serviceImpl.queryAllQrCodeList((CheckAppInfoRequest) request,
              (io.grpc.stub.StreamObserver<QrCodeResponseProto.QrCodeListResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * No streaming method exists on this service, so every id ends in AssertionError.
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

  public static class QrCodeApiAsyncStub extends io.grpc.stub.AbstractStub<QrCodeApiAsyncStub>
      implements QrCodeApiAsyncClient {
    private QrCodeApiAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeApiAsyncStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub return copies of this stub type when deadlines or other call options
     * change.
     */
    @Override
    protected QrCodeApiAsyncStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new QrCodeApiAsyncStub(channel, callOptions);
    }

    @Override
    public void queryAllQrCodeList(CheckAppInfoRequest request,
        io.grpc.stub.StreamObserver<QrCodeResponseProto.QrCodeListResponse> responseObserver) {
      // Non-blocking; the response or the failure status is delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(QUERY_ALL_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  public static class QrCodeApiBlockingStub extends
      io.grpc.stub.AbstractStub<QrCodeApiBlockingStub> implements QrCodeApiBlockingClient {
    private QrCodeApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeApiBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected QrCodeApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QrCodeApiBlockingStub(channel, callOptions);
    }

    @Override
    public QrCodeResponseProto.QrCodeListResponse queryAllQrCodeList(CheckAppInfoRequest request) {
      // Waits on the calling thread for the single response; a non-OK status is thrown instead of
      // returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), QUERY_ALL_METHOD, getCallOptions(), request);
    }
  }

  public static class QrCodeApiFutureStub extends
      io.grpc.stub.AbstractStub<QrCodeApiFutureStub> implements QrCodeApiFutureClient {
    private QrCodeApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeApiFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected QrCodeApiFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new QrCodeApiFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<QrCodeResponseProto.QrCodeListResponse> queryAllQrCodeList(
        CheckAppInfoRequest request) {
      // The future completes when the response arrives or fails with the call's error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(QUERY_ALL_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Builds the server definition for SERVICE_NAME with one unary method. Every request goes to
   * serviceImpl.queryAllQrCodeList, which is responsible for calling onNext and onCompleted, or
   * onError, on the observer.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final QrCodeApiGrpc.QrCodeApiAsyncClient serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          QUERY_ALL_METHOD,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new QrCodeApiGrpc.QrCodeMethodHandlers<
                CheckAppInfoRequest,
                QrCodeResponseProto.QrCodeListResponse>(
                  serviceImpl, QUERY_METHOD_ID)))
        .build();
  }
}
