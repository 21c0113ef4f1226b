/*
 * Wires the single unary call CheckIdCard of grpc.CheckIdCardApiService into gRPC using nano
 * protobuf messages. CHECK_ID_CARD_METHOD holds the full method name and two marshallers, each
 * backed by a MessageFactory that makes the blank request or ResultStatus message an incoming
 * payload is parsed into. Clients get one of three stubs from the static factories, and each stub
 * sends that descriptor over its channel with its current call options. On the server, bindService
 * wraps a CheckIdCardAsyncApi implementation in a ServiceMethodHandler under SERVICE_NAME, so the
 * handler's method id and the descriptor must stay paired.
 */
package app.rpc;

public class CheckIdCardGrpc {

private CheckIdCardGrpc() {}

/**
 * Must equal the service part of the name built into CHECK_ID_CARD_METHOD, because bindService
 * registers that descriptor under this name.
 */
public static final java.lang.String SERVICE_NAME = "grpc.CheckIdCardApiService";


/**
 * Given to MessageFactory as a message type, not as a server method id: it selects the
 * ResultStatus branch of newInstance for the response marshaller.
 */
private static final int METHOD_ID_CHECK_ID_CARD_RESPONSE = 1;

private static final int UNARY_METHOD_ID = 0;
/**
 * The id ServiceMethodHandler.invoke switches on; bindService gives it to the handler built for
 * the CheckIdCard descriptor, and any other id reaches the AssertionError branch.
 */
private static final int METHOD_ID_CHECK_ID_CARD = 0;

/**
 * generateFullMethodName joins the two parts with a slash, giving
 * grpc.CheckIdCardApiService/CheckIdCard on the wire; the request marshaller uses factory type 0
 * and the response marshaller type 1.
 */
public static final io.grpc.MethodDescriptor<CheckIdCardProto.CheckIdCardRequest,
        CommonProto.ResultStatus> CHECK_ID_CARD_METHOD =
io.grpc.MethodDescriptor.<CheckIdCardProto.CheckIdCardRequest, CommonProto.ResultStatus>create(
io.grpc.MethodDescriptor.MethodType.UNARY,
io.grpc.MethodDescriptor.generateFullMethodName(
"grpc.CheckIdCardApiService", "CheckIdCard"),
io.grpc.protobuf.nano.NanoUtils.<CheckIdCardProto.CheckIdCardRequest>marshaller(
new MessageFactory<CheckIdCardProto.CheckIdCardRequest>(0)),
io.grpc.protobuf.nano.NanoUtils.<CommonProto.ResultStatus>marshaller(
new MessageFactory<CommonProto.ResultStatus>(METHOD_ID_CHECK_ID_CARD_RESPONSE)));

/**
 * Creates a new async stub that supports all call types for the service
 */
public static CheckIdCardAsyncStub newStub(io.grpc.Channel channel) {
return new CheckIdCardAsyncStub(channel);
}

/**
 * Creates a new blocking-style stub that supports all types of calls on the service
 */
public static CheckIdCardBlockingStub newBlockingStub(io.grpc.Channel channel) {
return new CheckIdCardBlockingStub(channel);
}

/**
 * Creates a new ListenableFuture-style stub that supports all types of calls on the service
 */
public static CheckIdCardFutureStub newFutureStub(io.grpc.Channel channel) {
return new CheckIdCardFutureStub(channel);
}

public interface CheckIdCardAsyncApi {
public void checkIdCard(CheckIdCardProto.CheckIdCardRequest request, io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

}

public interface CheckIdCardBlockingApi {

public CommonProto.ResultStatus  checkIdCard(CheckIdCardProto.CheckIdCardRequest request);

}

public interface CheckIdCardFutureApi {

public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> checkIdCard(CheckIdCardProto.CheckIdCardRequest request);
}

/**
 * Implements all four server call shapes so one class can back any method kind; the methodId fixed
 * at construction decides which service method a call reaches.
 */
private static class ServiceMethodHandler<Req, Resp> implements
io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
private final CheckIdCardAsyncApi serviceImpl;
private final int methodId;

public ServiceMethodHandler(CheckIdCardAsyncApi serviceImpl, int methodId) {
this.serviceImpl = serviceImpl;
this.methodId = methodId;
}

@Override
@java.lang.SuppressWarnings("unchecked")
public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
// The unchecked casts hold because bindService pairs this id with the descriptor whose marshallers
// produce exactly these request and response types.
switch (methodId) {
case METHOD_ID_CHECK_ID_CARD:
serviceImpl.checkIdCard((CheckIdCardProto.CheckIdCardRequest) request,
(io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
break;
default:
throw new AssertionError();
}
}

@Override
@java.lang.SuppressWarnings("unchecked")
public io.grpc.stub.StreamObserver<Req> invoke(
    io.grpc.stub.StreamObserver<Resp> responseObserver) {
// bindService registers handlers only through asyncUnaryCall, so this streaming overload is not
// reached that way; it throws for every id.
switch (methodId) {
default:
throw new AssertionError();
}
}
}

public static io.grpc.ServerServiceDefinition bindService(final CheckIdCardAsyncApi serviceImpl) {
return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
.addMethod(
CHECK_ID_CARD_METHOD,
io.grpc.stub.ServerCalls.asyncUnaryCall(
new ServiceMethodHandler<
CheckIdCardProto.CheckIdCardRequest,
CommonProto.ResultStatus>(
serviceImpl, METHOD_ID_CHECK_ID_CARD)))
.build();
}

/**
 * Blocks the calling thread until the server answers, then returns the ResultStatus or throws the
 * call's failure as a runtime exception.
 */
public static class CheckIdCardBlockingStub extends io.grpc.stub.AbstractStub<CheckIdCardBlockingStub> implements CheckIdCardBlockingApi {
private CheckIdCardBlockingStub(io.grpc.Channel channel) {
super(channel);
}

private CheckIdCardBlockingStub(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
super(channel, callOptions);
}

/**
 * AbstractStub's with... methods call build to make a copy with changed call options on the same
 * channel, so copies keep this stub type.
 */
@Override
protected CheckIdCardBlockingStub build(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
return new CheckIdCardBlockingStub(channel, callOptions);
}


@Override
public CommonProto.ResultStatus checkIdCard(CheckIdCardProto.CheckIdCardRequest request ) {
return io.grpc.stub.ClientCalls.blockingUnaryCall(
getChannel(), CHECK_ID_CARD_METHOD, getCallOptions(), request);
}

}

/**
 * The call starts at once; the returned ListenableFuture completes with the response or with the
 * call's error.
 */
public static class CheckIdCardFutureStub extends io.grpc.stub.AbstractStub<CheckIdCardFutureStub> implements CheckIdCardFutureApi {
private CheckIdCardFutureStub(io.grpc.Channel channel) {
super(channel);
}

private CheckIdCardFutureStub(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
super(channel, callOptions);
}

@Override
protected CheckIdCardFutureStub build(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
return new CheckIdCardFutureStub(channel, callOptions);
}


@Override
public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> checkIdCard(
    CheckIdCardProto.CheckIdCardRequest request) {
return io.grpc.stub.ClientCalls.futureUnaryCall(
getChannel().newCall(CHECK_ID_CARD_METHOD, getCallOptions()), request);
}
}

/**
 * checkIdCard returns at once, and the response or the error is delivered to the given
 * StreamObserver.
 */
public static class CheckIdCardAsyncStub extends io.grpc.stub.AbstractStub<CheckIdCardAsyncStub> implements CheckIdCardAsyncApi {
private CheckIdCardAsyncStub(io.grpc.Channel channel) {
super(channel);
}

private CheckIdCardAsyncStub(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
super(channel, callOptions);
}

@Override
protected CheckIdCardAsyncStub build(io.grpc.Channel channel,
io.grpc.CallOptions callOptions) {
return new CheckIdCardAsyncStub(channel, callOptions);
}



@Override
public void checkIdCard(CheckIdCardProto.CheckIdCardRequest request,
io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
io.grpc.stub.ClientCalls.asyncUnaryCall(
getChannel().newCall(CHECK_ID_CARD_METHOD, getCallOptions()), request, responseObserver);
}


}


// Message type 0 builds the request, 1 the response.
private static final class MessageFactory<T extends com.google.protobuf.nano.MessageNano> implements
io.grpc.protobuf.nano.MessageNanoFactory<T> {

private final int messageType;
MessageFactory(int messageType) {
this.messageType = messageType;
}

@Override
@java.lang.SuppressWarnings("unchecked")
public T newInstance(){
  // The nano marshaller calls this to get a blank message to parse into; the unchecked cast holds
  // only while each construction site passes the type number matching its type argument, otherwise
  // a ClassCastException appears later where the result is used.
  com.google.protobuf.nano.MessageNano result = null;
  switch(messageType){
    case 0:
      result = new CheckIdCardProto.CheckIdCardRequest();
      break;
    case 1:
      result = new CommonProto.ResultStatus();
      break;
    default:
      throw new AssertionError();
  }
  return (T) result;
}
}

}
