/*
 * Provides client stubs and server binding for a gRPC service named grpc.SuperPushService with
 * seven unary calls over nano protobuf messages. Seven shared MethodDescriptors fix each call's
 * full name and its marshallers, whose SuperPushMessageFactory instances create empty messages
 * from a message type id. Clients choose a callback, blocking or future stub over a Channel, and
 * each stub method starts a call with the matching descriptor and the stub's CallOptions.
 * bindService pairs every descriptor with a SuperPushMethodHandlers whose method id routes decoded
 * requests to the SuperPushAsyncApi implementation. Several calls share message classes, so only
 * the descriptor, not the message type, identifies a call.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;

public class SuperPushServiceGrpc {

  /**
   * The private empty constructor keeps the outer class from being instantiated; it is used only
   * through its static members and nested types.
   */
  private SuperPushServiceGrpc() {}

  /**
   * bindService uses this as the service name, and each descriptor repeats the same string
   * literally; they must stay equal, since ServerServiceDefinition refuses a method whose service
   * part differs from the definition's name.
   */
  public static final String SERVICE_NAME = "grpc.SuperPushService";

  // Message type ids handed to SuperPushMessageFactory.
  private static final int SHARE_RECORD_REQUEST = 0;
  private static final int SHARE_RECORD_RESPONSE = 1;
  private static final int SHARE_COUNT_REQUEST = 2;
  private static final int SHARE_COUNT_RESPONSE = 3;
  private static final int TERMINAL_RECORD_REQUEST = 4;
  private static final int TERMINAL_RECORD_RESPONSE = 5;
  private static final int MODIFY_RECORD_REQUEST = 6;
  private static final int MODIFY_RECORD_RESPONSE = 7;
  private static final int COUNT_RECORD_REQUEST = 8;
  private static final int COUNT_RECORD_RESPONSE = 9;
  private static final int SHARE_STATUS_REQUEST = 10;
  private static final int SHARE_STATUS_RESPONSE = 11;
  private static final int INV_INFO_REQUEST = 12;
  /**
   * Fourteen ids, two per call. Several ids lead to the same class: 2, 8 and 10 all give
   * CountQueryRequest, and 7, 9 and 11 all give CommonProto.ResultStatus. Distinct ids here
   * therefore do not mean distinct message types.
   */
  private static final int INV_INFO_RESPONSE = 13;

  /**
   * Descriptor for getSuperPushShareRecord, full name
   * "grpc.SuperPushService/getSuperPushShareRecord", formed by joining service and method with a
   * slash. The request factory holds id 0 and yields ShareRecordRequest, and the response factory
   * holds id 1 and yields ShareRecordResponse. It is built once at class load and shared by all
   * stubs and by bindService.
   */
  public static final MethodDescriptor<SuperPushMessages.ShareRecordRequest,
      SuperPushMessages.ShareRecordResponse> getSuperPushShareRecordMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareRecord"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.ShareRecordRequest>(
              SHARE_RECORD_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.ShareRecordResponse>(
              SHARE_RECORD_RESPONSE)));
  /**
   * getSuperPushShareCount sends a CountQueryRequest (id 2) and reads a ShareCountResponse (id 3).
   * The type arguments must agree with those ids, because newInstance casts without a check.
   */
  public static final MethodDescriptor<SuperPushMessages.CountQueryRequest,
      SuperPushMessages.ShareCountResponse> getSuperPushShareCountMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareCount"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.CountQueryRequest>(
              SHARE_COUNT_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.ShareCountResponse>(
              SHARE_COUNT_RESPONSE)));
  /**
   * getTerminalApplyRecord uses ids 4 and 5 for TerminalRecordRequest and TerminalRecordResponse.
   */
  public static final MethodDescriptor<SuperPushMessages.TerminalRecordRequest,
      SuperPushMessages.TerminalRecordResponse> getTerminalApplyRecordMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getTerminalApplyRecord"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.TerminalRecordRequest>(
              TERMINAL_RECORD_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.TerminalRecordResponse>(
              TERMINAL_RECORD_RESPONSE)));
  /**
   * modifyTerminalApplyRecord sends a ModifyRecordRequest (id 6) and gets back the shared
   * CommonProto.ResultStatus (id 7) rather than a response class of its own.
   */
  public static final MethodDescriptor<SuperPushMessages.ModifyRecordRequest,
      CommonProto.ResultStatus> modifyTerminalApplyRecordMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "modifyTerminalApplyRecord"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.ModifyRecordRequest>(
              MODIFY_RECORD_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<CommonProto.ResultStatus>(
              MODIFY_RECORD_RESPONSE)));
  /**
   * countTerminalApplyRecord uses the same request and response classes as
   * getSuperPushShareStatus, through ids 8 and 9; only the full method name on the wire tells the
   * server which handler to run.
   */
  public static final MethodDescriptor<SuperPushMessages.CountQueryRequest,
      CommonProto.ResultStatus> countTerminalApplyRecordMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "countTerminalApplyRecord"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.CountQueryRequest>(
              COUNT_RECORD_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<CommonProto.ResultStatus>(
              COUNT_RECORD_RESPONSE)));
  /**
   * getSuperPushShareStatus uses ids 10 and 11, again producing CountQueryRequest and
   * CommonProto.ResultStatus.
   */
  public static final MethodDescriptor<SuperPushMessages.CountQueryRequest,
      CommonProto.ResultStatus> getSuperPushShareStatusMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareStatus"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.CountQueryRequest>(
              SHARE_STATUS_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<CommonProto.ResultStatus>(
              SHARE_STATUS_RESPONSE)));
  /**
   * getInvPriMerInfoRecord uses ids 12 and 13 for InvPriMerInfoRequest and InvPriMerInfoResponse.
   */
  public static final MethodDescriptor<SuperPushMessages.InvPriMerInfoRequest,
      SuperPushMessages.InvPriMerInfoResponse> getInvPriMerInfoRecordMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getInvPriMerInfoRecord"),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.InvPriMerInfoRequest>(
              INV_INFO_REQUEST)),
          NanoUtils.marshaller(new SuperPushMessageFactory<SuperPushMessages.InvPriMerInfoResponse>(
              INV_INFO_RESPONSE)));

  /**
   * Returns a callback stub with default CallOptions; results arrive later on the StreamObserver
   * passed to each call.
   */
  public static SuperPushStub newStub(io.grpc.Channel channel) {
    return new SuperPushStub(channel);
  }

  /**
   * Returns a stub whose calls hold the calling thread until the server answers or the call fails.
   */
  public static SuperPushBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new SuperPushBlockingStub(channel);
  }

  /**
   * Returns a stub whose calls return at once with a ListenableFuture that completes with the
   * response or with the failure.
   */
  public static SuperPushFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new SuperPushFutureStub(channel);
  }

  /**
   * Serves both sides: bindService routes decoded requests to an implementation of this interface,
   * and SuperPushStub implements it for clients. For each unary call the observer takes one onNext
   * followed by onCompleted, or a single onError.
   */
  public static interface SuperPushAsyncApi {

    /**
     * Has the same request and response classes as countTerminalApplyRecord, so swapping the two
     * in an implementation would still compile; they differ only in the method name carried by
     * their descriptors.
     */
    public void getSuperPushShareStatus(SuperPushMessages.CountQueryRequest request,
                                        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    public void getTerminalApplyRecord(SuperPushMessages.TerminalRecordRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.TerminalRecordResponse> responseObserver);

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    public void modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request,
                                          io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    public void countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request,
                                         io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    /**
     * Answers with an InvPriMerInfoResponse built by the factory under id 13 on the client side.
     */
    public void getInvPriMerInfoRecord(SuperPushMessages.InvPriMerInfoRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.InvPriMerInfoResponse> responseObserver);

    public void getSuperPushShareRecord(SuperPushMessages.ShareRecordRequest request,
                                        io.grpc.stub.StreamObserver<SuperPushMessages.ShareRecordResponse> responseObserver);

    /**
     * Takes the same CountQueryRequest class as the status and count-record calls, but its reply
     * is typed as ShareCountResponse.
     */
    public void getSuperPushShareCount(SuperPushMessages.CountQueryRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.ShareCountResponse> responseObserver);
  }

  /**
   * Synchronous form of the seven calls, implemented by SuperPushBlockingStub; each method returns
   * the single response.
   */
  public static interface SuperPushBlockingApi {

    public CommonProto.ResultStatus getSuperPushShareStatus(SuperPushMessages.CountQueryRequest request);

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    public SuperPushMessages.TerminalRecordResponse getTerminalApplyRecord(SuperPushMessages.TerminalRecordRequest request);

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    public CommonProto.ResultStatus modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request);

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    public CommonProto.ResultStatus countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request);

    public SuperPushMessages.InvPriMerInfoResponse getInvPriMerInfoRecord(SuperPushMessages.InvPriMerInfoRequest request);

    public SuperPushMessages.ShareRecordResponse getSuperPushShareRecord(SuperPushMessages.ShareRecordRequest request);

    public SuperPushMessages.ShareCountResponse getSuperPushShareCount(SuperPushMessages.CountQueryRequest request);
  }

  /**
   * Future-returning form of the seven calls, implemented by SuperPushFutureStub.
   */
  public static interface SuperPushFutureApi {

    public ListenableFuture<CommonProto.ResultStatus> getSuperPushShareStatus(
        SuperPushMessages.CountQueryRequest request);

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    public ListenableFuture<SuperPushMessages.TerminalRecordResponse> getTerminalApplyRecord(
        SuperPushMessages.TerminalRecordRequest request);

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    public ListenableFuture<CommonProto.ResultStatus> modifyTerminalApplyRecord(
        SuperPushMessages.ModifyRecordRequest request);

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    public ListenableFuture<CommonProto.ResultStatus> countTerminalApplyRecord(
        SuperPushMessages.CountQueryRequest request);

    public ListenableFuture<SuperPushMessages.InvPriMerInfoResponse> getInvPriMerInfoRecord(
        SuperPushMessages.InvPriMerInfoRequest request);

    public ListenableFuture<SuperPushMessages.ShareRecordResponse> getSuperPushShareRecord(
        SuperPushMessages.ShareRecordRequest request);

    public ListenableFuture<SuperPushMessages.ShareCountResponse> getSuperPushShareCount(
        SuperPushMessages.CountQueryRequest request);
  }

  /**
   * Callback stub. AbstractStub stores the channel and CallOptions, and its with* methods call
   * build to create a new stub with changed options, leaving this instance as it was.
   */
  public static class SuperPushStub extends io.grpc.stub.AbstractStub<SuperPushStub>
      implements SuperPushAsyncApi {
    private SuperPushStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this for every option change, for example withDeadlineAfter; returning
     * this subclass keeps chained calls typed as SuperPushStub.
     */
    @Override
    protected SuperPushStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SuperPushStub(channel, callOptions);
    }

    @Override
    public void getSuperPushShareStatus(SuperPushMessages.CountQueryRequest request,
                                        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      // A new ClientCall is made per invocation from the stub's current options, so a deadline set
      // on this stub applies to this call alone; the method returns before the reply arrives.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSuperPushShareStatusMethod, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    @Override
    public void getTerminalApplyRecord(SuperPushMessages.TerminalRecordRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.TerminalRecordResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTerminalApplyRecordMethod, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    @Override
    public void modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request,
                                          io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      // Returns at once; the ResultStatus or an error reaches responseObserver later, on a thread
      // chosen by the channel's executor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(modifyTerminalApplyRecordMethod, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    @Override
    public void countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request,
                                         io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(countTerminalApplyRecordMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushMessages.InvPriMerInfoRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.InvPriMerInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInvPriMerInfoRecordMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareRecord(SuperPushMessages.ShareRecordRequest request,
                                        io.grpc.stub.StreamObserver<SuperPushMessages.ShareRecordResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSuperPushShareRecordMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareCount(SuperPushMessages.CountQueryRequest request,
                                       io.grpc.stub.StreamObserver<SuperPushMessages.ShareCountResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSuperPushShareCountMethod, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub; a failed call surfaces as a StatusRuntimeException thrown from the method
   * instead of a returned message.
   */
  public static class SuperPushBlockingStub extends io.grpc.stub.AbstractStub<SuperPushBlockingStub>
      implements SuperPushBlockingApi {
    private SuperPushBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SuperPushBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the subclass type, so options set through AbstractStub still yield a
      // SuperPushBlockingStub.
      return new SuperPushBlockingStub(channel, callOptions);
    }

    @Override
    public CommonProto.ResultStatus getSuperPushShareStatus(SuperPushMessages.CountQueryRequest request) {
      // blockingUnaryCall takes the channel and descriptor instead of a prepared ClientCall,
      // because it creates the call itself and waits for the single reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSuperPushShareStatusMethod, getCallOptions(), request);
    }

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    @Override
    public SuperPushMessages.TerminalRecordResponse getTerminalApplyRecord(SuperPushMessages.TerminalRecordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTerminalApplyRecordMethod, getCallOptions(), request);
    }

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    @Override
    public CommonProto.ResultStatus modifyTerminalApplyRecord(SuperPushMessages.ModifyRecordRequest request) {
      // Holds the thread until the server's ResultStatus for the modification arrives or the call
      // fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), modifyTerminalApplyRecordMethod, getCallOptions(), request);
    }

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    @Override
    public CommonProto.ResultStatus countTerminalApplyRecord(SuperPushMessages.CountQueryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), countTerminalApplyRecordMethod, getCallOptions(), request);
    }

    @Override
    public SuperPushMessages.InvPriMerInfoResponse getInvPriMerInfoRecord(SuperPushMessages.InvPriMerInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInvPriMerInfoRecordMethod, getCallOptions(), request);
    }

    @Override
    public SuperPushMessages.ShareRecordResponse getSuperPushShareRecord(SuperPushMessages.ShareRecordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSuperPushShareRecordMethod, getCallOptions(), request);
    }

    @Override
    public SuperPushMessages.ShareCountResponse getSuperPushShareCount(SuperPushMessages.CountQueryRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSuperPushShareCountMethod, getCallOptions(), request);
    }
  }

  /**
   * Future stub; each method starts the call and returns without waiting.
   */
  public static class SuperPushFutureStub extends io.grpc.stub.AbstractStub<SuperPushFutureStub>
      implements SuperPushFutureApi {
    private SuperPushFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SuperPushFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the subclass type, so derived stubs still expose the future methods.
      return new SuperPushFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<CommonProto.ResultStatus> getSuperPushShareStatus(
        SuperPushMessages.CountQueryRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSuperPushShareStatusMethod, getCallOptions()), request);
    }

    /**
     * <pre>
     * 拉取终端申请记录
     * </pre>
     */
    @Override
    public ListenableFuture<SuperPushMessages.TerminalRecordResponse> getTerminalApplyRecord(
         SuperPushMessages.TerminalRecordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTerminalApplyRecordMethod, getCallOptions()), request);
    }

    /**
     * <pre>
     * 修改终端申请记录
     * </pre>
     */
    @Override
    public ListenableFuture<CommonProto.ResultStatus> modifyTerminalApplyRecord(
        SuperPushMessages.ModifyRecordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(modifyTerminalApplyRecordMethod, getCallOptions()), request);
    }

    /**
     * <pre>
     * 拉取终端申请记录统计
     * </pre>
     */
    @Override
    public ListenableFuture<CommonProto.ResultStatus> countTerminalApplyRecord(
        SuperPushMessages.CountQueryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(countTerminalApplyRecordMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushMessages.InvPriMerInfoResponse> getInvPriMerInfoRecord(
          SuperPushMessages.InvPriMerInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInvPriMerInfoRecordMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushMessages.ShareRecordResponse> getSuperPushShareRecord(
          SuperPushMessages.ShareRecordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSuperPushShareRecordMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushMessages.ShareCountResponse> getSuperPushShareCount(
         SuperPushMessages.CountQueryRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSuperPushShareCountMethod, getCallOptions()), request);
    }
  }

  /**
   * Method ids used only on the server side, to route inside SuperPushMethodHandlers, numbered in
   * the order bindService registers the calls. They are separate from the message type ids:
   * modifyTerminalApplyRecord has method id 3 but message ids 6 and 7.
   */
  private static final int SHARE_RECORD_METHOD_ID = 0;
  private static final int SHARE_COUNT_METHOD_ID = 1;
  private static final int TERMINAL_RECORD_METHOD_ID = 2;
  private static final int MODIFY_RECORD_METHOD_ID = 3;
  private static final int COUNT_RECORD_METHOD_ID = 4;
  private static final int SHARE_STATUS_METHOD_ID = 5;
  private static final int INV_INFO_METHOD_ID = 6;

  /**
   * Adapter that grpc's ServerCalls invoke for a bound method. It implements all four handler
   * shapes, but bindService passes it only to asyncUnaryCall, so only the unary invoke runs.
   */
  private static class SuperPushMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Shared by all seven handler objects made in bindService.
     */
    private final SuperPushAsyncApi serviceImpl;
    private final int methodId;

    public SuperPushMethodHandlers(SuperPushAsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Routes on the id fixed at construction, not on the request's class. That matters here
      // because ids 1, 4 and 5 all receive a CountQueryRequest: id 4 calls
      // countTerminalApplyRecord, while id 5 calls getSuperPushShareStatus. The casts hold because
      // bindService pairs each id with the descriptor that decodes the matching type.
      switch (methodId) {
        case SHARE_RECORD_METHOD_ID:
          serviceImpl.getSuperPushShareRecord((SuperPushMessages.ShareRecordRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushMessages.ShareRecordResponse>) responseObserver);
          break;
        case SHARE_COUNT_METHOD_ID:
          serviceImpl.getSuperPushShareCount((SuperPushMessages.CountQueryRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushMessages.ShareCountResponse>) responseObserver);
          break;
        case TERMINAL_RECORD_METHOD_ID:
          serviceImpl.getTerminalApplyRecord((SuperPushMessages.TerminalRecordRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushMessages.TerminalRecordResponse>) responseObserver);
          break;
        case MODIFY_RECORD_METHOD_ID:
          serviceImpl.modifyTerminalApplyRecord((SuperPushMessages.ModifyRecordRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case COUNT_RECORD_METHOD_ID:
          serviceImpl.countTerminalApplyRecord((SuperPushMessages.CountQueryRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case SHARE_STATUS_METHOD_ID:
          serviceImpl.getSuperPushShareStatus((SuperPushMessages.CountQueryRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case INV_INFO_METHOD_ID:
          serviceImpl.getInvPriMerInfoRecord((SuperPushMessages.InvPriMerInfoRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushMessages.InvPriMerInfoResponse>) responseObserver);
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
   * Builds the definition a server registers, adding the seven calls in method-id order. The one
   * serviceImpl receives calls for all of them and may be entered from several threads at once.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final SuperPushAsyncApi serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            getSuperPushShareRecordMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.ShareRecordRequest,
                    SuperPushMessages.ShareRecordResponse>(
                    serviceImpl, SHARE_RECORD_METHOD_ID)))
        .addMethod(
            getSuperPushShareCountMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.CountQueryRequest,
                    SuperPushMessages.ShareCountResponse>(
                    serviceImpl, SHARE_COUNT_METHOD_ID)))
        .addMethod(
            getTerminalApplyRecordMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.TerminalRecordRequest,
                    SuperPushMessages.TerminalRecordResponse>(
                    serviceImpl, TERMINAL_RECORD_METHOD_ID)))
        .addMethod(
            modifyTerminalApplyRecordMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.ModifyRecordRequest,
                    CommonProto.ResultStatus>(
                    serviceImpl, MODIFY_RECORD_METHOD_ID)))
        .addMethod(
            countTerminalApplyRecordMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.CountQueryRequest,
                    CommonProto.ResultStatus>(
                    serviceImpl, COUNT_RECORD_METHOD_ID)))
        .addMethod(
            getSuperPushShareStatusMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.CountQueryRequest,
                    CommonProto.ResultStatus>(
                    serviceImpl, SHARE_STATUS_METHOD_ID)))
        .addMethod(
            getInvPriMerInfoRecordMethod,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
                new SuperPushMethodHandlers<
                    SuperPushMessages.InvPriMerInfoRequest,
                    SuperPushMessages.InvPriMerInfoResponse>(
                    serviceImpl, INV_INFO_METHOD_ID))).build();
  }

  /**
   * Supplies empty message instances to the nano marshallers; the marshaller asks for a new
   * instance each time it parses incoming bytes, so decoded messages never share an object.
   */
  private static final class SuperPushMessageFactory<T extends MessageNano>
      implements MessageNanoFactory<T> {
    private final int messageType;

    SuperPushMessageFactory(int type) {
      messageType = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      MessageNano message;
      // Cases are grouped by call pair rather than by id, and their order has no effect. For
      // example, the response marshaller of countTerminalApplyRecord holds id 9 and receives a new
      // ResultStatus, and its request marshaller holds id 8 and receives a CountQueryRequest. Ids
      // outside 0 to 13 throw AssertionError.
      switch(messageType) {
        case SHARE_RECORD_REQUEST:
          message = new SuperPushMessages.ShareRecordRequest();
          break;
        case SHARE_RECORD_RESPONSE:
          message = new SuperPushMessages.ShareRecordResponse();
          break;
        case SHARE_COUNT_REQUEST:
          message = new SuperPushMessages.CountQueryRequest();
          break;
        case SHARE_COUNT_RESPONSE:
          message = new SuperPushMessages.ShareCountResponse();
          break;
        case COUNT_RECORD_REQUEST:
          message = new SuperPushMessages.CountQueryRequest();
          break;
        case COUNT_RECORD_RESPONSE:
          message = new CommonProto.ResultStatus();
          break;
        case MODIFY_RECORD_REQUEST:
          message = new SuperPushMessages.ModifyRecordRequest();
          break;
        case MODIFY_RECORD_RESPONSE:
          message = new CommonProto.ResultStatus();
          break;
        case TERMINAL_RECORD_REQUEST:
          message = new SuperPushMessages.TerminalRecordRequest();
          break;
        case TERMINAL_RECORD_RESPONSE:
          message = new SuperPushMessages.TerminalRecordResponse();
          break;
        case SHARE_STATUS_REQUEST:
          message = new SuperPushMessages.CountQueryRequest();
          break;
        case SHARE_STATUS_RESPONSE:
          message = new CommonProto.ResultStatus();
          break;
        case INV_INFO_REQUEST:
          message = new SuperPushMessages.InvPriMerInfoRequest();
          break;
        case INV_INFO_RESPONSE:
          message = new SuperPushMessages.InvPriMerInfoResponse();
          break;
        default:
          throw new AssertionError();
      }
      // The cast is correct only when T matches the class chosen for the id, as the descriptors
      // above pair them; a mismatch would surface as ClassCastException where the message is used
      // as T.
      return (T) message;
    }
  }
}
