/*
 * Defines the client and server plumbing for a gRPC service named "grpc.NoticeApiService" with
 * three unary calls, getNoticeInfo, getPopupNoticeInfo and getNoticeTotal, whose messages are
 * protobuf nano classes from NoticeProto. Each call has a MethodDescriptor that pairs its full
 * wire name with two marshallers, and each marshaller parses bytes into an empty message made by
 * NoticeMessageFactory, chosen by a METHOD_ID key. Clients get one of three stubs from a Channel:
 * callback, blocking or ListenableFuture. Each stub method opens a call on that channel with the
 * stub's CallOptions and the matching descriptor. On the server, bindService wraps one
 * NoticeApiAsyncApi implementation in a NoticeMethodHandlers per call, and the handler's SERVER id
 * picks which implementation method gets the request.
 */
package app.rpc;

import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;

/**
 * <pre>
 * ********消息通知**********
 * </pre>
 */
public class NoticeApiGrpc {

  /**
   * The constructor is private because the class only holds static descriptors, factories and
   * nested types and is never instantiated.
   */
  private NoticeApiGrpc() {}

  /**
   * This name prefixes every full method name, for example "grpc.NoticeApiService/getNoticeTotal",
   * and bindService registers under it too, so client and server must use this exact string.
   */
  public static final String SERVICE_NAME = "grpc.NoticeApiService";

  /**
   * These are message-type keys for NoticeMessageFactory: an even value selects a call's request
   * class and the next odd value its response class. They are matched only in the factory's
   * switch, so each key must stay distinct and have a case there, or newInstance throws
   * AssertionError as soon as a message is parsed.
   */
  private static final int METHOD_ID_GET_NOTICE_INFO_REQ = 0;
  private static final int METHOD_ID_GET_NOTICE_INFO_RESP = 1;
  private static final int METHOD_ID_POPUP_NOTICE_REQ = 2;
  private static final int METHOD_ID_POPUP_NOTICE_RESP = 3;
  private static final int METHOD_ID_NOTICE_TOTAL_REQ = 4;
  private static final int METHOD_ID_NOTICE_TOTAL_RESP = 5;
  /**
   * The unary call "getNoticeInfo": its request marshaller parses into a new NoticeInfoRequest
   * (key 0) and its response marshaller into a new NoticeInfoResponse (key 1).
   */
  public static final MethodDescriptor<NoticeProto.NoticeInfoRequest,
      NoticeProto.NoticeInfoResponse> GET_NOTICE_INFO_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getNoticeInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeInfoRequest>(METHOD_ID_GET_NOTICE_INFO_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeInfoResponse>(METHOD_ID_GET_NOTICE_INFO_RESP)));
  /**
   * Uses the same message classes as GET_NOTICE_INFO_METHOD but has its own wire name
   * "getPopupNoticeInfo" and factory keys 2 and 3, so the server routes it to a separate
   * implementation method.
   */
  public static final MethodDescriptor<NoticeProto.NoticeInfoRequest,
      NoticeProto.NoticeInfoResponse> GET_POPUP_NOTICE_INFO_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPopupNoticeInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeInfoRequest>(METHOD_ID_POPUP_NOTICE_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeInfoResponse>(METHOD_ID_POPUP_NOTICE_RESP)));
  /**
   * The only call in this service that carries NoticeTotalRequest and NoticeTotalResponse (factory
   * keys 4 and 5).
   */
  public static final MethodDescriptor<NoticeProto.NoticeTotalRequest,
      NoticeProto.NoticeTotalResponse> GET_NOTICE_TOTAL_METHOD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getNoticeTotal"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeTotalRequest>(METHOD_ID_NOTICE_TOTAL_REQ)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new NoticeApiGrpc.NoticeMessageFactory<NoticeProto.NoticeTotalResponse>(METHOD_ID_NOTICE_TOTAL_RESP)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static NoticeApiGrpc.NoticeApiStub newStub(io.grpc.Channel channel) {
    // The new stub starts with default CallOptions, and each call delivers its result to the
    // StreamObserver passed in.
    return new NoticeApiGrpc.NoticeApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static NoticeApiGrpc.NoticeApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Every call on this stub holds the calling thread until the server answers or the call fails.
    return new NoticeApiGrpc.NoticeApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static NoticeApiGrpc.NoticeApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Every call on this stub returns at once with a ListenableFuture that completes with the
    // response or fails with the call's error.
    return new NoticeApiGrpc.NoticeApiFutureStub(channel);
  }

  /**
   * <pre>
   * ********消息通知**********
   * </pre>
   */
  public static interface NoticeApiAsyncApi {

    /**
     * <pre>
     *获取消息
     * </pre>
     */

    public void getNoticeInfo(NoticeProto.NoticeInfoRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver);

    /**
     * <pre>
     *获取消息数量
     * </pre>
     */
    public void getNoticeTotal(NoticeProto.NoticeTotalRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeTotalResponse> responseObserver);

    /**
     * <pre>
     *弹窗获取消息
     * </pre>
     */
    public void getPopupNoticeInfo(NoticeProto.NoticeInfoRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver);
  }

  /**
   * <pre>
   * ********消息通知**********
   * </pre>
   */
  public static interface NoticeApiBlockingApi {

    /**
     * <pre>
     *获取消息
     * </pre>
     */
    public NoticeProto.NoticeInfoResponse getNoticeInfo(
        NoticeProto.NoticeInfoRequest request);

    /**
     * <pre>
     *获取消息数量
     * </pre>
     */
    public NoticeProto.NoticeTotalResponse getNoticeTotal(NoticeProto.NoticeTotalRequest request);

    /**
     * <pre>
     *弹窗获取消息
     * </pre>
     */
    public NoticeProto.NoticeInfoResponse getPopupNoticeInfo(
        NoticeProto.NoticeInfoRequest request);
  }

  /**
   * <pre>
   * ********消息通知**********
   * </pre>
   */
  public static interface NoticeApiFutureApi {

    /**
     * <pre>
     *获取消息数量
     * </pre>
     */
    public ListenableFuture<NoticeProto.NoticeTotalResponse> getNoticeTotal(NoticeProto.NoticeTotalRequest request);

    /**
     * <pre>
     *获取消息
     * </pre>
     */
    public ListenableFuture<NoticeProto.NoticeInfoResponse> getNoticeInfo(
        NoticeProto.NoticeInfoRequest request);

    /**
     * <pre>
     *弹窗获取消息
     * </pre>
     */
    public ListenableFuture<NoticeProto.NoticeInfoResponse> getPopupNoticeInfo(
        NoticeProto.NoticeInfoRequest request);
  }

  /**
   * A callback-style client whose methods return before the server answers. The channel and
   * CallOptions it holds apply to every call it makes.
   */
  public static class NoticeApiStub extends io.grpc.stub.AbstractStub<NoticeApiGrpc.NoticeApiStub>
      implements NoticeApiAsyncApi {
    private NoticeApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it derives a stub with changed options, such as a deadline. The
     * copy keeps this concrete type, and the original stub is left unchanged.
     */
    @Override
    protected NoticeApiGrpc.NoticeApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NoticeApiGrpc.NoticeApiStub(channel, callOptions);
    }

    @Override
    public void getNoticeInfo(NoticeProto.NoticeInfoRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver) {
      // Starts the call and returns at once. The observer then gets onNext with the single
      // response followed by onCompleted, or onError if the call fails.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_NOTICE_INFO_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getNoticeTotal(NoticeProto.NoticeTotalRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeTotalResponse> responseObserver) {
      // Follows the same callback pattern through GET_NOTICE_TOTAL_METHOD, so the observer
      // receives a NoticeTotalResponse.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_NOTICE_TOTAL_METHOD, getCallOptions()), request, responseObserver);
    }
    @Override
    public void getPopupNoticeInfo(NoticeProto.NoticeInfoRequest request,
        io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse> responseObserver) {
      // Uses the same message classes as getNoticeInfo, but goes through
      // GET_POPUP_NOTICE_INFO_METHOD, so the server sees the name "getPopupNoticeInfo".
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_POPUP_NOTICE_INFO_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A synchronous client: each method returns the response message directly instead of taking an
   * observer.
   */
  public static class NoticeApiBlockingStub extends io.grpc.stub.AbstractStub<NoticeApiGrpc.NoticeApiBlockingStub>
      implements NoticeApiBlockingApi {
    private NoticeApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected NoticeApiGrpc.NoticeApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NoticeApiGrpc.NoticeApiBlockingStub(channel, callOptions);
    }

    @Override
    public NoticeProto.NoticeInfoResponse getNoticeInfo(NoticeProto.NoticeInfoRequest request) {
      // blockingUnaryCall creates the call from the channel and descriptor itself and waits for
      // the reply. A non-OK status is thrown here as a StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_NOTICE_INFO_METHOD, getCallOptions(), request);
    }

    @Override
    public NoticeProto.NoticeTotalResponse getNoticeTotal(NoticeProto.NoticeTotalRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_NOTICE_TOTAL_METHOD, getCallOptions(), request);
    }

    @Override
    public NoticeProto.NoticeInfoResponse getPopupNoticeInfo(NoticeProto.NoticeInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_POPUP_NOTICE_INFO_METHOD, getCallOptions(), request);
    }
  }

  /**
   * A client whose methods return ListenableFuture, so callers can attach callbacks or wait on the
   * result later.
   */
  public static class NoticeApiFutureStub extends io.grpc.stub.AbstractStub<NoticeApiGrpc.NoticeApiFutureStub>
      implements NoticeApiFutureApi {
    private NoticeApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected NoticeApiGrpc.NoticeApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NoticeApiGrpc.NoticeApiFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<NoticeProto.NoticeTotalResponse> getNoticeTotal(NoticeProto.NoticeTotalRequest request) {
      // The call starts before this returns; the future holds the single response, or the error
      // status if the call fails.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_NOTICE_TOTAL_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<NoticeProto.NoticeInfoResponse> getNoticeInfo(
        NoticeProto.NoticeInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_NOTICE_INFO_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<NoticeProto.NoticeInfoResponse> getPopupNoticeInfo(
        NoticeProto.NoticeInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_POPUP_NOTICE_INFO_METHOD, getCallOptions()), request);
    }
  }


  /**
   * Each descriptor is paired with asyncUnaryCall around a NoticeMethodHandlers that holds the
   * same serviceImpl and a SERVER id. The descriptor and the id must name the same call. Pairing
   * GET_NOTICE_TOTAL_METHOD with SERVER_GET_NOTICE_INFO_ID, for instance, would cast a
   * NoticeTotalRequest to NoticeInfoRequest and fail with ClassCastException.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final NoticeApiAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            GET_NOTICE_INFO_METHOD,
            asyncUnaryCall(
                new NoticeApiGrpc.NoticeMethodHandlers<
                    NoticeProto.NoticeInfoRequest,
                    NoticeProto.NoticeInfoResponse>(
                    serviceImpl, SERVER_GET_NOTICE_INFO_ID)))
        .addMethod(
            GET_POPUP_NOTICE_INFO_METHOD,
            asyncUnaryCall(
                new NoticeApiGrpc.NoticeMethodHandlers<
                    NoticeProto.NoticeInfoRequest,
                    NoticeProto.NoticeInfoResponse>(
                    serviceImpl, SERVER_POPUP_NOTICE_ID)))
        .addMethod(
            GET_NOTICE_TOTAL_METHOD,
            asyncUnaryCall(
                new NoticeApiGrpc.NoticeMethodHandlers<
                    NoticeProto.NoticeTotalRequest,
                    NoticeProto.NoticeTotalResponse>(
                    serviceImpl, SERVER_NOTICE_TOTAL_ID))).build();
  }

  /**
   * One dispatcher class serves all three calls. It implements all four ServerCalls method
   * interfaces, but bindService passes it only to asyncUnaryCall, so registered calls reach only
   * the unary invoke.
   */
  private static class NoticeMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final NoticeApiGrpc.NoticeApiAsyncApi serviceImpl;
    private final int methodId;

    public NoticeMethodHandlers(NoticeApiGrpc.NoticeApiAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Worked example: a request for "grpc.NoticeApiService/getPopupNoticeInfo" reaches the
      // handler built with SERVER_POPUP_NOTICE_ID (1), so case 1 casts it to NoticeInfoRequest and
      // calls getPopupNoticeInfo. The unchecked casts hold only because bindService pairs each id
      // with the descriptor whose types match.
      switch (methodId) {
        case SERVER_GET_NOTICE_INFO_ID:
          serviceImpl.getNoticeInfo((NoticeProto.NoticeInfoRequest) request,
              (io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse>) responseObserver);
          break;
        case SERVER_POPUP_NOTICE_ID:
          serviceImpl.getPopupNoticeInfo((NoticeProto.NoticeInfoRequest) request,
              (io.grpc.stub.StreamObserver<NoticeProto.NoticeInfoResponse>) responseObserver);
          break;
        case SERVER_NOTICE_TOTAL_ID:
          serviceImpl.getNoticeTotal((NoticeProto.NoticeTotalRequest) request,
              (io.grpc.stub.StreamObserver<NoticeProto.NoticeTotalResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 2, and bindService never passes one.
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
   * Dispatch ids are numbered separately from the METHOD_ID factory keys. The values overlap,
   * since both start at 0, but each set is read only by its own switch. They must be constant
   * expressions because they serve as case labels.
   */
  private static final int SERVER_GET_NOTICE_INFO_ID = 0;
  private static final int SERVER_POPUP_NOTICE_ID = 1;
  private static final int SERVER_NOTICE_TOTAL_ID = 2;

  /**
   * Gives each NanoUtils marshaller a fresh, empty message to parse an incoming payload into. One
   * factory is created per marshaller, and its key fixes it to one message class.
   */
  private static final class NoticeMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int messageType;

    NoticeMessageFactory(int messageType) {
      this.messageType = messageType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      // Worked example: the response marshaller of GET_NOTICE_TOTAL_METHOD was built with key 5,
      // so each response it parses starts from a new NoticeTotalResponse. The cast to T is
      // unchecked and holds because each descriptor passes the key that matches its generic type.
      switch (messageType) {
        case METHOD_ID_GET_NOTICE_INFO_REQ:
          return (T)new NoticeProto.NoticeInfoRequest();
        case METHOD_ID_GET_NOTICE_INFO_RESP:
          return (T)new NoticeProto.NoticeInfoResponse();
        case METHOD_ID_POPUP_NOTICE_REQ:
          return (T)new NoticeProto.NoticeInfoRequest();
        case METHOD_ID_POPUP_NOTICE_RESP:
          return (T)new NoticeProto.NoticeInfoResponse();
        case METHOD_ID_NOTICE_TOTAL_REQ:
          return (T)new NoticeProto.NoticeTotalRequest();
        case METHOD_ID_NOTICE_TOTAL_RESP:
          return (T)new NoticeProto.NoticeTotalResponse();
        default:
          // Reached only for a key other than 0 to 5, and no descriptor in this class passes one.
          throw new AssertionError();
      }
    }
  }
}
