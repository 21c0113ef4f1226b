package app.rpc.survey.order.info;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import app.rpc.survey.order.info.SurveyOrderInfoProto.InsertOrUpdateReplyRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.InsertOrUpdateReplyResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectAdreesRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectAdreesResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectBySysKeyRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectBySysKeyResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectConditionsRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectConditionsResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectDetailRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectDetailResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectReplyRecordRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.SelectReplyRecordResponse;
import app.rpc.survey.order.info.SurveyOrderInfoProto.UpdateReplyStatusRequest;
import app.rpc.survey.order.info.SurveyOrderInfoProto.UpdateReplyStatusResponse;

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
	 * Fully qualified service name that clients and server must agree on.
	 */
	public static final String SERVICE_NAME = "grpc.SurveyOrderInfoApiService";

	/**
	 * Message ids feed NanoMessageFactory and must stay unique across all fourteen request and
	 * response types. Each descriptor's marshaller must get the id of the type it is declared
	 * with. A mismatch such as passing SELECT_DETAIL_RESPONSE_ID to a SelectAdreesResponse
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
	private static final int UPDATE_STATUS_REQUEST_ID =12;
	private static final int UPDATE_STATUS_RESPONSE_ID =13;
	
	
	/**
	 * The service part of each full method name repeats SERVICE_NAME literally.
	 * ServerServiceDefinition.Builder rejects methods whose service prefix differs from the
	 * builder's name, so both must change together.
	 */
	public static final MethodDescriptor<SelectAdreesRequest, SelectAdreesResponse> selectAdreesMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectAdrees"),
			NanoUtils.<SelectAdreesRequest> marshaller(new NanoMessageFactory<>(SELECT_ADREES_REQUEST_ID)),
			NanoUtils.<SelectAdreesResponse> marshaller(new NanoMessageFactory<>(SELECT_ADREES_RESPONSE_ID)));
	
	public static final MethodDescriptor<SelectBySysKeyRequest, SelectBySysKeyResponse> selectBySysKeyMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectBySysKey"),
			NanoUtils.<SelectBySysKeyRequest> marshaller(new NanoMessageFactory<>(SELECT_BY_SYS_KEY_REQUEST_ID)),
			NanoUtils.<SelectBySysKeyResponse> marshaller(new NanoMessageFactory<>(SELECT_BY_SYS_KEY_RESPONSE_ID)));
	
	/**
	 * The wire name "selectSurveyOrderByConditions" differs from the Java method selectConditions.
	 * Clients and the server match on this string, so renaming either side alone turns calls into
	 * UNIMPLEMENTED.
	 */
	public static final MethodDescriptor<SelectConditionsRequest, SelectConditionsResponse> selectConditionsMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectSurveyOrderByConditions"),
			NanoUtils.<SelectConditionsRequest> marshaller(new NanoMessageFactory<>(SELECT_CONDITIONS_REQUEST_ID)),
			NanoUtils.<SelectConditionsResponse> marshaller(new NanoMessageFactory<>(SELECT_CONDITIONS_RESPONSE_ID)));
	
	/**
	 * As with selectConditions, the wire name "selectSurveyOrderDetail" does not follow the Java
	 * method name selectDetail.
	 */
	public static final MethodDescriptor<SelectDetailRequest, SelectDetailResponse> selectDetailMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectSurveyOrderDetail"),
			NanoUtils.<SelectDetailRequest> marshaller(new NanoMessageFactory<>(SELECT_DETAIL_REQUEST_ID)),
			NanoUtils.<SelectDetailResponse> marshaller(new NanoMessageFactory<>(SELECT_DETAIL_RESPONSE_ID)));
	
	public static final MethodDescriptor<InsertOrUpdateReplyRequest, InsertOrUpdateReplyResponse> insertOrUpdateReplyMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "insertOrUpdateReply"),
			NanoUtils.<InsertOrUpdateReplyRequest> marshaller(new NanoMessageFactory<>(INSERT_OR_UPDATE_REQUEST_ID)),
			NanoUtils.<InsertOrUpdateReplyResponse> marshaller(new NanoMessageFactory<>(INSERT_OR_UPDATE_RESPONSE_ID)));

	public static final MethodDescriptor<SelectReplyRecordRequest, SelectReplyRecordResponse> selectReplyRecordMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "selectReplyRecord"),
			NanoUtils.<SelectReplyRecordRequest> marshaller(new NanoMessageFactory<>(REPLY_RECORD_REQUEST_ID)),
			NanoUtils.<SelectReplyRecordResponse> marshaller(new NanoMessageFactory<>(REPLY_RECORD_RESPONSE_ID)));

	public static final MethodDescriptor<UpdateReplyStatusRequest, UpdateReplyStatusResponse> updateReplyStatusMethod = MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName("grpc.SurveyOrderInfoApiService", "updateReplyStatus"),
			NanoUtils.<UpdateReplyStatusRequest> marshaller(new NanoMessageFactory<>(UPDATE_STATUS_REQUEST_ID)),
			NanoUtils.<UpdateReplyStatusResponse> marshaller(new NanoMessageFactory<>(UPDATE_STATUS_RESPONSE_ID)));
	
	
	/**
	 * Server method ids are a separate numbering from the message ids. Each one must match the id
	 * given to MethodHandlers in bindService, or invoke casts the request to another method's
	 * type.
	 */
	private static final int SERVER_METHOD_SELECT_ADREES = 0;
	private static final int SERVER_METHOD_SELECT_BY_SYS_KEY = 1;
	private static final int SERVER_METHOD_SELECT_CONDITIONS = 2;
	private static final int SERVER_METHOD_SELECT_DETAIL = 3;
	private static final int SERVER_METHOD_INSERT_OR_UPDATE = 4;
	private static final int SERVER_METHOD_REPLY_RECORD = 5;
	private static final int SERVER_METHOD_UPDATE_STATUS =6;
	
	/**
	 * Holder of static descriptors and factories only, never instantiated.
	 */
	private SurveyOrderInfoApiServiceGrpc() {}

	/**
	 * Server-side contract, also implemented by AsyncStub. An implementation passed to bindService
	 * answers through responseObserver instead of returning a value.
	 */
	public static interface AsyncApi {

		public void selectAdrees(SelectAdreesRequest request, StreamObserver<SelectAdreesResponse> responseObserver);

		public void selectBySysKey(SelectBySysKeyRequest request, StreamObserver<SelectBySysKeyResponse> responseObserver);

		public void selectConditions(SelectConditionsRequest request, StreamObserver<SelectConditionsResponse> responseObserver);

		public void selectDetail(SelectDetailRequest request, StreamObserver<SelectDetailResponse> responseObserver);

		public void insertOrUpdateReply(InsertOrUpdateReplyRequest request, StreamObserver<InsertOrUpdateReplyResponse> responseObserver);

		public void selectReplyRecord(SelectReplyRecordRequest request, StreamObserver<SelectReplyRecordResponse> responseObserver);

		public void updateReplyStatus(UpdateReplyStatusRequest request, StreamObserver<UpdateReplyStatusResponse> responseObserver);
	}

	/**
	 * Client contract for synchronous calls, implemented only by BlockingStub.
	 */
	public static interface BlockingApi {
		public SelectAdreesResponse selectAdrees(SelectAdreesRequest request);

		public SelectBySysKeyResponse selectBySysKey(SelectBySysKeyRequest request);

		public SelectConditionsResponse selectConditions(SelectConditionsRequest request);

		public SelectDetailResponse selectDetail(SelectDetailRequest request);

		public InsertOrUpdateReplyResponse insertOrUpdateReply(InsertOrUpdateReplyRequest request);

		public SelectReplyRecordResponse selectReplyRecord(SelectReplyRecordRequest request);

		public UpdateReplyStatusResponse updateReplyStatus(UpdateReplyStatusRequest request);
	}

	/**
	 * Client contract for calls that complete through a ListenableFuture, implemented only by
	 * FutureStub.
	 */
	public static interface FutureApi {
		public ListenableFuture<SelectAdreesResponse> selectAdrees(SelectAdreesRequest request);

		public ListenableFuture<SelectBySysKeyResponse> selectBySysKey(SelectBySysKeyRequest request);

		public ListenableFuture<SelectConditionsResponse> selectConditions(SelectConditionsRequest request);

		public ListenableFuture<SelectDetailResponse> selectDetail(SelectDetailRequest request);

		public ListenableFuture<InsertOrUpdateReplyResponse> insertOrUpdateReply(InsertOrUpdateReplyRequest request);

		public ListenableFuture<SelectReplyRecordResponse> selectReplyRecord(SelectReplyRecordRequest request);
		
		public ListenableFuture<UpdateReplyStatusResponse> updateReplyStatus(UpdateReplyStatusRequest request);
		
	}

	/**
	 * Builds the definition to register with a server. Every method is bound as unary and
	 * dispatched to serviceImpl, which must complete each responseObserver exactly once.
	 */
	public static ServerServiceDefinition bindService(final AsyncApi serviceImpl) {
		return ServerServiceDefinition.builder(SERVICE_NAME)
				.addMethod(selectAdreesMethod, ServerCalls.<SelectAdreesRequest, SelectAdreesResponse> asyncUnaryCall(new MethodHandlers<SelectAdreesRequest, SelectAdreesResponse>(serviceImpl, SERVER_METHOD_SELECT_ADREES)))
				.addMethod(selectBySysKeyMethod, ServerCalls.<SelectBySysKeyRequest, SelectBySysKeyResponse> asyncUnaryCall(new MethodHandlers<SelectBySysKeyRequest, SelectBySysKeyResponse>(serviceImpl, SERVER_METHOD_SELECT_BY_SYS_KEY)))
				.addMethod(selectConditionsMethod, ServerCalls.<SelectConditionsRequest, SelectConditionsResponse> asyncUnaryCall(new MethodHandlers<SelectConditionsRequest, SelectConditionsResponse>(serviceImpl, SERVER_METHOD_SELECT_CONDITIONS)))
				.addMethod(selectDetailMethod, ServerCalls.<SelectDetailRequest, SelectDetailResponse> asyncUnaryCall(new MethodHandlers<SelectDetailRequest, SelectDetailResponse>(serviceImpl, SERVER_METHOD_SELECT_DETAIL)))
				.addMethod(insertOrUpdateReplyMethod, ServerCalls.<InsertOrUpdateReplyRequest, InsertOrUpdateReplyResponse> asyncUnaryCall(new MethodHandlers<InsertOrUpdateReplyRequest, InsertOrUpdateReplyResponse>(serviceImpl, SERVER_METHOD_INSERT_OR_UPDATE)))
				.addMethod(selectReplyRecordMethod, ServerCalls.<SelectReplyRecordRequest, SelectReplyRecordResponse> asyncUnaryCall(new MethodHandlers<SelectReplyRecordRequest, SelectReplyRecordResponse>(serviceImpl, SERVER_METHOD_REPLY_RECORD)))
				.addMethod(updateReplyStatusMethod, ServerCalls.<UpdateReplyStatusRequest, UpdateReplyStatusResponse> asyncUnaryCall(new MethodHandlers<UpdateReplyStatusRequest, UpdateReplyStatusResponse>(serviceImpl, SERVER_METHOD_UPDATE_STATUS)))
				.build();
	}

	/**
	 * Stubs are built only through these factory methods because their constructors are private.
	 * Several stubs may share one channel.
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

	/**
	 * Stub whose calls block the calling thread until the reply arrives. A non-OK status is thrown
	 * as StatusRuntimeException.
	 */
	public static class BlockingStub extends AbstractStub<BlockingStub> implements BlockingApi {
		private BlockingStub(Channel channel) {
			super(channel);
		}

		private BlockingStub(Channel channel, CallOptions callOptions) {
			super(channel, callOptions);
		}

		/**
		 * AbstractStub calls this from withDeadline, withCallCredentials and similar methods. It
		 * makes a copy with new CallOptions on the same channel, leaving the original stub
		 * unchanged.
		 */
		@Override
		protected BlockingStub build(Channel channel, CallOptions callOptions) {
			return new BlockingStub(channel, callOptions);
		}

		@Override
		public SelectAdreesResponse selectAdrees(SelectAdreesRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectAdreesMethod, getCallOptions(), request);
		}

		@Override
		public SelectBySysKeyResponse selectBySysKey(SelectBySysKeyRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectBySysKeyMethod, getCallOptions(), request);
		}

		@Override
		public SelectConditionsResponse selectConditions(SelectConditionsRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectConditionsMethod, getCallOptions(), request);
		}

		@Override
		public SelectDetailResponse selectDetail(SelectDetailRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectDetailMethod, getCallOptions(), request);
		}

		@Override
		public InsertOrUpdateReplyResponse insertOrUpdateReply(InsertOrUpdateReplyRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), insertOrUpdateReplyMethod, getCallOptions(), request);
		}

		@Override
		public SelectReplyRecordResponse selectReplyRecord(SelectReplyRecordRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), selectReplyRecordMethod, getCallOptions(), request);
		}

		@Override
		public UpdateReplyStatusResponse updateReplyStatus(UpdateReplyStatusRequest request) {
			return ClientCalls.blockingUnaryCall(getChannel(), updateReplyStatusMethod, getCallOptions(), request);
		}
		
	}

	/**
	 * Stub whose calls return at once with a ListenableFuture. A non-OK status fails the future
	 * instead of throwing.
	 */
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

		@Override
		public ListenableFuture<SelectAdreesResponse> selectAdrees(SelectAdreesRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectAdreesMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<SelectBySysKeyResponse> selectBySysKey(SelectBySysKeyRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectBySysKeyMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<SelectConditionsResponse> selectConditions(SelectConditionsRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectConditionsMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<SelectDetailResponse> selectDetail(SelectDetailRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectDetailMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<InsertOrUpdateReplyResponse> insertOrUpdateReply(InsertOrUpdateReplyRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(insertOrUpdateReplyMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<SelectReplyRecordResponse> selectReplyRecord(SelectReplyRecordRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(selectReplyRecordMethod, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<UpdateReplyStatusResponse> updateReplyStatus(UpdateReplyStatusRequest request) {
			return ClientCalls.futureUnaryCall(getChannel().newCall(updateReplyStatusMethod, getCallOptions()), request);
		}
	}

	/**
	 * Stub whose replies and errors go to the given StreamObserver on a gRPC thread. Callers must
	 * not block that thread for long.
	 */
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

		@Override
		public void selectAdrees(SelectAdreesRequest request, StreamObserver<SelectAdreesResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectAdreesMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectBySysKey(SelectBySysKeyRequest request, StreamObserver<SelectBySysKeyResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectBySysKeyMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectConditions(SelectConditionsRequest request, StreamObserver<SelectConditionsResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectConditionsMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectDetail(SelectDetailRequest request, StreamObserver<SelectDetailResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectDetailMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void insertOrUpdateReply(InsertOrUpdateReplyRequest request, StreamObserver<InsertOrUpdateReplyResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(insertOrUpdateReplyMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void selectReplyRecord(SelectReplyRecordRequest request, StreamObserver<SelectReplyRecordResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(selectReplyRecordMethod, getCallOptions()), request, responseObserver);
		}

		@Override
		public void updateReplyStatus(UpdateReplyStatusRequest request, StreamObserver<UpdateReplyStatusResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(getChannel().newCall(updateReplyStatusMethod, getCallOptions()), request, responseObserver);
		}
		
	}

	/**
	 * One handler class serves every method and picks the target by methodId. All four server call
	 * interfaces are implemented, but bindService registers only unary calls.
	 */
	private static class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
		private final AsyncApi serviceImpl;
		private final int methodId;

		public MethodHandlers(AsyncApi serviceImpl, int methodId) {
			this.serviceImpl = serviceImpl;
			this.methodId = methodId;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void invoke(Req request, StreamObserver<Resp> responseObserver) {
			// The casts are safe only while bindService pairs each descriptor with the matching
			// SERVER_METHOD_* id.
			switch (methodId) {
			case SERVER_METHOD_SELECT_ADREES:
				serviceImpl.selectAdrees((SelectAdreesRequest) request, (StreamObserver<SelectAdreesResponse>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_BY_SYS_KEY:
				serviceImpl.selectBySysKey((SelectBySysKeyRequest) request, (StreamObserver<SelectBySysKeyResponse>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_CONDITIONS:
				serviceImpl.selectConditions((SelectConditionsRequest) request, (StreamObserver<SelectConditionsResponse>) responseObserver);
				break;
			case SERVER_METHOD_SELECT_DETAIL:
				serviceImpl.selectDetail((SelectDetailRequest) request, (StreamObserver<SelectDetailResponse>) responseObserver);
				break;
			case SERVER_METHOD_INSERT_OR_UPDATE:
				serviceImpl.insertOrUpdateReply((InsertOrUpdateReplyRequest) request, (StreamObserver<InsertOrUpdateReplyResponse>) responseObserver);
				break;
			case SERVER_METHOD_REPLY_RECORD:
				serviceImpl.selectReplyRecord((SelectReplyRecordRequest) request, (StreamObserver<SelectReplyRecordResponse>) responseObserver);
				break;
			case SERVER_METHOD_UPDATE_STATUS:
				serviceImpl.updateReplyStatus((UpdateReplyStatusRequest) request, (StreamObserver<UpdateReplyStatusResponse>) responseObserver);
				break;
			// An unknown id is a wiring error in this class, not a client input problem, hence
			// AssertionError rather than a gRPC status.
			default:
				throw new AssertionError();
			}
		}

		/**
		 * Only the streaming shapes reach this overload. No method is bound as streaming, so
		 * reaching it means the bindings and this class disagree.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
			throw new AssertionError();
		}
	}

	/**
	 * Maps a message id to a new empty message of the matching type, so every marshaller can share
	 * this one class.
	 */
	@SuppressWarnings("rawtypes")
	private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
		private final int id;

		NanoMessageFactory(int id) {
			this.id = id;
		}

		/**
		 * Called by the marshaller to get an empty target for each parse. It returns a new object
		 * every time, so one decoded message never overwrites another.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public T newInstance() {
			MessageNano message = null;
			switch (id) {
			case SELECT_ADREES_REQUEST_ID:
				message = new SelectAdreesRequest();
				break;
			case SELECT_ADREES_RESPONSE_ID:
				message = new SelectAdreesResponse();
				break;
			case SELECT_BY_SYS_KEY_REQUEST_ID:
				message = new SelectBySysKeyRequest();
				break;
			case SELECT_BY_SYS_KEY_RESPONSE_ID:
				message = new SelectBySysKeyResponse();
				break;
			case SELECT_CONDITIONS_REQUEST_ID:
				message = new SelectConditionsRequest();
				break;
			case SELECT_CONDITIONS_RESPONSE_ID:
				message = new SelectConditionsResponse();
				break;
			case SELECT_DETAIL_REQUEST_ID:
				message = new SelectDetailRequest();
				break;
			case SELECT_DETAIL_RESPONSE_ID:
				message = new SelectDetailResponse();
				break;
			case INSERT_OR_UPDATE_REQUEST_ID:
				message = new InsertOrUpdateReplyRequest();
				break;
			case INSERT_OR_UPDATE_RESPONSE_ID:
				message = new InsertOrUpdateReplyResponse();
				break;
			case REPLY_RECORD_REQUEST_ID:
				message = new SelectReplyRecordRequest();
				break;
			case REPLY_RECORD_RESPONSE_ID:
				message = new SelectReplyRecordResponse();
				break;
			case UPDATE_STATUS_REQUEST_ID:
				message = new UpdateReplyStatusRequest();
				break;
			case UPDATE_STATUS_RESPONSE_ID:
				message = new UpdateReplyStatusResponse();
				break;		
			// Reached only if a marshaller was built with an id that has no case here.
			default:
				throw new AssertionError();
			}
			// The cast is unchecked because of erasure, so a wrong id is not caught here. It fails
			// later, where the caller uses the message as T.
			return (T) message;
		}
	}

}
