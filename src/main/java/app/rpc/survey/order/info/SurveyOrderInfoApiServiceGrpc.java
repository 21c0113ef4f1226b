/*
 * Provides the client and server wiring for a gRPC service of seven unary calls, all carrying
 * protobuf nano messages. Each call has one MethodDescriptor that pairs its wire name with a
 * request marshaller and a response marshaller, and each marshaller gets fresh message objects
 * from NanoMessageFactory, which picks the class by an integer id. Clients use one of three stub
 * kinds (blocking, future or callback), and each stub opens a new call on the given Channel for
 * every invocation. On the server, bindService wraps an AsyncApi implementation in one
 * MethodHandlers per call, and each handler uses its own method id to forward to the matching
 * AsyncApi method.
 */
package app.rpc.survey.order.info;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import app.rpc.SurveyOrderInfoProto.Document;
import app.rpc.SurveyOrderInfoProto.Toggle;
import app.rpc.SurveyOrderInfoProto.EmptyMessage;
import app.rpc.SurveyOrderInfoProto.Badge;
import app.rpc.SurveyOrderInfoProto.Text;
import app.rpc.SurveyOrderInfoProto.Collection2;
import app.rpc.SurveyOrderInfoProto.Profile;
import app.rpc.SurveyOrderInfoProto.Wrapper;
import app.rpc.SurveyOrderInfoProto.Pair2;
import app.rpc.SurveyOrderInfoProto.Envelope;
import app.rpc.SurveyOrderInfoProto.Range;
import app.rpc.SurveyOrderInfoProto.ItemList;
import app.rpc.SurveyOrderInfoProto.UpdateReplyStatusRequest;
import app.rpc.SurveyOrderInfoProto.UpdateReplyStatusResponse;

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

/**
 * 勘察单服务
 */
@SuppressWarnings("all")
public class SurveyOrderInfoApiServiceGrpc {

	/**
	 * Only bindService reads this constant, while each descriptor below spells the same service
	 * name inline. Renaming the service means changing both places, or the names registered on the
	 * server and the names the clients send will differ.
	 */
	public static final String SERVICE_NAME = "grpc.SurveyOrderInfoApiService";

	/**
	 * Message ids feed NanoMessageFactory and must stay unique across all fourteen request and
	 * response types. Each descriptor's marshaller must get the id of the type it is declared
	 * with. A mismatch such as passing SELECT_DETAIL_RESPONSE_ID to a Badge
	 * marshaller still compiles, but the unchecked cast in newInstance fails at runtime with a
	 * ClassCastException.
	 */
	private static final int SELECT_ADREES_REQUEST_ID = 0;
	private static final int SELECT_ADREES_RESPONSE_ID = 1;
	private static final int SELECT_BY_SYS_KEY_REQUEST_ID = 2;
	private static final int SELECT_BY_SYS_KEY_RESPONSE_ID = 3;
	private static final int SELECT_CONDITIONS_REQUEST_ID = 4;
	private static final int SELECT_CONDITIONS_RESPONSE_ID = 5;
	private static final int SELECT_DETAIL_REQUEST_ID = 6;
	private static final int SELECT_DETAIL_RESPONSE_ID = 7;
	private static final int INSERT_OR_UPDATE_REQUEST_ID = 8;
	private static final int INSERT_OR_UPDATE_RESPONSE_ID = 9;
	private static final int REPLY_RECORD_REQUEST_ID = 10;
	private static final int REPLY_RECORD_RESPONSE_ID = 11;
	/**
	 * A new request and response pair would take 14 and 15 and would also need cases in
	 * NanoMessageFactory.newInstance, or parsing a message of that type ends in AssertionError.
	 */
	private static final int UPDATE_STATUS_REQUEST_ID =12;
	private static final int UPDATE_STATUS_RESPONSE_ID =13;
	
	
	/**
	 * generateFullMethodName joins the service and method with a slash, giving
	 * grpc.SurveyOrderInfoApiService/selectAdrees here. The server looks up an incoming call by
	 * that string, so it must match on both ends. The request marshaller takes the request id and
	 * the response marshaller takes the response id.
	 */
	public static final MethodDescriptor<EmptyMessage, Badge> selectAdreesMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectAdrees"),
			NanoUtils.<EmptyMessage> marshaller(new NanoMessageFactory<>(SELECT_ADREES_REQUEST_ID)),
			NanoUtils.<Badge> marshaller(new NanoMessageFactory<>(SELECT_ADREES_RESPONSE_ID)));
	
	/**
	 * A Text request is answered with a Collection2, built by the factory from ids 2 and 3.
	 */
	public static final MethodDescriptor<Text, Collection2> selectBySysKeyMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectBySysKey"),
			NanoUtils.<Text> marshaller(new NanoMessageFactory<>(SELECT_BY_SYS_KEY_REQUEST_ID)),
			NanoUtils.<Collection2> marshaller(new NanoMessageFactory<>(SELECT_BY_SYS_KEY_RESPONSE_ID)));
	
	/**
	 * The wire name selectSurveyOrderByConditions is not the Java method name selectConditions.
	 * Only the string is sent, so it is the one that has to match the remote service.
	 */
	public static final MethodDescriptor<Profile, Wrapper> selectConditionsMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectSurveyOrderByConditions"),
			NanoUtils.<Profile> marshaller(new NanoMessageFactory<>(SELECT_CONDITIONS_REQUEST_ID)),
			NanoUtils.<Wrapper> marshaller(new NanoMessageFactory<>(SELECT_CONDITIONS_RESPONSE_ID)));
	
	/**
	 * As with the call above, the wire name selectSurveyOrderDetail differs from the Java name
	 * selectDetail, and only the wire name is sent.
	 */
	public static final MethodDescriptor<Pair2, Envelope> selectDetailMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectSurveyOrderDetail"),
			NanoUtils.<Pair2> marshaller(new NanoMessageFactory<>(SELECT_DETAIL_REQUEST_ID)),
			NanoUtils.<Envelope> marshaller(new NanoMessageFactory<>(SELECT_DETAIL_RESPONSE_ID)));
	
	/**
	 * Ids 8 and 9 make the factory create a Document for the request and a Toggle for the reply.
	 */
	public static final MethodDescriptor<Document, Toggle> insertOrUpdateReplyMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "insertOrUpdateReply"),
			NanoUtils.<Document> marshaller(new NanoMessageFactory<>(INSERT_OR_UPDATE_REQUEST_ID)),
			NanoUtils.<Toggle> marshaller(new NanoMessageFactory<>(INSERT_OR_UPDATE_RESPONSE_ID)));

	/**
	 * A Range request is answered with an ItemList, built from ids 10 and 11.
	 */
	public static final MethodDescriptor<Range, ItemList> selectReplyRecordMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectReplyRecord"),
			NanoUtils.<Range> marshaller(new NanoMessageFactory<>(REPLY_RECORD_REQUEST_ID)),
			NanoUtils.<ItemList> marshaller(new NanoMessageFactory<>(REPLY_RECORD_RESPONSE_ID)));

	/**
	 * Each descriptor must appear in an addMethod line in bindService for the call to be served,
	 * and in a method of every stub for it to be callable.
	 */
	public static final MethodDescriptor<UpdateReplyStatusRequest, UpdateReplyStatusResponse> updateReplyStatusMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "updateReplyStatus"),
			NanoUtils.<UpdateReplyStatusRequest> marshaller(new NanoMessageFactory<>(UPDATE_STATUS_REQUEST_ID)),
			NanoUtils.<UpdateReplyStatusResponse> marshaller(new NanoMessageFactory<>(UPDATE_STATUS_RESPONSE_ID)));
	
	
	/**
	 * Handler ids are numbered apart from the message ids. Their values overlap with the message
	 * ids, but only the switch in MethodHandlers.invoke reads them. They must stay distinct,
	 * because a duplicate constant case label does not compile.
	 */
	private static final int SERVER_METHOD_SELECT_ADREES = 0;
	private static final int SERVER_METHOD_SELECT_BY_SYS_KEY = 1;
	private static final int SERVER_METHOD_SELECT_CONDITIONS = 2;
	private static final int SERVER_METHOD_SELECT_DETAIL = 3;
	private static final int SERVER_METHOD_INSERT_OR_UPDATE = 4;
	private static final int SERVER_METHOD_REPLY_RECORD = 5;
	private static final int SERVER_METHOD_UPDATE_STATUS =6;
	
	/**
	 * The constructor is private because the class only holds static descriptors, factory methods
	 * and nested types.
	 */
	private SurveyOrderInfoApiServiceGrpc() {}

	/**
	 * Callback form of the seven calls, implemented both by AsyncStub on the client and by the
	 * service object passed to bindService. On the server an implementation answers through
	 * responseObserver, and for a unary call that means one onNext followed by onCompleted, or a
	 * single onError instead.
	 */
	public static interface AsyncApi {

		public void selectAdrees(EmptyMessage request, StreamObserver<Badge> responseObserver);

		public void selectBySysKey(Text request, StreamObserver<Collection2> responseObserver);

		public void selectConditions(Profile request, StreamObserver<Wrapper> responseObserver);

		public void selectDetail(Pair2 request, StreamObserver<Envelope> responseObserver);

		public void insertOrUpdateReply(Document request, StreamObserver<Toggle> responseObserver);

		public void selectReplyRecord(Range request, StreamObserver<ItemList> responseObserver);

		public void updateReplyStatus(UpdateReplyStatusRequest request, StreamObserver<UpdateReplyStatusResponse> responseObserver);
	}

	/**
	 * Synchronous form. Each method waits for the one reply and returns it, and a call that ends
	 * with a non-OK status reaches the caller as a StatusRuntimeException thrown by
	 * ClientCalls.blockingUnaryCall.
	 */
	public static interface BlockingApi {
		public Badge selectAdrees(EmptyMessage request);

		public Collection2 selectBySysKey(Text request);

		public Wrapper selectConditions(Profile request);

		public Envelope selectDetail(Pair2 request);

		public Toggle insertOrUpdateReply(Document request);

		public ItemList selectReplyRecord(Range request);

		public UpdateReplyStatusResponse updateReplyStatus(UpdateReplyStatusRequest request);
	}

	/**
	 * Non-blocking form. Each method returns at once with a Guava ListenableFuture, which
	 * completes with the reply or fails with the call's error status.
	 */
	public static interface FutureApi {
		public ListenableFuture<Badge> selectAdrees(EmptyMessage request);

		public ListenableFuture<Collection2> selectBySysKey(Text request);

		public ListenableFuture<Wrapper> selectConditions(Profile request);

		public ListenableFuture<Envelope> selectDetail(Pair2 request);

		public ListenableFuture<Toggle> insertOrUpdateReply(Document request);

		public ListenableFuture<ItemList> selectReplyRecord(Range request);
		
		public ListenableFuture<UpdateReplyStatusResponse> updateReplyStatus(UpdateReplyStatusRequest request);
		
	}

	/**
	 * Every descriptor is tied to a MethodHandlers that holds the same service object and the
	 * handler id of that call, so a request routed by its full method name reaches the matching
	 * AsyncApi method. Pairing a descriptor with another call's handler id would still register,
	 * but the casts in MethodHandlers.invoke would then throw ClassCastException on the first
	 * request.
	 */
	public static ServerServiceDefinition bindService(final AsyncApi serviceImpl) {
		return ServerServiceDefinition.builder(SERVICE_NAME)
				.addMethod(selectAdreesMethod, ServerCalls.<EmptyMessage, Badge> asyncUnaryCall(new MethodHandlers<EmptyMessage, Badge>(serviceImpl, SERVER_METHOD_SELECT_ADREES)))
				.addMethod(selectBySysKeyMethod, ServerCalls.<Text, Collection2> asyncUnaryCall(new MethodHandlers<Text, Collection2>(serviceImpl, SERVER_METHOD_SELECT_BY_SYS_KEY)))
				.addMethod(selectConditionsMethod, ServerCalls.<Profile, Wrapper> asyncUnaryCall(new MethodHandlers<Profile, Wrapper>(serviceImpl, SERVER_METHOD_SELECT_CONDITIONS)))
				.addMethod(selectDetailMethod, ServerCalls.<Pair2, Envelope> asyncUnaryCall(new MethodHandlers<Pair2, Envelope>(serviceImpl, SERVER_METHOD_SELECT_DETAIL)))
				.addMethod(insertOrUpdateReplyMethod, ServerCalls.<Document, Toggle> asyncUnaryCall(new MethodHandlers<Document, Toggle>(serviceImpl, SERVER_METHOD_INSERT_OR_UPDATE)))
				.addMethod(selectReplyRecordMethod, ServerCalls.<Range, ItemList> asyncUnaryCall(new MethodHandlers<Range, ItemList>(serviceImpl, SERVER_METHOD_REPLY_RECORD)))
				.addMethod(updateReplyStatusMethod, ServerCalls.<UpdateReplyStatusRequest, UpdateReplyStatusResponse> asyncUnaryCall(new MethodHandlers<UpdateReplyStatusRequest, UpdateReplyStatusResponse>(serviceImpl, SERVER_METHOD_UPDATE_STATUS)))
				.build();
	}

	/**
	 * Each factory method wraps the channel with default CallOptions. Deadlines and other options
	 * come from the AbstractStub with-methods, which return a new stub through build.
	 */
	public static BlockingStub newBlockingStub(Channel channel) {
		return new BlockingStub(channel);
	}

	public static FutureStub newFutureStub(Channel channel) {
		return new FutureStub(channel);
	}

	public static AsyncStub newAsyncStub(Channel channel) {
		return new AsyncStub(channel);
	}

	public static class BlockingStub extends AbstractStub<BlockingStub> implements BlockingApi {
		private BlockingStub(Channel channel) {
			super(channel);
		}

		private BlockingStub(Channel channel, CallOptions callOptions) {
			super(channel, callOptions);
		}

		/**
		 * AbstractStub calls build whenever an option changes, so a with-method returns a new
		 * BlockingStub rather than the base type. The stub it was called on keeps its old options.
		 */
		@Override
		protected BlockingStub build(Channel channel, CallOptions callOptions) {
			return new BlockingStub(channel, callOptions);
		}

		/**
		 * The calling thread blocks until the single reply or an error arrives. This stub's
		 * CallOptions, such as a deadline, apply to this one call.
		 */
		@Override
		public Badge selectAdrees(EmptyMessage request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectAdreesMethod, getCallOptions(), request);
		}

		@Override
		public Collection2 selectBySysKey(Text request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectBySysKeyMethod, getCallOptions(), request);
		}

		@Override
		public Wrapper selectConditions(Profile request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectConditionsMethod, getCallOptions(), request);
		}

		@Override
		public Envelope selectDetail(Pair2 request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectDetailMethod, getCallOptions(), request);
		}

		@Override
		public Toggle insertOrUpdateReply(Document request) {
			return ClientCalls.blockingUnaryCall(getChannel(), insertOrUpdateReplyMethod, getCallOptions(), request);
		}

		@Override
		public ItemList selectReplyRecord(Range request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectReplyRecordMethod, getCallOptions(), request);
		}

		@Override
		public UpdateReplyStatusResponse updateReplyStatus(UpdateReplyStatusRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), updateReplyStatusMethod, getCallOptions(), request);
		}
		
	}

	public static class FutureStub extends AbstractStub<FutureStub> implements FutureApi {
		private FutureStub(Channel channel) {
			super(channel);
		}

		private FutureStub(Channel channel, CallOptions callOptions) {
			super(channel, callOptions);
		}

		@Override
		protected FutureStub build(Channel channel, CallOptions callOptions) {
			return new FutureStub(channel, callOptions);
		}

		/**
		 * newCall creates a new ClientCall for each invocation, so futures started from one stub
		 * share no call state.
		 */
		@Override
		public ListenableFuture<Badge> selectAdrees(EmptyMessage request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectAdreesMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<Collection2> selectBySysKey(Text request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectBySysKeyMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<Wrapper> selectConditions(Profile request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectConditionsMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<Envelope> selectDetail(Pair2 request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectDetailMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<Toggle> insertOrUpdateReply(Document request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(insertOrUpdateReplyMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<ItemList> selectReplyRecord(Range request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectReplyRecordMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<UpdateReplyStatusResponse> updateReplyStatus(UpdateReplyStatusRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(updateReplyStatusMethod, getCallOptions()), request);
		}
	}

	public static class AsyncStub extends AbstractStub<AsyncStub> implements AsyncApi {
		private AsyncStub(Channel channel) {
			super(channel);
		}

		private AsyncStub(Channel channel, CallOptions callOptions) {
			super(channel, callOptions);
		}

		@Override
		protected AsyncStub build(Channel channel, CallOptions callOptions) {
			return new AsyncStub(channel, callOptions);
		}

		/**
		 * The method returns without waiting for the reply. The reply or error is later passed to
		 * responseObserver, and the caller's thread is never blocked.
		 */
		@Override
		public void selectAdrees(EmptyMessage request, StreamObserver<Badge> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectAdreesMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectBySysKey(Text request, StreamObserver<Collection2> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectBySysKeyMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectConditions(Profile request, StreamObserver<Wrapper> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectConditionsMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectDetail(Pair2 request, StreamObserver<Envelope> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectDetailMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void insertOrUpdateReply(Document request, StreamObserver<Toggle> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(insertOrUpdateReplyMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectReplyRecord(Range request, StreamObserver<ItemList> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectReplyRecordMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void updateReplyStatus(UpdateReplyStatusRequest request, StreamObserver<UpdateReplyStatusResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(updateReplyStatusMethod, getCallOptions()), request, responseObserver);
		}
		
	}

	/**
	 * One handler object exists per registered call, and methodId fixes which AsyncApi method it
	 * forwards to. It also implements the streaming interfaces, but bindService passes every
	 * handler only to asyncUnaryCall, so only the two-argument invoke is reached.
	 */
	private static class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
		private final AsyncApi serviceImpl;
		private final int methodId;

		public MethodHandlers(AsyncApi serviceImpl, int methodId) {
			this.serviceImpl = serviceImpl;
			this.methodId = methodId;
		}

		/**
		 * At runtime the casts check only the request class, since the observer's generic type is
		 * erased. They hold because bindService gives each handler the id of the descriptor whose
		 * request and response types match that case.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public void invoke(Req request, StreamObserver<Resp> responseObserver) {
			switch (methodId) {
			case SERVER_METHOD_SELECT_ADREES:
				serviceImpl.selectAdrees((EmptyMessage) request, (StreamObserver<Badge>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_BY_SYS_KEY:
				serviceImpl.selectBySysKey((Text) request, (StreamObserver<Collection2>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_CONDITIONS:
				serviceImpl.selectConditions((Profile) request, (StreamObserver<Wrapper>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_DETAIL:
				serviceImpl.selectDetail((Pair2) request, (StreamObserver<Envelope>) responseObserver);
				break;
			case SERVER_METHOD_INSERT_OR_UPDATE:
				serviceImpl.insertOrUpdateReply((Document) request, (StreamObserver<Toggle>) responseObserver);
				break;
			case SERVER_METHOD_REPLY_RECORD:
				serviceImpl.selectReplyRecord((Range) request, (StreamObserver<ItemList>) responseObserver);
				break;
			case SERVER_METHOD_UPDATE_STATUS:
				serviceImpl.updateReplyStatus((UpdateReplyStatusRequest) request, (StreamObserver<UpdateReplyStatusResponse>) responseObserver);
				break;
			// This branch runs only for a handler id without a case here, for example a new
			// SERVER_METHOD constant used in bindService but not added to this switch.
			default:
				throw new AssertionError();
			}
		}

		/**
		 * This is the single entry point for the client-streaming, server-streaming and
		 * bidi-streaming interfaces. None of the seven calls is registered as streaming, so the
		 * server never dispatches here.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
			throw new AssertionError();
		}
	}

	/**
	 * Supplies empty message objects to the nano marshallers, choosing the concrete class by the
	 * message id given at construction.
	 */
	@SuppressWarnings("rawtypes")
	private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
		private final int id;

		NanoMessageFactory(int id) {
			this.id = id;
		}

		/**
		 * Each call returns a new instance, and the marshaller fills it from the incoming bytes.
		 * Parses running at the same time therefore never share a message object.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public T newInstance() {
			MessageNano message = null;
			switch (id) {
			case SELECT_ADREES_REQUEST_ID:
				message = new EmptyMessage();
				break;
			case SELECT_ADREES_RESPONSE_ID:
				message = new Badge();
				break;
			case SELECT_BY_SYS_KEY_REQUEST_ID:
				message = new Text();
				break;
			case SELECT_BY_SYS_KEY_RESPONSE_ID:
				message = new Collection2();
				break;
			case SELECT_CONDITIONS_REQUEST_ID:
				message = new Profile();
				break;
			case SELECT_CONDITIONS_RESPONSE_ID:
				message = new Wrapper();
				break;
			case SELECT_DETAIL_REQUEST_ID:
				message = new Pair2();
				break;
			case SELECT_DETAIL_RESPONSE_ID:
				message = new Envelope();
				break;
			case INSERT_OR_UPDATE_REQUEST_ID:
				message = new Document();
				break;
			case INSERT_OR_UPDATE_RESPONSE_ID:
				message = new Toggle();
				break;
			case REPLY_RECORD_REQUEST_ID:
				message = new Range();
				break;
			case REPLY_RECORD_RESPONSE_ID:
				message = new ItemList();
				break;
			case UPDATE_STATUS_REQUEST_ID:
				message = new UpdateReplyStatusRequest();
				break;
			case UPDATE_STATUS_RESPONSE_ID:
				message = new UpdateReplyStatusResponse();
				break;		
			// Any id without a case ends the parse with an AssertionError before any bytes are
			// read into a message.
			default:
				throw new AssertionError();
			}
			// T is erased to MessageNano, so this cast itself cannot fail. A class mismatch only
			// shows up where the caller uses the result as its declared type.
			return (T) message;
		}
	}

}
